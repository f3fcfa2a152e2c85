package de.landavik.app.widgets;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.landavik.app.R;

/**
 * Activity with the bottom bar of the card flows: a back arrow on the left, a continue arrow on the
 * right and the toolbar actions of the screen in between (views arrowleft, arrowright, toolbar_bottom
 * and layout_bottombar of the content view).
 */
public class BaseActivity extends AppCompatActivity {

    public void showLeftArrow(View.OnClickListener listener) {
        View arrow = findViewById(R.id.arrowleft);
        if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setOnClickListener(listener);
        }
    }

    public void disableLeftArrow() {
        View arrow = findViewById(R.id.arrowleft);
        if (arrow != null) {
            arrow.setVisibility(View.INVISIBLE);
            arrow.setOnClickListener(null);
        }
    }

    public void showRightArrow(View.OnClickListener listener) {
        View arrow = findViewById(R.id.arrowright);
        if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setOnClickListener(listener);
        }
    }

    public void disableRightArrow() {
        View arrow = findViewById(R.id.arrowright);
        if (arrow != null) {
            arrow.setVisibility(View.INVISIBLE);
            arrow.setOnClickListener(null);
        }
    }

    /**
     * The info action of the bottom bar: the main layout has none, so there is nothing to show or hide.
     */
    public void showInfo(boolean show) {
    }

    /**
     * The screen has no toolbar actions: the menu it was given stays empty and the bottom bar is hidden.
     */
    public void disableBottomBar(Menu menu) {
        if (menu != null) menu.clear();
        Toolbar bottomToolbar = findViewById(R.id.toolbar_bottom);
        if (bottomToolbar != null) bottomToolbar.getMenu().clear();
        View bottomBar = findViewById(R.id.layout_bottombar);
        if (bottomBar != null) bottomBar.setVisibility(View.GONE);
    }

    /**
     * Puts the screen's actions from the menu resource into the bottom bar (not the top toolbar) and
     * shows it; a tap goes to {@link #onBottomBarItemSelected(MenuItem)}.
     */
    public void inflateBottomBar(Menu menu, @MenuRes int menuResId) {
        if (menu != null) menu.clear();
        Toolbar bottomToolbar = findViewById(R.id.toolbar_bottom);
        if (bottomToolbar == null) return;
        bottomToolbar.getMenu().clear();
        getMenuInflater().inflate(menuResId, bottomToolbar.getMenu());
        bottomToolbar.setOnMenuItemClickListener(this::onBottomBarItemSelected);
        View bottomBar = findViewById(R.id.layout_bottombar);
        if (bottomBar != null) bottomBar.setVisibility(View.VISIBLE);
    }

    protected boolean onBottomBarItemSelected(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    /**
     * While locked, the account toggle of the toolbar (the app's menu entry) is hidden.
     */
    public void setNavigationDrawerLocked(boolean locked) {
        View toggle = findViewById(R.id.layout_toggle);
        if (toggle != null) toggle.setVisibility(locked ? View.GONE : View.VISIBLE);
    }
}
