/*
 * Lets the user restyle a card's back text (font, size and colour) on a live preview and returns
 * the edited TextModel as the activity result. onCreate reads the model and a greeting-card flag
 * from the intent bundle and sets a cancelled result. setLayout shows the matching preview, and
 * once that view is measured, setDefaults seeds the controls from the model and only then attaches
 * listeners. Each font or size change runs applyChanges, and the auto-size callback may move the
 * size selection to one that fits. Accept writes the selections into the model and returns it
 * under "textModelOutput".
 */
package de.landavik.app.features.text

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.databinding.ActFontComposeBinding
import de.landavik.app.model.Size
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.widgets.ui.BackTextEmojiView
import timber.log.Timber
import java.util.EnumMap

class FontActivity : AppCompatActivity() {

    private lateinit var binding: ActFontComposeBinding

    private var isGreetingCard: Boolean = false
    /**
     * Maps each size to its radio button id. It is filled in init and inverted by
     * reversedFontSizeMap, so each id must stay unique.
     */
    private val fontSizeMap = EnumMap<CustomFontSize, Int>(CustomFontSize::class.java)
    private val fontMap = EnumMap<CustomFonts, Int>(CustomFonts::class.java)
    private var tempTextModel: TextModel = TextModel()

    /**
     * Resolved on every read from isGreetingCard, so callers get the right preview only after
     * onCreate has set the flag.
     */
    private val backTextView: BackTextEmojiView
        get() {
            return if(isGreetingCard) {
                binding.greetcardLayout.backtextGreetcard
            } else {
                binding.postcardLayout.backtextPostcard
            }
        }

    /**
     * Built lazily on first read, which comes after init has filled fontSizeMap, so it holds all
     * four ids.
     */
    private val reversedFontSizeMap: Map<Int, CustomFontSize> by lazy {
        fontSizeMap.entries.associate{(k,v)-> v to k}
    }
    private val reversedFontMap: Map<Int, CustomFonts> by lazy {
        fontMap.entries.associate{(k,v)-> v to k}
    }

    init {
        fontSizeMap[CustomFontSize.XS] = R.id.radiobutton_size_1
        fontSizeMap[CustomFontSize.S] = R.id.radiobutton_size_2
        fontSizeMap[CustomFontSize.M] = R.id.radiobutton_size_3
        fontSizeMap[CustomFontSize.L] = R.id.radiobutton_size_4

        fontMap[CustomFonts.LANDAVIK_DEFAULT_FONT] = R.id.radiobutton_font_1
        fontMap[CustomFonts.LANDAVIK_MARIA_FONT] = R.id.radiobutton_font_2
        fontMap[CustomFonts.LANDAVIK_PINSEL_FONT] = R.id.radiobutton_font_3
        fontMap[CustomFonts.LANDAVIK_PATRICK_FONT] = R.id.radiobutton_font_4
        fontMap[CustomFonts.ROBOTO] = R.id.radiobutton_font_5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActFontComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing bundle becomes an empty one, so the model falls back to a default TextModel
        // and the flag to false, which selects the postcard preview.
        val gotBundle = intent.getBundleExtra("textExtraBundle") ?: Bundle()
        // A copy, as a device's parcelled intent gives: the text editor's model changes only by the accepted result.
        tempTextModel = gotBundle.getParcelable<TextModel>("textModelInput")?.copyObject() ?: tempTextModel
        isGreetingCard = gotBundle.getBoolean("textIsGreetType", false)

        // Set first so that leaving by the toolbar or the back button reports RESULT_CANCELED;
        // only onAcceptClick replaces it.
        setResult(RESULT_CANCELED)

        configureToolbar()
        setLayout()
    }

    private fun setLayout() {
        registerTextFitListener()
        initRadioButtonFonts()
        initColorPicker()

        binding.postcardLayout.postcardBack.visibility = View.GONE
        binding.greetcardLayout.greetcardInside.visibility = View.GONE

        if(isGreetingCard) {
            binding.greetcardLayout.apply {
                greetcardInside.visibility = View.VISIBLE
                circleText.visibility = View.GONE

                // Waits until the view is laid out, so the width and height passed for font
                // calculation are real, and defers setDefaults until then.
                greetcardInside.doOnPreDraw {
                    backtextGreetcard.background = null
                    backtextGreetcard.setFontCalculationSize(Size(it.width, it.height))

                    setDefaults()
                }

            }
        } else {
            binding.postcardLayout.apply {
                postcardBack.visibility = View.VISIBLE
                postcardBack.doOnPreDraw {
                    backtextPostcard.background = null
                    backtextPostcard.setFontCalculationSize(Size(it.width, it.height))

                    setDefaults()
                }
            }
        }
    }

    private fun setDefaults() {
        binding.colorPickView.selectedColor = tempTextModel.fontColor

        // A size missing from the map gives null, and the group keeps its current state.
        val defaultSize = fontSizeMap[tempTextModel.fontSize]
        defaultSize?.let { binding.radioGroupSizes.check(it) }

        val defaultFont = fontMap[tempTextModel.font]
        defaultFont?.let { binding.radioGroupFonts.check(it) }

        backTextView.setTextColor(tempTextModel.fontColor)
        backTextView.text = tempTextModel.backText

        // Registered after the initial check calls, so seeding the controls fires no listener or
        // analytics; applyChanges then applies the seeded state once.
        registerListeners()
        applyChanges()
    }

    private fun initRadioButtonFonts(): Unit = with(binding) {
        radiobuttonFont1.typeface = CustomFonts.LANDAVIK_DEFAULT_FONT.getTypeface(this@FontActivity)
        radiobuttonFont2.typeface = CustomFonts.LANDAVIK_MARIA_FONT.getTypeface(this@FontActivity)
        radiobuttonFont3.typeface = CustomFonts.LANDAVIK_PINSEL_FONT.getTypeface(this@FontActivity)
        radiobuttonFont4.typeface = CustomFonts.LANDAVIK_PATRICK_FONT.getTypeface(this@FontActivity)
        radiobuttonFont5.typeface = CustomFonts.ROBOTO.getTypeface(this@FontActivity)
    }

    private fun initColorPicker(): Unit = with(binding) {
        // Every colour except the five named is passed as an exclusion, so the picker offers only
        // those five.
        colorPickView.setExcludeColors(CustomColors.values().filter {
            it != CustomColors.BLUE && it != CustomColors.BLACK && it != CustomColors.PINK && it != CustomColors.YELLOW && it != CustomColors.PURPLE
        }.toTypedArray())
        // The layout's second colour row (ColorPickBar) belongs to FontActivityKt; this screen's colours are the ones above.
        (root.findViewById<View>(R.id.colorPickBar).parent as View).visibility = View.GONE
    }

    private fun registerTextFitListener() {
        backTextView.setTextAutoSizeCallback { availableTextSizes, selectedSize, fits ->
            Timber.d("Available Sizes: $availableTextSizes / selected: $selectedSize / fits?: $fits")
            // An empty list means no size fits the text. The user is warned and the raw size is
            // applied without changing the selection.
            if(availableTextSizes.isEmpty()) {
                Toast.makeText(this@FontActivity, R.string.label_text_too_long_change, Toast.LENGTH_SHORT).show()
                backTextView.setTextSizeRaw()
            } else {
                // disable not possible text sizes
                CustomFontSize.values().forEach {
                    fontSizeMap[it]?.let { radioButtonId ->
                        val rb = findViewById<RadioButton>(radioButtonId)
                        // For example, with available sizes [XS, S], the M and L buttons are
                        // disabled.
                        rb.isEnabled = availableTextSizes.contains(it)
                    }
                }

                // get best fit
                val bestFitSize = if(fits) selectedSize else availableTextSizes.last()
                // For example, if L was selected with fits false and [XS, S, M] available, the
                // last entry M is chosen. An unmapped size gives -1, which clears the group's
                // selection.
                val bestFitButtonId = fontSizeMap[bestFitSize] ?: -1

                // apply new sizes
                binding.radioGroupSizes.check(bestFitButtonId)
                // A changed check also fires the size group's listener, so applyChanges and the
                // size analytics event run again.
                backTextView.setSelectedTextSize(bestFitSize)
                backTextView.setTextSizeRaw()
            }
        }
    }

    private fun applyChanges() {
        // Each group returns -1 when nothing is checked. That has no entry in the reversed maps,
        // so the view keeps its current font or size.
        val checkedFontId = binding.radioGroupFonts.checkedRadioButtonId
        val checkedSizeId = binding.radioGroupSizes.checkedRadioButtonId

        reversedFontMap[checkedFontId]?.let { backTextView.setTypeface(it) }
        reversedFontSizeMap[checkedSizeId]?.let { backTextView.setSelectedTextSize(it) }
        backTextView.setTextSizeAutoFit()


        // re-apply the current text
        backTextView.text = backTextView.text.toString()
    }

    private fun registerListeners(): Unit = with(binding) {
        radioGroupFonts.setOnCheckedChangeListener { _, _ ->
            applyChanges()
            Braze.changedTextFont()
        }
        radioGroupSizes.setOnCheckedChangeListener { _, _ ->
            applyChanges()
            Braze.changedTextSize()
        }
        // A colour change only recolours the preview; it does not run applyChanges and does not
        // re-fit the text.
        colorPickView.setSelectedListener {
            backTextView.setTextColor(it)
            Braze.changedTextColor()
        }
        imgAccept.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            onAcceptClick()
        }
    }

    private fun configureToolbar(): Unit = with(binding) {
        tbFont.setNavigationOnClickListener { onCancelClick() }
    }

    /**
     * Finishes with the RESULT_CANCELED set in onCreate, so the caller's model is left as it was.
     */
    private fun onCancelClick() {
        finish()
    }

    private fun onAcceptClick() {
        val color = binding.colorPickView.selectedColor
        // If the picker has no selection, the model keeps its colour from the input.
        if(color != null) {
            tempTextModel.fontColor = color
        }

        // Font and size are overwritten only when a button is checked; otherwise the input values
        // pass through unchanged.
        reversedFontMap[binding.radioGroupFonts.checkedRadioButtonId]?.let { tempTextModel.font = it }
        reversedFontSizeMap[binding.radioGroupSizes.checkedRadioButtonId]?.let { tempTextModel.fontSize = it }

        // The edited copy is returned as a Parcelable extra, and the caller reads it under this
        // key.
        setResult(RESULT_OK, Intent().putExtra("textModelOutput", tempTextModel))

        finish()
    }
}
