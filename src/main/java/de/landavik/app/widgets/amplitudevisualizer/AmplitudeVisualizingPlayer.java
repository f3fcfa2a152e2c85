/*
 * Draws a rounded, gradient-filled card holding 15 white bars whose heights come from an RMS
 * amplitude array, with an optional translucent overlay that sweeps left to right during playback.
 * setAmplitudesRms stores the array and clears the bars, and onDraw rebuilds them lazily using the
 * bar thickness computed in onSizeChanged. startPlaybackAnimation drives a ValueAnimator whose
 * updates store the overlay's right edge in animationProgress and invalidate the view. The minimum
 * bar height, maximum bar height and corner radius come from XML attributes; the one-argument
 * constructor leaves all three at zero.
 */
package de.landavik.app.widgets.amplitudevisualizer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import de.landavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class AmplitudeVisualizingPlayer extends View implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * Also fixes the layout: the width is split into 31 equal slots, which hold 15 bars, 14 gaps
     * and a one-slot margin at each end.
     */
    private static final int AMPLITUDE_BAR_COUNT = 15;

    private final List<AmplitudeBar> amplitudeBars = new ArrayList<>();

    private int largeLineSize;
    private int smallLineSize;
    private int rectCornerRadius;
    /**
     * Must hold at least AMPLITUDE_BAR_COUNT values, because initAmplitudeBars reads indices 0 to
     * 14. Each value is treated as a percentage of largeLineSize.
     */
    private float[] amplitudesRms;

    /**
     * Field initializers run after the View superclass constructor, so getResources() is already
     * usable here.
     */
    private int[] gradientColors = new int[]{getResources().getColor(R.color.button_yellow),
            getResources().getColor(R.color.button_pink),
            getResources().getColor(R.color.button_blue),
    };
    private LinearGradient mLinearGradient;

    private Paint rectPaint;
    private Paint whiteLinePaint;
    private Paint playAnimationPaint;

    private ValueAnimator playAnimator;
    private float animationProgress;

    private float amplitudeBarThickness;

    public AmplitudeVisualizingPlayer(Context context)
    {
        super(context);
        init();
    }

    public AmplitudeVisualizingPlayer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadAttribute(context, attrs);
        init();
    }

    public AmplitudeVisualizingPlayer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        loadAttribute(context, attrs);
        init();
    }

    public AmplitudeVisualizingPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttribute(context, attrs);
        init();
    }

    private void init()
    {
        // Drawing into a software layer makes the CLEAR and SRC_ATOP modes in onDraw act on this
        // view's own pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(getResources().getColor(R.color.black));
        rectPaint.setAntiAlias(true);

        whiteLinePaint = new Paint();
        whiteLinePaint.setColor(getResources().getColor(R.color.white));
        whiteLinePaint.setAntiAlias(true);

        playAnimationPaint = new Paint();
        playAnimationPaint.setColor(Color.argb(150, 255, 255, 255));
        playAnimationPaint.setAntiAlias(true);
        // SRC_ATOP paints only where pixels already exist, so the overlay covers the card and bars
        // but leaves the transparent rounded corners alone.
        playAnimationPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    private void loadAttribute(Context context, AttributeSet attrs)
    {
        // Any attribute that is missing falls back to 0 pixels.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AmplitudeVisualizingPlayer, 0, 0);
        try
        {
            // indices within R.styleable.AmplitudeVisualizingPlayer
            smallLineSize = mTypedArray.getDimensionPixelSize(2, 0);
            largeLineSize = mTypedArray.getDimensionPixelSize(0, 0);
            rectCornerRadius = mTypedArray.getDimensionPixelSize(1, 0);
        } finally
        {
            mTypedArray.recycle();
        }
    }

    public void startPlaybackAnimation(long duration)
    {
        // Sweeps from 0 to the current width, so a call before layout (width 0) shows no overlay.
        // Each call cancels the previous animator and creates a new one.
        if (playAnimator != null)
        {
            playAnimator.cancel();
        }
        playAnimator = ValueAnimator.ofFloat(0, getWidth()).setDuration(duration);
        playAnimator.setInterpolator(new LinearInterpolator());
        playAnimator.addUpdateListener(this);
        playAnimator.start();
    }

    public void stopPlaybackAnimation()
    {
        if (playAnimator != null && playAnimator.isStarted())
        {
            playAnimator.cancel();
        }

        // When an animator ends on its own, animationProgress stays at the full width and the
        // overlay keeps covering the card; only this reset makes it disappear.
        animationProgress = 0;
        invalidate();
    }

    public void setAmplitudesRms(float[] amplitudes)
    {
        this.amplitudesRms = amplitudes;
        // Emptying the list makes the next onDraw rebuild the bars from the new array.
        amplitudeBars.clear();
        invalidate();
    }

    /**
     * Example: a width of 310 gives a thickness of 10. Bar i is centered at 15 + 20i with radius
     * 5, so bar 0 spans 10–20 and bar 14 spans 290–300, leaving a 10 px margin on each side.
     */
    private void initAmplitudeBars()
    {
        float x = 0;
        for (int i = 0; i < AMPLITUDE_BAR_COUNT; i++)
        {
            // Example: largeLineSize 100 and RMS 40 give a height of 40. Any result below
            // smallLineSize is raised to smallLineSize.
            float height = largeLineSize / 100f * amplitudesRms[i];
            if (height < smallLineSize)
            {
                height = smallLineSize;
            }

            AmplitudeBar amplitudeBar = new AmplitudeBar(amplitudeBarThickness * 1.5f + x,
                    getMeasuredHeight() / 2f,
                    height,
                    largeLineSize,
                    amplitudeBarThickness / 2f);
            x += amplitudeBarThickness * 2f;
            amplitudeBars.add(amplitudeBar);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        animationProgress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The gradient runs diagonally from the bottom-left corner to the top-right corner.
        mLinearGradient = new LinearGradient(0, h, w, 0, gradientColors, null, Shader.TileMode.CLAMP);

        rectPaint.setShader(mLinearGradient);

        // Bars that already exist keep their old geometry here; they are rebuilt only after a new
        // setAmplitudesRms call.
        amplitudeBarThickness = getWidth() / ((AMPLITUDE_BAR_COUNT * 2f) + 1f);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Wipes the software layer to transparent so the previous frame's overlay does not remain.
        canvas.drawColor(getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);

        // The bars are built here, not when the array is set, because the measured height and the
        // bar thickness are only known after layout.
        if (amplitudesRms != null && amplitudeBars.isEmpty())
        {
            initAmplitudeBars();
        }

        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), rectCornerRadius, rectCornerRadius, rectPaint);

        // No bars are drawn until setAmplitudesRms has been called.
        for (int i = 0; i < amplitudeBars.size(); i++)
        {
            AmplitudeBar amplitudeBar = amplitudeBars.get(i);
            canvas.drawRoundRect(amplitudeBar.getRect(), amplitudeBar.getRadius(), amplitudeBar.getRadius(), whiteLinePaint);
        }

        if (animationProgress > 0)
        {
            // The overlay covers from the left edge up to the animator's current value.
            canvas.drawRect(0, 0, animationProgress, getHeight(), playAnimationPaint);
        }
    }
}
