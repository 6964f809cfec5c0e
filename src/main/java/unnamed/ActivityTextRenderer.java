/*
 * Turns BundleMessage and Item data into localized display strings: the body of one message, a
 * display name for an item, and a count-based summary for a list of messages. Each method picks a
 * string resource by case analysis on levels, types, counts and flags. It then fills the resource
 * either through Context.getString with positional arguments or through String.format over an
 * array of name/value pairs. Sender names come from the inherited getDisplayName lookup for the
 * given account.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public final class ActivityTextRenderer extends CommonTextRenderer {
  /**
   * Hides the superclass field of the same name but is assigned the same Context, so both refer to
   * one object.
   */
  public final Context context;

  @Inject
  public ActivityTextRenderer(Context context, ContactInfoProvider aclService, Clock clock) {
    super(context, aclService, clock);
    this.context = context;
  }

  /**
   * With len of 1 it returns only the message body; otherwise the body is wrapped in a pattern
   * that also names the sender, resolved from channel.tag. The source and target values are passed
   * as gender keys, defaulting to "other" when null. The formatted text and the sender name both
   * go to AccessRequestRenderer.boldSpan, which is why a CharSequence rather than a String comes
   * back.
   */
  final CharSequence renderCommentText(AccountId accountId, BundleMessage channel, int len) {
    if (len == 1) {
      return renderCommentContent(channel, false);
    } else {
      String name = getDisplayName(accountId, channel.tag);
      String senderGender = channel.source != null ? channel.source : "other";
      String recipientGender = channel.target != null ? channel.target : "other";
      String str = context.getResources().getString(2131887209);
      // The array alternates key names and values, and String.format sees all eight entries as
      // positional arguments, so the pattern's indices must follow this order.
      Object[] objArr = new Object[]{
          "SENDER_NAME", name,
          "COMMENT_CONTENT", renderCommentContent(channel, false),
          "SENDER_GENDER", senderGender,
          "RECIPIENT_GENDER", recipientGender};
      return AccessRequestRenderer.boldSpan(
          String.format(Locale.getDefault(), str, objArr), name);
    }
  }

  /**
   * @param channel {@link BundleMessage} to render. {@code channel}
   *     must be non-null.
   * @return String representation of a {@link Item}.
   */
  final String renderCommentContent(BundleMessage channel, boolean singleLine) {
    // Assumes an active entry exists; item.detail is dereferenced at once, so a null entry throws.
    Item item = ChannelEntries.getActiveEntry(channel);

    // A non-empty item.detail.summary selects the two-argument strings that also carry
    // channel.primary.detail.name; types 1 and 3 get their own pattern.
    if (!Strings.isNullOrEmpty(item.detail.summary)) {
      // Maps a null name to an empty string, so getString never receives null here.
      String content =
          Strings.isNullOrEmpty(channel.primary.detail.name) ? "" : channel.primary.detail.name;
      if (channel.primary.level == 1
          || channel.primary.level == 3) {
        return context.getString(2131887149, item.detail.summary, content);
      } else {
        return context.getString(2131887148, item.detail.summary, content);
      }
    } else {
      String content =
          Strings.isNullOrEmpty(item.detail.name) ? "" : item.detail.name;
      // Levels 1 and 3 get the separate pattern only when singleLine is false; for example, level
      // 3 with singleLine true falls to the last resource like any other level.
      if ((item.level == 1
          || item.level == 3)
          && !singleLine) {
        return context.getString(2131887147, content);
      } else {
        return context.getString(2131887146, content);
      }
    }
  }

  /**
   * Prefers the looked-up name for item.title, then the raw item.subtitle, then the shared fallback
   * string.
   */
  public final String renderDisplayName(AccountId accountId, Item item) {
    if (item.title != null) {
      return getDisplayName(accountId, item.title);
    } else if (item.subtitle != null) {
      return item.subtitle;
    } else {
      return context.getString(2131887204);
    }
  }

  final String renderSummary(List<BundleMessage> list, String title,
      int len, boolean isAdded) {
    BundleMessage metadata = list.get(0);
    Item item = ChannelEntries.getActiveEntry(metadata);
    String senderGender = metadata.source != null ? metadata.source : "other";
    String recipientGender = metadata.target != null ? metadata.target : "other";
    boolean isReassign = ChannelEntries.needsFallback(metadata);
    // item.pinned and item.hidden are boxed flags; null counts as false.
    boolean iamAssignee = item != null && item.pinned != null && item.pinned;
    boolean resolved = item != null && item.hidden != null && item.hidden;
    int nComments = ChannelEntries.countWithType(list, 1);
    int nSuggestions = ChannelEntries.countWithType(list, 2);
    int nTodos = ChannelEntries.countWithType(list, 3);
    // Messages of any other type are not counted, so nActive can be smaller than list.size().
    int nActive = nComments + nSuggestions + nTodos;
    int resource;
    if (isAdded) {
      if (nComments == 0 && nSuggestions == 0) {
        if (nTodos == 1) {
          resource = (isReassign ?
              (iamAssignee ? 2131887167 : 2131887166)
              : (iamAssignee ? 2131887163 : 2131887162));
        } else {
          if (nTodos >= 99) {
            resource = len == 1
                ? 2131887155
                : 2131887154;
          } else {
            resource = len == 1
                ? 2131887161
                : 2131887160;
          }
        }
      } else if (nComments == 0 && nTodos == 0) {
        if (nSuggestions == 1) {
          resource = 2131887168;
        } else {
          if (nSuggestions >= 99) {
            resource = len == 1
                ? 2131887153
                : 2131887152;
          } else {
            resource = len == 1
                ? 2131887159
                : 2131887158;
          }
        }
      } else {
        if (nActive == 1) {
          resource = resolved ? 2131887165 : 2131887164;
        } else {
          if (nActive >= 99) {
            resource = len == 1
                ? 2131887151
                : 2131887150;
          } else {
            resource = len == 1
                ? 2131887157
                : 2131887156;
          }
        }
      }
    } else {
      // Mirrors the isAdded branch case for case, with a different resource at every leaf.
      if (nComments == 0 && nSuggestions == 0) {
        if (nTodos == 1) {
          resource = (isReassign ?
              (iamAssignee ? 2131887186 : 2131887185)
              : (iamAssignee ? 2131887182 : 2131887181));
        } else {
          if (nTodos >= 99) {
            resource = len == 1
                ? 2131887174
                : 2131887173;
          } else {
            resource = len == 1
                ? 2131887180
                : 2131887179;
          }
        }
      } else if (nComments == 0 && nTodos == 0) {
        if (nSuggestions == 1) {
          resource = 2131887187;
        } else {
          if (nSuggestions >= 99) {
            resource = len == 1
                ? 2131887172
                : 2131887171;
          } else {
            resource = len == 1
                ? 2131887178
                : 2131887177;
          }
        }
      } else {
        if (nActive == 1) {
          resource = resolved ? 2131887184 : 2131887183;
        } else {
          if (nActive >= 99) {
            resource = len == 1
                ? 2131887170
                : 2131887169;
          } else {
            resource = len == 1
                ? 2131887176
                : 2131887175;
          }
        }
      }
    }

    String str = context.getResources().getString(resource);
    // ASSIGNEE prefers item.meta.name over item.meta.title and is null when the active entry or
    // its meta is absent; each count is supplied twice, under _1 and _2 keys.
    Object[] objArr = new Object[]{
        "ITEM_TITLE", title,
        "SENDER_GENDER", senderGender,
        "RECIPIENT_GENDER", recipientGender,
        "ASSIGNEE", item == null ? null : item.meta == null ? null :
            (item.meta.name != null ? item.meta.name : item.meta.title),
        "IS_REASSIGN", isReassign,
        "RECIPIENT_IS_ASSIGNEE", iamAssignee,
        "NUM_COMMENTS_1", nComments,
        "NUM_COMMENTS_2", nComments,
        "NUM_SUGGESTIONS_1", nSuggestions,
        "NUM_SUGGESTIONS_2", nSuggestions,
        "NUM_TODOS_1", nTodos,
        "NUM_TODOS_2", nTodos,
        "TOTAL_ITEMS_1", nActive,
        "TOTAL_ITEMS_2", nActive
    };
    return String.format(Locale.getDefault(), str, objArr);
  }
}
