package app.base.fragment

import kotlinx.coroutines.CoroutineScope

suspend fun BingoViewModel.configUpdater(number: Int) {
    // The second argument is always false from this entry point.
    timer.callBallFromCard(number, false)
}

/** The block the board's confirm dialog launches to mark [number] called: runs [configUpdater]. */
class ConfigUpdater(private val viewModel: BingoViewModel, private val number: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.configUpdater(number)
}
