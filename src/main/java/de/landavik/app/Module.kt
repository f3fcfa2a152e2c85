package de.landavik.app

import de.landavik.app.arch.data.database.room.LandaVikDatabase
import de.landavik.app.arch.data.database.room.TransactionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * createdAtStart builds both singletons when Koin starts, not on first injection.
 */
private val databaseModule = module(createdAtStart = true) {
    single<LandaVikDatabase> { provideRoomDatabase(androidContext()) }
    // Wraps the same database instance registered above.
    single<TransactionProvider> { provideTransactionProvider(get<LandaVikDatabase>()) }
}
