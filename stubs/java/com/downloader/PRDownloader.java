// Stand-in for PRDownloader's entry point (com.downloader.PRDownloader): download(url, dir, name).build() gives the
// request (g.i.o.a) whose start(listener) runs it and returns its download id.
package com.downloader;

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

        public g.i.o.a build() {
            return new g.i.o.a(url, dirPath, fileName);
        }
    }
}
