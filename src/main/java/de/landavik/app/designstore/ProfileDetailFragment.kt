package de.landavik.app.designstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.designstore.fragments.StaggeredDesignFragment

/** The designs of one creator. */
class ProfileDetailFragment : SingleListStoreFragment() {
    override fun screenTitle(): String = getString(R.string.label_profile)

    override fun onTabSetFragment(i: Int): Fragment =
        StaggeredDesignFragment.newInstance(0, authorId = requireArguments().getString(ARG_PROFILE_ID)?.toIntOrNull() ?: -1)

    companion object {
        private const val ARG_PROFILE_ID = "profileId"

        @JvmStatic
        fun newInstance(profileId: String?) = ProfileDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_PROFILE_ID, profileId) }
        }
    }
}
