/*
 * Drives the signature screen. It loads the card model's signature into a StateFlow, renders a
 * signature to a PNG in the cache directory and stores the resulting URI on the card model. It can
 * also clear the signature. In both cases it deletes the previous image file and marks the state
 * finished.
 */
package de.landavik.app.features.signature.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.landavik.app.arch.data.utils.ext.saveToFile
import de.landavik.app.features.signature.SignatureData
import de.landavik.app.features.signature.SignatureHelper
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.Utils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SignatureViewModel(
    private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(SignatureUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Copies the card model's current signature into the state and clears the loading flag.
     */
    fun init() {
        PostCardFactory.getCardModel().run {
            _uiState.update {
                it.copy(
                    data = signatureData,
                    isLoading = false
                )
            }
        }
    }

    fun generateAndSaveSignature(signatureData: SignatureData) {
        val cacheDir = context.cacheDir
        cacheDir.mkdirs()
        // The random suffix gives each render its own file, so the new image never overwrites the
        // one it replaces.
        val signatureImageFile: File = File(
            cacheDir,
            "$SIGNATURE_OUT_FILE${Utils.generateRandomString()}.$SIGNATURE_OUT_FILE_TYPE"
        )
        viewModelScope.launch {
            // Rendering and file writing run on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                val result = SignatureHelper.generateSignature(
                    SIGNATURE_OUT_W,
                    SIGNATURE_OUT_H,
                    signatureData
                )

                // A null render leaves the card model and the old file untouched, but the state is
                // still marked finished below.
                if (result != null) {
                    result.saveToFile(Bitmap.CompressFormat.PNG, signatureImageFile)
                    // Runs after the new file is written and before the card model is updated,
                    // because the delete reads the old URI from the card model.
                    deleteCurrentSignatureImageFile()
                    PostCardFactory.getCardModel().apply {
                        signatureData.finalSignatureUri = Uri.fromFile(signatureImageFile)
                        this.signatureData = signatureData
                    }
                }
            }
            // Runs after the IO block has finished. It resets data to an empty SignatureData
            // whether or not saving succeeded.
            _uiState.update {
                it.copy(
                    data = SignatureData(),
                    isFinished = true
                )
            }
        }
    }

    /**
     * The old file is deleted before the model's data is replaced, because afterwards its URI is
     * no longer reachable.
     */
    fun clearSignature() {
        deleteCurrentSignatureImageFile()
        PostCardFactory.getCardModel().signatureData = SignatureData()
        _uiState.update {
            it.copy(
                isFinished = true
            )
        }
    }

    /**
     * runCatching discards any failure, e.g. toFile throwing for a URI that is not a file URI; a
     * null URI does nothing.
     */
    fun deleteCurrentSignatureImageFile() {
        runCatching {
            PostCardFactory.getCardModel().signatureData.finalSignatureUri?.toFile()?.delete()
        }
    }

    /**
     * Output is a 1100 by 300 PNG named with the prefix plus a random string.
     */
    private companion object {
        @Deprecated("add to constructor")
        const val SIGNATURE_OUT_FILE = "tmp_signature-"

        @Deprecated("add to constructor")
        const val SIGNATURE_OUT_W = 1100

        @Deprecated("add to constructor")
        const val SIGNATURE_OUT_H = 300

        @Deprecated("add to constructor")
        const val SIGNATURE_OUT_FILE_TYPE = "png"
    }
}
