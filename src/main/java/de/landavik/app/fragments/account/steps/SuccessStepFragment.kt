/*
 * Shows the final registration step: the email the account was registered with, plus actions to
 * return to the welcome screen, go to login, or request another authentication message.
 * `newInstance` passes the email and password in as fragment arguments. Navigation goes through a
 * view model shared with the parent fragment, so it reaches the hosting sheet.
 */
package de.landavik.app.fragments.account.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.landavik.app.R
import de.landavik.app.databinding.FragRegisterSuccessBinding
import de.landavik.app.rest.MpcApi
import de.landavik.app.rest.utils.VibrateSuccessCallback
import de.landavik.app.viewmodels.AccountSheetViewModel
import kotlin.jvm.JvmStatic

class SuccessStepFragment : Fragment() {

    /**
     * Scoped to the parent fragment so this step shares one `AccountSheetViewModel` with the
     * hosting sheet; `requireParentFragment` throws if this fragment is not nested.
     */
    private val accountSheetViewModel by viewModels<AccountSheetViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    companion object {
        private const val SUCCESS_EMAIL = "success_email"
        private const val SUCCESS_PW = "success_pw"

        @JvmStatic
        fun newInstance(email: String, password: String) = SuccessStepFragment().apply {
            arguments = Bundle().apply {
                putString(SUCCESS_EMAIL, email)
                putString(SUCCESS_PW, password)
            }
        }
    }

    private var _binding: FragRegisterSuccessBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; accessing it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragRegisterSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()

        binding.txtText.text = getString(R.string.label_register_success_email, arguments?.getString(SUCCESS_EMAIL))
    }

    private fun setListener() {
        binding.imgCancel.setOnClickListener {
            accountSheetViewModel.showAccountWelcome()
        }

        binding.txtOk.setOnClickListener {
            accountSheetViewModel.showLogin()
        }

        binding.txtSendAgain.setOnClickListener {
            // Sends the stored email and password with the action "resend_auth";
            // `VibrateSuccessCallback` handles the response, and nothing here changes the screen.
            MpcApi.getUserService().resendAuth(
                "resend_auth",
                arguments?.getString(SUCCESS_EMAIL),
                arguments?.getString(SUCCESS_PW),
            ).enqueue(VibrateSuccessCallback())
        }
    }
}
