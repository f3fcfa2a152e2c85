/*
 * Holds one calendar page's index, image and status, defaulting to an empty image and GENERATING.
 */
package de.landavik.app.features.calendar.viewmodel

import android.net.Uri

data class CalendarPageJob(val index: Int, val image: Uri = Uri.EMPTY, val status: CalendarUploadUiStatus = CalendarUploadUiStatus.GENERATING)
