/*
 * Shows a three-slide intro about the folding card with a pink bar and status bar, and logs the
 * screen view on creation. Only the Done button records completion, by saving a true flag under
 * KEY in the default shared preferences. Skip just closes the screen. alreadyShown reads the same
 * flag, so it turns true only after a user has reached Done.
 */
package de.landavik.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;

public class FoldingIntroActivity extends AppIntro {
    /**
     * This preference key is written by onDonePressed and read by alreadyShown. Renaming it makes
     * the intro count as unseen again for users who already finished it.
     */
    static final String KEY = "folding_intro_1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor only takes effect while the window has this flag set, so the flag is
        // added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.button_pink_pressed));

        // Each slide uses the same title but its own text and image, on a white background with
        // dark title and description text.
        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.foldingcard_slider_titel),
                getResources().getString(R.string.foldingcard_slider_text1),
                R.drawable.foldingcard_intro_1,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.text_dark),
                getResources().getColor(R.color.text_dark)));

        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.foldingcard_slider_titel),
                getResources().getString(R.string.foldingcard_slider_text2),
                R.drawable.foldingcard_intro_2,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.text_dark),
                getResources().getColor(R.color.text_dark)));

        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.foldingcard_slider_titel),
                getResources().getString(R.string.foldingcard_slider_text3),
                R.drawable.foldingcard_intro_3,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.text_dark),
                getResources().getColor(R.color.text_dark)));

        setBarColor(getResources().getColor(R.color.button_pink));
        setSeparatorColor(getResources().getColor(R.color.white));

        setDoneText(getResources().getString(R.string.label_finish));
        setSkipText(getResources().getString(R.string.label_skip));

        Analytics.logScreenView(this.getClass().getSimpleName());
    }


    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // No flag is saved here, so alreadyShown keeps returning false after a skip.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // apply() writes to disk in the background but updates the in-memory value at once, so
        // alreadyShown sees true immediately.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean(KEY, true)
                .apply();
        finish();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    /**
     * Returns false when Done was never pressed, including after a skip.
     */
    public static boolean alreadyShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY, false);
    }
}
