package de.landavik.app.designstore.fragments

import android.os.Bundle

/**
 * The creators tab of the design store. The backend serves no list of creators, so it lists the
 * tab's designs like the other tabs.
 */
class ProfileFragment : StaggeredDesignFragment() {
    companion object {
        @JvmStatic
        fun newInstance(position: Int) = ProfileFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TAB_ID, position) }
        }
    }
}
