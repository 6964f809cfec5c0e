package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreator;

import javax.inject.Inject;

/**
 * What an opener needs to hand a document's cached content to another app: the intent creator,
 * the content uris, the tracker and the starter that grants the uri to the chosen app.
 */
public final class ItemOpener {
  public final Context context;
  public final FileOpenerIntentCreator intentCreator;
  public final DocumentUriResolver uriResolver;
  public final QuickAccessTracker trackerHolder;
  public final ContentUriIntentStarter contentUriIntentStarter;
  /** Fetches the document's content into the cache before it is handed over. */
  public final DocumentPreviewChecker taskFactory;

  @Inject
  public ItemOpener(Context context, FileOpenerIntentCreator intentCreator,
      DocumentUriResolver uriResolver, QuickAccessTracker trackerHolder,
      ContentUriIntentStarter contentUriIntentStarter, DocumentPreviewChecker taskFactory) {
    this.context = context;
    this.intentCreator = intentCreator;
    this.uriResolver = uriResolver;
    this.trackerHolder = trackerHolder;
    this.contentUriIntentStarter = contentUriIntentStarter;
    this.taskFactory = taskFactory;
  }
}
