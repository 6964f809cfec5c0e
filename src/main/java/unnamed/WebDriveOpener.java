/*
 * Builds open-with choices for an entry from its account's list of content sync records.
 * createOpeners gathers the records found by the entry's resource id and those found by its file
 * extension, drops duplicates while keeping order, and makes one opener per record with one shared
 * icon and description. Each opener then opens its URI with a plain VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class WebDriveOpener extends NativeAppDocumentOpener {

  private WebDriveOpener(OpenerOption.OpenerInfo openerinfo, Context context,
      DriveAppAuthorizer driveappauthorizer, ContentSyncRecord contentsyncrecord)
  {
    // Passes the record's entry id and the fixed name "WebDriveApp" to the base opener, with the
    // flag false.
    super(openerinfo, context, driveappauthorizer, contentsyncrecord.entryId,
        "WebDriveApp", false);
  }

  public static List<WebDriveOpener> createOpeners(LegacyEntry legacyentry,
      Context context,
      ContentSyncRecordStore.Dependencies dependencies,
      DriveAppAuthorizer driveappauthorizer)
  {
    ArrayList arraylist = null;
    String fileName = legacyentry.getFileName();
    // The extension is the text after the last dot, lowercased: "Report.Final.PDF" gives "pdf"; a
    // name with no dot gives none, and a trailing dot gives an empty string.
    int dotIndex = fileName.lastIndexOf('.');
    String fileExtension = null;
    if (dotIndex != -1)
    {
      fileExtension = fileName.substring(dotIndex + 1).toLowerCase();
    }
    AccountId accountid = legacyentry.getEntryAccountId();
    ContentSyncRecordStore contentsyncrecordstore = dependencies.dependencies.getAppList(accountid);
    // With no app list for the account the result is an empty list, never null.
    if (contentsyncrecordstore == null)
    {
      arraylist = new ArrayList();
    } else
    {
      // LinkedHashSet drops a record returned by both lookups while keeping first-seen order, so
      // resource-id matches come before matches on the extension.
      LinkedHashSet linkedhashset = new LinkedHashSet();
      String resourceId = legacyentry.getResourceId();
      if (resourceId != null)
      {
        linkedhashset.addAll(contentsyncrecordstore.getByEntry(resourceId));
      }
      if (fileExtension != null)
      {
        linkedhashset.addAll(contentsyncrecordstore.getByAccount(fileExtension));
      }
      // The icon is loaded once and shared by all openers; each gets the same description string.
      Drawable drawable = context.getResources().getDrawable(2130837833);
      ArrayList openerList = new ArrayList(linkedhashset.size());
      for (Iterator iterator = linkedhashset.iterator(); iterator.hasNext();)
      {
        ContentSyncRecord contentsyncrecord = (ContentSyncRecord)iterator.next();
        String description = context.getString(2131887266);
        openerList.add(new WebDriveOpener(new OpenerOption.OpenerInfo(drawable, contentsyncrecord.title, description), context, driveappauthorizer,
            contentsyncrecord));
      }
      arraylist = openerList;
    }
    return arraylist;
  }

  @Override
  protected final Intent createIntent(LegacyEntry legacyentry, Uri uri)
  {
    // Builds a bare VIEW intent whose data is the given URI; no type, package or flags are set
    // here.
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(uri);
    return intent;
  }
}
