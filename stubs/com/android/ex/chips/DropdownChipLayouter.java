// Stand-in for the chips library's DropdownChipLayouter: lays out the suggestion rows of a chip field.
package com.android.ex.chips;

import android.content.Context;
import android.view.LayoutInflater;

/** Makes the views of the suggestion drop-down of a recipient field. */
public class DropdownChipLayouter {
  protected final LayoutInflater inflater;
  protected final Context context;

  public DropdownChipLayouter(LayoutInflater inflater, Context context) {
    this.inflater = inflater;
    this.context = context;
  }
}
