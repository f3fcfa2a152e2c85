/*
 * Offers the framed print's choice between one photo and four photos. Either handler writes the
 * chosen style into the shared photo frame model and then pushes the image selection key onto the
 * activity's backstack. ButterKnife binds the inflated layout to this fragment, and the unbinder
 * is released with the view.
 */
package de.landavik.app.fragments.framedprints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.PhotoFrameImageSelectionKey
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.model.photoframe.PhotoFrameStyle

/**
 * The framed print's first step: one photo or four photos in the frame. The choice becomes the
 * photo frame model's style, then the photos are picked.
 */
class PhotoFrameMotivesFragment : BaseFragment() {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_photoframe_motives, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    fun onSinglePhotoClick() = choose(PhotoFrameStyle.CLASSIC)

    fun onMultiPhotoClick() = choose(PhotoFrameStyle.MULTI)

    private fun choose(style: PhotoFrameStyle) {
        // The style is stored before navigating, so it is already in the shared model when the
        // image selection screen is created.
        PhotoFrameFactory.getPhotoFrameModel().style = style
        BackstackService.getBackstack(requireActivity()).goTo(PhotoFrameImageSelectionKey.create())
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_motives_title

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after unbinding so a later onDestroyView does not call unbind() again, which
        // would throw.
        unbinder?.unbind()
        unbinder = null
    }
}
