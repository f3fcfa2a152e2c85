/*
 * Hosts a drawing screen where the user signs on a CanvasView, sets the stroke width with a
 * slider, and clears or accepts the drawing. onCreate binds the views, wires the toolbar and
 * listeners, sizes the canvas, applies window insets and then starts collecting the view model's
 * UI state. On accept, an empty canvas makes the view model clear the signature; otherwise the
 * view model gets the canvas's paths, paints, history pointer and size. Later state updates either
 * put those lists back onto the canvas or close the screen.
 */
package de.landavik.app.features.signature

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.github.channguyen.rsv.RangeSliderView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.data.ImageSizeConverter
import de.landavik.app.features.signature.ui.CanvasView
import de.landavik.app.features.signature.viewmodel.SignatureViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureActivityKt : AppCompatActivity() {

    private val viewModel by viewModel<SignatureViewModel>()

    private lateinit var tbSignature: Toolbar
    private lateinit var canvasView: CanvasView
    private lateinit var rangeSlider: RangeSliderView
    private lateinit var fab: FloatingActionButton
    private lateinit var rootView: LinearLayout
    private lateinit var signatureLayout: FrameLayout
    /**
     * Last slider index as a float; it stays null until the slider is first moved.
     */
    private var curRange: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_signature)

        viewModel.init()

        // Every lateinit view must be bound here, because configureToolbar and initViews read
        // these fields and would throw if they were still unset.
        signatureLayout = findViewById(R.id.layout_signature)
        canvasView = findViewById(R.id.signature)
        fab = findViewById(R.id.fab)
        rangeSlider = findViewById(R.id.rangeSlider)
        tbSignature = findViewById(R.id.tbSignature)
        rootView = findViewById(R.id.rootView)
        configureToolbar()

        Analytics.logScreenView(javaClass.simpleName)

        initViews()
        setLayoutParams()
        setWindowInsets()
        observeUiState()
    }

    private fun initViews() {
        // The value 16 equals what the slider listener computes for the initial index 2 (2 * 8),
        // so the first strokes match the slider position.
        canvasView.paintStrokeWidth = 16.0f
        canvasView.setPaintStrokeColor(
            ContextCompat.getColor(
                this,
                R.color.text_very_dark_blue
            )
        )
        canvasView.setPaintFillColor(
            ContextCompat.getColor(
                this,
                R.color.text_very_dark_blue
            )
        )

        rangeSlider.setInitialIndex(2)

        fab.setOnClickListener {
            canvasView.clear()
        }

        // Maps the slider index to a stroke width: index 0 gives 4, and any other index gives
        // index * 8, so index 3 gives 24.
        rangeSlider.setOnSlideListener { index ->
            curRange = index.toFloat()
            // the lowest slider position uses a fixed thin stroke
            val strokeWidth = if (index == 0) 4.0f else curRange!! * 8
            canvasView.paintStrokeWidth = strokeWidth
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled on
            // stop, so finish() and canvas restores happen only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state.isLoading) {
                    }
                    if (state.isFinished) finish()

                    // restore canvas view state
                    if (state.data != null) {
                        canvasView.paintLists = state.data.paintLists
                        canvasView.pathLists = state.data.pathLists
                        canvasView.historyPointer = state.data.historyPointer
                        // Assigning the lists does not redraw the canvas; invalidate makes it
                        // paint the restored strokes.
                        canvasView.invalidate()
                    }
                }
            }
        }
    }

    private fun setLayoutParams() {
        val size = ImageSizeConverter.getSignaturePreviewSize()

        val layoutParams = signatureLayout.layoutParams

        // The frame and the canvas get the same preview size, and onAcceptClick later reads the
        // canvas's values as the signature's width and height.
        layoutParams.width = size.width.toInt()
        layoutParams.height = size.height.toInt()
        signatureLayout.layoutParams = layoutParams

        val canvasLayoutParams = canvasView.layoutParams

        canvasLayoutParams.width = size.width.toInt()
        canvasLayoutParams.height = size.height.toInt()
        canvasView.layoutParams = canvasLayoutParams
    }

    private fun configureToolbar() {
        tbSignature.setNavigationOnClickListener {
            finish()
        }

        tbSignature.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuItemAccept -> {
                    onAcceptClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun setWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // Consuming the insets stops child views from applying the same padding a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun onAcceptClick() {
        // Nothing drawn means the stored signature is cleared and no image is generated.
        if (canvasView.isCleared()) {
            viewModel.clearSignature()
            return
        }

        // The constructor takes the stroke width, history pointer and canvas size, and the path
        // and paint lists are set afterwards as properties.
        viewModel.generateAndSaveSignature(
            SignatureData(
                canvasView.paintStrokeWidth, canvasView.historyPointer, canvasView.layoutParams.width, canvasView.layoutParams.height
            ).apply {
                pathLists = canvasView.pathLists
                paintLists = canvasView.paintLists
            }
        )
    }
}
