package de.landavik.app.model

import android.graphics.Bitmap

/**
 * The signature as a loaded order brings it back: the rendered signature image instead of the
 * drawn paths. It stands wherever the card's signature data is expected.
 */
class SignatureData : de.landavik.app.features.signature.SignatureData() {
    var finalSignature: Bitmap? = null
}
