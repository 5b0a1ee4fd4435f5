package unnamed

/** A three-way settings option; SettingsActivity.toStringResId gives each its label. */
enum class OptionType {
    FIRST,
    SECOND,
    THIRD
}
