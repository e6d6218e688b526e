/*
 * Two suspend blocks for board taps that skip confirmation. Each runs one view-model step for a
 * ball number and ignores the scope it is given.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope

/** A board tap without confirmation on an uncalled ball: the caller calls [number] (spoken). */
class MarkNumberCoroutine(private val viewModel: BingoViewModel, private val number: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The number goes to configUpdater as it stands; no range check is made here.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.configUpdater(number)
}

/** A board tap without confirmation on a called ball: the caller takes [number] back. */
class UnmarkNumberCoroutine(private val viewModel: BingoViewModel, private val number: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * A new SetNumberJob is built for every tap.
     */
    override suspend fun invoke(scope: CoroutineScope) = SetNumberJob(viewModel, number).run()
}
