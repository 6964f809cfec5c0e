package com.google.android.apps.viewer.viewer.pdf;

import com.google.android.apps.viewer.util.CycleRange;

import java.util.Arrays;

import unnamed.MainThreadUtils;
import unnamed.MatchSelection;
import unnamed.ObservableSupport;
import unnamed.PdfPageTasks;
import unnamed.SearchResults;
import unnamed.ViewerComponents;

/**
 * The search in a PDF document: the query, the selected match, and how many matches each page
 * holds. Pages are searched one at a time through the loader; the results come back to the
 * viewer's loader listener, which fills {@link #matchCounts} and picks the selected match, then
 * asks this model to go on ({@link #continueIf}).
 */
public class SearchModel {

  /** Which pages a walk over the document searches, by their match count (-1: not counted). */
  public enum Condition {
    /** Pages not searched yet: for counting. */
    IS_MATCHCOUNT_UNKNOWN,
    /** Pages not searched yet or with matches: for finding the next match. */
    IS_MATCHCOUNT_UNKNOWN_OR_POSITIVE;

    public boolean accepts(int matchCount) {
      return this == IS_MATCHCOUNT_UNKNOWN ? matchCount == -1 : matchCount != 0;
    }
  }

  private final ViewerComponents pdfLoader;

  /** The text searched for; null when there is no search. */
  public final ObservableSupport.BooleanListenerSet<String> query =
      new ObservableSupport.BooleanListenerSet<>(null);
  /** The selected match; null when none is. */
  public final ObservableSupport.BooleanListenerSet<MatchSelection> selectedMatch =
      new ObservableSupport.BooleanListenerSet<>(null);
  /** Where the search stands, for the find bar; null when there is no search. */
  public final ObservableSupport.BooleanListenerSet<SearchResults> results =
      new ObservableSupport.BooleanListenerSet<>(null);

  /** The number of matches of each page, -1 while not counted; null before the page count. */
  public int[] matchCounts;
  /** The sum of the counted pages' matches. */
  public int totalMatches;
  /** The walk counting every page's matches, or null. */
  public CycleRange.Iterator countIterator;
  /** The walk looking for the next (or previous) match's page, or null. */
  public CycleRange.Iterator nextMatchIterator;
  /** The match selected last, on whose page the next one is looked for first. */
  public MatchSelection lastMatch;

  public SearchModel(ViewerComponents pdfLoader) {
    this.pdfLoader = pdfLoader;
  }

  /**
   * Starts a search for the given text (null or empty: none) from the given page (-1: the first),
   * or ends it.
   */
  public void setQuery(String newQuery, int viewingPage) {
    if (newQuery != null && newQuery.isEmpty()) {
      newQuery = null;
    }
    String oldQuery = query.get();
    if (newQuery == null ? oldQuery == null : newQuery.equals(oldQuery)) {
      return;
    }
    if (matchCounts != null) {
      Arrays.fill(matchCounts, -1);
    }
    totalMatches = 0;
    lastMatch = null;
    nextMatchIterator = null;
    countIterator = null;
    query.set(newQuery);
    selectedMatch.set(null);
    if (newQuery != null && matchCounts != null && matchCounts.length > 0) {
      int start = Math.max(0, Math.min(viewingPage, matchCounts.length - 1));
      nextMatchIterator =
          new CycleRange(start, matchCounts.length, CycleRange.Direction.FORWARDS).iterator();
      countIterator =
          new CycleRange(start, matchCounts.length, CycleRange.Direction.FORWARDS).iterator();
      continueIf(Condition.IS_MATCHCOUNT_UNKNOWN_OR_POSITIVE, nextMatchIterator);
    }
    notifyChanged();
  }

  /**
   * Selects the match after (or before, for {@code backwards}) the selected one: on the same
   * page if it has one there, else on the next page with matches, searched for as needed.
   */
  public void selectNextMatch(boolean backwards, int viewingPage) {
    if (query.get() == null || matchCounts == null || matchCounts.length == 0) {
      return;
    }
    MatchSelection selected = selectedMatch.get();
    int startPage;
    if (selected != null && !selected.matches.isEmpty()) {
      int next = selected.selectedIndex + (backwards ? -1 : 1);
      if (next >= 0 && next < selected.matches.size()) {
        selectedMatch.set(new MatchSelection(selected.query, selected.page, selected.matches, next));
        lastMatch = selectedMatch.get();
        notifyChanged();
        return;
      }
      // The walk starts on the page after (or before) the selected one.
      startPage = selected.page + (backwards ? -1 : 1);
    } else {
      startPage = viewingPage < 0 ? 0 : viewingPage;
    }
    int count = matchCounts.length;
    startPage = ((startPage % count) + count) % count;
    lastMatch = null;
    nextMatchIterator = new CycleRange(startPage, count,
        backwards ? CycleRange.Direction.BACKWARDS : CycleRange.Direction.FORWARDS).iterator();
    continueIf(Condition.IS_MATCHCOUNT_UNKNOWN_OR_POSITIVE, nextMatchIterator);
  }

  /**
   * Walks on to the next page whose match count meets the condition and searches it; false if
   * the walk has no such page left (or there is no walk).
   */
  public boolean continueIf(Condition condition, CycleRange.Iterator iterator) {
    String text = query.get();
    if (iterator == null || text == null || matchCounts == null) {
      return false;
    }
    Integer waiting = iterator.current();
    if (waiting != null && matchCounts[waiting] == -1) {
      // The page the walk stopped at is still being searched: go on once its matches are in.
      return true;
    }
    while (iterator.hasMore()) {
      int page = iterator.next();
      if (condition.accepts(matchCounts[page]) && searchPage(page, text)) {
        return true;
      }
    }
    iterator.next();
    return false;
  }

  /** Asks the loader for the matches of the text on the page; false for a broken page. */
  private boolean searchPage(int page, String text) {
    PdfPageTasks state = pdfLoader.getState(page);
    if (state.broken) {
      return false;
    }
    if (state.searchTask != null && !state.searchTask.cancelPosted) {
      state.searchTask.cancelPosted = true;
      MainThreadUtils.post(new unnamed.CancelTask(state.searchTask));
    }
    state.searchTask = state.new SearchPageTextTask(text);
    state.loader.decodeThread.schedule(state.searchTask);
    return true;
  }

  /** Tells the observers of {@link #results} where the search stands now. */
  public void notifyChanged() {
    if (query.get() == null || matchCounts == null) {
      results.set(null);
      return;
    }
    boolean allCounted = true;
    for (int count : matchCounts) {
      if (count == -1) {
        allCounted = false;
        break;
      }
    }
    int selectedIndex = -1;
    MatchSelection selected = selectedMatch.get();
    if (selected != null && selected.selectedIndex >= 0) {
      selectedIndex = selected.selectedIndex;
      for (int page = 0; page < selected.page && page < matchCounts.length; page++) {
        if (matchCounts[page] > 0) {
          selectedIndex += matchCounts[page];
        }
      }
    }
    results.set(new SearchResults(selectedIndex, totalMatches, allCounted));
  }
}
