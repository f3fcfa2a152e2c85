package de.landavik.app.otherproducts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/** BitmapFactory as on a device: a decode of the bounds only fills them in and answers no bitmap (Robolectric's answers one). */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        Bitmap bitmap = ShadowBitmapFactory.decodeStream(is, outPadding, opts);
        return opts != null && opts.inJustDecodeBounds ? null : bitmap;
    }
}
