package app.patterns

/**
 * What a pattern row's button asks for. PatternCollector dispatches by ordinal: 0 activates the
 * pattern, 1 opens it in the editor, 2 deactivates it.
 */
enum class PatternAction { Play, Edit, Stop }
