package pattern.editor

internal suspend fun PatternEditorViewModel.PatternMarkerUpdater(patternId: Long) {
    // Marks this pattern as last used and records that a pattern exists.
    patternRepository.updateLastUsed(patternId)
    settingsRepository.setHasPattern(true)
    analytics.set("has_pattern", "true")
    _events.tryEmit(null)
}
