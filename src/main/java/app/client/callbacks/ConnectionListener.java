/*
 * Callback pair for a connection coming up or being suspended with a cause.
 */
package app.client.callbacks;

import android.os.Bundle;

public interface ConnectionListener {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
