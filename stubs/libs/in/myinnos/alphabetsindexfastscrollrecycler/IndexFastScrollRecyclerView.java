// Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView (not served).
// Written from the app's callers: a RecyclerView that, when its adapter is a SectionIndexer, draws
// the section letters in a bar at the right edge; touching the bar scrolls to that section and can
// show the touched letter large in the middle. Both setter spellings the app uses are accepted.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bar width, margin, corner radius, transparency and text sizes are fixed in this stub, while the
 * library lets callers set each of them through setters and XML attributes.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF barRect = new RectF();
    private boolean indexBarVisible = true;
    private boolean highlightTextVisible;
    private boolean touchingBar;
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha(153);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        highlightPaint.setColor(Color.BLACK);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextSize(48 * density);
        setWillNotDraw(false);
    }

    public void setIndexBarColor(String color) {
        int alpha = barPaint.getAlpha();
        barPaint.setColor(Color.parseColor(color));
        barPaint.setAlpha(alpha);
        invalidate();
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean shown) {
        highlightTextVisible = shown;
    }

    public void setIndexBarHighLateTextVisibility(boolean shown) {
        setIndexBarHighLightTextVisibility(shown);
    }

    public void setIndexbarHighLightTextColor(String color) {
        highlightPaint.setColor(Color.parseColor(color));
    }

    public void setIndexbarHighLateTextColor(String color) {
        setIndexbarHighLightTextColor(color);
    }

    @Nullable
    private Object[] sections() {
        if (!indexBarVisible || !(getAdapter() instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) getAdapter()).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        // Width and margin are fixed here at 20 dp and 5 dp, whereas the library takes both from
        // setIndexbarWidth and setIndexbarMargin or from XML attributes.
        float width = 20 * density;
        float margin = 5 * density;
        barRect.set(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
        c.drawRoundRect(barRect, 5 * density, 5 * density, barPaint);
        float step = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            float y = barRect.top + step * i + step / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(String.valueOf(sections[i]), barRect.centerX(), y, textPaint);
        }
        if (touchingBar && highlightTextVisible && currentSection >= 0 && currentSection < sections.length) {
            float y = getHeight() / 2f - (highlightPaint.descent() + highlightPaint.ascent()) / 2;
            c.drawText(String.valueOf(sections[currentSection]), getWidth() / 2f, y, highlightPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && sections() != null && barRect.contains(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Object[] sections = sections();
        if (sections != null && (touchingBar || (e.getActionMasked() == MotionEvent.ACTION_DOWN && barRect.contains(e.getX(), e.getY())))) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touchingBar = true;
                    int section = (int) ((e.getY() - barRect.top) / (barRect.height() / sections.length));
                    section = Math.max(0, Math.min(sections.length - 1, section));
                    if (section != currentSection) {
                        currentSection = section;
                        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                        if (getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        } else {
                            scrollToPosition(position);
                        }
                    }
                    invalidate();
                    return true;
                default:
                    touchingBar = false;
                    currentSection = -1;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
