package unnamed;

/** Module for the flag activity. */
interface FlagActivityModule {}
