/*
 * Selects millisecond or second units when converting Long epoch values.
 */
package de.syvalio.core.common.ext

enum class EpochType { MILLI, SECONDS }
