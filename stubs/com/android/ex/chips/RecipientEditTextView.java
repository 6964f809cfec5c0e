// Stand-in for the chips library's RecipientEditTextView: an address field, here without chips.
package com.android.ex.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

/**
 * A field of recipient addresses with suggestions; this stand-in shows the addresses as plain
 * text, separated by the tokenizer, and keeps the drop-down layouter it is given.
 */
public class RecipientEditTextView extends MultiAutoCompleteTextView {

  /** Asked to scroll the field's container so its last line shows. */
  public interface ScrollToBottomListener {
    void scrollToBottom();
  }

  private DropdownChipLayouter dropdownChipLayouter;

  public RecipientEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDropdownChipLayouter(DropdownChipLayouter dropdownChipLayouter) {
    this.dropdownChipLayouter = dropdownChipLayouter;
  }
}
