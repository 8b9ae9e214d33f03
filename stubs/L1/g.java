// Stand-in for a Play services API key (app.auth.options.AuthScopes only constructs it).
package L1;

public final class g {
    public g(int mode) {
    }
}
