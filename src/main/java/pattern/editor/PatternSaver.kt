package pattern.editor

import net.fenrero.bingocaller.data.repository.db.PatternEntity

suspend fun PatternEditorViewModel.PatternSaver(
    name: String,
    description: String,
    states: String,
    excludeBalls: Boolean,
    freeSpace: Boolean,
) {
    // Editing keeps the original's id and other fields through copy; otherwise a new entity is
    // built.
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

            // Editing the current pattern emits null; any other edit emits the pattern's id.
            _events.tryEmit(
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

            val patternId = patternRepository.savePattern(p)

            // A new pattern emits the id returned by savePattern.
            _events.tryEmit(patternId)
        }
    }
}
