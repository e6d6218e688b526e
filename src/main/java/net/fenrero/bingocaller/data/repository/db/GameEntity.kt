package net.fenrero.bingocaller.data.repository.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room needs type converters to store the Date and List columns.
 */
@Entity
data class GameEntity(
    @PrimaryKey(autoGenerate = true)
    val gameid:         Int        = 0,
    val createdAt:      Date        = Date(),
    val ballCount:      Int         = 75,
    val calledBalls:    List<Int>   = ArrayList<Int>(),                 // Call order of called balls
    val uncalledBalls:  List<Int>   = ArrayList<Int>(),                 // Remaining uncalled ball numbers
    val excluded:       List<Int>   = ArrayList<Int>()                  // Numbers removed by pattern exclusions
) { companion object {
    // Ball numbers 1..count
    fun getNewUncalled( count:Int): List<Int> {
        // A count of zero or less gives an empty list; 75 gives 1 through 75 in order.
        val uncalled = ArrayList<Int>()
        for( index in 1..count ) { uncalled.add(index) }
        return uncalled
    }
}}
