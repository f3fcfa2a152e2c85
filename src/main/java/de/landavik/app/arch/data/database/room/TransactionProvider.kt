package de.landavik.app.arch.data.database.room

import androidx.room.withTransaction

/** Runs several database steps as one transaction: all of them or none. */
interface TransactionProvider {
    suspend fun <R> runAsTransaction(block: suspend () -> R): R
}

class TransactionProviderImpl(private val database: LandaVikDatabase) : TransactionProvider {
    override suspend fun <R> runAsTransaction(block: suspend () -> R): R = database.withTransaction(block)
}
