package de.landavik.app.features.order.cashback

import androidx.lifecycle.ViewModel

/** View model of the cashback sheets; they keep their state (the amount) in their arguments. */
class CashbackSheetViewModel : ViewModel()
