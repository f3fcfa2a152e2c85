package de.landavik.app.photoedit.photopicker.events;

import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;

import java.util.List;

/**
 * Informs subscribers when the user selected or deselected a photo. Provides a list
 * of all currently selected photos.
 */
public class PhotoSelectEvent {
    private List<SelectedPhoto> selectedPhotos;

    /**
     * The list is kept by reference. PhotoAdapter passes its live selection list, so later picks
     * change it.
     */
    public PhotoSelectEvent(List<SelectedPhoto> photos) {
        this.selectedPhotos = photos;
    }

    public List<SelectedPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setSelectedPhotos(List<SelectedPhoto> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }
}
