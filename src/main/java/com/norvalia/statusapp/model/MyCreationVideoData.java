package com.norvalia.statusapp.model;

/**
 * One made video found on the device; not read from JSON.
 */
public class MyCreationVideoData {
    private String filePath;
    private int height;
    private int width;

    public MyCreationVideoData(String name, String filePath, Integer height, Integer width) {
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
