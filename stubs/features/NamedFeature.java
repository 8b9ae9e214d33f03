// Stand-in for Play services' Feature (name and version) used by com.google.android.gms.internal.base.
package features;

public final class NamedFeature {
    public NamedFeature(String name, long version) {
    }
}
