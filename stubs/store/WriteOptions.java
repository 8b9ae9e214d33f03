// Stand-in for Firestore's SetOptions; only DEFAULT (no merge) is used.
package store;

public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions();
    public boolean merge;
}
