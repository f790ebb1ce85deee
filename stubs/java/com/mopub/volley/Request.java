// Stand-in for MoPub's bundled Volley Request (com.mopub.volley.Request): a request for the url it is made with.
package com.mopub.volley;

public class Request<T> {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
