/*
 * Lists photo folders and reports taps on them. setData replaces the folder list. Each bind shows
 * the folder's first photo as its cover, its name and its photo count, and stores the folder on
 * the holder. The click listener, set once per holder, reads that stored folder at tap time and
 * posts a CLICKED PhotoFolderEvent on the default EventBus.
 */
package de.landavik.app.photoedit.photopicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.photoedit.photopicker.events.PhotoFolderEvent;
import de.landavik.app.photoedit.photopicker.model.PhotoFolder;
import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for showing a list of folders with at least 1 photo in it
 */
public class PhotoFolderAdapter extends RecyclerView.Adapter<PhotoFolderAdapter.ViewHolder> {

    private final List<PhotoFolder> folderDataset = new ArrayList<>();

    public void setData(List<PhotoFolder> data) {
        // A null list keeps the old folders but still notifies the RecyclerView.
        if (data != null) {
            folderDataset.clear();
            folderDataset.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_folder_item, parent, false);
        v.setClickable(true);
        v.setFocusable(true);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // show the folder at the current position
        if (folderDataset.get(position) != null) {
            // use first photo as image for the folder
            List<SelectedPhoto> photoList = folderDataset.get(position).getPhotos();
            // A null or empty photo list leaves the image view untouched, so a recycled row keeps
            // whatever cover it showed before.
            if (photoList != null && !photoList.isEmpty()) {
                Glide.with(holder.image)
                        .load("file://" + photoList.get(0).getPath())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .thumbnail(0.5f)
                        .centerCrop()
                        .into(holder.image)
                        .waitForLayout();
            }
            holder.folderName.setText(folderDataset.get(position).getFolderName());
            // label_photos is used as a format string with the photo count as its argument; a
            // folder with 12 photos passes 12.
            holder.folderCount.setText(String.format(CardApplication.getInstance().getResources().getString(R.string.label_photos), folderDataset.get(position).getPhotos().size()));
            // Stored so that the click listener, set once in the constructor, posts whichever
            // folder the row shows now rather than the one it first showed.
            holder.assignedPhotoFolder = folderDataset.get(position);
        }
    }

    @Override
    public int getItemCount() {
        return folderDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.folder_name)
        TextView folderName;

        @BindView(R.id.folder_count)
        TextView folderCount;

        /**
         * Null until the first bind; a tap before that posts an event with a null folder.
         */
        private PhotoFolder assignedPhotoFolder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(v -> EventBus.getDefault().post(new PhotoFolderEvent(assignedPhotoFolder, PhotoFolderEvent.FolderEventType.CLICKED)));
        }


    }
}
