/*
 * Builds an Intent that starts DbmActivity with the settings as an extra, and turns the returned
 * Intent into a DbmFlowResult.
 */
package de.syvalio.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class LaunchDbmFlowContract : ActivityResultContract<DbmFlowSettings, DbmFlowResult?>() {

    override fun createIntent(context: Context, input: DbmFlowSettings): Intent =
        Intent(context, DbmActivity::class.java).apply {
            putExtra(DbmFlowSettings.SETTINGS_EXTRA, input)
        }

    /**
     * A result code other than RESULT_OK, or a missing Intent, yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DbmFlowResult? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }
            ?.let(::DbmFlowResult)
}
