package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Suggests recipients for an address field: the e-mail addresses of the device's contacts,
 * filtered by what has been typed.
 */
public final class AutoCompleteAdapter extends ArrayAdapter<String> {

  public AutoCompleteAdapter(Context context) {
    super(context, android.R.layout.simple_dropdown_item_1line, loadAddresses(context));
  }

  /** The contacts' e-mail addresses, each once, in the contacts provider's order. */
  private static List<String> loadAddresses(Context context) {
    Set<String> addresses = new LinkedHashSet<>();
    Cursor cursor = context.getContentResolver().query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        new String[] {ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null);
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          String address = cursor.getString(0);
          if (address != null && !address.isEmpty()) {
            addresses.add(address);
          }
        }
      } finally {
        cursor.close();
      }
    }
    return new ArrayList<>(addresses);
  }
}
