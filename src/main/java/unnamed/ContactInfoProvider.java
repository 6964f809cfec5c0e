/*
 * Maps a scope and name to ContactInfo. Two scope ordinals get fixed entries built from string
 * resources, and every other scope is resolved as an email address through ContactInfoFetcher.
 * Calls on the main thread are reported to the error reporter but still carried out.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.apps.docs.acl.AclType;

import dagger.Lazy;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Injectable provider for {@link ContactInfo}s.
 */
public final class ContactInfoProvider {

    private ContactInfoFetcher contactInfoFetcher;
    private Context context;
    private Lazy<ErrorReporter> errorReporter;

    @Inject
    public ContactInfoProvider(Context context, ContactInfoFetcher contactInfoFetcher, Lazy<ErrorReporter> errorReporter) {
        Locale.getDefault();
        this.context = context;
        this.contactInfoFetcher = contactInfoFetcher;
        this.errorReporter = errorReporter;
    }

    public final ContactInfo getContactInfo(AccountId sourceAccountId, String name, AclType.Scope scope) {
        ContactInfo contactInfo;

        // This only reports. The lookup below still runs on the main thread, including the
        // fetcher's database query.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            errorReporter.get()
                    .report((Throwable) new IllegalThreadStateException("This method must be called on a background thread."),
                            (Map) null);
        }
        switch (scope.ordinal()) {
            // Ordinal 2 keeps a given name and falls back to the everyone_name string; ordinal 3
            // always uses anyone_name. Both yield id 0 and no address list.
            case 2:
                if (name != null) {
                    name = name;
                } else {
                    name = context.getString(R.string.everyone_name);
                }
                contactInfo = new ContactInfo(0L, name, null, null, 0L);
                break;
            case 3:
                contactInfo = new ContactInfo(0L, context.getString(R.string.anyone_name), null,
                        null, 0L);
                break;
            default:
                contactInfo = contactInfoFetcher.loadContactInfo(sourceAccountId, name);
                break;
        }
        return contactInfo;
    }
}
