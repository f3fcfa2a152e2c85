package de.landavik.app.photoedit.photopicker.model;

import java.util.Objects;

/**
 * A photo of the local gallery (old photobox picker). Equal when id, path and name are equal, so
 * the adapter's selection list finds it again.
 */
public class SelectedPhoto {
    private final long id;
    private final String path;
    private final String displayName;

    public SelectedPhoto(long id, String path, String displayName) {
        this.id = id;
        this.path = path;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedPhoto)) return false;
        SelectedPhoto that = (SelectedPhoto) o;
        return id == that.id && Objects.equals(path, that.path) && Objects.equals(displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, displayName);
    }
}
