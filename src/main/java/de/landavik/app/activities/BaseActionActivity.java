/*
 * Base activity that sets up a shared toolbar with action buttons and manages two short-lived
 * dialogs, a progress HUD and an auto-hiding OK dialog. Toolbar setup wires the back arrow to
 * onCancelClick and routes action button clicks through onClick to empty hook methods that
 * subclasses override. Every dialog show and hide call is posted with runOnUiThread, so it may
 * come from any thread, and is skipped once the activity is finishing. Both built-in dialogs and
 * any dialog registered with addDialog are dismissed in onPause and finish.
 */
package de.landavik.app.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braintreepayments.api.R;

import de.landavik.app.resources.Constants;
import de.landavik.app.utils.Converter;
import de.landavik.app.utils.OKDialog;
import de.landavik.app.utils.ProgressDialogHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseActionActivity extends AppCompatActivity implements View.OnClickListener, ISpinner {
    private TextView gotoStart;
    private ProgressDialogHUD progressDialog;
    private OKDialog okDialog;
    /**
     * Created lazily by addDialog; stays null when no dialog was ever added.
     */
    private List<Dialog> dialogList = null;
    /**
     * A delayed message 0 on this handler hides the OK dialog when its stay time runs out.
     */
    private final MyHandler okDialogHandler = new MyHandler(this);


    /**
     * Holds the activity only weakly, so a pending delayed hide does not keep a destroyed activity
     * in memory; if it was collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ISpinner> mActivity;

        public MyHandler(ISpinner activity) {
            mActivity = new WeakReference<ISpinner>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ISpinner activity = mActivity.get();
            if (activity != null) {
                // Any message hides the OK dialog, whatever its code.
                activity.hideOK();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Runs whenever the activity leaves the foreground. Dialogs stay in dialogList after
        // dismissal, so the same ones are dismissed again on every later pause.
        super.onPause();
        hideSpinner();
        hideOK();

        if(dialogList != null) {
            for (Dialog dialog : dialogList) {
                if(dialog != null ) {
                    dialog.dismiss();
                }
            }
        }
    }


    @Override
    public void finish() {
        hideSpinner();
        hideOK();

        if(dialogList != null) {
            for (Dialog dialog : dialogList) {
                if(dialog != null ) {
                    dialog.dismiss();
                }
            }
        }
        super.finish();
    }


    /**
     * Prepares action bar including the 'accept' and 'cancel' button
     *
     * @param strTitle The title of the actionBar
     * @param withBack true if the back button should be visible
     * @param withAccept true if the forward/done button should be visible
     * @param withPreview unused
     * @param withImage unused
     * @param withSelect unused
     */
    protected void configureActionBar(CharSequence strTitle, boolean withBack, boolean withAccept, boolean withPreview, boolean withImage, boolean withSelect) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar no back arrow is set; when there is also no toolbar_title view, the
        // title is not shown anywhere.
        if (toolbar != null) {
            if (withBack) {
                toolbar.setNavigationIcon(de.landavik.app.R.drawable.ic_arrow_backward);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancelClick();
                    }
                });
            }
        }

        ImageView acceptButton = (ImageView)findViewById(de.landavik.app.R.id.actionbar_accept_ib);

        if (acceptButton != null){
            // keep the proper position of the title even if the accept button is hidden
            acceptButton.setVisibility(withAccept ? View.VISIBLE : View.INVISIBLE);
            acceptButton.setOnClickListener(this);
        }

        TextView tv = (TextView) findViewById(de.landavik.app.R.id.toolbar_title);
        if (tv != null) {
            tv.setText(strTitle);
            tv.setGravity(Gravity.CENTER);
            if(!withBack) {
                // Without a back arrow the centered title is shifted 4 dp to the left, converted
                // to pixels for the current display.
                tv.setTranslationX(Converter.convertDpToPx(-4));
            }
        } else {
            if (toolbar != null) {
                toolbar.setTitle(strTitle);
            }
        }
    }


    /**
     * Prepares action bar including the 'accept' and 'cancel' button
     *
     * @param strTitle The title of the actionBar
     * @param actionbarType defines the type of action bar
     */
    protected void configureActionBar(CharSequence strTitle, Constants.ActionbarType actionbarType) {
        // Always shows the back arrow. If the layout has no toolbar, nothing is configured at all,
        // including the title and the action views.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(de.landavik.app.R.drawable.ic_arrow_backward);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClick();
                }
            });

            TextView tv = (TextView) findViewById(de.landavik.app.R.id.toolbar_title);
            if (tv != null) {
                tv.setText(strTitle);
                tv.setGravity(Gravity.CENTER);
            } else {
                toolbar.setTitle(strTitle);
            }

            // Only the image editing type enables the six action views; a missing view is skipped,
            // and each one found is made visible and sends its clicks to onClick.
            if (actionbarType.equals(Constants.ActionbarType.EDITIMAGEACTION)) {
                LinearLayout option1 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_accept_ib);
                LinearLayout option2 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_zoomin);
                LinearLayout option3 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_zoomout);
                LinearLayout option4 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_rotate);
                LinearLayout option5 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_center);
                LinearLayout option6 = (LinearLayout) findViewById(de.landavik.app.R.id.actionbar_pesdk);

                if (option1 != null) {
                    option1.setOnClickListener(this);
                    option1.setVisibility(View.VISIBLE);
                }
                if (option2 != null) {
                    option2.setOnClickListener(this);
                    option2.setVisibility(View.VISIBLE);
                }
                if (option3 != null) {
                    option3.setOnClickListener(this);
                    option3.setVisibility(View.VISIBLE);
                }
                if (option4 != null) {
                    option4.setOnClickListener(this);
                    option4.setVisibility(View.VISIBLE);
                }
                if (option5 != null) {
                    option5.setOnClickListener(this);
                    option5.setVisibility(View.VISIBLE);
                }
                if (option6 != null) {
                    option6.setOnClickListener(this);
                    option6.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id to the matching hook; any id not listed does nothing.
        switch (v.getId()) {
            // 'accept' button
            case de.landavik.app.R.id.actionbar_accept_ib:
                onAcceptClick();
                break;
            case de.landavik.app.R.id.actionbar_center:
                onCenter();
                break;
            case de.landavik.app.R.id.actionbar_rotate:
                onRotateRight();
                break;
            case de.landavik.app.R.id.actionbar_zoomin:
                onZoomIn();
                break;
            case de.landavik.app.R.id.actionbar_zoomout:
                onZoomOut();
                break;
            case de.landavik.app.R.id.actionbar_pesdk:
                onPostProcessImage();
                break;
            default:
                break;
        }
    }

    /**
     * Empty hooks for subclasses to override; the defaults ignore the action.
     */
    protected void onGotoStart(){}
    protected void onPostcard(){}
    protected void onRefresh(){}
    protected void onZoomIn(){}
    protected void onZoomOut(){}
    protected void onRotateLeft(){}
    protected void onRotateRight(){}
    protected void onCenter(){}
    protected void onPostProcessImage(){}
    protected void onAcceptClick(){}
    protected void onCancelClick(){}

    /**
     * Displays the progress spinner with a message
     *
     * @param key The message to be shown
     * @param text The sub message to be shown
     */
    @Override
    public void showSpinner(final String key, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // The first call creates the HUD; later calls update texts on that same
                    // instance, even after hideSpinner dismissed it, since the reference is
                    // cleared only in onDestroy.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialogHUD(BaseActionActivity.this).show(key, text);
                    } else {
                        progressDialog.update(key, text);
                    }
                }
            }
        });
    }

    @Override
    public void hideSpinner() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if ((progressDialog != null) && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Display the ok progress spinner with standard message
     * @param stay - For how long
     */
    @Override
    public void showOK(final int stay) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (okDialog == null) {
                        // A null text leaves the OK dialog with its standard message.
                        okDialog = new OKDialog(BaseActionActivity.this).showDialog(null);
                    } else {
                        okDialog.update(null);
                    }
                    // Earlier pending hides are removed, so each call is hidden after its own
                    // stay. For example, showOK(2000) followed 1500 ms later by another
                    // showOK(2000) hides at 3500 ms.
                    okDialogHandler.removeMessages(0);
                    okDialogHandler.sendEmptyMessageDelayed(0, stay);
                }
            }
        });
    }

    /**
     * Displays the ok progress spinner with a message
     *
     * @param text The message to be set in the ok dialog
     * @param stay For how long
     */
    @Override
    public void showOK(final int text, final int stay) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // The text argument is a string resource id, resolved here on the UI thread.
                    String tmp = getResources().getString(text);
                    if (okDialog == null) {
                        okDialog = new OKDialog(BaseActionActivity.this).showDialog(tmp);
                    } else {
                        okDialog.update(tmp);
                    }
                    okDialogHandler.removeMessages(0);
                    okDialogHandler.sendEmptyMessageDelayed(0, stay);
                }
            }
        });
    }

    /**
     * Hides the ok spinner
     */
    @Override
    public void hideOK() {

        // Besides direct calls, the handler calls this when a stay time expires.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if ((okDialog != null)
                            && okDialog.isShowing()) {
                        okDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        //Remove reference
        progressDialog = null;
        okDialog = null;
        if(dialogList != null) {
            for (Dialog dialog :dialogList){
            }
        }
        super.onDestroy();
    }

    /**
     * Registers a dialog for dismissal in onPause and finish; the same dialog may be added more
     * than once and entries are never removed.
     */
    protected void addDialog(Dialog dialog) {
        if(dialogList == null){
            dialogList = new ArrayList<>();
        }
        dialogList.add(dialog);
    }

}
