// Stand-in for MoPub's bundled Volley VolleyError (com.mopub.volley.VolleyError).
package com.mopub.volley;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
