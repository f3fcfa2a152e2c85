// Stand-in for com.github.paolorotolo.appintro.AppIntro (the served 4.1.0 is built on the old support
// library, so the app's androidx Fragment overrides cannot match it). Written from the app's callers:
// an androidx FragmentActivity that pages through the added slides in a ViewPager, with a bottom bar
// (skip, next/done) and the skip/done/slide-changed callbacks. The views are built in code.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * No slide indicator is drawn here, unlike the library's AppIntro, which shows progress dots in
 * its bottom bar; this bar holds only the two buttons with a stretching spacer between them.
 */
public abstract class AppIntro extends FragmentActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private LinearLayout bottomBar;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private CharSequence doneText = "DONE";
    private CharSequence nextText = "NEXT";
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment old = currentPosition < slides.size() ? slides.get(currentPosition) : null;
                currentPosition = position;
                updateButtons();
                onSlideChanged(old, slides.get(position));
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        separator = new View(this);
        separator.setBackgroundColor(Color.WHITE);
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.DKGRAY);
        skipButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        skipButton.setText("SKIP");
        skipButton.setTextColor(Color.WHITE);
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        // One text button serves as both next and done, its label switched by updateButtons,
        // unlike the library's AppIntro, which shows an arrow image for next and a separate done
        // button.
        nextButton = new Button(this, null, android.R.attr.borderlessButtonStyle);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setOnClickListener(v -> {
            if (currentPosition >= slides.size() - 1) {
                onDonePressed(currentSlide());
            } else {
                pager.setCurrentItem(currentPosition + 1);
            }
        });
        bottomBar.addView(skipButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1f));
        bottomBar.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));

        setContentView(root);
        updateButtons();
    }

    @Nullable
    private Fragment currentSlide() {
        return currentPosition < slides.size() ? slides.get(currentPosition) : null;
    }

    private void updateButtons() {
        nextButton.setText(currentPosition >= slides.size() - 1 ? doneText : nextText);
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    public void setBarColor(int color) {
        bottomBar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void setDoneText(@Nullable CharSequence text) {
        doneText = text;
        updateButtons();
    }

    public void setSkipText(@Nullable CharSequence text) {
        skipButton.setText(text);
    }

    public void onSkipPressed(@Nullable Fragment currentFragment) {
    }

    public void onDonePressed(@Nullable Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
