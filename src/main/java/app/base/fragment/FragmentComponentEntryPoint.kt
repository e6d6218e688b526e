package app.base.fragment

/** Hilt's injector entry point of HomeFragment, implemented by the fragment component. */
interface FragmentComponentEntryPoint
