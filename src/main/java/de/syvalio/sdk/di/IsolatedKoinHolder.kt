/*
 * Holds the SDK's single KoinApplication; reading it before assignment throws an
 * uninitialized-property exception.
 */
package de.syvalio.sdk.di

import org.koin.core.KoinApplication

internal object IsolatedKoinHolder {
    lateinit var koinApplicationInstance: KoinApplication
}
