// Stand-in for Firebase Database's PriorityUtilities (com.google.firebase.database.snapshot.PriorityUtilities):
// parsePriority gives the empty node for null.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

public class PriorityUtilities {

    public static Node parsePriority(Path path, Object priority) {
        if (priority == null)
            return Node.EMPTY;
        if (priority instanceof String || priority instanceof Number)
            return new Node(priority);
        throw new DatabaseException("Invalid Firebase Database priority (must be a string, number or null) at " + path);
    }
}
