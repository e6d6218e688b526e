package pattern.editor

internal suspend fun PatternEditorViewModel.PatternInitializer(editPattern: EditPattern) {
    // The current pattern unsets last-used and has-pattern before being saved as not current.
    if (editPattern.original.current) {
        patternRepository.updateLastUsed(-1L)
        settingsRepository.setHasPattern(false)
        // nema patterna
        analytics.set("has_pattern", "false")
    }
    patternRepository.savePattern(editPattern.original.copy(current = false))
    _events.tryEmit(null)
}
