/*
 * Shows the photos assigned to a photo box in a vertical list so each can be edited, reframed or
 * replaced before the user goes on to pick an address. It fills a local list from the shared photo
 * box model, prepares the pictures if any lacks an image model, and writes the list back to the
 * model when continuing. Edit and replace actions from the adapter remember the picture and its
 * row, then launch an editor or picker for a result. onActivityResult updates that picture and
 * refreshes its row, and an address result moves the backstack on to the message box. Going back
 * asks for confirmation and then resets the model.
 */
package de.landavik.app.photobox.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.landavik.app.R;
import de.landavik.app.activities.AddressListActivity;
import de.landavik.app.activities.EditImageActionActivity;
import de.landavik.app.addressbook.rework.AddressBookActivity;
import de.landavik.app.data.BackstackService;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.fragments.BaseFragment;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.photobox.adapter.PreviewBoxAdapter;
import de.landavik.app.photobox.fragments.keys.MessageBoxKey;
import de.landavik.app.photobox.interfaces.OverlayActionObserver;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.photobox.model.Picture;
import de.landavik.app.photobox.util.BoxAttributes;
import de.landavik.app.photobox.util.PhotoBoxUtils;
import de.landavik.app.photoedit.photopicker.PhotoPickerActivity;
import de.landavik.app.widgets.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.ui.activity.ImgLyIntent;

public class PreviewBoxFragment extends BaseFragment implements OverlayActionObserver {

    private RecyclerView mRecyclerView;
    private TextView mContinue;
    private PhotoBoxUtils mUtils;
    private List<Picture> previewPictures;
    /**
     * Picture and adapter position awaiting an edit or replace result; set by onEdit and onChange
     * and read in onActivityResult.
     */
    private Picture tempPicture;
    private int tempPos;
    /**
     * True while leaving needs confirmation; set false only after the user confirms, so the next
     * back press is not intercepted again.
     */
    private boolean bReturn = true;

    /**
     * Creates a new instance
     *
     * @return PreviewBoxFragment
     */
    public static PreviewBoxFragment newInstance() {
        // No arguments are passed; the fragment reads all its data from the shared photo box
        // model.
        PreviewBoxFragment f = new PreviewBoxFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.frag_photobox_preview, container, false);

        ((BaseActivity) getActivity()).showInfo(false);
        ((BaseActivity) getActivity()).showLeftArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // instantiate utils for message and preview box
        mUtils = new PhotoBoxUtils(getActivity());

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContinue = view.findViewById(R.id.preview_button_continue);
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // set the current data and continue to next step
                PhotoBoxFactory.getPhotoBoxModel().setAssignedPictures(previewPictures);
                Intent intent = new Intent(PreviewBoxFragment.this.getActivity(), AddressBookActivity.class);
                intent.putExtra(AddressBookActivity.CHOOSE_MODE, true);
                intent.putExtra(AddressBookActivity.MUST_CHOOSE, true);
                startActivityForResult(intent, 18934);
            }
        });

        // initialize recycler view to load preview images
        mRecyclerView = view.findViewById(R.id.preview_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // and copy the assigned pictures into a local list
        previewPictures = new ArrayList<>();
        // setAssignedPictures on continue writes this list back to the model.
        previewPictures.addAll(PhotoBoxFactory.getPhotoBoxModel().getAssignedPictures());

        // Becomes true as soon as one picture lacks an image model; the whole list is then handed
        // to preparation. An empty list skips preparation and shows an empty adapter.
        boolean bPrepared = false;
        for(Picture tmp : previewPictures) {
            if(tmp.getImageModel() == null) {
                bPrepared = true;
                break;
            }
        }

        // prepare the pictures if any of them has no image model yet
        if(bPrepared) {
            mUtils.preparePicturesForPreview(previewPictures);
        }

        // Passing this fragment as observer routes the adapter's edit, frame, change and continue
        // actions to the methods below.
        mRecyclerView.setAdapter(new PreviewBoxAdapter(getActivity(), previewPictures, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called; it clears the menu so no action bar items
        // appear on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public boolean onBackPressed() {
        // The same callback is used for both dialog buttons: the left one keeps the user here, the
        // right one resets the model and leaves.
        BaseDialogFragment.OnClickListener dialogCallback = new BaseDialogFragment.OnClickListener<TextDialogFragment>() {


            @Override
            public void onLeftButton(TextDialogFragment dialog, String message) {
                bReturn = true;
            }

            @Override
            public void onRightButton(TextDialogFragment dialog, String message) {
                // reset photo box model and go back
                PhotoBoxFactory.getPhotoBoxModel().setAssignedPictures(new ArrayList<>());
                PhotoBoxFactory.getPhotoBoxModel().setHasCustomMessage(false);
                PhotoBoxFactory.getPhotoBoxModel().setAssignedCustomMessage("");
                PhotoBoxFactory.getPhotoBoxModel().setAssignedBox(BoxAttributes.BoxStyle.STANDARD);
                // The dialog can outlive the fragment, so the activity is only touched while the
                // fragment is still attached.
                if(PreviewBoxFragment.this.isAdded() && PreviewBoxFragment.this.getActivity() != null) {
                    BaseActivity act = (BaseActivity) PreviewBoxFragment.this.getActivity();
                    // Cleared before calling the activity's back handling, so a further call to
                    // this method skips the dialog and returns false.
                    bReturn = false;
                    act.onBackPressed();
                }
            }
        };
        if(bReturn) {
            // show dialog to ask the user whether he really wants to leave
            TextDialogFragment dialog = (TextDialogFragment) new TextDialogFragment()
                    .withTag("SelLeave")
                    .withTitle(getResources().getString(R.string.label_photobox_hint_title))
                    .withText(getResources().getString(R.string.label_photobox_hint_text2))
                    .withRightButton(getString(R.string.diag_button_ok), dialogCallback)
                    .withLeftButton(getResources().getString(R.string.diag_button_cancel), dialogCallback);
            dialog.show(getFragmentManager());


            // Returns true while the dialog is shown, which marks the back press as consumed until
            // the user decides.
            return bReturn;
        }
        // Reached only after confirmation, letting the caller go back normally.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result of the image editor launched by onEdit.
        if (resultCode == Activity.RESULT_OK && requestCode == 18932) {
            if(tempPicture != null) {
                // if there is no image uri available, restore the image model from the temporary one
                if (data.getParcelableExtra(ImgLyIntent.RESULT_IMAGE_URI) == null) {
                    // Without a result image, the picture gets back the image model stored in the
                    // card model by onEdit, so the row shows the image as it was before editing.
                    tempPicture.setImageModel(PostCardFactory.getCardModel().getTemporaryImageModel());
                    mRecyclerView.getAdapter().notifyItemChanged(tempPos);
                } else {
                    tempPicture.setImagePath(data.getParcelableExtra(ImgLyIntent.RESULT_IMAGE_URI).toString());
                    // if the image was edited and not loaded from the network, the paths need to be reset
                    tempPicture.setInstagramImage(null);
                    tempPicture.setFacebookImage(null);
                    // The edited image is prepared from the result intent and the row at tempPos
                    // is redrawn.
                    new PhotoBoxUtils(getActivity()).preparePictureForPreview(tempPicture, data);
                    mRecyclerView.getAdapter().notifyItemChanged(tempPos);
                }
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == 18933) {
            // Result of the single-selection picker launched by onChange; only the first path is
            // used.
            ArrayList<String> pPathes = data.getStringArrayListExtra(PhotoPickerActivity.INTENT_RESULT_DATA);
            if (pPathes != null && !pPathes.isEmpty()) {
                // Reads the picture stored in the model by onChange instead of the tempPicture
                // field.
                Picture temp = PhotoBoxFactory.getPhotoBoxModel().getTempPicture();
                temp.setImagePath(pPathes.get(0));
                // if the image was edited and not loaded from the network, the paths need to be reset
                temp.setInstagramImage(null);
                temp.setFacebookImage(null);
                new PhotoBoxUtils(getActivity()).preparePictureForPreview(temp);
            }
            // The row is refreshed and the model's temporary picture is cleared even when no path
            // came back.
            mRecyclerView.getAdapter().notifyItemChanged(tempPos);
            PhotoBoxFactory.getPhotoBoxModel().setTempPicture(null);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 18934) {
            // go on to the message box
            BackstackService.getBackstack(getActivity()).goTo(MessageBoxKey.create());
        }
    }

    @Override
    public void onEdit(Picture picture, int iPosition) {
        // set local information about current position of the picture
        this.tempPicture = picture;
        this.tempPos = iPosition;

        // move edited image into the post card factory
        PostCardFactory.getCardModel().setTemporaryImageModel(picture.getImageModel());

        Intent intent = new Intent(getActivity(), EditImageActionActivity.class);
        intent.putExtra(EditImageActionActivity.EDITING_MODE, true);
        startActivityForResult(intent, 18932);
    }

    @Override
    public void onFrame(Picture picture, int iPosition) {
        // Only redraws the row at that position.
        mRecyclerView.getAdapter().notifyItemChanged(iPosition);
    }

    @Override
    public void onChange(Picture picture, int iPosition) {
        // set local information about current position of the picture
        this.tempPicture = picture;
        this.tempPos = iPosition;

        // save local information for later use into the photo box model
        PhotoBoxFactory.getPhotoBoxModel().setTempPicture(this.tempPicture);
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.INTENT_SINGLE_SELECTION, true);

        startActivityForResult(intent, 18933);
    }

    @Override
    public void onContinue() {
        // set the current data and continue to next step
        PhotoBoxFactory.getPhotoBoxModel().setAssignedPictures(previewPictures);
        Intent intent = new Intent(getActivity(), AddressListActivity.class);
        startActivityForResult(intent, 18934);
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.title_photobox_edit;
    }
}
