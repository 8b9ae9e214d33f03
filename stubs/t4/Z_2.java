// Stand-in for a gRPC internal; only the field app.dispatch2.ActionTask reads.
package t4;

public class Z_2 {
    public static Object d;
}
