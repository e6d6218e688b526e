/*
 * Each to* function undoes its from* partner: dates pass through as epoch values and null stays
 * null, while enum readers index entries by the stored value minus one, so reordering an enum's
 * constants changes the meaning of stored rows.
 */
package net.fenrero.bingocaller.data.repository

import app.data.dao.SortMethod
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.StatusTextType
import java.util.Date

/** Column converters of the database: dates as epoch milliseconds, enums as ordinal + 1 (the
 * schema's defaults: statusTextType 1, callByBoardMethod 2, patternSort 1). */
object Types {
    fun fromDate(date: Date?): Long? = date?.time
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    fun fromCallByBoardMethod(method: CallByBoardMethod): Int = method.ordinal + 1
    /**
     * LongPress has ordinal 2, so it is stored as 3, and 3 reads back as entries[2]; a stored 0,
     * or a value above the entry count, throws IndexOutOfBoundsException.
     */
    fun toCallByBoardMethod(value: Int): CallByBoardMethod = CallByBoardMethod.entries[value - 1]

    fun fromPatternSortMethod(sort: SortMethod): Int = sort.ordinal + 1
    fun toPatternSortMethod(value: Int): SortMethod = SortMethod.entries[value - 1]

    fun fromStatusTextType(type: StatusTextType): Int = type.ordinal + 1
    fun toStatusTextType(value: Int): StatusTextType = StatusTextType.entries[value - 1]
}
