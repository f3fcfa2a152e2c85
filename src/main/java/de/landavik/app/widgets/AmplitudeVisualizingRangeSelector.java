/*
 * Draws a row of amplitude bars under a gradient-bordered selection window and lets the user drag
 * either edge of the window to choose a range within 0..max. setAmplitudeLinesRMS and onLayout
 * empty the bar list, and onDraw rebuilds it from the latest levels and geometry before painting
 * the bars, slider lines, playback fill and border. onTouchEvent turns a touch x into a value,
 * moves the grabbed thumb, then keeps the window width between minRange and maxRange and reports
 * each change to the listener. startPlaybackAnimation sweeps a fill across the window at a speed
 * tied to the window's width.
 */
package de.landavik.app.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import de.landavik.app.R;
import de.landavik.app.widgets.amplitudevisualizer.AmplitudeBar;

import java.util.ArrayList;
import java.util.List;

public class AmplitudeVisualizingRangeSelector extends View implements ValueAnimator.AnimatorUpdateListener {
    private ValueAnimator valueAnimator;
    private static int FIXED_RANGE = 500;  // Default range of the highlighted region
    /**
     * Works out to 500 * 620 / 50 = 6200.
     */
    private static int OVERLONG_TRACK = FIXED_RANGE * 620 / 50;  // Tracks at least this long get a fixed 3000-6000 range
    private int[] gradientColors = {
            getResources().getColor(R.color.button_yellow),
            getResources().getColor(R.color.button_pink),
            getResources().getColor(R.color.button_blue)
    };

    private SeekBarChangeListener seekBarChangeListener;
    private int leftRightOffset;
    private int paddingLeft, paddingRight;
    private int smallLineSizePx;
    private int mediumLineSizePx;
    private int largeLineSizePx;
    private int rectCornerRadius;
    private int rectBorderSize;
    private int sliderWidth, sliderRectOffset;
    private LinearGradient mLinearGradient;
    private int actualWidth;
    private int thumbOffset;
    private float amplitudeBarThickness;
    private float firstAmplitudeBarX;

    private float[] rmsAmplitudes;

    private Paint backRectFillPaint;
    private Paint backRectPlaybackFillPaint;
    private Paint sliderFillPaint;
    private Paint amplitudeFillPaint;
    private final List<AmplitudeBar> amplitudeBars = new ArrayList<>();
    /**
     * 0 when no thumb is held, 1 for the left thumb and 2 for the right; set on touch down and
     * cleared on touch up.
     */
    private int selectedThumb;
    private int minThumbValue = 0;
    private int maxThumbValue = FIXED_RANGE;
    /**
     * Allowed width of the selection; set by setMaxDuration and enforced after each drag in
     * onTouchEvent.
     */
    private int minRange = FIXED_RANGE;
    private int maxRange;
    /**
     * Value that maps to the full track width; every position is scaled by value / max.
     */
    private int max = FIXED_RANGE;
    private float animationProgress;

    public AmplitudeVisualizingRangeSelector(Context context) {
        super(context);
        init();
    }

    public AmplitudeVisualizingRangeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttribute(context, attrs);
        init();
    }

    public AmplitudeVisualizingRangeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttribute(context, attrs);
        init();
    }

    public AmplitudeVisualizingRangeSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttribute(context, attrs);
        init();
    }

    private void loadAttribute(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AmplitudeVisualizingRangeSelector, 0, 0);
        try {
            smallLineSizePx = array.getDimensionPixelSize(7, 0);
            mediumLineSizePx = array.getDimensionPixelSize(2, 0);
            largeLineSizePx = array.getDimensionPixelSize(0, 0);
            rectCornerRadius = array.getDimensionPixelSize(4, 0);
            rectBorderSize = array.getDimensionPixelSize(3, 0);
            leftRightOffset = array.getDimensionPixelSize(1, 0);
            sliderWidth = array.getDimensionPixelSize(6, 0);
            sliderRectOffset = array.getDimensionPixelSize(5, 0);
        } finally {
            array.recycle();
        }
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        backRectFillPaint = new Paint();
        backRectFillPaint.setStyle(Paint.Style.STROKE);
        backRectFillPaint.setColor(Color.BLUE);
        backRectFillPaint.setAntiAlias(true);
        backRectFillPaint.setStrokeWidth(rectBorderSize);

        backRectPlaybackFillPaint = new Paint();
        backRectPlaybackFillPaint.setStyle(Paint.Style.FILL);
        backRectPlaybackFillPaint.setColor(Color.WHITE);
        backRectPlaybackFillPaint.setAntiAlias(true);
        // SRC_OUT keeps the white fill only where nothing has been drawn yet and clears what it
        // overlaps, so the amplitude bars under the progress show as cut out of the fill.
        backRectPlaybackFillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        sliderFillPaint = new Paint();
        sliderFillPaint.setStyle(Paint.Style.STROKE);
        sliderFillPaint.setColor(Color.WHITE);
        sliderFillPaint.setAntiAlias(true);
        sliderFillPaint.setStrokeCap(Paint.Cap.ROUND);
        sliderFillPaint.setStrokeJoin(Paint.Join.ROUND);
        sliderFillPaint.setStrokeWidth(sliderWidth);

        amplitudeFillPaint = new Paint();
        amplitudeFillPaint.setColor(Color.WHITE);
        amplitudeFillPaint.setAntiAlias(true);
    }

    public void setAmplitudeLinesRMS(float[] rmsAmplitudes) {
        this.rmsAmplitudes = rmsAmplitudes;
        amplitudeBars.clear();
        invalidate();
    }

    /**
     * Sets how wide the selection may be. A duration of 300 gives a window fixed at 300; 2000
     * gives 500 to 2000; 6200 or more gives 3000 to 6000. The selection is reset to start at 0 and
     * span the whole duration, or the widest window for a longer one.
     */
    public void setMaxDuration(int duration) {
        if (duration >= OVERLONG_TRACK) {  // If overlong track
            minRange = 3000;
            maxRange = 6000;
        } else {
            minRange = duration <= FIXED_RANGE ? duration : FIXED_RANGE;
            maxRange = duration;
        }
        max = duration;
        setSliderPosition(0, Math.min(duration, maxRange));
    }

    public void setSliderPosition(int leftPosition, int rightPosition) {
        minThumbValue = leftPosition;
        maxThumbValue = rightPosition;
        invalidate();
    }

    public void resetProperties() {
        setMaxDuration(FIXED_RANGE);
    }

    public void startPlaybackAnimation() {
        // Window width in value units; the animator runs 10 ms per unit, so a window 500 wide
        // sweeps 0..100 over 5 seconds.
        int duration = (int) ((maxThumbValue - minThumbValue) / 1.0);

        // A running sweep is cancelled first, so only one animator drives animationProgress; a
        // zero-width window starts none.
        if (valueAnimator != null) valueAnimator.cancel();
        if (duration > 0) {
            valueAnimator = ValueAnimator.ofFloat(0, 100).setDuration(duration * 10);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(this);
            valueAnimator.start();
        }
    }

    public void stopPlaybackAnimation() {
        if (valueAnimator != null && valueAnimator.isStarted()) valueAnimator.cancel();
        // A progress of 0 hides the playback fill in drawSliderSelectableRect.
        animationProgress = 0;
        invalidate();
    }

    public void addOnValueChangeListener(SeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    private boolean isInsideRect(MotionEvent e, int iX, int apX, int y, int apY) {
        return e.getX() > iX && e.getX() < apX && e.getY() > y && e.getY() < apY;
    }

    private void drawSliderSelectableRect(Canvas canvas) {
        // Values map linearly onto actualWidth: with max 2000, actualWidth 1000 and minThumbValue
        // 500, the left line sits at paddingLeft + sliderWidth/2 + 250.
        float left = paddingLeft + sliderWidth / 2f + minThumbValue / (float) max * actualWidth;
        float right = paddingLeft - sliderWidth / 2f + maxThumbValue / (float) max * actualWidth;
        // The selection rectangle sits inside the two slider lines
        float rectLeft = left + sliderWidth / 2f + sliderRectOffset + (float) rectBorderSize / 2;
        // The rectangle is inset from each slider line by half the line width, sliderRectOffset
        // and half the border stroke, so the stroke stays clear of the lines.
        float rectRight = right - (sliderWidth / 2f + sliderRectOffset + (float) rectBorderSize / 2);
        // When max is 500 or less, setMaxDuration makes minRange equal maxRange, so the width
        // cannot change and no slider lines are drawn.
        if (max > FIXED_RANGE) {
            canvas.drawLine(left, rectBorderSize * 2, left, (getHeight() - rectBorderSize * 2), sliderFillPaint);
            canvas.drawLine(right, rectBorderSize * 2, right, (getHeight() - rectBorderSize * 2), sliderFillPaint);
        }
        if (animationProgress > 0) {  // Playback progress
            // The fill's right edge is rectLeft plus animationProgress percent of the window
            // width, inset by half the border; at progress 50 it reaches the middle.
            canvas.drawRoundRect(rectLeft + (float) rectBorderSize / 2, rectBorderSize, (float) (rectRight - rectLeft) / 100 * animationProgress + rectLeft - (float) rectBorderSize / 2, (getHeight() - rectBorderSize), rectCornerRadius - (float) rectBorderSize / 2, rectCornerRadius - (float) rectBorderSize / 2, backRectPlaybackFillPaint);
        }
        canvas.drawRoundRect(rectLeft, (float) rectBorderSize / 2, rectRight, (getHeight() - (float) rectBorderSize / 2), rectCornerRadius, rectCornerRadius, backRectFillPaint);
    }

    private void initBars() {
        float x = 0;
        // Reads the first 31 levels, so rmsAmplitudes must hold at least 31 entries.
        for (int i = 0; i < 31; i++) {
            // Levels count as percentages of largeLineSizePx: 40 with a 100px large line gives
            // 40px, and anything below smallLineSizePx is raised to it.
            float height =  largeLineSizePx / 100.0f * rmsAmplitudes[i];
            if (height < smallLineSizePx) {
                height = smallLineSizePx;
            }
            AmplitudeBar main = new AmplitudeBar(firstAmplitudeBarX + x,
                    getMeasuredHeight() / 2.0f,
                    height,
                    largeLineSizePx,
                    amplitudeBarThickness / 2);
            // Bars are placed two thicknesses apart, all centred on half the measured height.
            x += 2 * amplitudeBarThickness;
            amplitudeBars.add(main);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        animationProgress = (float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient runs diagonally from the bottom-left to the top-right corner through the
        // three gradientColors, so it is rebuilt whenever the size changes.
        mLinearGradient = new LinearGradient(
                0,
                h,
                w,
                0,
                gradientColors,
                null,
                Shader.TileMode.CLAMP);

        backRectFillPaint.setShader(mLinearGradient);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Emptying the list makes the next onDraw rebuild the bars with the new spacing.
        amplitudeBars.clear();
        paddingLeft = leftRightOffset + getPaddingLeft();
        paddingRight = leftRightOffset + getPaddingRight();
        actualWidth = getWidth() - paddingLeft - paddingRight;
        int calculatedOffset = paddingLeft + sliderWidth + sliderRectOffset + rectBorderSize / 2;
        int calculatedRightOffset = paddingRight + sliderWidth + sliderRectOffset + rectBorderSize / 2;
        // The inner width between both thumb areas is split into 63 equal units, and the 31 bars
        // start 1.5 units in and follow every second unit.
        amplitudeBarThickness = (getWidth() - calculatedOffset - calculatedRightOffset) / 63f;
        firstAmplitudeBarX = calculatedOffset + amplitudeBarThickness + amplitudeBarThickness / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole layer each frame, so nothing from the previous frame stays under the
        // SRC_OUT fill.
        canvas.drawColor(getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
        // Bars are built lazily here because they need the measured height and the spacing
        // computed in onLayout.
        if (rmsAmplitudes != null && amplitudeBars.isEmpty()) {
            initBars();
        }
        for (int i = 0; i < amplitudeBars.size(); i++) {
            AmplitudeBar rect = amplitudeBars.get(i);
            canvas.drawRoundRect(rect.getRect(), rect.getRadius(), rect.getRadius(), amplitudeFillPaint);
        }
        drawSliderSelectableRect(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value;

        // The touch x is clamped to 0..max: with paddingLeft 20, actualWidth 1000 and max 2000, an
        // x of 520 gives 1000.
        if (event.getX() < paddingLeft) {
            value = 0;
        } else if (paddingLeft <= event.getX() && event.getX() <= getWidth() - paddingRight) {
            value = (int) (((event.getX() - paddingLeft) / actualWidth) * max);
        } else {
            value = max;
        }

        // Each thumb's touch area spans sliderWidth inward from its edge of the window.
        int thumbLeftX = (int) (paddingLeft + (minThumbValue / (float) max) * actualWidth);
        int thumbRightX = (int) (paddingLeft + (maxThumbValue / (float) max) * actualWidth);

        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left thumb is tested first, so where the two areas overlap the left one
                // wins.
                if (isInsideRect(event, thumbLeftX, thumbLeftX + sliderWidth, 0, getHeight())) {
                    selectedThumb = 1;
                    // thumbOffset keeps the distance between touch and thumb value, so the thumb
                    // does not jump to the finger when the drag starts.
                    thumbOffset = value - minThumbValue;
                    handled = true;
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (seekBarChangeListener != null) seekBarChangeListener.onStartedSeeking();
                } else if (isInsideRect(event, thumbRightX - sliderWidth, thumbRightX, 0, getHeight())) {
                    selectedThumb = 2;
                    thumbOffset = maxThumbValue - value;
                    handled = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (seekBarChangeListener != null) seekBarChangeListener.onStartedSeeking();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == 1) {
                    // The left thumb stays within 0..max - minRange and the right thumb within
                    // minRange..max.
                    minThumbValue = Math.max(Math.min(value - thumbOffset, max - minRange), 0);
                    handled = true;
                } else if (selectedThumb == 2) {
                    maxThumbValue = Math.min(Math.max(value + thumbOffset, minRange), max);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting clears the grab before the width checks below, so they are skipped and
                // the event returns false without calling onValueChanged.
                selectedThumb = 0;
                if (seekBarChangeListener != null) seekBarChangeListener.onStoppedSeeking();
                break;
        }
        // Dragging one thumb pushes the other to keep the width between minRange and maxRange:
        // with minRange 500, maxRange 2000, the left at 500 and the right dragged to 2600, the
        // left moves to 600.
        if (selectedThumb == 2) {
            if (!(maxThumbValue > (minThumbValue + minRange))) {
                minThumbValue = maxThumbValue - minRange;
            }
            if (!(maxThumbValue < (minThumbValue + maxRange))) {
                minThumbValue = maxThumbValue - maxRange;
            }
        } else if (selectedThumb == 1) {
            if (minThumbValue > (maxThumbValue - minRange)) {
                maxThumbValue = minThumbValue + minRange;
            }
            if (minThumbValue < (maxThumbValue - maxRange)) {
                maxThumbValue = minThumbValue + maxRange;
            }
        }

        // A down outside both thumbs returns false, so this view gets no further events from that
        // gesture.
        if (!handled) {
            return false;
        }

        invalidate();
        // The listener receives both values after every handled down or move, even when neither
        // value changed.
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onValueChanged(minThumbValue, maxThumbValue);
        }
        return true;
    }

    private void drawDrawableAtPosition(Drawable drawable, Canvas canvas, int cursorAreaWidth, Point position) {
        int startX = cursorAreaWidth + position.x;
        drawable.setBounds(startX, 0, startX + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }

    public interface SeekBarChangeListener {
        void onValueChanged(int minThumbValue, int maxThumbValue);

        void onStartedSeeking();

        void onStoppedSeeking();
    }
}
