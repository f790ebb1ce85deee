// Stand-in for PRDownloader's DownloadRequestQueue (com.downloader.internal.DownloadRequestQueue): the requests in
// flight, keyed by download id.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {
    private static final DownloadRequestQueue instance = new DownloadRequestQueue();

    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();
    final AtomicInteger nextId = new AtomicInteger(1);

    public static DownloadRequestQueue getInstance() {
        return instance;
    }

    public int add(DownloadRequest request) {
        // Ids here count up from 1; PRDownloader hashes url, directory and file name.
        request.downloadId = nextId.getAndIncrement();
        currentRequestMap.put(request.downloadId, request);
        return request.downloadId;
    }
}
