/*
 * Hosts a three-page ViewPager2 whose pages are OnboardingSlideFragment instances built from their
 * position, and keeps the page indicator and the bottom continue/skip bar in step with the
 * selected page. The last page has its own button, which calls finishOnboarding on this activity.
 * finishOnboarding stores the consent and the shown flag, starts analytics and passes the
 * launching intent on to the main activity.
 */
package de.landavik.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.databinding.ActOnboardingBinding
import de.landavik.app.databinding.FragOnboardingSlide1Binding
import de.landavik.app.databinding.FragOnboardingSlide2Binding
import de.landavik.app.databinding.FragOnboardingSlidePrivacyPolicyBinding
import de.landavik.app.utils.SharedPreferencesManager

/**
 * First start: two slides about the app, then the privacy slide. Accepting or not, "continue" there
 * ends the onboarding, starts analytics (with the consent given) and opens the main activity.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fragments are created by position, and each reads its position back from its arguments,
        // so a fragment restored after recreation shows the same slide.
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = SLIDES
            override fun createFragment(position: Int) = OnboardingSlideFragment.newInstance(position)
        }
        // The indicator count and the adapter count both come from SLIDES, so the dots always
        // match the pages.
        binding.indicator.setCount(SLIDES)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The indicator only moves here, so swipes, continue and skip all update it the
                // same way.
                binding.indicator.onPageSelected(position)
                // The privacy slide has its own continue button.
                binding.groupBottomViews.visibility = if (position == SLIDES - 1) View.GONE else View.VISIBLE
            }
        })
        binding.txtContinue.setText(R.string.onboarding_continue)
        binding.txtSkip.setText(R.string.label_skip)
        // Continue advances one page; the bar holding it is hidden on the last page, so from page
        // 0 or 1 it reaches at most page 2.
        binding.txtContinue.setOnClickListener { binding.viewpager.currentItem = binding.viewpager.currentItem + 1 }
        // Skip jumps to the privacy slide at index SLIDES - 1 = 2, so skipping still lands on the
        // consent page.
        binding.txtSkip.setOnClickListener { binding.viewpager.currentItem = SLIDES - 1 }
    }

    /**
     * The consent and the shown flag are written before analytics starts. Because the shown flag
     * is set, SplashActivity goes straight to the main activity on later starts.
     */
    fun finishOnboarding(privacyAccepted: Boolean) {
        SharedPreferencesManager.setPrivacyPolicyAccepted(privacyAccepted)
        SharedPreferencesManager.setOnboardingShown(true)
        Analytics.init(CardApplication.getInstance()) { Analytics.fetchRemoteConfig() }
        // Intent(intent) copies the launching intent's action, data and extras, so a deep link
        // handed on by SplashActivity reaches the main activity; setClass only changes the target.
        // finish() removes onboarding from the back stack.
        startActivity(Intent(intent).setClass(this, MPCAMainActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Also fixes the index of the privacy slide (SLIDES - 1); OnboardingSlideFragment maps
         * every position other than 0 and 1 to that slide.
         */
        const val SLIDES = 3
    }
}

/**
 * One onboarding slide: 0 and 1 are about the app, 2 is the privacy policy with the consent checkbox.
 */
class OnboardingSlideFragment : Fragment() {

    /**
     * requireArguments() throws IllegalStateException when no arguments are set, so this fragment
     * must be created through newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        when (requireArguments().getInt(ARG_POSITION)) {
            0 -> FragOnboardingSlide1Binding.inflate(inflater, container, false).apply {
                txtSlideOneTitle.setText(R.string.onboarding_slide_one_title)
                txtSlideOneText.setText(R.string.onboarding_slide_one_text)
            }.root
            1 -> FragOnboardingSlide2Binding.inflate(inflater, container, false).apply {
                txtSlideTwoTitle.setText(R.string.onboarding_slide_two_title)
                txtSlideTwoText.setText(R.string.onboarding_slide_two_text)
            }.root
            else -> FragOnboardingSlidePrivacyPolicyBinding.inflate(inflater, container, false).apply {
                txtSlideThreeTitle.setText(R.string.onboarding_privacy_title)
                txtSlideThreeText.setText(R.string.onboarding_privacy_text)
                txtCheckbox.setText(R.string.onboarding_privacy_accept)
                txtContinue.setText(R.string.onboarding_continue)
                // The checkbox is read at click time: unchecked still ends the onboarding, with
                // privacyAccepted = false. The progress bar shows while finishOnboarding starts
                // the main activity and finishes this one. The cast requires the host to be
                // OnboardingActivity.
                txtContinue.setOnClickListener {
                    progressBar.visibility = View.VISIBLE
                    (requireActivity() as OnboardingActivity).finishOnboarding(checkboxAccept.isChecked)
                }
            }.root
        }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Storing the position in the arguments bundle, rather than in a field, lets it survive
         * the fragment being recreated.
         */
        fun newInstance(position: Int) = OnboardingSlideFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
