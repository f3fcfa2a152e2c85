/*
 * Binds one row per BadgeCountry, showing the localized name and loading the flag from its URL
 * with Glide.
 */
package de.landavik.app.adapter.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.landavik.app.arch.domain.model.badges.BadgeCountry
import de.landavik.app.databinding.BadgeCountryItemBinding

/** The countries of a badge category, each with its flag. */
class BadgeCountryAdapter(var countryDataSet: List<BadgeCountry>) :
    RecyclerView.Adapter<BadgeCountryAdapter.CountryViewHolder>() {

    class CountryViewHolder(val binding: BadgeCountryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryViewHolder(BadgeCountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countryDataSet[position]
        holder.binding.txtCountry.text = country.localizedName
        /**
         * Glide.with(view) ties the request to that view, and loading into a recycled ImageView
         * replaces its earlier request, so a stale flag does not show in a reused row.
         */
        Glide.with(holder.binding.imgFlag).load(country.flagAssetUrl).into(holder.binding.imgFlag)
    }

    override fun getItemCount() = countryDataSet.size
}
