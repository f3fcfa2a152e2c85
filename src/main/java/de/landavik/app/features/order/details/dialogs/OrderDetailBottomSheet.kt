package de.landavik.app.features.order.details.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.databinding.BottomsheetOrderDetailBinding
import de.landavik.app.features.order.archive.fragment.OrderLocationMapFragment
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.syvalio.core.common.ext.DefaultDateTimeFormatter
import de.syvalio.core.common.ext.EpochType
import de.syvalio.core.common.ext.toLocalDateTime
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Details of the order selected in OrderActivity: image, status with its dates, and the actions
 * use as template, share, delete and (before the edit deadline) edit on the web.
 */
class OrderDetailBottomSheet : BottomSheetDialogFragment() {

    private val orderViewModel: OrderViewModel by activityViewModel()

    private var _binding: BottomsheetOrderDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetOrderDetailBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map shows where the selected order was sent.
        binding.layoutMap.isVisible = VariableManager.archiveMapFeatureEnabled.value()
        if (binding.layoutMap.isVisible) {
            val jobId = orderViewModel.selectedOrderLiveData.value?.jobId.orEmpty()
            childFragmentManager.beginTransaction().replace(R.id.map_bottomsheet, OrderLocationMapFragment.newInstance(jobId)).commit()
        }
        binding.imgCancel.setOnClickListener { dismiss() }

        orderViewModel.selectedOrderLiveData.observe(viewLifecycleOwner) { order ->
            binding.layoutLoad.isVisible = order.loadable
            binding.layoutShare.isVisible = order.loadable
            binding.layoutLoad.setOnClickListener { orderViewModel.loadOrder(order); dismiss() }
            binding.layoutShare.setOnClickListener { orderViewModel.shareOrder(order) }
            binding.layoutDelete.setOnClickListener { orderViewModel.deleteOrder(order); dismiss() }
            binding.fabPen.setOnClickListener { orderViewModel.queryEditOrderData(order.jobId) }

            val status = order.status
            binding.orderStatusCircles.setOrderStatus(status.currentStatus)
            binding.orderStatusCircles.setCreatedOrderedDate(formatDate(status.orderedTimestamp))
            binding.orderStatusCircles.setSentScheduledDate(formatDate(status.sentTimestamp.takeIf { it > 0 } ?: status.scheduledTimestamp))

            val image = order.fullAssetUrl.ifEmpty { order.thumbAssetUrl }
            if (image.isNotEmpty()) Glide.with(binding.imgProduct).load(image).into(binding.imgProduct)
        }

        orderViewModel.selectedOrderHasActiveDeadline.observe(viewLifecycleOwner) { editable ->
            binding.fabPen.isVisible = editable
            binding.txtCountdown.isVisible = editable
        }

        // The edit page is a web page of the backend, opened with the order's token
        orderViewModel.selectedOrderEditData.observe(viewLifecycleOwner) { data ->
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse("${data.url}&platform=Android&jwt=${data.authToken}"))
        }
    }

    private fun formatDate(seconds: Long): String =
        if (seconds > 0) seconds.toLocalDateTime(EpochType.SECONDS).format(DefaultDateTimeFormatter.DATETIME_FORMATTER) else ""

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
