package screens

/** Hilt's injector of QuickActionsFragment (nothing to inject); the fragment component implements it. */
interface QuickActionsFragmentEntryPoint
