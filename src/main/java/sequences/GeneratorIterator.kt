package sequences

import java.util.NoSuchElementException

/**
 * Allows iteration over elements generated using a [SequenceGenerator].
 *
 * @param T The generic type parameter of [generator].
 * @param generator The generator to use for iteration.
 */
internal class GeneratorIterator<T : Any>(
    private val generator: SequenceGenerator<T>
) : Iterator<T> {

    /**
     * Next value of type [T] to be returned by [next], or `null` if no more value can be produced.
     */
    private var nextValue: T? = null

    /**
     * The first value is produced by [seed()][SequenceGenerator.seed], every later one by
     * [next()][SequenceGenerator.next] applied to the previous value. The value is computed
     * lazily, only when [hasNext] or [next] needs it.
     */
    private var state: State = State.SEED

    /**
     * Computes the next item of the iterator.
     */
    private fun computeNext() {
        nextValue = if (state == State.SEED) {
            // First value of the iteration.
            generator.seed()
        } else {
            // Subsequent value, derived from the previous one.
            generator.next(nextValue!!)
        }
        // A null value ends the sequence.
        state = if (nextValue != null) State.READY else State.EXHAUSTED
    }

    /**
     * Returns `true` if the iteration has more elements, `false` otherwise.
     */
    override fun hasNext(): Boolean {
        // Once EXHAUSTED or READY, the generator is not called again, so repeated hasNext calls
        // give the same answer.
        if (state == State.SEED || state == State.PENDING) {
            computeNext()
        }
        return state == State.READY
    }

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): T {
        if (state == State.SEED || state == State.PENDING) {
            // Calculate the next value.
            computeNext()
        }

        if (state == State.EXHAUSTED) {
            throw NoSuchElementException()
        }
        // state is READY here, so nextValue holds the value not yet returned.
        val result = nextValue as T

        // The following value is computed on the next request.
        state = State.PENDING
        return result
    }

    private enum class State {
        /** No value has been computed yet. */
        SEED,

        /** The last value was returned; the following one is not computed yet. */
        PENDING,

        /** The generator produced no more values. */
        EXHAUSTED,

        /** [nextValue] holds a value not yet returned. */
        READY
    }
}
