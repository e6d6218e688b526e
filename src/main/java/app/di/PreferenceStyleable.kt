package app.di

/** The attributes the preference rows read from their XML, sorted by id as obtainStyledAttributes needs. */
object PreferenceStyleable {
    /** 0 icon, 1 enabled, 2 title, 3 summary. */
    @JvmField
    val Preference = intArrayOf(android.R.attr.icon, android.R.attr.enabled, android.R.attr.title, android.R.attr.summary)

    /** 0 icon, 1 enabled, 2 title. */
    @JvmField
    val PreferenceHeader = intArrayOf(android.R.attr.icon, android.R.attr.enabled, android.R.attr.title)
}
