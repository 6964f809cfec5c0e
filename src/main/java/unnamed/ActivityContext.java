package unnamed;

/**
 * An activity that works on behalf of one account; null while it has none.
 */
public interface ActivityContext {

  AccountId getAccount();
}
