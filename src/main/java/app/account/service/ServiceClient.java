/*
 * Declares a callback interface for connection-established and connection-suspended events.
 */
package app.account.service;

import android.os.Bundle;

public interface ServiceClient {

    interface ConnectionHandler {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
