package unnamed;

/**
 * Empty module for the impressions subcomponent, so it adds no bindings.
 */
interface ImpressionsModule {}
