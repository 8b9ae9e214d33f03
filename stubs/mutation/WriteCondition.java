// Stand-in for Firestore's Precondition; only NONE is used.
package mutation;

public final class WriteCondition {
    public static final WriteCondition NONE = new WriteCondition();
}
