/*
 * Saves the editor's form fields as a pattern and then emits an id, or null, on eventFlow. An
 * EditPattern in the state gets its original entity copied with the new fields, and any other
 * state gets a new entity. The class wraps this save as a coroutine body that ignores its scope.
 */
package pattern.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.data.repository.db.PatternEntity

suspend fun PatternEditorViewModel.PatternSaver(
    name: String,
    description: String,
    states: String,
    excludeBalls: Boolean,
    freeSpace: Boolean,
) {
    // The state is read once, so the branch taken cannot change partway through the save.
    when(val state = this.state.value) {
        is EditPattern -> {
            val editPattern = state
            val p = editPattern.original.copy(
                name = name,
                description = description,
                states = states,
                excludeBalls = excludeBalls,
                freeSpace = freeSpace,
            )

            patternRepository.savePattern(p)

            // Saving over the current pattern emits null, and saving any other pattern emits its
            // existing id.
            eventFlow.tryEmit(
                if (editPattern.original.current) null
                else p.patternid
            )
        }
        else -> {

            val p = PatternEntity(
                name = name,
                description = description,
                states = states,
                excludeBalls = excludeBalls,
                freeSpace = freeSpace,
            )

            // The id emitted below is the one returned by the repository, because none is set on
            // the new entity here.
            val patternId = patternRepository.savePattern(p)

            eventFlow.tryEmit(patternId)
        }
    }
}

/** The save as the editor launches it: a coroutine body (the continuation is not used). */
class PatternSaver(
    private val viewModel: PatternEditorViewModel,
    private val name: String,
    private val description: String,
    private val states: String,
    private val excludeBalls: Boolean,
    private val freeSpace: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        viewModel: PatternEditorViewModel, name: String, description: String, states: String,
        excludeBalls: Boolean, freeSpace: Boolean, continuation: Continuation<*>?,
    ) : this(viewModel, name, description, states, excludeBalls, freeSpace)

    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.PatternSaver(name, description, states, excludeBalls, freeSpace)
}
