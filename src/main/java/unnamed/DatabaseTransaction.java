package unnamed;

/**
 * A database that runs work in transactions and knows the app's feature switches.
 */
public interface DatabaseTransaction {
  void beginTransaction();

  void setTransactionSuccessful();

  void endTransaction();

  FeatureChecker getFeatureChecker();
}
