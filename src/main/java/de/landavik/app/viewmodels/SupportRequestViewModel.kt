/*
 * Gathers the fields of a support request, keeps a send-enabled flag current as they change, and
 * submits the request through the repository. Each setter writes its own LiveData. The mediator
 * set up in init recomputes validity from all current values whenever the case, text or email
 * changes. sendRequest reads the stored values and wraps the repository call in loading and normal
 * state. It reports the outcome once through a single-shot event and logs an analytics event only
 * on a Right result.
 */
package de.landavik.app.viewmodels

import android.os.Build
import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.repository.SupportRepository
import de.landavik.app.designstore.viewmodel.BaseViewModel
import de.landavik.app.model.AuthFactory

import kotlinx.coroutines.launch

class SupportRequestViewModel(private val supportRepository: SupportRepository) : BaseViewModel() {

    private val _sendRequestEnabledMediator = MediatorLiveData<Boolean>()
    private val _sendRequestFinishedLivaData = LiveEvent<Boolean>()

    private val _requestJobLiveData = MutableLiveData<String?>()
    private val _requestTextLiveData = MutableLiveData<String?>()
    private val _requestEmailLiveData = MutableLiveData<String?>()
    private val _requestCaseLiveData = MutableLiveData<String?>()
    private val _requestCaseIdLiveData = MutableLiveData<Int?>()

    /**
     * Computed once when first observed: the email field is shown to guests and to logged-in users
     * whose stored email fails the address pattern.
     */
    val emailVisible = liveData {
        emit(
                !AuthFactory.getInstance().userLoggedIn()
                        || !emailValid(
                        AuthFactory.getInstance().userModel?.email
                ))
    }

    val sendRequestEnabled: LiveData<Boolean> = _sendRequestEnabledMediator
    val sendRequestFinished: LiveData<Boolean> = _sendRequestFinishedLivaData

    /**
     * Index 0 stores a null case, which validateRequest rejects, so it counts as no case chosen;
     * ("Billing", 0) keeps sending disabled while ("Billing", 2) stores the caption.
     */
    fun setRequestCase(localizedCaseCaption: String, caseArrayIndex: Int) {
        _requestCaseIdLiveData.value = caseArrayIndex
        _requestCaseLiveData.value = if (caseArrayIndex == 0) null else localizedCaseCaption
    }

    fun setRequestText(text: String) {
        _requestTextLiveData.value = text
    }

    fun setRequestJobId(jobId: String?) {
        _requestJobLiveData.value = jobId
    }

    fun setContactEmail(email: String) {
        _requestEmailLiveData.value = email
    }

    fun sendRequest() {
        viewModelScope.launch {
            this@SupportRequestViewModel.setLoadingState()

            // A missing case or text is sent as an empty string; the job id and email go as
            // stored, possibly null.
            when (val result = supportRepository.sendSupportRequest(
                    AuthFactory.getInstance().userLoggedIn(),
                    _requestCaseLiveData.value ?: "",
                    _requestTextLiveData.value ?: "",
                    this@SupportRequestViewModel.deviceType,
                    this@SupportRequestViewModel.deviceOsVersion,
                    _requestJobLiveData.value,
                    _requestEmailLiveData.value)) {
                is Either.Right -> {
                    // The event carries the response's own success flag, so a Right result can
                    // still emit false.
                    _sendRequestFinishedLivaData.value = result.b.success
                    // -1 is logged when no case index was ever set.
                    Braze.sendSupportRequest(_requestCaseIdLiveData.value ?: -1)
                }
                is Either.Left -> {
                    _sendRequestFinishedLivaData.value = false
                }
            }

            this@SupportRequestViewModel.setNormalState()
        }

    }

    /**
     * With release "13" and SDK 33 this yields " 13(33)", including the leading space.
     */
    private val deviceOsVersion: String
        get() = " " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"

    private val deviceType: String
        get() = Build.MODEL + " / " + Build.PRODUCT

    private fun emailValid(email: String?) = Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()

    /**
     * The email only has to match when emailVisible is true; while emailVisible has no value yet,
     * the check is skipped.
     */
    private fun validateRequest(requestCase: String?, requestText: String?, requestEmail: String?) =
            (emailVisible.value != true || emailValid(requestEmail))
                    && requestCase != null
                    && !requestText.isNullOrBlank()

    init {
        // Each source recomputes from all three current values; the case index is not a source
        // because validity does not depend on it.
        _sendRequestEnabledMediator.addSource(_requestTextLiveData) { _ ->
            _sendRequestEnabledMediator.value = validateRequest(_requestCaseLiveData.value, _requestTextLiveData.value, _requestEmailLiveData.value)
        }
        _sendRequestEnabledMediator.addSource(_requestEmailLiveData) { _ ->
            _sendRequestEnabledMediator.value = validateRequest(_requestCaseLiveData.value, _requestTextLiveData.value, _requestEmailLiveData.value)
        }
        _sendRequestEnabledMediator.addSource(_requestCaseLiveData) { _ ->
            _sendRequestEnabledMediator.value = validateRequest(_requestCaseLiveData.value, _requestTextLiveData.value, _requestEmailLiveData.value)
        }
    }
}
