/*
 * Supplies order files as a list sorted by the implementation.
 */
package de.syvalio.data.order

import java.io.File

interface OrderFileProvider {
    suspend fun getFilesSorted(): List<File>
}
