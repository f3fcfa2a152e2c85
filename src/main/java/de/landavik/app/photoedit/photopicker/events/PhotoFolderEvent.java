/*
 * Carries a folder and the kind of action on it; PhotoFolderAdapter posts one with CLICKED when a
 * folder row is tapped.
 */
package de.landavik.app.photoedit.photopicker.events;

import de.landavik.app.photoedit.photopicker.model.PhotoFolder;

/**
 * Informs subscribers if one of the event types occurs.
 */
public class PhotoFolderEvent {

    public enum FolderEventType {
        CLICKED
    }

    private PhotoFolder photoFolder;
    /**
     * Has no setter, so it keeps the value given to the constructor, while the folder can be
     * replaced.
     */
    private FolderEventType eventType;

    public PhotoFolderEvent(PhotoFolder photoFolder, FolderEventType eventType) {
        this.photoFolder = photoFolder;
        this.eventType = eventType;
    }

    public PhotoFolder getPhotoFolder() {
        return photoFolder;
    }

    public void setPhotoFolder(PhotoFolder photoFolder) {
        this.photoFolder = photoFolder;
    }

    public FolderEventType getEventType() {
        return eventType;
    }
}
