package screens

/** Hilt's injector of CrazyNumberDialog (nothing to inject); the fragment component implements it. */
interface CrazyNumberDialogEntryPoint
