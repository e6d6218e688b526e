/*
 * Stores a 5x5 bingo pattern as a string of '0' and '1' characters, where the tile at index i lies
 * in column i mod 5, so each row is five consecutive characters. getStatesAsArray turns the string
 * into booleans, and both getExcludedColumns and ignoredBalls work on that array. They find the
 * columns with no active tile, optionally treating the free-space tile as inactive first. They
 * report those columns as letters or as ball numbers, and both give an empty list unless
 * excludeBalls is set.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

@Entity
data class PatternEntity(
    @PrimaryKey(autoGenerate = true)
    var patternid:   Long?      = null,
    var current:     Boolean    = false,
    var createdAt:   Date       = Date(),
    var lastUsed:    Date       = Date(),
    var name:        String     = "",    // [Property]
    var description: String     = "",    // [Property]
    var enabled:     Boolean    = true,  // [Property]
    var states:      String     = "0000000000000000000000000", // [Tiles] '1'==Active
    var excludeBalls:Boolean    = false, // [Property] Whether to auto-ignore balls that aren't on this pattern
    var freeSpace:   Boolean    = false, // Clears the free space tile when computing excluded columns
    var patternUUID: String     = UUID.randomUUID().toString()
) {
    companion object {
        val PATTERN_TILES: Int = 25
        val FREE_SPACE_INDEX = 12

        fun getStatesAsString(`in`:BooleanArray): String {
            var statesString = ""
            // This is the inverse of getStatesAsArray; the array's length is not checked, so the
            // string is as long as the input.
            for( state in `in` ) statesString += if(state) "1" else "0"
            return statesString
        }
    }

    fun getExcludedColumns(): List<String> {
        if( !this.excludeBalls) return ArrayList()
        val ret = ArrayList<String>()
        val columnNames = arrayOf( "B", "I", "N", "G", "O")
        val stateArray: BooleanArray = getStatesAsArray() // 0-24
        // The array is a fresh copy, so this leaves states unchanged; a pattern whose only N tile
        // is the centre still excludes N.
        if( this.freeSpace)     stateArray[FREE_SPACE_INDEX] = false

        for( columnIndex in 0 ..4 ) {
            // These are the column's tiles in all five rows, at offsets 0, 5, 10, 15 and 20.
            if( !stateArray[columnIndex   ] &&
                !stateArray[columnIndex+ 5] &&
                !stateArray[columnIndex+10] &&
                !stateArray[columnIndex+15] &&
                !stateArray[columnIndex+20]) {
                ret.add( columnNames[columnIndex])
            }
        }
        return ret
    }

    val ignoredBalls: List<Int> get() {
        val ret = ArrayList<Int>()
        // Every ball of a column with no active tile is ignored
        if( excludeBalls) {
            val stateArray:BooleanArray = getStatesAsArray() // 0-24
            if( this.freeSpace)     stateArray[FREE_SPACE_INDEX] = false
            for( column in 0 ..4 ) {
                if( !stateArray[column   ] &&
                    !stateArray[column+ 5] &&
                    !stateArray[column+10] &&
                    !stateArray[column+15] &&
                    !stateArray[column+20]) {

                    for( number in 1..15 ) {
                        // Column c covers balls 15c+1 to 15c+15, so column 2 gives 31 to 45.
                        val ball = number + (column*15)
                        ret.add(ball)
                    }
                }
            }
        }
        return ret
    }

    fun getStatesAsArray(): BooleanArray {
        val array = BooleanArray(PATTERN_TILES)
        for( index in 0 until PATTERN_TILES) {
            // Any character other than '1' counts as inactive; states needs at least 25
            // characters, or indexing throws.
            if( this.states[index] == '1' )  array[index] = true
        }
        return array
    }

    /**
     * A pattern is valid whenever its name is not empty; no other field is checked.
     */
    val valid: Boolean
        get() = name.length > 0
}
