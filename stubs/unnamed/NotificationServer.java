// Stand-in for the notification server (plusdatamixer/v1): a small HTTP server on this machine that keeps each account's notifications and push registrations, serves the app's fetch and mutate requests, and pushes each new notification to the account's registered devices.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves, under {@code /plusdatamixer/v1/}, the two calls the app makes (protocol buffers in, out):
 * {@code batchfetch} (an account's newest notifications, or those with given keys) and
 * {@code mutate} (register a device's push id; set the read state of notifications). Each
 * notification is a feed item: a key, a read state (1 unread, 2 read, 4 seen, other dismissed)
 * and a payload naming what happened. The account of a request is the one its token was handed
 * to: the sign-in stand-in's tokens read {@code token-<n>-<account name>}.
 *
 * <p>A run adds notifications with {@link #share}, {@link #storage} ...: each is stored and sent
 * at once, as a push message (heavy tickle {@code ht}: the account and its new feed item), to every
 * device the account registered, through the push messaging stand-in ({@link GcmRegistrar#deliver}).
 *
 * <p>Point the app at it with the setting {@value #ROOT_URL_PROPERTY} (a system property), which
 * replaces the notification client's root URL; {@link #useAsNotificationRoot()} sets it.
 */
public final class NotificationServer {

  /** The setting that replaces the notification client's default root URL. */
  public static final String ROOT_URL_PROPERTY = "notifications.rootUrl";

  private static final String SERVICE_PATH = "/plusdatamixer/v1/";

  /** One stored notification of an account. */
  private static final class Notification {
    final String key;
    final byte[] payload;
    int state = 1;

    Notification(String key, byte[] payload) {
      this.key = key;
      this.payload = payload;
    }
  }

  private final HttpServer server;
  /** Each account's notifications, newest last. */
  private final Map<String, List<Notification>> notifications = new HashMap<>();
  /** Each account's registered push ids. */
  private final Map<String, Set<String>> registrations = new HashMap<>();
  private long nextKey = 1;

  private NotificationServer(HttpServer server) {
    this.server = server;
  }

  /** Starts a server on the loopback address; port 0 takes any free port. */
  public static NotificationServer start(int port) throws IOException {
    HttpServer httpServer =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    final NotificationServer server = new NotificationServer(httpServer);
    httpServer.createContext("/", exchange -> server.handle(exchange));
    httpServer.start();
    return server;
  }

  public String rootUrl() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  /** Points the app's notification client at this server (the {@value #ROOT_URL_PROPERTY} setting). */
  public NotificationServer useAsNotificationRoot() {
    System.setProperty(ROOT_URL_PROPERTY, rootUrl());
    return this;
  }

  public void stop() {
    if (rootUrl().equals(System.getProperty(ROOT_URL_PROPERTY))) {
      System.clearProperty(ROOT_URL_PROPERTY);
    }
    server.stop(0);
  }

  // ---- what a run does: notifications happen ----

  /** Someone shared a file with the account (with an optional message); returns its key. */
  public String share(String account, String sender, String fileId, String message) {
    RequestRecord share = new RequestRecord();
    share.host = sender;
    share.path = fileId;
    share.query = message;
    share.startTime = System.currentTimeMillis();
    share.endTime = share.startTime;
    PayloadMessage payload = new PayloadMessage();
    payload.setExtension(Extensions.requestRecordExtension, new RequestRecord[] {share});
    return add(account, payload);
  }

  /**
   * Someone asks the account for access to a file, in a role (2 reader, 3 commenter, 6 writer),
   * with an optional message; returns its key.
   */
  public String accessRequest(String account, String requester, String fileId, int role, String message) {
    AccessRequestPayload request = new AccessRequestPayload();
    request.name = requester;
    request.label = fileId;
    request.priority = role;
    request.description = message;
    request.startTime = System.currentTimeMillis();
    request.endTime = request.startTime;
    PayloadMessage payload = new PayloadMessage();
    payload.setExtension(Extensions.accessRequestExtension, new AccessRequestPayload[] {request});
    return add(account, payload);
  }

  /** The account's storage is full (mode 3) or about to be (mode 1); returns its key. */
  public String storage(String account, int mode) {
    EventRecord storage = new EventRecord();
    storage.offset = System.currentTimeMillis();
    storage.enabled = true;
    storage.mode = mode;
    PayloadMessage payload = new PayloadMessage();
    payload.setExtension(Extensions.eventRecordExtension, new EventRecord[] {storage});
    return add(account, payload);
  }

  /**
   * A storage warning the app shows only where the account's storage is near full by its own
   * check of the quota (a trigger, not an enabled notification; mode 1 about to be full, 3 full);
   * returns its key.
   */
  public String storageWarning(String account, int mode) {
    EventRecord storage = new EventRecord();
    storage.offset = System.currentTimeMillis();
    storage.enabled = false;
    storage.mode = mode;
    PayloadMessage payload = new PayloadMessage();
    payload.setExtension(Extensions.eventRecordExtension, new EventRecord[] {storage});
    return add(account, payload);
  }

  /** The read state of a notification (1 unread, 2 read, 4 seen, other dismissed), or 0. */
  public synchronized int state(String account, String key) {
    Notification notification = find(account, key);
    return notification == null ? 0 : notification.state;
  }

  /** The push ids the account registered. */
  public synchronized Set<String> registrations(String account) {
    Set<String> ids = registrations.get(account);
    return ids == null ? Collections.<String>emptySet() : new LinkedHashSet<>(ids);
  }

  private String add(String account, PayloadMessage payload) {
    Notification notification;
    Set<String> devices;
    synchronized (this) {
      notification = new Notification("n" + (nextKey++), toBytes(payload));
      List<Notification> list = notifications.get(account);
      if (list == null) {
        list = new ArrayList<>();
        notifications.put(account, list);
      }
      list.add(notification);
      devices = registrations(account);
    }
    HeavyTickleMessage tickle = new HeavyTickleMessage();
    tickle.title = account;
    tickle.items = new NotificationFeedItem[] {feedItem(notification)};
    Map<String, String> data = new LinkedHashMap<>();
    data.put("ht", Base64.encodeToString(toBytes(tickle), Base64.NO_WRAP));
    for (String device : devices) {
      GcmRegistrar.deliver(device, data);
    }
    return notification.key;
  }

  // ---- dispatch ----

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    byte[] body;
    try {
      String path = exchange.getRequestURI().getPath();
      String account = accountOf(exchange.getRequestHeaders().getFirst("Authorization"));
      byte[] request = readAll(exchange.getRequestBody());
      if (account == null) {
        status = 401;
        body = new byte[0];
      } else if ((SERVICE_PATH + "batchfetch").equals(path)) {
        ItemListMessage fetch = Message2.mergeFrom(new ItemListMessage(), request, 0, request.length);
        body = toBytes(batchFetch(account, fetch));
      } else if ((SERVICE_PATH + "mutate").equals(path)) {
        DetailPairMessage mutate =
            Message2.mergeFrom(new DetailPairMessage(), request, 0, request.length);
        mutate(account, mutate);
        body = toBytes(new HeadPairMessage());
      } else {
        status = 404;
        body = new byte[0];
      }
    } catch (RuntimeException e) {
      status = 400;
      body = String.valueOf(e).getBytes("UTF-8");
    }
    exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
    exchange.close();
  }

  /**
   * The account a token was handed to ({@code token-<n>-<account name>}), from the header
   * {@code Bearer <token>} or {@code GoogleLogin auth=<token>}; null without one.
   */
  private static String accountOf(String authorization) {
    String token = authorization == null ? "" : authorization.replaceFirst("^(Bearer |GoogleLogin auth=)", "");
    if (!token.startsWith("token-") || token.equals(authorization)) {
      return null;
    }
    int dash = token.indexOf('-', "token-".length());
    return dash < 0 ? null : token.substring(dash + 1);
  }

  private synchronized EntryListMessage batchFetch(String account, ItemListMessage fetch) {
    List<PairMessage> entries = new ArrayList<>();
    for (ItemMessage item : fetch.items) {
      CountMessage answer = new CountMessage();
      Resource feed = item.info == null ? null : item.info.getExtension(Resource.PARSER);
      DeclarationInfo byKeys =
          item.info == null ? null : item.info.getExtension(DeclarationInfo.FACTORY);
      List<Notification> list = notifications.containsKey(account)
          ? notifications.get(account) : Collections.<Notification>emptyList();
      if (feed != null) {
        int limit = feed.priority == null ? list.size() : Math.min(feed.priority, list.size());
        TimeSeries series = new TimeSeries();
        series.points = new NotificationFeedItem[limit];
        for (int i = 0; i < limit; i++) {
          series.points[i] = feedItem(list.get(list.size() - 1 - i));
        }
        answer.setExtension(TimeSeries.PARSER, series);
      } else if (byKeys != null) {
        List<NotificationFeedItem> found = new ArrayList<>();
        List<String> keys = byKeys.tags == null ? Collections.<String>emptyList() : Arrays.asList(byKeys.tags);
        for (Notification notification : list) {
          if (keys.contains(notification.key)) {
            found.add(feedItem(notification));
          }
        }
        ItemList itemList = new ItemList();
        itemList.entries = found.toArray(new NotificationFeedItem[0]);
        answer.setExtension(ItemList.PARSER, itemList);
      } else {
        throw new IllegalArgumentException("Unknown fetch request");
      }
      PairMessage entry = new PairMessage();
      entry.header = answer;
      entries.add(entry);
    }
    EntryListMessage response = new EntryListMessage();
    response.entries = entries.toArray(new PairMessage[0]);
    return response;
  }

  private synchronized void mutate(String account, DetailPairMessage mutate) {
    ChildDetail child = mutate.detail == null ? null : mutate.detail.child;
    LabeledValue registration = child == null ? null : child.getExtension(LabeledValue.PARSER);
    MetricFamily readState = child == null ? null : child.getExtension(MetricFamily.PARSER);
    if (registration != null && registration.second != null
        && registration.second.payload != null && registration.second.payload.name != null) {
      Set<String> ids = registrations.get(account);
      if (ids == null) {
        ids = new LinkedHashSet<>();
        registrations.put(account, ids);
      }
      ids.add(registration.second.payload.name);
    } else if (readState != null) {
      for (NotificationKey item : readState.items) {
        Notification notification = find(account, item.name);
        if (notification != null) {
          notification.state = readState.kind;
        }
      }
    } else {
      throw new IllegalArgumentException("Unknown mutation");
    }
  }

  private Notification find(String account, String key) {
    List<Notification> list = notifications.get(account);
    if (list != null) {
      for (Notification notification : list) {
        if (notification.key.equals(key)) {
          return notification;
        }
      }
    }
    return null;
  }

  private static NotificationFeedItem feedItem(Notification notification) {
    NotificationFeedItem item = new NotificationFeedItem();
    item.label = notification.key;
    item.kind = notification.state;
    item.detail = new NotificationFeedItemDetail();
    item.detail.profile =
        Message2.mergeFrom(new PayloadMessage(), notification.payload, 0, notification.payload.length);
    return item;
  }

  private static byte[] toBytes(Message2 message) {
    int size = message.getSerializedSize();
    message.cachedSize = size;
    byte[] bytes = new byte[size];
    Message2.toByteArray(message, bytes, size);
    return bytes;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }
}
