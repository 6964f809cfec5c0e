/*
 * Search bar widget that inflates its layout and wires its controls. A text watcher and an
 * editor-action handler go on the query field, and one shared click listener goes on the previous
 * and next buttons. It also observes the search results of whichever find listener is attached.
 * setFindInFileListener swaps which results object is observed, so result updates reach
 * SearchResultsHandler only from the current listener's model.
 */
package com.google.android.apps.viewer.find;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.EditorActionHandler;
import unnamed.FindButtonsClickListener;
import unnamed.FindCallbacks;
import unnamed.Observable;
import unnamed.ObservableSupport;
import unnamed.SearchResults;
import unnamed.SearchResultsHandler;
import unnamed.SearchTextWatcher;

public class FindInFileView extends LinearLayout
{
  public FindCallbacks findListener;
  public TextView searchInput;
  public View prevButton;
  public View nextButton;
  public TextView matchCountView;
  private Observable<SearchResults> searchResults;
  /**
   * These four handlers are built during field initialisation with a reference to this view,
   * before the constructor body has looked up the child views.
   */
  private View.OnClickListener clickListener = new FindButtonsClickListener(this);
  private Observable.Observer<SearchResults> searchResultsListener = new SearchResultsHandler(this);
  private TextWatcher textWatcher = new SearchTextWatcher(this);
  private TextView.OnEditorActionListener editorActionListener = new EditorActionHandler(this);

  public FindInFileView(Context context) {
    this(context, null);
  }

  public FindInFileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with attachToRoot true makes the layout's children part of this view, so the
    // findViewById calls below can locate them.
    LayoutInflater.from(context).inflate(2130968794, this, true);

    searchInput = ((TextView)findViewById(2131690185));
    prevButton = findViewById(2131690187);
    nextButton = findViewById(2131690188);
    matchCountView = ((TextView)findViewById(2131690186));
    searchInput.addTextChangedListener(textWatcher);
    searchInput.setOnEditorActionListener(editorActionListener);
    prevButton.setOnClickListener(clickListener);
    nextButton.setOnClickListener(clickListener);
    setFocusableInTouchMode(true);
  }

  public void setFindInFileListener(FindCallbacks findListener) {
    this.findListener = findListener;
    ObservableSupport.BooleanListenerSet<SearchResults> newResults = null;
    // A null listener, or a viewer with no search model, leaves newResults null, so the call only
    // detaches from the previous results.
    if ((findListener != null) && (findListener.viewer.searchModel != null)) {
      newResults = findListener.viewer.searchModel.results;
    }
    // The observer is removed from the old results before the field is replaced, so it never stays
    // registered on a model it no longer follows; passing the same listener again removes it and
    // then re-adds it.
    if (searchResults != null) {
      searchResults.removeObserver(searchResultsListener);
    }
    searchResults = newResults;
    if (searchResults != null)
      searchResults.addObserver(searchResultsListener);
  }
}
