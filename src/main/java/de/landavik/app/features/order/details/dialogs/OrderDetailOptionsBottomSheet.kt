package de.landavik.app.features.order.details.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R

/**
 * The options of one order or draft: use as template (only when loadable), share and delete.
 * showDraftOptions picks the drafts' layout, which has no share entry. The callbacks live only in
 * memory, so a sheet the system recreates (rotation, process restore) closes.
 */
class OrderDetailOptionsBottomSheet(
    private val onUseAsTemplateClick: () -> Unit = {},
    private val onShareClick: (() -> Unit)? = null,
    private val onDeleteClick: () -> Unit = {},
    private val showDraftOptions: Boolean = false,
    private val loadable: Boolean = false,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(if (showDraftOptions) R.layout.bottomsheet_draft_options else R.layout.bottomsheet_order_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        fun entry(id: Int, visible: Boolean, action: (() -> Unit)?) {
            val item = view.findViewById<View>(id) ?: return
            item.visibility = if (visible) View.VISIBLE else View.GONE
            item.setOnClickListener {
                action?.invoke()
                dismissAllowingStateLoss()
            }
        }
        entry(R.id.layout_use_as_template, loadable, onUseAsTemplateClick)
        entry(R.id.layout_share, loadable, onShareClick)
        entry(R.id.layout_delete, true, onDeleteClick)
        view.findViewById<View>(R.id.img_cancel).setOnClickListener { dismiss() }
    }
}
