package net.fenrero.bingocaller.data

/** How a tap on the home screen's board calls a ball; stored as ordinal + 1 (Types). */
enum class CallByBoardMethod { Disabled, SinglePress, LongPress }
