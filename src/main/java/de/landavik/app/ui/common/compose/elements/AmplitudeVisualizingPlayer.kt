/*
 * Embeds the classic AmplitudeVisualizingPlayer view in Compose. The factory builds the view once
 * from attributes parsed out of an XML resource, sets the click handler and sets the initial
 * amplitudes. Update then re-applies the amplitudes and starts or stops the playback animation on
 * each recomposition.
 */
package de.landavik.app.ui.common.compose.elements

import android.util.Xml
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import de.landavik.app.R
import de.landavik.app.widgets.amplitudevisualizer.AmplitudeVisualizingPlayer

@Composable
fun MPCAmplitudeVisualizingPlayer(
    modifier: Modifier,
    rmsAmplitudes: FloatArray? = null,
    isPlaying: Boolean,
    duration: Long? = null,
    onClick: () -> Unit = {},
    // Other names callers use for rmsAmplitudes, duration and onClick.
    encodedPCMData: FloatArray? = null,
    trackDuration: Long? = null,
    onFinishedPlaying: (() -> Unit)? = null
) {
    // The alternate parameter names take priority, and with neither given the amplitudes become an
    // empty array and the duration 0.
    val rmsAmplitudes = encodedPCMData ?: rmsAmplitudes ?: floatArrayOf()
    val duration = trackDuration ?: duration ?: 0L
    // If onFinishedPlaying is given, it replaces onClick as the click handler.
    val onClick = onFinishedPlaying ?: onClick
    val context = LocalContext.current
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val parser = context.resources.getXml(R.xml.amplitudevisualizingplayer)
            try {
                // Moves the parser to the first start tag so asAttributeSet reads that element's
                // attributes, ignoring any parse errors.
                parser.next()
                parser.nextTag()
            } catch (ignore: Exception) {
            }
            val attrs = Xml.asAttributeSet(parser)
            val amplitudeVisualizingPlayer = try {
                AmplitudeVisualizingPlayer(
                    context, attrs
                )
            } finally {
                // Closing in finally releases the parser even if the constructor throws.
                parser.close()
            }
            amplitudeVisualizingPlayer.setOnClickListener {
                onClick()
            }
            amplitudeVisualizingPlayer.setAmplitudesRms(rmsAmplitudes)
            amplitudeVisualizingPlayer
        },
        update = { amplitudeVisualizingPlayer ->
            amplitudeVisualizingPlayer.setAmplitudesRms(rmsAmplitudes)
            if (isPlaying) {
                // This runs on every update while isPlaying is true, not only when it changes.
                amplitudeVisualizingPlayer.startPlaybackAnimation(duration)
            } else {
                amplitudeVisualizingPlayer.stopPlaybackAnimation()
            }
        })
}
