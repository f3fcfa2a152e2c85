package de.landavik.app.features.order.summary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view the upsell layout (frag_upsell_upload, FragUpsellUploadBinding) holds under supersize_confetti_view;
 * the binding only looks it up, so it is a plain container here.
 */
public class LegacyOptionView extends FrameLayout {

    public LegacyOptionView(Context context) {
        super(context);
    }

    public LegacyOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
