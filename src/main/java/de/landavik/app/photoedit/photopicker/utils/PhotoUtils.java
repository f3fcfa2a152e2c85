package de.landavik.app.photoedit.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.google.common.base.Strings;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.photoedit.photopicker.model.PhotoFolder;
import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;
import de.landavik.app.utils.ProgressDialogHUD;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    Utility class to help with querying the local gallery for images
 */
public class PhotoUtils {

    /**
     * Order matters, because the query loop reads these columns by index 0 to 3.
     */
    private static final String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public interface OnQueryAlbumsFinished {
        void onDone(List<PhotoFolder> albums);
    }

    /**
     * Returns a list of all folders which contain at least one photo
     *
     * @param context Context to allow accessing the MediaStore
     * @return Returns a list of all folders on the system which contain at least one image, or null if the query failed
     */
    public static List<PhotoFolder> queryLocalAlbumsWithImages(Context context) {

        // Results come newest first by DATE_ADDED, so each folder's photo list also runs from
        // newest to oldest.
        final Cursor cursor = context
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
        List<SelectedPhoto> allFolderItems = new ArrayList<>();
        Map<String, PhotoFolder> folderMap = new HashMap<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // get all details for a photo
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String displayName = cursor.getString(cursor.getColumnIndex(projection[1]));
                String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                String folder = cursor.getString(cursor.getColumnIndex(projection[3]));

                // Only null or empty paths are skipped; the file is not checked for existence.
                if (makeSafeFile(path) != null) {
                    //create a photo from all details
                    SelectedPhoto photo = new SelectedPhoto(id, path, displayName);
                    allFolderItems.add(photo);
                    // Photos without a bucket name are kept out of every folder.
                    if (!Strings.isNullOrEmpty(folder)) {
                        //add it to or create a folder with the photo included
                        PhotoFolder photoFolder = folderMap.get(folder);
                        if (photoFolder == null) {
                            photoFolder = new PhotoFolder(folder);
                            folderMap.put(folder, photoFolder);
                        }
                        // A folder is created only when a photo is added, so each returned folder
                        // holds at least one photo.
                        photoFolder.getPhotos().add(photo);
                    }
                }
            }

            cursor.close();
            // only return folders with at least 1 photo in it
            List<PhotoFolder> folderList = new ArrayList<>(folderMap.values());
            // sort the folders ascending
            Collections.sort(folderList, new Comparator<PhotoFolder>() {
                @Override
                public int compare(PhotoFolder o1, PhotoFolder o2) {
                    // String.compareTo is case-sensitive, so "Zoo" sorts before "album" because
                    // uppercase letters come first.
                    return o1.getFolderName().compareTo(o2.getFolderName());
                }
            });
            return folderList;
        }
        // Null means the resolver returned no cursor; an empty gallery gives an empty list
        // instead.
        return null;
    }

    private static File makeSafeFile(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        } else {
            try {
                return new File(path);
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    /**
     * Queries the local MediaStore asynchronously to return all folders with all photos included.
     * The result is sent to the given 'OnQueryAlbumsFinished' as a list of PhotoFolder.
     */
    public static class QueryLocalGalleryDataTask extends AsyncTask<String, String, List<PhotoFolder>> {

        /**
         * Held weakly so a pending query does not keep a finished Activity alive.
         */
        private WeakReference<Activity> activityWeakReference;
        private OnQueryAlbumsFinished listener;
        private ProgressDialogHUD dialog;

        public QueryLocalGalleryDataTask(Activity activity, OnQueryAlbumsFinished listener) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.listener = listener;

        }

        @Override
        protected List<PhotoFolder> doInBackground(String... path) {
            // The background query uses the application context, not the Activity.
            List<PhotoFolder> dataList = PhotoUtils.queryLocalAlbumsWithImages(CardApplication.getInstance().getApplicationContext());
            // An empty result is turned into null, so the listener cannot tell "no photos" from a
            // failed query.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (activityWeakReference.get() != null) {
                dialog = new ProgressDialogHUD(activityWeakReference.get())
                        .show(activityWeakReference.get().getResources().getString(R.string.label_photobox_prepare),
                        activityWeakReference.get().getResources().getString(R.string.label_photobox_wait));
            }
        }

        @Override
        protected void onPostExecute(List<PhotoFolder> photoAlbums) {
            // The dialog is dismissed only while its Activity is alive and not finishing. The
            // listener is called either way, possibly with null.
            if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            if (listener != null) {
                listener.onDone(photoAlbums);
            }
        }

    }
}
