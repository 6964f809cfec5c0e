/*
 * Holds the title, thumbnail and overlay views of one devices-grid tile, looked up once in the
 * constructor. reset blanks and hides them for tiles whose row cannot be shown.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.view.DocGridEntryFrameLayout;
import com.google.bionics.scanner.docscanner.R;

/**
 * A ViewHolder that represents a single document-entry in the doclist.
 */
final class DocGridEntryViewHolder extends DocViewHolder {
  /**
   * The entry title.
   */
  public final TextView title;

  /**
   * Container for entry icon.
   */
  public final ImageView thumbnail;

  /**
   * Container into which the card layout is inflated.
   */
  public final View selectionOverlay;

  /**
   * The title and thumbnail must exist in the tile, or construction fails with
   * NullPointerException. The overlay is looked up with the same id as the container the factory
   * inflates the item layout into, and it is not checked.
   */
  DocGridEntryViewHolder(DocGridEntryFrameLayout view, CachingEntryStore provider) {
    super(view, provider);
    TextView textView = (TextView) ((FrameLayout) view).findViewById(R.id.title);
    if (textView == null) {
      throw new NullPointerException();
    }
    this.title = textView;
    ImageView imageView = (ImageView) ((FrameLayout) view).findViewById(2131690080);
    if (imageView == null) {
      throw new NullPointerException();
    }
    this.thumbnail = imageView;
    this.selectionOverlay = ((FrameLayout) view).findViewById(2131690060);
  }

  @Override
  public final void reset() {
    super.reset();
    this.title.setText("");
    this.thumbnail.setVisibility(View.INVISIBLE);
    this.itemView.setVisibility(View.INVISIBLE);
    this.selectionOverlay.setVisibility(View.INVISIBLE);
  }
}
