package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.photobox.keys.PictureAmountKey
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.util.BoxAttributes

/**
 * The photo box's first step: the print format (classic, square or instant). A new box is started
 * with the chosen format, then the number of photos is chosen.
 */
class PhotoBoxMotivesFragment : BaseFragment() {

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_photobox_motives, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /** Bound to the three format buttons by PhotoBoxMotivesFragment_ViewBinding. */
    fun onClickButton(view: View) {
        val style = when (view.id) {
            R.id.btn_square -> BoxAttributes.PhotoStyle.SQUARE
            R.id.btn_instant -> BoxAttributes.PhotoStyle.INSTANT
            else -> BoxAttributes.PhotoStyle.CLASSIC
        }
        PhotoBoxFactory.resetPhotoBox()
        PhotoBoxFactory.getPhotoBoxModel().assignedStyle = style
        BackstackService.getBackstack(requireActivity()).goTo(PictureAmountKey.create())
    }

    override fun getFragmentTitleResId(): Int = R.string.photobox

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }
}
