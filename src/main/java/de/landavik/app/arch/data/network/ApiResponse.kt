package de.landavik.app.arch.data.network

/**
 * A backend answer that carries its own success flag and, on failure, a localized error title and
 * message (the legacy success/errortitle/errormessage keys). saveApiCall maps only apiSuccess == true;
 * anything else becomes Failure.Api(title, message).
 */
interface ApiResponse {
    val apiSuccess: Boolean?
    val localizedErrorTitle: String?
    val localizedErrorMessage: String?
}
