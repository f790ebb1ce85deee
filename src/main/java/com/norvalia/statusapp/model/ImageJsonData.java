package com.norvalia.statusapp.model;

/**
 * One image slot of a template: its default image, and the user's image once one is picked.
 */
public class ImageJsonData {
    private String imagePath;
    private String selectedPath;

    public ImageJsonData(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getSelectedPath() {
        return this.selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }
}
