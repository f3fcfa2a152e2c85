package de.landavik.app.model

import org.json.JSONObject

/**
 * The signed-in account as the login answer describes it. A model without uid is the
 * logged-out state.
 */
class UserModel(
    var uid: String = "",
    var email: String = "",
    var firstName: String = "",
    var name: String = "",
    var balance: String = "0",
    var avatarURL: String = "",
    var authToken: String = "",
    var newsletter: Boolean = false,
    var birthdayReminder: String = "0",
    var friendscode: String = "",
    var loginType: LoginType? = LoginType.NO_LOGIN,
) {
    var password: String = ""

    val isLoggedIn: Boolean
        get() = uid.isNotEmpty() && loginType != null && loginType != LoginType.NO_LOGIN

    val fullName: String
        get() = "$firstName $name".trim()

    /** The link friends open to send their address to this user. */
    val addressBookLink: String
        get() = "https://www.postcards.example/addressbook/?code=$friendscode"

    fun setAvatarUrl(url: String) {
        avatarURL = url
    }

    enum class LoginType { NO_LOGIN, EMAIL, FACEBOOK, GOOGLE }

    companion object {
        /** Reads the fields of a login/register answer; an unknown login type counts as e-mail. */
        fun fromJson(json: JSONObject): UserModel = UserModel(
            uid = json.optString("uid"),
            email = json.optString("email"),
            firstName = json.optString("firstName"),
            name = json.optString("name"),
            balance = json.optString("balance", "0"),
            avatarURL = json.optString("avatarURL"),
            authToken = json.optString("authToken"),
            newsletter = json.optString("newsletter") in setOf("1", "true"),
            birthdayReminder = if (json.optString("birthdayReminder") in setOf("1", "true")) "1" else "0",
            friendscode = json.optString("friendscode"),
            loginType = LoginType.entries.firstOrNull { it.name.equals(json.optString("loginType"), true) }
                ?: LoginType.EMAIL,
        )
    }
}
