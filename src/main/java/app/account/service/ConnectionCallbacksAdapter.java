/*
 * Adapts a ConnectionListener to ServiceClient.ConnectionHandler, passing each connected or
 * suspended callback through with its argument unchanged and adding no state or filtering.
 */
package app.account.service;

import android.os.Bundle;

import app.client.callbacks.ConnectionListener;

/**
 * Forwards connection events to the wrapped listener.
 */
public final class ConnectionCallbacksAdapter implements ServiceClient.ConnectionHandler {

    /**
     * Not null-checked here; a null delegate fails only when the first event is forwarded.
     */
    public final ConnectionListener delegate;

    public ConnectionCallbacksAdapter(ConnectionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        delegate.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
