// Stand-in for MoPub's bundled Volley Request (com.mopub.volley.Request): a request, made for a url (not kept here).
package com.mopub.volley;

public class Request<T> {
    public Request(String url) {
    }
}
