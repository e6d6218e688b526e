package net.fenrero.bingocaller.data

/** What the home screen's status text counts; stored as ordinal + 1 (Types). */
enum class StatusTextType { Remaining, TotalCalled }
