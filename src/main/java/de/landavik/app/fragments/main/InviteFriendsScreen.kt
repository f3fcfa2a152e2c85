/*
 * Shows a Compose screen that asks the user to invite friends: a title and the high-five picture
 * filling the free height. Once the view model has a friends code, the screen adds the code and a
 * button that hands it to the system share sheet. The code is requested again on every resume, and
 * the screen redraws whenever the LiveData changes.
 */
package de.landavik.app.fragments.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.landavik.app.R
import de.landavik.app.viewmodels.InviteFriendsViewModel

/**
 * Invite friends: the header picture, the user's friends code and a button that shares it.
 */
class InviteFriendsFragment : Fragment() {

    private val viewModel: InviteFriendsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // torn down on backstack navigation doesn't keep its composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as an empty string, which keeps the code and share button hidden until a
                // code arrives.
                val code by viewModel.friendsCode.observeAsState("")
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(stringResource(R.string.label_invite_friends), fontSize = 22.sp)
                    // weight(1f) gives the picture all the height left after the title and the
                    // code rows.
                    Box(modifier = Modifier.weight(1f)) { HighFiveImage(viewModel) }
                    if (code.isNotEmpty()) {
                        Text(code, fontSize = 28.sp)
                        Button(onClick = { shareCode(code) }) { Text(stringResource(R.string.label_invite_a_friend)) }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    private fun shareCode(code: String) {
        // Sends only the plain code text; the chooser lets the user pick the target app on each
        // share.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code)
        startActivity(Intent.createChooser(send, getString(R.string.share)))
    }
}
