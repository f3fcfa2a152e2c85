/*
 * Screen destinations are modelled as subclasses of a sealed hierarchy, each holding the route
 * string it is identified by. Parameterised targets build their route by interpolating constructor
 * values into slash-separated path segments, so equal arguments give equal routes. The nested
 * sealed classes only group related objects.
 */
package de.syvalio.core.navigation

sealed class NavigationTarget(val route: String) {
    object Root : NavigationTarget("home_route")
    /**
     * The empty route names no screen, so only the object's type tells this target apart.
     */
    object Back : NavigationTarget("")

    /**
     * For example, ProductDetails(42).route is "product_details_route/42".
     */
    data class ProductDetails(val productId: Int): NavigationTarget("product_details_route/${productId}")
    object ProductSelection: NavigationTarget("product_selection_route")

    data class PostageSelection(val productId: Int): NavigationTarget("postage_selection_route/${productId}")

    object RollConfiguration: NavigationTarget("roll_configuration_route")
    object StampCustomization: NavigationTarget("stamp_customization_route")
    object Upload: NavigationTarget("upload_order_route")

    object LoginRegisters: NavigationTarget("login_register_route")

    sealed class LoginRegister {
        /**
         * redirectRoute defaults to the account root route, so Root().route is
         * "authentication_route/account_route".
         */
        data class Root(
            val redirectRoute: String = Account.Root.route,
        ) : NavigationTarget("authentication_route/${redirectRoute}")

        data class Register(
            val redirectRoute: String = Account.Root.route,
        ): NavigationTarget("register_route/${redirectRoute}")

        object Login : NavigationTarget("login_route")
    }
    object OrderHistory: NavigationTarget("order_history_route")
    object  OrderDetails: NavigationTarget("order_details_route")

    /**
     * Account extends nothing, so it is not itself a NavigationTarget; only its members are.
     */
    sealed class Account {
        object Root : NavigationTarget("account_route")
        object Overview : NavigationTarget("account_overview_route")
        object Settings : NavigationTarget("account_settings_route")
        object ChangePassword : NavigationTarget("change_password_route")
    }

    sealed class Address {
        data class Root(
            val addressType: String,
            val selectForSession: Boolean,
        ) : NavigationTarget("address_route/${addressType}/${selectForSession}")

        object Selection : NavigationTarget("address_selection_route")

        /**
         * Segments are ordered id then type, the reverse of the constructor: Editor("billing",
         * 7).route is "address_editor_route/7/billing".
         */
        data class Editor(val addressType: String, val addressId: Long): NavigationTarget("address_editor_route/${addressId}/${addressType}")
    }

    sealed class Checkout {
        /**
         * The nonce stays a single path segment only while it contains no slash.
         */
        data class Root(
            val jobNonce: String
        ) : NavigationTarget("checkout_route/${jobNonce}")

        object Summary: NavigationTarget("checkout_summary_route")

        object PaymentSuccess: NavigationTarget("payment_success_route")
    }
}
