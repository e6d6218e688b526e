package app.coroutines

/**
 * Copies this state's entries into a new state, lets [block] work on the copy and returns it.
 */
suspend fun SettingsState.copyState(block: suspend SettingsState.() -> Unit): SettingsState {
  // The copied map means changes made in block leave this state's entries untouched.
  return SettingsState(map.toMutableMap(), false)
      .apply { block() }
}
