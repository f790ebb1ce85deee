// Stand-in for Firebase Database's Pair (com.google.firebase.database.core.utilities.Pair): here made of the write's
// task and its completion listener; only the listener (second) is kept.
package com.google.firebase.database.core.utilities;

public class Pair<A, B> {

    public final B second;

    public Pair(A first, B second) {
        this.second = second;
    }
}
