// Stand-in for Firebase Database's DatabaseException (com.google.firebase.database.DatabaseException): unchecked, as
// in the library.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
