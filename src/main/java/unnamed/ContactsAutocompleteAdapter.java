package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Suggests people to mention in a comment: the e-mail addresses the people service finds for the
 * typed text in the account's contacts, or, when the service gives no answer, those of the
 * device's contacts that match it.
 */
public final class ContactsAutocompleteAdapter extends BaseAutocompleteAdapter {
  /** At most this many people are suggested for one text. */
  private static final int PAGE_SIZE = 10;

  private final Account account;
  private final GoogleApiClient client;
  /** The editor the suggestions are made for. */
  public final EditCommentHandler handler;

  public ContactsAutocompleteAdapter(Activity activity, Account account, GoogleApiClient client,
      EditCommentHandler handler) {
    super(activity);
    this.account = account;
    this.client = client;
    this.handler = handler;
  }

  @Override
  protected List<String> loadSuggestions(CharSequence constraint) {
    String query = constraint.toString();
    Set<String> emails = new LinkedHashSet<>();
    boolean answered = false;
    if (account != null && !TextUtils.isEmpty(account.name) && client.isConnected()) {
      People.LoadPeopleOptions.Builder builder = new People.LoadPeopleOptions.Builder();
      builder.accountName = account.name;
      builder.exactMatch = false;
      builder.searchType = 1;
      builder.pageSize = PAGE_SIZE;
      People.LoadPeopleResult result = People.Graph.loadPeople(client, query,
          new People.LoadPeopleOptions(builder)).await(TimeUnit.SECONDS);
      PeopleBuffer people = PeopleBuffer.of(result.getPeopleData());
      if (people != null) {
        try {
          if (result.getStatus().statusCode <= 0) {
            answered = true;
            for (int i = 0; i < people.dataHolder.rowCount; i++) {
              String value = people.get(i).getValue();
              if (!TextUtils.isEmpty(value)) {
                emails.add(value);
              }
            }
          }
        } finally {
          people.dataHolder.close();
        }
      }
    }
    if (!answered) {
      queryDeviceContacts(query, emails);
    }
    return new ArrayList<>(emails);
  }

  /** Adds the e-mail addresses of the device's contacts whose name or address matches. */
  private void queryDeviceContacts(String query, Set<String> emails) {
    Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI, Uri.encode(query));
    Cursor cursor;
    try {
      cursor = context.getContentResolver().query(uri,
          new String[] {ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null);
    } catch (SecurityException e) {
      // Without READ_CONTACTS there is nothing to suggest.
      return;
    }
    if (cursor == null) {
      return;
    }
    try {
      while (cursor.moveToNext() && emails.size() < PAGE_SIZE) {
        String address = cursor.getString(0);
        if (!TextUtils.isEmpty(address)) {
          emails.add(address);
        }
      }
    } finally {
      cursor.close();
    }
  }
}
