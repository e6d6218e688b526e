/*
 * Stores a coroutine context as a left-leaning chain in which each node pairs one element with the
 * context to its left. Lookups walk from the newest element outward, and fold visits the oldest
 * first.
 */
package coroutines.core

import java.io.Serializable

/**
 * Concatenation of [left] and [element].
 */
@PublishedApi
internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Loops rather than recursing through nested nodes. The first element that answers the key
     * wins, so a newer element shadows an older one.
     */
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so a chain built from a and then b hands a to operation before b.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When the removal empties the left side, the bare element stands alone instead of
            // being paired with an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * A sum ignores element order, which matches equals comparing by key rather than by position.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        // Fast-path: referential equality
        if (this === other) return true
        if (other !is CombinedContext) return false
        // count the elements of the other context
        var otherSize = 2
        var curOther: CombinedContext = other
        while (true) {
            curOther = curOther.left as? CombinedContext ?: break
            otherSize++
        }
        // count the elements of this context
        var thisSize = 2
        var curThis: CombinedContext = this
        while (true) {
            curThis = curThis.left as? CombinedContext ?: break
            thisSize++
        }
        if (otherSize != thisSize) return false
        // keys are unique, so equal sizes and every element of this context found in the other mean equality
        var cur: CombinedContext = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                val last = next as Element
                return other[last.key] == last
            }
            cur = next
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
