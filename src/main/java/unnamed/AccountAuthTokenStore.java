/*
 * Hands out auth tokens per account and scope, caching each token in memory until it is
 * invalidated. Every call goes through a per-account TokenHolder from getTokenHolder. The holder's
 * lock serializes cache reads, AccountManager fetches and invalidations for that account, while
 * the store's own lock only guards the map of holders. A fetch that yields no token may pass a
 * re-authentication intent to the AccountCache listeners, and then fails. getWebLoginUri builds a
 * weblogin scope from a continue URL and a service, takes a fresh token for that scope as a URI,
 * then drops the token again.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccountAuthTokenStore implements AuthTokenStore {
    /**
     * Read on each getWebLoginUri call; it is false unless the flag store overrides it, which
     * selects the unencoded scope form.
     */
    private static Flags.FlagReader<Boolean> doubleUrlEncodingFlag = Flags.booleanFlag("useDoubleUrlEncodingForWeblogin", false).asReader();
    /**
     * Holds one holder per account, created on first use and never removed; it is guarded by
     * synchronized(this) in getTokenHolder.
     */
    private Map<AccountId, TokenHolder> tokenHolders = new HashMap<>();
    public final AccountCache accountCache;
    private FlagStore flagSource;

    @Inject
    public AccountAuthTokenStore(AccountCache accountCache, FlagStore flagSource) {
        this.accountCache = accountCache;
        this.flagSource = flagSource;
    }

    /**
     * The check and the insert run under one lock, so two threads asking for the same new account
     * share a single holder, and with it a single token cache and lock.
     */
    private final AccountAuthTokenStore.TokenHolder getTokenHolder(AccountId accountId) {
        AccountAuthTokenStore.TokenHolder holder;
        synchronized(this) {
            holder = this.tokenHolders.get(accountId);
            if(holder == null) {
                holder = new AccountAuthTokenStore.TokenHolder(accountId);
                this.tokenHolders.put(accountId, holder);
            }
        }

        return holder;
    }

    @Override
    public final String getToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException, IOException {
        return this.getTokenHolder(accountId).fetchToken(scope);
    }

    @Override
    public final void invalidateToken(AccountId accountId, String scope) throws AuthenticatorException {
        this.getTokenHolder(accountId).invalidateToken(scope);
    }

    @Override
    public final String refreshToken(AccountId accountId, String scope) throws AuthenticatorException, AccountException, IOException {
        return this.getTokenHolder(accountId).refreshToken(scope);
    }

    @Override
    public final Uri getWebLoginUri(AccountId accountId, String continueUrl, String service) throws AuthenticatorException, AccountException, IOException {
        FlagStore flags = this.flagSource;
        boolean doubleEncode = doubleUrlEncodingFlag.read(flags).booleanValue();
        // continueUrl is required, while a null service falls back to "wise".
        if(continueUrl == null) {
            throw new NullPointerException();
        } else {
            if(service == null) {
                service = "wise";
            }

            String scope;
            // In the double-encoded form the whole "service=...&continue=..." string is
            // URL-encoded and marked with "&de=1", so an & or = inside either value cannot split
            // the scope. Example: service "wise" and continue "a/b?c=d" give
            // weblogin:service%3Dwise%26continue%3Da%2Fb%3Fc%3Dd&de=1.
            if(doubleEncode) {
                // The capacity 18 is the length of "service=" (8) plus "&continue=" (10), so the
                // builder is sized exactly for the joined text.
                String encoded = URLEncoder.encode(new StringBuilder(18 + String.valueOf(service).length() + String.valueOf(continueUrl).length()).append("service=").append(service).append("&continue=").append(continueUrl).toString());
                // The 14 is "weblogin:" (9) plus "&de=1" (5).
                scope = new StringBuilder(14 + String.valueOf(encoded).length()).append("weblogin:").append(encoded).append("&de=1").toString();
            } else {
                // Without encoding, an & in service would start a new parameter, so such a service
                // is rejected with IllegalArgumentException; continueUrl is inserted as is.
                boolean validService = true;
                if(service.contains("&")) {
                    validService = false;
                }

                if(validService) {
                    scope = String.format("weblogin:service=%s&continue=%s", service, continueUrl);
                } else {
                    throw new IllegalArgumentException();
                }
            }

            // refreshToken discards any cached token for this scope and fetches a fresh one, whose
            // text is parsed as the login URI. Invalidating right after means a later call never
            // gets the same URI from the cache or from AccountManager.
            Uri uri = Uri.parse(this.refreshToken(accountId, scope));
            this.invalidateToken(accountId, scope);
            return uri;
        }
    }

    /**
     * Per-account token cache in which each token method synchronizes on the holder. refreshToken
     * relies on Java monitors being reentrant, so it can call invalidateToken and fetchToken while
     * it already holds the lock.
     */
    final class TokenHolder {
        /**
         * Maps a scope to its token. An entry exists only after a successful fetch and is removed
         * by invalidateToken.
         */
        private Map<String, String> tokensByScope;
        private AccountId account;
        private AccountAuthTokenStore owner;

        public TokenHolder(AccountId account) {
            this.owner = AccountAuthTokenStore.this;
            this.tokensByScope = new HashMap<>();
            this.account = account;
        }

        public final String fetchToken(String scope) throws AuthenticatorException, AccountException, IOException {
            try {
                String token;
                synchronized(this) {
                    token = this.tokensByScope.get(scope);
                    // On a miss, the account lookup and the AccountManager call run while the
                    // holder lock is held, so other threads for the same account wait rather than
                    // fetch the same scope twice.
                    if(token == null) {
                        try {
                            AccountCache cache = this.owner.accountCache;
                            AccountId accountId = this.account;
                            Account account = cache.findAccount(accountId);
                            // An account unknown to the AccountCache fails with
                            // AuthenticatorException rather than returning a null token.
                            if(account == null) {
                                throw new AuthenticatorException();
                            }

                            // notifyAuthFailure is true only when no listener is registered, which
                            // lets AccountManager show its own notification; when listeners exist,
                            // they handle the intent below. getResult blocks until AccountManager
                            // answers.
                            Bundle result = AccountManager.get(cache.context).getAuthToken(account, scope, null, cache.listeners.isEmpty(), null, null).getResult();
                            String authToken = result.getString("authtoken", null);
                            // No token means the account needs user action. Each listener may be
                            // handed the intent, and the call fails with AccountException either
                            // way.
                            if(authToken == null) {
                                Intent intent = (Intent)result.get("intent");
                                for(AccountCache.Listener listener : cache.listeners) {
                                    // A missing intent leaves nothing to start, so that listener
                                    // is skipped.
                                    if(intent == null) {
                                        String accountText = String.valueOf(accountId);
                                        new StringBuilder(28 + String.valueOf(accountText).length()).append("Intent is null for account: ").append(accountText);
                                        continue;
                                    }

                                    Duration minInterval = listener.callback.accountSettings.get().getFlagValue(AccountsObserverController.MIN_SECONDS_BETWEEN_LOGIN, accountId);
                                    // Example: a 30-second minimum becomes 30000 ms; with the
                                    // listener's timestamp 45000 ms behind the task runner's
                                    // reading, elapsed is 45000 and the prompt is posted. Math.abs
                                    // keeps a reading below the timestamp from giving a negative
                                    // gap.
                                    long minIntervalMillis = TimeUnit.MILLISECONDS.convert(minInterval.amount, minInterval.unit);
                                    long elapsed = Math.abs(listener.callback.taskRunner.read() - listener.timestamp);
                                    // Prompt for re-authentication only for the active account and not too often.
                                    if(accountId.equals(listener.callback.activity.getAccount()) && elapsed > minIntervalMillis) {
                                        // Posting to the listener's handler starts the activity on
                                        // that handler's thread, not on the thread doing the
                                        // blocking fetch.
                                        listener.handler.post(new DeferredActivityStarter(listener, intent));
                                    }
                                }

                                throw new AccountException();
                            }

                            // Only a non-null token is cached, so a failed fetch is tried again on
                            // the next call.
                            this.tokensByScope.put(scope, authToken);
                            token = authToken;
                        } catch (OperationCanceledException e) {
                            throw new IOException();
                        }
                    }
                }

                return token;
            } catch (Throwable thrown) {
                // Checked exceptions pass through unwrapped.
                throw sneakyThrow(thrown);
            }
        }

        public final String refreshToken(String scope) throws AuthenticatorException, AccountException, IOException {
            String token;
            // Holding the lock across both steps keeps another thread from reading the old token
            // between the invalidate and the fetch.
            synchronized(this) {
                this.invalidateToken(scope);
                token = this.fetchToken(scope);
            }

            return token;
        }

        public final void invalidateToken(String scope) {
            synchronized(this) {
                // Removing the entry first means later fetches miss the cache even if the account
                // lookup below fails. oldToken is null when nothing was cached for the scope.
                String oldToken = this.tokensByScope.remove(scope);
                AccountCache cache = this.owner.accountCache;
                AccountId accountId = this.account;
                Account account = cache.findAccount(accountId);
                if(account == null) {
                    // sneakyThrow lets this checked exception leave a method whose signature
                    // declares none.
                    throw sneakyThrow(new AuthenticatorException());
                }
                // Tells AccountManager to drop the token for this account type, so its next
                // getAuthToken call does not return it.
                AccountManager.get(cache.context).invalidateAuthToken(account.type, oldToken);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
