/*
 * Compose elements for showing product media: an audio player kept as state, a looping video
 * player with no on-screen controls, and a square horizontal pager that shows each media item as
 * an image or a video. rememberAudioPlayer and VideoPlayer both build their player inside a
 * DisposableEffect keyed on the URL. A new URL therefore releases the old player before a new one
 * is built, and the player is published through a MutableState so callers recompose once it
 * exists. MediaPager uses VideoPlayer for video pages, and VideoPlayer hands its player to
 * VideoPlayerView for display.
 */
package de.landavik.app.ui.common.compose.elements

import android.util.Xml
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductMedia
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCPageIndicator
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.utils.ExoPlayerWrapper

@Composable
fun rememberAudioPlayer(
    url: String? = null,
    // Another name callers use for url.
    filePath: String? = null,
    onStateChange: (isPlaying: Boolean) -> Unit

): State<ExoPlayerWrapper?> {
    // filePath wins whenever both are given; url is used only when filePath is null.
    val url = filePath ?: url

    // The listener below is created once per URL, so it reads this updated state to always call
    // the caller's latest lambda without rebuilding the player.
    val currentOnStateChange by rememberUpdatedState(onStateChange)
    val playerState = remember { mutableStateOf<ExoPlayerWrapper?>(null) }
    // Stops playback when the lifecycle pauses but keeps the player, so it can resume.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        playerState.value?.playWhenReady(false)
    }
    // With no URL the effect below is not composed; if a URL was set before, that effect leaves
    // composition and its onDispose releases the player.
    if (url == null) return playerState
    DisposableEffect(key1 = url) {
        val playerPair = ExoPlayerWrapper().also {
            it.setPlayerListener(object : ExoPlayerWrapper.PlayerEventListener {
                override fun onIsPlayingStateChanged(isPlaying: Boolean) {
                    currentOnStateChange(isPlaying)
                }
            })
            it.preparePlayer(url)
        }
        playerState.value = playerPair
        // Pauses, releases and clears the state so callers see null until the next URL's player is
        // set.
        onDispose {
            playerState.value?.apply {
                this.playWhenReady(false)
                this.releasePlayer()
            }
            playerState.value = null
        }
    }
    return playerState
}

/**
 * Throws IllegalArgumentException when both url and videoUrl are null; videoUrl wins when both are
 * set.
 */
@Composable
fun VideoPlayer(url: String? = null, videoUrl: String? = null) {
    // videoUrl is another name callers use for url.
    val url = requireNotNull(videoUrl ?: url) { "url or videoUrl is needed" }
    val context = LocalContext.current
    // Null on first composition, so nothing is drawn until the effect stores the player and
    // triggers recomposition.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }

    DisposableEffect(key1 = url) {
        // Plays the single item in a loop and starts on its own as soon as it is prepared.
        val newPlayer = ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            addMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
        playerState.value = newPlayer
        onDispose {
            // Each URL's player is released when the URL changes or VideoPlayer leaves
            // composition.
            newPlayer.release()
        }
    }

    playerState
        .value?.apply {
            VideoPlayerView(this)
        }
}

/**
 * Hosts an ExoPlayer in a StyledPlayerView built from attributes read out of R.xml.videoplayer.
 */
@Composable
private fun VideoPlayerView(player: ExoPlayer) {

    val context = LocalContext.current

    AndroidView(factory = {
        val attrs = context.resources.getXml(R.xml.videoplayer)
        try {
            // Moves the parser onto the root tag so asAttributeSet exposes that tag's attributes;
            // parse errors are ignored.
            attrs.next()
            attrs.nextTag()
        } catch (e: Exception) {
            // suppress
        }
        val attributes = Xml.asAttributeSet(attrs)
        try {
            StyledPlayerView(it, attributes).apply {
                clipToOutline = true
                // Fills the view and crops the video rather than letterboxing it.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                this.player = this.player
                useController = false
            }
        } finally {
            // The parser is closed even if building the view throws.
            attrs.close()
        }
    }, update = {
        it.player = player
    })
}

@Composable
fun MediaPager(
    media: List<ProductMedia> = emptyList(),
    // Another name callers use for media.
    mediaList: List<ProductMedia>? = null
) {
    // A non-null mediaList replaces media; otherwise the default empty list gives zero pages.
    val media = mediaList ?: media
    val pagerState = rememberPagerState(pageCount = { media.size })
    Box(Modifier) {
        // Pages are one width-wide square; each video page composes its own VideoPlayer and so its
        // own ExoPlayer.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        ) { page -> // Our page content
            when (media[page].type) {
                ProductMedia.Type.IMAGE -> MPCImage(
                    Modifier
                        .fillMaxSize(), url = media[page].url
                )

                ProductMedia.Type.VIDEO -> VideoPlayer(url = media[page].url)
            }
        }
        // Translucent strip across the top of the pager, with a small gray 32 by 4 dp rounded bar
        // centred in it.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(color = Color(0x22FFFFFF))
                .padding(vertical = 22.dp, horizontal = 0.dp)
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(6.dp))
                    .background(CustomTheme.colors.textGray)
                    .width(32.dp)
                    .height(4.dp)

            )
        }
    }
    // Placed after the Box, so its position comes from the caller's layout, not from the pager.
    MPCPageIndicator(
        pagerState, Modifier.padding(vertical = 16.dp, horizontal = 0.dp)
    )
}
