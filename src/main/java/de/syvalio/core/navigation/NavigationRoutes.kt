/*
 * Holds the route names as compile-time constants, so their values are inlined wherever they are
 * referenced. Renaming a value changes every place that uses it at the next build.
 */
package de.syvalio.core.navigation

object NavigationRoutes {
    const val homeRoute = "home_route"
    const val loginRegisterRoute = "login_register_route"
    const val orderHistoryRoute = "order_history_route"
    const val orderDetailsRoute = "order_details_route"
    const val accountOverviewRoute = "account_overview_route"
    const val accountSettingsRoute = "account_settings_route"
    const val addressEditorRoute = "address_editor_route"
    const val addressSelectionRoute = "address_selection_route"
    const val productSelectionRoute = "product_selection_route"
    const val loginRoute = "login_route"
    const val registerRoute = "register_route"
    const val productDetailsRoute = "product_details_route"
    const val checkoutSummaryRoute = "checkout_summary_route"
    const val postageSelectionRoute = "postage_selection_route"
    const val rollConfigurationRoute = "roll_configuration_route"
    const val stampCustomizationRoute = "stamp_customization_route"
    const val changePasswordRoute = "change_password_route"
    /**
     * The value "upload_order_route" does not mirror the constant name, so search by the value
     * when tracing this route.
     */
    const val uploadRoute = "upload_order_route"
    const val paymentSuccessRoute = "payment_success_route"

    /**
     * The four module-level routes follow. Their values also end in _route, so they must stay
     * distinct from every screen value above.
     */
    const val authModuleRoute = "authentication_route"
    const val addressModuleRoute = "address_route"
    const val accountModuleRoute = "account_route"
    const val checkoutModuleRoute = "checkout_route"
}
