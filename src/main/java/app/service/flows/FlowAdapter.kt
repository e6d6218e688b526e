/*
 * A kind other than 1 or 2 acts as kind 0, and kind 1 emits source even when it is null; kinds 0
 * and 2 need source to be a Flow and throw ClassCastException on collect otherwise. @JvmOverloads
 * gives Java a one-argument constructor with kind 0.
 */
package app.service.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * A flow over [source]: kind 0 passes a flow's values on, kind 1 emits the source value itself
 * once, kind 2 passes a flow's values on without its nulls.
 */
class FlowAdapter @JvmOverloads constructor(@JvmField val source: Any?, private val kind: Int = 0) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        1 -> collector.emit(source)
        2 -> (source as Flow<Any?>).filterNotNull().collect(collector)
        else -> (source as Flow<Any?>).collect(collector)
    }
}
