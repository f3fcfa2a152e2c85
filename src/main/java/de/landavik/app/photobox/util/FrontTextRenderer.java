/*
 * Draws text horizontally centred on a point with one shared TextPaint that uses a CustomFonts
 * typeface and has anti-aliasing and subpixel text on. Call init with size, colour and a hint
 * string before draw, because draw centres by the hint's measured width, not by the width of the
 * text it draws.
 */
package de.landavik.app.photobox.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import de.landavik.app.CardApplication;
import de.landavik.app.resources.CustomFonts;

public class FrontTextRenderer {
    private static FrontTextRenderer pInstance = null;

    private Typeface fontTypeface;
    private Rect bounds = new Rect();

    private TextPaint textPaint;

    private FrontTextRenderer(){
        fontTypeface = CustomFonts.STONE_HANDWRITING.getTypeface(CardApplication.getInstance().getApplicationContext());

        textPaint = new TextPaint();
        textPaint.setTypeface(fontTypeface);
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);
    }

    public static synchronized FrontTextRenderer getInstance(){
        if (pInstance == null){
            pInstance = new FrontTextRenderer();
        }
        return pInstance;
    }

    public void init(float textSize, int textColor, String hint){
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(hint, 0, hint.length(), bounds);
    }

    public void draw(String text, int x, int y, Canvas canvas){
        // The left edge is x minus half the hint width, so a 100 px hint drawn at x = 300 starts
        // at 250.
        canvas.drawText(text, x - (bounds.width() / 2), y, textPaint);
    }


}
