/*
 * Turns share-request payloads into one grouped system notification and into feed cards.
 * createItems merges records from all notifications and filterItemsWithContent drops records with
 * missing fields or whose item no longer resolves. buildNotification then assembles the title,
 * summary text, a circular contact avatar, a big-text or inbox style and a tap intent.
 * getViewState does the same filtering per notification, removes duplicate item paths and packs
 * the result into CardData, which bindViewHolder renders into an AccessRequestViewHolder made by
 * createViewHolder. Both paths share buildSummaryText, which picks a string resource from the
 * counts of distinct items and distinct hosts.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.PayloadMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationIntentService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds system notifications and cards for share notifications.
 */
@Singleton
public final class DocumentNotificationCards
    implements NotificationViewDelegate {

  private Context context;
  private ContactInfoProvider aclService;
  private ItemResolver thumbnailLoader;
  private NotificationBuilder payloads;
  private ContactPhotoLoader binder;
  private CommonTextRenderer nameFormatter;
  private ThumbnailBinder styler;
  private LayoutInflater layoutInflater;
  /**
   * The only notification type this delegate handles, returned by getSupportedTypes; the local
   * variable cardData in getViewState is unrelated and shadows it.
   */
  private static ImmutableSet<NotificationType> cardData = new SingletonImmutableSet<NotificationType>(NotificationType.SHARE);

  @Inject
  public DocumentNotificationCards(Context context, 
      ContactInfoProvider aclService, 
      ItemResolver thumbnailLoader, 
      NotificationBuilder payloads, 
      ContactPhotoLoader binder, 
      CommonTextRenderer nameFormatter, 
      NotificationHomeIntents homeIntents) {
    this.context = context;
    this.aclService = aclService;
    this.thumbnailLoader = thumbnailLoader;
    this.payloads = payloads;
    this.binder = binder;
    // The inflater and the ThumbnailBinder are built here rather than injected; bindViewHolder
    // uses styler both to bind the avatar and as an argument to binder.requestPhoto.
    this.layoutInflater = LayoutInflater.from(context);
    this.styler = new ThumbnailBinder();
    this.nameFormatter = nameFormatter;
  }

  /**
   * Returns null when no request survives filtering; otherwise returns a builder whose title,
   * text, icon, style and tap intent all come from the filtered records, with the notification ids
   * and metadata embedded in the tap intent.
   */
  private final NotificationCompat.NotificationBuilder buildNotification(
      SystemNotificationId systemNotificationId, 
      Set<NotificationId> notificationIds, 
      List<RequestRecord> cosmoRequests, 
      NotificationMetadata metadata) {
    AccountId accountId = systemNotificationId.accountId;

    // Filtering again keeps the size check and every index-0 lookup below working on a non-empty
    // list of complete records.
    cosmoRequests = filterItemsWithContent(accountId, cosmoRequests);

    if (cosmoRequests.size() == 0) {
      return null;
    }

    // Sets give distinct counts: two requests from one host for the same item yield hosts.size() 1
    // and paths.size() 1, which select the single-item strings and the direct-open intent.
    Set<String> hosts = new HashSet<String>();
    Set<String> paths = new HashSet<String>();
    for (RequestRecord r : cosmoRequests) {
      hosts.add(r.host);
      paths.add(r.path);
    }

    // The builder receives the timestamp computed from all surviving requests, not only the first
    // one.
    long timestamp = NotificationTimes.maxKpmTimestamp(cosmoRequests);
    NotificationCompat.NotificationBuilder builder =
        this.payloads.createBuilder(systemNotificationId, notificationIds, timestamp, metadata);
    // The first request's host stands for the whole group in the title and the avatar.
    String displayHost = cosmoRequests.get(0).host;
    ContactInfo contactInfo =
        aclService.getContactInfo(accountId, displayHost, AclType.Scope.USER);

    // Crop the stored contact photo, if any, to a circle.
    byte[] photoBytes = thumbnailLoader.photoStore.loadContactPhoto(contactInfo.timestamp);
    Bitmap bitmap = null;
    if (photoBytes != null) {
      Bitmap photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length, null);
      // The diameter comes from the width alone, and halving uses integer division, so a
      // 97-pixel-wide photo gets radius 48.
      int diameter = photo.getWidth();
      Bitmap b = Bitmap.createBitmap(diameter, diameter,
          Bitmap.Config.ARGB_8888);
      b.setDensity(photo.getDensity());
      Canvas c = new Canvas(b);
      float r = (float) (diameter / 2);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(0xFF000000);
      c.drawCircle(r, r, r, paint);
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // SRC_ATOP draws the photo only where the canvas already holds opaque pixels, which is
      // inside the black circle drawn above, so the corners stay transparent.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
      c.drawBitmap(photo, null, new Rect(0, 0, diameter, diameter), paint);
      bitmap = b;
    }
    // bitmap stays null when no photo is stored; it is passed to toIcon in either case.
    builder.largeIcon = payloads.toIcon(bitmap);

    String title = nameFormatter.renderHeading(accountId, hosts, displayHost, false);
    builder.setContentTitle(title);

    Kind kind = payloads.resolveKind(accountId, paths);
    // Passing true selects the wording that names the item when there is a single item; the counts
    // are distinct items first, then distinct hosts.
    String text = buildSummaryText(accountId, cosmoRequests, paths.size(), hosts.size(), kind, true);
    builder.setContentText(text);

    builder.setTicker(title + "\n" + text);

    final String articleId = cosmoRequests.get(0).query;
    // The coloured sub-text showing the query appears only for a single request with a non-empty
    // query.
    if (cosmoRequests.size() == 1 && !Strings.isNullOrEmpty(articleId)) {
      builder.setSubText(AccessRequestRenderer.colorSpan(articleId, context.getResources().getColor(2131493164)));
    }

    int numTargets = hosts.size();
    // A single request gets the big-text style. The query is appended after a blank line to the
    // expanded text only, because setContentText already received the shorter text.
    if (cosmoRequests.size() == 1) {
      RequestRecord r = cosmoRequests.get(0);
      if (!Strings.isNullOrEmpty(r.query)) {
        text += "\n \n";
        text += r.query;
      }

      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.setBigContentTitle(title);
      style.setBigText(text);
      style.setSummaryText(accountId.name);
      builder.setStyle(style);
    } else {
      // Several requests use an inbox list; numTargets here is the distinct-host count, which
      // decides whether each line names the sender.
      NotificationCompat.NotificationStyle2 style = buildInboxStyle(accountId, title, text, cosmoRequests, numTargets);
      builder.setStyle(style);
    }

    // Tapping opens the document directly only when every request concerns the same path.
    if (paths.size() == 1) {
      // Open that specific item.
      String docId = paths.iterator().next();
      Integer source = 103;
      Intent intent = new Intent(context, NotificationIntentService.class);
      intent.putExtra("SYSTEM_NOTIFICATION_ID", systemNotificationId);
      intent.putParcelableArrayListExtra("NOTIFICATION_IDS", Lists.newArrayList(notificationIds));
      intent.putExtra("NOTIFICATION_METADATA", metadata);
      if (source != null) {
        intent.putExtra("NOTIFICATION_SOURCE_VIEW", source.intValue());
      }
      intent.putExtra("NOTIFICATION_DOC_ID", docId);
      intent.setAction("openDocument");
      builder.contentIntent = PendingIntent.getService(context, systemNotificationId.hashCode(), intent, 268435456);
    } else {
      // Several items: open the notification home screen.
      builder.contentIntent = PendingIntent.getActivity(context, systemNotificationId.hashCode(),
          NotificationHomeIntents.createHomeIntent(context, systemNotificationId, notificationIds, metadata, 103),
          268435456);
    }
    builder.setFlag(8, true);
    return builder;
  }

  /**
   * Builds the expanded list from the summary text, a blank spacer line, up to three request lines
   * and, if more requests remain, an overflow line. With five requests the overflow string
   * receives 5 - 3 = 2.
   */
  private final NotificationCompat.NotificationStyle2 buildInboxStyle(AccountId accountId, String title, String txt, List<RequestRecord> cosmoRequests, int numRecipients) {
    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
    style.setBigContentTitle(title);
    style.addLine(txt);
    style.addLine(" ");
    for (int i = 0; i < Math.min(3, cosmoRequests.size()); i++) {
      RequestRecord request = cosmoRequests.get(i);
      String senderName =
          nameFormatter.getDisplayName(accountId, request.host);
      // A missing region or zone falls back to "other" for the gender placeholders.
      String gender2 = request.region != null ? request.region : "other";
      String gender3 = request.zone != null ? request.zone : "other";
      // With a single distinct host each line shows only the item title; otherwise the formatted
      // sender line is used, with the sender name in bold.
      if (numRecipients == 1) {
        style.addLine(thumbnailLoader.getItemTitle(accountId, request.path));
      } else {
        String s =
            context
                .getResources()
                .getString(2131887210);
        // Arguments are key/value pairs, with names in even slots and values in odd ones, passed
        // to String.format together with the resource string.
        Object[] objArray = new Object[8];
        objArray[0] = "SENDER_NAME";
        objArray[1] = senderName;
        objArray[2] = "ITEM_TITLE";
        objArray[3] =
            thumbnailLoader.getItemTitle(accountId, request.path);
        objArray[4] = "SENDER_GENDER";
        objArray[5] = gender2;
        objArray[6] = "RECIPIENT_GENDER";
        objArray[7] = gender3;
        s =
            String.format(Locale.getDefault(),
                s, objArray);
        style.addLine(AccessRequestRenderer.boldSpan(s, senderName));
      }
    }
    if (cosmoRequests.size() > 3) {
      int n = cosmoRequests.size() - 3;
      style.addLine(context.getString(
          2131887216, new Object[]{n}));
    }
    style.setSummaryText(accountId.name);
    return style;
  }

  /**
   * Chooses a string resource from numTargets (distinct items), numRecipients (distinct hosts),
   * kind and isShortVersion, then formats it with key/value pairs drawn from the first request.
   * Only the first request's region, zone and path are read, so the rest of the list matters only
   * through the counts.
   */
  private final String buildSummaryText(AccountId accountId, List<RequestRecord> cosmoRequests, int numTargets, int numRecipients, Kind kind, boolean isShortVersion) {
    String txt = null;
    RequestRecord request = cosmoRequests.get(0);
    String gender2 = request.region != null ? request.region : "other";
    String gender3 = request.zone != null ? request.zone : "other";
    // For one item the short form names the item, while the long form leaves it out and has
    // separate resources when kind is COLLECTION.
    if (numTargets == 1) {
      int textRes;
      if (isShortVersion) {
        textRes = numRecipients == 1 ?
            2131887244 : 2131887233;
        String itemTitle = thumbnailLoader.getItemTitle(accountId, request.path);
        Object[] params = new Object[6];
        params[0] = "ITEM_TITLE";
        params[1] = itemTitle;
        params[2] = "SENDER_GENDER";
        params[3] = gender2;
        params[4] = "RECIPIENT_GENDER";
        params[5] = gender3;
        txt = String.format(
            Locale.getDefault(), context.getResources().getString(textRes), params);
      } else {
        textRes = numRecipients == 1 ?
            2131887241 : 2131887240;
        if (kind == Kind.COLLECTION) {
          textRes = numRecipients == 1 ?
              2131887243 : 2131887242;
        }
        Object[] params = new Object[4];
        params[0] = "SENDER_GENDER";
        params[1] = gender2;
        params[2] = "RECIPIENT_GENDER";
        params[3] = gender3;
        txt = String.format(
            Locale.getDefault(), context.getResources().getString(textRes), params);
      }
    } else {
      // Above 99 items the strings take no count argument; kinds with ordinal 1 or 4 have
      // resources of their own.
      if (numTargets > 99) {
        int textRes = numRecipients == 1 ?
            2131887232 : 2131887231;
        switch (kind.ordinal()) {
          case 1:
            textRes = numRecipients == 1 ?
                2131887230 : 2131887229;
            break;
          case 4:
            textRes = numRecipients == 1 ?
                2131887228 : 2131887227;
            break;
        }
        Object[] params = new Object[4];
        params[0] = "SENDER_GENDER";
        params[1] = gender2;
        params[2] = "RECIPIENT_GENDER";
        params[3] = gender3;
        txt = String.format(
            Locale.getDefault(), context.getResources().getString(textRes), params);
      } else {
        // From 2 to 99 items the count is passed twice, under NUM_ITEMS_1 and NUM_ITEMS_2, so for
        // 3 items both carry 3. This branch does not split on the number of distinct hosts.
        int textRes = 2131887239;
        switch (kind.ordinal()) {
          case 1:
            textRes = 2131887237;
            break;
          case 4:
            textRes = 2131887235;
            break;
        }
        Object[] args = new Object[8];
        String firstKey = "NUM_ITEMS_1";
        Object firstVal = numTargets;
        args[0] = firstKey;
        args[1] = firstVal;
        firstKey = "NUM_ITEMS_2";
        firstVal = numTargets;
        args[2] = firstKey;
        args[3] = firstVal;
        firstKey = "SENDER_GENDER";
        firstVal = gender2;
        args[4] = firstKey;
        args[5] = firstVal;
        firstKey = "RECIPIENT_GENDER";
        firstVal = gender3;
        args[6] = firstKey;
        args[7] = firstVal;
        txt = String.format(
            Locale.getDefault(), context.getResources().getString(textRes), args);
      }
    }
    return txt;
  }

  /**
   * Keeps, in order and including duplicates, each record whose host, path, startTime and endTime
   * are all set and whose path resolves to an entry for the account. An empty input yields an
   * empty list.
   */
  private final List<RequestRecord> filterItemsWithContent(AccountId accountId, List<RequestRecord> items) {
    List<RequestRecord> ret = new ArrayList<RequestRecord>();
    for (RequestRecord r : items) {
      if (r.host != null && r.path != null && r.startTime != null && r.endTime != null) {
        ResourceSpec resourceSpec = new ResourceSpec(accountId, r.path);
        EntryFields entry = thumbnailLoader.getResourceEntry(thumbnailLoader.toEntrySpec(resourceSpec));
        if (entry != null) {
          ret.add(r);
        }
      }
    }
    return ret;
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return AccessRequestViewHolder.create(this.layoutInflater, parent);
  }

  /**
   * Returns null when the payload has no request records, when none survive filtering, when no
   * record matches a non-null kind, or when no item yields display data; otherwise returns the
   * card state.
   */
  @Override
  public final NotificationViewState getViewState(NotificationItem notification, Kind kind) {
    CardData cardData = null;
    RequestRecord[] requestArray = NotificationBuilder.parsePayload(notification.text).getExtension(Extensions.requestRecordExtension);
    if (requestArray != null) {
      AccountId accountId = notification.id.accountId;
      List<RequestRecord> cosmoRequests = filterItemsWithContent(accountId, Arrays.asList(requestArray));
      if (cosmoRequests.size() != 0) {
        if (kind != null) {
          // Only show the card if at least one item is of the requested kind.
          boolean apply = false;
          for (RequestRecord request : cosmoRequests) {
            ResourceSpec spec = new ResourceSpec(accountId, request.path);
            EntryFields collection = thumbnailLoader.getResourceEntry(thumbnailLoader.toEntrySpec(spec));
            // A record whose entry does not resolve counts as UNKNOWN, so it matches only when
            // UNKNOWN was requested.
            Kind entryKind = collection == null ? Kind.UNKNOWN : collection.getKind();
            if (kind.equals(entryKind)) {
              apply = true;
              break;
            }
          }
          if (!apply) {
            return null;
          }
        } 
        Set<String> hosts = new HashSet<String>();
        Set<String> paths = new HashSet<String>();
        List<PayloadMetadata> metadata = new ArrayList<PayloadMetadata>();
        List<NotificationBuilder.NotificationData> data = new ArrayList<NotificationBuilder.NotificationData>();
        for (RequestRecord r : cosmoRequests) {
          // The first usable record for each path wins. A path is recorded only after createData
          // succeeds, so a later record for the same path can still supply it. data and metadata
          // grow together, which keeps them index-aligned for bindViewHolder.
          if (!paths.contains(r.path)) {
            NotificationBuilder.NotificationData pdata = this.payloads.createData(accountId, r.path, r.host, null);
            if (pdata != null) {
              hosts.add(r.host);
              paths.add(r.path);
              data.add(pdata);
              metadata.add(new PayloadMetadata(r.endTime, r.startTime, r.path));
            }
          }
        }

        // The counts passed to buildSummaryText come from these de-duplicated sets, while the
        // first request is still taken from the full filtered list.
        if (!hosts.isEmpty() && !paths.isEmpty()) {
          RequestRecord rzero = cosmoRequests.get(0);
          String cardTitle = nameFormatter.renderHeading(accountId, hosts, rzero.host, false);
          Kind itemKind = payloads.resolveKind(accountId, paths);
          String cardBody = buildSummaryText(accountId, cosmoRequests, paths.size(), hosts.size(), itemKind, false);

          ContactInfo contactInfo = aclService.getContactInfo(accountId, rzero.host, AclType.Scope.USER);
          // An empty query is stored as null.
          final String summary = Strings.isNullOrEmpty(rzero.query) ? null : rzero.query;
          cardData = new CardData(summary, cardTitle, cardBody, contactInfo, data, metadata);
        }
      }
    }
    return cardData;
  }

  @Override
  public final Collection<SystemNotificationGroup> createItems(AccountId accountId, List<NotificationItem> notifications) {
    List<RequestRecord> records = new ArrayList<RequestRecord>();
    for (NotificationItem notification : notifications) {
      final RequestRecord[] requestArray = SharePayloadParser.parseSharePayload(notification.text).getExtension(Extensions.requestRecordExtension);
      if (requestArray != null && requestArray.length > 0) {
        records.addAll(Arrays.asList(requestArray));
      }
    }
    records = filterItemsWithContent(accountId, records);

    SystemNotificationId systemNotificationId = new SystemNotificationId(accountId, NotificationType.SHARE, "byType");
    if (records.isEmpty()) {
      return Collections.emptyList();
    }
    NotificationMetadata metadata = new NotificationMetadata(SharePayloadParser.toPayloadMetadata(records));
    Set<NotificationId> notificationIds = NotificationBuilder.collectIds(notifications);
    // records is already filtered and non-empty here, and buildNotification filters it once more.
    NotificationCompat.NotificationBuilder builder = buildNotification(systemNotificationId, notificationIds, records, metadata);
    // Wraps the single group, whose kind is UNKNOWN, in an immutable list.
    Object[] groups = ArrayUtils2.checkElementsNotNull(new Object[]{new SystemNotificationGroup(systemNotificationId, notificationIds, builder, metadata, Kind.UNKNOWN)}, 1);
    int length = groups.length;
    if (length == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new RegularImmutableList<SystemNotificationGroup>(groups, length);
  }

  @Override
  public final Set<NotificationType> getSupportedTypes() {
    return cardData;
  }

  @Override
  public final void bindViewHolder(NotificationItem item, NotificationViewState notificationViewState, RecyclerView.ViewHolder rawViewHolder, Activity activity) {
    CardData viewState = (CardData)notificationViewState;
    AccessRequestViewHolder viewHolder = (AccessRequestViewHolder) rawViewHolder;

    String relativeTime = nameFormatter.formatRelativeTime(item.timestamp);
    viewHolder.timestampView.setText(relativeTime);
    viewHolder.setDescription(viewState.summary);
    // Clears rows left over from an earlier binding of this recycled holder before the payload
    // rows are added.
    viewHolder.itemsContainer.removeAllViews();
    boolean paddingTop = false;
    // payloadList and payloadMetadataList are read at the same index; only the first row is
    // created with paddingTop false.
    for (int index = 0; index < viewState.payloadList.size(); ++index) {
      NotificationBuilder.NotificationData payload = viewState.payloadList.get(index);
      PayloadMetadata payloadMetadata = viewState.payloadMetadataList.get(index);
      NotificationMetadata metadata = new NotificationMetadata(payloadMetadata);
      View payloadView = payloads.createView(item.id, payload, activity, paddingTop, metadata, item.state);
      viewHolder.itemsContainer.addView(payloadView);
      paddingTop = true;
    }
    // The avatar is first bound from the contact info, and the photo request then receives the
    // same view and styler.
    styler.bindEntryThumbnail(viewHolder.avatarView, viewState.accessInfo, false);
    binder.requestPhoto(viewHolder.avatarView, viewState.accessInfo, styler);

    String titleText = viewState.title;
    viewHolder.titleView.setText(titleText);
    String cosmoBodyText = viewState.body;
    viewHolder.bodyView.setText(cosmoBodyText);
  }

  /**
   * Card state produced by getViewState; payloadList and payloadMetadataList are parallel lists of
   * equal length.
   */
  public static final class CardData implements NotificationViewDelegate.NotificationViewState {

    public final String title;
    public final String summary;
    public final String body;
    public final ContactInfo accessInfo;
    public final List<NotificationBuilder.NotificationData> payloadList;
    public final List<PayloadMetadata> payloadMetadataList;

    /**
     * The constructor takes summary before title, unlike the field order, so swapped arguments
     * would show the query as the card title.
     */
    public CardData(String summary, String title, String body, ContactInfo accessInfo, List<NotificationBuilder.NotificationData> payloadList, List<PayloadMetadata> payloadMetadataList) {
      this.title = title;
      this.summary = summary;
      this.body = body;
      this.accessInfo = accessInfo;
      this.payloadList = payloadList;
      this.payloadMetadataList = payloadMetadataList;
    }
  }
}
