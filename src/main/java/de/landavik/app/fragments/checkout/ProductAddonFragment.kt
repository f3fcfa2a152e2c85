/*
 * Shows a product add-on choice as a checkable frame option and keeps it in sync with an
 * UploadViewModel shared with the parent fragment. A tap on the option sends the add-on type to
 * the view model, and the observer of selectedProductAddon then sets the checked state, so the
 * view model holds the selection. The binding exists only between onCreateView and onDestroyView.
 */
package de.landavik.app.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.databinding.FragProductAddonBinding
import de.landavik.app.features.order.summary.viewmodel.UploadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.fragment.app.Fragment

class ProductAddonFragment :
    Fragment()
{
    private var _binding:FragProductAddonBinding? = null // is invalid when the View is destroyed

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragProductAddonBinding get() = _binding!!

    // shared with the parent fragment, resolved through Koin
    @OptIn(KoinInternalApi::class)
    private val uploadViewModel:UploadViewModel by lazy {
        // Lazy, so the parent is looked up on first use; this throws if the fragment has no
        // parent. Using the parent's store gives the parent's view model instance.
        val parent = requireParentFragment()
        resolveViewModel(
            UploadViewModel::class,
            parent.viewModelStore,
            extras = parent.defaultViewModelCreationExtras,
            scope = parent.getKoinScope()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        _binding = FragProductAddonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment instance may live on.
        _binding = null
    }


    //----- Lifecycle callbacks
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        registerObservers()
        registerListeners()
    }


    //----- Observers
    private fun registerListeners()
    {
        with(binding) {
            content.frameUmbra.setOnClickListener {
                // Only records the type; the checked state changes when the observer below fires.
                uploadViewModel.setSelectedAddon(ProductOptionType.UmbraFrame::class)
            }
        }
    }

    private fun registerObservers()
    {
        uploadViewModel.selectedProductAddon.observe(viewLifecycleOwner) {
            // A null selection, or any other type, unchecks the option.
            binding.content.frameUmbra.isChecked = it?.type is ProductOptionType.UmbraFrame
        }
    }

    companion object {
        fun newInstance(): ProductAddonFragment
        {
            return ProductAddonFragment()
                .apply {
                    arguments = Bundle()
                }
        }
    }
}
