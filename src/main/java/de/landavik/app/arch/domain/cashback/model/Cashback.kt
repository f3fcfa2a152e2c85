package de.landavik.app.arch.domain.cashback.model

/** Cashback credited (or waiting to be credited) to the user's balance; [amount] is a price text. */
data class Cashback(
    val amount: String,
    val status: CashbackStatus,
)

enum class CashbackStatus { APPLIED, PENDING, NONE }
