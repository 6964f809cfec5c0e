/*
 * Merges several adapters into one ordered sequence and keeps lookups both ways. The constructor
 * copies the list, sums item counts, sizes the arrays, then buildIndex does a k-way merge: it
 * holds the next unread key of each adapter, repeatedly takes the smallest and records each merged
 * slot's source adapter (orderedItems) and index there (adapterOffsets), plus the reverse
 * positions[adapter][index]. The result is fully sorted only when each adapter's own keys ascend.
 * getPositionInAdapter maps a merged position back to an index within its adapter.
 */
package unnamed;

import unnamed.EntryAccessor.EntryUnavailableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MergedAdapterIndex<T extends ItemCountProvider>
{
    /**
     * An immutable copy, so later changes to the caller's list do not shift the index.
     */
    public final List<T> items;
    public final int size;
    public final List<T> orderedItems;
    /**
     * positions[a][j] is the merged position of adapter a's j-th item.
     */
    public final int[][] positions;

    /**
     * adapterOffsets[p] is the index, within its own adapter, of the item at merged position p.
     */
    private int[] adapterOffsets;

    MergedAdapterIndex(List<T> items)
    {
        this.items = ImmutableList.copyOf(items);
        this.size = countItems(items);
        int size = this.size;
        Preconditions2.checkNonNegative(size, "arraySize");
        // Computed in long so large sizes cannot overflow before clamping; a size of 100 gives 5 +
        // 100 + 10 = 115.
        long expectedCapacity = 5L + size + size / 10;
        int capacity;
        if (expectedCapacity > 2147483647L)
        {
            capacity = Integer.MAX_VALUE;
        }
        else if (expectedCapacity < -2147483648L)
        {
            capacity = Integer.MIN_VALUE;
        }
        else
        {
            capacity = (int) expectedCapacity;
        }
        this.orderedItems = new ArrayList<T>(capacity);
        this.adapterOffsets = new int[this.size];
        this.positions = new int[items.size()][];
        for (int i = 0; i < items.size(); i++)
        {
            ItemProvider adapter = items.get(i);
            // Counts are read here and again in buildIndex, so every adapter's count must stay the
            // same throughout construction for the arrays to match.
            this.positions[i] = new int[adapter.getCount()];
        }
        buildIndex();
    }

    private static int countItems(List<? extends ItemProvider> adapters)
    {
        int count = 0;
        for (ItemProvider adapter : adapters)
        {
            count += adapter.getCount();
        }
        return count;
    }

    /**
     * Returns the item's sort key with ASC and the adapter's total count attached; an
     * EntryUnavailableException becomes null, which the merge sorts last.
     */
    private static SortKey loadItemAt(ItemCountProvider adapter, int item)
    {
        SortKey result;
        try
        {
            SortKey sortKey =
                adapter.getSortKey(item)
                    .withFlags(SortKey.ASC, new Object[] {adapter.getTotalCount()});
            result = sortKey;
        }
        catch (EntryUnavailableException e)
        {
            result = null;
        }
        return result;
    }

    // Merges all adapters by repeatedly taking the adapter whose next key is smallest
    private final void buildIndex()
    {
        // Per-adapter cursor: the index of the next item not yet placed.
        int[] nextToAdd = new int[this.items.size()];
        // keys[a] is the key of adapter a's next unplaced item, or null when the adapter is used
        // up or the key is unavailable.
        List<SortKey> keys = new ArrayList();

        Iterator<T> iterator = this.items.iterator();
        while (true)
        {
            boolean hasNext = iterator.hasNext();
            if (!hasNext)
            {
                break;
            }
            ItemCountProvider adapter = (ItemCountProvider) iterator.next();
            if (adapter.getCount() > 0)
            {
                SortKey key = loadItemAt(adapter, 0);
                keys.add(key);
            }
            else
            {
                keys.add(null);
            }
        }

        // Example: adapter A with keys 1 and 4 and adapter B with keys 2 and 3 merge as A, B, B,
        // A, giving adapterOffsets [0, 0, 1, 1], positions[A] = [0, 3] and positions[B] = [1, 2].
        int i = 0;
        while (i < this.size)
        {
            int selectedAdapter;
            // With nulls last, min returns null only when every remaining key is null.
            SortKey smallestKey =
                Ordering.natural().nullsLast()
                    .min(keys);
            // indexOf finds the first match, so ties go to the earlier adapter. If every key is
            // null, the first adapter with items left is picked.
            selectedAdapter = keys.indexOf(smallestKey);
            while (smallestKey == null
                && nextToAdd[selectedAdapter] >= this.items.get(selectedAdapter).getCount())
            {
                selectedAdapter++;
            }

            int itemPosition = nextToAdd[selectedAdapter];

            T adapter = this.items.get(selectedAdapter);
            List<T> orderedItems = this.orderedItems;
            orderedItems.add(adapter);
            this.adapterOffsets[i] = itemPosition;

            this.positions[selectedAdapter][itemPosition] = i;

            nextToAdd[selectedAdapter] = itemPosition + 1;

            int nextPositionToAdd = itemPosition + 1;
            int adapterItemCount = adapter.getCount();
            if (nextPositionToAdd < adapterItemCount)
            {
                // Refills only the chosen adapter's slot, so each step loads at most one new key.
                SortKey key = loadItemAt(adapter, nextPositionToAdd);
                keys.set(selectedAdapter, key);
            }
            else
            {
                keys.set(selectedAdapter, null);
            }
            i++;
        }
    }

    final int getPositionInAdapter(ItemProvider adapter, int position)
    {
        // A position outside 0 to size - 1 makes ArrayList.get throw IndexOutOfBoundsException; a
        // position from another adapter, compared with equals, throws IllegalArgumentException.
        ItemProvider myAdapter = (ItemProvider) this.orderedItems.get(position);
        if (!myAdapter.equals(adapter))
        {
            throw new IllegalArgumentException(
                Preconditions.format("Position %s belong to %s adapter and not the given adapter %s",
                    position, myAdapter, adapter));
        }
        return this.adapterOffsets[position];
    }
}
