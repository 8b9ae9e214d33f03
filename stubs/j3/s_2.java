// Stand-in for Firebase Auth's PhoneAuthCredential (verification id and SMS code).
package j3;

public final class s_2 {
    public final String verificationId;
    public final String code;

    public s_2(String verificationId, String code, String phoneNumber, String temporaryProof, boolean autoCreate) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
