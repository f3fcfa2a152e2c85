package de.landavik.app.fragments

import androidx.fragment.app.Fragment
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.fragments.send.OnValidationSuccess
import de.landavik.app.model.CardModel
import de.landavik.app.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base of the older send screens (upsell, framed prints): the product and options being bought,
 * the checks a card must pass before it is sent, and the progress of the upload.
 */
abstract class SendFragmentEssentials : Fragment(), IBaseFragment {

    /** Upload progress: [transfered] percent; [mUpload] while transferring, [mGenerate] while the image is made. */
    class ProgressResult(
        @JvmField val transfered: Float,
        @JvmField val mUpload: Boolean,
        @JvmField val mGenerate: Boolean,
    )

    /** Told which check a card failed; a missing text may still be sent ([OnValidationSuccess]). */
    interface OnValidationFailed {
        fun failedText(onValidationSuccess: OnValidationSuccess)
        fun failedMotive()
        fun failedAddress()
    }

    // Its getter is the getMainViewModel() the Java send screens call.
    val mainViewModel: MainViewModel by sharedViewModel()

    /** The product being bought; null while its price is not known yet. */
    abstract fun getProductQuery(): PaymentHelper.ProductPriceQuery?

    /** The chosen product options. */
    abstract fun getOptionQuerys(): List<PaymentHelper.ProductOptionsQuery>

    /** The price per card with the options; null when not known. */
    open fun getFinalPrice(): String? = getProductQuery()?.price?.toPlainString()

    /** The postage of all recipients; null when not known. */
    open fun getFinalShipping(): String? = null

    open fun getAddonPrice(): String? = null

    open fun getAddonName(): String? = null

    /** The option codes sent with the upload. */
    fun getOptionStringList(): List<String> = getOptionQuerys().mapNotNull { it.optionCode?.takeIf { code -> code.isNotEmpty() } }

    /**
     * Checks the card in this order: its picture ([missingPOB]), its recipients
     * ([missingRecipient]) and its text ([missingAuthor]); only the checks asked for are made. A
     * failed check is reported to [onValidationFailed]; a card passing all goes on with
     * [onValidationSuccess].
     */
    fun validateProduct(
        cardModel: CardModel,
        missingPOB: Boolean,
        missingAuthor: Boolean,
        missingRecipient: Boolean,
        onValidationFailed: OnValidationFailed,
        onValidationSuccess: OnValidationSuccess,
    ) {
        when {
            missingPOB && cardModel.imageModelMap.isEmpty() -> onValidationFailed.failedMotive()
            missingRecipient && !cardModel.hasValidRecipient() -> onValidationFailed.failedAddress()
            missingAuthor && cardModel.isTextMissing() -> onValidationFailed.failedText(onValidationSuccess)
            else -> onValidationSuccess.execute()
        }
    }
}
