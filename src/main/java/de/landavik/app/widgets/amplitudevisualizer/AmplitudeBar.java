/*
 * Holds one bar's center position, height and half-width, plus the RectF used to draw it. The
 * setters change only the fields, so update() must run afterwards to rebuild the rect. The
 * starting position and max height never change, so callers can reset a bar and scale its height
 * against them.
 */
package de.landavik.app.widgets.amplitudevisualizer;

import android.graphics.RectF;

public class AmplitudeBar
{
    private final float startX;
    private final float startY;
    private final float maxHeight;

    private final RectF rect;

    private float height;
    private float y;
    private float x;
    private float radius;

    public AmplitudeBar(float x, float y, float height, float maxHeight, float radius)
    {
        this.startX = x;
        this.startY = y;
        this.height = height;
        this.maxHeight = maxHeight;
        // The rect spans x±radius across and height/2 above and below y. For example, x=10, y=50,
        // height=20 and radius=4 give (6, 40, 14, 60).
        this.rect = new RectF(x - radius, y - (height / 2f), x + radius, y + (height / 2f));
        this.radius = radius;
        this.y = y;
        this.x = x;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public float getMaxHeight()
    {
        return maxHeight;
    }

    public float getStartX()
    {
        return startX;
    }

    public float getStartY()
    {
        return startY;
    }

    /**
     * Until this runs after setX, setY or setHeight, getRect() keeps returning the old bounds.
     */
    public void update()
    {
        this.rect.set(x - radius, y - (height / 2f), x + radius, y + (height / 2f));
    }

    public RectF getRect()
    {
        return rect;
    }

    public float getRadius()
    {
        return radius;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }
}
