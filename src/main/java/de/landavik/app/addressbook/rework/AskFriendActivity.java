/*
 * Screen that shows the user's address-book link and lets them pass it to friends. onCreate
 * inflates the layout, binds the fields, logs a view event and caches the link from the user
 * model. The three copy targets put that cached link on the clipboard. The share button wraps it
 * in a formatted message and sends it through the system chooser. Both paths log the same share
 * event.
 */
package de.landavik.app.addressbook.rework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.analytics.Braze;
import de.landavik.app.model.PostCardFactory;

public class AskFriendActivity extends BaseActionActivity {

    @BindView(R.id.share_link_button)
    RelativeLayout btnShare;

    @BindView(R.id.whole_link_copy)
    FrameLayout btnCopy;

    @BindView(R.id.btn_copy)
    LinearLayout btnCopySmall;

    @BindView(R.id.img_askfriend)
    ImageView imgAskFriend;

    @BindView(R.id.txt_link)
    TextView txtLink;

    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addressbook_askfriend);
        configureActionBar(getString(R.string.title_ask_friends), true, false, false, false, false);
        // Binding must come after setContentView, since the views it looks up exist only once the
        // layout is inflated, and txtLink is used right after.
        ButterKnife.bind(this);

        Braze.viewedAddressLink();

        // The link is read once here and reused by both click handlers, so a change to the user
        // model after creation shows up only when the activity is created again.
        link = PostCardFactory.getUserModel().getAddressBookLink();
        txtLink.setText(link);
    }

    @OnClick({R.id.whole_link_copy, R.id.btn_copy, R.id.img_askfriend})
    public void onCopyClick()
    {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The label is only the clip's name; the clipboard text is the cached link.
        ClipData clip = ClipData.newPlainText("Friend-Link", link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getResources().getString(R.string.clipboard_done), Toast.LENGTH_LONG).show();

        Braze.sharedAddresslink();
    }

    @OnClick(R.id.share_link_button)
    public void onShareClick()
    {
        // The format string receives three arguments: the full name twice, then the link.
        String message = String.format(getString(R.string.text_share_askfriend), PostCardFactory.getUserModel().getFullName(), PostCardFactory.getUserModel().getFullName(), link);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share)));

        Braze.sharedAddresslink();
    }

    @Override
    protected void onCancelClick() {
        finish();
    }
}
