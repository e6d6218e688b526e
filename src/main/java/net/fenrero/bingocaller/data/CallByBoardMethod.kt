package net.fenrero.bingocaller.data

/** How a tap on the home screen's board calls a ball; stored by ordinal. */
enum class CallByBoardMethod { Disabled, SinglePress, LongPress }
