package com.google.android.apps.docs.doclist.empty;

import android.database.DataSetObserver;

import unnamed.AdapterCountDataSetObserver;
import unnamed.DocListAdapter;

/**
 * Keeps track of the number of items present in a doclist adapter when a doclist is loading.
 */
public final class AdapterCountObserver {

  public CountStateListener listener;
  public DocListAdapter countSource;
  public CountState state = CountState.ZERO;

  /*
   * Listens to the adapter so that the count state can be updated when the adapter changes.
   */
  public final DataSetObserver dataSetObserver = new AdapterCountDataSetObserver(this);

  /**
   * An interface for things that care about changes to the adapter count when DocList is loading.
   */
  public interface CountStateListener {

    /**
     * Called when the {@code AdapterCountObserver} changes state.
     */
    void onStateChanged();
  }

  /**
   * Recomputes the state from the adapter and notifies the listener only on a real change.
   * Anything that is not loading, including a null source, maps to ZERO.
   */
  public final void updateState() {
    CountState newState = CountState.ZERO;
    if (countSource != null && countSource.isLoading()) {
      // A count of exactly 2 maps to ONE, and any other count while loading, including 0, maps to
      // MULTIPLE.
      newState = countSource.getCount() == 2
          ? CountState.ONE
          : CountState.MULTIPLE;
    }
    if (!newState.equals(state)) {
      state = newState;
      if (listener != null) {
        listener.onStateChanged();
      }
    }
  }

  public enum CountState {
    ZERO,
    ONE,
    MULTIPLE;
  }
}
