// Stand-in for ir.kaaveh:sdp-compose (Int.sdp / Int.ssp). Written from the app's callers: a plain
// conversion to dp / sp without screen-size scaling.
@file:JvmName("SdpComposeStub")

package ir.kaaveh.sdpcompose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val Int.sdp: Dp
    get() = this.dp

val Int.ssp: TextUnit
    get() = this.sp
