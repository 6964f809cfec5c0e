/*
 * Talks to a remote notification server over authenticated protobuf POST requests. It registers
 * and unregisters an account's push registration, fetches notification feeds and sends read-state
 * changes. Every server call goes through post, which builds the URL from per-account flags,
 * serializes the request and merges a 2xx body into a caller-supplied response, returning null on
 * any failure; fetch and mutate then check the response's error field. convertItems and createItem
 * turn fetched feed items into NotificationItems that keep one payload extension as Base64. The
 * registration store is the shared state: register saves an entry only after the server accepts
 * it, and isRegistered also requires the stored app version to match the installed one.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GunsDatamixerServiceImpl implements NotificationStateUpdater, NotificationRegistrar {

  // The notification kinds requested from the server.
  private static final int[] REQUEST_KIND = {2, 1, 3, 4};

  // The notification types the server keeps a read state for: the ones its feed items carry.
  private static final ImmutableSet<NotificationType> SUPPORTED_TYPES = ImmutableSet.of(
      NotificationType.ACCESS_REQUEST, NotificationType.SHARE, NotificationType.COMMENT,
      NotificationType.STORAGE);

  // The set of the densities we support.
  private static ImmutableSortedMap<Integer, Integer> DENSITY_MAP;

  private static Flags.ValueFlag<String> rootUrl =
      Flags.stringFlag("plusdatamixerRootUrl", "https://www.googleapis.com/").asValueFlag();
  private static Flags.ValueFlag<String> servicePath =
      Flags.stringFlag("plusdatamixerServicePath", "plusdatamixer/v1/").asValueFlag();

  // The {@link RegistrationStore} for GUNS.
  private RegistrationStore registrationStore;
  // The {@link Context} used for GCM, Play Services and display metrics.
  private Context context;
  // The {@link AuthenticatedHttpIssuer} to communicate with the datamixer server.
  private AuthenticatedHttpIssuer httpClient;
  // The {@link FlagStore} to get the url and path.
  private FlagStore endpointResolver;

  static {
    // With naturally ordered keys, buildDeviceInfo can pick the entry for the largest listed
    // density that is not above the screen's. For example, a densityDpi of 280 has floor key 240
    // and gives 4. A value below 120, the lowest key, has no floor entry and falls back to the
    // first entry, 13.
    ImmutableSortedMap.Builder<Integer, Integer> builder = ImmutableSortedMap.naturalOrder();
    builder.put(DisplayMetrics.DENSITY_LOW, 13);
    builder.put(DisplayMetrics.DENSITY_MEDIUM, 3);
    builder.put(DisplayMetrics.DENSITY_HIGH, 4);
    builder.put(DisplayMetrics.DENSITY_XHIGH, 5);
    builder.put(DisplayMetrics.DENSITY_XXHIGH, 9);
    builder.put(640, 14);
    builder.put(213, 6);
    DENSITY_MAP = builder.build();
  }

  // The {@link PackageInfoProvider} to get the package name and version.
  private PackageInfoProvider packageInfoProvider;

  @Inject
  public GunsDatamixerServiceImpl(RegistrationStore store,
      Context context,
      AuthenticatedHttpIssuer httpClient,
      FlagStore endpointResolver,
      PackageInfoProvider packageInfoProvider) {
    this.registrationStore = store;
    this.context = context;
    this.httpClient = httpClient;
    this.endpointResolver = endpointResolver;
    this.packageInfoProvider = packageInfoProvider;
  }

  /**
   * Creates an {@link NotificationViewDelegate.NotificationItem} instance, or returns {@code null} if the
   * message does not carry the given extension.
   */
  private static <T> NotificationViewDelegate.NotificationItem createItem(AccountId accountId,
      NotificationType notiType, ExtensionDescriptor<PayloadMessage, T> element, String key,
      NotificationState state, PayloadMessage message) {
    // Presence is checked on the raw unknown-field data by field number. The extension tag shifted
    // right by three drops the wire-type bits, and a slot holding the EMPTY marker counts as
    // absent. A message with no unknown-field data never matches.
    boolean hasElement = false;
    if (message.unknownFieldData != null) {
      ExtensionFields fieldSet = message.unknownFieldData;
      int index = fieldSet.findIndex(element.tag >>> 3);
      FieldValue fieldValue =
          (index >= 0 && fieldSet.values[index] != ExtensionFields.EMPTY)
              ? fieldSet.values[index] : null;
      hasElement = fieldValue != null;
    }
    if (hasElement) {
      // Only the matched extension is copied into a fresh message, so the stored payload drops
      // every other field of the original. The timestamp, however, is still read from the full
      // original.
      PayloadMessage newBuilder = new PayloadMessage();
      newBuilder.setExtension(element, message.getExtension(element));
      long timestamp = NotificationTimes.latestTimestamp(message);
      NotificationId id = new NotificationId(accountId, notiType, key);
      int size = newBuilder.getSerializedSize();
      newBuilder.cachedSize = size;
      byte[] bytes = new byte[size];
      Message2.toByteArray(newBuilder, bytes, bytes.length);
      NotificationViewDelegate.NotificationItem item =
          new NotificationViewDelegate.NotificationItem(id, state,
              Base64.encodeToString(bytes, Base64.NO_PADDING), timestamp);
      return item;
    }
    return null;
  }

  /**
   * Sends one feed item as a batchfetch and returns the requested extension from the first entry's
   * header. It returns null when the post fails, when no entries come back, or when the first
   * entry's body has a nonzero priority, which is treated as an error. Any entries after the first
   * are ignored after a warning.
   */
  private final <T> T fetch(AccountId accountId, ItemMessage feedItem,
      ExtensionDescriptor<CountMessage, T> ext) {
    // Build request proto.
    ItemListMessage request = new ItemListMessage();
    request.items = new ItemMessage[] {feedItem};

    EntryListMessage response = post(accountId, "batchfetch", request, new EntryListMessage());
    if (response == null) {
      // An error message is already printed out.
      return null;
    }

    if (response.entries == null || response.entries.length == 0) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl",
            String.format(Locale.US, "Invalid response %s", response));
      }
      return null;
    }

    if (response.entries.length > 1 && Log.WARN >= LogConfig.level) {
      Log.w("GunsDatamixerServiceImpl", "Received more than 1 response, using only the first one.");
    }

    PairMessage entry = response.entries[0];
    if (entry.body != null && entry.body.priority != 0) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl",
            String.format(Locale.US, "Response contains error %s", entry.body));
      }
      return null;
    }

    return response.entries[0].header.getExtension(ext);
  }

  /**
   * Parses the feed items ({@link NotificationFeedItem}) to a list of {@link NotificationViewDelegate.NotificationItem}.
   */
  static Collection<NotificationViewDelegate.NotificationItem> convertItems(AccountId accountId,
      NotificationFeedItem[] feedItems) {
    // Never returns null. A null feed array yields an empty list, and items with no detail profile
    // or no recognised extension are skipped rather than added as nulls.
    List<NotificationViewDelegate.NotificationItem> items =
        new ArrayList<NotificationViewDelegate.NotificationItem>();
    if (feedItems != null) {
      for (NotificationFeedItem feedItem : feedItems) {
        NotificationViewDelegate.NotificationItem item = null;
        if (feedItem.detail != null && feedItem.detail.profile != null) {
          NotificationState state;
          // Feed kinds map to states as follows: 2 is read, 1 is unread and 4 is seen. Any other
          // kind, including 3 from REQUEST_KIND, becomes dismissed.
          switch (feedItem.kind) {
            case 2:
              state = NotificationState.READ;
              break;
            case 1:
              state = NotificationState.UNREAD;
              break;
            case 4:
              state = NotificationState.SEEN;
              break;
            default:
              state = NotificationState.DISMISSED;
              break;
          }

          // The do-while(false) lets each break stop at the first type whose extension is present.
          // The probe order (access request, share, comment, storage) therefore decides the type
          // when a profile carries several.
          do {
            item =
                createItem(accountId, NotificationType.ACCESS_REQUEST, Extensions.accessRequestExtension,
                    feedItem.label, state, feedItem.detail.profile);
            if (item != null) {
              break;
            }

            item = createItem(accountId, NotificationType.SHARE, Extensions.requestRecordExtension,
                feedItem.label, state, feedItem.detail.profile);
            if (item != null) {
              break;
            }

            item = createItem(accountId, NotificationType.COMMENT, Extensions.bundleMessageExtension,
                feedItem.label, state, feedItem.detail.profile);
            if (item != null) {
              break;
            }

            item = createItem(accountId, NotificationType.STORAGE, Extensions.eventRecordExtension,
                feedItem.label, state, feedItem.detail.profile);
          } while (false);
        }

        if (item != null) {
          items.add(item);
        }
      }
    }
    return items;
  }

  /**
   * The header names this app's package and lists the requested kinds. Registration, fetchByKeys
   * and fetchAll each build a fresh header per request.
   */
  private final Ping buildRequestHeader() {
    CodeSet codeset = new CodeSet();
    codeset.name = packageInfoProvider.getPackageName();
    codeset.codes = REQUEST_KIND;
    Ping header = new Ping();
    header.setExtension(ExtensionRegistry.extension, codeset);
    return header;
  }

  private final <T extends ExtendableMessage<T>> T post(AccountId accountId, String method,
      Message2 request, T response) {
    int size = request.getSerializedSize();
    request.cachedSize = size;
    byte[] postBody = new byte[size];
    Message2.toByteArray(request, postBody, postBody.length);
    // The setting notifications.rootUrl (a system property) points the client at another server.
    YahRequest req =
        new YahRequest(Uri.parse(System.getProperty("notifications.rootUrl",
                endpointResolver.getFlagValue(rootUrl, accountId)))
            .buildUpon()
            .appendEncodedPath(endpointResolver.getFlagValue(servicePath, accountId))
            .appendEncodedPath(method)
            .build());
    // The method, the protobuf content type (stored under a lowercased header key) and the body
    // are set before sending. The URL is the root, then the service path, then the method name
    // such as batchfetch or mutate, each appended as an already-encoded path.
    req.method = YahRequest.Method.POST;
    req.headers.map.put("Content-Type".toLowerCase(Locale.US), "application/x-protobuf");
    req.body(new ByteRequestBody(postBody));
    YahResponse resp = null;
    try {
      // The request is sent with a datamixer auth token for the given account. Auth and IO
      // failures land in the catch below, and the method then falls through to return null.
      resp = httpClient.issueAuthenticated(accountId, req, AuthTokenType.DATAMIXER);

      int status = resp.getStatusCode();
      // Only 2xx statuses are parsed. The body is merged into the response object the caller
      // passed, and that same object is returned. Any other status is logged with the URL, code
      // and message, and gives null.
      if (status >= 200 && status < 300) {
        byte[] body = resp.getBody();
        return Message2.mergeFrom(response, body, 0, body.length);
      } else {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("GunsDatamixerServiceImpl",
              String.format(Locale.US, "Request to %s failed %s %s", req.url, resp.getStatusCode(),
                  resp.getStatusMessage()));
        }
        return null;
      }
    } catch (IOException | AuthenticatorException | AccountException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl",
            String.format(Locale.US, "Error executing request to %s.", req.url), e);
      }
    } finally {
      // This finally block runs on every path, including the early returns. It closes the response
      // when one arrived, then closes the HTTP issuer after each single call.
      if (resp != null) {
        resp.close();
      }
      httpClient.close();
    }

    return null;
  }

  /**
   * Fills reg with the current app version and a GCM registration id before contacting the server,
   * so reg is changed in memory even when registration fails. The store saves it only after mutate
   * succeeds.
   */
  private final void register(RegistrationStore.Registration reg) {
    try {
      reg.versionCode = packageInfoProvider.getPackageInfo().versionCode;
      reg.registrationId = GcmRegistrar.getInstance(context).register("YOUR_GCM_SENDER_ID");

      AccountId accountId = reg.accountName == null ? null : new AccountId(reg.accountName);
      SizedChildMessage mutation = new SizedChildMessage();
      // size carries the field number of the registration extension (the tag shifted right by
      // three), the same pattern used for the request versions elsewhere in this class.
      mutation.size = LabeledValue.PARSER.tag >>> 3;
      mutation.child = new ChildDetail();
      LabeledValue registration = new LabeledValue();
      registration.text = "STRUTH_VIEW";
      registration.first = new GunsRegistrationTarget();
      registration.first.marker = buildRequestHeader();
      registration.first.source = buildDeviceInfo();
      registration.second = new GunsRegistrationPayload();
      TextRecord gcmRegistration = new TextRecord();
      gcmRegistration.name = reg.registrationId;
      gcmRegistration.text = reg.text;
      registration.second.payload = gcmRegistration;
      mutation.child.setExtension(LabeledValue.PARSER, registration);

      if (!mutate(accountId, mutation)) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("GunsDatamixerServiceImpl", "Failed to register with GUNS.");
        }
      } else {
        registrationStore.save(reg);
      }
    } catch (Throwable e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl", "Failed to register with GCM/GUNS.", e);
      }
    }
  }

  /**
   * Returns false when the post fails or when the response head carries a nonzero priority. A
   * missing head, or a head with no second part, counts as success.
   */
  private final boolean mutate(AccountId accountId, SizedChildMessage mutation) {
    DetailPairMessage request = new DetailPairMessage();
    request.detail = mutation;

    HeadPairMessage response = post(accountId, "mutate", request, new HeadPairMessage());
    if (response == null) {
      // An error message is already printed out.
      return false;
    }

    if (response.head != null && response.head.second != null
        && response.head.second.priority != 0) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl",
            String.format(Locale.US, "Response contains error %s", response.head.second));
      }
      return false;
    }

    return true;
  }

  /**
   * Builds the device info ({@link GunsDeviceInfo}) per the current settings.
   */
  private final GunsDeviceInfo buildDeviceInfo() {
    GunsDeviceInfo device = new GunsDeviceInfo();
    int density = context.getResources().getDisplayMetrics().densityDpi;
    Map.Entry<Integer, Integer> resEntry = DENSITY_MAP.floorEntry(density);
    Integer resource = (resEntry == null) ? DENSITY_MAP.firstEntry().getValue() : resEntry.getValue();
    device.kind = resource;
    device.label = DeviceIdProvider.getId();
    device.title = TimeZone.getDefault().getID();
    return device;
  }

  /**
   * Updates the read state of the notifications with the given keys on the server.
   *
   * @param accountId the account id.
   * @param keys the IDs for notifications to update.
   * @param newState the new state to set to the notification with a given id.
   */
  private void setReadState(AccountId accountId, Collection<String> keys,
      NotificationState newState) {
    // Server-side state code for each notification state, by declaration order.
    int state;
    // The mapping depends on the declaration order of NotificationState: ordinal 0 sends 1, 1
    // sends 5, 2 sends 4 and 3 sends 2, while any later constant sends 0. Reordering or inserting
    // constants changes what the server receives.
    switch (newState.ordinal()) {
      case 0:
        state = 1;
        break;
      case 1:
        state = 5;
        break;
      case 2:
        state = 4;
        break;
      case 3:
        state = 2;
        break;
      default:
        state = 0;
        break;
    }

    SizedChildMessage mutation = new SizedChildMessage();
    mutation.size = MetricFamily.PARSER.tag >>> 3;
    mutation.child = new ChildDetail();
    MetricFamily update = new MetricFamily();
    update.name = "STRUTH_VIEW";
    update.kind = state;
    NotificationKey[] items = new NotificationKey[keys.size()];
    int index = 0;
    for (String key : keys) {
      NotificationKey item = new NotificationKey();
      item.name = key;
      items[index++] = item;
    }
    update.items = items;
    mutation.child.setExtension(MetricFamily.PARSER, update);
    // A failed update is only logged; nothing is retried and the caller gets no signal.
    if (!mutate(accountId, mutation) && Log.ERROR >= LogConfig.level) {
      Log.e("GunsDatamixerServiceImpl", "Failed to set read state to GUNS.");
    }
  }

  /**
   * @return a boolean indicating if this account is registered with GUNS.
   */
  private final boolean isRegistered(AccountId accountId) {
    // An account counts as registered only when a stored entry exists and its version code equals
    // the installed app's. After an app update this returns false, so register runs again; for
    // example, stored 41 and installed 42 give false. A failed package lookup also gives false.
    RegistrationStore.Registration reg = registrationStore.find(accountId.name);
    if (reg == null) {
      return false;
    }

    try {
      int storedVersion = reg.versionCode;
      int currentVersion = packageInfoProvider.getPackageInfo().versionCode;
      return storedVersion == currentVersion;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public final Collection<NotificationViewDelegate.NotificationItem> fetchByKeys(AccountId accountId,
      List<String> keys) {
    // version holds the field number of the by-key query extension that is set on info below. A
    // null keys list throws when the tags are built.
    ItemMessage request = new ItemMessage();
    request.version = DeclarationInfo.FACTORY.tag >>> 3;
    request.info = new ItemDetail();
    DeclarationInfo byKeys = new DeclarationInfo();
    byKeys.name = "STRUTH_VIEW";
    byKeys.tags = keys.toArray(new String[keys.size()]);
    byKeys.header = buildDeviceInfo();
    byKeys.extra = buildRequestHeader();
    request.info.setExtension(DeclarationInfo.FACTORY, byKeys);
    ItemList result = fetch(accountId, request, ItemList.PARSER);
    // Null, not an empty collection, tells the caller the fetch failed. A successful response with
    // no entries gives an empty list.
    if (result == null) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl", "Failed fetching notification by key from GUNS.");
      }
      return null;
    }

    return convertItems(accountId, result.entries);
  }

  @Override
  public final void register(AccountId accountId) {
    // A nonzero result means Play Services is unavailable, and nothing is attempted. Otherwise, an
    // account already registered at the current app version is left alone.
    if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl", "Google Play Services is not available");
      }
    } else if (!isRegistered(accountId)) {
      // An existing entry with an old version code is reused and updated, so its stored text
      // carries over. A new entry is created only when none exists.
      RegistrationStore.Registration reg = registrationStore.find(accountId.name);
      if (reg == null) {
        reg = new RegistrationStore.Registration(accountId.name);
      }

      register(reg);
    }
  }

  @Override
  public final void updateState(AccountId accountId, Collection<NotificationId> ids,
      NotificationState newState) {
    // Only ids of the four server-backed types are sent, and the set drops duplicate local ids.
    // For example, SHARE "a", COMMENT "b" twice and an id of any other type give the keys {a, b}.
    // If nothing matches, no request is made.
    Set<String> keys = new HashSet<>();
    for (NotificationId id : ids) {
      if (SUPPORTED_TYPES.contains(id.type)) {
        keys.add(id.localId);
      }
    }

    if (!keys.isEmpty()) {
      setReadState(accountId, keys, newState);
    }
  }

  @Override
  public final void unregister(AccountId accountId) {
    // Does nothing when Play Services is unavailable or when the account is not registered at the
    // current app version.
    if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl", "Google Play Services is not available");
      }
    } else if (isRegistered(accountId)) {
      RegistrationStore.Registration reg = registrationStore.find(accountId.name);
      if (reg != null) {
        try {
          // If GCM unregistration throws IOException, the stored entry is kept; it is removed only
          // after this call returns normally.
          GcmRegistrar.getInstance(context).unregister();
          registrationStore.remove(reg);

          // Registering again for every stored account after the GCM unregistration.
          for (RegistrationStore.Registration runningReg : ImmutableList.copyOf(
              registrationStore.registrations)) {
            // The loop walks a copy of the stored registrations, so entries saved by register
            // during the loop cannot disturb the iteration. Each remaining entry is registered
            // with GCM and the server again.
            register(runningReg);
          }
        } catch (IOException e) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e("GunsDatamixerServiceImpl", "Failed to unregister with GCM/GNUS.", e);
          }
        }
      }
    }
  }

  @Override
  public final Collection<NotificationViewDelegate.NotificationItem> fetchAll(AccountId accountId) {
    // Requests the whole feed for the account. version holds the field number of the feed query
    // extension, priority is set to 64, and the device info and request header travel with the
    // query. Returns null on failure, otherwise the converted points, which may be empty.
    ItemMessage request = new ItemMessage();
    request.version = Resource.PARSER.tag >>> 3;
    request.info = new ItemDetail();
    Resource feed = new Resource();
    feed.label = "STRUTH_VIEW";
    feed.priority = 64;
    feed.detail = buildDeviceInfo();
    feed.owner = buildRequestHeader();
    request.info.setExtension(Resource.PARSER, feed);

    TimeSeries result = fetch(accountId, request, TimeSeries.PARSER);
    if (result == null) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("GunsDatamixerServiceImpl", "Failed fetching notification from GUNS.");
      }
      return null;
    }

    return convertItems(accountId, result.points);
  }
}
