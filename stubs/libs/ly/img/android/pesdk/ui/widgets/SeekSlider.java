// Stand-in for ly.img.android.pesdk.ui.widgets.SeekSlider (img.ly SDK), written from the app's
// callers: a horizontal slider between an absolute min and max, in a number of steps. Dragging
// moves the value (snapping to snapValue when within one step of it) and tells the listener; the
// track is filled from the neutral start point to the value.
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * nothing
 */
public class SeekSlider extends View {
  public interface OnSeekBarChangeListener {
    void onOnSeekBarValueChange(SeekSlider bar, float value);

    void onOnSeekBarThumbLeaved(SeekSlider bar, float value);
  }

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private float min = 0f;
  private float max = 1f;
  private int steps = 0;
  private float value = 0f;
  private float snapValue = Float.NaN;
  private float neutralStartPoint = 0f;
  private OnSeekBarChangeListener listener;

  public SeekSlider(Context context) {
    this(context, null);
  }

  public SeekSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = context.getResources().getDisplayMetrics().density;
    trackPaint.setColor(Color.GRAY);
    trackPaint.setStrokeWidth(2 * density);
    fillPaint.setColor(Color.WHITE);
    fillPaint.setStrokeWidth(2 * density);
  }

  public void setAbsoluteMinMaxValue(float min, float max) {
    this.min = min;
    this.max = max;
    value = clamp(value);
    invalidate();
  }

  public int getSteps() {
    return steps;
  }

  /** The number of steps between min and max; 0 means continuous. */
  public void setSteps(int steps) {
    this.steps = steps;
  }

  public float getValue() {
    return value;
  }

  public void setValue(float value) {
    this.value = clamp(value);
    invalidate();
  }

  public float getSnapValue() {
    return snapValue;
  }

  public void setSnapValue(float snapValue) {
    this.snapValue = snapValue;
  }

  public float getNeutralStartPoint() {
    return neutralStartPoint;
  }

  public void setNeutralStartPoint(float neutralStartPoint) {
    this.neutralStartPoint = neutralStartPoint;
    invalidate();
  }

  public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        getParent().requestDisallowInterceptTouchEvent(true);
        updateFromTouch(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        updateFromTouch(event.getX());
        if (listener != null) {
          listener.onOnSeekBarThumbLeaved(this, value);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private void updateFromTouch(float x) {
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    if (width <= 0) {
      return;
    }
    float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
    float newValue = min + fraction * (max - min);
    float stepSize = steps > 0 ? (max - min) / steps : 0f;
    if (stepSize > 0f) {
      newValue = min + Math.round((newValue - min) / stepSize) * stepSize;
    }
    if (!Float.isNaN(snapValue) && Math.abs(newValue - snapValue) <= Math.max(stepSize, (max - min) / 100f)) {
      newValue = snapValue;
    }
    newValue = clamp(newValue);
    if (newValue != value) {
      value = newValue;
      invalidate();
      if (listener != null) {
        listener.onOnSeekBarValueChange(this, value);
      }
    }
  }

  private float clamp(float v) {
    return Math.max(Math.min(min, max), Math.min(Math.max(min, max), v));
  }

  private float xOf(float v) {
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    float range = max - min;
    return getPaddingLeft() + (range == 0f ? 0f : (v - min) / range) * width;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float y = getHeight() / 2f;
    canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, trackPaint);
    canvas.drawLine(xOf(neutralStartPoint), y, xOf(value), y, fillPaint);
    canvas.drawCircle(xOf(value), y, 8 * density, fillPaint);
  }
}
