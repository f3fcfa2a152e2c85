/*
 * Three rounded gradient bars that either float in an idle animation or jump in response to dBFS
 * levels. onSizeChanged derives the bar radius, the idle float distance and each bar's max height
 * from the view size. onLayout builds the bars once and starts the idle animator whenever none is
 * set. onDraw advances the current BarAnimator each frame and invalidates itself while animating.
 * onDbsfLevelChanged switches from idle to a DbsfAnimator on the first level of -55 or above and
 * forwards every such level. stopAnimating clears the animator, so later levels are ignored until
 * the next layout pass restarts the idle animation.
 */
package de.landavik.app.widgets.amplitudevisualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import de.landavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class AmplitudeVisualizingView extends View
{
    public static final int BARS_COUNT = 3;
    private final List<AmplitudeBar> amplitudeBars = new ArrayList<>();

    private int[] gradientColors = new int[]{getResources().getColor(R.color.button_yellow),
            getResources().getColor(R.color.button_pink),
            getResources().getColor(R.color.button_blue),
    };
    private LinearGradient mLinearGradient;

    /**
     * While true, onDraw advances the animator and schedules another frame.
     */
    private boolean animating;

    private BarAnimator animator;

    private Paint mBarPaint;
    private float mBarRadius;
    private float mBarIdleFloating;

    /**
     * The middle bar may grow to the full view height and the outer bars to half of it.
     */
    private float[] mBarMaxHeights;

    public AmplitudeVisualizingView(Context context)
    {
        super(context);
        init();
    }

    public AmplitudeVisualizingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public AmplitudeVisualizingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AmplitudeVisualizingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        mBarPaint = new Paint();
        mBarPaint.setAntiAlias(true);
        mBarPaint.setColor(getResources().getColor(R.color.black));
    }

    private void initBars()
    {
        // Example: a width of 100 gives radius 10 and centers at 10, 50 and 90. The bars span
        // 0–20, 40–60 and 80–100, touching both edges.
        float x = mBarRadius;

        for (int i = 0; i < BARS_COUNT; i++)
        {
            // The height starts equal to the width, so each bar first draws as a circle.
            AmplitudeBar bar = new AmplitudeBar(
                    x,
                    getMeasuredHeight() / 2f,
                    mBarRadius * 2,
                    mBarMaxHeights[i],
                    mBarRadius
            );

            x += mBarRadius * 4;

            amplitudeBars.add(bar);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Bars are built only once, so later size changes do not move them.
        if (amplitudeBars.isEmpty())
        {
            initBars();
        }
        if (animator == null)
        {
            playIdleAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Example: h=200 gives max heights 100, 200 and 100.
        mBarMaxHeights = new float[]{h / 2f, h, h / 2f};
        mBarIdleFloating = w * 0.05f;
        mBarRadius = w * 0.1f;

        mLinearGradient = new LinearGradient(0, h, w, 0, gradientColors, null, Shader.TileMode.CLAMP);

        mBarPaint.setShader(mLinearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (amplitudeBars.isEmpty())
        {
            return;
        }

        if (animating)
        {
            // The animator runs before drawing so the rects reflect this frame.
            this.animator.animate();
        }

        for (int i = 0; i < amplitudeBars.size(); i++)
        {
            AmplitudeBar bar = amplitudeBars.get(i);
            canvas.drawRoundRect(bar.getRect(), mBarRadius, mBarRadius, mBarPaint);
        }

        if (animating)
        {
            // Requesting another draw keeps the animation looping frame after frame.
            invalidate();
        }
    }

    private void resetBars()
    {
        for (AmplitudeBar bar : amplitudeBars)
        {
            bar.setX(bar.getStartX());
            bar.setY(bar.getStartY());
            bar.setHeight(mBarRadius * 2);
            bar.update();
        }
    }

    private void startDbsfInterpolation()
    {
        resetBars();
        animator = new DbsfAnimator(amplitudeBars);
        animator.start();
    }

    public void playIdleAnimation()
    {
        resetBars();
        this.animator = new IdleAnimator(amplitudeBars, mBarIdleFloating);
        animator.start();
        this.animating = true;
    }

    public void stopAnimating()
    {
        if (this.animator != null)
        {
            this.animator.stop();
            this.animator = null;
        }
        this.animating = false;
        resetBars();
    }

    public void onDbsfLevelChanged(float dbsf)
    {

        // Levels below -55 are dropped, as is every level that arrives before layout or after
        // stopAnimating.
        if (this.animator == null || dbsf < -55)
        {
            return;
        }
        // Bars return to their start positions before the switch, so idle offsets do not carry
        // into the level animation.
        if (!(this.animator instanceof DbsfAnimator))
        {
            startDbsfInterpolation();
        }

        if (this.animator instanceof DbsfAnimator)
        {
            ((DbsfAnimator) this.animator).onDbsfChanged(dbsf);
        }
    }
}
