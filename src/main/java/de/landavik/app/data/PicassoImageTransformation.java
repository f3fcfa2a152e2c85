/*
 * Picasso transformation that scales a bitmap uniformly so it covers a maxWidth by maxHeight box.
 * transform gets one factor from computeImageScale and applies it through a matrix. Without
 * stretch, the factor never enlarges the bitmap.
 */
package de.landavik.app.data;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

import java.math.BigDecimal;

public class PicassoImageTransformation implements Transformation {
    private static final boolean DEBUG = false;
    private int maxWidth;
    private int maxHeight;
    private boolean stretch;

    public PicassoImageTransformation(int maxWidth, int maxHeight, boolean stretch) {
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        this.stretch = stretch;
    }
    
    /**
     * Keeps the aspect ratio by dividing by the smaller of the two source-to-box ratios. Example:
     * a 100x100 box and a 400x200 source give ratios 4 and 2, so desiredWidth becomes 400/2 = 200
     * and the target is 200x100; without stretch the scale is 200/400 = 0.5.
     */
    private double computeImageScale(int src_w, int src_h) {
        int desiredWidth = maxWidth,
                desiredHeight = maxHeight,
                sampledWidth = src_w,
                sampledHeight = src_h;

        double repW = (double) sampledWidth / desiredWidth;
        double repH = (double) sampledHeight / desiredHeight;
        
        if (Double.compare(repW, repH) != 0) {//they are different, base on smallest
            
            if (repW < repH) { // scaling the height based on the width ratio
                desiredHeight = (int) (sampledHeight / repW);
            } else { // scaling the width based on the height ratio
                desiredWidth = (int) (sampledWidth / repH);
            }
            
        } 
        if (!stretch)  {
            if (desiredWidth < sampledWidth && desiredHeight < sampledHeight) { // we only scale if desired size is smaller 
                return desiredWidth / (double) sampledWidth;
            } else {
                return 1.0;
            }
              
          } else { //stretch the images
              // With stretch, small sources grow as well: a 50x50 source in a 100x100 box returns
              // 2.0.
              if ((desiredWidth != sampledWidth) && (desiredHeight != sampledHeight))
                  return desiredWidth / (double) sampledWidth;
              else 
                  return 1.0;
          }
    }
    
    @Override
    public Bitmap transform(Bitmap source) {
        Matrix matrix = new Matrix();
        
        
        double scale = computeImageScale(source.getWidth(), source.getHeight());
        BigDecimal scaleDeci = new BigDecimal(scale);
        
        if (Double.compare(scale, 1.0) != 0)
            matrix.setScale(scaleDeci.floatValue(), scaleDeci.floatValue());
        
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key leaves out stretch, so instances that differ only in stretch share a key.
        return maxWidth + "x" + maxHeight;
    }
}
