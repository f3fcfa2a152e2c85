package de.landavik.app.hotfix;

/**
 * Remembers which image slot the camera was opened for, for cameras (HTC) that restart the app's
 * activity while taking the photo.
 */
public final class HotfixHTC {

    private static final HotfixHTC INSTANCE = new HotfixHTC();

    private int ordinal = -1;

    private HotfixHTC() {
    }

    public static HotfixHTC getInstance() {
        return INSTANCE;
    }

    /** The ordinal of the image style the camera photo is for; -1 when none. */
    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }
}
