package de.landavik.app.features.recordaudio.ui.amplitudevisualizer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The amplitude player widget under the package the audio card write layout
 * (frag_write_audiocard_compose) names; it is the widget of widgets.amplitudevisualizer.
 */
public class AmplitudeVisualizingPlayer extends de.landavik.app.widgets.amplitudevisualizer.AmplitudeVisualizingPlayer {

    public AmplitudeVisualizingPlayer(Context context) {
        super(context);
    }

    public AmplitudeVisualizingPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
