package de.landavik.app.features.shared.selectiontracker

/**
 * Which items of a list are selected. [select] toggles an item; with [multiSelection] off a new
 * selection replaces the old one, with it on a [predicate] may still drop the items that clash with
 * the new one (e.g. two addons of one category). Every change made through [select] is reported
 * to [onSelectionChanged] (the selection in the order it was made), [onItemSelected] and
 * [onItemStateChanged]; [adaptSelections] takes over a selection from outside without reporting it
 * as the user's.
 */
class SelectionTracker<T>(
    private val multiSelection: Boolean = true,
    private val onSelectionChanged: (List<T>) -> Unit,
) {

    /** Decides which selected items give way when [selected] is chosen. */
    fun interface SelectionPredicate<T> {
        fun conflicts(selected: T, other: T): Boolean
    }

    private val selection = LinkedHashSet<T>()

    @get:JvmName("predicateRef")
    @set:JvmName("predicateSet")
    var predicate: SelectionPredicate<T>? = null

    @get:JvmName("onItemSelectedRef")
    @set:JvmName("onItemSelectedSet")
    var onItemSelected: ((T) -> Unit)? = null

    @get:JvmName("onItemStateChangedRef")
    @set:JvmName("onItemStateChangedSet")
    var onItemStateChanged: ((T, Boolean) -> Unit)? = null

    fun setPredicate(predicate: SelectionPredicate<T>?) {
        this.predicate = predicate
    }

    fun setOnItemSelected(listener: (T) -> Unit) {
        onItemSelected = listener
    }

    fun setOnItemStateChanged(listener: (T, Boolean) -> Unit) {
        onItemStateChanged = listener
    }

    fun isSelected(item: T): Boolean = item in selection

    /** Selects [item], or deselects it when it is selected already. */
    fun select(item: T) {
        if (selection.remove(item)) {
            onItemStateChanged?.invoke(item, false)
        } else {
            val dropped = if (multiSelection) {
                predicate?.let { p -> selection.filter { p.conflicts(item, it) } }.orEmpty()
            } else {
                selection.toList()
            }
            dropped.forEach {
                selection.remove(it)
                onItemStateChanged?.invoke(it, false)
            }
            selection.add(item)
            onItemStateChanged?.invoke(item, true)
            onItemSelected?.invoke(item)
        }
        onSelectionChanged(selection.toList())
    }

    /** Makes [items] the selection (e.g. restored from the view model), reporting only item states. */
    fun adaptSelections(items: Collection<T?>?) {
        val wanted = items.orEmpty().filterNotNull().let { if (multiSelection) it else it.take(1) }.toSet()
        (selection - wanted).forEach { onItemStateChanged?.invoke(it, false) }
        (wanted - selection).forEach { onItemStateChanged?.invoke(it, true) }
        selection.clear()
        selection.addAll(wanted)
    }
}
