/*
 * Picker page that first lists photo folders in a two-column grid, filled by an asynchronous
 * gallery query. A folder-click event saves the folder list's scroll state and swaps in a
 * three-column grid of that folder's photos. A back event swaps the folder list back and restores
 * the scroll state, or cancels and finishes the activity when no photo grid is showing. The host
 * must be a PhotoPickerActivity, because it is cast to read the selection settings.
 */
package de.landavik.app.photoedit.photopicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.landavik.app.R;
import de.landavik.app.photoedit.photopicker.adapter.PhotoAdapter;
import de.landavik.app.photoedit.photopicker.adapter.PhotoFolderAdapter;
import de.landavik.app.photoedit.photopicker.events.BackPressedEvent;
import de.landavik.app.photoedit.photopicker.events.PhotoFolderEvent;
import de.landavik.app.photoedit.photopicker.model.PhotoFolder;
import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;
import de.landavik.app.photoedit.photopicker.utils.PhotoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoPickerFragment extends BasePhotoPickerFragment{

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;


    private PhotoAdapter photoAdapter;
    private PhotoFolderAdapter photoFolderAdapter;

    /**
     * Layout state of the folder grid, saved when a folder opens and applied each time the folder
     * adapter is set again.
     */
    private Parcelable folderState;

    public PhotoPickerFragment(){}

    public static PhotoPickerFragment newInstance() {
        PhotoPickerFragment frag = new PhotoPickerFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getMainLayout() {
        return R.layout.recyclerview;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(true);
        // Two layout managers are kept so that switching views reuses them: two columns for
        // folders, three for photos.
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);




        photoFolderAdapter = new PhotoFolderAdapter();
        photoAdapter = new PhotoAdapter();
        // These casts throw ClassCastException if the fragment is hosted by any other activity.
        photoAdapter.setSingleSelection(((PhotoPickerActivity)getActivity()).getSingleSelection());
        photoAdapter.setMaxSelection(((PhotoPickerActivity)getActivity()).getMaxSelection());

        PhotoUtils.QueryLocalGalleryDataTask localGalleryImageTask = new PhotoUtils.QueryLocalGalleryDataTask(getActivity(), new PhotoUtils.OnQueryAlbumsFinished() {
            @Override
            public void onDone(List<PhotoFolder> photoFolders) {
                setFolderAdapter(photoFolders);
            }
        });

        // Until onDone runs, the RecyclerView has no adapter, so a back event in that window
        // cancels the activity.
        localGalleryImageTask.execute();
    }





    @Subscribe
    public void onPhotoFolderClickEvent(PhotoFolderEvent data){
        if(data != null){
            if(data.getEventType().equals(PhotoFolderEvent.FolderEventType.CLICKED)){
                PhotoFolder photoFolder = data.getPhotoFolder();
                if(photoFolder != null && photoAdapter != null){


                    // The state has to be saved before setImageAdapter replaces the layout
                    // manager, because it describes the folder grid's position.
                    folderState = recyclerView.getLayoutManager().onSaveInstanceState();
                    setImageAdapter(photoFolder.getPhotos());
                }
            }
        }
    }


    @Subscribe
    public void onBackpressedEvent(BackPressedEvent data){
        if(data != null){
            if(recyclerView.getAdapter() instanceof PhotoAdapter){
                // From the photo grid, back shows the folder adapter again with null in place of a
                // new list. With any other adapter, or none, it cancels.
                setFolderAdapter(null);
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        }
    }

    private void setFolderAdapter(List<PhotoFolder> photoFolders){
        if(photoFolderAdapter != null){
            photoFolderAdapter.setData(photoFolders);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(photoFolderAdapter);
            if(folderState != null){
                // The restore must come after setLayoutManager and setAdapter so that it applies
                // to the folder grid.
                recyclerView.getLayoutManager().onRestoreInstanceState(folderState);
            }
        }
    }

    private void setImageAdapter(List<SelectedPhoto> photoList){
        if(photoList != null && photoAdapter != null){
            photoAdapter.setData(photoList);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(photoAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so folder-click and back events are handled only then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
