/*
 * Produces Quick Access predictions for an account and query as a two-stage asynchronous request,
 * cached per account and query. getPrediction returns a fresh cached request or calls
 * createFetchFuture, which submits a PredictionFetchTask to load recent local entries and chains a
 * ChainedFetchFunction that, once those items arrive, submits a further task on the same executor.
 * fetchPredictions checks connectivity, turns the recent items into click records, builds a
 * NextDocFetcher, fetches, and reports the outcome to the tracker. Each failure is mapped to a
 * numeric code, logged, optionally shown as a toast and rethrown as QuickAccessException.
 * PredictionCache drops entries that failed or outlived their time-to-live.
 */
package unnamed;

import android.util.ArrayMap;
import android.content.Context;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.driveintelligence.quickaccess.fetching.NextDocListApi;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

/**
 * Generates Quick Access predictions based on partial query string.
 *
 */
public final class QuickAccessFetcher {
  /**
   * Upper bound on the entries loadRecentEntries keeps; the entry source itself is asked for
   * max(maxResults, minResults).
   */
  private int maxResults;
  /**
   * Unbounded cached thread pool shared by both stages of every request; its threads are named
   * QuickAccessFetcher-0, QuickAccessFetcher-1 and so on.
   */
  public final ListenableExecutor executor;
  private int pageSize;
  private int minResults;
  private Clock clock;
  private RecentDocsQueryFactory entryIterables;
  /**
   * Gives, per account, the Duration that fetchPredictions passes to NextDocFetcher.fetch and
   * records as the endpoint in every log call and tracker event.
   */
  private Function<AccountId, Duration> accountToEndpoint;
  /**
   * Its handler receives the toast messages posted when the error-display preference is on.
   */
  private EntryHelper messageSender;
  private NextDocFetcher.FetcherParams clientBuilder;
  /**
   * Set once in the constructor; fetchPredictions reads the active network through it before each
   * fetch.
   */
  private AtomicReference<Connectivity> connectivity = new AtomicReference();
  /**
   * Its monitor is the same one PredictionCache's methods synchronize on, so getPrediction's lock
   * covers both the lookup and the insert.
   */
  public final PredictionCache cache;
  /**
   * Supplies the FetchLogger created for each fetch and the tracker that logger and all events are
   * sent to.
   */
  private QuickAccessTracker trackerFactory;
  private AppContextHolder context;

  @Inject
  public QuickAccessFetcher(final Context appContext, final NextDocFetcher.FetcherParams driveClientBuilder,
                            final PredictionCache cache, final QuickAccessTracker tracker,
                            final EntryHelper entryHelper, final AppContextHolder contextHolder,
                            final Function<AccountId, Duration> func,
                            final RecentDocsQueryFactory iterables,
                            Integer maxResults,
                            Integer pageSize,
                            Integer minResults,
                            Clock clock) {
    ThreadFactoryBuilder threadFactoryBuilder =
        new ThreadFactoryBuilder().setNameFormat("QuickAccessFetcher-%d");
    executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(threadFactoryBuilder.build()));
    clientBuilder = driveClientBuilder;
    this.cache = cache;
    trackerFactory = tracker;
    messageSender = entryHelper;
    context = contextHolder;
    accountToEndpoint = func;
    entryIterables = iterables;
    this.maxResults = maxResults;
    this.pageSize = pageSize;
    this.minResults = minResults;
    this.clock = clock;
    connectivity.set(new Connectivity(appContext));
  }

  /**
   * Never returns normally: it error-logs e, records errorCode and the initial click list through
   * fetchLogger, posts a toast with the exception message when the
   * apps_predict.display_fetch_errors preference is on (default off), and then always throws
   * QuickAccessException wrapping e. The FetchResult return type only lets catch blocks write
   * return reportFetchFailure(...).
   */
  private final FetchResult reportFetchFailure(QuickAccessTracker.FetchLogger fetchLogger, int errorCode, AccountId account, Duration endpoint,
                                ImmutableList<ClickInfo.ClickInfoBuilder> result, Exception e) throws QuickAccessException {
    if (6 >= LogConfig.level) {
      Log.e("QuickAccessFetcher", "Apps-Predict prediction fetching failed.", e);
    }
    fetchLogger.logFetch(account, errorCode, endpoint, result);
    if (PreferenceManager.getDefaultSharedPreferences(context.appContext).getBoolean
        ("apps_predict.display_fetch_errors", false)) {
      EntryHelper entryutil = messageSender;
      Resources resources = context.appContext.getResources();
      Object[] formatArgs = new Object[1];
      formatArgs[0] = e.getMessage();
      String str = resources.getString(R.string.quick_access_fetch_error_detail, formatArgs);
      entryutil.handler.sendMessage(entryutil.handler.obtainMessage(0, new ToastSpec(str, 81)));
    }
    throw new QuickAccessException(e);
  }

  /**
   * Lookup and, on a miss, creation and storage happen under one lock on the cache, so concurrent
   * callers for the same account and query share a single request instead of starting two fetches.
   * createFetchFuture only submits work and returns, so the lock is held briefly.
   */
  public final QuickAccessRequest getPrediction(AccountId account, String query) {
    QuickAccessRequest request;
    synchronized (cache) {
      request = cache.getCached(account, query);
      if (request == null) {
        request = createFetchFuture(account, query);
        cache.putCached(account, query, request);
      }
    }
    return request;
  }

  final FetchResult fetchPredictions(AccountId account, String query, ImmutableList<RecentItem> entryList) throws QuickAccessException {
    // getActiveNetworkInfo returns null when no network is active; that counts as disconnected and
    // fails fast, before any logger is registered or client built.
    NetworkInfo networkInfo = connectivity.get().connectivityManager.getActiveNetworkInfo();
    boolean connected = false;
    if (networkInfo != null) {
      connected = networkInfo.isConnected();
    }
    if (!connected) {
      Object[] logArgs = new Object[1];
      logArgs[0] = account;
      throw new QuickAccessException(null);
    }
    // Turns every recent item into a click record holding only its doc id; this initial list
    // accompanies the success event and every failure record below.
    ImmutableList.Builder builder = new ImmutableList.Builder();
    ImmutableList<RecentItem> initialEntryList = entryList;
    int j = initialEntryList.size();
    for (int i = 0; i < j; i++) {
      RecentItem entry = initialEntryList.get(i);
      ClickInfo.ClickInfoBuilder builder1 = new ClickInfo.ClickInfoBuilder();
      builder1.docId = entry.getItemId();
      builder.add(builder1);
    }
    // Registered before any fetch work, so every failure path after this point can record through
    // it.
    QuickAccessTracker.FetchLogger logger = trackerFactory.new FetchLogger();
    trackerFactory.tracker.register(logger);

    // Computed outside the try blocks so the client-creation failure path can record it too.
    Duration endpoint = accountToEndpoint.apply(account);
    NextDocFetcher fetcher = null;
    // Builds the Drive-backed NextDocFetcher from the predictor config and the configured page
    // size; any exception here is recorded with code 3 and wrapped before a fetch is attempted.
    try {
      NextDocFetcher.FetcherParams params = clientBuilder;
      int pageSize = this.pageSize;
      Predictor config = params.predictor;
      fetcher = new NextDocFetcher(new NextDocListApi(new ReauthenticatingDriveFactory(config.httpTransport,
          config.auth, config.jsonFactory, config.flags, config.flagStore)
          .createDrive(config.account), config.decoder), pageSize, query, params.executor,
          params.clock);
    } catch (Exception e1) {
      // This path logs directly rather than through reportFetchFailure, so it never shows a toast.
      ImmutableList<ClickInfo.ClickInfoBuilder> initialList = builder.build();
      String message = String.format("Unable to create Drive client for account \"%s\"", account);
      if (6 >= LogConfig.level) {
        Log.e("QuickAccessFetcher", message, e1);
      }
      logger.logFetch(account, 3, endpoint, initialList);
      throw new QuickAccessException(e1);
    }
    try {
      FetchResult fetchResult = fetcher.fetch(endpoint);
      ImmutableList.Builder builder2 = new ImmutableList.Builder();
      ImmutableList<SuggestionItem> suggestedItemList = (ImmutableList) fetchResult.result.getDocuments();
      j = suggestedItemList.size();
      for (int i = 0; i < j; i++) {
        SuggestionItem suggestedItem = suggestedItemList.get(i);
        ClickInfo.ClickInfoBuilder builder3 = new ClickInfo.ClickInfoBuilder();
        builder3.docId = suggestedItem.getId();
        builder2.add(builder3);
      }
      QuickAccessServerInfo serverInfo = fetchResult.result.getServerInfo();
      final ImmutableList<ClickInfo.ClickInfoBuilder> initialList;
      // Sets forceCopy before wrapping the builder's own array and size in a list, using the
      // shared EMPTY instance for size zero, so the builder and the list share that array.
      builder.forceCopy = true;
      Object[] initialContents = builder.contents;
      int i = builder.size;
      if (i == 0) {
        initialList = RegularImmutableList.EMPTY;
      } else {
        initialList = new RegularImmutableList(initialContents, i);
      }
      ImmutableList<ClickInfo.ClickInfoBuilder> ranked;
      // Same conversion for the ranked suggestion ids returned by the fetch.
      builder2.forceCopy = true;
      Object[] suggestionsList = builder2.contents;
      j = builder2.size;
      if (j == 0) {
        ranked = RegularImmutableList.EMPTY;
      } else {
        ranked = new RegularImmutableList(suggestionsList, j);
      }
      QuickAccessTracker quickAccessTracker = trackerFactory;
      if (initialList == null) {
        throw new NullPointerException();
      }
      PresentOptional<ImmutableList<ClickInfo.ClickInfoBuilder>> presentInitial =
          new PresentOptional<>(initialList);
      if (ranked == null) {
        throw new NullPointerException();
      }
      PresentOptional<ImmutableList<ClickInfo.ClickInfoBuilder>> presentRanked = new PresentOptional<>(ranked);
      // Success is tracked as one UI-session event with impression code 61000, carrying the server
      // info, both lists and the endpoint, with error code and response code absent.
      TrackerSession session = TrackerSession.forAccount(account, Tracker.TrackerSessionType.UI);
      TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
      eventBuilder.impressionCode = 61000;
      QuickAccessFetchEvent fetchEvent =
          new QuickAccessFetchEvent(serverInfo, presentInitial, presentRanked,
              endpoint, Absent.INSTANCE, Absent.INSTANCE);
      quickAccessTracker.tracker.trackEventFor(logger, session,
          eventBuilder.addModifier(fetchEvent).build());
      Object[] logArgs = new Object[1];
      logArgs[0] = Integer.valueOf(fetchResult.result.getDocuments().size());
      return fetchResult;
    } catch (SSLHandshakeException e) {
      return reportFetchFailure(logger, 9, account, endpoint, builder.build(), e);
    } catch (SSLKeyException e) {
      return reportFetchFailure(logger, 10, account, endpoint, builder.build(), e);
    } catch (SSLPeerUnverifiedException e) {
      return reportFetchFailure(logger, 11, account, endpoint, builder.build(), e);
    } catch (SSLProtocolException e) {
      return reportFetchFailure(logger, 12, account, endpoint, builder.build(), e);
    } catch (SSLException e) {
      return reportFetchFailure(logger, 8, account, endpoint, builder.build(), e);
    } catch (SocketTimeoutException e) {
      return reportFetchFailure(logger, 7, account, endpoint, builder.build(), e);
    } catch (ApiException e) {
      if (5 >= LogConfig.level) {
        Log
            .w("QuickAccessFetcher", "Apps-Predict prediction fetching failed.", e);
      }
      int errorCode = e.statusCode;
      ImmutableList<ClickInfo.ClickInfoBuilder> initialList;
      builder.forceCopy = true;
      Object[] initialContents = builder.contents;
      int size = builder.size;
      if (size == 0) {
        initialList = RegularImmutableList.EMPTY;
      } else {
        initialList = new RegularImmutableList(initialContents, size);
      }
      QuickAccessTracker tracker = trackerFactory;
      AutoQuickAccessServerInfo emptyServerInfo =
          new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag);
      if (initialList == null) {
        throw new NullPointerException();
      }
      PresentOptional<ImmutableList<ClickInfo.ClickInfoBuilder>> presentInitial =
          new PresentOptional<>(initialList);
      Integer errorCodeInteger = Integer.valueOf(4);
      if (errorCodeInteger == null) {
        throw new NullPointerException();
      }
      PresentOptional<Integer> presentErrorCode = new PresentOptional<>(errorCodeInteger);
      Integer httpResponseCodeInteger = errorCode;
      if (httpResponseCodeInteger == null) {
        throw new NullPointerException();
      }
      PresentOptional<Integer> presentResponseCode = new PresentOptional<>(httpResponseCodeInteger);
      TrackerSession session = TrackerSession.forAccount(account, Tracker.TrackerSessionType.UI);
      TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
      eventBuilder.impressionCode = 61000;
      QuickAccessFetchEvent quickAccessFetchEvent =
          new QuickAccessFetchEvent(emptyServerInfo, presentInitial, Absent.INSTANCE, endpoint,
              presentErrorCode, presentResponseCode);
      tracker.tracker.trackEventFor(logger, session,
          eventBuilder.addModifier(quickAccessFetchEvent).build());
      // This toast shows the status code through a different string resource from the
      // message-detail toast in reportFetchFailure.
      if (PreferenceManager.getDefaultSharedPreferences(context.appContext).getBoolean
          ("apps_predict.display_fetch_errors", false)) {
        EntryHelper entryHelper = messageSender;
        Resources resources = context.appContext.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = e.statusCode;
        String errorMessage = resources.getString(R.string.quick_access_fetch_error, formatArgs);
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec
            (errorMessage, 81)));
      }
      throw new QuickAccessException(e);
    } catch (TimeoutException e) {
      return reportFetchFailure(logger, 7, account, endpoint, builder.build(), e);
    } catch (IOException e) {
      String message = e.getMessage();
      if (message != null && message.startsWith("Unable to resolve host")) {
        return reportFetchFailure(logger, 14, account, endpoint, builder.build(), e);
      } else if (message != null && message.startsWith("Unable to connect")) {
        return reportFetchFailure(logger, 13, account, endpoint, builder.build(), e);
      }
      return reportFetchFailure(logger, 2, account, endpoint, builder.build(), e);
    } catch (Exception e) {
      return reportFetchFailure(logger, 2, account, endpoint, builder.build(), e);
    }
  }

  /**
   * Loads up to maxResults recent entries for the query.
   *
   * @param query The search query used
   */
  protected final ImmutableList<RecentItem> loadRecentEntries(String query) throws EntryFetchException {
    // With maxResults 5 and minResults 8, up to 8 entries are requested but at most 5 are kept;
    // entries without a spec are skipped and not counted toward that limit.
    int limit = Math.max(maxResults, minResults);
    EntryFutureSource entrySource = entryIterables.loadRecentEntries(limit, query);
    List recentItems = new ArrayList();
    try {
      try {
        for (; (recentItems.size() < maxResults) && (entrySource.hasNext()); ) {
          // Blocks on each entry's future in turn; interruption or a failed future becomes an
          // EntryFetchException.
          EntryAttributes entry = entrySource.next().get();
          ResourceSpec spec = entry.getSpec();
          if (spec != null) {
            RecentItem.Builder builder = new RecentItem.Builder((byte) 0);
            String id = spec.resourceId;
            // A null required attribute throws a NullPointerException naming it; it is not caught
            // here and ends the whole load once the source is closed.
            if (id == null) {
              throw new NullPointerException("Null id");
            }
            builder.itemId = id;
            String filename = entry.getFileName();
            if (filename == null) {
              throw new NullPointerException("Null title");
            }
            builder.title = filename;
            Kind kind = entry.getKind();
            if (kind == null) {
              throw new NullPointerException("Null kind");
            }
            builder.kind = kind;
            String mimeType = entry.getMimeType();
            if (mimeType == null) {
              throw new NullPointerException("Null mimeType");
            }
            builder.subtitle = mimeType;
            builder.shared = entry.isShortcut();
            RecencyReason recencyReason = RecencyReason.fromSqlValue(entry.getSize());
            if (recencyReason == null) {
              throw new NullPointerException("Null recencyReason");
            }
            builder.recencyReason = recencyReason;
            builder.explanation = query;
            // The nulls checked above have already thrown, so only shared can still be missing
            // here; in that case the message reads "Missing required properties: shared".
            String missingEntries = "";
            if (builder.itemId == null) {
              missingEntries = missingEntries.concat(" id");
            }
            if (builder.title == null) {
              missingEntries = missingEntries.concat(" title");
            }
            if (builder.kind == null) {
              missingEntries = missingEntries.concat(" kind");
            }
            if (builder.subtitle == null) {
              missingEntries = missingEntries.concat(" mimeType");
            }
            if (builder.shared == null) {
              missingEntries = missingEntries.concat(" shared");
            }
            if (builder.recencyReason == null) {
              missingEntries = missingEntries.concat(" recencyReason");
            }
            if (!missingEntries.isEmpty()) {
              String message = String.valueOf(missingEntries);
              if (message.length() != 0) {
                message = "Missing required properties:".concat(message);
              } else {
                message = new String("Missing required properties:");
              }
              throw new IllegalStateException(message);
            }
            RecentItem quickAccessRecentItem = new AutoQuickAccessPreselection(builder.itemId,
                builder.title, builder.kind, builder.subtitle, builder.shared.booleanValue(),
                builder.explanation, builder.recencyReason);
            recentItems.add(quickAccessRecentItem);
          }
        }
      } catch (InterruptedException | ExecutionException e) {
        throw new EntryFetchException("Failed to preselect Documents", e, (byte) 0);
      }
    } finally {
      try {
        entrySource.close();
      } catch (IOException e) {
        if (6 >= LogConfig.level) {
          Log.e("EntryIterator", "Failed to close.", e);
        }
      }
    }
    // Returns an immutable copy, which is empty when no entry had a spec.
    return ImmutableList.copyOf(recentItems);
  }

  /**
   * Returns at once: the entry load runs on the executor, and the chained function runs on a
   * direct executor because it only submits the next stage. If the load fails, the chained future
   * fails with it without calling the function. The timestamp read here is what the cache's
   * time-to-live is measured from.
   */
  public final QuickAccessRequest createFetchFuture(AccountId account, String query) {
    ListenableFuture<ImmutableList<RecentItem>> future = executor.submit(new PredictionFetchTask(this,
            query));
    ListenableFuture itemFuture = Futures.transformAsync(future, new ChainedFetchFunction(this, account,
        query), MoreExecutors.DirectExecutor.INSTANCE);
    return new QuickAccessRequest(clock.read(), future, itemFuture);
  }

  /**
   * Time-limited map from account and query to request; every method synchronizes on the instance,
   * and getPrediction locks the same object so that lookup followed by insert is atomic.
   */
  @Singleton
  public static final class PredictionCache {
    /**
     * ResourceSpec serves as the composite account-and-query key.
     */
    private ArrayMap<ResourceSpec, QuickAccessRequest> entries = new ArrayMap();
    private Clock clock;
    private long ttlMillis;

    @Inject
    PredictionCache(Clock clock, Duration ttl) {
      this.clock = clock;
      // Held in milliseconds, so a Duration of 2 minutes becomes 120000.
      ttlMillis = TimeUnit.MILLISECONDS.convert(ttl.amount, ttl.unit);
    }

    /**
     * A request is fresh only if it exists, its items future has not completed with an exception
     * or cancellation, and it is younger than the TTL; a pending future is judged by age alone.
     * With a TTL of 60000 and a timestamp of 1000, it is fresh up to a clock reading of 60999 and
     * stale from 61000.
     */
    private final boolean isFresh(QuickAccessRequest request) {

      boolean fresh = false;
      if (request != null) {
        if (request.items.isDone()) {
          try {
            request.items.get();
          } catch (Exception e) {
            return false;
          }
        }
        long ageMillis = clock.read() - request.timestamp;
        if (ageMillis < ttlMillis) {
          fresh = true;
        }
      }
      return fresh;
    }

    public final QuickAccessRequest getCached(AccountId account,
                                                    String query) {
      QuickAccessRequest request;
      synchronized (this) {
        ArrayMap map = entries;
        // A null query is stored and looked up as "", so null and empty queries share one entry.
        if (query == null) {
          query = "";
        }
        ResourceSpec spec = new ResourceSpec(account, query);
        request = (QuickAccessRequest)
            map.get(spec);
        // Stale or failed entries are evicted on lookup, so the next getPrediction starts a new
        // fetch.
        if (!isFresh(request)) {
          if (request != null) {
            map.remove(spec);
          }
          request = null;
        }
      }
      return request;
    }

    public final void putCached(AccountId account, String query, QuickAccessRequest request) {
      synchronized (this) {
        ArrayMap map = entries;
        if (query == null) {
          query = "";
        }
        map.put(new ResourceSpec(account, query),
            request);
        return;
      }
    }

    /**
     * Locks reentrantly around getCached, so, like getCached, it may evict a stale entry as a side
     * effect.
     */
    public final boolean hasCached(AccountId account, String query) {
      synchronized (this) {
        boolean cached = false;
        if (getCached(account, query) != null) {
          cached = true;
        }
        return cached;
      }
    }
  }
}
