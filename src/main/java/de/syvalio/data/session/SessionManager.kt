/*
 * Presents stored SessionData as a flow of Session values and writes changes back through one
 * DataStore. update maps the current message to a Session, applies the transform, and merges the
 * result into that message via fromSession, while clear stores an empty message. Writes run on the
 * IO dispatcher, and failures are logged, not thrown.
 */
package de.syvalio.data.session

import androidx.datastore.core.DataStore

import de.syvalio.data.session.model.Session
import de.syvalio.data.session.model.fromSession
import de.syvalio.data.session.model.toSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import timber.log.Timber

class SessionManager(
    private val sessionDataStore: DataStore<SessionData>
) {

    val sessionFlow: Flow<Session> = sessionDataStore.data.map {
        it.toSession()
    }

    suspend fun update(transform: suspend (session: Session) -> Session) {
        sessionDataStore.updateDataThrowSilent {
            val new = transform.invoke(it.toSession())
            return@updateDataThrowSilent it.fromSession(new)
        }
    }

    suspend fun clear() {
        sessionDataStore.updateDataThrowSilent {
            sessionData {}
        }
    }

    private suspend fun <T> DataStore<T>.updateDataThrowSilent(transform: suspend (t: T) -> T) =
        withContext(Dispatchers.IO) {
            try {
                updateData(transform)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
}
