package de.landavik.app.compose

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Permission state for reading the user's images: READ_MEDIA_IMAGES from Android 13 on,
 * READ_EXTERNAL_STORAGE before. [onPermissionsResult] gets whether all were granted after a request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberImageMediaPermissionState(onPermissionsResult: (Boolean) -> Unit): MultiplePermissionsState {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    return rememberMultiplePermissionsState(permissions) { result ->
        onPermissionsResult(result.values.all { it })
    }
}
