/*
 * Resolves an email address to ContactInfo, first through a People API search on the given account
 * and then through the device contacts database. The People search runs only off the main thread
 * and only with an account. A thrown RuntimeException or an empty result sends the address to the
 * database query, which needs READ_CONTACTS on API 23 and up. When nothing is found, the result is
 * a placeholder with id 0 and an empty display name.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Fetches {@link ContactInfo}s for email addresses.
 */
final class ContactInfoFetcher {
    private GoogleApiClient contactsClient;
    private ContentResolver contentResolver;
    private ContextHolder contextHolder;

    /**
     * Throws NullPointerException if the context gives no ContentResolver. The People client is
     * created once here and reused by every lookup.
     */
    public ContactInfoFetcher(Context context, ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            throw new NullPointerException();
        }
        this.contentResolver = contentResolver;
        this.contactsClient = PeopleClientFactory.createPeopleClient(context);
    }

    /**
     * Returns null when the permission is missing, the query gives no cursor or no row matches.
     * Rows are sorted with super-primary ones first and only the first row is read, so an address
     * shared by several contacts resolves to a super-primary row when there is one.
     */
    private final ContactInfo queryContactByEmail(String email) {
        ContextHolder contextHolder = this.contextHolder;
        // Before API 23, READ_CONTACTS is granted at install, so only later versions check it at
        // run time; 0 is PERMISSION_GRANTED.
        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? true : contextHolder.context.checkSelfPermission("android.permission.READ_CONTACTS") == 0;
        if ((hasPermission ? 1 : 0) == 0) {
            return null;
        }
        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{"contact_id", "display_name", "photo_id", "lookup"},
                "data1=?", new String[]{email}, "is_super_primary DESC");
        ContactInfo contactInfo = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long contactId = cursor.getLong(cursor.getColumnIndex("contact_id"));
                    int displayNameColumn = cursor.getColumnIndexOrThrow("display_name");
                    String displayName = cursor.isNull(displayNameColumn) ? null : cursor.getString(displayNameColumn);
                    int lookupColumn = cursor.getColumnIndexOrThrow("lookup");
                    String lookupKey = cursor.isNull(lookupColumn) ? null : cursor.getString(lookupColumn);
                    Uri lookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
                    contactInfo = new ContactInfo(contactId, displayName, Collections.singletonList(email), lookupUri, cursor.getLong(cursor.getColumnIndex("photo_id")));
                }
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
            cursor.close();
        }
        return contactInfo;
    }

    final ContactInfo loadContactInfo(AccountId account, String name) {
        ContactInfo contactInfo = null;

        // A null address skips both lookups and returns the placeholder, whose address list holds
        // the null.
        if (name == null) {
            return new ContactInfo(0L, "", Collections.singletonList(name), null, 0L);
        }

        // Set once the People API lookup has run to completion and found someone.
        boolean lookedUp = false;
        // The People search is skipped on the main thread and when no account is given; in both
        // cases the contacts database decides.
        if (account != null && !MainThreadUtils.isMainThread()) {
            PeopleContact peopleContact = null;

            try {
                GoogleApiClient client = this.contactsClient;
                // connect() is started on every call; the blocking connect further down is reached
                // only if the client is still not connected by then.
                client.connect();
                client = this.contactsClient;
                String accountName = account.name;

                boolean connected;

                // An empty account name or address skips the request, so the contacts database is
                // queried instead.
                if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(name)) {
                    connected = false;
                } else if (client.isConnected()) {
                    connected = true;
                } else {
                    client.blockingConnect(TimeUnit.SECONDS);
                    connected = client.isConnected();
                }
                if (connected) {
                    // Asks for an exact match on the address, at most one result, on the named
                    // account.
                    People.LoadPeopleOptions.Builder builder = new People.LoadPeopleOptions.Builder();
                    builder.accountName = accountName;
                    builder.exactMatch = true;
                    builder.searchType = 1;
                    builder.pageSize = 1;

                    People.LoadPeopleResult result = People.Graph.loadPeople(client, name,
                            new People.LoadPeopleOptions(builder)).await(TimeUnit.SECONDS);

                    Status status = result.getStatus();
                    int statusCode = status.statusCode;

                    PeopleBuffer people = PeopleBuffer.of(result.getPeopleData());

                    if (people != null) {
                        // A buffer without a data holder counts as zero rows. Only row 0 is read,
                        // and only when the status code is zero or below.
                        int count = people.dataHolder == null ? 0 : people.dataHolder.rowCount;
                        if (count > 0 && statusCode <= 0) {
                            peopleContact = new PeopleContact(people.get(0));
                        }
                    }

                    // The data holder is closed once its first row has been wrapped, whether or
                    // not a contact was taken.
                    if (people != null && people.dataHolder != null) {
                        people.dataHolder.close();
                    }
                }

                if (peopleContact != null) {
                    // Built from the People result's id, display name and avatar reference, with
                    // the address as its only entry.
                    contactInfo = new ContactInfo(peopleContact.personId, peopleContact.displayName, Collections.singletonList(name), peopleContact.avatarReference);
                }
                // Reached only when no RuntimeException was thrown. A lookup that finds nobody
                // does not count and leaves the database fallback in place.
                lookedUp = peopleContact != null;
            } catch (RuntimeException e) {
                // Fall back to the contacts database below.
            }

        }

        // Query the contacts database if the People API lookup was skipped, failed or found nobody.
        if (!lookedUp) {
            contactInfo = queryContactByEmail(name);
        }
        // Reached when the database query found nothing or lacked permission. Id 0 with no avatar
        // is what ContactPhotoLoader treats as no photo.
        if (contactInfo == null) {
            contactInfo = new ContactInfo(0L, "", Collections.singletonList(name), null, 0L);
        }

        return contactInfo;

    }
}
