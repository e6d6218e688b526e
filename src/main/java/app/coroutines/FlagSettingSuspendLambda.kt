package app.coroutines

/**
 * Runs [block] on [settings] and marks the state it returns through its flag.
 */
suspend fun flagSetting(settings: SettingsState, block: suspend SettingsState.() -> SettingsState): SettingsState {
  // The flag is set on whatever state block returns, which may not be settings.
  return settings.block().apply { flag.set(true) }
}
