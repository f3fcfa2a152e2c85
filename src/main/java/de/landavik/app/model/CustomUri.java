package de.landavik.app.model;

import de.landavik.app.utils.StringUtils;

import java.io.Serializable;

/**
 * Holds the information for a custom uri for which an own fileloader exists.
 * The filename must not be null.
 * The filepath must be the path of the directory
 */
public class CustomUri implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialised instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5258556561231340687L;
    private final String fileName;

    private final String directoryPath;

    private final de.landavik.app.model.CustomUri.UriType uriType;

    /**
     * All three arguments are required, and a null one throws IllegalArgumentException even though
     * the message names only two. Empty strings are accepted.
     */
    public CustomUri(String fileNameWithEnding, String pathToDirectory, UriType type)
    {
        //Check if parameters are properly inserted:
        if (fileNameWithEnding == null || pathToDirectory == null || type == null)
            throw new IllegalArgumentException("filename and filepath are not properly initialized. May not be null.");

        this.uriType = type;
        this.fileName = fileNameWithEnding;
        this.directoryPath = pathToDirectory;

    }

    public String getFileName() {
        return fileName;
    }

    /** @return the path to the file */
    public String toPath() {
        // directoryPath is expected without a trailing slash: "/data/cards" and "a.png" give
        // "/data/cards/a.png".
        return this.directoryPath + "/" + this.fileName;
    }

    public String getDirectoryPath()
    {
        return this.directoryPath;
    }

    public UriType getUriType() {
        return uriType;
    }



    @Override
    public String toString() {
        return StringUtils.getLogString(this);
    }

    public enum UriType {
        WEB,
        FILE,
        CONTENT,
        RESOURCE
    }
}
