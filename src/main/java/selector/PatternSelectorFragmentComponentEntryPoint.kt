package selector

/** Hilt's injector entry point of the fragment (nothing to inject), implemented by the fragment component. */
interface PatternSelectorFragmentComponentEntryPoint
