package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreator;
import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreatorImpl;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.Collections;
import java.util.List;

/**
 * The openers found for one file: the intent that was queried, the activities that answered it,
 * and the open method that puts a URI into a built intent.
 */
public final class OpenerCatalogImpl implements FileOpenerIntentCreator.OpenerCatalog {

  /** The catalog with no openers; its default builder builds no intent. */
  public static final OpenerCatalogImpl EMPTY =
      new OpenerCatalogImpl(null, Collections.<ResolveInfo>emptyList(), null);

  private final Intent anchor;
  private final List<ResolveInfo> openers;
  private final DocumentOpenMethod openMethod;

  public OpenerCatalogImpl(Intent anchor, List<ResolveInfo> openers, DocumentOpenMethod openMethod) {
    this.anchor = anchor;
    this.openers = openers;
    this.openMethod = openMethod;
  }

  @Override
  public FileOpenerIntentCreator.UriIntentBuilder getDefaultBuilder() {
    return new FileOpenerIntentCreatorImpl.UriIntentBuilderImpl(anchor, openMethod);
  }

  @Override
  public List<ResolveInfo> getOpeners() {
    return openers;
  }

  @Override
  public FileOpenerIntentCreator.UriIntentBuilder getBuilder(int position) {
    // The built intent goes to the chosen activity only.
    ActivityInfo activityInfo = openers.get(position).activityInfo;
    Intent intent = new Intent(anchor);
    intent.setClassName(activityInfo.packageName, activityInfo.name);
    return new FileOpenerIntentCreatorImpl.UriIntentBuilderImpl(intent, openMethod);
  }
}
