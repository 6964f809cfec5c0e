/*
 * Turns comment notifications into in-app list rows and system notifications. Both paths group
 * payload entries by their hint, which serves as the document id, and then keep only the entries
 * that pass filterVisible. getViewState builds a CommentViewModel for one item, and bindViewHolder
 * later draws that model into an AccessRequestViewHolder. createItems builds one
 * SystemNotificationGroup per document, with its style, large icon, delete intent and content
 * intent. getViewState returns null and createItems returns an empty list while the comment
 * feature flag is off.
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
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationIntentService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class CommentRenderer
  implements NotificationViewDelegate
{
  /**
   * COMMENT is the only notification type that getSupportedTypes reports.
   */
  private static ImmutableSet<NotificationType> supportedTypes = new SingletonImmutableSet<>(NotificationType.COMMENT);
  private FeatureChecker featureChecker;
  private NotificationBuilder notificationBuilder;
  private Context context;
  private LayoutInflater layoutInflater;
  private ContactInfoProvider accountManager;
  private ItemResolver thumbnailStore;
  private ActivityTextRenderer textFormatter;
  private ContactPhotoLoader avatarLoader;
  /**
   * Created here rather than injected; bindViewHolder uses it both to bind the avatar and as the
   * argument passed to avatarLoader.requestPhoto.
   */
  private ThumbnailBinder avatarManager;
  private CommentPackageResolver packageResolver;
  
  @Inject
  public CommentRenderer(FeatureChecker paramFeatureChecker, NotificationBuilder paramNotificationBuilder, Context paramContext, ContactInfoProvider paramContactInfoProvider, ItemResolver paramItemResolver, ActivityTextRenderer paramActivityTextRenderer, ContactPhotoLoader paramContactPhotoLoader, IntentUtils paramIntentUtils, CommentPackageResolver paramCommentPackageResolver)
  {
    featureChecker = paramFeatureChecker;
    notificationBuilder = paramNotificationBuilder;
    context = paramContext;
    avatarLoader = paramContactPhotoLoader;
    // The inflater is taken once from the given context and reused for every row view.
    layoutInflater = LayoutInflater.from(paramContext);
    avatarManager = new ThumbnailBinder();
    accountManager = paramContactInfoProvider;
    thumbnailStore = paramItemResolver;
    textFormatter = paramActivityTextRenderer;
    packageResolver = paramCommentPackageResolver;
  }
  
  /**
   * Builds an ACTION_VIEW intent for the comment URL and pins it to the package that
   * CommentPackageResolver finds. When no package is found, setPackage(null) leaves the intent
   * unpinned. The account name is added to the intent last.
   */
  private final Intent createViewIntent(String commentUrl, String accountName)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(commentUrl));
    localIntent.setPackage(packageResolver.findCommentHandlerPackage(localIntent));
    IntentUtils.putAccountName(context, localIntent, accountName);
    return localIntent;
  }
  
  /**
   * Builds the inbox style used when several comments are visible. It adds the title, the body
   * line, a single-space line as a spacer, up to three comment lines rendered with paramInt (the
   * participant count from createItems), and an overflow line; the account name becomes the
   * summary text.
   */
  private final NotificationCompat.NotificationStyle2 buildSummary(AccountId paramAccountId, String titleText, String bodyText, List<BundleMessage> commentList, int paramInt)
  {
    NotificationCompat.InboxStyle localInboxStyle = new NotificationCompat.InboxStyle();
    localInboxStyle.setBigContentTitle(titleText);
    localInboxStyle.addLine(bodyText);
    localInboxStyle.addLine(" ");
    for (int i = 0; i < Math.min(3, commentList.size()); i++)
    {
      BundleMessage localBundleMessage = commentList.get(i);
      localInboxStyle.addLine(textFormatter.renderCommentText(paramAccountId, localBundleMessage, paramInt));
    }
    // The overflow line reports the comments beyond the three shown; for example, 5 comments
    // format the string resource with 5 - 3 = 2.
    if (commentList.size() > 3)
    {
      localInboxStyle.addLine(context.getString(2131887216, new Object[] { Integer.valueOf(-3 + commentList.size()) }));
    }
    localInboxStyle.setSummaryText(paramAccountId.name);
    return localInboxStyle;
  }
  
  /**
   * Keeps a comment only if its document resolves locally, its URL has a comment-capable handler,
   * it has content or is a suggestion, and its original post has type 1, 2 or 3. The input order
   * is preserved. (Content and suggestion are the payload's fields 2 and 4, rangeEnd and flag.)
   */
  private final List<BundleMessage> filterVisible(AccountId account, Collection<BundleMessage> entries)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator iterator = entries.iterator();
    while (iterator.hasNext())
    {
      BundleMessage entry = (BundleMessage)iterator.next();
      ItemResolver resolver = thumbnailStore;
      boolean visible;
      // An entry whose document does not resolve for this account is dropped before the handler
      // lookup is attempted.
      if (resolver.getResourceEntry(resolver.toEntrySpec(new ResourceSpec(account, entry.hint))) != null)
      {
        boolean hasHandler = packageResolver.findCommentHandlerPackage(new Intent("android.intent.action.VIEW", Uri.parse(entry.note))) != null;
        // The null check on primary comes before its level is read, so an entry without a primary
        // is dropped instead of throwing.
        visible = hasHandler && ((entry.rangeEnd != null) || (entry.flag)) && (entry.primary != null)
            && ((entry.primary.level == 1) || (entry.primary.level == 2) || (entry.primary.level == 3));
      }
      else
      {
        visible = false;
      }
      if (visible) {
        localArrayList.add(entry);
      }
    }
    return localArrayList;
  }
  
  /**
   * Puts every payload entry of every item into a bucket keyed by its hint. Each bucket collects
   * the entries and the ids of the items that carried them. Entries keep their arrival order
   * within a bucket. An item id appears only once per bucket even if it carried several entries,
   * because the ids are kept in a HashSet. The iteration order of the returned HashMap is
   * unspecified.
   */
  private static Map<String, CommentGroup> groupByNotification(List<NotificationViewDelegate.NotificationItem> items)
  {
    HashMap localHashMap = new HashMap();
    Iterator itemIterator = items.iterator();
    while (itemIterator.hasNext())
    {
      NotificationViewDelegate.NotificationItem item = (NotificationViewDelegate.NotificationItem)itemIterator.next();
      Iterator entryIterator = ChannelEntries.getPayloadEntries(item).iterator();
      while (entryIterator.hasNext())
      {
        BundleMessage entry = (BundleMessage)entryIterator.next();
        CommentGroup localCommentGroup = (CommentGroup)localHashMap.get(entry.hint);
        if (localCommentGroup == null)
        {
          localCommentGroup = new CommentGroup();
          localHashMap.put(entry.hint, localCommentGroup);
        }
        localCommentGroup.comments.add(entry);
        localCommentGroup.notificationIds.add(item.id);
      }
    }
    return localHashMap;
  }
  
  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup paramViewGroup)
  {
    // Comment rows reuse the AccessRequestViewHolder layout, and bindViewHolder casts the holder
    // back to that type.
    return AccessRequestViewHolder.create(layoutInflater, paramViewGroup);
  }
  
  /**
   * Returns null when the flag is off, when the item's entries do not share exactly one hint, when
   * no entry passes filterVisible, or when a non-null requested Kind differs from the document's
   * Kind. A document that does not resolve counts as Kind.UNKNOWN.
   */
  @Override
  public final NotificationViewDelegate.NotificationViewState getViewState(NotificationViewDelegate.NotificationItem paramNotificationItem, Kind paramKind)
  {
    CommentViewModel model;
    if (!featureChecker.isEnabled(NotificationFlags.COMMENT_FLAG))
    {
      model = null;
    }
    else
    {
      Object[] items = { paramNotificationItem };
      // Rejects a null item before it is wrapped into a list.
      for (int i = 0; i <= 0; i++) {
        ArrayUtils2.checkElementNotNull(items[0], 0);
      }
      // Wrapping the single item lets the grouping be reused; a single item can still carry
      // entries for several hints, which yields more than one group.
      Map<String, CommentGroup> groups = groupByNotification(new RegularImmutableList(items, 1));
      if (groups.size() != 1)
      {
        String message;
        if (groups.isEmpty()) {
          message = "Dropping invalid entry containing no comment payload.";
        } else {
          message = "Dropping invalid entry: differing DocIds should never be coalesced together.";
        }
        // The warning is logged only when LogConfig.level is 5 or lower.
        if (5 >= LogConfig.level) {
          Log.w("CommentRenderer", message);
        }
        model = null;
      }
      else
      {
        AccountId accountId = paramNotificationItem.id.accountId;
        // The map holds exactly one key here, so its first key is the document id.
        String docId = groups.keySet().iterator().next();
        CommentGroup group = groups.get(docId);
        List<BundleMessage> comments = filterVisible(accountId, group.comments);
        if (comments.isEmpty())
        {
          model = null;
        }
        else
        {
          if (paramKind != null)
          {
            ItemResolver resolver = thumbnailStore;
            EntryFields entryFields = resolver.getResourceEntry(resolver.toEntrySpec(new ResourceSpec(accountId, docId)));
            Kind entryKind;
            if (entryFields == null) {
              entryKind = Kind.UNKNOWN;
            } else {
              entryKind = entryFields.getKind();
            }
            if (!paramKind.equals(entryKind))
            {
              (new Object[1])[0] = paramKind.kindString;
              return null;
            }
          }
          Set names = ChannelEntries.getNonDefaultNames(comments);
          boolean hasDefault = ChannelEntries.hasAnyDefault(comments);
          Iterator iterator = names.iterator();
          Object first;
          // firstName is the first element the name set's iterator yields, or null when every
          // visible comment is default; the heading, contact lookup and header all receive that
          // value.
          if (iterator.hasNext()) {
            first = iterator.next();
          } else {
            first = null;
          }
          String firstName = (String)first;
          // Adds one slot that stands for all default entries together; for example, names {A, B}
          // plus any default entry give 3.
          int participantCount = names.size() + (hasDefault ? 1 : 0);
          // Metadata here comes from the visible comments only. createItems instead builds it from
          // the whole group.
          NotificationMetadata metadata = new NotificationMetadata(ChannelEntries.toPayloadMetadata(comments));
          String title = textFormatter.renderHeading(accountId, names, firstName, hasDefault);
          ActivityTextRenderer renderer = textFormatter;
          ItemResolver resolver = thumbnailStore;
          EntryFields entryFields = resolver.getResourceEntry(resolver.toEntrySpec(new ResourceSpec(accountId, docId)));
          String entryTitle;
          if (entryFields == null) {
            // An unresolved document falls back to a string resource as its title.
            entryTitle = resolver.context.getString(2131887245);
          } else {
            entryTitle = entryFields.getFileName();
          }
          String body = renderer.renderSummary(comments, entryTitle, participantCount, false);
          ContactInfo contactInfo = accountManager.getContactInfo(accountId, firstName, AclType.Scope.USER);
          // The header's tap target is the view intent for the first visible comment's URL.
          NotificationBuilder.NotificationData header = notificationBuilder.createData(accountId, docId, firstName, createViewIntent(comments.get(0).note, accountId.name));
          String previewText = null;
          String secondaryText = null;
          // Only a single visible comment gets extra text. If the active entry is the primary
          // post, previewText is the post's detail name for levels 1 and 3, and level 2 gets none.
          // If a later entry is active, secondaryText describes the reply instead and previewText
          // stays null.
          if (comments.size() == 1)
          {
            BundleMessage comment = comments.get(0);
            Item post = ChannelEntries.getActiveEntry(comment);
            if (post == comment.primary)
            {
              if (post.level != 1)
              {
                if (post.level == 3) {
                  previewText = post.detail.name;
                }
              }
              else
              {
                previewText = post.detail.name;
              }
            }
            else
            {
              ActivityTextRenderer replyRenderer = textFormatter;
              Item replyPost = ChannelEntries.getPenultimateEntry(comment);
              String replyText;
              if (replyPost == null)
              {
                replyText = null;
              }
              else
              {
                // Display names of the primary post and every reply are collected in a set, so the
                // same name counted twice collapses into one.
                Set posterNames = new HashSet();
                posterNames.add(replyRenderer.renderDisplayName(accountId, comment.primary));
                if (comment.items != null)
                {
                  Item[] replies = comment.items;
                  for (Item reply : replies) {
                    posterNames.add(replyRenderer.renderDisplayName(accountId, reply));
                  }
                }
                // Two names are subtracted from the distinct display names, and the result is
                // floored at zero. For example, four distinct names give 2, and one or two names
                // give 0.
                int otherPosterCount = Math.max(0, -2 + posterNames.size());
                Context rendererContext = replyRenderer.context;
                // The format arguments come as four key/value pairs in order; the string resource
                // decides which of them it uses.
                Object[] args = new Object[8];
                args[0] = "POSTER_NAME";
                args[1] = replyRenderer.renderDisplayName(accountId, replyPost);
                args[2] = "RECIPIENT_GENDER";
                args[3] = comment.target;
                args[4] = "OTHER_POSTER_COUNT_1";
                args[5] = otherPosterCount;
                args[6] = "OTHER_POSTER_COUNT_2";
                args[7] = otherPosterCount;
                replyText = String.format(Locale.getDefault(), rendererContext.getResources().getString(2131887188), args);
              }
              secondaryText = replyText;
              previewText = null;
            }
          }
          model = new CommentViewModel(group, title, body, previewText, secondaryText, contactInfo, header, metadata);
        }
      }
    }
    return model;
  }
  
  /**
   * Builds one system notification per document hint across all given items, skipping any document
   * with no visible comments. Each notification gets a SystemNotificationId keyed by account,
   * COMMENT type and hint. Its builder uses the time from NotificationTimes.maxKpgTimestamp for
   * the visible comments. It also gets a delete intent carrying the group's notification ids, a
   * title, body, ticker and style, a content intent routed through NotificationIntentService, and
   * the icon for the document's Kind.
   */
  @Override
  public final Collection<SystemNotificationGroup> createItems(AccountId paramAccountId, List<NotificationViewDelegate.NotificationItem> paramList)
  {
    List result;
    if (!featureChecker.isEnabled(NotificationFlags.COMMENT_FLAG))
    {
      result = Collections.emptyList();
    }
    else
    {
      Map<String, CommentGroup> groups = groupByNotification(paramList);
      List localArrayList = new ArrayList();
      for (Map.Entry<String, CommentGroup> groupEntry : groups.entrySet())
      {
        String docId = groupEntry.getKey();
        List<BundleMessage> comments = filterVisible(paramAccountId, groupEntry.getValue().comments);
        if (comments.isEmpty())
        {
          (new Object[1])[0] = docId;
          continue;
        }
        SystemNotificationId id = new SystemNotificationId(paramAccountId, NotificationType.COMMENT, docId);
        // Unlike in getViewState, this metadata is built from every comment in the group,
        // including those that filterVisible dropped.
        NotificationMetadata metadata = new NotificationMetadata(ChannelEntries.toPayloadMetadata(groupEntry.getValue().comments));
        ItemResolver resolver = thumbnailStore;
        EntryFields entryFields = resolver.getResourceEntry(resolver.toEntrySpec(new ResourceSpec(paramAccountId, docId)));
        Kind kind;
        if (entryFields == null) {
          kind = Kind.UNKNOWN;
        } else {
          kind = entryFields.getKind();
        }
        Set notificationIds = groupEntry.getValue().notificationIds;
        AccountId accountId = id.accountId;
        Set names = ChannelEntries.getNonDefaultNames(comments);
        boolean hasDefault = ChannelEntries.hasAnyDefault(comments);
        int participantCount = names.size() + (hasDefault ? 1 : 0);
        long timestamp = NotificationTimes.maxKpgTimestamp(comments);
        NotificationBuilder builderFactory = notificationBuilder;
        NotificationCompat.NotificationBuilder builder = builderFactory.createBuilder(id, metadata, timestamp, true);
        // Using the id's hash as the request code keeps the PendingIntents of different documents
        // apart.
        PendingIntent deleteIntent = PendingIntent.getService(builderFactory.context, id.hashCode(), builderFactory.intentFactory.createDismissIntent(id, notificationIds, metadata),
            268435456);
        builder.notification.deleteIntent = deleteIntent;
        Iterator iterator = names.iterator();
        Object first;
        if (iterator.hasNext()) {
          first = iterator.next();
        } else {
          first = null;
        }
        String firstName = (String)first;
        // A large icon is set only when at least one non-default name exists; the bitmap may still
        // be null when no photo bytes are stored.
        if (firstName != null)
        {
          ContactInfo contactInfo = accountManager.getContactInfo(accountId, firstName, AclType.Scope.USER);
          NotificationBuilder iconFactory = notificationBuilder;
          ItemResolver photoResolver = thumbnailStore;
          long photoKey = contactInfo.timestamp;
          byte[] photoBytes = photoResolver.photoStore.loadContactPhoto(photoKey);
          Bitmap bitmap;
          if (photoBytes != null)
          {
            // Crops the contact photo into a circle.
            Bitmap source = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length, null);
            int width = source.getWidth();
            // The output is a width-by-width square, so a photo that is not square is drawn
            // stretched into it.
            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            bitmap.setDensity(source.getDensity());
            Canvas canvas = new Canvas(bitmap);
            // The division is on ints, so a width of 97 gives a radius of 48, with the circle
            // centered at (48, 48).
            float radius = width / 2;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-16777216);
            // The opaque circle acts as a mask: SRC_ATOP then paints the photo only where the
            // circle already has pixels, leaving the corners transparent.
            canvas.drawCircle(radius, radius, radius, paint);
            Paint photoPaint = new Paint(1);
            photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, null, new Rect(0, 0, width, width), photoPaint);
          }
          else
          {
            bitmap = null;
          }
          builder.largeIcon = iconFactory.toIcon(bitmap);
        }
        String title = textFormatter.renderHeading(accountId, names, firstName, hasDefault);
        builder.setContentTitle(title);
        ActivityTextRenderer renderer = textFormatter;
        ItemResolver titleResolver = thumbnailStore;
        EntryFields titleEntry = titleResolver.getResourceEntry(titleResolver.toEntrySpec(new ResourceSpec(accountId, docId)));
        String entryTitle;
        if (titleEntry == null) {
          entryTitle = titleResolver.context.getString(2131887245);
        } else {
          entryTitle = titleEntry.getFileName();
        }
        String body = renderer.renderSummary(comments, entryTitle, participantCount, true);
        builder.setContentText(body);
        // The ticker is the title, a newline, then the body; the builder's capacity is both
        // lengths plus one for the newline.
        builder.setTicker(new StringBuilder(1 + String.valueOf(title).length() + String.valueOf(body).length()).append(title).append("\n").append(body).toString());
        // The colored sub text is set only below API 24 and only for a single comment (as
        // AccessRequestRenderer sets its colored sub text after the plain ticker).
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && (comments.size() == 1))
        {
          String content = textFormatter.renderCommentContent(comments.get(0), false);
          if (!Strings.isNullOrEmpty(content)) {
            builder.setSubText(AccessRequestRenderer.colorSpan(content, context.getResources().getColor(2131493164)));
          }
        }
        NotificationCompat.NotificationStyle2 style;
        // A single comment gets big text made of the body, a spacer line and the comment content.
        // Several comments get the inbox style from buildSummary.
        if (comments.size() == 1)
        {
          BundleMessage comment = comments.get(0);
          String content = textFormatter.renderCommentContent(comment, false);
          // The extra 3 in the capacity covers the "\n \n" separator.
          String bigText = new StringBuilder(3 + String.valueOf(body).length() + String.valueOf(content).length()).append(body).append("\n \n").append(content).toString();
          NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
          bigTextStyle.setBigContentTitle(title);
          bigTextStyle.setBigText(bigText);
          bigTextStyle.setSummaryText(accountId.name);
          style = bigTextStyle;
        }
        else
        {
          style = buildSummary(accountId, title, body, comments, participantCount);
        }
        builder.setStyle(style);
        Intent targetIntent = createViewIntent(comments.get(0).note, id.accountId.name);
        Integer sourceView = 103;
        // Tapping goes through NotificationIntentService rather than straight to the viewer. The
        // view intent travels as the TARGET_INTENT extra, together with the id, the notification
        // ids and the metadata.
        Intent serviceIntent = new Intent(context, NotificationIntentService.class);
        serviceIntent.putExtra("SYSTEM_NOTIFICATION_ID", id);
        serviceIntent.putParcelableArrayListExtra("NOTIFICATION_IDS", Lists.newArrayList(notificationIds));
        serviceIntent.putExtra("NOTIFICATION_METADATA", metadata);
        if (sourceView != null) {
          serviceIntent.putExtra("NOTIFICATION_SOURCE_VIEW", sourceView.intValue());
        }
        serviceIntent.setAction("startActivity");
        serviceIntent.putExtra("TARGET_INTENT", targetIntent);
        builder.contentIntent = PendingIntent.getService(context, id.hashCode(), serviceIntent, 268435456);
        NotificationBuilder.applyKindIcon(builder, context.getResources(), kind);
        builder.setFlag(8, true);
        // The group keeps every notification id that carried an entry for this document, including
        // ids whose entries were all filtered out.
        localArrayList.add(new SystemNotificationGroup(id, groupEntry.getValue().notificationIds, builder, metadata, kind));
      }
      result = localArrayList;
    }
    return result;
  }
  
  @Override
  public final Set<NotificationType> getSupportedTypes()
  {
    return supportedTypes;
  }
  
  /**
   * Draws a model from getViewState into the holder. The state must be a non-null
   * CommentViewModel, or the cast and field reads fail. It recomputes the visible comments and
   * fills the item container with either one detailed comment or a short list. It then adds the
   * header view, binds the avatar, and sets the title and body.
   */
  @Override
  public final void bindViewHolder(NotificationViewDelegate.NotificationItem paramNotificationItem, NotificationViewDelegate.NotificationViewState paramNotificationViewState, RecyclerView.ViewHolder paramViewHolder, Activity paramActivity)
  {
    CommentViewModel model = (CommentViewModel)paramNotificationViewState;
    AccessRequestViewHolder holder = (AccessRequestViewHolder)paramViewHolder;
    // These are the visible group comments, the same list used to build the model.
    AccountId accountId = paramNotificationItem.id.accountId;
    List<BundleMessage> entries = filterVisible(accountId, model.group.comments);
    String timestamp = textFormatter.formatRelativeTime(paramNotificationItem.timestamp);
    holder.timestampView.setText(timestamp);
    // Clearing is needed because a recycled holder still carries the rows of an earlier item.
    holder.itemsContainer.removeAllViews();
    Set names = ChannelEntries.getNonDefaultNames(entries);
    boolean hasDefault = ChannelEntries.hasAnyDefault(entries);
    int participantCount = names.size() + (hasDefault ? 1 : 0);
    if (entries.size() == 1)
    {
      // A single comment shows its preview line when one exists, otherwise its reply line, and in
      // either case its full content below.
      if (model.previewText != null)
      {
        String previewText = model.previewText;
        View previewView = layoutInflater.inflate(2130968664, null, false);
        TextView previewTextView = (TextView)previewView.findViewById(2131689893);
        previewTextView.setText(previewText);
        previewTextView.setContentDescription(context.getString(2131886296, new Object[] {
          previewText }));
        holder.itemsContainer.addView(previewView);
      }
      else if (model.secondaryText != null)
      {
        String secondaryText = model.secondaryText;
        View secondaryActionView = layoutInflater.inflate(2130968665, null, false);
        ((TextView)secondaryActionView.findViewById(2131689894)).setText(secondaryText);
        holder.itemsContainer.addView(secondaryActionView);
      }
      BundleMessage comment = entries.get(0);
      View view = layoutInflater.inflate(2130968663, null, false);
      ((TextView)view.findViewById(2131689892)).setText(textFormatter.renderCommentContent(comment, true));
      holder.itemsContainer.addView(view);
    }
    else
    {
      // Only the first row keeps its top padding and only the last row keeps its bottom padding,
      // so stacked rows read as one block. With 5 entries, the third row has hasNext true (3 < 5)
      // and gets bottom 0. The overflow row added next then supplies the bottom padding.
      for (int j = 0; j < Math.min(3, entries.size()); j++)
      {
        BundleMessage comment = entries.get(j);
        boolean isFirst = j == 0;
        boolean hasNext = j + 1 < entries.size();
        View view = layoutInflater.inflate(2130968663, null, false);
        TextView text = (TextView)view.findViewById(2131689892);
        text.setText(textFormatter.renderCommentText(accountId, comment, participantCount));
        int left = text.getPaddingLeft();
        int top;
        if (isFirst) {
          top = text.getPaddingTop();
        } else {
          top = 0;
        }
        int right = text.getPaddingRight();
        int bottom;
        if (hasNext) {
          bottom = 0;
        } else {
          bottom = text.getPaddingBottom();
        }
        text.setPadding(left, top, right, bottom);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setSingleLine(true);
        holder.itemsContainer.addView(view);
      }
      if (entries.size() > 3)
      {
        int k = -3 + entries.size();
        View view = layoutInflater.inflate(2130968663, null, false);
        TextView text = (TextView)view.findViewById(2131689892);
        text.setText(context.getString(2131887216, new Object[] { Integer.valueOf(k) }));
        // The overflow row drops its top padding so it sits directly under the last comment row.
        text.setPadding(text.getPaddingLeft(), 0, text.getPaddingRight(), text.getPaddingBottom());
        text.setTextColor(context.getResources().getColor(2131493165));
        holder.itemsContainer.addView(view);
      }
    }
    // The header view is added after the comment rows, so it appears at the bottom of the
    // container.
    View headerView = notificationBuilder.createView(paramNotificationItem.id, model.header, paramActivity, false, model.metadata, paramNotificationItem.state);
    holder.itemsContainer.addView(headerView);
    // The thumbnail is bound first, and then the photo request goes to avatarLoader with the same
    // contact info and binder.
    avatarManager.bindEntryThumbnail(holder.avatarView, model.acl, false);
    avatarLoader.requestPhoto(holder.avatarView, model.acl, avatarManager);
    String title = model.title;
    holder.titleView.setText(title);
    String body = model.body;
    holder.bodyView.setText(body);
  }
  
  /**
   * One document's comments in arrival order, with the distinct notification ids that carried
   * them; the comments are stored before filterVisible runs.
   */
  static final class CommentGroup
  {
    public final List<BundleMessage> comments = new ArrayList<>();
    public final Set<NotificationId> notificationIds = new HashSet<>();
  }
  
  /**
   * Immutable row state handed from getViewState to bindViewHolder; acl holds the contact info of
   * the first non-default poster. previewText and secondaryText are set only for a single visible
   * comment, and at most one of them is non-null.
   */
  static final class CommentViewModel
    implements NotificationViewDelegate.NotificationViewState
  {
    public final CommentRenderer.CommentGroup group;
    public final ContactInfo acl;
    public final String title;
    public final String body;
    public final String previewText;
    public final String secondaryText;
    public final NotificationBuilder.NotificationData header;
    public final NotificationMetadata metadata;
    
    public CommentViewModel(CommentRenderer.CommentGroup paramCommentGroup, String paramString1, String paramString2, String paramString3, String paramString4, ContactInfo paramContactInfo, NotificationBuilder.NotificationData paramNotificationData, NotificationMetadata paramNotificationMetadata)
    {
      group = paramCommentGroup;
      title = paramString1;
      body = paramString2;
      this.previewText = paramString3;
      this.secondaryText = paramString4;
      acl = paramContactInfo;
      header = paramNotificationData;
      this.metadata = paramNotificationMetadata;
    }
  }
}
