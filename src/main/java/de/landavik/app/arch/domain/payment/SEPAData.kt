package de.landavik.app.arch.domain.payment

/** The account holder and bank data of a SEPA direct debit mandate. */
data class SEPAData(
    val firstName: String,
    val lastName: String,
    val accountHolderstreet: String,
    val accountHolderZipCode: String,
    val accountHolderCity: String,
    val iban: String,
    val bankIdentificationCode: String,
    val enrolledEmailAtSepa: String,
    val accountHolderCompany: String? = null,
)
