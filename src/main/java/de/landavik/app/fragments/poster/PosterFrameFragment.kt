/*
 * Shows the poster frame choice of three options and an add button, and mirrors the view model's
 * LiveData into their visibility, selection state and price text. Taps only call the view model,
 * and what a tap changes comes back through the observers. Continue reads the key from the
 * fragment's arguments and goes to its next key.
 */
package de.landavik.app.fragments.poster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.BackstackService
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.resources.Frames
import de.landavik.app.viewmodels.PosterFrameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The poster's frame: no frame, black or white, with the extra price of the framed size. With
 * the no-frame option shown a tap applies the frame at once; otherwise the add button applies
 * (or removes) the selected frame. Continue goes on to the key's next screen.
 */
class PosterFrameFragment : BaseFragment() {

    private val viewModel: PosterFrameViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_poster_frame, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val none = view.findViewById<TextView>(R.id.poster_frame_none)
        val black = view.findViewById<TextView>(R.id.poster_frame_black)
        val white = view.findViewById<TextView>(R.id.poster_frame_white)
        val add = view.findViewById<TextView>(R.id.poster_frame_add)

        none.setOnClickListener { viewModel.frameSelected(Frames.CLEARFRAME) }
        black.setOnClickListener { viewModel.frameSelected(Frames.BLACK_POSTER) }
        white.setOnClickListener { viewModel.frameSelected(Frames.WHITE_POSTER) }
        add.setOnClickListener { viewModel.frameApplied() }
        view.findViewById<View>(R.id.poster_frame_continue).setOnClickListener {
            // Needs a BaseKey under KEY_ARGUMENT in the arguments; without one, or with a null
            // next key, the button does nothing.
            arguments?.getParcelable<BaseKey>(BaseKey.KEY_ARGUMENT)?.nextFragKey?.let {
                BackstackService.getBackstack(requireContext()).goTo(it)
            }
        }

        viewModel.showNoFrameOption.observe(viewLifecycleOwner) { none.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.showAddFrameButton.observe(viewLifecycleOwner) { add.visibility = if (it) View.VISIBLE else View.GONE }
        // isActivated only changes how the add button looks; the button stays clickable either
        // way.
        viewModel.addFrameButtonActive.observe(viewLifecycleOwner) { add.isActivated = it }
        viewModel.noFrameSelected.observe(viewLifecycleOwner) { none.isSelected = it }
        viewModel.blackFrameSelected.observe(viewLifecycleOwner) { black.isSelected = it }
        viewModel.whiteFrameSelected.observe(viewLifecycleOwner) { white.isSelected = it }
        viewModel.frameUpsellPrice.observe(viewLifecycleOwner) {
            // The upsell price is formatted by CurrencyUtils and inserted into the button's text
            // resource.
            add.text = getString(R.string.poster_frame_add, CurrencyUtils.formatPrice(it))
        }
        // Called after the observers are set up and on every view creation, so each new view
        // receives fresh values.
        viewModel.refresh()
    }

    override fun getFragmentTitleResId(): Int = R.string.poster_frame_title

    companion object {
        @JvmStatic
        fun newInstance() = PosterFrameFragment()
    }
}
