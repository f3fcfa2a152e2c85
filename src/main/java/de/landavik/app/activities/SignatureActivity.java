/*
 * Lets the user draw a signature for the card model held by PostCardFactory, restoring previously
 * stored strokes when the screen opens. A slider sets the stroke width and the floating button
 * clears the canvas. The toolbar's accept item copies the canvas paths, paints, stroke width,
 * history pointer and layout size back into the model's SignatureData before finishing. The
 * navigation button finishes without copying anything, so the stored signature stays as it was.
 */
package de.landavik.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.channguyen.rsv.RangeSliderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.features.signature.SignatureData;
import de.landavik.app.model.Size;
import de.landavik.app.features.signature.ui.CanvasView;

public class SignatureActivity extends AppCompatActivity {

    private CanvasView canvasView;
    private FloatingActionButton fab;
    private RangeSliderView rangeSlider;
    /**
     * Last slider index as a float, used only to compute the stroke width inside the slide
     * listener.
     */
    private Float curRange;
    private FrameLayout signatureLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_signature);
        configureToolbar();
        Analytics.logScreenView(getClass().getSimpleName());
        canvasView = findViewById(R.id.signature);
        fab = findViewById(R.id.fab);
        rangeSlider = findViewById(R.id.rangeSlider);
        signatureLayout = findViewById(R.id.layout_signature);

        // A starting width of 16 equals the listener's result for the initial index 2 (2 × 8), so
        // canvas and slider agree before any slide happens.
        canvasView.setPaintStrokeWidth(16);
        rangeSlider.setInitialIndex(2);
        canvasView.setPaintStrokeColor(getResources().getColor(R.color.text_very_dark_blue));
        canvasView.setPaintFillColor(getResources().getColor(R.color.text_very_dark_blue));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canvasView != null) {
                    canvasView.clear();
                }
            }
        });

        rangeSlider.setOnSlideListener(new RangeSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                curRange = (float) index;
                // Index 0 is special-cased to 4 because 0 × 8 would give a zero-width stroke;
                // index 1 gives 8, index 3 gives 24.
                if(index == 0) {
                    canvasView.setPaintStrokeWidth(4f);
                } else {
                    canvasView.setPaintStrokeWidth(curRange * 8);
                }
            }
        });

        // Restores a previously accepted signature only when the stored data reports it can be
        // generated; invalidate then forces a redraw with the restored lists.
        if (PostCardFactory.getCardModel().getSignatureData().isGeneratable()) {
            canvasView.setPaintLists(PostCardFactory.getCardModel().getSignatureData().getPaintLists());
            canvasView.setPathLists(PostCardFactory.getCardModel().getSignatureData().getPathLists());
            canvasView.setHistoryPointer(PostCardFactory.getCardModel().getSignatureData().getHistoryPointer());
            canvasView.invalidate();
        }

        // Sizing happens here so that onAcceptClick later records these preview dimensions as the
        // signature's original width and height.
        setLayoutParams();
    }

    //size container and canvas to the signature preview size
    private void setLayoutParams() {
        // Container and canvas both get the preview width and height, truncated to int, so the
        // drawing area matches the preview exactly.
        Size signatureSize = ImageSizeConverter.getSignaturePreviewSize();
        ViewGroup.LayoutParams params = signatureLayout.getLayoutParams();
        params.width = (int) signatureSize.getWidth();
        params.height = (int) signatureSize.getHeight();

        signatureLayout.setLayoutParams(params);

        ViewGroup.LayoutParams canvasParams = canvasView.getLayoutParams();
        canvasParams.width = (int) signatureSize.getWidth();
        canvasParams.height = (int) signatureSize.getHeight();

        canvasView.setLayoutParams(canvasParams);
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tbSignature);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignatureActivity.this.finish();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menuItemAccept) {
                    onAcceptClick();
                }
                // Returning true marks every menu item as handled, including items other than
                // accept.
                return true;
            }
        });
    }

    private void onAcceptClick() {
        CardModel cardModel = PostCardFactory.getCardModel();
        // A cleared canvas replaces any stored signature with a fresh empty SignatureData instead
        // of saving the canvas lists.
        if (canvasView.isCleared()) {
            cardModel.setSignatureData(new SignatureData());
            finish();
            return;
        }

        // Existing signature data is updated in place; a new object is created only when the model
        // holds none.
        if (cardModel.getSignatureData() == null) {
            cardModel.setSignatureData(new SignatureData());
        }
        SignatureData signature = cardModel.getSignatureData();
        signature.setPathLists(canvasView.getPathLists());
        signature.setPaintLists(canvasView.getPaintLists());
        signature.setPaintStrokeWidth(canvasView.getPaintStrokeWidth());
        signature.setHistoryPointer(canvasView.getHistoryPointer());

        // Reads the layout params values set by setLayoutParams, not the measured size of the
        // view.
        signature.setOriginalWidth(canvasView.getLayoutParams().width);
        signature.setOriginalHeight(canvasView.getLayoutParams().height);

        finish();
    }
}
