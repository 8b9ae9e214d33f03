// Stand-in for a Firestore internal (network reachability); only the constants app.dispatch2.ActionTask uses.
package D3;

public enum l_2 { REACHABLE, UNREACHABLE }
