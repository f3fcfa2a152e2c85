/*
 * Shows one notification as a screen. onCreate reads the message, the title and an optional URL
 * from the launching Intent's string extras and fills the bound views. The OK button opens the URL
 * in whatever app handles ACTION_VIEW and then goes back. The close icon only goes back.
 * ButterKnife.bind fills the view fields, so they can be used only after that call in onCreate.
 */
package de.landavik.app.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public class NotificationActivity extends Activity {
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.title_text)
    AutofitTextView titleView;
    @BindView(R.id.message_text)
    TextView messageView;

    private String messageContent;
    private String messageTitle;
    private String launchURL;

    //Used to make a Intent
    public static final String NOTIFICATION_MESSAGE = "NotificationActivityMSG";
    public static final String NOTIFICATION_TITLE = "NotificationActivityTITL";
    public static final String NOTIFICATION_URL = "NotificationActivityURL";


    @OnClick(R.id.img_close)
    public void onCloseClick() {
        onBackPressed();
    }
    @OnClick(R.id.button)
    public void onButtonClick() {

        // A missing or empty URL skips the launch and only closes the screen. NEW_TASK lets the
        // viewer start in its own task.
        if (launchURL != null && !launchURL.isEmpty()) {
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchURL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app can handle the URL, the exception is caught and the screen
                // still closes below.
                startActivity(intent);
            }
            catch (ActivityNotFoundException e) {

            }
        }
        // Runs whether or not a URL was opened, so every button press dismisses this screen.
        onBackPressed();
    }

    private static final String TAG = "NotificationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout and the code below uses those fields.
        ButterKnife.bind(this);

        messageContent = getIntent().getStringExtra(NOTIFICATION_MESSAGE);
        messageTitle = getIntent().getStringExtra(NOTIFICATION_TITLE);
        launchURL = getIntent().getStringExtra(NOTIFICATION_URL);

        button.setText(getString(R.string.diag_button_ok));

        // A missing or empty extra leaves the layout's default text in place.
        if (messageContent != null && !messageContent.isEmpty()) messageView.setText(messageContent);
        if (messageTitle != null && !messageTitle.isEmpty()) titleView.setText(messageTitle);
    }


}
