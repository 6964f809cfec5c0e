package unnamed;

/** Module for the flag editing activity. */
interface FlagEditingActivityModule {}
