/*
 * Each category file is the app's internal files folder plus the name with .json added, and the
 * category list has a fixed name in the same folder. Writes replace the whole file and only log
 * failures. Reads return the whole file as UTF-8 text, or null on any failure, including a file
 * not yet written.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The offline copies of the API answers: the category list in all_tab_offline_json.json and one
 * file per category name, all in the app's files folder.
 */
public class FileStorage {

    public static String logTag = FileStorage.class.getSimpleName();

    public static String getStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static void saveCategoryJson(Context context, String json, String categoryName) {
        // FileWriter truncates an existing file; categoryName "Love" writes Love.json in the files
        // folder.
        try (FileWriter writer = new FileWriter(new File(getStorageDir(context), categoryName + ".json"))) {
            writer.write(json);
        } catch (IOException e) {
            Log.e(logTag, "saveCategoryJson " + e);
        }
    }

    public static String readCache(Context context, String categoryName) {
        return read(new File(getStorageDir(context), categoryName + ".json"));
    }

    /**
     * Reads the same file as readCache.
     */
    public static String readCategoryVideos(Context context, String categoryName) {
        return readCache(context, categoryName);
    }

    public static String readCategories(Context context) {
        return read(new File(getStorageDir(context), "all_tab_offline_json.json"));
    }

    public static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
