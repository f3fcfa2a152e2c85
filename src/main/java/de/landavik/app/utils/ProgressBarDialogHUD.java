/*
 * Holds only a callback interface that reports progress as two separate fractions plus a combined
 * value.
 */
package de.landavik.app.utils;

public class ProgressBarDialogHUD {
    public interface IProgressBarListener
    {
        void progressUpdateEvent(float fraction, float fraction2, float combined);
    }
}
