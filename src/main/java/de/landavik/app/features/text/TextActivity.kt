/*
 * Runs the screen for editing a card's back text: an EditText whose text, color and font mirror
 * TextViewModel's uiState, a quotes bottom sheet driven by QuoteSheetViewModel, and an emoji
 * popup. Typed text goes, debounced, into the view model, and the view model's state comes back
 * through setInput, which only changes the view where a value differs, so the round trip neither
 * loops nor moves the cursor. The result starts as RESULT_CANCELED, and only onAcceptClick
 * replaces it with RESULT_OK and the current TextModel. The order in onCreate matters, because the
 * binding and quoteSheetBehavior must exist before the listeners, observers, insets handler and
 * back callback use them.
 */
package de.landavik.app.features.text

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.EmojiTheming
import com.vanniktech.emoji.Emojis
import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.databinding.ActTextBinding
import de.landavik.app.designstore.data.UIState
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.ext.textChanges
import de.landavik.app.features.shared.ext.isGreetingCard
import de.landavik.app.features.text.contract.FontContractOptions
import de.landavik.app.features.text.contract.SelectFontContract
import de.landavik.app.features.text.fragments.QuoteCategoryFragment
import de.landavik.app.features.text.fragments.QuoteListFragment
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import de.landavik.app.features.text.viewmodel.TextUiState
import de.landavik.app.features.text.viewmodel.TextViewModel
import de.landavik.app.features.text.viewmodel.showMultiTextModeToggle
import de.landavik.app.features.text.viewmodel.showMultiTextRecipientList
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCChipSelector
import de.landavik.app.utils.Utils
import de.landavik.app.utils.VibrateUtils
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TextActivity : AppCompatActivity() {

    private lateinit var binding: ActTextBinding
    private val viewModel: TextViewModel by viewModel()
    private val quoteSheetViewModel: QuoteSheetViewModel by viewModel()
    /**
     * Read once when the activity is constructed, and checkCount compares against this copy, so a
     * later change in VariableManager does not reach an open screen.
     */
    private val maxChars = VariableManager.textCharMaxCount
    private lateinit var emojiPopup: EmojiPopup
    private lateinit var quoteSheetBehavior: BottomSheetBehavior<View>
    /**
     * The font last applied to the field; it stays null until the first setInput, so the first
     * state always sets a typeface.
     */
    private var currentFont: CustomFonts? = null
    private val inAppPurchaseManager: InAppPurchaseManager by inject()

    /**
     * Registered as a property initializer, which happens before onCreate as the Activity Result
     * API requires. A null result, such as a cancelled selection, leaves the font unchanged.
     */
    private val launchFontSelection =
            registerForActivityResult(SelectFontContract()) { selectedFont ->
                selectedFont?.let { viewModel.onFontUpdated(selectedFont) }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar()

        Analytics.logScreenView(javaClass.simpleName)

        quoteSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.quotes_bottom_sheet))
        // A peek height of 0 hides the collapsed sheet completely, so the quotes button and the
        // back handler switch between a hidden and a fully expanded sheet.
        quoteSheetBehavior.peekHeight = 0

        val theming = EmojiTheming(
                ContextCompat.getColor(this, R.color.text_dark),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.text_gray),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.text_gray)
        )

        // The popup is attached to the root constraint layout and inserts the chosen emojis into
        // binding.text.
        emojiPopup = EmojiPopup(binding.textConstraintLayout, binding.text, theming)

        binding.layoutCountDown.isVisible = VariableManager.textCharCounterEnabled

        Utils.showKeyboard(binding.text)
        // Cancelled is the default, so leaving by back, toolbar navigation or the system returns
        // no text; only onAcceptClick overrides it.
        setResult(Activity.RESULT_CANCELED)

        setLayerType()
        setListeners()
        registerObservers()
        initBottomSheet()

        setWindowInsets()

        viewModel.init()

        setComposeUi()

        collectUiState()
    }

    private fun collectUiState() {
        lifecycleScope.launch {
            // Collection stops while the activity is below STARTED and restarts when it returns,
            // and each restart replays the current state, notification included, which is why
            // showUserNotification guards against showing its dialog twice.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    setInput(uiState.textModel ?: TextModel())
                    showUserNotification(uiState.userNotification)
                }
            }
        }
    }

    private fun showUserNotification(userNotification: TextUiState.UserNotification?) {
        when (userNotification) {
            is TextUiState.UserNotification.KeepText -> {
                // The dialog may already be shown from an earlier emission. One restored with a
                // recreated activity has lost its texts, listeners and dialog tag, so it does not
                // count.
                if ((supportFragmentManager.findFragmentByTag("keepTextDialog") as? TextDialogFragment)?.dialogTag != null) return
                val diagListener = object :
                        BaseDialogFragment.OnClickListener<TextDialogFragment> {
                    // Both buttons only pass the choice to the view model; the dialog itself does
                    // not touch the text here.
                    override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                        viewModel.dismissUserNotification()
                    }

                    override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                        viewModel.confirmUserNotification()
                    }
                }
                TextDialogFragment()
                        .withTag("keepTextDialog")
                        .withTitle(getString(R.string.label_keep_text))
                        .withText(getString(R.string.keep_text_text))
                        .withLeftButton(getString(R.string.diag_button_no_thx), diagListener)
                        .withRightButton(getString(R.string.label_yes_keep_text), diagListener)
                        .show(supportFragmentManager)
            }
            else -> {
            }
        }
    }

    private fun registerObservers() {
        quoteSheetViewModel.uiState.observe(this) { uiState ->
            binding.progressQuotes.visibility =
                    if (uiState.stateType == UIState.UIStateType.LOADING) View.VISIBLE else View.INVISIBLE
        }
        quoteSheetViewModel.errorMessage.observe(this) { failure ->
            val message = resources.getString(if (failure is Failure.Timeout) R.string.message_check_inet else R.string.diag_title_internet_error)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        quoteSheetViewModel.quotesAvailable.observe(this) { quotesAvailable ->
            binding.btnQuotes.visibility = if (quotesAvailable) View.VISIBLE else View.INVISIBLE
            // The plus badge shows only without an active subscription and with subscriptions
            // enabled. The StateFlow value is read just when quotesAvailable emits, so a later
            // change in subscription state is not shown until the next emission.
            binding.btnQuotesPlus.visibility =
                    if (!inAppPurchaseManager.subscriptionActiveStateFlow.value && VariableManager.isSubscriptionEnabled()) View.VISIBLE else View.INVISIBLE
        }
        quoteSheetViewModel.selectedQuote.observe(this) { quoteEntity ->
            binding.text.text?.insert(binding.text.selectionStart, quoteEntity.quoteText)
            quoteSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        quoteSheetViewModel.quoteList.observe(this) {
            // Because setFragment skips tags already present, repeated emissions while the list is
            // open do not stack copies.
            setFragment(QuoteListFragment.newInstance(), true, "quoteListFragment")
        }

        onBackPressedDispatcher.addCallback(this) {
            // With the sheet open, a count of 1 means only the category fragment from
            // initBottomSheet is on the stack, so the sheet is collapsed instead of popping it and
            // leaving the container empty; deeper entries are popped one at a time. With the sheet
            // closed, back finishes the activity with the cancelled result.
            if (quoteSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                if (supportFragmentManager.backStackEntryCount == 1) {
                    quoteSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    supportFragmentManager.popBackStack()
                }
            } else {
                finish()
            }
        }
    }

    private fun setFragment(fragment: Fragment, animate: Boolean, stackTag: String) {
        // Keeps at most one fragment per tag, which also covers fragments the fragment manager
        // restores after recreation.
        if (supportFragmentManager.findFragmentByTag(stackTag) != null) {
            return
        }

        supportFragmentManager.beginTransaction()
                .apply {
                    if (animate) {
                        setCustomAnimations(
                                R.anim.ios_slide_in_right, R.anim.ios_slide_out_left,
                                R.anim.ios_slide_in_left, R.anim.ios_slide_out_right
                        )
                    }
                    replace(R.id.quotesContainer, fragment, stackTag)
                    setPrimaryNavigationFragment(fragment)
                    setReorderingAllowed(true)
                    // Every fragment is put on the back stack, the first category fragment too,
                    // which the backStackEntryCount == 1 check in the back callback relies on.
                    addToBackStack(null)
                }
                .commit()
    }

    private fun initBottomSheet() {
        setFragment(
                QuoteCategoryFragment.newInstance(),
                animate = false,
                stackTag = "quoteCategoryFragment"
        )
    }

    private fun setInput(textModelInput: TextModel) {
        // setText would fire textChanges again and reset the cursor, so it runs only when the text
        // really differs. When it does run, the cursor goes to the end: for a back text "Hi",
        // selection 2.
        if (binding.text.text.toString() != textModelInput.backText) {
            binding.text.setText(textModelInput.backText)
            binding.text.setSelection(textModelInput.backText.length)
        }

        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
        // anything else.
        val newColor = Color.parseColor(textModelInput.fontColor.hex)
        if (binding.text.currentTextColor != newColor) {
            binding.text.setTextColor(newColor)
        }

        if (currentFont != textModelInput.font) {
            val fontType = textModelInput.font
            binding.text.typeface = fontType.getTypeface(this)
            this.currentFont = fontType
        }
        // Set on every emission, and fixed at 23sp whatever the font.
        binding.text.textSize = 23f
    }

    private fun checkCount(count: Int) {
        // With maxChars 300, a count of 250 gives 50, shown in gray; a count of 310 gives -10, so
        // the counter shows "0" in yellow and the warning triangle appears.
        val charsLeft = maxChars - count
        if (charsLeft >= 0) {
            binding.txtCounter.text = charsLeft.toString()
            binding.txtCounter.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            binding.imgWarningTriangle.visibility = View.GONE
        } else {
            binding.txtCounter.text = "0"
            binding.txtCounter.setTextColor(resources.getColor(R.color.button_yellow))
            binding.imgWarningTriangle.visibility = View.VISIBLE
        }
    }

    private fun setLayerType() {
        // Only on API level 26 exactly, not on later versions, is the field drawn with a software
        // layer.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            binding.text.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    private fun setWindowInsets() {
        // The insets include the keyboard, so the root padding lifts the content above the IME,
        // and the quotes container also gets the bottom inset. Returning CONSUMED stops children
        // from receiving the insets, so nothing is padded twice.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.ime()
            ).apply {
                v.setPadding(left, top, right, bottom)
            }

            binding.quotesBottomSheet.quotesContainer.updatePadding(
                    bottom = insets.bottom
            )

            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setListeners() {
        binding.btnFonts.setOnClickListener {
            launchFontSelection.launch(
                    FontContractOptions(
                            inputModel = viewModel.getCurrentTextModel(),
                            skipCategorySelection = isGreetingCard(PostCardFactory.cardModel.type, PostCardFactory.cardModel.option)
                    )
            )
        }

        // The view model and the counter update only after a 200 ms pause in typing, so the
        // counter lags behind single keystrokes. The flow runs in lifecycleScope and is cancelled
        // when the activity is destroyed.
        binding.text.textChanges()
                .debounce(200)
                .onEach { text ->
                    viewModel.onTextChanged(text.toString())
                    checkCount(text.length)
                }
                .launchIn(lifecycleScope)

        binding.btnEmoji.setOnClickListener {
            // The icon shows what the next tap switches to: the keyboard icon while the popup is
            // open, the emoji icon otherwise. onResume resets it to the emoji icon.
            if (emojiPopup.isShowing) {
                emojiPopup.dismiss()
                binding.btnEmoji.setImageResource(R.drawable.ic_emoji)
            }
            else {
                emojiPopup.toggle()
                binding.btnEmoji.setImageResource(R.drawable.ic_keyboard)
            }
        }

        binding.btnQuotes.setOnClickListener {
            // The keyboard is hidden and focus cleared before the sheet expands, so the IME does
            // not cover the sheet; onResume gives focus back only while the sheet is not expanded.
            Utils.hideKeyboard(it)
            binding.text.clearFocus()
            quoteSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            Braze.openedQuotes()
        }

        binding.imgAccept.setOnClickListener { view ->
            VibrateUtils.vibrateShortFeedback(view)
            onAcceptClick()
        }

        binding.imgWarningTriangle.setOnClickListener {
            // An informational dialog with only an OK button and no listener, so tapping it just
            // closes it.
            val diagTextFragment = TextDialogFragment()
                    .withTag("CharsExceeded")
                    .withTitle(getString(R.string.diag_texttoolong_warning_title))
                    .withText(getString(R.string.diag_texttoolong_warning_text))
                    .withRightButton(getString(R.string.diag_button_ok), null)
            diagTextFragment.show(supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        if (quoteSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) binding.text.requestFocus()
        binding.btnEmoji.setImageResource(R.drawable.ic_emoji)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the model currently in the view model's state, which may be null.
        outState.putParcelable("textModelInput", viewModel.uiState.value.textModel)
    }

    private fun configureToolbar() {
        binding.tbText.setNavigationOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        finish()
    }

    private fun onAcceptClick() {
        // Analytics fire only for non-empty text, and the emoji event only when at least one emoji
        // is present. The OK result is set in every case, empty text included.
        if (binding.text.text.toString().isNotEmpty()) {
            Braze.addedText()
            if (Emojis.emojisCount(binding.text.text) > 0) Braze.addedEmoji()
        }

        // The output model comes from the view model, not from the EditText.
        val output = Intent().putExtra("textModelOutput", viewModel.getCurrentTextModel())
        setResult(RESULT_OK, output)
        finish()
    }
    
    private fun setComposeUi() {
        // Each ComposeView collects uiState on its own with lifecycle awareness and renders
        // nothing while its flag is false, so that view stays empty.
        binding.chipSelectorMultiOrIndividual.setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            if (uiState.value.showMultiTextModeToggle) {
                MPCTheme {
                    MPCChipSelector(
                        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
                        content = {
                            MultiTextModeToggle(
                                uiState = uiState.value,
                                onToggleMultiTextMode = viewModel::onToggleMultiTextMode
                            )
                        }
                    )
                }
            }
        }
        binding.chipSelectorRecipients.setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            if (uiState.value.showMultiTextRecipientList) {
                MPCTheme {
                    MultiTextRecipientList(
                        uiState = uiState.value,
                        onRecipientSelected = viewModel::onRecipientSelected
                    )
                }
            }
        }
    }
}
