package de.landavik.app.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import de.landavik.app.CardApplication
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.model.CardModel
import de.landavik.app.model.ImageModel
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.Size
import de.landavik.app.resources.Constants
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Where the card's photos come from and how they are read: starts camera/gallery pickers, keeps
 * the file of the last camera shot, puts picked photos into the card's image slots and decodes
 * photos at the size a view needs.
 */
class ImageController private constructor() {

    /** The sources a photo can be picked from. */
    enum class PickImageAction { ACTION_CAMERA, ACTION_GALLERY, ACTION_GPHOTOS }

    private var latestCameraUri: Uri? = null
    private var latestCameraFile: File? = null

    fun getLatestCameraUri(): Uri? = latestCameraUri

    /** The intent that lets the user take or choose a photo from [action]'s source. */
    fun dispatchTakePhotoIntent(action: PickImageAction): Intent = when (action) {
        PickImageAction.ACTION_CAMERA -> {
            val context = CardApplication.getInstance()
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "")
            dir.mkdirs()
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val file = File(dir, "IMG_$stamp.jpg")
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            latestCameraFile = file
            latestCameraUri = uri
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        PickImageAction.ACTION_GALLERY -> Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        PickImageAction.ACTION_GPHOTOS -> Intent(Intent.ACTION_PICK)
            .setType("image/*")
            .setPackage(GOOGLE_PHOTOS_PACKAGE)
    }

    /** Makes the last camera shot known to the media store, so galleries list it. */
    fun rescanPictures(context: Context?) {
        val file = latestCameraFile ?: return
        context ?: return
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_CAMERA_URI, latestCameraUri)
        outState.putString(KEY_CAMERA_FILE, latestCameraFile?.absolutePath)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        @Suppress("DEPRECATION")
        savedInstanceState.getParcelable<Uri>(KEY_CAMERA_URI)?.let { latestCameraUri = it }
        savedInstanceState.getString(KEY_CAMERA_FILE)?.let { latestCameraFile = File(it) }
    }

    /** Puts [imageModel] into the card's slot [imageStyle]. */
    fun setImageModel(cardModel: CardModel, imageModel: ImageModel, imageStyle: Constants.ImageStyle) {
        imageModel.imageStyle = imageStyle
        cardModel.setPostcardModel(imageStyle, imageModel)
    }

    @JvmOverloads
    fun rotateBmp(bitmap: Bitmap, degrees: Int, config: Bitmap.Config? = null): Bitmap =
        rotateBmp(bitmap, degrees.toFloat(), config)

    fun rotateBmp(bitmap: Bitmap, degrees: Float, config: Bitmap.Config?): Bitmap {
        val source = if (config != null && bitmap.config != config) bitmap.copy(config, false) else bitmap
        if (degrees % 360 == 0f) return source
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * The photo of [imageModel] cut to the proportions of [size] (centred) and scaled to it;
     * null when it can't be read.
     */
    fun loadImage(size: Size, imageModel: ImageModel): Bitmap? {
        val uri = imageModel.imageUri ?: imageModel.rawImageUri ?: return null
        if (size.width <= 0 || size.height <= 0) return null
        val resolver = CardApplication.getInstance().contentResolver
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= size.width && bounds.outHeight / (sample * 2) >= size.height) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val scale = max(size.width.toFloat() / decoded.width, size.height.toFloat() / decoded.height)
            val cropWidth = (size.width / scale).toInt().coerceIn(1, decoded.width)
            val cropHeight = (size.height / scale).toInt().coerceIn(1, decoded.height)
            val cropped = Bitmap.createBitmap(
                decoded, (decoded.width - cropWidth) / 2, (decoded.height - cropHeight) / 2, cropWidth, cropHeight
            )
            Bitmap.createScaledBitmap(cropped, size.width, size.height, true)
        } catch (e: Exception) {
            Timber.e(e, "Could not load %s", uri)
            null
        }
    }

    /** Sets up Universal Image Loader once, for the screens that show images through it. */
    fun initImageLoader() {
        val loader = ImageLoader.getInstance()
        if (!loader.isInited) {
            loader.init(ImageLoaderConfiguration.Builder(CardApplication.getInstance()).build())
        }
    }

    fun displayImage(url: String?, imageView: ImageView, options: DisplayImageOptions?) {
        initImageLoader()
        ImageLoader.getInstance().displayImage(url, imageView, options)
    }

    companion object {
        private const val KEY_CAMERA_URI = "image_controller_camera_uri"
        private const val KEY_CAMERA_FILE = "image_controller_camera_file"
        private const val GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos"

        private val INSTANCE by lazy { ImageController() }

        @JvmStatic
        fun getInstance(): ImageController = INSTANCE

        /**
         * Puts the picked photos into the card's empty slots, beginning with [startStyle] and
         * following the layout's order (wrapping round); photos beyond the free slots are dropped.
         * The first photo always goes to [startStyle], replacing what was there.
         */
        @JvmStatic
        fun fillEmptyImageStylesUri(uris: List<Uri?>, cardModel: CardModel, startStyle: Constants.ImageStyle) {
            val styles = PostcardConfig(cardModel.style).imageStyles.ifEmpty { listOf(startStyle) }
            val start = styles.indexOf(startStyle).coerceAtLeast(0)
            val ordered = styles.drop(start) + styles.take(start)
            val targets = listOf(startStyle) + ordered.filter { it != startStyle && cardModel.getModelFromStyle(it) == null }
            uris.filterNotNull().zip(targets).forEach { (uri, style) ->
                getInstance().setImageModel(cardModel, uri.toImageModel(), style)
            }
            cardModel.temporaryImageStyle = null
        }
    }
}
