// Stand-in for Firebase Auth's ForceResendingToken.
package j3;

public final class u_2 {
}
