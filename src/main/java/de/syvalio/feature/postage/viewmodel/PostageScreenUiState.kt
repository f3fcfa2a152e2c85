/*
 * Models the postage screen's states: Loading, Success with the national and international postage
 * lists, or Failure carrying the error.
 */
package de.syvalio.feature.postage.viewmodel

import de.syvalio.data.postage.model.Postage

sealed interface PostageScreenUiState {
    object Loading : PostageScreenUiState
    data class Success(val nationalPostage: List<Postage>, val internationalPostage: List<Postage>) : PostageScreenUiState
    data class Failure(val throwable: Throwable) : PostageScreenUiState
}
