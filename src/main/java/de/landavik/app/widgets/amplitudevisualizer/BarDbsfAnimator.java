/*
 * Animates one bar's height from dBFS levels. Each level maps to a fraction of the bar's max
 * height. A higher target starts a rise lasting about 130 ms, then a fall lasting about 500 ms
 * back to a circle the size of the bar's diameter. Timing uses wall-clock time from
 * startTimestamp, and nothing moves unless the owning view calls animate() each frame.
 */
package de.landavik.app.widgets.amplitudevisualizer;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

public class BarDbsfAnimator implements BarAnimator
{

    private static final long BAR_ANIMATION_UP_DURATION = 130;
    private static final long BAR_ANIMATION_DOWN_DURATION = 500;

    private static final float QUIET_DBSF_MAX = -50;
    private static final float MEDIUM_DBSF_MAX = -30;

    private final AmplitudeBar bar;

    private boolean isPlaying;
    private boolean isUpAnimation;

    private long startTimestamp;

    private float fromHeightPart;
    private float toHeightPart;

    protected BarDbsfAnimator(AmplitudeBar bar)
    {
        this.bar = bar;
    }

    @Override
    public void start()
    {
        this.isPlaying = true;
    }

    @Override
    public void stop()
    {
        this.isPlaying = false;
    }

    @Override
    public void animate()
    {
        if (isPlaying)
        {
            update();
        }
    }

    public void onDbChanged(float dbsf)
    {
        float heightPart;
        // Below -50 the target is 0.2. From -50 to -30 it is 0.3 plus a random value in [0,1),
        // capped at 0.6, so it lies between 0.3 and 0.6. Above -30 it lies between 0.7 and 1.
        if (dbsf < QUIET_DBSF_MAX)
        {
            heightPart = 0.2f;
        }
        else if (dbsf >= QUIET_DBSF_MAX && dbsf <= MEDIUM_DBSF_MAX)
        {
            heightPart = 0.3f + new Random().nextFloat();
            if (heightPart > 0.6f)
            {
                heightPart = 0.6f;
            }
        } 
        else
        {
            heightPart = 0.7f + new Random().nextFloat();
            if (heightPart > 1)
            {
                heightPart = 1;
            }
        }

        // While the bar is above the new target, the level is ignored and the current rise or fall
        // carries on.
        if (newHeightIsSmallerCurrent(heightPart))
        {
            return;
        }
        fromHeightPart = bar.getHeight() / bar.getMaxHeight();
        toHeightPart = heightPart;
        startTimestamp = System.currentTimeMillis();
        this.isUpAnimation = true;
        this.isPlaying = true;
    }

    private boolean newHeightIsSmallerCurrent(float heightPart)
    {
        return bar.getHeight() / bar.getMaxHeight() > heightPart;
    }

    private void update()
    {
        long timeDiff = System.currentTimeMillis() - startTimestamp;

        if (isUpAnimation)
        {
            animateUp(timeDiff);
        }
        else
        {
            animateDown(timeDiff);
        }
    }

    private void animateUp(long timeDiff)
    {
        //animates height to a new and higher height using accelerate interpolator
        int from = (int) (fromHeightPart * bar.getMaxHeight());
        int to = (int) (toHeightPart * bar.getMaxHeight());

        // The time fraction may exceed 1 after 130 ms, which pushes value to at least to and ends
        // the rise. Example: from 40, to 100, after 65 ms the fraction is 0.5, which accelerates
        // to 0.25, giving 55.
        int value = from + (int) (new AccelerateInterpolator().getInterpolation((float) timeDiff / BAR_ANIMATION_UP_DURATION) * (to - from));

        boolean finished = value >= to;

        // A rise never shrinks the bar.
        if (value < bar.getHeight())
        {
            return;
        }

        bar.setHeight(finished ? to : value);
        bar.update();

        if (finished)
        {
            isUpAnimation = false;
            // Restarting the clock makes the fall begin at zero elapsed time.
            startTimestamp = System.currentTimeMillis();
        }
    }

    private void animateDown(long timeDiff)
    {
        //animates height to a new and lower height using decelerate interpolator
        float from = bar.getRadius() * 2;
        int to = (int) (bar.getMaxHeight() * toHeightPart);

        // At t=0 the value equals to, and it falls toward from over 500 ms. Example: from 20, to
        // 100, after 250 ms the deceleration gives 0.75, so the value is 20 + 0.25×80 = 40.
        float value = from + (int) ((1 - new DecelerateInterpolator().getInterpolation((float) timeDiff / BAR_ANIMATION_DOWN_DURATION)) * (to - from));

        // Frames that would raise the bar during a fall are skipped.
        if (value > bar.getHeight())
        {
            return;
        }

        boolean finished = value <= from;

        bar.setHeight(finished ? from : value);
        bar.update();

        if (finished)
        {
            finish();
        }
    }

    /**
     * Snaps the bar back to a circle and idles until the next onDbChanged.
     */
    private void finish()
    {
        bar.setHeight(bar.getRadius() * 2);
        bar.update();
        this.isPlaying = false;
    }
}
