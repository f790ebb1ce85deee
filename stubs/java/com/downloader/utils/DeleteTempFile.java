// Stand-in for PRDownloader's cleanup runnable after a cancel (com.downloader.utils.Utils.deleteTempFileAndDatabaseEntry):
// deletes the partial (temp) file; this stand-in keeps no database.
package com.downloader.utils;

import java.io.File;

public class DeleteTempFile implements Runnable {
    public final String path;

    public DeleteTempFile(int id, String path) {
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
