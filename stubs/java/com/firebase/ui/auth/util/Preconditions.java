// Stand-in for FirebaseUI-Auth's Preconditions (com.firebase.ui.auth.util.Preconditions).
package com.firebase.ui.auth.util;

public final class Preconditions {

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
