/*
 * An activity that shows a live camera preview with shutter, camera switch, flash, gallery and
 * filter controls, and turns a captured or picked photo into a result. onCreate wires the views,
 * the intensity slider and the filter list. onResume creates a GlCameraPreview and posts
 * startCamera, which binds a CameraX Preview and registers the state listener; onPause detaches it
 * again. Captured and picked images both reach openEditorOrSave, which stores the URI in
 * LoadSettings and then either launches the photo editor (its result is forwarded in
 * onActivityResult) or builds an EditorSDKResult on a worker thread and finishes. Filter clicks
 * and slider moves write into FilterSettings, and a shared TimeOut hides the slider after
 * inactivity.
 */
package ly.img.android.pesdk.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.PESDK
import ly.img.android.acs.Camera
import ly.img.android.acs.CameraView
import ly.img.android.acs.GPSLocationProvider
import ly.img.android.acs.GlCameraPreview
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter
import ly.img.android.pesdk.ui.camera.R
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.PermissionRequest
import ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation
import ly.img.android.pesdk.ui.widgets.ConfirmPopupView
import ly.img.android.pesdk.ui.widgets.ExpandableView
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TimeOut

/**
 * The activity is its own listener for filter list clicks, capture results, camera state changes
 * and slider events, so each of those callbacks below runs against this activity's fields.
 */
open class CameraPreviewActivity : ImgLyActivity(),
  DataSourceListAdapter.OnItemClickListener<AbstractIdItem>, CameraView.CaptureCallback, Camera.OnStateChangeListener,
  SeekSlider.OnSeekBarChangeListener {

  /**
   * Assigned in onCreate before initViews; any access earlier throws because it is lateinit.
   */
  private lateinit var camera: Camera
  private var cameraView: CameraView? = null
  private var filterListView: HorizontalListView? = null
  private var expandableView: ExpandableView? = null

  private var flashButton: View? = null
  private var flashButtonIcon: ImageSourceView? = null
  private var flashButtonLabel: TextView? = null
  private var hdrToggleButton: ToggleButton? = null

  // Thread priority
  private var normalPriority = 5

  /**
   * Resolved from stateHandler on first access, so the slider setup in onCreate is the first point
   * that fetches it.
   */
  private val filterSettings: FilterSettings by lazy {
    stateHandler[FilterSettings::class]
  }
  internal val cameraState: CameraState by lazy {
    stateHandler[CameraState::class]
  }

  /**
   * Stays null if the lookup in onCreate throws; onStart and onStop then skip the provider.
   */
  private var gpsLocationProvider: GPSLocationProvider? = null
  private var seekBar: SeekSlider? = null
  private var previewTexture: GlCameraPreview? = null
  /**
   * Checked by the timeout callback so the slider is only hidden by the timer between startCamera
   * and onPause.
   */
  private var isSliderVisible: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The theme is applied before setContentView so the inflated layout picks it up.
    setTheme(stateHandler.getSettingsModel(UiConfigTheme::class.java).theme)
    setContentView(R.layout.imgly_activity_camera_preview)

    // Apply insets for a render-under-nav-bar layout
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView)) { view, windowInsets ->
      val systemBarInsets = windowInsets.getInsets(
        WindowInsetsCompat.Type.systemBars()
      )
      // Only the bottom system bar inset is applied as padding, so the preview can draw under the
      // top bar while the controls stay above the navigation bar; returning CONSUMED keeps child
      // views from applying the insets again.
      view.setPadding(
        0,
        0,
        0,
        systemBarInsets.bottom
      )
      WindowInsetsCompat.CONSUMED
    }
    camera = Camera.getInstance(this)

    initViews()

    // Registers the single callback that every later timeOut.setTimeOut call schedules; it hides
    // the slider without delay.
    timeOut.addCallback {
      // Hide SeekBar
      if (isSliderVisible) {
        setSeekBarVisibility(false, withAnimation = false)
      }
    }

    // The slider covers 0 to 1 in INTENSITY_VALUE_STEPS steps, and both its value and its snap
    // value start at the current filter's default intensity.
    seekBar = findViewById<SeekSlider?>(R.id.seekBar)?.apply {
      setAbsoluteMinMaxValue(0f, 1f)
      steps = INTENSITY_VALUE_STEPS
      val defaultIntensityValue = filterSettings.filter.defaultIntensityValue
      value = defaultIntensityValue
      snapValue = defaultIntensityValue
      neutralStartPoint = filterSettings.filter.neutralStartPoint
      setOnSeekBarChangeListener(this@CameraPreviewActivity)
    }

    // Without the filter feature the list is hidden and gets no adapter, so onItemClick is never
    // reached.
    if (!IMGLYProduct.PESDK.hasFeature(Feature.FILTER)) {
      filterListView?.visibility = View.GONE
    } else {

      val uiConfigFilter = config.getSettingsModel(UiConfigFilter::class.java)
      val filterList = uiConfigFilter.filterList
      val dataSourceFilterAdapter = DataSourceListAdapter().apply {
        setData(filterList, true)
        setOnItemClickListener(this@CameraPreviewActivity)
        // Pre-selects the list entry whose id matches the filter already in FilterSettings.
        setSelection(filterList.findById(filterSettings.filter.id))
      }
      filterListView?.adapter = dataSourceFilterAdapter
    }

    // Any exception from the lookup is printed and swallowed, leaving the provider null.
    try {
      gpsLocationProvider = stateHandler.getStateModel(CameraSettings::class.java).locationProvider
    } catch (exception: Exception) {
      exception.printStackTrace()
    }

  }

  /**
   * Shared hide timer for the slider; filter clicks, slider changes and showing the slider each
   * call setTimeOut with SLIDER_VISIBLE_DURATION.
   */
  var timeOut: TimeOut<Enum<*>> = TimeOut(null)

  private fun initViews() {
    val shutterButton = findViewById<ShutterButton>(R.id.shutterButton)
    val galleryButton = findViewById<GalleryButton>(R.id.galleryButton)
    val switchCameraButton = findViewById<ImageSourceView>(R.id.switchCameraButton)
    cameraView = findViewById(R.id.cameraView)
    flashButton = findViewById(R.id.flashButton)
    flashButtonIcon = findViewById(R.id.flashButtonIcon)
    flashButtonLabel = findViewById(R.id.flashButtonLabel)
    // The safe cast yields null if the view is missing or not a ToggleButton; INVISIBLE keeps its
    // layout space.
    hdrToggleButton = findViewById<View>(R.id.hdrButton) as? ToggleButton
    hdrToggleButton?.visibility = View.INVISIBLE
    filterListView = findViewById(R.id.filterList)
    expandableView = findViewById(R.id.expandableView)
    val showFilterButton = findViewById<ExpandToggleButton>(R.id.show_filter_button)

    shutterButton.setOnClickListener { view -> onTakePicture(view) }
    switchCameraButton.setOnClickListener { view -> onSwitchCamera(view) }
    flashButton?.setOnClickListener { view -> onToggleFlashLight(view) }
    galleryButton.setOnClickListener { view -> onOpenGallery(view as GalleryButton) }
    // Toggling the filter button expands or collapses the panel, then shows the slider only when
    // the panel is opening and the current filter has an intensity config.
    showFilterButton.setOnCheckedChangeListener { buttonView, isChecked ->
      onClickFilterButton(buttonView as ExpandToggleButton, isChecked)
      setSeekBarVisibility(
        seekBarVisibility = filterSettings.filter.hasIntensityConfig() && isChecked,
        withAnimation = false
      )
    }
    switchCameraButton.setImageSource(
      ImageSource.create(R.drawable.imgly_icon_camera_switch)
    )
    flashButtonIcon?.setImageSource(ImageSource.create(R.drawable.imgly_icon_camera_flash))
  }

  /**
   * Returns whatever the camera reports as the applied mode, which may be null; callers handle
   * that.
   */
  private fun setFlashMode(newMode: FlashMode): FlashMode? {
    return camera.setFlashMode(newMode)
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onTakePicture(button: View) {
    // The state is notified before the capture starts; the outcome arrives later in
    // onImageCaptured or onImageCaptureError.
    cameraState.notifyPictureTake()
    camera.takePicture(this, this)
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onSwitchCamera(switchButton: View) {
    // BACK and FRONT swap, and any other facing value becomes FRONT.
    cameraState.cameraFacing = when (cameraState.cameraFacing) {
      CameraFacing.BACK -> {
        CameraFacing.FRONT
      }
      CameraFacing.FRONT -> {
        CameraFacing.BACK
      }
      else -> CameraFacing.FRONT
    }

    // Maps the new facing to a CameraX selector: BACK picks the default back camera and every
    // other value the default front camera.
    startCamera(
      when (cameraState.cameraFacing) {
        CameraFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
        else -> CameraSelector.DEFAULT_FRONT_CAMERA
      }
    )
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onToggleFlashLight(flashButton: View) {
    // Cycles OFF to ON to AUTO to OFF, and any other mode goes to ON; if the camera returns null
    // the stored mode falls back to OFF.
    val flashMode: FlashMode = when (camera.flashMode) {
      FlashMode.ON -> setFlashMode(FlashMode.AUTO)
      FlashMode.OFF -> setFlashMode(FlashMode.ON)
      FlashMode.AUTO -> setFlashMode(FlashMode.OFF)
      else -> setFlashMode(FlashMode.ON)
    } ?: FlashMode.OFF

    // Stored in cameraState so startCamera applies the same mode again after a resume or a camera
    // switch.
    cameraState.flashMode = flashMode
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onOpenGallery(button: GalleryButton) {
    // Picks from external image storage, and EXTRA_MIME_TYPES limits the picker to images; the
    // result returns with RESULT_LOAD_IMAGE.
    val pickIntent = Intent(Intent.ACTION_PICK)
    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
    try {
      startActivityForResult(pickIntent, RESULT_LOAD_IMAGE)
      // Notified only after the launch succeeds; when no app can handle the intent a toast is
      // shown and nothing is notified.
      cameraState.notifyPhotoRollOpen()
    } catch (exception: ActivityNotFoundException) {
      Toast.makeText(
        PESDK.getAppContext(),
        R.string.pesdk_issue_gallery_not_found,
        Toast.LENGTH_LONG
      ).show()
    }
  }

  override fun onStart() {
    gpsLocationProvider?.let { if (it != null) it.onStart() }
    super.onStart()
  }

  override fun onStop() {
    gpsLocationProvider?.let { if (it != null) it.onStop() }
    super.onStop()
  }

  private fun openEditorOrSave(sourceUri: Uri) {
    val loadState = stateHandler[LoadSettings::class]
    // The source is set before the settings dump below, so the editor receives the new image.
    loadState.source = sourceUri

    val needsEditor = stateHandler[CameraSettings::class].doOpenEditorAfterCapture
    if (needsEditor) {
      val settingsList = stateHandler.createSettingsListDump()
      PhotoEditorBuilder(this).also {
        it.setSettingsList(settingsList)
        it.startActivityForResult(this, RESULT_EDITOR_DONE)
      }
    } else {
      // Without the editor the same URI is used as both input and output.
      onImageReady(sourceUri, sourceUri)
    }
  }

  @Suppress("unused")
  protected open fun exportUriError() {
    if (ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
    ) {
      Toast.makeText(
        this,
        getString(ly.img.android.pesdk.ui.R.string.pesdk_editor_write_permission_denied),
        Toast.LENGTH_LONG
      ).show()
    } else {
      // Offer to open the app's settings page
      ConfirmPopupView(this).setListener { accepted ->
        if (accepted) {
          startActivity(
            Intent().apply {
              action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
              data = Uri.fromParts("package", packageName, null)
            }
          )
        }
      }.show(
        findViewById(R.id.rootView),
        getString(ly.img.android.pesdk.ui.R.string.pesdk_editor_goto_settings_title),
        getString(ly.img.android.pesdk.ui.R.string.pesdk_editor_goto_settings_message),
        getString(ly.img.android.pesdk.ui.R.string.pesdk_editor_goto_settings_ok),
        getString(ly.img.android.pesdk.ui.R.string.pesdk_editor_goto_settings_cancel)
      )
    }
  }

  @Suppress("UNUSED_PARAMETER")
  open fun onClickFilterButton(showFilterButton: ExpandToggleButton, isChecked: Boolean) {
    // Opening expands first and then notifies; closing notifies first and then collapses.
    if (isChecked) {
      expandableView?.expand()
      cameraState.notifyFilterPanelOpen()
    } else {
      cameraState.notifyFilterPanelClose()
      expandableView?.collapse()
    }
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onBackPressed() {
    super.onBackPressed()
    setResult(RESULT_CANCELED)
  }

  override fun onResume() {
    super.onResume()
    // A new preview texture is created on every resume, before startCamera reads it.
    previewTexture = GlCameraPreview(this)

    val cameraView = cameraView ?: return

    // Posted to the view's queue so the camera starts later on the UI thread, after onResume
    // returns.
    cameraView.post {
      startCamera(
        when (cameraState.cameraFacing) {
          CameraFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
          else -> CameraSelector.DEFAULT_FRONT_CAMERA
        }
      )
    }
  }

  /**
   * Returns early when there is no camera view or when no preview texture exists yet, which is the
   * case before the first onResume.
   */
  fun startCamera(cameraSelector: CameraSelector) {
    val cameraView = cameraView ?: return
    val previewTexture = previewTexture ?: return

    Log.i("CameraActivity", "onResume: ${Size(cameraView.width, cameraView.height)}")

    // Set up the preview use case to display camera preview.
    camera.inCameraContext {
      val preview = Preview.Builder()
        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
        .build()

      // The texture is attached to the 16:9 preview before the use case is bound, so frames have a
      // target once the preview starts.
      previewTexture.resume(preview)

      // Bind the preview use case to the lifecycle of this activity.
      camera.startPreview(this, preview, cameraSelector)
    }
    cameraView.setPreview(previewTexture)

    // Reapplies the flash mode kept in cameraState, since a new binding does not carry the
    // previous mode.
    setFlashMode(cameraState.flashMode)
    isSliderVisible = true
    camera.setOnStateChangeListener(this)
    cameraView.onResume()
  }

  override fun onPause() {
    // Stops the timeout from hiding the slider while paused, and the state listener is removed so
    // no label updates arrive.
    isSliderVisible = false
    cameraView?.let {
      it.onPause()
      camera.setOnStateChangeListener(null)
    }
    // Resets the current thread to priority 5, the value kept in normalPriority.
    Thread.currentThread().priority = normalPriority
    super.onPause()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    cameraView?.invalidate()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus && cameraView != null) {
      // Hides the status bar and lays the view out full screen each time the window gains focus.
      cameraView?.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the result to PermissionRequest.
    PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A gallery result without data is ignored entirely; with data, only RESULT_OK and a supported
    // image proceed, and every other case reports the photo roll as canceled.
    if (requestCode == RESULT_LOAD_IMAGE && data != null) {
      if (resultCode == Activity.RESULT_OK) {
        if (ImageSource.create(data.data).isSupportedImage) {
          openEditorOrSave(data.data!!)
        } else {
          Toast.makeText(
            PESDK.getAppContext(),
            ly.img.android.R.string.imgly_unknown_source_from_gallery,
            Toast.LENGTH_LONG
          ).show()
          cameraState.notifyPhotoRollCanceled()
        }
      } else {
        cameraState.notifyPhotoRollCanceled()
      }
    } else if (requestCode == RESULT_EDITOR_DONE) {
      // The editor's result code and data are passed on unchanged, whatever the code, and the
      // activity closes.
      setResult(resultCode, data)
      finish()
    }
  }

  /**
   * Blocks the calling thread until prepareOutputUri calls one of its callbacks: success yields
   * cameraState.outputUri, failure yields null and calls exportUriError.
   */
  override val outputUri: Uri get() {
    val sync = ThreadUtils.ThreadSync<Uri>()
    sync.startJob()
    cameraState.prepareOutputUri(
      this,
      { sync.setResult(cameraState.outputUri) },
      {
        sync.setResult(null)
        exportUriError()
      }
    )
    return sync.waitForJob()!!
  }

  /**
   * Notifies the state first, then sends the captured URI down the same path as a gallery pick.
   */
  override fun onImageCaptured(uri: Uri) {
    cameraState.notifyPictureTaken()
    openEditorOrSave(uri)
  }

  override fun onImageCaptureError(exception: Exception) {
    exception.printStackTrace()
  }

  open fun onImageReady(input: Uri, output: Uri) {
    // Sequenced under resultSavingTaskID; the settings dump runs on the worker thread, and only
    // the notification, setResult and finish switch back to the UI thread.
    ThreadUtils.getWorker().addTask(object : ThreadUtils.SequencedThreadRunnable(resultSavingTaskID) {
      override fun run() {
        val resultBuilder = EditorSDKResult.Builder(EditorSDKResult.Status.EXPORT_DONE)
          .apply {
            sourceUri = input
            resultUri = output
            product = IMGLYProduct.PESDK

            settingsList = stateHandler.createSettingsListDump()
          }

        runOnUiThread {
          stateHandler.getStateModel(ProgressState::class.java).notifyExportFinish()
          setResult(RESULT_OK, resultBuilder.intent)
          finish()
        }
      }
    })
  }

  /**
   * Fires once per state change; the label update is posted to the flash button so it runs on the
   * UI thread, and it reads the activity's camera field, not the parameter.
   */
  override fun onCamViewStateChange(camera: Camera) {
    // A missing label view makes the posted block return without changes; any mode other than
    // AUTO, ON and OFF shows the off text.
    flashButton?.post {
      val flashButtonLabel = flashButtonLabel ?: return@post
      flashButtonLabel.text = when (this@CameraPreviewActivity.camera.flashMode) {
        FlashMode.AUTO -> resources.getString(R.string.pesdk_camera_button_flashAuto)
        FlashMode.ON -> resources.getString(R.string.pesdk_camera_button_flashOn)
        FlashMode.OFF -> resources.getString(R.string.pesdk_camera_button_flashOff)
        else -> resources.getString(R.string.pesdk_camera_button_flashOff)
      }
    }
  }

  /**
   * Animates the slider's neutralStartPoint and value together, each from its current value to the
   * given target.
   */
  private fun updateSeekBarValues(intensityValue: Float, neutralStartValue: Float) {
    val localSeekBar = seekBar ?: return
    AnimatorSet().apply {
      val intensityAnimator = ObjectAnimator.ofFloat(
        localSeekBar, "neutralStartPoint", localSeekBar.neutralStartPoint,
        neutralStartValue
      )

      val startPointAnimator = ObjectAnimator.ofFloat(
        localSeekBar, "value", localSeekBar.value,
        intensityValue
      )
      playTogether(intensityAnimator, startPointAnimator)
      start()
    }
  }

  /**
   * A null item or an id that resolves to no FilterAsset returns with nothing changed.
   */
  override fun onItemClick(item: AbstractIdItem?) {
    item ?: return

    val uiConfigAssetConfig = stateHandler.getSettingsModel(AssetConfig::class.java)
    val filter = item.getData<FilterAsset>(uiConfigAssetConfig.getAssetMap(FilterAsset::class.java))
      ?: return
    val selectedFilter = filterSettings.filter
    val defaultIntensityValue = filter.defaultIntensityValue
    seekBar?.setSnapValue(defaultIntensityValue)
    // If the new filter's default equals the old filter's default, only the neutral point changes
    // and the user's intensity is kept. Otherwise the intensity resets and animates: with the
    // slider at 0.9, an old default of 0.75 and a new one of 0.5, intensity becomes 0.5 and the
    // slider animates from 0.9 to 0.5.
    if (defaultIntensityValue == selectedFilter.defaultIntensityValue) {
      seekBar?.neutralStartPoint = filter.neutralStartPoint
    } else {
      seekBar?.setSnapValue(defaultIntensityValue)
      filterSettings.intensity = defaultIntensityValue
      updateSeekBarValues(defaultIntensityValue, filter.neutralStartPoint)
    }
    // Assigned after the comparison above, which must still read the previous filter.
    filterSettings.filter = filter
    filterListView?.scrollItemToVisibleArea(item)

    // Shows or hides the slider for the new filter and starts the hide countdown.
    setSeekBarVisibility(filter.hasIntensityConfig(), withAnimation = false)
    timeOut.setTimeOut(SLIDER_VISIBLE_DURATION)
  }

  override fun onOnSeekBarValueChange(bar: SeekSlider, value: Float) {
    // Every slider movement writes straight into FilterSettings and restarts the hide countdown.
    filterSettings.intensity = value
    timeOut.setTimeOut(SLIDER_VISIBLE_DURATION)
  }

  override fun onOnSeekBarThumbLeaved(bar: SeekSlider, value: Float) {
    // Ignore, but needed to fulfill the event listener
  }

  /**
   * Fades alpha to 1 or 0 from its current value, and SetVisibilityAfterAnimation is attached as
   * the listener; showing also arms the hide timer.
   */
  private fun setSeekBarVisibility(seekBarVisibility: Boolean, withAnimation: Boolean) {
    val visible = seekBarVisibility

    seekBar?.let { localSeekBar ->
      AnimatorSet().apply {
        val alphaAnimation = ObjectAnimator.ofFloat(
          localSeekBar, "alpha", localSeekBar.alpha,
          (if (visible) 1f else 0f)
        )
        playTogether(alphaAnimation)
        if (visible) {
          timeOut.setTimeOut(SLIDER_VISIBLE_DURATION)
        }
        addListener(SetVisibilityAfterAnimation(localSeekBar))
        if (withAnimation) {
          // With animation requested, the fade waits ANIMATION_DURATION (300) before starting;
          // every call shown passes false, so it starts at once.
          startDelay = ANIMATION_DURATION.toLong()
        }
        start()
      }
    }
  }

  companion object {
    /** Request codes for activity results */
    protected const val RESULT_LOAD_IMAGE = 1
    /**
     * These two request codes select the gallery branch or the editor branch in onActivityResult.
     */
    protected const val RESULT_EDITOR_DONE = 2
    private const val ANIMATION_DURATION = 300
    /**
     * Passed to timeOut.setTimeOut as 3 * 1000.
     */
    private const val SLIDER_VISIBLE_DURATION = 3 * 1000
    /**
     * Over the 0 to 1 range this gives steps of 1/255, about 0.0039 each.
     */
    private const val INTENSITY_VALUE_STEPS = 255
    /**
     * Key for ThreadUtils.SequencedThreadRunnable in onImageReady.
     */
    private const val resultSavingTaskID = "OnResultSaving"
  }
}
