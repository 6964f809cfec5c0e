/*
 * Turns notification items into EventRecord payloads and summarizes them: payloads are parsed from
 * each item's text, then either mapped to PayloadMetadata or sorted to pick one. The sort uses
 * PayloadTimestampComparator, which orders records by the limit field, largest first.
 */
package unnamed;

import com.google.android.apps.docs.notification.PayloadMetadata;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Helper methods for working with PayloadMetadata.
 */
public final class PayloadMetadataHelper {

  public static List<EventRecord> collectPayloads(
      Iterable<NotificationViewDelegate.NotificationItem> notificationItems) {
    List<EventRecord> payloads = new ArrayList<EventRecord>();
    for (NotificationViewDelegate.NotificationItem item : notificationItems) {
      List<EventRecord> kpnPayload = new ArrayList<EventRecord>();
      // An item whose text fails to decode or parse, or carries no extension records, adds
      // nothing; records keep the items' order.
      PayloadMessage appPayload = AppPayloadParser.parsePayload(item.text);
      EventRecord[] kpNotificationExtensions =
          appPayload == null ? null : appPayload.getExtension(Extensions.eventRecordExtension);
      if (kpNotificationExtensions != null && kpNotificationExtensions.length > 0) {
        Collections.addAll(kpnPayload, kpNotificationExtensions);
      }
      payloads.addAll(kpnPayload);
    }
    return payloads;
  }

  /**
   * Creates PayloadMetadata from parsed payloads.
   */
  public static ImmutableList<PayloadMetadata> toPayloadMetadataList(
      List<EventRecord> payloads) {
    ImmutableList.Builder builder = new ImmutableList.Builder<>();
    for (EventRecord payload : payloads) {
      // Uses offset and limit as the metadata's first two values and leaves the third null.
      builder.add(new PayloadMetadata(payload.offset, payload.limit, null));
    }
    builder.forceCopy = true;
    Object[] contents = builder.contents;
    int size = builder.size;
    ImmutableList metadataList;
    // An empty input yields the shared EMPTY list rather than a new one.
    if (size == 0) {
      metadataList = RegularImmutableList.EMPTY;
    } else {
      metadataList = new RegularImmutableList<>(contents, size);
    }
    return metadataList;
  }

  /**
   * Returns the payload that sorts first under the payload comparator, i.e. the one with the
   * greatest timestamp.
   *
   * @param payloads Payloads out of which to pick.
   * @return The first payload in comparator order
   */
  public static EventRecord findEarliestPayload(Iterable<EventRecord> payloads) {
    FluentIterable fluentPayloads;
    if (payloads instanceof FluentIterable) {
      fluentPayloads = (FluentIterable) payloads;
    } else {
      fluentPayloads = FluentIterable.from(payloads);
    }
    // payloadComparator puts larger limit values first, so the returned record is the one with the
    // greatest limit: limits 3, 9 and 5 sort to 9, 5, 3, and the record with 9 is returned.
    Comparator comparator = payloadComparator;
    Ordering ordering;
    if (comparator instanceof Ordering) {
      ordering = (Ordering) comparator;
    } else {
      ordering = Ordering.from(comparator);
    }
    Iterable source = (Iterable) fluentPayloads.iterableDelegate.or(fluentPayloads);
    if (ordering == null) {
      throw new NullPointerException();
    }
    Collection collection;
    // Sources that are not collections are drained into an ArrayList first, so their elements can
    // be copied into an array for sorting.
    if (source instanceof Collection) {
      collection = (Collection) source;
    } else {
      Iterator iterator = source.iterator();
      collection = new ArrayList<>();
      Iterators.addAll(collection, iterator);
    }
    // Sort a copy of the payloads and take the first one.
    Object[] sorted = collection.toArray();
    ArrayUtils2.checkElementsNotNull(sorted, sorted.length);
    Arrays.sort(sorted, ordering);
    int length = sorted.length;
    ImmutableList sortedList;
    if (length == 0) {
      sortedList = RegularImmutableList.EMPTY;
    } else {
      sortedList = new RegularImmutableList<>(sorted, length);
    }
    return (EventRecord) sortedList.get(0);
  }

  /**
   * Shared comparator used by findEarliestPayload; it places null records last.
   */
  private static Comparator<EventRecord> payloadComparator = new PayloadTimestampComparator();

}
