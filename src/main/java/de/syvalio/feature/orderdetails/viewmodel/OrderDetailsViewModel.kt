package de.syvalio.feature.orderdetails.viewmodel

/**
 * Fraction, not percent: 10.00 times 0.19 gives 1.90.
 */
const val TAX_PERCENTAGE = 0.19
