/*
 * Represents a screen's load state as one of four kinds; the constructor is private, so instances
 * come only from the companion's factories.
 */
package de.landavik.app.designstore.data

/**
 * Loading state of a screen.
 */
class UIState private constructor(val stateType: UIStateType) {

    enum class UIStateType { LOADING, ERROR, EMPTY, IDLE }

    /**
     * Each factory returns a new object, so compare stateType, not the states.
     */
    companion object {
        @JvmStatic fun getLoadingState() = UIState(UIStateType.LOADING)
        @JvmStatic fun getErrorState() = UIState(UIStateType.ERROR)
        @JvmStatic fun getEmptyState() = UIState(UIStateType.EMPTY)
        @JvmStatic fun getIdleState() = UIState(UIStateType.IDLE)
    }
}
