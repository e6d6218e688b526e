package app.settings2

/** Hilt entry point of the ball count dialog (the dialog injects nothing). */
interface BallCountDialogEntryPoint

/** Hilt entry point of the support screen (the screen injects nothing). */
interface SupportEntryPoint
