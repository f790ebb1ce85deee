package app.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The status saver's progress dialog and file copy.
 */
public class DownloadUtils {

    public static ProgressDialog progressDialog;

    public static void showProgress(String message, Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Copies src over dst, making dst's folder first; with scan, the media scanner is told of dst.
     */
    public static void copyFile(Context context, File src, File dst, boolean scan) throws IOException {
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (scan) {
            MediaScannerConnection.scanFile(context, new String[]{dst.getAbsolutePath()}, null, null);
        }
    }
}
