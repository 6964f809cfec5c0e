/*
 * Loads contact photo bytes from two sources: the People API, by avatar reference, and the
 * contacts provider's Data table, by row id. The constructor rejects null arguments and creates
 * the People client once, with its connection already started, and loadAvatarPhoto later waits on
 * that client. Both loaders return null instead of throwing when the status fails, no stream or
 * row comes back, the permission is missing or an IOException occurs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.model.AvatarReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ContactPhotoDataLoader {
    /**
     * Column index 1 of this projection, data15, is the blob that loadContactPhoto returns.
     */
    private static String[] PROJECTION = {"_id", "data15"};
    private ContentResolver resolver;
    private ContextHolder contextHolder;
    private GoogleApiClient peopleClient;

    public ContactPhotoDataLoader(Context context, ContextHolder contextHolder2) {
        if (context == null) {
            throw new NullPointerException();
        } else if (contextHolder2 == null) {
            throw new NullPointerException();
        } else {
            this.contextHolder = contextHolder2;
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                throw new NullPointerException();
            }
            this.resolver = contentResolver;
            this.peopleClient = PeopleClientFactory.createPeopleClient(context);
        }
    }

    public final byte[] loadAvatarPhoto(AvatarReference avatarReference) {
        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream;
        try {
            // blockingConnect must not be called on the main thread, so this method belongs on a
            // worker thread.
            this.peopleClient.blockingConnect();
            GoogleApiClient googleApiClient = this.peopleClient;
            People.LoadImageOptions.Builder optionsBuilder = new People.LoadImageOptions.Builder();
            optionsBuilder.imageSize = 1;
            optionsBuilder.avatarOptions = 1;
            People.LoadImageResult result = People.Images.loadByReference(googleApiClient, avatarReference, new People.LoadImageOptions(optionsBuilder)).await(TimeUnit.SECONDS);
            ParcelFileDescriptor descriptor = result.getParcelFileDescriptor();
            Status status = result.getStatus();
            // A status code of zero or below counts as success. A stream is opened only when that
            // holds and a descriptor came back; otherwise the method logs and returns null.
            if (status.statusCode <= 0 && descriptor != null) {
                autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
            } else {
                autoCloseInputStream = null;
            }
            if (autoCloseInputStream != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Buffers the whole photo in memory and returns it as one array.
                StreamCopyUtils.copy(autoCloseInputStream, byteArrayOutputStream);
                return byteArrayOutputStream.toByteArray();
            }
            if (6 >= LogConfig.level) {
                Log.e("ContactPhotoDataLoader", "GmsPhotoManager Failed to load photo stream.");
            }
            return null;
        } catch (IOException e) {
            if (6 >= LogConfig.level) {
                Log.e("ContactPhotoDataLoader", "Failed to load photo stream.", e);
            }
            return null;
        }
    }

    public final byte[] loadContactPhoto(long j) {
        // From M on, READ_CONTACTS is a runtime permission. A check result other than 0
        // (PERMISSION_GRANTED) returns null before any query is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && this.contextHolder.context.checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
            return null;
        }
        ContentResolver contentResolver = this.resolver;
        Uri uri = ContactsContract.Data.CONTENT_URI;
        String[] strArr = PROJECTION;
        String str = "_id = ?";
        String[] strArr2 = new String[1];
        strArr2[0] = Long.toString(j);
        // Selects the Data row whose _id equals the given id. The selection argument keeps the id
        // out of the SQL text.
        Cursor query = contentResolver.query(uri, strArr, str, strArr2, null);
        if (query != null) {
            try {
                // Only the first matching row is read. The finally block closes the cursor on both
                // return paths.
                if (query.moveToNext()) {
                    return query.getBlob(1);
                }
                return null;
            } finally {
                query.close();
            }
        }
        return null;
    }
}
