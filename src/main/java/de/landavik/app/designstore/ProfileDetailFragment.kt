package de.landavik.app.designstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.fragments.StaggeredDesignFragment

/** A creator's profile: the creator's name and designs. */
class ProfileDetailFragment : SingleListStoreFragment() {
    override fun screenTitle(): String = getString(R.string.label_profile)

    override fun onTabSetFragment(i: Int): Fragment =
        StaggeredDesignFragment.newInstance(0, authorId = requireArguments().getString(ARG_PROFILE_ID)?.toIntOrNull() ?: -1)

    /** Titles the profile with the creator's name, which each of the creator's [designs] carries. */
    fun showCreator(designs: List<CardItem?>) {
        designs.firstOrNull()?.creator?.takeIf { it.isNotEmpty() }?.let { toolbar?.title = it }
    }

    companion object {
        private const val ARG_PROFILE_ID = "profileId"

        @JvmStatic
        fun newInstance(profileId: String?) = ProfileDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_PROFILE_ID, profileId) }
        }
    }
}
