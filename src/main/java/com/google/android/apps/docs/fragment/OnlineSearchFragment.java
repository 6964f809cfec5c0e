/*
 * Builds a cached online search when the fragment is created and hands it to waiting code through
 * the results future. onCreate resolves the account from the "accountName" argument, takes the
 * term from getSearchTerm, and either stores nothing (id -1) or asks the injected store to create
 * a cached search stamped with the clock's time. The three injected fields must be set by inject
 * before onCreate runs. SearchHolder pairs a context and a transaction watcher with whichever
 * fragment is current.
 */
package com.google.android.apps.docs.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Date;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.CachedSearchStore;
import unnamed.CachedSearchTerm;
import unnamed.Clock;
import unnamed.EntryDatabase;
import unnamed.ComponentUtils;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.EmptyImmutableSet;
import unnamed.ImmutableSet;
import unnamed.EntryStoreQuery;
import unnamed.FragmentVisitor;
import unnamed.SettableFuture;
import unnamed.SearchTerm;
import unnamed.TermsFormatter;

/**
 * An invisible, headless fragment that initiates an online search.
 */
public class OnlineSearchFragment extends BaseFragment {

  @Inject
  public EntryDatabase accountService;

  @Inject
  public EntryStoreQuery searchQueryProvider;

  @Inject
  public Clock clock;

  /**
   * Receives the cached search once it has been set up.
   */
  public final SettableFuture<CachedSearchTerm> results = new SettableFuture<CachedSearchTerm>();

  /**
   * Marks the fragment as retained, so the same instance and its completed results future are kept
   * across activity re-creation.
   */
  public OnlineSearchFragment() {
      this.mRetainInstance = true;
  }

  public final SearchTerm getSearchTerm() {
    SearchTerm searchTerm =
        (SearchTerm) getArguments().getSerializable("OnlineSearchFragment.SearchTerm");
    // Without a serialized term, a plain text term is built from the "query" argument with two
    // empty sets, so this method does not return null.
    if (searchTerm == null) {
      searchTerm = new SearchTerm(getArguments().getString("query"),
          (ImmutableSet) EmptyImmutableSet.INSTANCE, (ImmutableSet) EmptyImmutableSet.INSTANCE);
    }
    return searchTerm;
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentVisitor.class, activity).visitOnlineSearch(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing "accountName" argument passes a null AccountId to the lookup instead of
    // constructing one.
    AccountRef accountInfo = accountService.getEntryByResource(
        getArguments().getString("accountName") == null ? null
        : new AccountId(getArguments().getString("accountName")));
    SearchTerm searchTerm = getSearchTerm();
    long now = clock.read();
    CachedSearchTerm cachedSearchTerm;
    if (searchTerm == null) {
      cachedSearchTerm = new CachedSearchTerm(SearchTerm.EMPTY, -1L);
    } else if (searchTerm.textExpression.trim().isEmpty() && searchTerm.shortcutTerms.isEmpty()) {
      // Nothing to search for, so no search is stored.
      cachedSearchTerm = new CachedSearchTerm(searchTerm, -1L);
    } else {
      CachedSearchStore searchStore = searchQueryProvider.searchStore;
      Date date = new Date();
      // The shortcut terms are formatted against the current Date and merged into the term, while
      // the store gets the clock reading taken above. For example, text "  " with no shortcut
      // terms stops at the branch above with id -1 and never reaches this call.
      cachedSearchTerm = new CachedSearchTerm(searchTerm,
          searchStore.createCachedSearch(accountInfo,
              searchTerm.mergeWith(TermsFormatter.formatTerms(searchTerm.shortcutTerms, date, false)),
              now).id);
    }
    // Completes the future from onCreate, so anything waiting on results is released once the
    // fragment is created.
    results.set(cachedSearchTerm);
  }

  /**
   * Holds a context, a repository and the current {@link OnlineSearchFragment}.
   */
  public static final class SearchHolder {

    /**
     * Not final: it is meant to be reassigned to the current fragment after construction.
     */
    public OnlineSearchFragment fragment;

    public final Context context;
    public final FragmentTransactionSafeWatcher tracker;

    @Inject
    public SearchHolder(Context context, FragmentTransactionSafeWatcher tracker) {
      this.context = context;
      this.tracker = tracker;
    }
  }
}
