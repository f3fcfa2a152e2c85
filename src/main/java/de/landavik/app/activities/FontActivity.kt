package de.landavik.app.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.Size
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.widgets.ui.BackTextEmojiView
import de.landavik.app.widgets.ui.ColorPickBar

import java.util.EnumMap
import java.util.LinkedHashMap

import timber.log.Timber

/**
 * Lets the user change the font, the size and the font color of the card's back text.
 */
class FontActivityKt : BaseActionActivity() {
    /**
     * setRecipient is true only when initTextModel created tempTextModel in this activity. It then
     * decides whether cancel clears that working copy and whether accept makes it the card's
     * textModel.
     */
    private var setRecipient = false
    /**
     * Maps each font size to its radio button id. Because an EnumMap iterates in enum declaration
     * order, the reversed map built in init follows that order too.
     */
    private val fontSizeMap: MutableMap<CustomFontSize, Int> = EnumMap(
        CustomFontSize::class.java
    )
    private val fontMap: MutableMap<CustomFonts, Int> = EnumMap(CustomFonts::class.java)
    /**
     * The reversed maps turn a checked radio button id back into a size or font. An id with no
     * entry, such as -1 when a group has nothing checked, gives null, and callers then skip that
     * update.
     */
    private val reversedFontSizeMap: Map<Int, CustomFontSize>
    private val reversedFontMap: Map<Int, CustomFonts>

    /**
     * Fills the forward maps and then inverts them, so R.id.radiobutton_size_3 maps back to M. Ids
     * must be distinct, or a later entry would overwrite an earlier one in the reversed map.
     */
    init {
        fontSizeMap[CustomFontSize.XS] = R.id.radiobutton_size_1
        fontSizeMap[CustomFontSize.S] = R.id.radiobutton_size_2
        fontSizeMap[CustomFontSize.M] = R.id.radiobutton_size_3
        fontSizeMap[CustomFontSize.L] = R.id.radiobutton_size_4
        val sizeMap: MutableMap<Int, CustomFontSize> = LinkedHashMap()
        for ((key, value) in fontSizeMap) {
            sizeMap[value] = key
        }
        reversedFontSizeMap = sizeMap
        fontMap[CustomFonts.LANDAVIK_DEFAULT_FONT] = R.id.radiobutton_font_1
        fontMap[CustomFonts.STONE_HANDWRITING] = R.id.radiobutton_font_2
        fontMap[CustomFonts.RENATE_HANDWRITING] = R.id.radiobutton_font_3
        fontMap[CustomFonts.MARTINI_SCRIPT_FAT] = R.id.radiobutton_font_4
        fontMap[CustomFonts.ROBOTO] = R.id.radiobutton_font_5
        val fontMapReversed: MutableMap<Int, CustomFonts> = LinkedHashMap()
        for ((key, value) in fontMap) {
            fontMapReversed[value] = key
        }
        reversedFontMap = fontMapReversed
    }

    /**
     * Read from the shared card model on every access, not cached.
     */
    private val isGreetingCard: Boolean
        get() = PostCardFactory.getCardModel().isGreetingCard
    /**
     * Runs findViewById on every access. For greeting cards, each read also hides text_icon and
     * circle_text; circle_text is reached with a safe call, so it can be left out of the layout.
     */
    private val cardLayout: View
        get() = if (isGreetingCard) {
            findViewById<View>(R.id.greetcard_layout).also {
                findViewById<ImageView>(R.id.text_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.circle_text)?.isVisible = false
            }
        } else {
            findViewById(R.id.postcard_layout)
        }
    /**
     * Picks the back text view for the card type and clears its background on every read.
     */
    val backTextView: BackTextEmojiView
        get() {
            val textView: BackTextEmojiView = if (isGreetingCard) {
                findViewById(R.id.backtext_greetcard)
            } else {
                findViewById(R.id.backtext_postcard)
            }
            textView.background = null
            return textView
        }

    /**
     * initTextModel must run before setLayout, because setDefaults later dereferences
     * tempTextModel with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_font_compose)
        configureActionBar(resources.getString(R.string.act_edit_font_title), true, false, false, false, false)
        initTextModel()
        setLayout()
    }

    /**
     * The auto-fit callback is registered before the defaults are applied, so fitting results from
     * setDefaults reach the size buttons. doOnPreDraw waits until cardLayout has been measured, so
     * the view gets real dimensions for its font calculation before setDefaults runs.
     */
    private fun setLayout() {
        registerTextFitListener()
        initRadioButtonFonts()
        initColorPicker()
        cardLayout.visibility = View.VISIBLE
        cardLayout.doOnPreDraw {
            backTextView.setFontCalculationSize(Size(it.width, it.height))
            setDefaults()
        }
    }

    /**
     * Copies the working text model into the color bar, radio groups and preview. Listeners are
     * attached only after the groups are checked, so these programmatic checks fire no
     * applyChanges or analytics calls; applyChanges then runs once explicitly.
     */
    fun setDefaults() {
        val tempTextModel = PostCardFactory.getCardModel().tempTextModel!!
        val colorPickBar = findViewById<ColorPickBar>(R.id.colorPickBar)
        colorPickBar.setSelectedColor(tempTextModel.fontColor)
        backTextView.setTextColor(tempTextModel.fontColor)
        // A size or font with no map entry leaves its group unchecked, and applyChanges then keeps
        // the view's current value.
        fontSizeMap[tempTextModel.fontSize]?.let {
            val fontSizeRadioGroup = findViewById<RadioGroup>(R.id.radio_group_sizes)
            fontSizeRadioGroup.check(it)
        }
        fontMap[tempTextModel.font]?.let {
            val fontRadioGroup = findViewById<RadioGroup>(R.id.radio_group_fonts)
            fontRadioGroup.check(it)
        }
        backTextView.text = tempTextModel.backText
        registerListeners()
        applyChanges()
    }

    /**
     * Shows each font option in the typeface it selects. These ids must match the ones in fontMap.
     */
    private fun initRadioButtonFonts() {
        findViewById<AppCompatRadioButton>(R.id.radiobutton_font_1).typeface = CustomFonts.LANDAVIK_DEFAULT_FONT.getTypeface(this)
        findViewById<AppCompatRadioButton>(R.id.radiobutton_font_2).typeface = CustomFonts.STONE_HANDWRITING.getTypeface(this)
        findViewById<AppCompatRadioButton>(R.id.radiobutton_font_3).typeface = CustomFonts.RENATE_HANDWRITING.getTypeface(this)
        findViewById<AppCompatRadioButton>(R.id.radiobutton_font_4).typeface = CustomFonts.MARTINI_SCRIPT_FAT.getTypeface(this)
        findViewById<AppCompatRadioButton>(R.id.radiobutton_font_5).typeface = CustomFonts.ROBOTO.getTypeface(this)
    }

    /**
     * Removes these colors from the picker's choices for the text color.
     */
    private fun initColorPicker() {
        findViewById<ColorPickBar>(R.id.colorPickBar).setExcludeColors(
            arrayOf<CustomColors>(
                CustomColors.WHITE,
                CustomColors.LIGHT_GREY,
                CustomColors.TURQUOISE,
                CustomColors.LIGHT_PINK,
                CustomColors.BROWN,
                CustomColors.CREME
            )
        )
    }

    /**
     * Creates a working copy only when none exists. An existing tempTextModel is reused, and
     * cancel leaves it in place.
     */
    private fun initTextModel() {
        if (PostCardFactory.getCardModel().tempTextModel == null) {
            PostCardFactory.getCardModel().tempTextModel = PostCardFactory.getCardModel().textModel.copyObject()
            setRecipient = true
        }
    }

    /**
     * The view reports which sizes fit the text. If none fit, a toast is shown and the raw size is
     * applied without touching the buttons. Otherwise, the button for each size missing from the
     * list is disabled.
     */
    private fun registerTextFitListener() {
        backTextView.setTextAutoSizeCallback { availableTextSizes: List<CustomFontSize>, selectedTextSize: CustomFontSize, textFits: Boolean ->
            Timber.d("Available Sizes: $availableTextSizes / selected: $selectedTextSize / fits?: $textFits")
            if (availableTextSizes.isEmpty()) {
                Toast.makeText(this, R.string.label_text_too_long_change, Toast.LENGTH_SHORT).show()
                backTextView.setTextSizeRaw()
            } else {
                for (size in CustomFontSize.values()) {
                    fontSizeMap[size]?.let { id ->
                        val selectButton = findViewById<RadioButton>(id)
                        selectButton.isEnabled = availableTextSizes.contains(size)
                    }
                }
                // Falls back to the last available size when the selected one does not fit. For
                // example, with available [XS, S] and M selected but not fitting, S is chosen.
                var ft = selectedTextSize
                if (!textFits) {
                    ft = availableTextSizes.last()
                }

                // Checking -1 clears the group. Once listeners are registered, a check that
                // changes the id fires the size listener, which runs applyChanges and the
                // analytics call again.
                val resId = fontSizeMap[ft] ?: -1
                findViewById<RadioGroup>(R.id.radio_group_sizes).check(resId)
                backTextView.selectedTextSize = ft
                backTextView.setTextSizeRaw()
            }
        }
    }

    /**
     * Reads the checked font and size back through the reversed maps, applies them and reruns
     * auto-fit. The same text is then assigned again as a new String, so the view sets its content
     * again with the new typeface and size.
     */
    private fun applyChanges() {
        val fontRadioId = findViewById<RadioGroup>(R.id.radio_group_fonts).checkedRadioButtonId
        val fontSizeRadioId = findViewById<RadioGroup>(R.id.radio_group_sizes).checkedRadioButtonId
        reversedFontMap[fontRadioId]?.let {
            backTextView.setTypeface(it)
        }
        reversedFontSizeMap[fontSizeRadioId]?.let {
            backTextView.selectedTextSize = it
        }
        backTextView.setTextSizeAutoFit()
        backTextView.text = backTextView.text.toString()
    }

    /**
     * A change in either radio group reapplies all settings and logs an analytics event. The color
     * bar's click passes the picked color straight to the preview.
     */
    private fun registerListeners() {
        findViewById<RadioGroup>(R.id.radio_group_fonts).setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            applyChanges()
            Braze.changedTextFont()
        }
        findViewById<RadioGroup>(R.id.radio_group_sizes).setOnCheckedChangeListener { _: RadioGroup?, _: Int ->
            applyChanges()
            Braze.changedTextSize()
        }
        findViewById<ColorPickBar>(R.id.colorPickBar).setOnClickListener {
            backTextView.setTextColor(it)
            Braze.changedTextColor()
        }
        findViewById<ImageView>(R.id.img_accept).setOnClickListener { onAcceptClick() }
    }

    /**
     * Clears the working copy only if this activity created it, so one that existed before
     * survives a cancel.
     */
    override fun onCancelClick() {
        if (setRecipient) {
            PostCardFactory.getCardModel().tempTextModel = null
        }
        finish()
    }

    /**
     * Writes the chosen color, font and size into the working copy. Only when this activity
     * created that copy does it become the card's textModel; otherwise the edits stay in
     * tempTextModel.
     */
    override fun onAcceptClick() {
        val textModel: TextModel = PostCardFactory.getCardModel().tempTextModel!!
        textModel.fontColor = findViewById<ColorPickBar>(R.id.colorPickBar).selectedColor
        val fontRadioId = findViewById<RadioGroup>(R.id.radio_group_fonts).checkedRadioButtonId
        reversedFontMap[fontRadioId]?.let {
            textModel.font = it
        }
        val fontSizeRadioId = findViewById<RadioGroup>(R.id.radio_group_sizes).checkedRadioButtonId
        reversedFontSizeMap[fontSizeRadioId]?.let {
            textModel.fontSize = it
        }

        if (setRecipient) {
            PostCardFactory.getCardModel().textModel = textModel
        }

        finish()
    }
}
