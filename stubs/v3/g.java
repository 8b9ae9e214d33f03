// Stand-in for Firestore's exception codes; only the constant app.dispatch2.ActionTask uses.
package v3;

public enum g { OK }
