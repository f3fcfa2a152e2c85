/*
 * Provides the app's Compose text building blocks. Two MPCBasicText overloads, one for plain
 * strings and one for AnnotatedString, turn alias parameters and a theme Style into one TextStyle.
 * Their layout callback then shrinks the font (autoSize) or trims the text to a custom ellipsis,
 * writing state that triggers another layout. HtmlText parses markup with HtmlCompat into an
 * AnnotatedString, maps Android spans to SpanStyles and tags links with URL_TAG. AdvancedText
 * turns a tap position into a character offset, which HtmlText uses to find the link annotation.
 * MPCBasicTextField is a themed single-line field, and Spanned.toAnnotatedString converts a
 * smaller set of spans.
 */
package de.landavik.app.compose.baseelements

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
import android.widget.TextView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.basicMarquee
import androidx.core.text.HtmlCompat
import de.landavik.app.compose.theme.CustomTheme
import ir.kaaveh.sdpcompose.sdp
import java.io.File

/**
 * Renders a plain string in a theme Style. Where an alias parameter is set (style, textColor,
 * textOverflow, singleLine, shouldEllipsize), it takes precedence over its counterpart.
 */
@Composable
fun MPCBasicText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = CustomTheme.colors.textDark,
    textStyle: Style = Style.STANDARD,
    textAlign: TextAlign? = null,
    textBrush: Brush? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: MPCTextOverflow = MPCTextOverflow.Clip,
    bold: Boolean = false,
    autoSize: Boolean = false,
    minLines: Int = 1,
    // Other names callers use for the parameters above. selected scrolls a text that does not
    // fit (marquee); withNonScalableFontSize ignores the user's font scale; slackEdge lets the
    // text run on in one line instead of wrapping.
    style: Style? = null,
    textColor: Color? = null,
    textOverflow: MPCTextOverflow? = null,
    singleLine: Boolean = false,
    shouldEllipsize: Boolean = false,
    selected: Boolean = false,
    withNonScalableFontSize: Boolean = false,
    slackEdge: Boolean = false
) {
    // A non-null textColor replaces color.
    val color = textColor ?: color
    // singleLine forces one line, whatever maxLines says.
    val maxLines = if (singleLine) 1 else maxLines
    // Precedence is textOverflow, then shouldEllipsize (a default Ellipsize()), then overflow. For
    // example, shouldEllipsize = true with textOverflow = Clip still gives Clip.
    val overflow = textOverflow ?: if (shouldEllipsize) MPCTextOverflow.Ellipsize() else overflow
    val modifier = if (selected) modifier.basicMarquee() else modifier

    // AnnotatedEllipsize trims an AnnotatedString, which this overload does not hold, so it fails
    // at once.
    if (overflow is MPCTextOverflow.AnnotatedEllipsize) {
        throw IllegalArgumentException("Annotated ellipsize can only be used in conjunction with MPCBasicText(text: AnnotatedString, ...)")
    }

    // The style alias wins over textStyle. The chosen typography entry keeps its own font
    // settings, but its color is replaced by the resolved color.
    val textStyle = when (style ?: textStyle) {
        Style.XHUGE -> CustomTheme.typography.xhuge
        Style.HUGE -> CustomTheme.typography.huge
        Style.TITLE -> CustomTheme.typography.title
        Style.BIG -> CustomTheme.typography.big
        Style.STANDARD -> CustomTheme.typography.standard
        Style.SMALL -> CustomTheme.typography.small
        Style.XSMALL -> CustomTheme.typography.xsmall
        Style.TAB -> CustomTheme.typography.tab
    }.copy(
        color = color
    ).let {
        if (bold) {
            it.copy(fontWeight = FontWeight.Bold)
        } else {
            it
        }
    }.let {
        // A given brush is set on top of the color in the style.
        if (textBrush != null) {
            it.copy(
                brush = textBrush
            )
        } else {
            it
        }
    }

    // Keyed on the style's font size and the font scale only, so a shrunk autoSize font survives
    // recomposition and even a change of text.
    val fontScale = LocalDensity.current.fontScale
    // withNonScalableFontSize divides by fontScale, so Compose's own sp scaling lands back on the
    // style's size. For example, 16sp at fontScale 1.25 becomes 12.8sp, which renders as 12.8 ×
    // 1.25 = 16.
    val textSize = remember(textStyle.fontSize, fontScale, withNonScalableFontSize) {
        mutableStateOf(if (withNonScalableFontSize) (textStyle.fontSize.value / fontScale).sp else textStyle.fontSize)
    }
    // Keyed on text, so a new text starts again from the full string rather than from an earlier
    // trimmed one.
    val textState = remember(text) { mutableStateOf(text) }

    // Runs after every layout. Both branches write state that causes a new layout, so they repeat
    // until their condition no longer holds.
    val onTextLayout = remember(autoSize, textSize, overflow, maxLines, textState) {
        { it: TextLayoutResult ->
            if (autoSize && it.isLineEllipsized(0)) {
                textSize.value *= 0.9f
            }
            if (overflow is MPCTextOverflow.Ellipsize) {
                overflow.ellipsize?.let { ellipsize ->
                    if (it.hasVisualOverflow) {
                        // The last visible line is the smaller of maxLines and the laid-out line
                        // count. visibleEnd leaves out trailing whitespace. With lineEnd 40 and a
                        // three-character ellipsis, the first 37 characters are kept and the
                        // ellipsis is appended. coerceAtLeast(0) covers an ellipsis longer than
                        // the visible text.
                        val lineEnd = it.getLineEnd(lineIndex = minOf(maxLines, it.lineCount) - 1, visibleEnd = true)
                        textState.value = textState.value.substring(
                            0,
                            (lineEnd - ellipsize.length).coerceAtLeast(0)
                        ) + ellipsize
                    }
                }
            }
        }
    }

    // The separate fontSize overrides the style's size, which is how the autoSize shrink takes
    // effect. slackEdge turns soft wrapping off.
    Text(
        text = textState.value,
        modifier = modifier,
        fontSize = textSize.value,
        textAlign = textAlign,
        overflow = overflow.textOverflow,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = !slackEdge,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}

/**
 * Same flow as the String overload, but without brush, minLines, singleLine, shouldEllipsize,
 * slackEdge or a color alias.
 */
@Composable
fun MPCBasicText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = CustomTheme.colors.textDark,
    textStyle: Style = Style.STANDARD,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: MPCTextOverflow = MPCTextOverflow.Clip,
    bold: Boolean = false,
    autoSize: Boolean = false,
    // Other names callers use, as in the String overload.
    style: Style? = null,
    textOverflow: MPCTextOverflow? = null,
    selected: Boolean = false,
    withNonScalableFontSize: Boolean = false
) {
    val overflow = textOverflow ?: overflow
    val modifier = if (selected) modifier.basicMarquee() else modifier

    // The reverse guard: string-based Ellipsize cannot trim an AnnotatedString.
    if (overflow is MPCTextOverflow.Ellipsize) {
        throw IllegalArgumentException("String ellipsize can only be used in conjunction with MPCBasicText(text: String, ...)")
    }

    val textStyle = when (style ?: textStyle) {
        Style.XHUGE -> CustomTheme.typography.xhuge
        Style.HUGE -> CustomTheme.typography.huge
        Style.TITLE -> CustomTheme.typography.title
        Style.BIG -> CustomTheme.typography.big
        Style.STANDARD -> CustomTheme.typography.standard
        Style.SMALL -> CustomTheme.typography.small
        Style.XSMALL -> CustomTheme.typography.xsmall
        // TAB maps to the standard typography here, while the String overload uses typography.tab.
        Style.TAB -> CustomTheme.typography.standard
    }.copy(
        color = color
    ).let {
        if (bold) {
            it.copy(fontWeight = FontWeight.Bold)
        } else {
            it
        }
    }

    val fontScale = LocalDensity.current.fontScale
    // Same font-scale compensation as the String overload. For example, 16sp at fontScale 1.25 is
    // stored as 12.8sp.
    val textSize = remember(textStyle.fontSize, fontScale, withNonScalableFontSize) {
        mutableStateOf(if (withNonScalableFontSize) (textStyle.fontSize.value / fontScale).sp else textStyle.fontSize)
    }
    // Keyed on text, so a new AnnotatedString replaces any trimmed copy.
    val textState = remember(text) { mutableStateOf(text) }

    val onTextLayout = remember(autoSize, textSize, overflow, maxLines, textState) {
        { it: TextLayoutResult ->
            if (autoSize && it.isLineEllipsized(0)) {
                textSize.value *= 0.9f
            }
            if (overflow is MPCTextOverflow.AnnotatedEllipsize) {
                overflow.ellipsize?.let { ellipsize ->
                    if (it.hasVisualOverflow) {
                        // subSequence keeps the span styles that fall inside the kept prefix, and
                        // the ellipsis is appended after it. The numbers work as in the String
                        // overload: with lineEnd 40 and a three-character ellipsis, 37 characters
                        // are kept.
                        val lineEnd = it.getLineEnd(lineIndex = minOf(maxLines, it.lineCount) - 1, visibleEnd = true)
                        textState.value = textState.value
                            .subSequence(0, (lineEnd - ellipsize.length).coerceAtLeast(0))
                            .plus(ellipsize)
                    }
                }
            }
        }
    }

    Text(
        text = textState.value,
        modifier = modifier,
        fontSize = textSize.value,
        textAlign = textAlign,
        overflow = overflow.textOverflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )

}

/**
 * Shows HTML markup with tappable links. A tap that lands on link text passes that link's URL to
 * linkClicked.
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
    URLSpanStyle: SpanStyle = SpanStyle(
        color = linkTextColor(),
        textDecoration = TextDecoration.Underline
    ),
    textAlign: TextAlign = TextAlign.Start
) {

    // The markup is parsed again on every recomposition, since the result is not remembered.
    val annotatedString = text.asHTML(
        fontSize = fontSize,
        flags = flags,
        style = URLSpanStyle
    )

    // Remembered per parsed string and callback, so the lambda always searches the annotations now
    // on screen.
    val onClick: (Int) -> Unit = remember(annotatedString, linkClicked) {
        { offset: Int ->
            Log.d("mainmain", "${offset}")
            // The range offset..offset finds annotations that cover the tapped character. Only the
            // first one is used, and a tap outside any link does nothing.
            annotatedString.getStringAnnotations(URL_TAG, offset, offset)
                .firstOrNull()?.let {
                    linkClicked(it.item)
                }
        }
    }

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

@Composable
private fun linkTextColor(): Color {
    // A temporary TextView built on the current context supplies the theme's default link color.
    val themeStyle = LocalContext.current
    return Color(TextView(themeStyle).linkTextColors.defaultColor)
}

@Composable
private fun String.asHTML(
    fontSize: TextUnit,
    flags: Int,
    style: SpanStyle
): AnnotatedString {
    // Each span offset indexes the same plain string, so the text is appended once and styles are
    // added as ranges over it.
    val textBuilder = AnnotatedString.Builder()
    val spannedString = HtmlCompat.fromHtml(this, flags)
    val spans = spannedString.getSpans(0, spannedString.length, Any::class.java)
    textBuilder.append(spannedString.toString())
    // Bullet spans are dropped, so list items keep only their text.
    spans.filterNot {
        it is BulletSpan
    }.forEach { span ->
        val spanStart = spannedString.getSpanStart(span)
        val spanEnd = spannedString.getSpanEnd(span)
        // Span types not listed give null and add no style.
        val spanStyle = when (span) {
            is RelativeSizeSpan -> span.spanStyle(fontSize)
            is StyleSpan -> span.spanStyle()
            is UnderlineSpan -> span.spanStyle()
            is ForegroundColorSpan -> span.spanStyle()
            is TypefaceSpan -> span.spanStyle()
            is StrikethroughSpan -> span.spanStyle()
            is SuperscriptSpan -> span.spanStyle()
            is SubscriptSpan -> span.spanStyle()
            is URLSpan -> {
                // A link gets both a URL_TAG annotation, used for tap lookup, and the URL span
                // style.
                textBuilder.addStringAnnotation(URL_TAG, span.url, spanStart, spanEnd)
                style
            }
            else -> null
        }
        spanStyle?.let { textBuilder.addStyle(it, spanStart, spanEnd) }
    }
    return textBuilder.toAnnotatedString()
}

fun UnderlineSpan.spanStyle(): SpanStyle {
    return SpanStyle(
        textDecoration = TextDecoration.Underline,
    )
}

fun ForegroundColorSpan.spanStyle(): SpanStyle {
    return SpanStyle(
        color = Color(foregroundColor),
    )
}

fun StrikethroughSpan.spanStyle(): SpanStyle {
    return SpanStyle(
        textDecoration = TextDecoration.LineThrough
    )
}

/**
 * The size is relative to the fontSize passed in, not the rendered style. For example, a
 * sizeChange of 1.5 at 14sp gives 21sp.
 */
fun RelativeSizeSpan.spanStyle(fontSize: TextUnit): SpanStyle {
    return SpanStyle(
        fontSize = (fontSize.value * sizeChange).sp,
    )
}

/**
 * Only the bold, italic and bold-italic style values produce a style. Any other value, such as
 * NORMAL, returns null.
 */
fun StyleSpan.spanStyle(): SpanStyle? {
    return when (style) {
        Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
        Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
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
 * Resolves the span's family name against the system font configuration and returns null when the
 * name is not found there.
 */
fun TypefaceSpan.spanStyle(): SpanStyle? {
    var returnValue: SpanStyle? = null
    val systemFontsFile = File(PATH_SYSTEM_FONTS_FILE)
    // The whole configuration file is read on each call.
    val content = systemFontsFile.readText()
    // The match is a prefix test on the family name attribute, so any family whose name begins
    // with this span's family also matches.
    if (content.contains("<family name=\"" + family)) {
        // Regular (weight 400, normal style) font file of the family from the system font config
        val fileName = content
            .substringAfter("<family name=\"" + family)
            .substringBefore("</family>")
            .substringAfter("<font weight=\"400\" style=\"normal\">")
            .substringBefore("</font>")
        // The extracted file name is resolved inside the system fonts directory and wrapped as a
        // FontFamily.
        val font = Typeface.createFromFile(PATH_SYSTEM_FONTS_DIR + fileName)?.let {
            FontFamily(it)
        }
        returnValue = SpanStyle(fontFamily = font)
    }
    return returnValue
}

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

    // Holds the latest layout so the tap handler can map a position to an offset. Until the first
    // layout it is null, and taps are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // pointerInput is keyed on onClick, so gesture detection restarts when the callback changes.
    val pressIndicator = remember(layoutResult, onClick) {
        Modifier.pointerInput(onClick) {
            detectTapGestures(onTap = { position ->
                layoutResult.value?.let { layout ->
                    onClick(layout.getOffsetForPosition(position))
                }
            })
        }
    }

    val modifier = modifier.then(pressIndicator)

    // Stores the layout first, then forwards it to the caller's callback.
    val onLayout = remember(layoutResult, onTextLayout) {
        { it: TextLayoutResult ->
            layoutResult.value = it
            onTextLayout(it)
        }
    }

    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onLayout,
        style = style
    )

}

@Composable
fun MPCBasicTextField(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholderText: String = "Placeholder",
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    text: String,
    updateText: (String) -> Unit
) {

    // Without a leading icon, the text box gets a 10.sdp start inset; with one, it gets no inset.
    val paddingSdp = if (leadingIcon == null) 10.sdp else 0.sdp

    val newModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 5.sdp)

    val brush = SolidColor(CustomTheme.colors.textDark)
    val textStyle = CustomTheme.typography.standard

    // Remembered per updateText, so the field keeps the same change listener across
    // recompositions.
    val updateTextState = remember(updateText) {
        { newText: String ->
            updateText(newText)
        }
    }

    BasicTextField(
        value = text,
        onValueChange = updateTextState,
        modifier = newModifier,
        textStyle = textStyle,
        singleLine = true,
        cursorBrush = brush,
        decorationBox = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.invoke()
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = paddingSdp)
                ) {
                    // When the text is empty, the placeholder is drawn in the same Box as the
                    // field, underneath it. it() is the editable text itself.
                    if (text.isEmpty()) androidx.compose.material3.Text(
                        text = placeholderText,
                        style = CustomTheme.typography.standard.copy(
                            CustomTheme.colors.textGray
                        )
                    )
                    it()
                }
                // With a trailing icon, the Spacer and the text Box each have weight 1f, so they
                // split the width left over after the icons.
                if (trailingIcon != null) {
                    Spacer(Modifier.weight(1f))
                    trailingIcon()
                }
            }
        })
}

private const val URL_TAG = "url_tag"

private const val PATH_SYSTEM_FONTS_DIR = "/system/fonts/"

private const val PATH_SYSTEM_FONTS_FILE = "/system/etc/fonts.xml"

/**
 * A lighter span conversion. It covers only bold, italic and bold-italic StyleSpans, underline and
 * foreground color, and skips all other spans and style values.
 */
internal fun Spanned.toAnnotatedString() = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
        val spanStart = this@toAnnotatedString.getSpanStart(span)
        val spanEnd = this@toAnnotatedString.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd)
                Typeface.BOLD_ITALIC ->
                    addStyle(SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic), spanStart, spanEnd
                    )
            }
            is UnderlineSpan ->
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd)
        }
    }
}
