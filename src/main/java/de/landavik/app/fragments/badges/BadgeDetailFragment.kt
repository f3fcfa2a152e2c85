/*
 * Shows one badge category: its badges, an optional country list, an unlock text, a countdown and
 * an action button, all fed by LiveData from a view model shared with the host activity.
 * onCreateView inflates the binding, onViewCreated attaches the adapters and then registers
 * observers tied to the view lifecycle, and onDestroyView detaches the adapters before dropping
 * the binding. Tapping a list badge calls setSelectedBadge, and the resulting selectedBadge
 * emission comes back through selectBadge. Button taps log a Braze event, then call the view model
 * method that matches the current action type.
 */
package de.landavik.app.fragments.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.adapter.badges.BadgeCountryAdapter
import de.landavik.app.adapter.badges.BadgeViewHolder
import de.landavik.app.adapter.badges.ListBadgeAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.badges.Badge
import de.landavik.app.arch.domain.model.badges.BadgeCategoryAction
import de.landavik.app.databinding.FragBadgeDetailsBinding
import de.landavik.app.viewmodels.BadgeViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BadgeDetailFragment : Fragment() {
    private var _binding: FragBadgeDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the selected category, badge and action are shared with other
     * screens in the same activity and survive this fragment's view being recreated.
     */
    private val badgeViewModel: BadgeViewModel by activityViewModel()
    /**
     * Both adapters belong to the fragment rather than its view, so their data sets persist when
     * the view is destroyed and recreated from the back stack.
     */
    private val listBadgeAdapter = ListBadgeAdapter {
        badgeViewModel.setSelectedBadge(it)
    }
    private val listCountryAdapter = BadgeCountryAdapter(emptyList())

    companion object {

        @JvmStatic
        fun newInstance(): BadgeDetailFragment {
            return BadgeDetailFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragBadgeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Adapters outlive the view, so they are detached here; this must happen before _binding
        // is cleared, since binding throws afterwards.
        binding.recyclerviewBadges.adapter = null
        binding.recyclerviewCountries.adapter = null
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        registerObservers()

        binding.imgBackarrow.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupRecyclerView() {
        val categorieLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val countryLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        //badge recyclerview
        binding.recyclerviewBadges.layoutManager = categorieLayoutManager
        binding.recyclerviewBadges.adapter = listBadgeAdapter
        //country recyclerview
        binding.recyclerviewCountries.layoutManager = countryLayoutManager
        binding.recyclerviewCountries.adapter = listCountryAdapter
    }

    private fun registerObservers() {
        badgeViewModel.selectedBadgeCategory.observe(viewLifecycleOwner, Observer {
            binding.toolbarTitle.text = it?.localizedName
            binding.txtBadgeAllTitle.text =
                getString(R.string.label_all_badges_placeholder, it?.localizedName)
            // The badge list is filled only while the adapter is empty, so later category
            // emissions update the titles but leave the existing badges in place.
            if (listBadgeAdapter.badgeDataSet.isEmpty()) {
                listBadgeAdapter.badgeDataSet = it?.badges ?: listOf()
                listBadgeAdapter.notifyDataSetChanged()
            }
            // A null category gives the id string "null" here, because toString is called on a
            // null Int?.
            Braze.viewedBadgesCategory(it?.id.toString(), it?.localizedName)
        })

        badgeViewModel.selectedBadgeUnlockDescription.observe(viewLifecycleOwner, Observer {
            // An empty description hides the text view instead of showing a blank line.
            binding.txtBadgeUnlockDesc.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.txtBadgeUnlockDesc.text = it
        })
        badgeViewModel.selectedBadgeExpiryTicker.observe(viewLifecycleOwner, Observer {
            // A null ticker hides the whole countdown layout, and the old text is left in place
            // until the next non-null value.
            binding.layoutWriter.visibility = if (it != null) View.VISIBLE else View.GONE

            if (it != null) {
                binding.txtCountdown.text = it
            }
        })

        badgeViewModel.selectedBadgeCategoryAction.observe(
            viewLifecycleOwner,
            Observer { action: BadgeCategoryAction? ->

                binding.includeButtonBadgeLastItem.txtButton.text =
                    action?.textResId?.let { getString(it) } ?: ""
                // The listener is replaced on each action emission and captures that action, while
                // the category is read at click time, so the event logs whatever category is
                // current.
                binding.includeButtonBadgeLastItem.txtButton.setOnClickListener {
                    val category = badgeViewModel.selectedBadgeCategory.value
                    when (action) {
                        is BadgeCategoryAction.Friends -> {
                            Braze.clickedBadgeCategoryButton(
                                category?.id.toString(),
                                category?.localizedName,
                                "Earn Credits"
                            )
                            badgeViewModel.showInviteFriends()

                        }
                        is BadgeCategoryAction.Contacts -> {
                            Braze.clickedBadgeCategoryButton(
                                category?.id.toString(),
                                category?.localizedName,
                                "Share Address Link"
                            )
                            badgeViewModel.shareAddressLink()
                        }
                        is BadgeCategoryAction.Default -> {
                            Braze.clickedBadgeCategoryButton(
                                category?.id.toString(),
                                category?.localizedName,
                                "Show Product Selection"
                            )
                            badgeViewModel.showProductSelection()
                        }
                        // With no action, the button text is empty and a tap does nothing.
                        null -> {}
                    }
                }
            })
        badgeViewModel.selectedBadgeCountries.observe(
            viewLifecycleOwner,
            Observer { badgeCountries ->

                if (badgeCountries.isNotEmpty()) {
                    binding.recyclerviewCountries.visibility = View.VISIBLE
                    listCountryAdapter.countryDataSet = badgeCountries
                    listCountryAdapter.notifyDataSetChanged()
                } else {
                    binding.recyclerviewCountries.visibility = View.GONE
                }

            })
        badgeViewModel.selectedBadge.observe(viewLifecycleOwner, Observer(::selectBadge))
    }

    private fun selectBadge(badge: Badge) {
        // view can be null if this runs without a view, in which case binding is skipped.
        view?. let { BadgeViewHolder.bind(it, badge) }
        listBadgeAdapter.activeBadgeId = badge.id
        // The whole list is refreshed so every row is redrawn against the new activeBadgeId,
        // including the one that was active before.
        listBadgeAdapter.notifyDataSetChanged()
    }
}
