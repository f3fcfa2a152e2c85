/*
 * Screen for asking a friend for their address. It shows the user's address link, copies that link
 * to the clipboard when the card is tapped, and shares a message built from a string template
 * through the system chooser. Both texts come from the view model.
 */
package de.landavik.app.features.addressbook.requestaddress

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.R
import de.landavik.app.databinding.FragRequestAddressAbBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "Ask a friend for their address": shows the user's address link to copy, and shares it with a
 * message.
 */
class RequestAddressActivity : AppCompatActivity() {

    private val viewModel: RequestAddressViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragRequestAddressAbBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tbRequestAddress.setNavigationOnClickListener { finish() }
        // The link is read once when the screen is created; the copy and share actions read it
        // again when used.
        binding.txtLinkCardRequestAddressLink.text = viewModel.link

        binding.cardRequestAddressLink.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is plain text labelled "Friend-Link" and contains only the link.
            clipboard.setPrimaryClip(ClipData.newPlainText("Friend-Link", viewModel.link))
            Toast.makeText(this, R.string.clipboard_done, Toast.LENGTH_LONG).show()
        }

        binding.btnRequestAddress.setOnClickListener {
            // The template is passed to the view model, which fills in the name and link.
            val send = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, viewModel.shareText(getString(R.string.text_share_askfriend)))
                .setType("text/plain")
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(send, getText(R.string.share)))
        }
    }
}
