package com.google.android.apps.docs.app;

import android.provider.SearchRecentSuggestions;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.search.DocListAccountSuggestionProvider;

import unnamed.CachedSearchTerm;
import unnamed.EmptyImmutableSet;
import unnamed.ImmutableSet;
import unnamed.NavigationPathUtils;
import unnamed.SearchTerm;
import unnamed.SuggestionAdapter;

/**
 * The doc list's search box, in its toolbar. Focused, the list shows the search's zero state
 * (its suggestions: types, dates, owners) and the account's recent queries drop down under the
 * box while it is empty; a submitted query (plain words and the parser's operators) is kept as a
 * recent query and is the search's chosen term for the list's controller, which shows the local
 * and the server's results. When the list leaves its search, the box closes.
 */
final class DocListSearchBox implements SearchView.OnQueryTextListener, View.OnFocusChangeListener,
    AdapterView.OnItemClickListener, Runnable {

  private final DocListActivity activity;
  private final SuggestionAdapter.AdapterArgs recentArgs;
  final SearchView searchView;
  final ListView recentView;

  DocListSearchBox(DocListActivity activity, SuggestionAdapter.AdapterArgs recentArgs) {
    this.activity = activity;
    this.recentArgs = recentArgs;
    searchView = (SearchView) activity.findViewById(R.id.menu_search);
    recentView = (ListView) activity.findViewById(R.id.recent_searches);
    searchView.setOnQueryTextListener(this);
    searchView.setOnQueryTextFocusChangeListener(this);
    recentView.setOnItemClickListener(this);
    // The box follows the screen's search mode: a search started (the search shortcut's, through
    // the action bar's startSearch) opens it, and when the list leaves its search (back) it closes.
    activity.navigationState.addModeListener(new unnamed.SearchController.ModeListener() {
      @Override
      public void onModeChanged(NavigationPathElement.Mode mode) {
        if (mode.isSearchMode && searchView.isIconified()) {
          searchView.setIconified(false);
        } else if (!mode.isSearchMode) {
          searchView.setQuery("", false);
          searchView.setIconified(true);
        }
      }
    });
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      recentView.setVisibility(View.GONE);
      return;
    }
    if (!NavigationPathUtils.getCurrentMode(activity.navigationPathHolder).isSearchMode) {
      activity.doclistController.onQueryChanged(searchView.getQuery().toString());
    }
    // The recent queries are read again (the adapter's loaders start at once) and shown when in.
    recentView.setAdapter(new SuggestionAdapter(recentArgs.context, recentArgs.sources, this));
  }

  /** The recent queries are in. */
  @Override
  public void run() {
    onQueryTextChange(searchView.getQuery().toString());
  }

  @Override
  public boolean onQueryTextChange(String text) {
    boolean show = searchView.hasFocus() && text.isEmpty() && recentView.getAdapter() != null
        && !recentView.getAdapter().isEmpty();
    recentView.setVisibility(show ? View.VISIBLE : View.GONE);
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    new SearchRecentSuggestions(activity, DocListAccountSuggestionProvider.getAuthority(activity), 1)
        .saveRecentQuery(query, null);
    searchView.clearFocus();
    recentView.setVisibility(View.GONE);
    // The query is the search's chosen term (as a zero-state suggestion is): the list shows its
    // results, keeping the shortcut terms already picked.
    CachedSearchTerm current = activity.navigationPathHolder.getCriterionSet().getSearchTerm();
    activity.doclistController.onItemSelected(current == null
        ? new SearchTerm(query, (ImmutableSet) EmptyImmutableSet.INSTANCE,
            (ImmutableSet) EmptyImmutableSet.INSTANCE)
        : SearchTerm.of(query, current.term.shortcutTerms, current.term.extraShortcutTerms));
    return true;
  }

  /** A recent query tapped is searched again. */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    searchView.setQuery(parent.getItemAtPosition(position).toString(), true);
  }
}
