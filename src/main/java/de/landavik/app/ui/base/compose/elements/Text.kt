/*
 * Renders the app's text elements in Compose and bridges Android spans and views into them. Both
 * MPCBasicText overloads merge alias parameters, build a TextStyle from the theme typography for a
 * Style, and draw material Text; their layout callback can shrink the font or cut the text to a
 * custom ellipsis, which feeds back into remembered state and triggers a new layout. With isHtml
 * the String overload goes instead through HtmlText: asHTML turns HtmlCompat spans into SpanStyles
 * plus URL annotations, and AdvancedText keeps the last layout so a tap's position becomes a
 * character offset that HtmlText matches against those annotations. MPCTextField wraps a material3
 * TextField with focus- and error-dependent colours and an error line. PlaceholderText builds
 * clickable words from numbered placeholders, and the last two composables host BackTextEmojiView
 * through AndroidView.
 */
package de.landavik.app.ui.base.compose.elements

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.widget.TextView

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import de.landavik.app.model.Size
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.ui.BackTextEmojiView

import java.io.File

/**
 * Each alias parameter, when non-null or true, overrides its main parameter. With isHtml the HTML
 * path is taken and the function returns early. Otherwise a plain material Text is drawn, and its
 * layout callback may shrink or truncate the text.
 */
@Composable
fun MPCBasicText(
    text: String = "",
    modifier: Modifier = Modifier,
    color: Color = CustomTheme.colors.textDark,
    style: Style = Style.STANDARD,
    align: TextAlign? = null,
    brush: Brush? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: FontFamily? = null,
    overflow: MPCTextOverflow = MPCTextOverflow.Clip,
    /**
     * Bold Style Overwrite
     */
    bold: Boolean = false,
    underline: Boolean = false,
    shrinkOnOverflow: Boolean = false,
    minLines: Int = 1,
    // Other names callers use for the parameters above.
    value: String? = null,
    textColor: Color? = null,
    fontColor: Color? = null,
    defaultTextColor: Color? = null,
    textAlign: TextAlign? = null,
    alignment: TextAlign? = null,
    fontAlignment: TextAlign? = null,
    centered: Boolean = false,
    isBold: Boolean = false,
    underlined: Boolean = false,
    autoSize: Boolean = false,
    withAutosize: Boolean = false,
    adjustFontSize: Boolean = false,
    stringResize: Boolean = false,
    singleLine: Boolean = false,
    // showMinLines/forceMinRows keep the height of maxLines lines even for shorter text.
    showMinLines: Boolean = false,
    forceMinRows: Boolean = false,
    softWrap: Boolean = true,
    breakTextLines: Boolean = true,
    // Medium instead of normal weight for text that is not bold.
    fontWeightStandardIsMedium: Boolean = false,
    fillMaxWidth: Boolean = false,
    // The width of the longest line instead of all the width offered.
    allIntrinsics: Boolean = false,
    // Balanced lines (a heading's line breaking); isHeading also marks it a heading for
    // accessibility.
    inverseLines: Boolean = false,
    isHeading: Boolean = false,
    isHtml: Boolean = false,
    // The colour stays as given: a brush is not applied.
    textColorIsFixed: Boolean = false,
    includeFontPadding: Boolean = false,
    useIncludeFontPadding: Boolean = false
) {
    // The alias wins: value = "A" with text = "B" shows "A".
    val text = value ?: text
    // Precedence is textColor, then fontColor, then defaultTextColor, then color.
    val color = textColor ?: fontColor ?: defaultTextColor ?: color
    // centered is used only when all three alias alignments are null. Otherwise align is used, and
    // it may stay null, leaving Text's default alignment.
    val align = textAlign ?: alignment ?: fontAlignment ?: (if (centered) TextAlign.Center else align)
    val bold = bold || isBold
    val underline = underline || underlined
    // Any one of the five flags turns on the shrink-on-overflow loop in onTextLayout.
    val shrinkOnOverflow = shrinkOnOverflow || autoSize || withAutosize || adjustFontSize || stringResize
    // singleLine forces one line, even when a larger maxLines was passed.
    val maxLines = if (singleLine) 1 else maxLines
    // Only acts when maxLines is bounded. For example, maxLines = 3 with showMinLines gives
    // minLines = 3. An unbounded maxLines leaves the passed minLines unchanged.
    val minLines = if ((showMinLines || forceMinRows) && maxLines != Int.MAX_VALUE) maxLines else minLines
    // With textColorIsFixed any brush is dropped, so only the colour reaches the style.
    val brush = if (textColorIsFixed) null else brush
    // The extra modifiers are chained after the caller's modifier, so the caller's own modifiers
    // come first.
    val modifier = modifier
        .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
        .then(if (allIntrinsics) Modifier.width(IntrinsicSize.Max) else Modifier)
        .then(if (isHeading) Modifier.semantics { heading() } else Modifier)
    // The HTML path uses only style, color, bold, maxLines, align and the modifier. Overflow,
    // shrinking, minLines, underline, fontFamily, brush, line breaking and softWrap are not
    // applied to it.
    if (isHtml) {
        // The handler is read during composition, because the link lambda later runs outside it
        // and cannot read a CompositionLocal.
        val uriHandler = LocalUriHandler.current
        // Same Style-to-typography mapping as the plain path below, but with only colour and bold
        // applied.
        val htmlStyle = CustomTheme.typography.run {
            when (style) {
                Style.XHUGE -> xhuge
                Style.HUGE -> huge
                Style.TITLE -> title
                Style.BIG -> big
                Style.STANDARD -> standard
                Style.SMALL -> small
                Style.XSMALL -> xsmall
                Style.TAB -> tab
            }
        }.copy(color = color).let {
            if (bold) it.copy(fontWeight = FontWeight.Bold) else it
        }
        // HtmlText needs a non-null alignment, so a null align becomes Start. Clicked links are
        // opened through the platform URI handler.
        HtmlText(
            text = text,
            modifier = modifier,
            style = htmlStyle,
            maxLines = maxLines,
            linkClicked = { uriHandler.openUri(it) },
            textAlign = align ?: TextAlign.Start
        )
        return
    }
    // Checked only after the HTML return, so HTML text never reaches this check.
    // AnnotatedEllipsize on plain text throws IllegalArgumentException during composition.
    require(overflow !is MPCTextOverflow.AnnotatedEllipsize) {
        "Annotated ellipsize can only be used in conjunction with MPCBasicText(text: AnnotatedString, ...)"
    }

    // run makes the typography the receiver, so xhuge, title and the other names resolve against
    // it.
    CustomTheme.typography.run {
        val textStyle = when (style) {
            Style.XHUGE -> xhuge
            Style.HUGE -> huge
            Style.TITLE -> title
            Style.BIG -> big
            Style.STANDARD -> standard
            Style.SMALL -> small
            Style.XSMALL -> xsmall
            Style.TAB -> tab
        }.let {
            it.copy(color = color)
        }.let {
            // bold wins over fontWeightStandardIsMedium when both are set.
            if (bold)
                it.copy(fontWeight = FontWeight.Bold)
            else if (fontWeightStandardIsMedium)
                it.copy(fontWeight = FontWeight.Medium)
            else
                it
        }.let {
            // Both flags select heading line breaking. isHeading also added the heading semantics
            // in the modifier above.
            if (inverseLines || isHeading) it.copy(lineBreak = LineBreak.Heading) else it
        }.let {
            // Either flag turns on the platform font padding. Without them the style keeps its own
            // platform setting.
            if (includeFontPadding || useIncludeFontPadding)
                it.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
            else
                it
        }.let {
            if (underline)
                it.copy(textDecoration = TextDecoration.Underline)
            else
                it
        }.let {
            if (brush != null) {
                it.copy(brush = brush)
            } else {
                it
            }
        }

        // Keyed on the style's size, so changing the Style resets the shrink. Changing only the
        // text keeps the shrunk size.
        var fontSize by remember(textStyle.fontSize) { mutableStateOf(textStyle.fontSize) }
        // Keyed on text, so new text starts again from the full string, without the earlier
        // truncation.
        var shownText by remember(text) { mutableStateOf(text) }
        // The callback is rebuilt when any key changes, including shownText after each truncation,
        // so it always reads the current values.
        val onTextLayout = remember<(TextLayoutResult) -> Unit>(
            shrinkOnOverflow,
            overflow,
            maxLines,
            shownText
        ) {
            { result: TextLayoutResult ->
                if (shrinkOnOverflow && result.isLineEllipsized(0)) {
                    // Each layout whose first line is ellipsized shrinks the size by 10%, and the
                    // new size lays out again. It repeats until line 0 fits: 20sp, 18sp, 16.2sp…
                    // fontSize is remembered keyed on the style's size only, so a shrunk size is
                    // kept when the text changes.
                    fontSize *= 0.9f
                }
                if (overflow is MPCTextOverflow.Ellipsize) {
                    overflow.ellipsize?.let { ellipsize ->
                        if (result.hasVisualOverflow) {
                            val endIndex = result.getLineEnd(minOf(maxLines, result.lineCount) - 1, true)
                            shownText =
                                shownText.substring(0, (endIndex - ellipsize.length).coerceAtLeast(0)) + ellipsize
                        }
                    }
                }
            }
        }

        // The fontSize argument overrides the style's size, so the shrunk value takes effect. Text
        // wraps only when both softWrap and breakTextLines are true.
        Text(
            text = shownText,
            modifier = modifier,
            style = textStyle,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = align,
            overflow = overflow.getTextOverflow(),
            maxLines = maxLines,
            minLines = minLines,
            softWrap = softWrap && breakTextLines,
            onTextLayout = onTextLayout
        )
    }
}


/**
 * AnnotatedString variant with fewer aliases and no HTML, underline, brush or softWrap options.
 * Its ellipsis is an AnnotatedString, so truncated text keeps its span styles.
 */
@Composable
fun MPCBasicText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = CustomTheme.colors.textDark,
    style: Style = Style.STANDARD,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: FontFamily? = null,
    overflow: MPCTextOverflow = MPCTextOverflow.Clip,
    /**
     * Bold Style Overwrite
     */
    bold: Boolean = false,
    shrinkOnOverflow: Boolean = false,
    // Other names callers use, as in the String overload.
    textColor: Color? = null,
    showMinLines: Boolean = false,
    textAlign: TextAlign? = null,
) {
    // textColor and textAlign override color and align when non-null.
    val color = textColor ?: color
    val align = textAlign ?: align
    // Keeps the height of maxLines lines even for shorter text.
    val minLines = if (showMinLines && maxLines != Int.MAX_VALUE) maxLines else 1
    CustomTheme.typography.run {
        val textStyle = when (style) {
            Style.XHUGE -> xhuge
            Style.HUGE -> huge
            Style.TITLE -> title
            Style.BIG -> big
            Style.STANDARD -> standard
            Style.SMALL -> small
            Style.XSMALL -> xsmall
            // Here TAB maps to the standard style, while the String overload maps it to tab.
            Style.TAB -> standard
        }.let {
            it.copy(color = color)
        }.let {
            if (bold)
                it.copy(fontWeight = FontWeight.Bold)
            else
                it
        }

        // The String-based Ellipsize is rejected in this overload. It throws
        // IllegalArgumentException during composition, after the style has been built.
        require(overflow !is MPCTextOverflow.Ellipsize) {
            "String ellipsize can only be used in conjunction with MPCBasicText(text: String, ...)"
        }

        // Same keys and reset rules as in the String overload: the size resets with the style's
        // size, and the text resets with the input.
        var fontSize by remember(textStyle.fontSize) { mutableStateOf(textStyle.fontSize) }
        var shownText by remember(text) { mutableStateOf(text) }
        val onTextLayout = remember<(TextLayoutResult) -> Unit>(
            shrinkOnOverflow,
            overflow,
            maxLines,
            shownText
        ) {
            { result: TextLayoutResult ->
                if (shrinkOnOverflow && result.isLineEllipsized(0)) {
                    fontSize *= 0.9f
                }
                // subSequence keeps the span styles of the kept prefix, and plus appends the
                // ellipsis with its own styles. Example: last visible line ending at 30 with a
                // 3-character ellipsis keeps 27 characters plus the ellipsis.
                if (overflow is MPCTextOverflow.AnnotatedEllipsize) {
                    overflow.ellipsize?.let { ellipsize ->
                        if (result.hasVisualOverflow) {
                            val endIndex = result.getLineEnd(minOf(maxLines, result.lineCount) - 1, true)
                            shownText = shownText.subSequence(0, (endIndex - ellipsize.length).coerceAtLeast(0)).plus(
                                ellipsize
                            )
                        }
                    }
                }
            }
        }

        // softWrap is not passed, so Text's default wrapping applies.
        Text(
            text = shownText,
            modifier = modifier,
            style = textStyle,
            fontSize = fontSize,
            fontFamily = fontFamily,
            textAlign = align,
            overflow = overflow.getTextOverflow(),
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
    }
}

/**
 * fontSize is not the displayed size. It is only the base that RelativeSizeSpan factors multiply;
 * the text size comes from style. The default linkStyle reads the platform link colour and
 * underlines links, while a null linkStyle leaves links unstyled but still clickable.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkClicked: (String) -> Unit,
    fontSize: TextUnit = 14.sp,
    flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    linkStyle: SpanStyle? = SpanStyle(
        color = linkTextColor(),
        textDecoration = TextDecoration.Underline
    ),
    textAlign: TextAlign = TextAlign.Start,
) {
    // Converted on every recomposition. The result also keys the remembered click handler below.
    val annotatedString: AnnotatedString = asHTML(text, fontSize, flags, linkStyle)

    // A tap offset is matched against URL annotations covering that character. If annotations
    // overlap, the first one returned is used, and taps outside any link do nothing.
    val onClick = remember<(Int) -> Unit>(annotatedString, linkClicked) {
        { offset: Int ->
            Log.d("mainmain", "${offset}")
            // If the user clicked on a text that is attached with our link annotation
            // then this will call `linkClicked()`
            annotatedString.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let {
                // item is the URL that asHTML stored from the URLSpan.
                linkClicked(it.item)
            }
        }
    }

    // AdvancedText maps the tap position to a character offset using the latest layout.
    AdvancedText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClick,
        textAlign = textAlign
    )
}

/**
 * Builds a throwaway TextView on each call just to read the current context's default link colour.
 */
@Composable
private fun linkTextColor() = Color(TextView(LocalContext.current).linkTextColors.defaultColor)

/**
 * Text is appended as plain characters first, and each supported span is then re-added as a
 * SpanStyle over the same range. Indices match because the builder holds exactly
 * spannedHtml.toString(), starting at 0.
 */
@Composable
private fun asHTML(
    text: String,
    fontSize: TextUnit,
    flags: Int,
    linkStyle: SpanStyle?
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    val spannedHtml = HtmlCompat.fromHtml(text, flags)
    // Querying Any returns every span type; unsupported ones are filtered in the when below.
    val spans = spannedHtml.getSpans(0, spannedHtml.length, Any::class.java)
    // Must come before the styles and annotations are added, since they refer to ranges in this
    // text.
    builder.append(spannedHtml.toString())

    // BulletSpans are skipped, so list items keep their text but get no bullet styling.
    spans.filter { it is BulletSpan == false }.forEach { span ->
        val start = spannedHtml.getSpanStart(span)
        val end = spannedHtml.getSpanEnd(span)

        // A null result means no style for that span. That covers unknown span types, StyleSpans
        // other than bold or italic, and TypefaceSpans whose font is not found.
        when (span) {
            is RelativeSizeSpan -> span.spanStyle(fontSize)
            is StyleSpan -> span.spanStyle()
            is UnderlineSpan -> span.spanStyle()
            is ForegroundColorSpan -> span.spanStyle()
            is TypefaceSpan -> span.spanStyle()
            is StrikethroughSpan -> span.spanStyle()
            is SuperscriptSpan -> span.spanStyle()
            is SubscriptSpan -> span.spanStyle()
            is URLSpan -> {
                // Attach a string annotation that stores a URL to the text.
                builder.addStringAnnotation(URL_TAG, span.url, start, end)
                // The URL annotation is added even when linkStyle is null, so the link stays
                // clickable without styling.
                linkStyle
            }

            else -> null
        }?.let {
            // Overlapping spans stack, and Compose merges their styles over the shared range.
            builder.addStyle(it, start, end)
        }
    }

    return builder.toAnnotatedString()
}

fun UnderlineSpan.spanStyle(): SpanStyle {
    return SpanStyle(textDecoration = TextDecoration.Underline)
}

fun ForegroundColorSpan.spanStyle(): SpanStyle {
    return SpanStyle(color = Color(foregroundColor))
}

fun StrikethroughSpan.spanStyle(): SpanStyle {
    return SpanStyle(textDecoration = TextDecoration.LineThrough)
}

/**
 * Uses the raw number of fontSize, and the result is always in sp. Example: 14sp with sizeChange
 * 1.5 gives 21sp.
 */
fun RelativeSizeSpan.spanStyle(fontSize: TextUnit): SpanStyle {
    return SpanStyle(
        fontSize = (fontSize.value * sizeChange).sp
    )
}

/**
 * Only BOLD, ITALIC and BOLD_ITALIC map to a style. Any other Typeface style, such as NORMAL,
 * returns null.
 */
fun StyleSpan.spanStyle(): SpanStyle? {
    return when (style) {
        Typeface.BOLD -> SpanStyle(
            fontWeight = FontWeight.Bold
        )

        Typeface.ITALIC -> SpanStyle(
            fontStyle = FontStyle.Italic
        )

        Typeface.BOLD_ITALIC -> SpanStyle(
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic
        )

        else -> null
    }
}

fun SubscriptSpan.spanStyle(): SpanStyle {
    return SpanStyle(
        baselineShift = BaselineShift.Subscript
    )
}

fun SuperscriptSpan.spanStyle(): SpanStyle {
    return SpanStyle(
        baselineShift = BaselineShift.Superscript
    )
}

/**
 * Looks for a family entry whose name starts with this span's family in the system fonts.xml.
 * Inside that entry it takes the text between the weight-400 normal font tag and its closing tag
 * as a file name under the system fonts directory. If no entry matches, null is returned and the
 * span stays unstyled.
 */
fun TypefaceSpan.spanStyle(): SpanStyle? {
    val fonts_xml = File(PATH_SYSTEM_FONTS_FILE).readText()
    val family = "<family name=\"${this.family}"

    if (fonts_xml.contains(family)) {
        val font = try {
            Typeface.createFromFile(
                PATH_SYSTEM_FONTS_DIR + fonts_xml.substringAfter(
                    family
                ).substringBefore("</family>")
                    .substringAfter(
                        "<font weight=\"400\" style=\"normal\">"
                    ).substringBefore("</font>")
            )
        } catch (e: RuntimeException) {
            // A RuntimeException while loading the font leaves this span unstyled instead of
            // failing the whole conversion.
            return null
        }

        return SpanStyle(
            fontFamily = FontFamily(font)
        )
    } else {
        return null
    }
}


/**
 * Clickable text that reports the layout result and the clicked character offset separately.
 */
@Composable
fun AdvancedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
    textAlign: TextAlign
) {
    // Holds the latest layout. A tap before the first layout has nothing to map against and is
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keyed on onClick, so the tap detector restarts when a new click lambda arrives. It is added
    // after the caller's modifier.
    val pressIndicator = modifier.pointerInput(
        onClick,
        PointerInputEventHandler {
            // The tap position is in the Text's own coordinates, and getOffsetForPosition turns it
            // into a character index.
            detectTapGestures { offset ->
                layoutResult.value?.let { layoutResult ->
                    onClick(layoutResult.getOffsetForPosition(offset))
                }
            }
        }
    )

    // Stores each layout for tap mapping, then still forwards it to the caller's onTextLayout.
    val onTextLayoutAdvanced = remember<(TextLayoutResult) -> Unit>(onTextLayout) {
        { value: TextLayoutResult ->
            layoutResult.value = value
            onTextLayout(value)
        }
    }

    Text(
        text = text,
        modifier = pressIndicator,
        style = style,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayoutAdvanced
    )
}

/**
 * Aliases override their main parameter when non-null, in the order written. The border colour,
 * container colours and the error line below follow the error and focus state.
 */
@Composable
fun MPCTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
    idleColor: Color = CustomTheme.colors.lightGray,
    inactiveColor: Color = CustomTheme.colors.lightGray,
    activeColor: Color = CustomTheme.colors.white,
    enabled: Boolean = true,
    onTextChanged: (String) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    isError: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    showErrorText: Boolean = true, // switches between two ways of showing the error message
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    errorText: String = "",
    // Other names callers use for the parameters above. capitalization starts sentences with a
    // capital letter; textColor and placeholderColor colour the input and the label.
    hint: String? = null,
    placeholder: String? = null,
    input: String? = null,
    textFild: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onInput: ((String) -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    isEnabled: Boolean? = null,
    errorMessage: String? = null,
    errorLabel: String? = null,
    capitalization: Boolean = false,
    textColor: Color? = null,
    placeholderColor: Color? = null
) {
    val label = hint ?: placeholder ?: label
    val value = input ?: textFild ?: value
    val onTextChanged = onValueChange ?: onInput ?: onTextChange ?: onTextChanged
    val enabled = isEnabled ?: enabled
    val errorText = errorMessage ?: errorLabel ?: errorText
    // When capitalization is true, it replaces any capitalization set in the passed
    // keyboardOptions with Sentences.
    val keyboardOptions = if (capitalization) keyboardOptions.copy(capitalization = KeyboardCapitalization.Sentences)
        else keyboardOptions
    val labelTextColor = placeholderColor ?: CustomTheme.colors.textGray

    // Observes the same interactionSource that the TextField gets, so a caller passing its own
    // source shares this focus state.
    val focused = interactionSource.collectIsFocusedAsState()
    // An error wins over focus: an erroneous focused field gets the red border.
    val lineColor = if (isError) {
        CustomTheme.colors.errorRed
    } else if (focused.value) {
        CustomTheme.colors.pinkGradientPendant
    } else {
        CustomTheme.colors.lightGray
    }

    // A field counts as active when it is focused or holds text. For example, an unfocused field
    // with text still uses activeColor, and only an empty unfocused one uses idle or inactive
    // colours.
    val labelColor = if (value.isNotEmpty() || focused.value) activeColor else idleColor
    val fieldColor = if (value.isNotEmpty() || focused.value) activeColor else inactiveColor

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The test tag is the label text, so tests can find the field by its label. While isError
        // is true, the trailing icon is replaced by a red info icon. Indicator lines are
        // transparent because the border drawn here shows the state instead.
        TextField(
            value = value,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(label)
                .clip(CustomTheme.shapes.cardRadius)
                .shadow(elevation = CustomTheme.elevation.standardElevation)
                .border(
                    width = 1.dp,
                    color = lineColor,
                    shape = CustomTheme.shapes.cardRadius
                ),
            enabled = enabled,
            textStyle = CustomTheme.typography.standard,
            label = { androidx.compose.material3.Text(label) },
            leadingIcon = leadingIcon,
            trailingIcon = if (isError) {
                { Icon(Icons.Filled.Info, "error", tint = CustomTheme.colors.errorRed) }
            } else trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor ?: CustomTheme.colors.textDark,
                unfocusedTextColor = textColor ?: CustomTheme.colors.textDark,
                disabledTextColor = CustomTheme.colors.textGray,
                focusedContainerColor = labelColor,
                unfocusedContainerColor = fieldColor,
                disabledContainerColor = idleColor,
                errorContainerColor = idleColor,
                cursorColor = CustomTheme.colors.textDark,
                errorCursorColor = CustomTheme.colors.errorRed,
                selectionColors = TextSelectionColors(
                    handleColor = CustomTheme.colors.textDark,
                    backgroundColor = CustomTheme.colors.textGray,
                ),
                focusedIndicatorColor = CustomTheme.colors.transparent,
                unfocusedIndicatorColor = CustomTheme.colors.transparent,
                disabledIndicatorColor = CustomTheme.colors.transparent,
                focusedLabelColor = labelTextColor,
                unfocusedLabelColor = labelTextColor,
                disabledLabelColor = CustomTheme.colors.textGray,
                errorLabelColor = CustomTheme.colors.errorRed,
                errorSupportingTextColor = CustomTheme.colors.errorRed
            ),
            interactionSource = interactionSource
        )

        // With showErrorText, a small error line is composed whenever errorText is non-empty, even
        // when isError is false, and it is empty until isError is true. Otherwise the line is
        // shown only on error, in the standard style.
        if (showErrorText) {
            if (errorText.isNotEmpty()) {
                MPCBasicText(
                    text = if ((isError)) errorText else "",
                    modifier = Modifier.padding(top = 2.dp),
                    color = CustomTheme.colors.errorRed,
                    style = Style.SMALL
                )
            }
        } else {
            if (isError) {
                MPCBasicText(
                    text = errorText,
                    modifier = Modifier.padding(top = 2.dp),
                    color = CustomTheme.colors.errorRed
                )
            }
        }

    }
}

/**
 * A lighter conversion than asHTML. Only bold or italic StyleSpans, UnderlineSpan and
 * ForegroundColorSpan are kept, and every other span or Typeface style is dropped.
 */
fun Spanned.toAnnotatedString(): AnnotatedString =
    buildAnnotatedString {
        // The plain text goes in first so the span offsets below index into it directly.
        append(this@toAnnotatedString.toString())
        getSpans(0, length, Any::class.java).forEach { span ->
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        ),
                        start = getSpanStart(span),
                        end = getSpanEnd(span)
                    )

                    Typeface.ITALIC -> addStyle(
                        style = SpanStyle(
                            fontStyle = FontStyle.Italic
                        ),
                        start = getSpanStart(span),
                        end = getSpanEnd(span)
                    )

                    Typeface.BOLD_ITALIC -> addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ),
                        start = getSpanStart(span),
                        end = getSpanEnd(span)
                    )
                }

                is UnderlineSpan -> addStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ),
                    start = getSpanStart(span),
                    end = getSpanEnd(span)
                )

                is ForegroundColorSpan -> addStyle(
                    style = SpanStyle(
                        color = Color(span.foregroundColor)
                    ),
                    start = getSpanStart(span),
                    end = getSpanEnd(span)
                )
            }
        }
    }

/**
 * similar to [stringResource] this can be used to write text with hyperlink-clickable words in there
 * the custom string format '%1$' '%2$' '%3$' are used to identify those words
 * the ordered maps keys are the clickable identifier words which are also shown in the UI (need to be the same)
 * the value is the action, which is executed when each of those words are clicked.
 *
 * example for `<string name="terms">I’ve read and accept the %1$, %2$ and %3$</string>`
 *
 * [hyperLinkMap] can be used as follows
 * `mapOf("Terms" to ::onTermsPressed, "Service" to ::onServicePressed, "Privacy Policy" to ::onPrivacyPressed)`
 */
@Composable
fun PlaceholderText(
    modifier: Modifier = Modifier,
    formatString: String = "",
    textStyle: TextStyle = TextStyle.Default,
    textAlign: TextAlign = TextAlign.Center,
    hyperLinkMap: Map<String, () -> Unit> = emptyMap(),
    color: Color = CustomTheme.colors.textDark,
    // Other names callers use for the parameters above.
    text: String? = null,
    style: TextStyle? = null,
    placeholderTextStyle: TextStyle? = null,
    textLinks: Map<String, () -> Unit>? = null,
    placeholders: Map<String, () -> Unit>? = null,
    placeholderStyleAndActions: Map<String, () -> Unit>? = null,
    underlineColor: Color? = null,
    defaultTextColor: Color? = null,
    placeholderTextColor: Color? = null
) {
    // Non-null aliases override their main parameter. Note that underlineColor and the other
    // colour aliases colour the linked words, not the rest of the text.
    val formatString = text ?: formatString
    val textStyle = style ?: placeholderTextStyle ?: textStyle
    val hyperLinkMap = textLinks ?: placeholders ?: placeholderStyleAndActions ?: hyperLinkMap
    val color = underlineColor ?: defaultTextColor ?: placeholderTextColor ?: color
    // The alignment is folded into the style because ClickableText takes no separate alignment.
    val mergedFontStyle = textStyle.copy(textAlign = textAlign)
    val annotatedText = buildAnnotatedString {

        // A cursor into formatString marking the first character not yet appended.
        var startIndex = 0

        // Map entries are matched by iteration order: the first entry fills %1$, the second %2$.
        // Each placeholder must occur after the previous one, since the search starts at
        // startIndex. Example: "Read %1$ and %2$" with Terms and Privacy appends "Read ", Terms, "
        // and ", Privacy, and leaves startIndex at 16, the full length.
        hyperLinkMap.entries.forEachIndexed { index, e ->
            // format string uses %1$ %2$ etc. for nth placeholders
            val placeholder = "%${index + 1}$"
            val placeholderIndex = formatString.indexOf(placeholder, startIndex)
            val placeholderEndIndex = placeholderIndex + placeholder.length

            append(formatString.substring(startIndex, placeholderIndex))
            // The map key becomes the annotation tag. The annotation's value is not read; the
            // click handler looks only at the tag.
            pushStringAnnotation(tag = e.key, annotation = "annotation")
            withStyle(
                style = SpanStyle(
                    color = color,
                    fontWeight = FontWeight.Bold
                )

            ) {
                // The key itself is the visible word, in bold and in the given colour.
                append(e.key)
            }
            pop()
            startIndex = placeholderEndIndex
        }

        // Appends any text after the last placeholder. Nothing is added when the last placeholder
        // ends the string.
        if (startIndex < formatString.length) {
            append(formatString.substring(startIndex))
        }
    }
    // Takes the first annotation of any tag covering the tapped character. Every tag came from a
    // map key, so getValue finds an action for it.
    val onClick = remember<(Int) -> Unit>(annotatedText, hyperLinkMap) {
        { offset: Int ->

            annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.run {
                hyperLinkMap.getValue(tag)()
            }

        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = mergedFontStyle,
        onClick = onClick
    )
}

/**
 * Hosts BackTextEmojiView with auto-fit sizing inside the given area. After sizing, it reports the
 * supported sizes, the selected size and whether the text fits to the callback.
 */
@Composable
fun MPCAutoSizingBackText(
    areaSize: IntSize = IntSize.Zero,
    font: CustomFonts? = null,
    text: String = "",
    textSize: CustomFontSize,
    textColor: CustomColors,
    onAutoSize: ((List<CustomFontSize>, CustomFontSize, Boolean) -> Unit)? = null,
    // Other names callers use for areaSize, font, text and onAutoSize.
    boxSize: IntSize? = null,
    typeFace: CustomFonts? = null,
    cardText: String? = null,
    onTextSizeChanged: ((List<CustomFontSize>, CustomFontSize, Boolean) -> Unit)? = null
) {
    // Non-null aliases override areaSize, font, text and onAutoSize.
    val areaSize = boxSize ?: areaSize
    // Throws IllegalArgumentException when both typeFace and font are null.
    val font = requireNotNull(typeFace ?: font) { "font or typeFace is needed" }
    val text = cardText ?: text
    val onAutoSize = onTextSizeChanged ?: onAutoSize
    // The callback is set once in the factory, so the state lets it always call the latest lambda
    // from the caller.
    val onAutoSizeCurrent = rememberUpdatedState(onAutoSize)

    // The view is created only after the area has a non-zero size. The calculation size is passed
    // in the factory and again in update, so a changed areaSize is applied.
    if (areaSize.width != 0 && areaSize.height != 0) {

        // The factory runs once per view. update runs after it and again whenever the values it
        // reads change, so font, colour, size and text follow recompositions.
        AndroidView(factory = { context ->
            BackTextEmojiView(context).apply {
                background = null
                gravity = Gravity.START
                setFontCalculationSize(Size(areaSize.width, areaSize.height))
                // The caller's callback runs first, then setTextSizeRaw is called on the view.
                setTextAutoSizeCallback { supportedSizes, selectedSize, isFitting ->
                    onAutoSizeCurrent.value?.invoke(supportedSizes, selectedSize, isFitting)
                    this.setTextSizeRaw()
                }
            }
        }, modifier = Modifier.fillMaxSize(), update = {
            it.setFontCalculationSize(Size(areaSize.width, areaSize.height))
            it.setTypeface(font)
            it.setTextColor(textColor)
            it.setSelectedTextSize(textSize)
            it.setTextSizeAutoFit()
            it.text = text
        })
    }
}

@Composable
fun MPCBackTextEmojiView(
    font: CustomFonts,
    text: String,
    textSize: CustomFontSize,
    textColor: CustomColors,
) {
    // The same view without a calculation size, auto-fit or size callback. Only font, colour,
    // selected size and text are applied.
    AndroidView(factory = { context ->
        BackTextEmojiView(context).apply {
            background = null
            gravity = Gravity.START
        }
    }, modifier = Modifier.fillMaxSize(), update = {
        it.setTypeface(font)
        it.setTextColor(textColor)
        it.setSelectedTextSize(textSize)
        it.text = text
    })
}

@Preview(showBackground = true)
@Composable
fun PreviewMPCTextField() {
    MPCTheme {
    }
}

/**
 * Prefix joined with the file name that TypefaceSpan.spanStyle reads from fonts.xml.
 */
private const val PATH_SYSTEM_FONTS_DIR = "/system/fonts/"
private const val PATH_SYSTEM_FONTS_FILE = "/system/etc/fonts.xml"
/**
 * Shared tag: asHTML stores URLs under it, and HtmlText looks them up by it on tap.
 */
private const val URL_TAG = "url_tag"
