/*
 * Each member forwards its arguments unchanged to one constructor or method. Every nullable
 * reference parameter is asserted with !!, so a null argument throws NullPointerException before
 * the platform call runs. The object keeps no state, so its calls can come in any order.
 */
package okio

import android.graphics.Rect
import android.media.ExifInterface
import android.media.MediaMuxer
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.util.StringJoiner
import java.util.concurrent.CompletableFuture
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.ui.widgets.TrimSlider

// Out-of-line calls to platform APIs that older Android versions may lack
object ApiModelOutline0 {
    /**
     * The declared return type is nullable, but a constructor result is never null; read failures
     * surface as IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createExifInterface(fileDescriptor: FileDescriptor?): ExifInterface? = ExifInterface(
        fileDescriptor!!
    )
    @JvmStatic
    @Throws(IOException::class)
    fun createExifInterfaceFromStream(inputStream: InputStream?): ExifInterface? = ExifInterface(
        inputStream!!
    )
    /**
     * The format value is passed through as is, with no range check here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createMediaMuxer(fd: FileDescriptor?, format: Int): MediaMuxer? = MediaMuxer(fd!!, format)
    /**
     * Returns the value the ClassValue yields for the key class.
     */
    @JvmStatic
    fun getCachedValue(cache: ClassValue<*>?, key: Class<*>?): Any? = cache!!.get(key)
    @JvmStatic
    fun createStringJoiner(delimiter: CharSequence?, prefix: CharSequence?, suffix: CharSequence?): StringJoiner? = StringJoiner(delimiter, prefix, suffix)
    /**
     * The returned future starts incomplete.
     */
    @JvmStatic
    fun createCompletableFuture(): CompletableFuture<Any?>? = CompletableFuture()
    /**
     * Does nothing and returns Unit.
     */
    @JvmStatic
    fun noOp() = Unit
    /**
     * Both the view and the rectangle list must be non-null.
     */
    @JvmStatic
    fun setHorizontalListViewGestureExclusionRects(view: HorizontalListView?, rects: List<Rect?>?): Unit = view!!.setSystemGestureExclusionRects(rects!!)
    @JvmStatic
    fun setSeekSliderGestureExclusionRects(view: SeekSlider?, rects: List<Rect?>?): Unit = view!!.setSystemGestureExclusionRects(rects!!)
    @JvmStatic
    fun setTrimSliderGestureExclusionRects(view: TrimSlider?, rects: List<Rect?>?): Unit = view!!.setSystemGestureExclusionRects(rects!!)
    /**
     * Behaves the same as noOp.
     */
    @JvmStatic
    fun secondNoOp() = Unit
}
