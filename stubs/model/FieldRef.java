// Stand-in for Firestore's FieldPath; only EMPTY_PATH is used.
package model;

public final class FieldRef {
    public static final FieldRef EMPTY_PATH = new FieldRef();
}
