/*
 * Reads and writes the locally stored weekly deal in an ObjectBox box and unlocks it through the
 * remote query service. The box and store are fetched again from the application singleton on
 * every access. Lookups filter by deal id or by the unlocked, bought and end-time fields. The
 * unlock call stores the deal through updateAddDeal once the server answers.
 */
package de.landavik.app.data

import de.landavik.app.CardApplication
import de.landavik.app.model.DealModel
import de.landavik.app.model.DealModel_
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.Utils

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DealRepository {
    private val boxStore: BoxStore
        get() = CardApplication.getInstance().boxStore
    private val dealBox: Box<DealModel>
        get() = boxStore.boxFor(DealModel::class.java)

    fun getDealByDealId(dealId: Int): DealModel? {
        // The Int id is widened to Long to match the stored property.
        return dealBox.query().equal(DealModel_.dealId, dealId.toLong())
                .build().findFirst()
    }

    fun getActiveValidDeal(): DealModel? {
        // Flags are stored as 1 or 0, and the end timestamp is in seconds. For example,
        // 1700000000500 ms becomes 1700000000.
        return dealBox.query().equal(DealModel_.isUnlocked, 1).equal(DealModel_.isBought, 0)
                .greater(DealModel_.dealEndTimestamp, System.currentTimeMillis() / 1000)
                .build().findFirst()
    }

    fun isDealValid(dealModel: DealModel): Boolean {
        // The check is strict, so a deal ending in the current second counts as invalid.
        return dealModel.dealEndTimestamp > System.currentTimeMillis() / 1000
    }

    fun updateAddDeal(dealModel: DealModel): DealModel {
        val dbDealModel: DealModel? = getDealByDealId(dealModel.dealId)
        // A known deal takes only the bought and unlocked flags, and its other stored fields are
        // kept.
        if (dbDealModel != null) {
            dbDealModel.isBought = dealModel.isBought
            dbDealModel.isUnlocked = dealModel.isUnlocked
            dealBox.put(dbDealModel)
        } else {
            // A new deal replaces every stored deal in one transaction.
            boxStore.runInTx {
                dealBox.removeAll()
                dealBox.put(dealModel)
            }
        }
        // The passed-in model is returned, not the stored row.
        return dealModel
    }

    fun unlockDeal(dealModel: DealModel): Disposable {
        return MpcApi.getQueryService()
                .queryWeeklyDeal(Utils.getLoginCredentials(), "unlock", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unlockedDeal: DealModel ->
                    if (unlockedDeal.isSuccess) {
                        dealModel.isUnlocked = 1
                    }
                    // The deal is stored even when unlocking failed, with its flag left unchanged.
                    // Errors are only printed.
                    updateAddDeal(dealModel)
                }, { error: Throwable -> error.printStackTrace() })
    }

}
