/*
 * Starts the signature screen through the Activity Result API with no input, and parseResult
 * ignores the result code and intent and returns nothing.
 */
package de.landavik.app.features.signature

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class SignatureContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, SignatureActivityKt::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
