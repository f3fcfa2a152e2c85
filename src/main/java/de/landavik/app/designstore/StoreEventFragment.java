/*
 * Adds card download and event-driven navigation to the store base fragment. sendCard downloads a
 * design with a loading dialog shown, then passes the image to onSendDirectly, or shows an error
 * toast. Click events for categories, designs and profiles arriving on the default EventBus each
 * push a matching key onto the backstack. Events are received only between onStart and onStop,
 * while the fragment is registered.
 */
package de.landavik.app.designstore;

import android.net.Uri;
import android.widget.Toast;

import de.landavik.app.R;
import de.landavik.app.data.BackstackService;
import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.events.CategoryClickEvent;
import de.landavik.app.designstore.events.DesignClickEvent;
import de.landavik.app.designstore.events.ProfileClickEvent;
import de.landavik.app.designstore.keys.DesignCategoryKey;
import de.landavik.app.designstore.keys.DesignSwipeKey;
import de.landavik.app.designstore.keys.ProfileKey;
import de.landavik.app.designstore.util.DownloadCard;
import de.landavik.app.designstore.util.DownloadTools;
import de.landavik.app.utils.dialog.DialogType;
import de.landavik.app.utils.dialog.LoadSuccessFailDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class StoreEventFragment extends StoreBaseFragment {
    /**
     * One dialog instance is reused by every sendCard call; each callback dismisses it before
     * moving on.
     */
    private final LoadSuccessFailDialog loadSuccessFailDialog = new LoadSuccessFailDialog();

    public void sendCard(CardItem cardItem) {
        DownloadTools.fetchCard(getActivity(), cardItem, new DownloadCard.onFinished() {
            @Override
            public void finishedDownload(Uri image) {
                loadSuccessFailDialog.dismissUseThis();
                onSendDirectly(cardItem, image);
            }

            @Override
            public void onStart() {
                // Shown in the parent fragment manager while the download runs.
                loadSuccessFailDialog.dialogType(DialogType.Load.INSTANCE).showUseThis(getParentFragmentManager());
            }

            @Override
            public void onError() {
                loadSuccessFailDialog.dismissUseThis();
                Toast.makeText(getActivity(), getString(R.string.error_tryagain), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Subscribe
    public void onCategoryItemSelected(CategoryClickEvent categoryClickEvent) {
        BackstackService.getBackstack(getActivity()).goTo(DesignCategoryKey.Companion.create(categoryClickEvent.getCategoryId()));
    }

    @Subscribe
    public void onDesignClickEvent(DesignClickEvent designClickEvent) {
        // The string passed is "designImage" plus the card id, for example "designImage42" for id
        // 42, along with the card and the event's tab id.
        BackstackService.getBackstack(getActivity()).goTo(DesignSwipeKey.Companion.create(null,
                designClickEvent.getCardItem(),
                null, "designImage"+designClickEvent.getCardItem().getId(), designClickEvent.getTabId()));
    }

    @Subscribe
    public void onProfileClickEvent(ProfileClickEvent profileClickEvent) {
        BackstackService.getBackstack(getActivity()).goTo(ProfileKey.Companion.create(profileClickEvent.getProfileId()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the fragment is
        // stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
