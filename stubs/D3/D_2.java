// Stand-in for a Firestore internal (stream state); only the constant app.dispatch2.ActionTask uses.
package D3;

public enum D_2 { Error }
