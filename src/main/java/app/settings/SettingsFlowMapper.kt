/*
 * Turns a flow of settings rows into a flow holding one chosen value per row. Collecting the
 * mapper collects the upstream once and emits in step with it.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

/**
 * Maps each settings row to one of its values; [kind] picks which. Kind 2: the pattern list's
 * sort order.
 */
class SettingsFlowMapper(private val upstream: Flow<SettingsEntity>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { settings ->
            when (kind) {
                // Any other kind throws on the first row collected, not when the mapper is built.
                2 -> collector.emit(settings.patternSort)
                else -> throw IllegalArgumentException("No mapping of kind $kind")
            }
        }
    }
}
