// Stand-in for Firebase Database's NodeUtilities (com.google.firebase.database.snapshot.NodeUtilities): NodeFromJSON
// makes the node for a plain Java value (the priority is not kept).
package com.google.firebase.database.snapshot;

public class NodeUtilities {

    public static Node NodeFromJSON(Object value, Node priority) {
        return new Node(value);
    }
}
