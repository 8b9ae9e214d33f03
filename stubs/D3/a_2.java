// Stand-in for a Firestore internal (runnable); app.dispatch2.ActionTask only runs it.
package D3;

public interface a_2 extends Runnable {}
