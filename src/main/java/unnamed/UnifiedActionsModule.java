/*
 * Holds nine injected providers and checks each for null at construction. Each provider is stored
 * as given, and nothing is obtained from any of them here, so each value is fetched only when a
 * caller invokes get on that field.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class UnifiedActionsModule {

  public final Provider<Context> context;
  public final Provider<FragmentTransactionSafeWatcher> accountId;
  public final Provider<HostActivity> activity;
  public final Provider<AnalyticsLogger> docsAccount;
  public final Provider<DefaultEntryActionPolicy> entrySpec;
  public final Provider<EntryRegistryBinding> preferences;
  public final Provider<SelectionState> clock;
  public final Provider<AsyncTaskRunner> accountProvider;
  public final Provider<FolderColorResolver> selectionProvider;

  @Inject
  public UnifiedActionsModule(
      Provider<Context> context,
      Provider<FragmentTransactionSafeWatcher> accountId,
      Provider<HostActivity> activity,
      Provider<AnalyticsLogger> docsAccount,
      Provider<DefaultEntryActionPolicy> entrySpec,
      Provider<EntryRegistryBinding> preferences,
      Provider<SelectionState> clock,
      Provider<AsyncTaskRunner> accountProvider,
      Provider<FolderColorResolver> selectionProvider
      ) {
    // The number passed to each check is the parameter's 1-based position in this constructor, as
    // used in the error message.
    this.context = requireNonNullArg(context, 1 /* context */);
    this.accountId = requireNonNullArg(accountId, 2 /* accountId */);
    this.activity = requireNonNullArg(activity, 3 /* activity */);
    this.docsAccount = requireNonNullArg(docsAccount, 4 /* docsAccount */);
    this.entrySpec = requireNonNullArg(entrySpec, 5 /* entrySpec */);
    this.preferences = requireNonNullArg(preferences, 6 /* preferences */);
    this.clock = requireNonNullArg(clock, 7 /* clock */);
    this.accountProvider = requireNonNullArg(accountProvider, 8 /* accountProvider */);
    this.selectionProvider = requireNonNullArg(selectionProvider, 9 /* selectionProvider */);
  }

  /**
   * Returns its argument unchanged, or throws NullPointerException naming the index. For example,
   * a null activity provider reports index 3.
   */
  static <T> T requireNonNullArg(T t, int index) {
    if (t == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return t;
  }
}
