package app.utils;

public class FileStorage extends app.storage.FileStorage {
}
