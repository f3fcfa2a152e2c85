package de.landavik.app.compose

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The permission to read the user's pictures (READ_MEDIA_IMAGES from Android 13, before that
 * READ_EXTERNAL_STORAGE). [onPermissionsResult] gets whether all were granted after a request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberImageMediaPermissionState(onPermissionsResult: (Boolean) -> Unit): MultiplePermissionsState =
    rememberMultiplePermissionsState(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ) { result -> onPermissionsResult(result.values.all { it }) }
