/*
 * Hands out contact info as futures and keeps each future in a cache keyed by account, name and
 * scope, so later requests for the same key get the same future. Lookups run as submitted
 * callables on a single background thread that the loader owns. The future is put into the cache
 * right after submission, before it completes.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads contact info from a {@link ContactInfoProvider} and caches the result.
 */
@Singleton
public final class CachingContactInfoLoader {
    public final ContactInfoProvider contactInfoProvider;
    private Cache cache;
    private ListenableExecutor executor;

    @Inject
    public CachingContactInfoLoader(ContactInfoProvider contactInfoProvider, Cache cache) {
        this.contactInfoProvider = contactInfoProvider;
        this.cache = cache;
        // One core thread. With a 60,000 ms keep-alive and core timeout allowed, the thread ends
        // after 60 seconds idle and is recreated on the next submit.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor =
                new ScheduledThreadPoolExecutor(1,
                        new PrioritizedThreadFactory("CachingContactInfoLoader", 5));
        scheduledThreadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        ListeningExecutor listeningExecutor;
        // Wraps the pool unless it already implements ListeningExecutor, so that submit hands back
        // a ListenableFuture.
        if (scheduledThreadPoolExecutor instanceof ListeningExecutor) {
            listeningExecutor = (ListeningExecutor) scheduledThreadPoolExecutor;
        } else {
            listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
        }

        this.executor = listeningExecutor;
    }

    public final ListenableFuture<ContactInfo> loadContactInfo(AccountId sourceAccountId, String name, AclType.Scope scope) {
        ContactRequestCacheKey key = new ContactRequestCacheKey(sourceAccountId, name, scope);
        // A cached future is returned whatever its state: pending, done or failed.
        ListenableFuture<ContactInfo> contactInfoFuture = (ListenableFuture<ContactInfo>) cache.get(key);
        if (contactInfoFuture != null) {
            return contactInfoFuture;
        }

        contactInfoFuture = executor.submit(new ContactRequestLookupCallable(this, sourceAccountId, name, scope));
        cache.put(key, contactInfoFuture);
        return contactInfoFuture;
    }
}
