/*
 * Tests whether a line segment touches an axis-aligned rectangle, using Cohen–Sutherland outcodes.
 * setClip, or the RectF constructor, stores the bounds and must run before clip; with the
 * no-argument constructor all bounds stay zero. clip gives each endpoint a four-bit outcode and
 * rejects the segment when both endpoints share an outside bit. Otherwise it keeps moving an
 * outside endpoint onto the boundary it crosses until both endpoints are inside. The PointF
 * arguments are read into locals and are never modified.
 */
package de.landavik.app.utils;

import android.graphics.PointF;
import android.graphics.RectF;

public class CohenSutherlandClipping {

    /**
     * Tolerance used by feq to treat two coordinates as equal.
     */
    private static final float EPSILON = 0.01f;

    private static final int INSIDE = 0; // 0000
    private static final int LEFT = 1; // 0001
    private static final int RIGHT = 2; // 0010
    /**
     * BOTTOM marks y < yMin and TOP marks y > yMax numerically; in screen coordinates, where y
     * grows downward, BOTTOM is the visually upper side.
     */
    private static final int BOTTOM = 4; // 0100
    private static final int TOP = 8; // 1000

    private double xMin;
    private double xMax;
    private double yMin;
    private double yMax;


    public CohenSutherlandClipping() {
    }

    public CohenSutherlandClipping(RectF rect) {
        setClip(rect);
    }

    public void setClip(RectF rect) {
        this.xMin = rect.left;
        this.xMax = xMin + rect.width();
        this.yMin = rect.top;
        this.yMax = yMin + rect.height();
    }

    private final int regionCode(double x, double y) {
        int code = INSIDE;
        if (x < xMin) {
            code |= LEFT;
        } else if (x > xMax) {
            code |= RIGHT;
        }

        if (y < yMin) {
            code |= BOTTOM;
        } else if (y > yMax) {
            code |= TOP;
        }
        return code;
    }

    /**
     * @param start The start point of the line
     * @param end   The end point of the line
     * @return <code>true</code> if the line intersects with the clip rectangle.
     */
    public boolean clip(PointF start, PointF end) {
        double x0 = start.x;
        double y0 = start.y;
        double x1 = end.x;
        double y1 = end.y;

        // Outcodes for P0, P1, and whatever point lies outside the clip rectangle
        int code0, code1;
        boolean xEquals = (x0 == x1);
        // A vertical segment gets slope 0 here; the TOP and BOTTOM branches use xEquals to keep x
        // fixed instead of dividing by it.
        double m = xEquals ? 0 : (y1 - y0) / (x1 - x0);

        // Compute outcodes
        code0 = regionCode(x0, y0);
        code1 = regionCode(x1, y1);
        double x = 0, y = 0;
        while (code0 != INSIDE || code1 != INSIDE) {
            // A shared outside bit means both points lie beyond the same edge, e.g. both left of
            // xMin, so the segment cannot cross the rectangle.
            if ((code0 & code1) != 0) return false;

            int codeOut = code0 == INSIDE ? code1 : code0;

            if ((codeOut & LEFT) != 0) {
                x = xMin;
                // If x is within EPSILON of x0, the offset is treated as zero so y stays y0.
                // Example: rect 0..10, segment (-5,5)→(5,5): m=0, x=0, y=5, and code0 becomes
                // INSIDE, so clip returns true.
                y = y0 + (feq(x, x0) ? 0 : x - x0) * m;
            } else if ((codeOut & RIGHT) != 0) {
                x = xMax;
                y = y0 + (feq(x, x0) ? 0 : x - x0) * m;
            } else if ((codeOut & BOTTOM) != 0) {
                y = yMin;
                if (!xEquals) {
                    x = x0 + (feq(y, y0) ? 0 : y - y0) / m;
                } else {
                    x = x0;
                }
            } else if ((codeOut & TOP) != 0) {
                y = yMax;
                if (!xEquals) {
                    x = x0 + (feq(y, y0) ? 0 : y - y0) / m;
                } else {
                    x = x0;
                }
            }

            // Now we move outside point to intersection point to clip
            // and get ready for next pass.
            if (codeOut == code0) {
                x0 = x;
                y0 = y;
                code0 = regionCode(x0, y0);
            } else {
                code1 = regionCode(x, y);
            }

        }
        // Reaching here means both clipped endpoints lie inside, so some part of the segment is in
        // the rectangle.
        return true;
    }


    /**
     * Equality within EPSILON, used so rounding near a boundary does not create a tiny nonzero
     * offset.
     */
    public static boolean feq(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
