// Stand-in for Firebase ABT's exception; app.dispatch2.ActionTask only catches it.
package c3;

public class a_2 extends Exception {}
