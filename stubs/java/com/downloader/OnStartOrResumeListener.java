// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader.OnStartOrResumeListener).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
