/*
 * Single-item action that previews the selected entry through AnalyticsLogger and then runs the
 * callback. Enablement requires the superclass check and copy permission. When online it is then
 * always enabled. When offline it depends on DocumentPreviewChecker reporting the entry
 * downloadable for its content kind.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Iterators;

public final class PreviewAction extends SingleItemSelectionAction {

  private Connectivity connectivity;
  private DocumentPreviewChecker previewChecker;
  private DefaultEntryActionPolicy featureChecker1;
  private AnalyticsLogger entryService;

  @Inject
  PreviewAction(DocumentPreviewChecker previewChecker, AnalyticsLogger entryService, DefaultEntryActionPolicy featureChecker1, Connectivity connectivity) {
    this.previewChecker = previewChecker;
    this.entryService = entryService;
    this.featureChecker1 = featureChecker1;
    this.connectivity = connectivity;
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList<SelectionItem> itemList) {
    // getOnlyElement throws when the list does not hold exactly one item.
    EntryFields entry = Iterators.getOnlyElement(itemList.iterator()).entry;
    this.entryService.preview(entry);
    onComplete.run();
  }

  @Override
  public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
    ContentKind contentKind = null;
    if (!super.isEnabled(items, item)) {
      return false;
    }
    EntryFields entry = items.get(0).entry;
    // Copy permission is checked before the network, so a non-copyable entry is disabled even when
    // online.
    if (!this.featureChecker1.canCopy(entry)) return false;

    NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
    boolean connected = networkInfo != null && networkInfo.isConnected();
    if (connected) return true;

    // Offline: only when the content is already present locally.
    EntryFields entryUrl = entry;
    
    // PDF entries are checked against the PDF content kind, and every other kind against DEFAULT.
    if (entry.getKind() == Kind.PDF) {
        contentKind = ContentKind.PDF;
    } else {
        contentKind = ContentKind.DEFAULT;
    }
    // Only LegacyEntry instances can pass; any other EntryFields implementation is disabled while
    // offline.
    if (!((entryUrl instanceof LegacyEntry) 
                && this.previewChecker.isDownloadable((LegacyEntry) entryUrl, contentKind))) {
      return false;
    }
    return true;
  }
}
