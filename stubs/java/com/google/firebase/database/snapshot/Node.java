// Stand-in for Firebase Database's Node (com.google.firebase.database.snapshot.Node): a value in plain Java types;
// EMPTY is the empty node (no value).
package com.google.firebase.database.snapshot;

public class Node {

    public static final Node EMPTY = new Node(null);

    public final Object value;

    public Node(Object value) {
        this.value = value;
    }
}
