package net.fenrero.bingocaller.data.repository

import app.data.dao.SortMethod
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.StatusTextType
import java.util.Date

/** Column converters of the database: dates as epoch milliseconds, enums by ordinal. */
object Types {
    fun fromDate(date: Date?): Long? = date?.time
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    fun fromCallByBoardMethod(method: CallByBoardMethod): Int = method.ordinal
    fun toCallByBoardMethod(value: Int): CallByBoardMethod = CallByBoardMethod.entries[value]

    fun fromPatternSortMethod(sort: SortMethod): Int = sort.ordinal
    fun toPatternSortMethod(value: Int): SortMethod = SortMethod.entries[value]

    fun fromStatusTextType(type: StatusTextType): Int = type.ordinal
    fun toStatusTextType(value: Int): StatusTextType = StatusTextType.entries[value]
}
