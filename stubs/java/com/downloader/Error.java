// Stand-in for PRDownloader's Error (com.downloader.Error): why a download failed.
package com.downloader;

public class Error {
    public boolean serverError; // HTTP status >= 400
    public boolean connectionError;
    public String message;
    public Object cause;
}
