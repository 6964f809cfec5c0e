/*
 * Builds the intents that start document creation. Depending on the method, it targets the doc
 * list with its create-new dialog, CreateDocumentActivity, or CreateNewDocActivity for one
 * document kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.MainProxyLogic;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;
import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the intents used to create new documents.
 */
@Singleton()
public final class DocumentIntentFactory implements DocumentCreator {

  private Context context;

  @Inject
  DocumentIntentFactory(Context context) {
    this.context = context;
  }

  /**
   * @see DocumentCreator#createIntent
   */
  @Override
  public final Intent createIntent(AccountId accountId) {
    // Opens the doc list with the CREATE_NEW dialog requested, so the user picks what to create
    // there. The third argument is passed as null.
    return IntentFactory.createDocListIntent(this.context, accountId, null,
        MainProxyLogic.DialogToShow.CREATE_NEW);
  }

  @Override
  public final Intent createIntentForEntry(AccountId accountId, Kind kind, EntrySpec collection) {
    // A null kind means no type has been chosen, so the general creation screen opens. Otherwise
    // the kind's enum name selects the type in CreateNewDocActivity.
    return kind == null
        ? CreateDocumentActivity.createIntent(this.context, accountId, collection)
        : CreateNewDocActivity.createIntent(this.context, kind.name(), accountId, collection);
  }

  @Override
  public final Intent createIntentForKindName(AccountId accountId, String kindName) {
    // No collection is passed, so the new document gets no target folder from this intent.
    return CreateNewDocActivity.createIntent(context, kindName, accountId, null);
  }
}
