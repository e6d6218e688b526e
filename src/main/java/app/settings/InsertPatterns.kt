package app.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.data.repository.db.PatternEntity

suspend fun SettingsViewModel.insertPatterns(entities: List<PatternIOItem>) {
    // Each field maps to its namesake. An empty list still reaches insert,
    // with nothing in it.
    val converted = entities.map { pattern ->
        PatternEntity(
            name = pattern.name,
            freeSpace = pattern.freeSpace,
            patternUUID = pattern.patternUUID,
            description = pattern.description,
            states = pattern.states,
            excludeBalls = pattern.excludeBalls
        )
    }
    patternRepository.insert(converted)
}

/** The job form the import callback launches: `new InsertPatterns(vm, list, null)` runs [insertPatterns] with the list. */
class InsertPatterns(private val viewModel: SettingsViewModel, private val patterns: List<PatternIOItem>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertPatterns(patterns)
}
