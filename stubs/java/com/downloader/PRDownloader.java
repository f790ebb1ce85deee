// Stand-in for PRDownloader's entry point (com.downloader.PRDownloader): download(url, dir, name).build() gives the
// request (com.downloader.request.DownloadRequest) whose start(listener) runs it and returns its download id.
package com.downloader;

import com.downloader.request.DownloadRequest;

public class PRDownloader {

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static class DownloadRequestBuilder {
        final String url, dirPath, fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
