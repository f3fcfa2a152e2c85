package de.landavik.app.photoedit.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.designstore.data.TabItem;
import de.landavik.app.photobox.adapter.FragmentTabsAdapter;
import de.landavik.app.photoedit.photopicker.events.BackPressedEvent;
import de.landavik.app.photoedit.photopicker.events.PhotoSelectEvent;
import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoPickerActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    private TextView txtContinue;
    private TextView mTitleView;
    private RelativeLayout mContinue;



    private ViewPager mPager;
    private TabLayout mTabs;

    /**
     * Intent extra keys, each formed from the class name plus a suffix.
     */
    public static final String INTENT_SINGLE_SELECTION = PhotoPickerActivity.class.getName() + "single";
    public static final String INTENT_MAX_SELECTION = PhotoPickerActivity.class.getName() + "max";
    public static final String INTENT_MIN_SELECTION = PhotoPickerActivity.class.getName() + "min";
    public static final String INTENT_RESULT_DATA = PhotoPickerActivity.class.getName() + "result";

    private boolean singleSelction;
    private int maxSelection, minSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photobox_gallery);
        Analytics.logScreenView(getClass().getSimpleName());

        mTabs = (TabLayout) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);

        mToolbar = findViewById(R.id.toolbar);
        mTitleView = (TextView) findViewById(R.id.counter);
        mContinue = (RelativeLayout) findViewById(R.id.menucontinuebutton);
        mContinue.setVisibility(View.INVISIBLE);
        txtContinue = findViewById(R.id.txtcontinue);


        // Missing extras give multi-selection with both limits at 0.
        singleSelction = getIntent().getBooleanExtra(INTENT_SINGLE_SELECTION, false);
        maxSelection   = getIntent().getIntExtra(INTENT_MAX_SELECTION, 0);
        minSelection   = getIntent().getIntExtra(INTENT_MIN_SELECTION, 0);

        if(mToolbar != null){
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_backward);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        if(mPager != null){
            mPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(), new TabItem[] {
                    new TabItem(getResources().getString(R.string.label_photos_plain), "0")
            }) {

                @Override
                public Fragment onGetTabFragment(
                        final int itemPosition) {


                    return PhotoPickerFragment.newInstance();

                }

            });
        }

        if(mTabs != null && mPager != null){
            mTabs.setupWithViewPager(mPager);
            mTabs.setVisibility(View.GONE);
        }

        // The call with an empty list sets the starting title and hides the continue text before
        // anything is picked.
        checkForSelection(new ArrayList<SelectedPhoto>());

    }


    public int getMaxSelection() {
        return maxSelection;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public boolean getSingleSelection(){
        return  singleSelction;
    }


    /**
     * Delivered only while registered, that is between onStart and onStop. Null events or lists
     * are ignored.
     */
    @Subscribe
    public void onPhotoSelectionEvent(PhotoSelectEvent data){
        if(data != null && data.getSelectedPhotos() != null) {
            checkForSelection(data.getSelectedPhotos());
        }
    }

    /**
     * In single mode any non-empty list ends the screen at once. In multi mode the continue text
     * shows when the count equals maxSelection or reaches a positive minSelection. For example,
     * with max 5 and min 3, three photos show it and two hide it.
     */
    public void checkForSelection(List<SelectedPhoto> selectedPhotos){
        if(getSingleSelection()){
            mTitleView.setText(getString(R.string.label_choosepic));


            if(!selectedPhotos.isEmpty()){
                finishWithPhotoData(selectedPhotos);
            }

        } else {
            if(selectedPhotos.size() == maxSelection || (minSelection > 0 && selectedPhotos.size() >= minSelection)) {
                // The listener keeps this exact list, and each later call replaces or clears it,
                // so a tap returns the latest selection.
                txtContinue.setOnClickListener(view -> finishWithPhotoData(selectedPhotos));
                txtContinue.setVisibility(View.VISIBLE);
            } else {
                txtContinue.setOnClickListener(null);
                txtContinue.setVisibility(View.GONE);
            }

            if(selectedPhotos.size()>0){
                // The format string receives the current count first, then maxSelection.
                mTitleView.setText(String.format(getString(R.string.label_photos_amount), selectedPhotos.size(), maxSelection));
            } else {
                mTitleView.setText(getActivityTitle());
            }
        }

    }




    private void finishWithPhotoData(List<SelectedPhoto> photoData){
        if(photoData != null && !photoData.isEmpty()){
            ArrayList<String> photoPathList = new ArrayList<String>();
            for(SelectedPhoto selectedPhoto : photoData){
                photoPathList.add("file://"+selectedPhoto.getPath());
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(photoPathList.get(0)));
            intent.putStringArrayListExtra(INTENT_RESULT_DATA, photoPathList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }







    /**
     * super is not called, so back never closes the screen directly. The registered fragment
     * either returns to its folder list or cancels and finishes.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BackPressedEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }




    public String getActivityTitle(){
        return getResources().getString(R.string.label_gallery);
    }
}
