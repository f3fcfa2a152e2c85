/*
 * Holds the front text, its color and its size. The size is also kept as a ratio to an image
 * diagonal, so getScaledFontSize can rebuild a matching size for any other Size. setFrontTextSize
 * must be given the Size the value was chosen on before scaling reflects it.
 */
package de.landavik.app.photobox.model;

import de.landavik.app.model.Size;

import java.io.Serializable;

public class FrontTextModel implements Serializable {
    
    private static final long serialVersionUID = -8189746907486074590L;
    private float frontTextSize;
    private String frontText;
    private float mod_frontText;
    private int frontTextColor;

    public FrontTextModel() {
        frontTextColor = 0xFF000000;
        frontText = "";
        mod_frontText = 0.047f;
    }

    /**
     * Leaves mod_frontText at 0, so getScaledFontSize returns 0 until setFrontTextSize is called.
     */
    public FrontTextModel(String frontText, float frontTextSize) {
        frontTextColor = 0xFF000000;
        this.frontTextSize = frontTextSize;
        this.frontText = frontText;
    }

    public float getFrontTextSize() {
        return frontTextSize;
    }

    public void setFrontTextSize(float frontTextSize, Size size) {
        this.frontTextSize = frontTextSize;
        // Example: size 23.5 on a 300 by 400 Size gives diagonal 500 and ratio 0.047, so a 600 by
        // 800 Size then scales to 47. A zero-sized Size makes the ratio infinite or NaN.
        mod_frontText = (float) ((double) frontTextSize / getDiag(size));
    }

    public String getFrontText() {
        return frontText;
    }

    public void setFrontText(String frontText) {
        this.frontText = frontText;
    }

    private double getDiag(Size size){
        return Math.sqrt(size.getHeight() * size.getHeight() + size.getWidth() * size.getWidth());
    }

    public float getScaledFontSize(Size size) {
        return (float) (getDiag(size) * mod_frontText);
    }

    public int getFrontTextColor() {
        return frontTextColor;
    }

    public void setFrontTextColor(int frontTextColor) {
        this.frontTextColor = frontTextColor;
    }
}
