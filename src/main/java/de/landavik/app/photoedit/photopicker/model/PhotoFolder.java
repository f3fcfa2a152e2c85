package de.landavik.app.photoedit.photopicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery folder and the photos found in it (old photobox picker).
 */
public class PhotoFolder {
    private final String folderName;
    private final List<SelectedPhoto> photos = new ArrayList<>();

    public PhotoFolder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<SelectedPhoto> getPhotos() {
        return photos;
    }
}
