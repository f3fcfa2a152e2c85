/*
 * Wires session persistence into Koin: a serializer singleton feeds a DataStore singleton backed
 * by the session_data.pb file, which in turn feeds the SessionManager singleton. Only
 * koinSessionDataModule is public, and each string qualifier must match exactly between
 * declaration and lookup.
 */
package de.syvalio.data.session.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import de.syvalio.data.session.SessionData
import de.syvalio.data.session.SessionDataSerializer
import de.syvalio.data.session.SessionManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val serializerModule = module {
    single<Serializer<SessionData>>(named("SessionDataSerializer")) {
        SessionDataSerializer()
    }
}

private val dataStoreModule = module {
    // Kept single because DataStore allows only one active instance per file; the Context it
    // resolves must be registered in Koin elsewhere.
    single<DataStore<SessionData>>(named("SessionDataStore")) {
        DataStoreFactory.create(
            serializer = get(named("SessionDataSerializer")),
            produceFile = {
                get<Context>().dataStoreFile("session_data.pb")
            },
        )
    }
}

private val managerModule = module {
    single { SessionManager(sessionDataStore = get(named("SessionDataStore"))) }
}

val koinSessionDataModule = module {
    includes(serializerModule, dataStoreModule, managerModule)
}
