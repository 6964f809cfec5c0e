/*
 * Turns access-request notification items into two outputs: one grouped system notification per
 * account, and a card for the in-app notification list. For the system notification, createItems
 * gathers payloads, keeps only resolvable and unhandled ones, and hands them to buildNotification.
 * buildNotification picks the title, text, avatar, style and actions, and calls buildLines when
 * several requests are merged. For the list, getViewState checks that exactly one accessible
 * payload exists and packs the display data into a RenderData, which bindViewHolder later unpacks
 * into an AccessRequestViewHolder. Both paths share the injected collaborators, the two static
 * flags and the quick-action rule in shouldOfferQuickAction.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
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
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.PayloadMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.guns.GiveAccessActivity;
import com.google.android.apps.docs.notification.guns.GiveAccessIntentService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Renders access requests, both as system notifications and as cards in the notification list.
 */
@Singleton
public final class AccessRequestRenderer implements NotificationViewDelegate {

  /**
   * The only type this delegate handles; getSupportedTypes returns this same instance on every
   * call.
   */
  private static ImmutableSet<NotificationType> accessRequestType =
      new SingletonImmutableSet<>(NotificationType.ACCESS_REQUEST);
  /**
   * Used for resource lookups and as the owner of the PendingIntents built for the system
   * notification.
   */
  public final Context context;
  private ContactInfoProvider aclLookup;
  private LayoutInflater inflater;
  private NotificationBuilder notificationBuilder;
  /**
   * Built once in the constructor and shared by every bind. bindViewHolder uses it both to bind
   * the avatar directly and as the callback handed to avatarLoader.
   */
  private ThumbnailBinder avatarSetter;
  private ItemResolver itemResolver;
  private ContactPhotoLoader avatarLoader;
  private FeatureChecker flagsHelper;
  private FlagStore intentChecker;
  private CommonTextRenderer displayNameFormatter;
  private GiveAccessIntentCreator giveAccessIntents;
  private ViewIntentFactory viewIntentFactory;
  /**
   * Checked in shouldOfferQuickAction, so it gates the give-access action both in the system
   * notification and on the list card.
   */
  private static SimpleFeature quickActionFlag = FeatureConditions.flagOrExperimental(
      "APPS_NOTIFY_ACCESS_REQUEST_QUICK_ACTION_V3");
  /**
   * Defaults to true and is resolved per account through intentChecker. When it resolves false, no
   * reply-email action or "more" intent is built.
   */
  private static Flags.ValueFlag<Boolean> replyEmailFlag = Flags
      .booleanFlag("enableAccessRequestReplyEmail", true).asValueFlag();

  /**
   * Stores the collaborators. The inflater is derived from the context once here so that
   * view-holder creation and each bind reuse it.
   */
  @Inject
  public AccessRequestRenderer(
      Context context,
      ContactInfoProvider aclLookup,
      ItemResolver itemResolver,
      NotificationBuilder notificationBuilder,
      ContactPhotoLoader avatarLoader,
      NotificationHomeIntents notificationHomeIntents,
      FeatureChecker flagsHelper,
      FlagStore intentChecker,
      CommonTextRenderer displayNameFormatter,
      GiveAccessIntentCreator giveAccessIntents,
      ViewIntentFactory viewIntentFactory) {
    this.context = context;
    this.aclLookup = aclLookup;
    this.itemResolver = itemResolver;
    this.notificationBuilder = notificationBuilder;
    this.avatarLoader = avatarLoader;
    inflater = LayoutInflater.from(context);
    avatarSetter = new ThumbnailBinder();
    this.flagsHelper = flagsHelper;
    this.intentChecker = intentChecker;
    this.displayNameFormatter = displayNameFormatter;
    this.giveAccessIntents = giveAccessIntents;
    this.viewIntentFactory = viewIntentFactory;
  }

  /**
   * Colors the whole string with one span from 0 to str.length(). For example, "abc" gets a span
   * over 0..3, and an empty string gets a zero-length span.
   */
  static SpannableString colorSpan(String str, int color) {
    SpannableString spannableString = new SpannableString(str);
    spannableString
        .setSpan(new ForegroundColorSpan(color), 0, str.length(), 0);
    return spannableString;
  }

  /**
   * Bolds only the first occurrence of subString and leaves the text plain when it is absent. For
   * "Ann wants access" with "Ann", start is 0 and end is 3.
   */
  static SpannableString boldSpan(String str, String subString) {
    SpannableString spannableString = new SpannableString(str);
    int start = str.indexOf(subString);
    if (start >= 0) {
      int end = start + subString.length();
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
    }
    return spannableString;
  }

  /**
   * Builds an inbox-style expansion with the title, the body, a blank spacer line, up to three
   * per-request lines, an optional "more" line and the account name as summary. total is the
   * number of distinct items. When it is 1, each line's template depends on the request's
   * priority; otherwise a single template that names the item is used.
   */
  private final NotificationCompat.NotificationStyle2 buildLines(AccountId accountId,
      String title, String body, List<AccessRequestPayload> payloads, int total) {
    NotificationCompat.InboxStyle inboxStyle =
        new NotificationCompat.InboxStyle();
    inboxStyle.setBigContentTitle(title);
    inboxStyle.addLine(body);
    inboxStyle.addLine(" ");
    // Caps the per-request lines at three. With 5 payloads, three lines are added and the "more"
    // line below reports 2.
    for (int i = 0; i < Math.min(3, payloads.size()); i++) {
      AccessRequestPayload r = payloads.get(i);
      String originator =
          displayNameFormatter.getDisplayName(accountId,
              getDisplayName(r));
      // The sender falls back from host to url to the literal "other", and the recipient from path
      // to "other". Both are passed as the gender arguments of the template.
      String sender = r.host != null ? r.host : r.url != null ? r.url : "other";
      String recipient = r.path != null ? r.path : "other";
      int msg;
      String itemName;
      // Every request here concerns the same single item, so itemName stays null even though it is
      // still placed in args.
      if (total == 1) {
        switch (r.priority) {
          case 2:
            msg = 2131887215;
            itemName = null;
            break;
          case 3:
            msg = 2131887212;
            itemName = null;
            break;
          case 4:
            msg = 2131887214;
            itemName = null;
            break;
          case 6:
            msg = 2131887211;
            itemName = null;
            break;
          default:
            msg = 2131887213;
            itemName = null;
            break;
        }
      } else {
        // Resolves the item's file name. When the entry cannot be resolved, a fixed fallback
        // string is used.
        EntryFields entry = itemResolver.getResourceEntry(
            itemResolver.toEntrySpec(new ResourceSpec(accountId, r.label)));
        if (entry == null) {
          itemName = itemResolver.context.getString(2131887245);
        } else {
          itemName = entry.getFileName();
        }
        msg = 2131887210;
      }
      // Entries alternate between a name and a value. The resource string decides which of them
      // the format actually consumes.
      Object[] args = {"SENDER_NAME", originator, "ITEM_TITLE", itemName,
          "SENDER_GENDER", sender, "RECIPIENT_GENDER", recipient};
      String linetext =
          String.format(Locale.getDefault(),
              context.getResources().getString(msg), args);
      // Bolds the requester's display name inside the formatted line.
      CharSequence line = boldSpan(linetext, originator);
      inboxStyle.addLine(line);
    }
    // The "more" count is whatever exceeds the three shown lines. For example, 7 payloads give 4.
    if (payloads.size() > 3) {
      inboxStyle.addLine(context.getString(R.string.tickler_lines_more,
          new Object[]{payloads.size() - 3}));
    }
    inboxStyle.setSummaryText(accountId.name);
    return inboxStyle;
  }

  /**
   * Prefers the payload's title and falls back to its name. This is the raw name that
   * displayNameFormatter then renders.
   */
  static String getDisplayName(AccessRequestPayload r) {
    return r.title != null ? r.title : r.name;
  }

  /**
   * Keeps payloads whose enabled is null or false and drops those whose enabled is Boolean.TRUE.
   * createItems uses it so the system notification covers only those requests, while list cards
   * still show enabled requests, with only the deny control visible.
   */
  private static List<AccessRequestPayload> withoutHandled(List<AccessRequestPayload> payloads) {
    List<AccessRequestPayload> result = new ArrayList<>();
    for (AccessRequestPayload r5 : payloads) {
      if (!Boolean.TRUE.equals(r5.enabled)) {
        result.add(r5);
      }
    }
    return result;
  }

  /**
   * Assembles the system notification for a non-empty payload list and returns it with the kind to
   * record. The generic kind comes from all item labels; a single item's own kind replaces it when
   * the generic kind is FILE.
   */
  private final Pair<NotificationCompat.NotificationBuilder, Kind> buildNotification(
      SystemNotificationId systemId,
      NotificationId groupId,
      Set<NotificationId> uids,
      List<AccessRequestPayload> payloads,
      NotificationMetadata notificationMetadata) {
    AccountId accountId = systemId.accountId;
    // Duplicates collapse here. The sizes of these sets, not payloads.size(), decide the singular
    // or plural wording and the item count shown.
    Set<String> userNames = new HashSet<>();
    Set<String> handles = new HashSet<>();
    for (AccessRequestPayload r5 : payloads) {
      userNames.add(r5.name);
      handles.add(r5.label);
    }
    // The notification's time is the latest timestamp among the merged payloads.
    long timestamp = NotificationTimes.maxKpdTimestamp(payloads);
    NotificationCompat.NotificationBuilder dataBuilder =
        notificationBuilder.createBuilder(systemId, notificationMetadata, timestamp, true);
    // Dismissing the notification fires a service intent covering every id in uids. The request
    // code is systemId.hashCode(), and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
    // registered with the same code.
    PendingIntent deleteIntent = PendingIntent.getService(notificationBuilder.context,
        systemId.hashCode(),
        notificationBuilder.intentFactory.createDismissIntent(systemId, uids, notificationMetadata),
        PendingIntent.FLAG_CANCEL_CURRENT);
    dataBuilder.notification.deleteIntent = deleteIntent;
    // payloads.get(0) needs a non-empty list; createItems only calls this method when payloads is
    // non-empty. The avatar shows the first requester only.
    AccessRequestPayload firstItem = payloads.get(0);
    String firstSharer = firstItem.name;
    ContactInfo fromInfo =
        aclLookup.getContactInfo(accountId, firstSharer, AclType.Scope.USER);
    byte[] photoBytes = itemResolver.photoStore.loadContactPhoto(fromInfo.timestamp);
    Bitmap avatar;
    // Crops the photo to a circle on a square canvas whose side is the photo's width. The radius
    // uses integer division, so a width of 97 gives 48.
    if (photoBytes != null) {
      Bitmap photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length, null);
      int width = photo.getWidth();
      avatar = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
      avatar.setDensity(photo.getDensity());
      Canvas canvas = new Canvas(avatar);
      // Draw a filled circle, then paint the photo only where the circle is.
      float radius = width / 2;
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(-16777216);
      canvas.drawCircle(radius, radius, radius, paint);
      Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // With SRC_ATOP the photo is drawn only where the canvas already has pixels, which is inside
      // the filled circle.
      photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
      // The whole photo is scaled into the width-by-width square, so a non-square photo is
      // stretched vertically to fit.
      canvas.drawBitmap(photo, null, new Rect(0, 0, width, width), photoPaint);
    } else {
      // With no stored photo, null goes to toIcon.
      avatar = null;
    }
    dataBuilder.largeIcon =
        notificationBuilder.toIcon(avatar);
    String title;
    // A single request that carries a title gets a two-name title. Otherwise the heading is built
    // from every distinct requester name, led by the first sharer.
    if (payloads.size() == 1 && firstItem.title != null) {
      title = displayNameFormatter.renderTwoNames(accountId, firstItem.title, firstSharer);
    } else {
      title = displayNameFormatter.renderHeading(accountId, userNames, firstSharer, false);
    }
    dataBuilder.setContentTitle(title);
    Kind kind =
        notificationBuilder.resolveKind(accountId, handles);
    String valueOf = String.valueOf(kind.kindString);
    if (valueOf.length() != 0) {
      "The generic kind for this notification is ".concat(valueOf);
    } else {
      new String("The generic kind for this notification is ");
    }
    // Set only when the generic kind is FILE and the metadata holds exactly one payload string. It
    // replaces kind in the returned pair near the end of this method.
    Kind specific = null;
    if (kind == Kind.FILE) {
      List<String> itemHandles = notificationMetadata.getPayloadStrings();
      if (itemHandles.size() == 1) {
        EntryFields accountEntry =
            itemResolver.getResourceEntry(itemResolver.toEntrySpec(
                new ResourceSpec(systemId.accountId, itemHandles.get(0))));
        specific = accountEntry != null ? accountEntry.getKind() : null;
      }
    }
    // The text takes one of three routes: one distinct item, more than 99 items, or a count in
    // between. For example, 3 requests on 2 items from 1 user take the count route with
    // uniqueItems 2 and the single-user template.
    int uniqueItems = handles.size();
    int uniqueUsers = userNames.size();
    AccessRequestPayload firstPayload = payloads.get(0);
    String sender =
        firstPayload.host != null ? firstPayload.host
            : firstPayload.url != null ? firstPayload.url : "other";
    String recipient = firstPayload.path != null ? firstPayload.path : "other";
    String text;
    if (uniqueItems == 1) {
      CommonTextRenderer textRenderer = displayNameFormatter;
      int messageTemplate;
      // Priority stays -1 when several requests target the same item, so the switch below keeps
      // the default template.
      int priority = -1;
      if (payloads.size() == 1) {
        priority = firstPayload.priority;
      }
      EntryFields entry = itemResolver.getResourceEntry(
          itemResolver.toEntrySpec(new ResourceSpec(accountId, firstPayload.label)));
      String itemName;
      if (entry == null) {
        itemName = itemResolver.context.getString(2131887245);
      } else {
        itemName = entry.getFileName();
      }
      if (uniqueUsers == 1) {
        messageTemplate = 2131887222;
      } else {
        messageTemplate = 2131887221;
      }
      switch (priority) {
        case 2:
          if (uniqueUsers == 1) {
            messageTemplate = 2131887226;
          } else {
            messageTemplate = 2131887225;
          }
          break;
        case 3:
          if (uniqueUsers == 1) {
            messageTemplate = 2131887220;
          } else {
            messageTemplate = 2131887219;
          }
          break;
        case 6:
          if (uniqueUsers == 1) {
            messageTemplate = 2131887218;
          } else {
            messageTemplate = 2131887217;
          }
          break;
        case 4:
          if (uniqueUsers == 1) {
            messageTemplate = 2131887224;
          } else {
            messageTemplate = 2131887223;
          }
          break;
        default:
          break;
      }
      Context context = textRenderer.context;
      Object[] args = {"ITEM_TITLE", itemName, "SENDER_GENDER", sender,
          "RECIPIENT_GENDER", recipient};
      text =
          String.format(Locale.getDefault(),
              context.getResources().getString(messageTemplate), args);
    } else {
      // Above 99 items the templates carry no item count, only the sender and recipient arguments.
      if (uniqueItems > 99) {
        int messageTemplate;
        if (uniqueUsers == 1) {
          messageTemplate = 2131887139;
        } else {
          messageTemplate = 2131887138;
        }
        // The template depends on the kind's enum position, so reordering Kind constants would
        // change which wording is picked. Kinds outside the two listed positions keep the defaults
        // set just above.
        switch (kind.ordinal()) {
          case 1:
            if (uniqueUsers == 1) {
              messageTemplate = 2131887137;
            } else {
              messageTemplate = 2131887136;
            }
            break;
          case 4:
            if (uniqueUsers == 1) {
              messageTemplate = 2131887135;
            } else {
              messageTemplate = 2131887134;
            }
            break;
          default:
            break;
        }
        Context context = this.context;
        Object[] args = {"SENDER_GENDER", sender, "RECIPIENT_GENDER", recipient};
        text =
            String.format(Locale.getDefault(),
                context.getResources().getString(messageTemplate), args);
      } else {
        int messageTemplate;
        if (uniqueUsers == 1) {
          messageTemplate = 2131887145;
        } else {
          messageTemplate = 2131887144;
        }
        switch (kind.ordinal()) {
            case 1:
              if (uniqueUsers == 1) {
                messageTemplate = 2131887143;
              } else {
                messageTemplate = 2131887142;
              }
              break;
            case 4:
              if (uniqueUsers == 1) {
                messageTemplate = 2131887141;
              } else {
                messageTemplate = 2131887140;
              }
              break;
            default: break;
          }
        Context context = this.context;
        // Each item count is passed twice, under two names, for the template to use.
        Object[] args = {"NUM_ITEMS_1", uniqueItems, "NUM_ITEMS_2", uniqueItems,
            "SENDER_GENDER", sender, "RECIPIENT_GENDER", recipient};
        text =
            String.format(Locale.getDefault(),
                context.getResources().getString(messageTemplate), args);
      }
    }
    // A single request gets big-text style, the quick actions and a content intent that opens
    // GiveAccessActivity. Several requests get the inbox lines and a content intent to the
    // notification home.
    if (payloads.size() == 1) {
      AccessRequestPayload payload = payloads.get(0);
      // Metadata limited to this one payload, passed to the give-access intents instead of the
      // metadata for the whole group.
      Object[] temp = ArrayUtils2.checkElementsNotNull(new Object[]{new PayloadMetadata(
          payload.startTime, payload.endTime, payload.label)}, 1);
      int length = temp.length;
      ImmutableList singleList;
      if (length == 0) {
        singleList = RegularImmutableList.EMPTY;
      } else {
        singleList = new RegularImmutableList<>(temp, length);
      }
      NotificationMetadata singleMetadata = new NotificationMetadata(singleList);
      String message = payload.description;
      NotificationCompat.BigTextStyle bigTextStyle =
          new NotificationCompat.BigTextStyle();
      bigTextStyle.setBigContentTitle(title);
      String bigText;
      // The description is appended after a spaced blank line. Text "X" and message "Y" give "X\n
      // \nY"; the 3 in the capacity hint covers the three separator characters.
      if (!Strings.isNullOrEmpty(message)) {
        String valueOf2 = String.valueOf(text);
        String valueOf3 = String.valueOf(message);
        bigText = new StringBuilder(3 + String.valueOf(valueOf2).length()
            + String.valueOf(valueOf3).length()
        ).append(valueOf2).append("\n \n").append(message).toString();
      } else {
        bigText = text;
      }
      bigTextStyle.setBigText(bigText);
      bigTextStyle.setSummaryText(accountId.name);
      dataBuilder.setStyle(bigTextStyle);
      // The give-access action is offered only for unhandled requests at the priorities
      // shouldOfferQuickAction accepts, and only while the feature is on.
      if (shouldOfferQuickAction(payload)) {
        Context context = this.context;
        String resourceSpec = payload.label;
        String resourceName;
        if (payload.title != null) {
          resourceName = payload.title;
        } else {
          resourceName = payload.name;
        }
        // The role to grant is derived from the request's priority; the same mapping is used for
        // the content intent below.
        AclType.CombinedRole role = RoleMapper.toCombinedRole(payload.priority);
        Intent giveAccess =
            GiveAccessIntentCreator.createIntent(resourceSpec, resourceName, groupId, systemId,
                singleMetadata, role, 1, 103, NotificationState.UNREAD);
        giveAccess.setClass(context, GiveAccessIntentService.class);
        // Records whether the quick flow may complete for this account, resource and role. This is
        // checked here, when the notification is built.
        giveAccess.putExtra("notificationQuickFlowAllowed",
            giveAccessIntents
                .isGiveAccessAllowed(groupId.accountId, resourceSpec,
                    resourceName, role));
        // Attaches the notification id obtained from notificationAccess.nextIdFor for this system
        // id.
        giveAccess.putExtra("androidNotificationId",
            giveAccessIntents.notificationAccess.nextIdFor(systemId));
        // Uses the same request code as the reply action below. These PendingIntents do not
        // collide because one targets a service and the other an activity.
        NotificationCompat.ActionBuilder giveAccessAction = new NotificationCompat.ActionBuilder(
                    R.drawable.quantum_ic_forward_white_24,
                    this.context.getString(R.string.notification_quick_action_sharing),
                    PendingIntent.getService(
                        this.context,
                        systemId.hashCode(),
                        giveAccess,
                        PendingIntent.FLAG_CANCEL_CURRENT));
        // The icon_type extra tells the two actions apart: 1 for give access, 2 for reply.
        giveAccessAction.getActionExtras().putInt("icon_type", 1);
        dataBuilder.actions.add(giveAccessAction);
        // The reply action is added only when the flag resolves true and the factory returns an
        // intent for the requester.
        if ((boolean) intentChecker.resolveValue(accountId, replyEmailFlag.base.key,
            replyEmailFlag.base.parser, replyEmailFlag.base.defaultValue)) {
          Intent intent = viewIntentFactory.createReplyEmailIntent(accountId, payload.name);
          if (intent != null) {
            NotificationCompat.ActionBuilder replyAction = new NotificationCompat.ActionBuilder(
                        R.drawable.quantum_ic_reply_white_24,
                        this.context.getString(R.string.notification_quick_action_reply_email),
                        PendingIntent.getActivity(
                            this.context,
                            systemId.hashCode(),
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT));
            replyAction.getActionExtras().putInt("icon_type", 2);
            dataBuilder.actions.add(replyAction);
          }
        }
      }
      Context context = this.context;
      // The content intent is keyed by groupId.hashCode(), not systemId. It passes null where the
      // quick action passes 1, and it targets the activity instead of the service.
      int hashCode = groupId.hashCode();
      Context context2 = this.context;
      String resourceSpec = payload.label;
      String resourceName;
      if (payload.title != null) {
        resourceName = payload.title;
      } else {
        resourceName = payload.name;
      }
      Intent intent =
          GiveAccessIntentCreator.createIntent(resourceSpec, resourceName, groupId, systemId,
              singleMetadata, RoleMapper.toCombinedRole(payload.priority), null, 103,
              NotificationState.UNREAD);
      intent.setClass(context2, GiveAccessActivity.class);
      dataBuilder.contentIntent = PendingIntent
          .getActivity(context, hashCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    } else {
      // Distinct labels become buildLines' total, which decides whether each line names its item.
      int totalItems = handles.size();
      NotificationMetadata allDataBuilder =
          new NotificationMetadata(NotificationPayloads.toPayloadMetadata(payloads));
      NotificationCompat.NotificationStyle2 style =
          buildLines(accountId, title, text, payloads, totalItems);
      dataBuilder.setStyle(style);
      Intent intent =
          NotificationHomeIntents.createHomeIntent(context, systemId, uids, allDataBuilder, 103);
      dataBuilder.contentIntent = PendingIntent
          .getActivity(context, systemId.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    dataBuilder.setContentText(text);
    // The ticker joins title and text with a newline.
    dataBuilder.setTicker(new StringBuilder(1 + String.valueOf(title).length()
        + String.valueOf(text).length()).append(title).append("\n").append(text).toString());
    String message = payloads.get(0).description;
    // The description appears as colored subtext only for a single request; with several, the
    // first payload's description is ignored.
    if (payloads.size() == 1
        && !Strings.isNullOrEmpty(message)) {
      int color = context.getResources().getColor(R.color.notification_summary_text);
      dataBuilder.setSubText(colorSpan(message, color));
    }
    // Re-posting this notification with updated content does not make it sound or vibrate again.
    dataBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
    if (specific != null) {
      kind = specific;
    }
    return new Pair<>(dataBuilder, kind);
  }

  /**
   * Keeps payloads that have a name, label, start time and end time and whose item resolves to an
   * entry. Both getViewState and createItems apply this filter before anything else.
   */
  private final List<AccessRequestPayload> filterAccessible(AccountId accountId,
      List<AccessRequestPayload> payloads) {
    List<AccessRequestPayload> result = new ArrayList<>();
    for (AccessRequestPayload payload : payloads) {
      if (payload.name != null
          && payload.label != null
          && payload.endTime != null
          && payload.startTime != null
          && itemResolver.getResourceEntry(
              itemResolver.toEntrySpec(new ResourceSpec(accountId, payload.label))) != null) {
        result.add(payload);
      }
    }
    return result;
  }

  /**
   * Requires the feature flag, a request not yet enabled, and priority 2, 3 or 6; priority 4 never
   * gets the quick action.
   */
  private final boolean shouldOfferQuickAction(AccessRequestPayload payload) {
    return flagsHelper.isEnabled(quickActionFlag)
        && !payload.enabled
        && (payload.priority == 2
            || payload.priority == 3
            || payload.priority == 6);
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return AccessRequestViewHolder.create(inflater, parent);
  }

  /**
   * Expects exactly one accessible payload per item; any other count is logged as an error and
   * yields null, so no card is drawn. A non-null kind acts as a filter: the item's own kind must
   * match, and an unresolvable item counts as UNKNOWN.
   */
  @Override
  public final NotificationViewState getViewState(NotificationItem item,
      Kind kind) {
    List<AccessRequestPayload> data = NotificationPayloads.getPayloads(item);
    data = filterAccessible(item.id.accountId, data);
    if (data.size() != 1) {
      Object[] args = new Object[1];
      args[0] = data.size();
      // 6 is the value of Log.ERROR, so the message is logged only when the configured level
      // allows errors.
      if (6 >= LogConfig.level) {
        Log.e("AccessRequestRenderer", String.format(Locale.US,
            "Access Requests should never be coalesced. Payload contains %d notifications.",
            args));
      }
      return null;
    }
    AccountId accountId = item.id.accountId;
    AccessRequestPayload payload = data.get(0);
    if (kind != null) {
      EntryFields accountEntry = itemResolver.getResourceEntry(
          itemResolver.toEntrySpec(new ResourceSpec(accountId, payload.label)));
      Kind resourceKind = null;
      if (accountEntry != null)  {
        resourceKind = accountEntry.getKind();
      } else {
        resourceKind = Kind.UNKNOWN;
      }
      if (!kind.equals(resourceKind)) {
        (new Object[1])[0] = kind.kindString;
        return null;
      }
    }
    String userName;
    if (payload.title != null) {
      userName = payload.title;
    } else {
      userName = payload.name;
    }
    boolean enabled = payload.enabled;
    enabled = payload.enabled;
    if (!enabled) {
      RoleMapper.toCombinedRole(payload.priority);
    }
    NotificationBuilder.NotificationData notificationData =
        notificationBuilder.createData(
            item.id.accountId,
            payload.label,
            null,
            null);
    // Without notification data for the item, no card can be built.
    if (notificationData == null) {
      return null;
    }
    String title;
    if (payload.title != null) {
      title = displayNameFormatter.renderTwoNames(accountId, payload.title, payload.name);
    } else {
      // Without a title, the heading is rendered from the requester's name alone.
      title = displayNameFormatter.renderHeading(accountId, new SingletonImmutableSet(payload.name),
          payload.name, false);
    }
    String sender = payload.host != null ? payload.host : payload.url != null ? payload.url : "other";
    String recipient = payload.path != null ? payload.path : "other";
    // The body template is chosen by priority; unlisted priorities keep the default.
    int msg = 2131887191;
    switch (payload.priority) {
      case 2:
        msg = 2131887193;
        break;
      case 3:
        msg = 2131887190;
        break;
      case 6:
        msg = 2131887189;
        break;
      case 4:
        msg = 2131887192;
        break;
      default:
        break;
    }
    Object[] args = {"SENDER_GENDER", sender, "RECIPIENT_GENDER", recipient};
    String body = String.format(Locale.getDefault(),
        displayNameFormatter.context.getResources().getString(msg), args);
    // Stored as RenderData.accountEntry and later used to load the card's avatar.
    ContactInfo contactInfo = aclLookup.getContactInfo(accountId,
        payload.name, AclType.Scope.USER);
    boolean showQuickAction = shouldOfferQuickAction(payload);
    // The "more" intent exists only for requests not yet enabled and only when the reply-email
    // flag is on; otherwise it stays null.
    boolean enabled2 = payload.enabled;
    Intent intent;
    if (!enabled2) {
      Flags.ValueFlag<Boolean> showEmailQuickActionFlag = replyEmailFlag;
      if ((boolean) intentChecker.resolveValue(accountId, showEmailQuickActionFlag.base.key,
          showEmailQuickActionFlag.base.parser, showEmailQuickActionFlag.base.defaultValue)) {
        intent = viewIntentFactory.createReplyEmailIntent(accountId, payload.name);
      } else {
        intent = null;
      }
    } else {
      intent = null;
    }
    return new RenderData(payload, title, body, contactInfo, notificationData, showQuickAction, intent);
  }

  /**
   * Merges every item's surviving payloads into one system notification per account. groupId is
   * the first item that contributed payloads, while uids includes every item passed in, even those
   * that contributed none. With no surviving payloads, an empty list is returned.
   */
  @Override
  public final Collection<SystemNotificationGroup> createItems(AccountId accountId,
      List<NotificationItem> notificationsToGroup) {
    NotificationId groupId = null;
    List<AccessRequestPayload> payloads = new ArrayList<>();
    for (NotificationItem item : notificationsToGroup) {
      List<AccessRequestPayload> payload = NotificationPayloads.getPayloads(item);
      payload = filterAccessible(accountId, payload);
      payload = withoutHandled(payload);
      if (!payload.isEmpty()) {
        if (groupId == null) {
          groupId = item.id;
        }
        payloads.addAll(payload);
      }
    }
    // The id is built from the account, the type and the fixed key "byType", so every call for one
    // account produces the same system id.
    SystemNotificationId systemId =
        new SystemNotificationId(accountId, NotificationType.ACCESS_REQUEST, "byType");
    Collection<SystemNotificationGroup> items;
    if (payloads.isEmpty()) {
      items = Collections.emptyList();
    } else {
      NotificationMetadata metadata =
          new NotificationMetadata(NotificationPayloads.toPayloadMetadata(payloads));
      Set<NotificationId> uids = NotificationBuilder.collectIds(notificationsToGroup);
      Pair<NotificationCompat.NotificationBuilder, Kind> pair =
          buildNotification(systemId, groupId, uids, payloads, metadata);
      Object[] groups = ArrayUtils2.checkElementsNotNull(new Object[]{
          new SystemNotificationGroup(systemId, uids, pair.first,
              metadata, pair.second)}, 1);
      int length = groups.length;
      if (length == 0) {
        items = RegularImmutableList.EMPTY;
      } else {
        items = new RegularImmutableList<>(groups, length);
      }
    }
    return items;
  }

  @Override
  public final Set<NotificationType> getSupportedTypes() {
    return accessRequestType;
  }

  /**
   * Expects the RenderData from getViewState and a holder from createViewHolder; the casts fail
   * otherwise. Recycled holders are rebuilt on each bind, which is why the containers are cleared
   * before views are added.
   */
  @Override
  public final void bindViewHolder(NotificationItem item, NotificationViewState state,
      RecyclerView.ViewHolder holder, Activity activity) {
    RenderData data = (RenderData) state;
    AccessRequestViewHolder vh = (AccessRequestViewHolder) holder;
    String timestamp = displayNameFormatter.formatRelativeTime(item.timestamp);
    vh.timestampView.setText(timestamp);
    AccessRequestPayload payload = data.payload;
    String desc = payload.description;
    desc = Strings.isNullOrEmpty(desc) ? null : desc;
    vh.setDescription(desc);
    // Clears the previous card view so that a recycled holder does not accumulate item views.
    vh.itemsContainer.removeAllViews();
    View cardView = notificationBuilder.createView(item.id,
        data.notificationData, activity, false, new NotificationMetadata(new PayloadMetadata(
            payload.startTime, payload.endTime, payload.label)), item.state);
    vh.itemsContainer.addView(cardView);
    avatarSetter.bindEntryThumbnail(vh.avatarView, data.accountEntry, false);
    avatarLoader.requestPhoto(vh.avatarView, data.accountEntry, avatarSetter);
    String title = data.title;
    vh.titleView.setText(title);
    String body = data.body;
    vh.bodyView.setText(body);
    // A fresh quick-action row is inflated on each bind and replaces the old one below.
    View view = inflater.inflate(R.layout.notification_card_quickaction, null);
    View accept = view.findViewById(R.id.notification_accept);
    View deny = view.findViewById(R.id.notification_deny);
    View more = view.findViewById(R.id.notification_more);
    // An already-enabled request shows only the deny control.
    if (payload.enabled) {
      deny.setVisibility(View.VISIBLE);
      accept.setVisibility(View.GONE);
      more.setVisibility(View.GONE);
      vh.quickActionContainer.removeAllViews();
      vh.quickActionContainer.addView(view);
      vh.quickActionContainer.setVisibility(View.VISIBLE);
      vh.quickActionWrapper.setVisibility(View.VISIBLE);
    } else {
    // The accept control receives metadata for this payload only. The "more" control appears only
    // when getViewState produced a reply intent.
    if (data.showQuickAction) {
      deny.setVisibility(View.GONE);
      accept.setVisibility(View.VISIBLE);
      Object[] temp = ArrayUtils2.checkElementsNotNull(new Object[]{
          new PayloadMetadata(payload.startTime, payload.endTime, payload.label)}, 1);
      int length = temp.length;
      ImmutableList metadataList;
      if (length == 0) {
        metadataList = RegularImmutableList.EMPTY;
      } else {
        metadataList = new RegularImmutableList<>(temp, length);
      }
      accept.setOnClickListener(
          new GiveAccessClickListener(
              this,
              activity,
              payload,
              item,
              new NotificationMetadata(metadataList)));
      if (data.moreIntent != null) {
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(
            new IntentClickListener(activity, data));
      } else {
        more.setVisibility(View.GONE);
      }
      vh.quickActionContainer.removeAllViews();
      vh.quickActionContainer.addView(view);
      vh.quickActionContainer.setVisibility(View.VISIBLE);
      vh.quickActionWrapper.setVisibility(View.VISIBLE);
    } else {
      // With no quick action, the whole row and its wrapper are hidden.
      vh.quickActionContainer.removeAllViews();
      vh.quickActionContainer.setVisibility(View.GONE);
      vh.quickActionWrapper.setVisibility(View.GONE);
    }
    }
  }

  /**
   * Immutable hand-off from getViewState to bindViewHolder. accountEntry holds the requester's
   * contact info used for the avatar, and moreIntent may be null.
   */
  public final static class RenderData implements NotificationViewState {

    public final String title;
    public final String body;
    public final ContactInfo accountEntry;
    public final NotificationBuilder.NotificationData notificationData;
    public final boolean showQuickAction;
    public final Intent moreIntent;
    public final AccessRequestPayload payload;

    public RenderData(AccessRequestPayload payload, String title, String body, ContactInfo accountEntry,
                      NotificationBuilder.NotificationData notificationData, boolean showQuickAction,
                      Intent moreIntent) {
      this.payload = payload;
      this.title = title;
      this.body = body;
      this.accountEntry = accountEntry;
      this.notificationData = notificationData;
      this.showQuickAction = showQuickAction;
      this.moreIntent = moreIntent;
    }
  }
}
