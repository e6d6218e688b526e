package app.base.fragment

suspend fun BingoViewModel.configUpdater(number: Int) {
    // The second argument is always false from this entry point.
    timer.pause(number, false)
}
