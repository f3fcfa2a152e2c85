package de.landavik.app.analytics

import android.app.Application
import io.branch.referral.Branch

/**
 * Sets up Branch (deep links, install attribution); tracking only with the user's consent.
 */
class BranchWrapper {
    companion object {
        fun firstInit(app: Application, deviceId: String, hasAppliedForTracking: Boolean) {
            val branch = Branch.getAutoInstance(app)
            branch.disableTracking(!hasAppliedForTracking)
            if (hasAppliedForTracking) branch.setRequestMetadata("device_id", deviceId)
        }
    }
}
