/*
 * Shows a modal dialog with an optional gray subtitle, a bold large title, centered body text and
 * one full-width button that closes it. The companion factory packs the four strings into the
 * fragment arguments. onCreate reads them back into fields, and the Compose content reads those
 * fields when it draws. Because the strings travel in the arguments, they come back when the
 * fragment is recreated; a bare constructor leaves all four empty.
 */
package de.landavik.app.ui.base.compose.abstractcomposeviews

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.DialogFragment
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import ir.kaaveh.sdpcompose.sdp

class OneButtonDialogAbstract : DialogFragment() {

    /**
     * Each text starts empty and stays empty when its argument is missing.
     */
    private var subTitle = ""
    private var title = ""
    private var text = ""
    private var buttonText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the fields are filled by the time Screen first
        // composes.
        subTitle = arguments?.getString(SUB_TITLE) ?: ""
        title = arguments?.getString(TITLE) ?: ""
        text = arguments?.getString(TEXT) ?: ""
        buttonText = arguments?.getString(BUTTON_TEXT) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view when the dialog is dismissed or recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Screen() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature has to be requested before the dialog gets its content, which
            // is why it is set on the freshly built dialog. The transparent background lets the
            // Card's outlined shape show in place of the default window frame.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    @Composable
    private fun Screen () {
        MPCTheme {
            Card(
                modifier = Modifier,
                shape = CardDefaults.outlinedShape,
                colors = CardDefaults.outlinedCardColors(
                    containerColor = CustomTheme.colors.white,
                ),
            ) {
                Column(
                    modifier = Modifier.padding(20.sdp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // An empty subtitle is skipped instead of leaving a blank line; the title and
                    // body are drawn even when they are empty.
                    if (subTitle.isNotEmpty()) {
                        MPCBasicText(
                            text = subTitle,
                            color = CustomTheme.colors.textGray,
                        )
                    }

                    MPCBasicText(
                        text = title,
                        isBold = true,
                        style = Style.HUGE,
                    )

                    MPCBasicText(
                        text = text,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = 20.sdp),
                    )

                    MPCBasicButton(
                        title = buttonText,
                        buttonSize = ButtonSize.FULL,
                        onClick = { dismiss() }
                    )

                }
            }
        }
    }

    companion object {
        private const val SUB_TITLE = "subTitle"
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val BUTTON_TEXT = "buttonText"

        /**
         * For example, newInstance("", "Done", "Saved", "OK") shows no subtitle, the title Done,
         * the body Saved and an OK button.
         */
        fun newInstance(
            subTitle: String, title: String, text: String, buttonText: String,
        ) = OneButtonDialogAbstract().apply {
            arguments = Bundle().apply {
                putString(SUB_TITLE, subTitle)
                putString(TITLE, title)
                putString(TEXT, text)
                putString(BUTTON_TEXT, buttonText)
            }
        }
    }
}
