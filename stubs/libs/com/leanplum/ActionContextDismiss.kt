// Stand-in for ActionContext.actionDismissed() (Leanplum SDK 6/7 API), written from the app's
// callers (ModalImageText), on top of the served Leanplum 5.4.0. In 6/7 it tells the SDK that the
// message is closed so that the next queued one can show; 5.4.0 keeps no such queue (messages
// show as they trigger), so there is nothing to hand on.
@file:JvmName("ActionContextDismiss")

package com.leanplum

fun ActionContext.actionDismissed() {
}
