package app.settings

import net.fenrero.bingocaller.data.repository.db.PatternEntity

suspend fun SettingsViewModel.insertPatterns(entities: List<PatternIOItem>) {
    // States map to pattern and excludeBalls to excludeBall. An empty list still reaches insert,
    // with nothing in it.
    val converted = entities.map { pattern ->
        PatternEntity(
            name = pattern.name,
            freeSpace = pattern.freeSpace,
            patternUUID = pattern.patternUUID,
            description = pattern.description,
            pattern = pattern.states,
            excludeBall = pattern.excludeBalls
        )
    }
    patternRepository.insert(converted)
}
