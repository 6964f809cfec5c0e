/*
 * Callback for a chosen entry, given either as fields or as a resource spec.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

public interface EntryActionListener {

  void onEntrySelected(EntryFields entry);

  void onResourceSpecSelected(ResourceSpec resourceSpec);

}
