package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.device.Connectivity;

/**
 * The openers that the document opener chooses from, by kind and by where the content is (online,
 * on the device, exported), with what it needs to choose: filled by
 * {@link DocumentOpenerMembersInjector}.
 */
public final class DocumentOpenerFragment {
  public Context context;
  /** Opens an entry in another app when no opener of its kind does. */
  public ThirdPartyDocumentOpener thirdPartyOpener;
  /** Used when nothing else can open the entry. */
  public DocumentOpenTaskFactory documentOpenerIntent;
  /** Openers by kind for content fetched from the server. */
  public OpenerRegistry<Kind> pdfOpener;
  /** Openers by kind for content held on the device. */
  public OpenerRegistry<Kind> blobOpener;
  /** Openers by kind for exported content. */
  public OpenerRegistry<Kind> exportOpener;
  public ContentCacheFileOpener.PassThrough contentCacheOpener;
  /** Whether an entry's content is held on the device. */
  public DocumentPreviewChecker previewOpener;
  /** Shows toasts. */
  public EntryHelper fileOpener;
  /** Whether an entry may be shown offline. */
  public DefaultEntryActionPolicy navigation;
  public FeatureChecker entry;
  public Connectivity connectivity;
}
