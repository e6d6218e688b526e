/*
 * Has the view model's timer call the given ball number.
 */
package app.base.fragment

suspend fun BingoViewModel.counterActionRunner(number: Int) {
    timer.callBall(number)
}
