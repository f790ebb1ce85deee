// Stand-in for PRDownloader's Core (com.downloader.core.Core): holds the executors.
package com.downloader.core;

public class Core {
    private static final Core instance = new Core();

    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static Core getInstance() {
        return instance;
    }
}
