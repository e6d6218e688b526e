package net.fenrero.bingocaller.data

/** What the home screen's status text counts; stored by ordinal. */
enum class StatusTextType { Remaining, TotalCalled }
