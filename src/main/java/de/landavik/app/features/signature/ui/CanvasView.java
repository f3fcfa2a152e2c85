/*
 * Captures finger drawing as an ordered history of Path and Paint pairs and replays it on every
 * redraw, with undo and redo moving a pointer through that history. onTouchEvent passes each event
 * to a down, move or up handler. Depending on mode and drawer, the handler starts a new history
 * entry or reshapes the current one using the shared start and control coordinates. Each entry's
 * paint is built from the style settings in force when its stroke starts, so the setters only
 * affect later strokes. onDraw paints the base color, an optional background bitmap, the visible
 * entries and then the wrapped text.
 */
package de.landavik.app.features.signature.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View {
    private Context context = null;
    private Canvas canvas = null;
    private Bitmap bitmap = null;
    /**
     * These are parallel lists: the path at an index is drawn with the paint at the same index, so
     * both must always change together.
     */
    private List<Path> pathLists = new ArrayList<Path>();
    private List<Paint> paintLists = new ArrayList<Paint>();

    private final Paint emptyPaint = new Paint();
    private int baseColor = Color.TRANSPARENT;
    /**
     * Entries below this index are visible; entries at or above it are undone strokes that redo
     * can restore until a new stroke discards them.
     */
    private int historyPointer = 0;
    private Mode mode = Mode.DRAW;
    private Drawer drawer = Drawer.PEN;
    /**
     * isDown marks a gesture that owns the current path and may reshape it; hasMoved tells a PEN
     * tap from a stroke.
     */
    private boolean isDown = false;
    private boolean hasMoved = false;
    private Paint.Style paintStyle = Paint.Style.STROKE;
    private int paintStrokeColor = Color.BLUE;
    private int paintFillColor = Color.BLUE;
    private float paintStrokeWidth = 5;
    private int opacity = 255;
    private float blur = 1;
    private Paint.Cap lineCap = Paint.Cap.ROUND;

    private String text = "";
    private Typeface fontFamily = Typeface.DEFAULT;
    private float fontSize = 32;
    private Paint.Align textAlign = Paint.Align.RIGHT;
    private Paint textPaint = new Paint();
    private float textX = 0;
    private float textY = 0;
    /**
     * Anchor of the current shape, curve or text; (0, 0) also means that no curve has been started
     * for the Bezier drawers.
     */
    private float startX = 0;
    private float startY = 0;
    /**
     * Bend point for the Bezier drawers, taken from the second touch.
     */
    private float controlX = 0;
    private float controlY = 0;

    public CanvasView(Context context) {
        super(context);
        setup(context);
    }
    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }
    public CanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }


    /* init */
    private void setup(Context context) {
        this.context = context;
        // Seeds an empty base entry so historyPointer starts at 1; undo never goes below it, so
        // getCurrentPath always has an entry until clear removes it.
        pathLists.add(new Path());
        paintLists.add(createPaint());
        historyPointer++;
        // The text paint starts fully transparent, so text drawn before TEXT mode has built a
        // paint stays invisible.
        textPaint.setARGB(0, 255, 255, 255);
    }

    /* get / set */

    public List<Path> getPathLists() {
        // Returns the live list, so changes the caller makes show up on the next draw.
        return pathLists;
    }
    public List<Paint> getPaintLists() {
        return paintLists;
    }
    public int getHistoryPointer() { return historyPointer; }

    public void setPathLists(List<Path> pathLists) {
        // Copies the given list; the caller must keep both lists the same length, since onDraw
        // reads them in pairs up to historyPointer.
        this.pathLists = new ArrayList<>(pathLists);
    }

    public void setPaintLists(List<Paint> paintLists) {
        this.paintLists = new ArrayList<>(paintLists);
    }

    /**
     * True only after clear or setHistoryPointer(0); a fresh view starts at 1 because of the base
     * entry, and undo stops at 1.
     */
    public boolean isCleared() {
        return historyPointer == 0;
    }

    public void setHistoryPointer(int historyPointer) {
        // Must not exceed the size of either list, because onDraw indexes both lists up to this
        // value.
        this.historyPointer = historyPointer;
    }

    /* private methods */
    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(paintStyle);
        paint.setStrokeWidth(paintStrokeWidth);
        paint.setStrokeCap(lineCap);
        paint.setStrokeJoin(Paint.Join.MITER);

        // In TEXT mode the paint also gets the typeface, size and alignment, and its stroke width
        // is set to 0.
        if (mode == Mode.TEXT) {
            paint.setTypeface(fontFamily);
            paint.setTextSize(fontSize);
            paint.setTextAlign(textAlign);
            paint.setStrokeWidth(0);
        }

        // The eraser paint removes pixels through the CLEAR transfer mode instead of painting a
        // color.
        if (mode == Mode.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setARGB(0, 0, 0, 0);
        } else {
            paint.setColor(paintStrokeColor);
            paint.setShadowLayer(blur, 0F, 0F, paintStrokeColor);
            // setAlpha runs after setColor, so opacity replaces the stroke color's own alpha.
            paint.setAlpha(opacity);
        }
        // Runs for every new paint and puts the whole view on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        return paint;
    }

    private Path createPath(MotionEvent motionEvent) {
        Path path = new Path();
        startX = motionEvent.getX();
        startY = motionEvent.getY();
        path.moveTo(startX, startY);
        return path;
    }

    private void updateHistory(Path path) {
        // At the end of the history the stroke is appended; after undos it overwrites the first
        // undone slot and drops everything after it. For example, with 5 entries and pointer 3,
        // slot 3 is replaced, the pointer becomes 4, and the loop runs once, removing index 4 and
        // leaving 4 entries.
        if (historyPointer == pathLists.size()) {
            pathLists.add(path);
            paintLists.add(createPaint());
            historyPointer++;
        } else {
            pathLists.set(historyPointer, path);
            paintLists.set(historyPointer, createPaint());
            historyPointer++;
            for (int i = historyPointer, size = paintLists.size(); i < size; i++) {
                // Always removes at historyPointer, because each removal shifts the next undone
                // entry into that index.
                pathLists.remove(historyPointer);
                paintLists.remove(historyPointer);
            }
        }
    }

    private Path getCurrentPath() {
        // Needs historyPointer of at least 1; it is 0 only after clear or setHistoryPointer(0).
        return  pathLists.get(historyPointer-1);
    }

    private Paint getCurrentPaint() {
        return  paintLists.get(historyPointer-1);
    }

    private void drawText(Canvas canvas) {
        if (text.length() > 0) {
            if (mode == Mode.TEXT) {
                // In TEXT mode the paint is rebuilt and the anchor follows the last touch on every
                // draw; in other modes the last anchor and paint are kept.
                textPaint = createPaint();
                textX = startX;
                textY = startY;
            }

            float floatStartX = textX;
            float floatStartY = textY;
            // Average character width is measured with textPaint, so font size affects
            // wrapping. For example, measureText 100 over 10 chars on a
            // 300-wide canvas starting at x 50 gives 25 chars per line.
            float charWidth = textPaint.measureText(text) / text.length();
            float areaWith = canvas.getWidth() - floatStartX;
            // Guards against a zero width and against a start beyond the right edge, so each line
            // holds at least one character.
            int numOfChars = (charWidth <= 0 )? 1 : (int)Math.floor(areaWith / charWidth);
            numOfChars = (numOfChars < 1)? 1 : numOfChars;
            int length = text.length();
            // Each line moves down by fontSize before it is drawn, so the first baseline sits one
            // fontSize below the anchor; with 25 chars per line, a 60-char text draws lines of 25,
            // 25 and 10.
            for (int i = 0, j = 0; i < length; i = j) {
                j = i + numOfChars;
                String line = j < length ? text.substring(i, j) : text.substring(i, length);
                floatStartY += fontSize;
                canvas.drawText(line, floatStartX, floatStartY, textPaint);
            }
        }
    }
    /* touch event */
    private void onActionDown(MotionEvent motionEvent) {
        switch (mode) {
            case DRAW:
            case ERASER:
                // Bezier drawers take two touches. The first, made when no start point is set,
                // opens a new entry at the finger without setting isDown. The second supplies the
                // control point and starts the curve in that same entry. A first touch at exactly
                // (0, 0) leaves the start unset, so the next touch counts as a first touch again.
                if (drawer == Drawer.QUADRATIC_BEZIER || drawer == Drawer.QUBIC_BEZIER) {
                    if (startX == 0 && startY == 0) {
                        updateHistory(createPath(motionEvent));
                    } else {
                        controlX = motionEvent.getX();
                        controlY = motionEvent.getY();
                        isDown = true;
                    }
                } else {
                    updateHistory(createPath(motionEvent));
                    isDown = true;
                }
                break;
            // TEXT mode only moves the text anchor and makes no history entry.
            case TEXT:
                startX = motionEvent.getX();
                startY = motionEvent.getY();
                break;
        }
    }

    private void onActionMove(MotionEvent motionEvent) {
        float moveX = motionEvent.getX();
        float moveY = motionEvent.getY();

        switch (mode) {
            case DRAW:
            case ERASER:
                if (drawer == Drawer.QUADRATIC_BEZIER || drawer == Drawer.QUBIC_BEZIER) {
                    // Both Bezier drawers redraw one quadratic curve that runs from the start
                    // point to the finger, bent toward the control point.
                    if (isDown) {
                        Path path = getCurrentPath();
                        path.reset();
                        path.moveTo(startX, startY);
                        path.quadTo(controlX, controlY, moveX, moveY);
                    }
                } else {
                    if (isDown) {
                        Path path = getCurrentPath();
                        switch (drawer) {
                            case PEN:
                                // PEN extends the path segment by segment; the other shapes reset
                                // and rebuild from the start point on each move, so only the
                                // latest shape remains.
                                path.lineTo(moveX, moveY);
                                hasMoved = true;
                                break;
                            case LINE:
                                path.reset();
                                path.moveTo(startX, startY);
                                path.lineTo(moveX, moveY);
                                break;
                            case RECTANGLE:
                                path.reset();
                                path.addRect(startX, startY, moveX, moveY, Path.Direction.CCW);
                                break;
                            case CIRCLE:
                                // The radius is the distance from start to finger, e.g. start (10,
                                // 10) and finger (13, 14) give 5.
                                double x2 = Math.abs(startX - moveX);
                                double y2 = Math.abs(startY - moveY);
                                double radius = Math.sqrt(Math.pow(x2, 2) + Math.pow(y2, 2));
                                path.reset();
                                path.addCircle(startX, startY, (float) radius, Path.Direction.CCW);
                                break;
                            case ELLIPSE:
                                RectF oval = new RectF(startX, startY, moveX, moveY);
                                path.reset();
                                path.addOval(oval, Path.Direction.CCW);
                                break;
                        }
                    }
                }
                break;
            case TEXT:
                startX = moveX;
                startY = moveY;
                break;
        }
    }

    private void onActionUp(MotionEvent motionEvent) {
        // Only gestures that set isDown are finished here; the first Bezier touch leaves its start
        // point in place for the second.
        if (isDown) {
            if(drawer == Drawer.PEN && !hasMoved) {
                drawCircleDot();
            }

            // Resetting the start lets the next Bezier touch begin a new curve.
            startX = 0;
            startY = 0;

            isDown = false;
            hasMoved = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(baseColor);

        if(bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, emptyPaint);
        }

        // Only entries below historyPointer are drawn; undone ones stay in the lists for redo.
        for (int i = 0; i < historyPointer; i++) {
            Path path = pathLists.get(i);
            Paint paint = paintLists.get(i);
            canvas.drawPath(path, paint);
        }
        drawText(canvas);

        // Kept as a reference to the last drawn canvas.
        this.canvas = canvas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Other actions, such as cancel or extra pointers, change nothing but still trigger a
        // redraw; returning true keeps the rest of the gesture coming to this view.
        switch(motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(motionEvent);
                break;
        }
        invalidate();
        return true;
    }

    public enum Mode {DRAW, TEXT, ERASER}
    /**
     * QUBIC_BEZIER is handled exactly like QUADRATIC_BEZIER by the touch handlers.
     */
    public enum Drawer {PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUADRATIC_BEZIER, QUBIC_BEZIER}

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public boolean undo() {
        // Stops at 1 so the base entry stays; resetting the start point abandons any half-made
        // Bezier curve.
        if (historyPointer > 1) {
            historyPointer--;
            startX = 0;
            startY = 0;
            invalidate();
            return true;
        }
        return false;
    }

    public boolean redo() {
        // Can advance only while undone entries remain, and a new stroke discards them.
        if (historyPointer < pathLists.size()) {
            historyPointer++;
            invalidate();
            return true;
        }
        return false;
    }

    public void clear() {
        // Removes the base entry too, leaving historyPointer at 0 so isCleared turns true; the
        // next stroke is then appended at index 0.
        pathLists.clear();
        paintLists.clear();
        historyPointer = 0;
        startX = 0;
        startY = 0;
        invalidate();
    }

    public int getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    public void setPaintStyle(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public void setPaintStrokeColor(int paintStrokeColor) {
        this.paintStrokeColor = paintStrokeColor;
    }

    public int getPaintFillColor() {
        return paintFillColor;
    }

    public void setPaintFillColor(int paintFillColor) {
        this.paintFillColor = paintFillColor;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public void setPaintStrokeWidth(float paintStrokeWidth) {
        // Negative widths fall back to 3; like the other style setters, this only affects paints
        // created afterwards and does not trigger a redraw.
        if (paintStrokeWidth >= 0) {
            this.paintStrokeWidth = paintStrokeWidth;
        } else {
            this.paintStrokeWidth = 3F;
        }
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        // Values outside 0 to 255 fall back to fully opaque.
        if (opacity >= 0 && opacity <= 255) {
            this.opacity = opacity;
        } else {
            this.opacity = 255;
        }
    }

    public float getBlur() {
        return blur;
    }

    public void setBlur(float blur) {
        // Negative blur becomes 0.
        if (blur >= 0) {
            this.blur = blur;
        } else {
            this.blur = 0F;
        }
    }

    public Paint.Cap getLineCap() {
        return lineCap;
    }

    public void setLineCap(Paint.Cap lineCap) {
        this.lineCap = lineCap;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        // Negative sizes fall back to 32; the size also sets the line spacing in drawText.
        if (fontSize >= 0) {
            this.fontSize = fontSize;
        } else {
            this.fontSize = 32F;
        }
    }

    public Typeface getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(Typeface fontFamily) {
        this.fontFamily = fontFamily;
    }

    private void drawCircleDot() {
        // A tap without movement draws a filled dot at the start point instead of a line
        getCurrentPaint().setStyle(Paint.Style.FILL);
        // The radius is a third of the stroke width, e.g. 6 gives 2; the style change is made on
        // the entry's own paint, so it stays with that entry for undo and redo.
        getCurrentPath().addCircle(startX, startY, paintStrokeWidth/3, Path.Direction.CCW);
    }

    public void drawBitmap(Bitmap bitmap) {
        // Drawn under all paths at the top-left corner, without scaling.
        this.bitmap = bitmap;
        invalidate();
    }

    public void drawBitmap(byte[] bitmap) {
        // decodeByteArray returns null for data it cannot decode, which removes the background
        // because onDraw skips a null bitmap.
        drawBitmap(BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length));
    }
}
