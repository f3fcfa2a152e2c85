// Stand-in for com.github.chrisbanes.photoview.PhotoView (not served by the registry). Written from the
// app's callers, which only use ImageView members (setImageBitmap, setOnClickListener): a plain
// ImageView usable from layouts.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
