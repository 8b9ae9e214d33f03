// Stand-in for a protobuf internal (byte string); app.dispatch2.ActionTask only stores it.
package com.google.protobuf;

public class l_2 {}
