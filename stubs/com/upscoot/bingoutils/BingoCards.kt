// Stand-in for the bingo card library's card factory (com.upscoot.bingoutils, not served here),
// written from the app's callers: requireContext().getBingoCard(ballCount).
@file:JvmName("BingoCards")

package com.upscoot.bingoutils

import android.content.Context

/** A new board for a game of [ballCount] balls, nothing marked or excluded. */
fun Context.getBingoCard(ballCount: Int): BingoCard = BingoCard(ballCount)
