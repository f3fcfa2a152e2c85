/*
 * Draws one row for a recorded audio clip: a play/pause icon, an amplitude player that fills the
 * leftover width, and a delete icon. The row keeps no state of its own. The caller supplies
 * isPlaying and the clip data, and receives taps through three callbacks. A preview renders the
 * same composable with fixed sample values.
 */
package de.landavik.app.features.text.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCAmplitudeVisualizingPlayer

import java.io.File

/**
 * Two widths are previewed so the weighted player can be checked as the row narrows.
 */
@Preview(heightDp = 80, widthDp = 300, showBackground = true)
@Preview(heightDp = 80, widthDp = 250, showBackground = true)
@Composable
private fun AudioInterfacePreview() {

    // The values sit in a single-element list and are flattened back into one FloatArray below,
    // keeping their order.
    val encodedPCMData = listOf(arrayListOf(
        22.62682f,
        19.471516f,
        18.623638f,
        18.233683f,
        19.3605f,
        23.335489f,
        26.967299f,
        40.070557f,
        39.856403f,
        50.301823f,
        53.640316f,
        32.547466f,
        31.084278f,
        1.8681803f,
        32.207703f,
        20.998487f,
        47.02197f,
        61.422615f,
        20.162476f,
        100f,
        51.79077f,
        22.163635f,
        22.402121f,
        25.033424f,
        25.195862f,
        18.62242f,
        80.56174f,
        25.933853f,
        4.033363f,
        30.220886f,
        12.178912f,
        50.45906f,
        18.688238f,
        9.814217f,
        9.784927f,
        34.201035f,
        75.613495f,
        35.82748f,
        68.143906f,
        44.29388f,
        26.393778f,
        33.68589f,
        44.797703f,
        40.36772f,
        29.851181f,
        20f,
        10f,
        15.082168f,
        3.6477249f,
        2.8903987f,
        12f,
        8.229226f,
        1.4129941f,
        0.9198042f,
        0.3103923f,
        0f
    ))

    MPCTheme {
        // The no-op callbacks and isPlaying = false keep the preview static.
        AudioRecordingInterface(
            modifier = Modifier,
            audioData = AudioData(
                encodedPCMData = encodedPCMData.flatten().toFloatArray(),
                trackDuration = 7730,
            ),
            isPlaying = false,
            onClick = { },
            onDelete = { },
            onPlayPauseToggle = { }
        )
    }
}

/**
 * Stateless clip row whose playback state is owned by the caller. Tapping the play/pause icon
 * calls onPlayPauseToggle, and the caller is expected to pass back a changed isPlaying.
 */
@Composable
fun AudioRecordingInterface(
    modifier: Modifier,
    audioData: AudioData,
    isPlaying: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onPlayPauseToggle: () -> Unit,
) {

    // Both icons are resolved on every composition, and the if below only chooses which one is
    // shown.
    val playIcon = ImageVector.vectorResource(R.drawable.ic_play_colorful)
    val pauseIcon = ImageVector.vectorResource(R.drawable.ic_stop_colorful)

    // The caller's modifier is chained after the fixed width, padding and height, so it adds to
    // them rather than replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 50.dp, end = 50.dp)
            .height(80.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        MPCLoadIcon(
            Modifier
                .padding(end = 30.dp)
                .size(25.dp),
            onPlayPauseToggle,
            if (isPlaying) pauseIcon else playIcon,
        )

        // weight(1f) gives the player whatever width remains. In the 300 dp preview that is 300 -
        // 100 side padding - 2 × (25 + 30) = 90 dp, and in the 250 dp preview it is 40 dp.
        MPCAmplitudeVisualizingPlayer(
            modifier = Modifier.weight(1f),
            rmsAmplitudes = audioData.encodedPCMData,
            isPlaying = isPlaying,
            duration = audioData.trackDuration,
            onClick = onClick
        )

        // Only this icon receives a tint argument, the theme's dark text color.
        MPCLoadIcon(
            Modifier
                .padding(start = 30.dp)
                .size(25.dp),
            onDelete,
            ImageVector.vectorResource(R.drawable.ic_trashbin),
            tint = CustomTheme.colors.textDark
        )
    }
}
