package app.video.status.util;

public class FileStorage extends app.storage.FileStorage {
}
