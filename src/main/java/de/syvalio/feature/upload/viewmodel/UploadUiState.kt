/*
 * Upload screen states: uploading with a progress value, cropping, success or failure.
 */
package de.syvalio.feature.upload.viewmodel

sealed interface UploadUiState {
    class Uploading(val progress: Int) : UploadUiState
    object Cropping : UploadUiState
    object Success : UploadUiState
    object Failure : UploadUiState
}
