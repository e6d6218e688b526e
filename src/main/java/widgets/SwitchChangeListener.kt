package widgets

/** The home screen names the shared change handler under this package (its kind 4). */
typealias SwitchChangeListener = listeners.SwitchChangeListener
