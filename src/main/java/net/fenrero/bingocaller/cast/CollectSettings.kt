package net.fenrero.bingocaller.cast

/**
 * Each entity's settings are applied before any pattern is cleared.
 */
suspend fun CastRemoteTimer.collectSettings() {
    settingsRepository.settingsFlow.collect { entity ->
        updateSettings(entity)
        // Clear the shown pattern when the settings have none
        if (!entity.hasPattern) {
            updatePattern(null)
        }
    }
}
