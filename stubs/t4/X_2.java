// Stand-in for gRPC's Metadata.Key; app.dispatch2.ActionTask only constructs it.
package t4;

public class X_2 {
    public X_2(String name, Object marshaller) {}
}
