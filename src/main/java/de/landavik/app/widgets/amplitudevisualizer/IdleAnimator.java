package de.landavik.app.widgets.amplitudevisualizer;

import java.util.List;

/**
 * Idle state of the bars: each bar floats up and down around its start position by up to
 * {@code floating} pixels, one full wave per {@link #PERIOD_MS}, each bar a third of a wave behind
 * the one before it.
 */
public class IdleAnimator implements BarAnimator
{
    static final long PERIOD_MS = 1200;

    private final List<AmplitudeBar> bars;
    private final float floating;

    private boolean isPlaying;
    private long startTimestamp;

    public IdleAnimator(List<AmplitudeBar> bars, float floating)
    {
        this.bars = bars;
        this.floating = floating;
    }

    @Override
    public void start()
    {
        startTimestamp = System.currentTimeMillis();
        isPlaying = true;
    }

    @Override
    public void stop()
    {
        isPlaying = false;
    }

    @Override
    public void animate()
    {
        if (!isPlaying)
        {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTimestamp;
        for (int i = 0; i < bars.size(); i++)
        {
            AmplitudeBar bar = bars.get(i);
            double phase = 2 * Math.PI * ((double) elapsed / PERIOD_MS - i / 3.0);
            bar.setY(bar.getStartY() + (float) (Math.sin(phase) * floating));
            bar.update();
        }
    }
}
