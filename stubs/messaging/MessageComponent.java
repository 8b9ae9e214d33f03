// Stand-in for Firebase Messaging's component; only the auto-init flag MainActivity clears.
package messaging;

public final class MessageComponent {
    public boolean enabled = true;
}
