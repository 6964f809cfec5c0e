package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's contacts provider, which Robolectric lacks: the e-mail addresses of the contacts
 * that a test puts on the device ({@link #install}), served as the provider serves them
 * ({@code ContactsContract.CommonDataKinds.Email.CONTENT_URI}, columns by projection).
 */
public final class DeviceContacts extends ContentProvider {
  /** Name and address of each contact on the device. */
  private static final List<String[]> CONTACTS = new ArrayList<>();

  /** Puts the contacts provider on the device with these contacts ("Name <address>" each). */
  static void install(String... contacts) {
    synchronized (CONTACTS) {
      CONTACTS.clear();
      for (String contact : contacts) {
        int open = contact.indexOf('<');
        CONTACTS.add(new String[] {contact.substring(0, open).trim(),
            contact.substring(open + 1, contact.indexOf('>', open))});
      }
    }
    Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    if (!uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString())) {
      return null;
    }
    String[] columns = projection != null ? projection : new String[] {ContactsContract.CommonDataKinds.Email._ID,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.ADDRESS};
    MatrixCursor cursor = new MatrixCursor(columns);
    // The filter URI (CONTENT_FILTER_URI/text) answers the contacts whose name or address holds the text.
    String filter = uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.toString())
        ? uri.getLastPathSegment().toLowerCase() : "";
    synchronized (CONTACTS) {
      for (int i = 0; i < CONTACTS.size(); i++) {
        if (!(CONTACTS.get(i)[0] + " " + CONTACTS.get(i)[1]).toLowerCase().contains(filter)) {
          continue;
        }
        Object[] row = new Object[columns.length];
        for (int c = 0; c < columns.length; c++) {
          row[c] = columns[c].equals(ContactsContract.CommonDataKinds.Email.ADDRESS) ? CONTACTS.get(i)[1]
              : columns[c].equals(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME) ? CONTACTS.get(i)[0]
              : columns[c].equals(ContactsContract.CommonDataKinds.Email._ID) ? (Object) (long) (i + 1) : null;
        }
        cursor.addRow(row);
      }
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
