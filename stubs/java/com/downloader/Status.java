// Stand-in for PRDownloader's Status enum (com.downloader.Status).
package com.downloader;

public enum Status {
    RUNNING,
    CANCELLED
}
