/*
 * Defines the contract for a comment editing screen (cancel, post and dismiss callbacks, state
 * queries and setters) together with CommentEditor, which wires a DiscussionTextView inside an
 * inflated view to its listeners and reports text and mention changes back to the handler.
 * CommentEditor.bindView must run before the other editor methods, because it looks up the editor,
 * the overlay and the assignment view and sets the attached flag. setQuery records the trimmed
 * text in lastText, and hasUnsentText compares the current trimmed text against it.
 */
package com.google.android.apps.docs.discussion.ui.edit;

import android.os.Build;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AssignmentArrayAdapter;
import unnamed.ButtonClickListener;
import unnamed.CheckedChangeListener;
import unnamed.CommentTextWatcher;
import unnamed.ContactInfo;
import unnamed.DropDownDismissListener;
import unnamed.DropDownKeyListener;
import unnamed.EditorActionListener;
import unnamed.LabelValuePair;
import unnamed.MentionParser;
import unnamed.CommentAuthor;
import unnamed.ShowKeyboardRunnable;
import unnamed.SpaceTokenizer;
import unnamed.SuggestionClickListener;
import unnamed.AccessibilityEventDelegate;
import unnamed.CharMatcher;

/**
 * Handles editing of a comment and the comment edit area.
 */
public interface EditCommentHandler {

  /**
   * An enumeration of the possible actions a user might take on a discussion.
   */
  public enum Action {
    REPLY("reply"),
    EDIT("edit"),
    NEW_DISCUSSION("new"),
    UNKNOWN("unknown");

    public final String value;

    Action(String value) {
        this.value = value;
    }

    /**
     * Filled in the static block from values(), so each action's string value maps back to the
     * action; looking up a string no action uses gives null.
     */
    public static final Map<String, Action> BY_VALUE = new HashMap<>();
    static {
      for (Action action : Action.values()) {
        BY_VALUE.put(action.value, action);
      }
    }
  }

  public static interface Callback {
    void onComplete();
  }

  /**
   * Subclasses supply onInitialize, setSubmitEnabled and setPending; the rest of the editor state
   * lives here.
   */
  public abstract static class CommentEditor {
    public final EditCommentHandler handler;
    /**
     * When true, updateSuggestions reparses mentions from the editor text and hands them to the
     * handler; the flag is also passed to the text watcher.
     */
    private boolean notifyOnChange;
    public final int position;
    public DiscussionTextView editor;
    private View overlay;
    public final HashSet<ContactInfo> selectedItems;
    public EditAssignmentView assignmentView;
    /**
     * Set only as the last step of bindView; until then setQuery and updateSuggestions do nothing.
     */
    public boolean attached;
    public View hintView;
    public final int viewId;
    private TextWatcher textWatcher;
    public String lastText = "";
    private MultiAutoCompleteTextView.Tokenizer tokenizer = new SpaceTokenizer();
    public final View.OnClickListener clickListener = new ButtonClickListener(this);

    public CommentEditor(EditCommentHandler handler, int position, int viewId,
        boolean notifyOnChange) {
      this.handler = handler;
      // Created here but only registered on the editor in bindView.
      this.textWatcher = new CommentTextWatcher(this, handler, notifyOnChange);
      this.position = position;
      this.viewId = viewId;
      this.notifyOnChange = notifyOnChange;
      selectedItems = new HashSet<ContactInfo>();
    }

    public abstract void onInitialize();

    /**
     * The views with viewId, edit_overlay and assignment_view must all exist in v, since each
     * lookup is used without a null check.
     */
    public void bindView(View v) {
      editor = (DiscussionTextView) v.findViewById(viewId);
      editor.setTokenizer(tokenizer);
      overlay = v.findViewById(R.id.edit_overlay);
      editor.addTextChangedListener(textWatcher);
      editor.setOnEditorActionListener(new EditorActionListener(this));
      TextKeyListener listener =
          TextKeyListener.getInstance(true, TextKeyListener.Capitalize.SENTENCES);
      editor.setKeyListener(listener);
      editor.setOnKeyListener(new DropDownKeyListener(this));
      editor.setOnItemClickListener(new SuggestionClickListener(this));
      // AutoCompleteTextView.setOnDismissListener exists only from API 17, so older devices get no
      // dismiss callback.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        editor.setOnDismissListener(new DropDownDismissListener(this));
      }
      v.setAccessibilityDelegate(new AccessibilityEventDelegate(this));

      assignmentView = (EditAssignmentView) v.findViewById(R.id.assignment_view);
      assignmentView.setSeparatorView(v.findViewById(R.id.assignment_separator));
      assignmentView.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
      attached = true;
    }

    /**
     * The trimmed copy means whitespace alone never counts as unsent: setQuery("hi ") stores "hi",
     * so an editor showing "hi" has no unsent text.
     */
    public void setQuery(String text, boolean enabled) {
      if (attached) {
        editor.setText(text);
        lastText = CharMatcher.Whitespace.INSTANCE.trimFrom(text);
        updateSuggestions();
      }
    }

    /**
     * The overlay is shown exactly when the editor is disabled, and hidden otherwise.
     */
    public final void setEditorEnabled(boolean enabled) {
      editor.setCursorVisible(enabled);
      editor.setClickable(enabled);
      editor.setEnabled(enabled);
      overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    public void disable() {
      setSubmitEnabled(false);
    }

    public abstract void setSubmitEnabled(boolean enabled);

    public void enable() {
      setSubmitEnabled(true);
    }

    public abstract void setPending(boolean b);

    /**
     * Submit is always disabled first; the editor stays locked while the handler reports
     * assignment enabled, and Integer.MAX_VALUE puts no cap on the mentions extracted.
     */
    public void updateSuggestions() {
      if (attached && handler != null) {
        setSubmitEnabled(false);

        setEditorEnabled(!handler.isAssignmentEnabled());
        assignmentView.setEditAssignmentMode(handler.getEditAssignmentMode());
        if (notifyOnChange) {
          String text = editor.getText().toString();
          Set<String> mentions = MentionParser.extractMentions(text, Integer.MAX_VALUE);
          handler.setMentions(mentions);
        }
      }
    }

    public final void requestEditorFocus() {
      if (editor != null) {
        editor.requestFocus();
        // The keyboard runnable is posted 100 ms after the focus request.
        editor.postDelayed(new ShowKeyboardRunnable(this), 100);
      }
    }

    /**
     * True only when there is unsent text and the suggestion popup is not currently showing.
     */
    public final boolean shouldDismissPopup() {
      return hasUnsentText() && !(editor != null && editor.isPopupShowing());
    }

    /**
     * With lastText "hi", editor text " hi " trims to "hi" and returns false, while "hello"
     * returns true; requires bindView to have run.
     */
    public final boolean hasUnsentText() {
      String currentText = CharMatcher.Whitespace.INSTANCE.trimFrom(editor.getText().toString());

      return currentText.length() > 0 && !currentText.equals(lastText);
    }

    /**
     * Runs only when the adapter has entries: it unchecks the box, empties and refreshes the
     * adapter, then forgets the selected contacts.
     */
    public final void clearAssignment() {
      if (assignmentView != null && !assignmentView.adapter.isEmpty()) {
        AssignmentArrayAdapter adapter = assignmentView.adapter;
        assignmentView.checkBox.setChecked(false);
        adapter.clear();
        adapter.notifyDataSetChanged();
        selectedItems.clear();
      }
    }
  }

  void onCancel();

  void onPost();

  void onDismiss();

  boolean isEditing();

  boolean isReply();

  int getEditAssignmentMode();

  Action getAction();

  void setDiscussion(LabelValuePair triplet);

  void setPosition(int position);

  void setMentions(Set<String> mentions);

  void setSubmittable(boolean enabled);

  void setLoading(boolean loading);

  void setEnabled(boolean enabled);

  CommentAuthor getDocument();

  boolean isAssignmentEnabled();
}
