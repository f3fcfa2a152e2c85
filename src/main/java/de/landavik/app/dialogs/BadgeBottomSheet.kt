/*
 * Shows badge screens in a full-height bottom sheet dialog whose content is a back stack of child
 * fragments. On first creation the category screen fills the container, with the detail screen on
 * top when the constructor flag is set. Later, view model navigation events push the detail
 * screen, close the sheet, or open postcard style selection. Back presses pop child screens until
 * one remains, then collapse the sheet, and that collapse dismisses the dialog.
 */
package de.landavik.app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.fragments.badges.BadgeCategoryFragment
import de.landavik.app.fragments.badges.BadgeDetailFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants
import de.landavik.app.viewmodels.BadgeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class BadgeBottomSheet(private val showBadgeDetailFragment: Boolean = false) : BottomSheetDialogFragment() {
    /**
     * Assigned only in the dialog's show listener, so calling hideSheet before the dialog is shown
     * throws.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    // Shared with the hosting activity
    @OptIn(KoinInternalApi::class)
    private val badgeViewModel: BadgeViewModel by lazy {
        // Resolving against the activity's view model store makes this the same instance the
        // activity gets, not one scoped to this sheet.
        val activity: ComponentActivity = requireActivity()
        resolveViewModel(
            BadgeViewModel::class,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            qualifier = null,
            scope = activity.getKoinScope(),
            parameters = null
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Every setFragment call adds a back stack entry, so a count of 1 means only the
                // first screen is left; popping it would leave the container empty.
                if (childFragmentManager.backStackEntryCount == 1) {
                    hideSheet()
                } else childFragmentManager.popBackStack()
            }
        }
        dialog.setOnShowListener {
            // The !! throws if the dialog layout has no Material bottom sheet view with this id.
            sheetBehavior = BottomSheetBehavior.from<View>(dialog.findViewById(R.id.design_bottom_sheet)!!).also {
                it.setBottomSheetCallback(bottomSheetBehaviourCallback)
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.peekHeight = 0
                // With hiding disabled, a downward drag stops at the collapsed state, which the
                // callback turns into a dismissal.
                it.isHideable = false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_register_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager rebuilds its own back stack, so adding the
        // screens again would duplicate them.
        if (savedInstanceState == null) setFragment(BadgeCategoryFragment.newInstance(), anim = false)
        // Pushed on top of the category screen, so with the flag set the count is 2: one back
        // press returns to the categories and a second one closes the sheet.
        if (savedInstanceState == null && showBadgeDetailFragment) {
            setFragment(BadgeDetailFragment.newInstance(), anim = false)
        }

        registerObservers()
    }


    private fun registerObservers() {
        // Tied to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        badgeViewModel.navigationEvent.observe(viewLifecycleOwner, object : Observer<BadgeViewModel.BadgeNavigationEvent> {
            override fun onChanged(event: BadgeViewModel.BadgeNavigationEvent) {
                if (event is BadgeViewModel.BadgeNavigationEvent.ShowBadgeDetail) {
                    setFragment(BadgeDetailFragment.newInstance(), anim = true)
                } else if (event is BadgeViewModel.BadgeNavigationEvent.CloseBadgeSheet) {
                    hideSheet()
                } else if (event is BadgeViewModel.BadgeNavigationEvent.ShowProductSelection) {
                    val context = requireContext()
                    // Starts a new activity but leaves this sheet open.
                    launchPostcard(context, ProductType.Postcard)
                }
            }
        })
    }


    private fun launchPostcard(context: Context, productType: ProductType) {
        PostCardFactory.invalidateCardModel()
        // If getCardModel returns null even after invalidation, type and style are skipped without
        // error.
        PostCardFactory.getCardModel()?.type = productType
        PostCardFactory.getCardModel()?.style = Constants.Style.CLASSIC
        val intent = Intent(context, MPCAMainActivity::class.java)
        intent.putExtra(
            MPCAMainActivity.SHOW_SELECT_STYLE, true
        )
        context.startActivity(intent)
    }

    private val bottomSheetBehaviourCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Allowing state loss avoids an exception when the collapse ends after the
                    // host has saved its state.
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    private fun setFragment(
        fragment: Fragment,
        anim: Boolean = true,
        backStack: Boolean = true,
        primary: Boolean = true,
    ) {
        val ft = childFragmentManager.beginTransaction()
        if (anim) {
            ft.setCustomAnimations(
                R.anim.ios_slide_in_right, R.anim.ios_slide_out_left,
                R.anim.ios_slide_in_left, R.anim.ios_slide_out_right
            )
        }
        ft.replace(R.id.container, fragment)
        // Marks the new screen as the primary navigation fragment of the child fragment manager.
        ft.setPrimaryNavigationFragment(fragment)
        ft.setReorderingAllowed(true)
        // The fragment's class name is the back stack entry name, so repeated screens share a
        // name.
        ft.addToBackStack(fragment.javaClass.name)
        ft.commit()
    }


    // Collapsing with a peek height of 0 dismisses the sheet via the callback
    private fun hideSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


}
