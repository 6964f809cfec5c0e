/*
 * Merges several sectioned cursors into one list and implements SectionIndexer over the combined
 * positions. rebuildIndex reads each cursor's own section indexer into a SectionPositions, unions
 * the section keys in first-seen order, and computeTotalCount lays the sections end to end, each
 * sized by the rows all cursors hold for that key. Rows inside a section are interleaved lazily:
 * loadSection merges the cursors that hold the key, taking at each step the one whose
 * getSectionKey compares lowest, and caches which cursor and row fill each slot. readItem and
 * getPosition translate between overall positions and cursor rows through that cache.
 */
package unnamed;

import android.util.Log;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.TreeMap;

public final class CursorIndexer implements SectionIndexer {
  /**
   * Sum of all section sizes, set by rebuildIndex.
   */
  public int totalCount;
  private ImmutableList<SectionedAccessor<?>> cursors;
  /**
   * Sections in first-seen key order; startPosition and size are filled in by computeTotalCount.
   */
  private ImmutableList<SectionSpan> sections;
  /**
   * Merged layouts keyed by section key, built on demand by loadSection and replaced with an empty
   * map by rebuildIndex.
   */
  private Map<Object, SectionCursors> entryCache;
  /**
   * One SectionPositions per cursor, at the same index as that cursor in cursors.
   */
  private ImmutableList<SectionPositions> sectionMaps;

  public CursorIndexer(List<SectionedAccessor<?>> cursors) {
    this.cursors = ImmutableList.copyOf(cursors);
    // rebuildIndex sets every other field, so the indexer is usable as soon as the constructor
    // returns.
    rebuildIndex();
  }

  /**
   * Returns the cursor whose getSectionKey compares lowest; on ties the earlier cursor in the list
   * wins because only a strict less-than replaces it. The list must not be empty.
   */
  private static SectionedAccessor<?> pickEarliestCursor(List<SectionedAccessor<?>> cursors) {
    SectionedAccessor<?> earliestCursor = cursors.get(0);
    SortKey earliestKey = earliestCursor.getSectionKey();
    for (int i = 1; i < cursors.size(); ++i) {
      SectionedAccessor<?> cursor = cursors.get(i);
      SortKey key = cursor.getSectionKey();
      if (key.compareKeys(earliestKey) < 0) {
        earliestKey = key;
        earliestCursor = cursors.get(i);
      }
    }
    return earliestCursor;
  }

  /**
   * Returns the cached layout for a section, building it on first use: slot i records which
   * cursor, and which row of that cursor, supplies overall position section.startPosition + i.
   */
  private final SectionCursors loadSection(SectionSpan section) {
    SectionCursors entry = entryCache.get(section.key);
    if (entry == null) {
      entry = new SectionCursors(section);
      SectionSpan section2 = entry.section;

      // Gather cursors that contain entries for this section.
      List<SectionedAccessor<?>> openCursors = new ArrayList<SectionedAccessor<?>>(cursors.size());
      int i = 0, j;
      // Each cursor that has this key is moved to the row where its section starts; a cursor
      // already past its last row, or one that throws EntryUnavailableException, takes no part in
      // the merge.
      while (i < cursors.size()) {
        SectionPositions map = sectionMaps.get(i);
        if (map.positionsByKey.containsKey(section2.key)) {
          SectionedAccessor<?> cursor = cursors.get(i);
          int pos = map.positionsByKey.get(section2.key);
          j = pos;
          try {
            cursor.moveToPosition(j);
            if (!cursor.isAfterLast()) {
              openCursors.add(cursor);
            }
          } catch (EntryAccessor.EntryUnavailableException e) {
            // nothing to do
          }
        }
        ++i;
      }

      // Choose the next closest cursor and save it for future reference.
      // Drop cursors when they finish their entries for this section.
      for (j = 0; j < section2.size; ++j) {
        SectionedAccessor<?> cursor = pickEarliestCursor(openCursors);
        entry.cursors[j] = cursor;
        // The row is read before the cursor is advanced, so slot j holds the row that was just
        // picked.
        entry.cursorPositions[j] = cursor.getPosition();
        // Despite its name, isLast moves the cursor to its next readable row.
        cursor.isLast();
        if (cursor.isAfterLast()) {
          // Drop this cursor from the section because it has no more entries.
          openCursors.remove(cursor);
        }
      }
      // Later calls reuse this layout until rebuildIndex replaces the cache.
      entryCache.put(section.key, entry);
    }
    return entry;
  }

  /**
   * Gives each section its start and size and returns the total. Example: cursor A has section a
   * at row 0 and b at row 3 with 5 rows, cursor B has a at 0 and c at 2 with 4 rows; a gets 3 + 2
   * = 5 rows from 0, b gets 5 - 3 = 2 rows from 5, c gets 4 - 2 = 2 rows from 7, total 9.
   */
  private final int computeTotalCount() {
    int total = 0;
    for (SectionSpan section : sections) {
      section.startPosition = total;
      int sectionSize = 0;
      for (int i = 0; i < cursors.size(); ++i) {
        SectionedAccessor<?> cursor = cursors.get(i);
        SectionPositions sectionMap = sectionMaps.get(i);
        Object sectionKey = section.key;
        if (!sectionMap.positionsByKey.containsKey(sectionKey)) {
          continue;
        }
        int index = sectionMap.positionsByKey.get(sectionKey);
        int size = 0;
        // Get all sections that start after this one in this cursor.
        SortedMap<Integer, Object> remainingSections =
            sectionMap.keysByPosition.tailMap(index, false);
        // No sections remaining in this section, so count is current -> last
        if (remainingSections.isEmpty()) {
          size = cursor.getCount() - index;
        } else {
          // Otherwise, count is current -> head of next section
          size = remainingSections.firstKey() - index;
        }
        sectionSize += size;
      }
      section.size = sectionSize;
      total += sectionSize;
    }
    return total;
  }

  /**
   * Maps a row of one cursor back to its overall position. Returns -1 when the cursor is not in
   * this indexer, its section key matches no section, or the row is not among the section's slots;
   * the last case also logs a warning.
   */
  public final int getPosition(SectionedAccessor<?> cursor, int sectionPosition) {
    int cursorIndex = cursors.indexOf(cursor);
    if (cursorIndex >= 0) {
      // floorEntry picks the key with the greatest start at or below the row, which is the section
      // containing it; SectionPositions puts a cursor's first section at row 0.
      Object sectionKey = sectionMaps.get(cursorIndex).keysByPosition.floorEntry(sectionPosition).getValue();
      SectionCursors section = null;
      for (SectionSpan currentSection : sections) {
        // Keys are compared with equals.
        if (currentSection.key == sectionKey
            || (currentSection.key != null && currentSection.key.equals(sectionKey))) {
          section = loadSection(currentSection);
          break;
        }
      }
      if (section == null) {
        return -1;
      }
      SectionSpan overallSectionData = section.section;
      // Linear scan over the slots of a layout that loadSection may have just built.
      for (int i = 0; i < overallSectionData.size; i++) {
        if (section.cursors[i] == cursor && section.cursorPositions[i] == sectionPosition) {
          return i + overallSectionData.startPosition;
        }
      }

      Object[] objectArr = new Object[3];
      objectArr[0] = cursor;
      objectArr[1] = Integer.valueOf(sectionPosition);
      objectArr[2] = overallSectionData;
      if (5 >= LogConfig.level) {
        Log.w("CursorIndexer", String.format(Locale.US, "Possible inconsistency: %s[%s] purports to be in section %s, but isn't.", objectArr));
      }
      return -1;
    }
    return -1;
  }

  /**
   * Returns the cursor that supplies the given overall position, already moved to the recorded
   * row. A null slot raises EntryUnavailableException; a failed move is logged and rethrown.
   */
  public final SectionedAccessor<?> readItem(int position) {
    try {
      SectionCursors section = loadSection(sections.get(getSectionForPosition(position)));
      int i = position - section.section.startPosition;
      SectionedAccessor<?> cursor = section.cursors[i];
      if (cursor == null) {
        throw new EntryAccessor.EntryUnavailableException(position);
      }
      int cursorPosition = section.cursorPositions[i];
      try {
        cursor.moveToPosition(cursorPosition);
      } catch (EntryAccessor.EntryUnavailableException e) {
        Object[] objectArr = new Object[2];
        objectArr[0] = cursor;
        objectArr[1] = Integer.valueOf(cursorPosition);
        if (5 >= LogConfig.level) {
          Log.w("CursorIndexer", String.format(Locale.US, "Cursor %s changed, unable to read entry %s", objectArr));
        }
        throw e;
      }
      return cursor;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Recomputes all derived state from the cursors' current section indexers: the per-cursor maps,
   * the section list, totalCount and an empty entry cache.
   */
  public final void rebuildIndex() {
    ImmutableList.Builder positionsBuilder = new ImmutableList.Builder<>();
    for (SectionedAccessor<?> cursor : cursors) {
      positionsBuilder.add(new SectionPositions(cursor));
    }
    positionsBuilder.forceCopy = true;
    // The builder's backing array and element count are wrapped directly; an empty builder yields
    // RegularImmutableList.EMPTY.
    Object[] positionsContents = positionsBuilder.contents;
    int positionsSize = positionsBuilder.size;
    if (positionsSize == 0) {
      sectionMaps = RegularImmutableList.EMPTY;
    } else {
      sectionMaps = new RegularImmutableList<>(positionsContents, positionsSize);
    }

    // Collect entire set of sections
    LinkedHashSet<Object> allSectionKeys = new LinkedHashSet<Object>();
    for (SectionPositions map : sectionMaps) {
      allSectionKeys.addAll(map.positionsByKey.keySet());
    }

    ImmutableList.Builder sectionListBuilder = new ImmutableList.Builder<>();
    for (Object key : allSectionKeys) {
      SectionSpan section = new SectionSpan();
      section.key = key;
      sectionListBuilder.add(section);
    }
    sectionListBuilder.forceCopy = true;
    Object[] sectionContents = sectionListBuilder.contents;
    int sectionCount = sectionListBuilder.size;
    if (sectionCount == 0) {
      sections = RegularImmutableList.EMPTY;
    } else {
      sections = new RegularImmutableList<>(sectionContents, sectionCount);
    }

    totalCount = computeTotalCount();
    entryCache = new HashMap<Object, SectionCursors>(sections.size());
  }

  @Override
  public final int getPositionForSection(int section) {
    return sections.get(section).startPosition;
  }

  @Override
  public final int getSectionForPosition(int position) {
    for (int i = 0; i < sections.size(); ++i) {
      SectionSpan section = sections.get(i);
      if (section.startPosition + section.size > position) {
        return i;
      }
    }
    return sections.size() - 1;
  }

  @Override
  public final Object[] getSections() {
    Object[] sectionObjects = new Object[sections.size()];
    for (int i = 0; i < sections.size(); ++i) {
      sectionObjects[i] = sections.get(i).key;
    }
    return sectionObjects;
  }

  /**
   * Throws the given throwable as is; the unchecked cast to T lets a checked exception escape a
   * method that does not declare it, and the RuntimeException return type allows the form throw
   * rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Section layout of one cursor, read from its own SectionIndexer: each key to its starting row,
   * and the reverse map sorted by row.
   */
  static final class SectionPositions {
    public final Map<Object, Integer> positionsByKey =
        new LinkedHashMap<Object, Integer>();
    public final NavigableMap<Integer, Object> keysByPosition =
        new TreeMap<Integer, Object>();

    /**
     * The first section is taken to start at row 0. When a section starts at the same row as the
     * one before, the earlier one is empty and is dropped from both maps: keys x, y, z at rows 0,
     * 0, 4 leave y at 0 and z at 4.
     */
    SectionPositions(SectionedAccessor<?> cursor) {
      int lastSectionPosition = -1;
      SectionIndexer sections = cursor.getSectionIndexer();
      Object[] sectionKeys = sections.getSections();
      for (int i = 0; i < sectionKeys.length; ++i) {
        int sectionPosition = sections.getPositionForSection(i);
        if (i == 0) {
          sectionPosition = 0;
        }
        if (lastSectionPosition == sectionPosition) {
          positionsByKey.remove(sectionKeys[i - 1]);
          keysByPosition.remove(lastSectionPosition);
        }
        positionsByKey.put(sectionKeys[i], sectionPosition);
        keysByPosition.put(sectionPosition, sectionKeys[i]);

        lastSectionPosition = sectionPosition;
      }
    }
  }

  /**
   * One section of the merged list; startPosition and size are overall positions set by
   * computeTotalCount.
   */
  static final class SectionSpan {
    public Object key;
    public int startPosition;
    public int size;
  }

  /**
   * Layout of one section as parallel arrays of length section.size: index i holds the cursor and
   * that cursor's row for overall position section.startPosition + i.
   */
  static final class SectionCursors {
    public final SectionSpan section;
    public final SectionedAccessor<?>[] cursors;
    public final int[] cursorPositions;

    SectionCursors(SectionSpan section) {
      this.section = section;
      this.cursors = new SectionedAccessor[section.size];
      this.cursorPositions = new int[section.size];
    }
  }
}
