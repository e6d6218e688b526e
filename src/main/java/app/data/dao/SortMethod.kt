package app.data.dao

/** Sort order of the pattern list (stored in SettingsEntity.patternSort as ordinal + 1): NONE sorts by name. */
enum class SortMethod { NONE, ASC, DESC }
