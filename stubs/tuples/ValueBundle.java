// Stand-in for Firestore's parsed set data (data, mask, transforms).
package tuples;

public final class ValueBundle {
    public final Object data;
    public final Object mask;
    public final Object transforms;

    public ValueBundle(Object data, Object mask, Object transforms, int kind) {
        this.data = data;
        this.mask = mask;
        this.transforms = transforms;
    }
}
