/*
 * Per-frame animation contract: start and stop toggle it, and animate advances one frame.
 */
package de.landavik.app.widgets.amplitudevisualizer;

public interface BarAnimator
{
    void start();

    void stop();

    void animate();
}
