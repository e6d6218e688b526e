package mapping

import app.base.fragment.BingoStateCollector
import app.base.fragment.BingoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [upstream] whose values are mapped by kind: 1 turns the caller's call events into
 * the home screen's CallInfo (BingoStateCollector, with the view model [owner]); other kinds pass
 * the values on.
 */
class MappedFlow(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        1 -> upstream.collect(BingoStateCollector(collector, owner as BingoViewModel))
        else -> upstream.collect(collector)
    }
}
