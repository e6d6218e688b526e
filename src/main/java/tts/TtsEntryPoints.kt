package tts

/** Hilt entry point of the TTS engines screen (the screen injects nothing). */
interface EnginesEntryPoint

/** Hilt entry point of the TTS languages screen (the screen injects nothing). */
interface LanguagesEntryPoint

/** Hilt entry point of the TTS voices screen (the screen injects nothing). */
interface VoicesEntryPoint

/** Hilt entry point of the voice preview dialog (the dialog injects nothing). */
interface PreviewEntryPoint
