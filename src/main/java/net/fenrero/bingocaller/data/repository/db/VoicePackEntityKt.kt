/*
 * A voice pack counts as outdated only when its lastUpdated is more than one second before the
 * given instant.
 */
@file:JvmName("VoicePackEntityKt")

package net.fenrero.bingocaller.data.repository.db

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.minus

fun VoicePackEntity.isOutdated(other: Instant) =
    this.lastUpdated < other.minus(1L, DateTimeUnit.SECOND)
