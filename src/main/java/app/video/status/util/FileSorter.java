/*
 * Comparator that sorts files newest first.
 */
package app.video.status.util;

import java.io.File;
import java.util.Comparator;

public class FileSorter {

    /**
     * Newest first, by last-modified time.
     */
    public static Comparator<File> fileComparator = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            // Arguments are swapped so the larger timestamp sorts first; Long.compare avoids
            // subtraction overflow.
            return Long.compare(b.lastModified(), a.lastModified());
        }
    };
}
