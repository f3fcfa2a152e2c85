package de.landavik.app.features.subscription.viewmodel

/** Only one package (annual or monthly) is on offer; false while no offering is loaded. */
val SubscriptionUiState.hasSinglePackage: Boolean
    get() = subscriptionOffering?.hasSinglePackage == true
