/*
 * Provides a task-assignment row: a check box plus a spinner of contacts fed by an injected
 * adapter. The constructor injects the adapter and leaves the view disabled. onFinishInflate then
 * finds the children and connects the adapter, observer and click listener to the spinner; it has
 * to run before setEditAssignmentMode, which uses the check box. The mode decides whether the row
 * shows at all and which label the check box gets, and an optional separator view mirrors the
 * row's visibility.
 */
package com.google.android.apps.docs.discussion.ui.tasks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.apps.docs.R;

import javax.inject.Inject;

import unnamed.AssignmentAccessibilityDelegate;
import unnamed.AssignmentArrayAdapter;
import unnamed.AssignmentDataObserver;
import unnamed.AssignmentItemClickListener;
import unnamed.ComponentUtils;
import unnamed.ContactInfo;
import unnamed.FragmentInjector;
import unnamed.ViewCompat;

public class EditAssignmentView extends LinearLayout {
  public AssignmentSpinner spinner;
  public View spinnerContainer;
  /**
   * 0 hides and disables the row, 1 selects the "assign" label, and any other value the "change"
   * label.
   */
  public int mode;
  public CheckBox checkBox;
  @Inject
  public AssignmentArrayAdapter adapter;
  private View separatorView;

  public EditAssignmentView(Context context) {
    this(context, null);
  }

  public EditAssignmentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Injection runs before anything else uses the adapter, and the row starts disabled until a
   * nonzero mode is set.
   */
  public EditAssignmentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.mode = 0;
    ComponentUtils.getComponent(FragmentInjector.class, getContext()).inject(this);
    setEnabled(false);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.spinner = (AssignmentSpinner) findViewById(R.id.assignment_spinner);
    this.spinnerContainer = findViewById(R.id.spinner_container);
    this.checkBox = (CheckBox) findViewById(R.id.task_assignment_checkbox);
    this.checkBox.setAccessibilityDelegate(new AssignmentAccessibilityDelegate(this));
    this.adapter.registerDataSetObserver(new AssignmentDataObserver(this));
    this.spinner.setAdapter(this.adapter);
    this.spinner.setOnItemClickListener(new AssignmentItemClickListener(this));
    // The first commit calls an obfuscated one-argument ViewCompat helper here (kp.a.r); taken as
    // a redraw request.
    ViewCompat.IMPL.postInvalidateOnAnimation(this.checkBox);
  }

  /**
   * Returns null when there are no contacts, the only contact when there is one (whatever the
   * spinner shows), and otherwise the spinner's selected item.
   */
  public final ContactInfo getSelectedAssignment() {
    int count = this.adapter.getCount();
    if (count <= 0) {
      return null;
    }
    if (count == 1) {
      return this.adapter.getItem(0);
    }
    return (ContactInfo) this.spinner.getSelectedItem();
  }

  /**
   * Example: mode 1 with an empty adapter stays enabled but is hidden (8 is GONE), and its check
   * box is unchecked.
   */
  public void setEditAssignmentMode(int editAssignmentMode) {
    this.mode = editAssignmentMode;
    setEnabled(this.mode != 0);
    if (this.mode == 0) {
      setVisibility(8);
    } else {
      this.checkBox.setText(this.mode == 1 ? R.string.docs_discussions_assignment_assign : R.string.docs_discussions_assignment_change);
      setVisibility(this.adapter.isEmpty() ? 8 : 0);
      if (this.adapter.isEmpty()) {
        this.checkBox.setChecked(false);
      }
    }
  }

  public void setSeparatorView(View separatorView) {
    this.separatorView = separatorView;
  }

  /**
   * A separator set later picks up visibility only on the next call here.
   */
  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (this.separatorView != null) {
      this.separatorView.setVisibility(visibility);
    }
  }
}
