package timer

/** Entry point of TimerService's injection (Hilt's TimerService_GeneratedInjector). */
interface TimerServiceInjector
