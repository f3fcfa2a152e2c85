/*
 * Lets the user pick one of their own Instagram photos for the card. onCreate shows an auth
 * dialog, and its listener builds a client from the returned token, fetches the recent-media
 * collection, collects each post's image set in imageList and attaches a grid adapter over that
 * list. The scroll listener fetches further pages through nextPageUrl as the user nears the end. A
 * tapped cell returns its image set as a serializable extra with RESULT_OK. imageList is shared
 * state, read by the adapter and click handler and written by both fetch callbacks.
 */
package de.landavik.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.blinxbox.restig.auth.DialogError;
import com.blinxbox.restig.auth.InstagramAuthDialog;
import com.blinxbox.restinstagram.DefaultInstagramClient;
import com.blinxbox.restinstagram.InstagramClient;
import com.blinxbox.restinstagram.InstagramCollection;
import com.blinxbox.restinstagram.Parameter;
import com.blinxbox.restinstagram.types.MediaPost;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.data.ImageController;
import de.landavik.app.data.ImageSizeConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstagramActivity extends BaseActionActivity {

    /**
     * Extra key under which the chosen MediaPost.Images is returned.
     */
    public static String INSTAGRAM_IMAGE_FLAG = InstagramActivity.class.getCanonicalName().concat(".INSTAGRAM_IMAGE_FLAG");

    /**
     * Passed both to the auth dialog and to the API client.
     */
    private final String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";
    /**
     * Endpoint of the signed-in user's recent media; the first page and every later page are
     * fetched from it.
     */
    private final String INSGRAM_IMAGES_URL = "/users/self/media/recent";
    private final String ACCESS_TOKEN = "access_token";
    /**
     * Name of the paging parameter, also searched for in the next-page URL by getMaxId.
     */
    private final String MAX_ID = "max_id";
    private InstagramAuthDialog dialog;
    private InstagramClient userClient;
    private String accessToken;
    private GridView gridview;
    /**
     * Next-page URL of the last loaded page; null means there is no further page or a page load is
     * in progress.
     */
    private String nextPageUrl;
    /**
     * Synchronized so the adapter, click handler and fetch callbacks can share it; cell positions
     * index into it in load order.
     */
    private final List<MediaPost.Images> imageList = Collections.synchronizedList(new ArrayList<MediaPost.Images>());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((CardApplication) getApplication()).setScreenRotation(this);

        setContentView(R.layout.act_instagram);
        configureActionBar(getResources().getString(R.string.act_instagram),true,false,false,false,false);
        gridview = (GridView) findViewById(R.id.grid_view);

           // In portrait, authorization starts only when the application reports no landscape
           // screen, otherwise no dialog or spinner appears; in landscape it always starts.
           if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
               if (!((CardApplication) getApplication()).screenLand()) {
                   Log.i("InstgramActivity", "IsPhone = true");
                   authorize(new InstagramModule(), this, "basic");
                   showSpinner(getResources().getString(R.string.loading), null);
               }
           }
           else{
               Log.i("InstgramActivity", "IsPhone = false");
               authorize(new InstagramModule(), this, "basic");
               showSpinner(getResources().getString(R.string.loading), null);
           }
    }

    private class InstagramModule implements InstagramAuthDialog.DialogListener {
        @Override
        public void onComplete(Bundle values) {
            // The token from the dialog's bundle builds the client, which is kept for the paging
            // fetches.
            accessToken = values.getString("access_token");
            userClient = new DefaultInstagramClient(CLIENT_ID, accessToken);
            userClient
                    .fetchCollectionAsync(
                            INSGRAM_IMAGES_URL,
                            MediaPost.class,
                            new InstagramClient.PostListener<MediaPost>() {

                                protected void onPostExecute(
                                        InstagramCollection<MediaPost> result) {

                                    try {
                                        if (result != null) {
                                            // The next-page URL is read even for a page without
                                            // data, so paging can continue.
                                            nextPageUrl = result.getNextPageUrl();
                                            List<MediaPost> data = result.getData();

                                            if (data != null) {

                                                for (MediaPost post : data) {
                                                    MediaPost.Images images = post.getImages();
                                                    imageList.add(images);
                                                }
                                            }

                                        }

                                        // With no images and no next page the grid gets no
                                        // adapter and no click handling.
                                        if (!imageList.isEmpty() || nextPageUrl != null) {
                                            gridview.setAdapter(new ImageAdapter(getApplicationContext()));

                                            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                public void onItemClick(
                                                        AdapterView<?> parent,
                                                        View v, int position,
                                                        long id) {
                                                    Intent nextIntent = new Intent();
                                                    // The position maps directly into imageList; the
                                                    // image set is cast to Serializable to fit into the
                                                    // result intent.
                                                    Serializable flag = (Serializable) imageList.get(position);

                                                    nextIntent.putExtra(INSTAGRAM_IMAGE_FLAG, flag);

                                                    setResult(RESULT_OK, nextIntent);
                                                    finish();
                                                }
                                            });
                                        }
                                        // The scroll listener is set even when no adapter was
                                        // attached.
                                        gridview.setOnScrollListener(
                                                scrollListener);

                                        hideSpinner();

                                    }

                                    catch (Exception e) {
                                        // Exceptions are printed to standard output and not
                                        // rethrown.
                                        System.out.println(e.toString());
                                    }
                                }
                            });
        }

        /**
         * All three ending callbacks only hide the spinner; the screen stays open.
         */
        @Override
        public void onError(DialogError e) {
            hideSpinner();
        }

        @Override
        public void onCancel() {
            hideSpinner();
        }

		@Override
		public void onFinishedToLoad() {
			hideSpinner();
		}
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads the next page once the last visible cell is within ten of the total: with 60
            // items, a last visible position of 50 or more triggers it; no paging happens before a
            // client exists.
            int lastItem = view.getLastVisiblePosition();
            if (lastItem >= view.getCount() - 10 && userClient != null && nextPageUrl != null) {
                fetchInstagramImages();
            }
        }
    };

    /**
     * Fetches off the UI thread like the first page and appends on it while holding the list lock,
     * so page appends never interleave. The next-page URL is null while the page loads, so further
     * scrolling starts no second fetch of it.
     */
    private void fetchInstagramImages() {
        // max_id is read from the URL before nextPageUrl is cleared.
        String maxId = getMaxId(nextPageUrl);
        nextPageUrl = null;
        userClient.fetchCollectionAsync(INSGRAM_IMAGES_URL, MediaPost.class, new InstagramClient.PostListener<MediaPost>() {
            protected void onPostExecute(InstagramCollection<MediaPost> collection) {
                synchronized (imageList) {
                    if (collection != null) {
                        nextPageUrl = collection.getNextPageUrl();
                        List<MediaPost> data = collection.getData();
                        if (data != null) {
                            for (MediaPost post : data) {
                                MediaPost.Images images = post.getImages();
                                imageList.add(images);
                            }
                            ((ImageAdapter) gridview.getAdapter()).notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Parameter(MAX_ID, maxId));
    }

    /**
     * Reads imageList directly; getItem and getItemId return null and 0, so the click handler
     * works from the position.
     */
    public class ImageAdapter extends BaseAdapter {
        private final Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return imageList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // New cells are square, a third of the display width each; recycled views keep that
            // size and only get a new image.
            if (convertView == null) {

                imageView = new ImageView(mContext);
                int width = ImageSizeConverter.getDisplayWidth() / 3;

                imageView.setLayoutParams(new GridView.LayoutParams(width, width));
                imageView.setPadding(0, 0, 0, 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            } else {
                imageView = (ImageView) convertView;
            }

            MediaPost.Images images = imageList.get(position);
            // Shows the thumbnail URL rather than the full image, cached in memory and on disc,
            // with the view cleared before loading so a reused cell does not keep its old picture.
            String imageUrl = images.getThumbnail().getUrl();

            DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .resetViewBeforeLoading(true)
                    .build();
            ImageController.getInstance().displayImage(imageUrl, imageView, imageOptions);

            return imageView;
        }
    }

    /**
     * Shows a non-cancelable auth dialog; the listener receives the token, an error or a cancel.
     */
    public void authorize(InstagramAuthDialog.DialogListener listener, Activity activity, String ...scope) {
        dialog = new InstagramAuthDialog(activity, listener, CLIENT_ID, scope);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onCancelClick() {
        finish();
    }

    /**
     * Returns everything after "max_id" plus one more character (6 + 1 = 7), e.g.
     * ".../recent?max_id=123" gives "123".
     */
    private String getMaxId(String url) {
        return url.substring(url.indexOf(MAX_ID) + 7);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen view is logged on each start, not only on create.
        Analytics.logScreenView(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
