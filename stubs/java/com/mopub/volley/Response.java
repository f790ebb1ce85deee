// Stand-in for MoPub's bundled Volley Response (com.mopub.volley.Response): its two listener interfaces.
package com.mopub.volley;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
