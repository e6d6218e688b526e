package pattern.editor

import kotlinx.coroutines.flow.update

internal suspend fun PatternEditorViewModel.EditPatternLoader(patternId: Long?) {
    // A null id is looked up as -1; no match leaves state unchanged.
    val p = patternRepository.getPattern(patternId ?: -1)
    p?.apply {
        _state.update {
            EditPattern(original = this, freeSpace = this.freeSpace, excludeBalls = excludeBalls, name = name, states = states, description = description)
        }
    }
}
