// Stand-in for com.blinxbox.restinstagram.types.MediaPost (not served). Written from the app's
// callers: an Instagram media item with its image renditions (filled from JSON by Gson).
package com.blinxbox.restinstagram.types;

import java.io.Serializable;

public class MediaPost implements Serializable {

    private String id;
    private Images images;

    public String getId() {
        return id;
    }

    public Images getImages() {
        return images;
    }

    public static class Images implements Serializable {
        private Image thumbnail;
        private Image lowResolution;
        private Image standardResolution;

        public Image getThumbnail() {
            return thumbnail;
        }

        public Image getLowResolution() {
            return lowResolution;
        }

        public Image getStandardResolution() {
            return standardResolution;
        }
    }

    public static class Image implements Serializable {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
