// Stand-in for Play services' API exception mapper (VerifyClickListener only constructs it).
package D4;

public final class c_2 {
    public c_2(int mode) {
    }
}
