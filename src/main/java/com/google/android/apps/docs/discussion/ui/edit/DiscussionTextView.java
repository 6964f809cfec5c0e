package com.google.android.apps.docs.discussion.ui.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.QwertyKeyListener;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.MultiAutoCompleteTextView;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.ContactSuggestionClickListener;
import unnamed.ContextUtils;
import unnamed.DataProvider;
import unnamed.FragmentInjector;
import unnamed.ItemClickDelegate;
import unnamed.LabelValuePair;

/**
 * A {@link MultiAutoCompleteTextView} for writing comments, with extra handling for picking a
 * collaborator suggestion.
 */
public class DiscussionTextView extends MultiAutoCompleteTextView {

  @Inject
  public DataProvider dataProvider;
  private LabelValuePair candidateHint;
  private Tokenizer tokenizer;

  public DiscussionTextView(Context context) {
    this(context, null);
  }


  public DiscussionTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ComponentUtils.getComponent(
            FragmentInjector.class, ContextUtils.getSafeContext(getContext())).inject(this);
    // Goes through the overridden setter below, so this listener is wrapped in a delegate like any
    // other.
    setOnItemClickListener(new ContactSuggestionClickListener(this));
  }

  public DiscussionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ComponentUtils.getComponent(
            FragmentInjector.class, ContextUtils.getSafeContext(getContext())).inject(this);
    setOnItemClickListener(new ContactSuggestionClickListener(this));
  }

  /**
   * Returns the first token start whose text up to {@code limit} is a case-insensitive prefix of
   * {@code token}, or -1 if there is none.
   */
  private final int findTokenStart(String fullText, String token, int limit) {
    int index = 0;
    // Each miss jumps past the next token end, so only token starts are tried; with "a, bo" and
    // token "Bob", index 0 fails and index 3 matches " bo" only if the tokenizer skips the space,
    // otherwise -1.
    while (index < limit) {
      String remainder = TextUtils.substring(fullText, index, limit);
      if (token.toLowerCase().startsWith(remainder.toLowerCase())) {
        return index;
      } else {
        // If findTokenEnd returns limit or more the loop ends and -1 is returned.
        index = 1 + tokenizer.findTokenEnd(fullText, index);
      }
    }
    return -1;
  }

  /**
   * Replaces the partially typed name with the chosen suggestion when it matches the selected
   * collaborator candidate hint; otherwise falls back to the default replacement.
   */
  @Override
  protected void replaceText(CharSequence contactName) {
    boolean shouldReplace = false;
    // A blank label could match any text as a prefix, so only a non-blank label enables the custom
    // replacement.
    if (this.candidateHint != null && this.candidateHint.label != null
            && !this.candidateHint.label.trim().isEmpty()) {
      // Only a suggestion equal to "+" followed by the hint's value takes this path; any other
      // pick uses the default.
      shouldReplace = contactName.equals("+" + this.candidateHint.value);
    }
    if (shouldReplace) {
      String token = candidateHint.label;
      int end = getSelectionEnd();
      Editable text = getText();
      String query = TextUtils.substring(text, 0, end);
      int start = findTokenStart(query, token, end);
      if (start < 0) {
        shouldReplace = false;
      } else {
        // Composing text is cleared first so the input method does not rewrite the range after it
        // is replaced.
        clearComposingText();
        // Records the original text so the key listener can undo the replacement with backspace.
        QwertyKeyListener.markAsReplaced(text, start, end,
                TextUtils.substring(text, start, end));
        text.replace(start, end, tokenizer.terminateToken(contactName));
      }
    }

    if (!shouldReplace) {
      super.replaceText(contactName);
    }
  }

  /**
   * Sets a listener that is invoked when an item in the
   * dropdown list is selected.
   */
  @Override
  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    // The given listener is wrapped in a delegate.
    super.setOnItemClickListener(new ItemClickDelegate(this, listener));
  }

  public void setSelectedCollaboratorCandidateHint(LabelValuePair candidateHint) {
    this.candidateHint = candidateHint;
  }

  @Override
  public void setTokenizer(Tokenizer tokenizer) {
    this.tokenizer = tokenizer;
    // Kept in a field as well because findTokenStart and replaceText need it and the parent does
    // not expose it.
    super.setTokenizer(tokenizer);
  }
}
