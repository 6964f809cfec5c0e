package unnamed;

import android.accounts.AccountsException;
import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.api.services.discussions.Discussions;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Wraps interactions with Apiary, running discussion requests on a background executor.
 */
public class ApiarySyncer {

    /** Token manager for generating apiary tokens to authorize API calls. */
    public final AuthTokenStore tokenManager;
    /** Account for which tokens are generated. */
    public final AccountId account;
    /** Optional root URL override for the Apiary backend. */
    public final Optional<String> serverUrl;
    /** controls whether suggestions are included in sync requests */
    public final boolean includeSuggestions;

    /**
     * Guarded by its own monitor so the shutdown check and the submit happen as one step.
     */
    private ExecutorService executor;

    public ApiarySyncer(AccountId account, ExecutorService executor, AuthTokenStore tokenManager,
            FlagStore flagStore, Boolean isSuggestionsEnabled) {
        this(account, executor, tokenManager, flagStore, isSuggestionsEnabled.booleanValue());
    }

    protected ApiarySyncer(AccountId account, ExecutorService executor, AuthTokenStore tokenManager,
            FlagStore flagStore, boolean isSuggestionsEnabled) {
        if (account == null) {
            throw new NullPointerException();
        }
        this.account = account;
        if (executor == null) {
            throw new NullPointerException();
        }
        this.executor = executor;
        if (tokenManager == null) {
            throw new NullPointerException(String.valueOf("tokenManager"));
        }
        this.tokenManager = tokenManager;
        this.serverUrl = DocosFlags.serverRootUrl.read(flagStore);
        this.includeSuggestions = isSuggestionsEnabled;
    }

    /**
     * Failures to invalidate are only logged; the next token fetch proceeds regardless.
     */
    final void invalidateToken() {
        try {
            this.tokenManager.invalidateToken(this.account, AuthTokenType.DISCUSSIONS);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // AuthenticatorException: the token store rethrows it undeclared.
            if (6 >= LogConfig.level) {
                Log.e("ApiarySyncer", "Can't invalidate discussion token", e);
            }
        }
    }

    /**
     * Every task reports exactly once: either it runs on the executor, or, if the executor is shut
     * down, its listener gets null right away on the caller's thread.
     */
    protected final void execute(ApiaryTask<?> task) {
        synchronized (this.executor) {
            if (!this.executor.isShutdown()) {
                this.executor.execute(task);
                return;
            }
        }
        // The executor is shut down: report an empty result instead of running the task.
        task.listener.onResult(null);
    }

    interface ResultListener<T> {
        void onResult(T result);
    }

    /**
     * Asynchronous Apiary task. Fetches an auth token, builds the client, runs the
     * implementation-specific fetch and reports its result (or null on error) to the listener.
     */
    public abstract class ApiaryTask<T> implements Runnable {
        public final ResultListener<T> listener;
        private ApiarySyncer syncer;
        private PageToken startToken;

        protected ApiaryTask(PageToken startToken, ResultListener<T> listener) {
            this.syncer = ApiarySyncer.this;
            this.startToken = startToken;
            if (listener == null) {
                throw new NullPointerException(String.valueOf("listener"));
            }
            this.listener = listener;
        }

        /**
         * Runs the request with a ready client; its return value goes to the listener, and an
         * exception sends null instead.
         */
        abstract T fetch(Discussions discussions) throws IOException;

        /**
         * Called on any failure just before the listener receives null.
         */
        abstract void onError();

        /**
         * Always ends in exactly one listener call: the fetched value on success, or null on any
         * caught failure.
         */
        @Override
        public final void run() {
            Throwable th = null;
            T result = null;
            try {
                String token = this.syncer.tokenManager.getToken(this.syncer.account, AuthTokenType.DISCUSSIONS);
                // A null token is treated like an account failure, so the catch below invalidates
                // it.
                if (token == null) {
                    String tokenType = String.valueOf(AuthTokenType.DISCUSSIONS);
                    throw new AccountException(tokenType.length() != 0 ? "null OAuth token of type: ".concat(tokenType) : new String("null OAuth token of type: "));
                }
                Discussions.Builder builder = new Discussions.Builder(new HttpTransport(), new JsonFactory());
                builder.setGoogleClientRequestInitializer(new SyncRequestInitializer(token, this.startToken, this.syncer.includeSuggestions));
                // Without a configured override the client keeps its default root URL.
                if (this.syncer.serverUrl.isPresent()) {
                    builder.setRootUrl(this.syncer.serverUrl.get());
                }
                Discussions build = builder.build();
                result = fetch(build);
            } catch (ApiException e) {
                th = e;
                // Status code 401 invalidates the token so the next attempt fetches a fresh one;
                // other codes keep it.
                if (e.statusCode == 401) {
                    this.syncer.invalidateToken();
                }
            } catch (AccountException e2) {
                this.syncer.invalidateToken();
                th = e2;
            } catch (RuntimeException | IOException e4) {
                th = e4;
            } catch (Exception e3) {
                // AccountsException: the token store rethrows it undeclared.
                th = e3;
            }
            if (th == null) {
                this.listener.onResult(result);
                return;
            }
            Object[] formatArgs = new Object[0];
            if (6 >= LogConfig.level) {
                Log.e("ApiarySyncer", String.format(Locale.US, "Error invoking apiary task", formatArgs), th);
            }
            onError();
            this.listener.onResult(null);
        }
    }
}
