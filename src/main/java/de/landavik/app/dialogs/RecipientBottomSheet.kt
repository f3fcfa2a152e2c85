/*
 * Keeps the order number, product name and recipient adapter in plain fields filled by the
 * setters. onCreateView copies them into the inflated views once, so a setter called after the
 * view exists does not change what is shown. The values live only in memory on this instance.
 */
package de.landavik.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.databinding.BottomsheetRecipientsBinding

/**
 * Lists the recipients of one order under its order number and product name. The values are set
 * before the sheet is shown.
 */
class RecipientBottomSheet : BottomSheetDialogFragment() {

    private var orderNumber = ""
    private var orderType = ""
    private var adapter: RecyclerView.Adapter<*>? = null

    fun setOrderNumber(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    fun setOrderType(orderType: String) {
        this.orderType = orderType
    }

    /**
     * The adapter supplies the recipient rows. If none was set, the list gets a null adapter and
     * stays empty.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetRecipientsBinding.inflate(inflater, container, false).apply {
            txtOrdernumber.text = orderNumber
            txtOrdertype.text = orderType
            recyclerviewContent.layoutManager = LinearLayoutManager(requireContext())
            recyclerviewContent.adapter = adapter
        }.root
}
