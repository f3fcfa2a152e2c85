/*
 * Fans every BarAnimator call and every dBFS level out to one BarDbsfAnimator per bar, so all bars
 * react to the same level, each with its own random target. Animators are created only for the
 * bars in the list at construction.
 */
package de.landavik.app.widgets.amplitudevisualizer;

import java.util.ArrayList;
import java.util.List;

public class DbsfAnimator implements BarAnimator
{
    private final List<BarDbsfAnimator> barAnimators = new ArrayList<>();

    public DbsfAnimator(List<AmplitudeBar> bars)
    {
        for (AmplitudeBar bar : bars)
        {
            barAnimators.add(new BarDbsfAnimator(bar));
        }
    }

    @Override
    public void start()
    {
        for (BarDbsfAnimator barDbsfAnimator : barAnimators)
        {
            barDbsfAnimator.start();
        }
    }

    @Override
    public void stop()
    {
        for (BarDbsfAnimator barDbsfAnimator : barAnimators)
        {
            barDbsfAnimator.stop();
        }
    }

    @Override
    public void animate()
    {
        for (BarDbsfAnimator barDbsfAnimator : barAnimators)
        {
            barDbsfAnimator.animate();
        }
    }

    /**
     * In the medium and loud ranges, each bar draws its own random target, so the bars reach
     * different heights.
     */
    public void onDbsfChanged(float dbsf)
    {
        for (BarDbsfAnimator barDbsfAnimator : barAnimators)
        {
            barDbsfAnimator.onDbChanged(dbsf);
        }
    }
}
