// Stand-in for FirebaseException (a parameter type of the phone verification callbacks).
package b3;

public class i_2 extends Exception {
}
