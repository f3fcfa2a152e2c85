/*
 * Registers one shared NavigationManagerImpl in Koin, returned wherever a NavigationManager is
 * requested.
 */
package de.syvalio.core.navigation.di

import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationManagerImpl
import org.koin.dsl.module

val koinNavigationModule = module {
    single<NavigationManager> {
        NavigationManagerImpl()
    }
}
