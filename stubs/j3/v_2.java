// Stand-in for Firebase Auth's OnVerificationStateChangedCallbacks.
package j3;

public abstract class v_2 {
    /**
     * Abstract here, unlike Firebase, where it does nothing by default.
     */
    public abstract void onCodeSent(String verificationId, u_2 token);

    public abstract void onVerificationCompleted(s_2 credential);

    public abstract void onVerificationFailed(b3.i_2 exception);
}
