/*
 * Reads bundle messages out of a notification item's payload and answers questions about them:
 * which item is active, which item comes just before the latest one, whether a fallback is needed,
 * how many bundles share a level, and which tags go with the flag. Each per-bundle lookup sorts
 * the bundle's items by ascending id with the shared idComparator, so the highest-id item is
 * treated as the latest. The bundle's primary item is the fallback when the latest item lacks the
 * field being checked. countWithType builds on getActiveEntry.
 */
package unnamed;

import com.google.android.apps.docs.notification.PayloadMetadata;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ChannelEntries {
    /**
     * One shared, stateless comparator used by every sort in this class; it orders items by
     * ascending id and puts null items first.
     */
    private static Comparator<Item> idComparator = new EntryIdComparator();

    /**
     * Counts bundles whose active entry, as chosen by getActiveEntry, has a level equal to type.
     * Bundles with no active entry are skipped, and an empty list gives 0.
     */
    public static int countWithType(List<BundleMessage> list, int type) {
        int count = 0;
        for (BundleMessage bundle5 : list) {
            Item item = getActiveEntry(bundle5);
            if (item != null && item.level == type) {
                count++;
            }
        }
        return count;
    }

    public static List<BundleMessage> getPayloadEntries(NotificationViewDelegate.NotificationItem notificationItem) {
        ArrayList arrayList = new ArrayList();
        // The notification text is parsed and the bundle-message extension is read from it. A null
        // or empty array gives an empty, mutable list rather than null.
        BundleMessage[] entries = AppPayloadParser.parsePayload(notificationItem.text).getExtension(Extensions.bundleMessageExtension);
        if (entries != null && entries.length > 0) {
            Collections.addAll(arrayList, entries);
        }
        return arrayList;
    }

    /**
     * Returns one PayloadMetadata per bundle, in list order, built from rangeStart, rangeEnd and
     * hint.
     */
    public static ImmutableList<PayloadMetadata> toPayloadMetadata(List<BundleMessage> list) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (BundleMessage bundle5 : list) {
            builder.add(new PayloadMetadata(bundle5.rangeStart, bundle5.rangeEnd, bundle5.hint));
        }
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList result;
        // An empty input gets the shared EMPTY list instead of a new instance.
        if (size == 0) {
            result = RegularImmutableList.EMPTY;
        } else {
            result = new RegularImmutableList<>(contents, size);
        }
        return result;
    }

    /**
     * Returns false when there are no items or the highest-id item has no meta. Otherwise it
     * returns true when primary has meta, or when any lower-id item has meta. Example: ids 7, 2, 5
     * sort to 2, 5, 7; item 7 has meta and primary is null. If item 2 also has meta the result is
     * true; if only item 7 has it, the result is false.
     */
    public static boolean needsFallback(BundleMessage bundle5) {
        Item[] itemArr = bundle5.items;
        int length = itemArr.length;
        if (length == 0) {
            return false;
        }
        // sort the items by id
        List list = Arrays.asList(itemArr);
        FluentIterable fluent;
        if (list instanceof FluentIterable) {
            fluent = (FluentIterable) list;
        } else {
            fluent = FluentIterable.from(list);
        }
        Comparator comparator = idComparator;
        Ordering ordering;
        if (comparator instanceof Ordering) {
            ordering = (Ordering) comparator;
        } else {
            ordering = Ordering.from(comparator);
        }
        Iterable source = (Iterable) fluent.iterableDelegate.or(fluent);
        if (ordering == null) {
            throw new NullPointerException();
        }
        Collection collection;
        if (source instanceof Collection) {
            collection = (Collection) source;
        } else {
            Iterator iterator = source.iterator();
            collection = new ArrayList<>();
            Iterators.addAll(collection, iterator);
        }
        Object[] array = collection.toArray();
        ArrayUtils2.checkElementsNotNull(array, array.length);
        // Arrays.sort on objects is stable, so items with equal ids keep their array order. With
        // duplicate ids, the one later in items counts as the latest.
        Arrays.sort(array, ordering);
        int sortedLength = array.length;
        ImmutableList sorted;
        if (sortedLength == 0) {
            sorted = RegularImmutableList.EMPTY;
        } else {
            sorted = new RegularImmutableList<>(array, sortedLength);
        }
        // sorted.get(length - 1) is the highest-id item.
        if (((Item) sorted.get(length - 1)).meta == null) {
            return false;
        }
        // With no usable primary, only a meta on one of the other sorted items makes a fallback
        // necessary.
        if (bundle5.primary == null || bundle5.primary.meta == null) {
            for (int i = 0; i < length - 1; i++) {
                if (((Item) sorted.get(i)).meta != null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Collects the tags of bundles whose flag is false. A HashSet drops duplicate tags and gives
     * no order.
     */
    public static Set<String> getNonDefaultNames(List<BundleMessage> list) {
        HashSet hashSet = new HashSet();
        for (BundleMessage bundle5 : list) {
            if (!bundle5.flag) {
                hashSet.add(bundle5.tag);
            }
        }
        return hashSet;
    }

    /**
     * With no items, primary is returned, and it may be null. Otherwise the highest-id item is
     * returned if its detail is set, else primary.
     */
    public static Item getActiveEntry(BundleMessage bundle5) {
        Item[] itemArr = bundle5.items;
        if (itemArr == null || itemArr.length == 0) {
            return bundle5.primary;
        }
        // sort the items by id
        List list = Arrays.asList(itemArr);
        FluentIterable fluent;
        if (list instanceof FluentIterable) {
            fluent = (FluentIterable) list;
        } else {
            fluent = FluentIterable.from(list);
        }
        Comparator comparator = idComparator;
        Ordering ordering;
        if (comparator instanceof Ordering) {
            ordering = (Ordering) comparator;
        } else {
            ordering = Ordering.from(comparator);
        }
        Iterable source = (Iterable) fluent.iterableDelegate.or(fluent);
        if (ordering == null) {
            throw new NullPointerException();
        }
        Collection collection;
        if (source instanceof Collection) {
            collection = (Collection) source;
        } else {
            Iterator iterator = source.iterator();
            collection = new ArrayList<>();
            Iterators.addAll(collection, iterator);
        }
        Object[] array = collection.toArray();
        ArrayUtils2.checkElementsNotNull(array, array.length);
        Arrays.sort(array, ordering);
        int length = array.length;
        ImmutableList sorted;
        if (length == 0) {
            sorted = RegularImmutableList.EMPTY;
        } else {
            sorted = new RegularImmutableList<>(array, length);
        }
        // Example: ids 3, 8, 5 sort to 3, 5, 8, and index length - 1 picks item 8.
        Item item = (Item) sorted.get(itemArr.length - 1);
        return item.detail != null ? item : bundle5.primary;
    }

    /**
     * Returns null when there are no items. With exactly one item it returns primary, not that
     * item. With two or more it returns the second-highest-id item.
     */
    public static Item getPenultimateEntry(BundleMessage bundle5) {
        Item[] itemArr = bundle5.items;
        if (itemArr == null || itemArr.length == 0) {
            return null;
        }
        if (itemArr.length == 1) {
            return bundle5.primary;
        }
        // sort the items by id
        List list = Arrays.asList(itemArr);
        FluentIterable fluent;
        if (list instanceof FluentIterable) {
            fluent = (FluentIterable) list;
        } else {
            fluent = FluentIterable.from(list);
        }
        Comparator comparator = idComparator;
        Ordering ordering;
        if (comparator instanceof Ordering) {
            ordering = (Ordering) comparator;
        } else {
            ordering = Ordering.from(comparator);
        }
        Iterable source = (Iterable) fluent.iterableDelegate.or(fluent);
        if (ordering == null) {
            throw new NullPointerException();
        }
        Collection collection;
        if (source instanceof Collection) {
            collection = (Collection) source;
        } else {
            Iterator iterator = source.iterator();
            collection = new ArrayList<>();
            Iterators.addAll(collection, iterator);
        }
        Object[] array = collection.toArray();
        ArrayUtils2.checkElementsNotNull(array, array.length);
        Arrays.sort(array, ordering);
        int length = array.length;
        ImmutableList sorted;
        if (length == 0) {
            sorted = RegularImmutableList.EMPTY;
        } else {
            sorted = new RegularImmutableList<>(array, length);
        }
        // Example: ids 4, 9, 6 sort to 4, 6, 9, and index length - 2 picks item 6.
        return (Item) sorted.get(itemArr.length - 2);
    }

    /**
     * Stops at the first bundle whose flag is true. An empty list gives false.
     */
    public static boolean hasAnyDefault(List<BundleMessage> list) {
        for (BundleMessage bundle5 : list) {
            if (bundle5.flag) {
                return true;
            }
        }
        return false;
    }
}
