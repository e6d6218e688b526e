package widgetsupport

/** Hilt's injector of the CrazyPicker widget (nothing to inject), implemented by the view component. */
interface CrazyPickerComponent
