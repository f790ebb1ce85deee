package app.ads;

import java.io.File;

public class FileNameUtil {

    /**
     * The downloader's temp file for dirPath/fileName while the download runs.
     */
    public static String getFilePath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName + ".temp";
    }
}
