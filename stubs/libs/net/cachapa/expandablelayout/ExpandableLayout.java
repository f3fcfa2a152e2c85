// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served). Written from the app's
// callers: a FrameLayout whose height is its content height times an expansion fraction (0 collapsed,
// 1 expanded); toggle() animates between the two and reports progress to the listener. The layout
// attribute app:el_expanded sets the starting state.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Unlike the library's ExpandableLayout, this stub keeps no expansion in saved instance state, so
 * after a configuration change it restarts from the XML value, where the library restores the
 * expansion it saved.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * This duration is fixed here, while the library's 300 ms default can be changed through
     * el_duration or setDuration.
     */
    private static final long DURATION = 300;

    private float expansion;
    private int state;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only el_expanded is read from the attributes, while the library also honours
        // el_duration, el_parallax and android:orientation. This stub therefore always expands
        // vertically and without parallax.
        boolean expanded = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "el_expanded", false);
        expansion = expanded ? 1f : 0f;
        state = expanded ? EXPANDED : COLLAPSED;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        animateTo(1f);
    }

    public void collapse() {
        animateTo(0f);
    }

    public float getExpansion() {
        return expansion;
    }

    public int getState() {
        return state;
    }

    public void setOnExpansionUpdateListener(@Nullable OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        final int finalState = target == 1f ? EXPANDED : COLLAPSED;
        final int movingState = target == 1f ? EXPANDING : COLLAPSING;
        setState(movingState, expansion);
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setState(movingState, (float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setState(finalState, target);
                }
            }
        });
        animator.start();
    }

    private void setState(int newState, float newExpansion) {
        state = newState;
        expansion = newExpansion;
        setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
