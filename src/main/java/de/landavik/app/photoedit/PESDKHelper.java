package de.landavik.app.photoedit;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.serializer._3.IMGLYFileReader;

/**
 * Opens the IMG.LY photo editor on one image. The result comes back to onActivityResult with
 * {@link #PESDK_REQUEST_CODE}. With cropEnabled a forced crop aspect is offered as the only ratio.
 */
public class PESDKHelper {

    public static final int PESDK_REQUEST_CODE = 18657;

    private final boolean cropEnabled;
    private String sourceImage = "";
    private String filePrefix = "";
    private File outputDirectory;
    private CropAspectAsset forcedCropAspect;

    public PESDKHelper(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public String getSourceImage() {
        return sourceImage;
    }

    /** A content/file Uri string or a plain file path. */
    public void setSourceImage(String sourceImage) {
        this.sourceImage = sourceImage == null ? "" : sourceImage;
    }

    /** Edited files are written to the cache, named after the app's package and the given prefix, e.g. the image slot. */
    public void appendFilePrefix(Context context, String prefix) {
        filePrefix = context.getPackageName() + "_" + prefix;
        outputDirectory = context.getCacheDir();
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public void setForceCropAspect(int width, int height) {
        forcedCropAspect = new CropAspectAsset(width + ":" + height, width, height, false);
    }

    /**
     * The editor settings for the source image. Saved settings of an earlier edit (JSON) are
     * restored, but the source stays the one set here.
     */
    public SettingsList build(String settingsJson) {
        PhotoEditorSettingsList settingsList = new PhotoEditorSettingsList();
        if (settingsJson != null && !settingsJson.isEmpty()) {
            try {
                new IMGLYFileReader(settingsList).readJson(settingsJson, false);
            } catch (IllegalArgumentException ignored) {
                // Unreadable saved settings: the editor starts fresh.
            }
        }
        settingsList.getSettingsModel(LoadSettings.class).setSource(toUri(sourceImage));
        if (outputDirectory != null) {
            settingsList.getSettingsModel(PhotoEditorSaveSettings.class).setOutputToUri(Uri.fromFile(
                    new File(outputDirectory, filePrefix + "_" + System.currentTimeMillis() + ".jpg")));
        }
        if (cropEnabled && forcedCropAspect != null) {
            settingsList.getSettingsModel(AssetConfig.class).getAssetMap(CropAspectAsset.class)
                    .clear().add(forcedCropAspect);
        }
        return settingsList;
    }

    public void startPhotoEditor(Activity activity) {
        SettingsList settingsList = build(null);
        new PhotoEditorBuilder(activity).setSettingsList(settingsList)
                .startActivityForResult(activity, PESDK_REQUEST_CODE);
        settingsList.release();
    }

    /** The result goes to the fragment's onActivityResult. */
    public void startPhotoEditor(Activity activity, Fragment fragment, String settingsJson) {
        SettingsList settingsList = build(settingsJson);
        new PhotoEditorBuilder(activity).setSettingsList(settingsList)
                .startActivityForResult(fragment, PESDK_REQUEST_CODE);
        settingsList.release();
    }

    private static Uri toUri(String source) {
        if (source.isEmpty()) return Uri.EMPTY;
        return source.startsWith("/") ? Uri.fromFile(new File(source)) : Uri.parse(source);
    }
}
