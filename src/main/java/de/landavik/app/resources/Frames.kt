package de.landavik.app.resources

import androidx.annotation.DrawableRes
import de.landavik.app.R

/**
 * The frames a card photo can get: [frameName] is the id sent with an order, the drawables are
 * the overlays for portrait and landscape photos (none for [CLEARFRAME]).
 */
enum class Frames(
    val frameName: String,
    @DrawableRes val uriSmallPortrait: Int,
    @DrawableRes val uriSmallLandscape: Int,
    /** The frame colour a card gets when this frame is picked. */
    val backgroundColor: CustomColors = CustomColors.WHITE,
) {
    CLEARFRAME("clear", 0, 0),
    WHITEFRAME("white", R.drawable.frame_white_portrait, R.drawable.frame_white_landscape),
    BLACKFRAME_ROUNDEGES_WHITELINE(
        "black_roundedges_whiteline",
        R.drawable.frame_black_roundedges_whiteline_portrait,
        R.drawable.frame_black_roundedges_whiteline_landscape,
        CustomColors.BLACK,
    ),
    BLACK_POSTER("black_poster", R.drawable.frame_black_poster_portrait, R.drawable.frame_black_poster_landscape, CustomColors.BLACK),
    WHITE_POSTER("white_poster", R.drawable.frame_white_poster_portrait, R.drawable.frame_white_poster_landscape);

    fun getUriSmallPortraitINT(): Int = uriSmallPortrait

    fun getUriSmallLandscapeINT(): Int = uriSmallLandscape
}
