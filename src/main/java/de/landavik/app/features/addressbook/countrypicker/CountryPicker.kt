/*
 * Bottom sheet listing countries from its view model, narrowed as the user types. Each keystroke
 * is passed to the view model's search, and every emission of filteredCountries replaces the
 * adapter's list and refreshes it fully. A tap on a row hands that country to the callback, if one
 * is set, and then dismisses the sheet.
 */
package de.landavik.app.features.addressbook.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet to search and pick a country; the callback gets the chosen one.
 */
class CountryPicker : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = CountryPicker()
    }

    private val viewModel: CountryPickerViewModel by viewModel()
    /**
     * Held only in this instance's field; an instance without a callback still dismisses on a tap
     * but reports nothing.
     */
    private var callback: ((CountryData) -> Unit)? = null

    /**
     * Must be set before the user taps a row; a later call only affects subsequent taps.
     */
    fun setCallback(callback: (CountryData) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.country_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss, so it sees the choice while the sheet is still
        // attached.
        val adapter = CountryAdapter { country ->
            callback?.invoke(country)
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.country_picker_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<TextView>(R.id.edTxtCountryPicker).doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        // The first emission happens once observed, so the full list appears before any typing.
        viewModel.filteredCountries.observe(viewLifecycleOwner) {
            adapter.countries = it
            adapter.notifyDataSetChanged()
        }
    }

    private class CountryAdapter(private val onClick: (CountryData) -> Unit) : RecyclerView.Adapter<CountryAdapter.Holder>() {
        var countries: List<CountryData> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val flag: ImageView = view.findViewById(R.id.row_flag)
            val title: TextView = view.findViewById(R.id.row_title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.country_picker_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = countries[position]
            holder.title.text = country.name
            // The flag image is loaded by the country's lower-case ISO code from the app's assets.
            CountryPickerLegacyUtils.setCountryFlag(holder.flag, country)
            // The listener is reset on every bind because holders are reused for other countries.
            holder.itemView.setOnClickListener { onClick(country) }
        }

        override fun getItemCount() = countries.size
    }
}
