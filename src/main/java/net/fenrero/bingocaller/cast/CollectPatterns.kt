/*
 * Hands each pattern emitted by the pattern repository's flow to updatePattern as it arrives.
 */
package net.fenrero.bingocaller.cast

suspend fun CastRemoteTimer.collectPatterns() {
    patternRepository.patternFlow.collect { updatePattern(it) }
}
