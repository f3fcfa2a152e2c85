/*
 * Shows photos in a RecyclerView grid and tracks which ones the user has picked. setData replaces
 * the photos to show. Each bind loads the file with Glide, shows the overlay for picked photos and
 * sets a click handler that adds or removes that photo. Every change to the picked list goes
 * through mutateSelection, which posts a PhotoSelectEvent carrying that list on the default
 * EventBus. setSingleSelection and setMaxSelection decide whether a new pick is accepted.
 */
package de.landavik.app.photoedit.photopicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.landavik.app.R;
import de.landavik.app.photoedit.photopicker.events.PhotoSelectEvent;
import de.landavik.app.photoedit.photopicker.model.SelectedPhoto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter to show a grid of photos
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private final List<SelectedPhoto> photoDataset = new ArrayList<>();
    /**
     * Photos the user has picked, in pick order; lookups use contains, so they rely on
     * SelectedPhoto's equals.
     */
    private final List<SelectedPhoto> selectedPhotosDataset = new ArrayList<>();
    private boolean singleSelection;
    /**
     * Defaults to 0, so unless it is set or single selection is on, shouldSelect refuses every
     * pick.
     */
    private int maxSelection;

    public PhotoAdapter() {
    }

    public void setData(List<SelectedPhoto> data) {
        // A null list keeps the current photos but still refreshes the grid.
        if (data != null) {
            photoDataset.clear();
            photoDataset.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_gallery_item, parent, false);
        v.setClickable(true);
        v.setFocusable(true);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // show the photo at the current position
        final SelectedPhoto photo = photoDataset.get(position);
        if (photo != null && photo.getPath() != null) {

            final boolean isSelected = isPhotoSelected(photo);

            // The path is turned into a file URI; thumbnail(0.5f) first shows a half-size version
            // of the same image before the full one cross-fades in.
            Glide.with(holder.image)
                    .load("file://" + photo.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .centerCrop()
                    .into(holder.image)
                    .waitForLayout();

            if (isSelected) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.GONE);
            }

            // isSelected and position are fixed when the row is bound; the notifyItemChanged calls
            // re-bind the row so that a later click sees the new state.
            holder.itemView.setOnClickListener(v -> {
                if (isSelected) {
                    removeSelectedImage(photo, position);
                } else if (shouldSelect()) {
                    addSelected(photo, position);
                }
            });
        }
    }

    private boolean shouldSelect() {
        // With maxSelection 3 and 2 picked, 2 < 3, so the pick goes ahead; with 3 picked it is
        // refused. Single selection skips the limit.
        return singleSelection || selectedPhotosDataset.size() < maxSelection;
    }

    private boolean isPhotoSelected(SelectedPhoto photo) {
        return selectedPhotosDataset != null && !selectedPhotosDataset.isEmpty() && selectedPhotosDataset.contains(photo);
    }

    private void addSelected(SelectedPhoto photo, final int position) {
        mutateSelection(() -> {
            selectedPhotosDataset.add(photo);
            // In single-selection mode the row is not re-bound here.
            if (!singleSelection) {
                notifyItemChanged(position);
            }
        });

    }

    private void removeSelectedImage(SelectedPhoto photo, int position) {
        mutateSelection(() -> {
            selectedPhotosDataset.remove(photo);
            notifyItemChanged(position);
        });
    }

    private void mutateSelection(Runnable runnable) {
        runnable.run();
        // The event holds the adapter's own list, not a copy, so subscribers also see later
        // changes.
        EventBus.getDefault().post(new PhotoSelectEvent(selectedPhotosDataset));
    }

    @Override
    public int getItemCount() {
        return photoDataset.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.image_picked)
        FrameLayout selectedView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
