/*
 * Gives true only when the id is above zero and AuthFactory reports a logged-in user; for ids of
 * zero or below, the login check is skipped.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.model.AuthFactory

class LoggedInIdFunction: Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        return (o as Number).toLong() > 0 && AuthFactory.getInstance().userLoggedIn()
    }
}
