/*
 * Provides a Spinner that wraps its adapter, lets callers choose whether a selection change fires
 * the item-click listener, and tunes what accessibility services hear. setSelection and
 * setSelectionWithoutClick share one path, which notifies the listener only when asked to. When
 * the selected item really changes, that path posts a refresh task. During onMeasure a flag on the
 * wrapping adapter points every position-based lookup at the selected item. Automatic selection
 * events are dropped, so the selection is announced only through announceSelection.
 */
package com.google.android.apps.docs.discussion.ui.tasks;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import unnamed.AccessibilityUtils;
import unnamed.SpinnerRefreshTask;

public final class AssignmentSpinner extends Spinner {
  /**
   * Invoked by setSelection but not setSelectionWithoutClick, for any position other than -1.
   */
  private AdapterView.OnItemClickListener itemClickListener;
  /**
   * Last item seen after a selection, used to post a refresh only when the selected item changes.
   */
  private Object lastSelectedItem;
  private SelectionAdapter selectionAdapter;

  public AssignmentSpinner(Context context) {
    super(context);
  }

  public AssignmentSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AssignmentSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Wraps every adapter so onMeasure can redirect lookups; a null adapter makes the wrapper throw
   * NullPointerException.
   */
  @Override
  public final void setAdapter(SpinnerAdapter adapter) {
    this.selectionAdapter = new SelectionAdapter(adapter);
    super.setAdapter(this.selectionAdapter);
  }

  public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override
  public final void setSelection(int position) {
    setSelectionInternal(position, true);
  }

  public final void setSelectionWithoutClick(int position) {
    setSelectionInternal(position, false);
  }

  /**
   * Fires the click listener when sendClick is true, the position is not -1 and a listener is set.
   * Items are compared by identity and then by equals, so an equal but distinct item does not
   * trigger a refresh; going from null to an item does.
   */
  private final void setSelectionInternal(int position, boolean sendClick) {
    Object selectedItem;
    super.setSelection(position);
    if (!(position == -1 || !sendClick || this.itemClickListener == null)) {
      this.itemClickListener.onItemClick(this, getSelectedView(), position, getSelectedItemId());
    }
    selectedItem = getSelectedItem();
    if (this.lastSelectedItem == selectedItem || (this.lastSelectedItem != null && this.lastSelectedItem.equals(selectedItem))) {
      return;
    }
    this.lastSelectedItem = selectedItem;
    post(new SpinnerRefreshTask(this));
  }

  /**
   * The flag is true only while super.onMeasure runs, so measuring uses the selected item while
   * later lookups use the requested positions.
   */
  @Override
  protected final void onMeasure(int widthSpec, int heightSpec) {
    if (this.selectionAdapter != null) {
      this.selectionAdapter.useSelectedPosition = true;
    }
    super.onMeasure(widthSpec, heightSpec);
    if (this.selectionAdapter != null) {
      this.selectionAdapter.useSelectedPosition = false;
    }
  }

  // Selection events are suppressed in sendAccessibilityEvent, so this sends one explicitly.
  public final void announceSelection() {
    super.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
  }

  /**
   * When the click was handled, the number of items is announced.
   */
  @Override
  public final boolean performClick() {
    boolean result = super.performClick();
    if (result) {
      AccessibilityUtils.announceQuantity(getContext(), this, getCount());
    }
    return result;
  }

  /**
   * The scroll, index and count fields are cleared to -1, so these events carry no list position.
   */
  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    event.setScrollable(false);
    event.setCurrentItemIndex(-1);
    event.setFromIndex(-1);
    event.setToIndex(-1);
    event.setItemCount(-1);
  }

  /**
   * Every other event type passes through unchanged.
   */
  @Override
  public final void sendAccessibilityEvent(int eventType) {
    if (eventType != AccessibilityEvent.TYPE_VIEW_SELECTED) {
      super.sendAccessibilityEvent(eventType);
    }
  }

  /**
   * Forwards each call to the wrapped adapter; while useSelectedPosition is set, the position
   * argument is replaced by the spinner's selection unless that selection is -1.
   */
  final class SelectionAdapter implements SpinnerAdapter {
    private SpinnerAdapter delegate;
    public boolean useSelectedPosition;
    private AssignmentSpinner spinner;

    SelectionAdapter(SpinnerAdapter adapter) {
      this.spinner = AssignmentSpinner.this;
      if (adapter == null) {
        throw new NullPointerException();
      }
      this.delegate = adapter;
    }

    /**
     * Example: with the flag set and item 2 selected, a request for position 0 returns the view
     * for item 2.
     */
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
      SpinnerAdapter delegate = this.delegate;
      if (this.useSelectedPosition) {
        int selectedPosition = this.spinner.getSelectedItemPosition();
        if (selectedPosition != -1) {
          position = selectedPosition;
        }
      }
      return delegate.getDropDownView(position, convertView, parent);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
      this.delegate.registerDataSetObserver(observer);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
      this.delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public final int getCount() {
      return this.delegate.getCount();
    }

    @Override
    public final Object getItem(int position) {
      SpinnerAdapter delegate = this.delegate;
      if (this.useSelectedPosition) {
        int selectedPosition = this.spinner.getSelectedItemPosition();
        if (selectedPosition != -1) {
          position = selectedPosition;
        }
      }
      return delegate.getItem(position);
    }

    @Override
    public final long getItemId(int position) {
      SpinnerAdapter delegate = this.delegate;
      if (this.useSelectedPosition) {
        int selectedPosition = this.spinner.getSelectedItemPosition();
        if (selectedPosition != -1) {
          position = selectedPosition;
        }
      }
      return delegate.getItemId(position);
    }

    @Override
    public final boolean hasStableIds() {
      return this.delegate.hasStableIds();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      SpinnerAdapter delegate = this.delegate;
      if (this.useSelectedPosition) {
        int selectedPosition = this.spinner.getSelectedItemPosition();
        if (selectedPosition != -1) {
          position = selectedPosition;
        }
      }
      return delegate.getView(position, convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
      SpinnerAdapter delegate = this.delegate;
      if (this.useSelectedPosition) {
        int selectedPosition = this.spinner.getSelectedItemPosition();
        if (selectedPosition != -1) {
          position = selectedPosition;
        }
      }
      return delegate.getItemViewType(position);
    }

    @Override
    public final int getViewTypeCount() {
      return this.delegate.getViewTypeCount();
    }

    @Override
    public final boolean isEmpty() {
      return this.delegate.isEmpty();
    }
  }
}
