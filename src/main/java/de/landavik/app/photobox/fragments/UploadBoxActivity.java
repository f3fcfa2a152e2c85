/*
 * Renders each picture assigned to the box into a bitmap, saves it, then uploads the box and its
 * pictures. onCreate leads to initializeAndRun, which copies the assigned pictures, sets up the
 * views, takes a CPU wake lock and starts AsyncGeneratePhotos. On success that task's
 * onPostExecute starts AsyncUploadPictures on the same list. The upload's onPostExecute either
 * sets RESULT_OK and finishes, or shows an error, with a retry dialog for connection errors. Both
 * inner tasks share the activity's views and finalPictures; the wake lock is released on destroy,
 * on a confirmed cancel and on a successful upload.
 */
package de.landavik.app.photobox.fragments;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.photobox.adapter.UploadPicturesAdapter;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.photobox.model.Picture;
import de.landavik.app.photobox.util.BoxComposeViewGenerator;
import de.landavik.app.photobox.util.PhotoBoxUtils;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.FileUtils;
import de.landavik.app.utils.InternalStorage;
import de.landavik.app.utils.UtilsKotlin;
import de.landavik.app.utils.WakeLockManager;
import de.landavik.app.utils.ProgressBarDialogHUD;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadBoxActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    private ProgressBar spinner;
    private TextView statusText, counter;

    /**
     * Both tasks get this same list; generation writes the generated path and a 1-based position
     * into each Picture, and the upload relies on both.
     */
    private List<Picture> finalPictures;

    /**
     * Kept so that onDestroy and the back confirmation can cancel whichever task exists.
     */
    private AsyncGeneratePhotos mGenerate;
    private AsyncUploadPictures mUpload;

    private PhotoBoxUtils mUtils;

    private Toolbar mToolbar;

    private LinearLayout statusBar;
    private CoordinatorLayout rootView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photobox_upload);
        Analytics.logScreenView(this.getClass().getSimpleName());
        configureToolbar();
        initializeAndRun();

        // rootView is assigned inside initializeAndRun, so this call has to come after it.
        setWindowInsets(rootView);
    }

    private void configureToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.tbUploadBox);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setWindowInsets(View rootView) {
        // Pads the root by the system bar, cutout and keyboard insets, then consumes them so child
        // views don't apply them a second time.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout() |
                            WindowInsetsCompat.Type.ime()
            );

            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void initializeAndRun() {
        PhotoBoxFactory.resetPhotoStats();
        mUtils = new PhotoBoxUtils();
        SentryLogcatAdapter.e("UploadBoxActivity", "onCreate()");
        finalPictures = new ArrayList<>();
        finalPictures.addAll(PhotoBoxFactory.getPhotoBoxModel().getAssignedPictures());

        spinner = (ProgressBar) findViewById(R.id.spinner);
        counter = (TextView) findViewById(R.id.counter);
        statusText = (TextView) findViewById(R.id.statusText);
        statusBar = findViewById(R.id.statusBar);
        rootView = findViewById(R.id.coordinatorLayout);

        if (spinner != null) {
            spinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        statusText.setText(getResources().getString(R.string.label_generate_photo));
        // The counter starts at "1/N", where N is the assigned amount, for example "1/12".
        counter.setText("1/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());

        recyclerView = findViewById(R.id.recyclerView);
        // The 200 ms delay lets the status bar be laid out first; its height then becomes the
        // RecyclerView's bottom padding so the bar does not cover the last rows, and is fixed as
        // the bar's minimum height.
        statusBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.setPadding(
                        recyclerView.getPaddingLeft(),
                        recyclerView.getPaddingTop(),
                        recyclerView.getPaddingRight(),
                        statusBar.getHeight()
                );
                statusBar.setMinimumHeight(statusBar.getHeight());
            }
        },200);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            UploadPicturesAdapter adapter = new UploadPicturesAdapter(this);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }
        // start async work
        WakeLockManager.acquireCPU();
        mGenerate = new AsyncGeneratePhotos(counter);
        // Upload starts only from this task's onPostExecute, so the two phases never overlap.
        mGenerate.execute(finalPictures);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the thread, but the loops check isCancelled only between
        // pictures, so a picture already in progress may still finish.
        if (mGenerate != null) { mGenerate.cancel(true); }
        if (mUpload != null) { mUpload.cancel(true); }
        WakeLockManager.releaseCPU();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back only asks for confirmation; only the right-hand "yes" button cancels the work and
        // closes the activity.
        new TextDialogFragment()
                .withTag("ProcCanc")
                    .withTitle(getResources().getString(R.string.label_photobox_hint_title))
                    .withText(getResources().getString(R.string.label_photobox_cancle_upload))
                    .withRightButton(getString(R.string.yes), new BaseDialogFragment.OnClickListener() {
                        @Override
                        public void onRightButton(Object dialog, String mTag) {
                            if (!isFinishing()) {
                                // Only a task in the RUNNING state is cancelled here; onDestroy
                                // cancels both tasks anyway once finish() takes effect.
                                if (mGenerate != null && mGenerate.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                    mGenerate.cancel(true);
                                    SentryLogcatAdapter.e("UploadBox", "GN cancled");
                                }
                                if (mUpload != null && mUpload.getStatus().equals(AsyncTask.Status.RUNNING)) {
                                    mUpload.cancel(true);
                                    SentryLogcatAdapter.e("UploadBox", "UL cancled");
                                }
                                WakeLockManager.releaseCPU();
                                finish();
                            }
                        }

                        @Override
                        public void onLeftButton(Object dialog, String mTag) {

                        }
                    })
                    .withLeftButton(getString(R.string.no), null).show(getSupportFragmentManager());
        return;
    }


    /**
     * First requests a job id by calling doPhotoUpload with no picture, then uploads each picture
     * under that id. Each upload has to return the picture's assigned position as a string. The
     * result is the position of the last picture; with 12 pictures it is "12", which onPostExecute
     * compares against the assigned amount.
     */
    private class AsyncUploadPictures extends AsyncTask<List<Picture>, Picture, String> {

        @Override
        protected String doInBackground(List<Picture>... lists) {

            String result = "";
            String jobid = PhotoBoxUtils.doPhotoUpload(PhotoBoxFactory.getPhotoBoxModel(), UtilsKotlin.INSTANCE.versionNumber(), null, null, null);
            // A null or empty job id skips every upload and returns "", which onPostExecute
            // handles as an error.
            if (jobid != null && !jobid.isEmpty()) {
                //upload images here
                PhotoBoxFactory.getPhotoBoxModel().setJobID(jobid);
                if (lists[0] != null && lists[0].size() > 0) {
                    for (final Picture mPicture : lists[0]) {
                        if (isCancelled()) { break; }

                        // A listener is made per picture; it stores the percent on that picture
                        // and publishes the picture, but passes 0 for the transferred and total
                        // values.
                        ProgressBarDialogHUD.IProgressBarListener mProgress = new ProgressBarDialogHUD.IProgressBarListener() {
                            @Override
                            public void progressUpdateEvent(float percent, float transfered, float total) {
                                mPicture.progressUpdateEvent(percent, 0, 0);
                                publishProgress(mPicture);
                            }
                        };
                        result = PhotoBoxUtils.doPhotoUpload(PhotoBoxFactory.getPhotoBoxModel(), UtilsKotlin.INSTANCE.versionNumber(), mPicture, jobid, mProgress);
                        // For example, the picture at position 3 has to return "3"; any other
                        // value, or null, stops the loop and is returned as the error text.
                        if(result == null || !result.equals(String.valueOf(mPicture.getAssignedPosition()))) {
                            // something went wrong
                            return result;
                        }
                    }
                }
                return result;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {

            if (statusText != null && counter != null && spinner != null) {
                spinner.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getString(R.string.label_photobox_uploading));
                counter.setText("1/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());
            }

        }

        protected void onProgressUpdate(Picture... images){
            SentryLogcatAdapter.e("Upload", " " + images[0].getAssignedPosition());

            if (statusText != null && counter != null && spinner != null) {
                // The counter shows the position of the picture now uploading, for example "3/12".
                counter.setText(images[0].getAssignedPosition() + "/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());
            }

            ((UploadPicturesAdapter)recyclerView.getAdapter()).notifyItemChanged(images[0].getAssignedPosition() - 1);
        }

        @Override
        protected void onPostExecute(String rst) {
            // The transfer listener is removed on both success and failure.
            MpcApi.removeTransferListener();
            // Success means the last returned position equals the assigned amount; an empty
            // picture list leaves the result at "", which counts as failure.
            if (rst == null || !rst.equals(String.valueOf(PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount()))) {
                if (statusText != null && counter != null && spinner != null) {
                    spinner.setVisibility(View.INVISIBLE);
                    statusText.setText(String.format(getString(R.string.label_photobox_upload_error), rst));
                    // offer a retry dialog on connection errors
                    if (rst != null && rst.contains("IOE")) {
                        //internet problem
                        BaseDialogFragment.OnClickListener listener = new BaseDialogFragment.OnClickListener<TextDialogFragment>() {
                            @Override
                            public void onLeftButton(TextDialogFragment dialog, String mTag) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }

                            @Override
                            public void onRightButton(TextDialogFragment dialog, String mTag) {
                                // Retry resets the photo stats and recreates the activity, which
                                // runs onCreate again and restarts generation from the first
                                // picture.
                                PhotoBoxFactory.resetPhotoStats();
                                recreate();
                            }
                        };
                        new TextDialogFragment()
                                .withTag("GenErr")
                                .withTitle(getResources().getString(R.string.diag_title_oops))
                                .withText(getResources().getString(R.string.diag_title_internet_error))
                                .withRightButton(getResources().getString(R.string.label_repeat), listener)
                                .withLeftButton(getResources().getString(R.string.label_cancel), listener).show(getSupportFragmentManager());
                    }
                    return;
                }
            }
            else {
                if (statusText != null && counter != null && spinner != null) {
                    spinner.setVisibility(View.INVISIBLE);
                    statusText.setText(getResources().getString(R.string.label_photobox_uploaded));
                    // Success releases the wake lock and returns RESULT_OK to the caller before
                    // finishing.
                    WakeLockManager.releaseCPU();
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }
        }
    }

    private class AsyncGeneratePhotos extends AsyncTask<List<Picture>, Picture, Boolean> {

        /**
         * Holds the same counter view that the activity passes in.
         */
        private TextView counter;

        public AsyncGeneratePhotos(TextView count) {
            counter = count;
        }

        @Override
        protected Boolean doInBackground(List<Picture>... lists) {
            BoxComposeViewGenerator mGenerator = new BoxComposeViewGenerator(PhotoBoxFactory.getPhotoBoxModel().getAssignedStyle());

            if (lists[0] != null && lists[0].size() > 0) {

                // Positions start at 1 and go up only after a successful save, so the saved
                // pictures get 1..n in list order; pos is also the saved file name.
                int pos = 1;
                for (Picture image : lists[0]) {
                    if (isCancelled()) { break; }
                    Bitmap mBitmap = mGenerator.generateBitmapSync(image);
                    if (mBitmap != null) {
                        boolean save = FileUtils.saveImage("photoboxtemp", String.valueOf(pos), mBitmap);
                        // A failed save or a null bitmap ends generation with false, which hides
                        // the spinner and starts no upload.
                        if (!save) { return false; }
                        image.setGeneratedPath(InternalStorage.getPhotoboxGeneratedPath(pos));
                        image.setAssignedPosition(pos);
                        publishProgress(image);
                        pos = pos + 1;
                    }
                    else {
                        return false;
                    }
                }
                return true;
            }
            // An empty list also counts as success, so the upload still runs and ends in its error
            // path.
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // generation finished, start the upload
            if (spinner != null) spinner.setVisibility(View.INVISIBLE);
            // A cancelled task gets onCancelled instead of onPostExecute, so no upload starts
            // after a cancel.
            if (result) {

                mUpload = new AsyncUploadPictures();
                mUpload.execute(finalPictures);
           }
        }

        @Override
        protected void onProgressUpdate(Picture... values) {
            super.onProgressUpdate(values);
            // After each generated picture the counter shows its position, for example "4/12".
            counter.setText(values[0].getAssignedPosition() + "/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                ((UploadPicturesAdapter)recyclerView.getAdapter()).addGeneratedPicture(values[0]);
            }
        }
    }
}
