/*
 * Derives Boolean flags from SubscriptionUiState for the UI.
 */
@file:JvmName("SubscriptionUiStateKt")

package de.landavik.app.features.subscription.viewmodel

val SubscriptionUiState.contentValid get() = subscriptionOffering != null && failure == null
/**
 * True once either a purchase or a restore has succeeded.
 */
val SubscriptionUiState.subscriptionActivated get() = purchaseSuccess || subscriptionRestored
/**
 * A null offering counts as false.
 */
val SubscriptionUiState.hasSinglePackage get() = subscriptionOffering?.hasSinglePackage ?: false
