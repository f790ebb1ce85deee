// Stand-in for PRDownloader's cleanup runnable after a cancel (com.downloader.utils.Utils.deleteTempFileAndDatabaseEntry):
// deletes the partial (temp) file; this stand-in keeps no database.
package g.i.p;

import java.io.File;

public class a implements Runnable {
    public final String path;

    public a(int id, String path) {
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
