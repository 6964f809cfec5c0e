package unnamed;

/**
 * Base of the screens that host the doc-activity parts (account, action bar, release dialog) and
 * inject themselves either in {@link #injectMembers()} or, when they ask the application's
 * activity-scoped component themselves, in {@link #injectDependencies()}.
 */
public abstract class HostActivityBase extends BaseDocActivity {

  /** Runs {@link #injectDependencies()}; screens with an injector of their own replace this. */
  @Override
  protected void injectMembers() {
    injectDependencies();
  }

  /** Injects this screen through the component it builds; nothing here for the others. */
  protected void injectDependencies() {
  }
}
