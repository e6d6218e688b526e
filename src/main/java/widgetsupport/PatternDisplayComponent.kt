package widgetsupport

/** Hilt's injector of PatternDisplay (nothing to inject), implemented by the view component. */
interface PatternDisplayComponent
