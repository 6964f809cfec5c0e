/*
 * Stores an entry's content records as JSON strings, one per property key "content_metadata_" plus
 * the record's metadataKey, and keeps the "content_contentsCount" and
 * "content_pendingUploadsCount" counters in step with them. A record counts as pending when it is
 * not a shortcut and has neither md5Checksum nor serverLastModified. putContent adds pending
 * records, commitPendingUpload turns one into committed content, addContent adds committed or
 * shortcut content, and deleteContent and replaceMetadata remove or rewrite records. Each mutating
 * method requires that the calling thread not already hold the editor lock, then calls acquire for
 * the entry, stages edits in the editor's overlay, calls commit, and calls release in a finally
 * block. Along the way each mutating method adds size changes to a ThresholdReport and reports
 * them.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An abstraction layer between content-related entry properties and {@link ContentEntryEditor}.
 */
@Singleton
public final class ContentMetadataStore {
  /**
   * A threshold notifier to report changes against.
   */
  public final ThresholdNotifier thresholdNotifier;

  /**
   * A repository used to get entry properties.
   */
  public final EntryRepository<EntrySpec> entryRepository;

  /**
   * An interface providing batching set/get functionality over entry properties.
   */
  public final ContentEntryEditor editor;

  /**
   * Throws NullPointerException for a null dependency, checking each one just before its field is
   * assigned.
   */
  @Inject
  ContentMetadataStore(EntryRepository<EntrySpec> entryRepository,
      ThresholdNotifier thresholdNotifier, ContentEntryEditor editor) {
    if (entryRepository == null) {
      throw new NullPointerException();
    }
    this.entryRepository = entryRepository;
    if (thresholdNotifier == null) {
      throw new NullPointerException();
    }
    this.thresholdNotifier = thresholdNotifier;
    if (editor == null) {
      throw new NullPointerException();
    }
    this.editor = editor;
  }

  /**
   * Parses one stored property value back into metadata. notOwnedFilePath, md5checksum, blobKey,
   * serverLastModified and size are optional; isShortcut, metadataKey, mimetype and revisionSerial
   * must be present, or the parse fails. Any JsonReadException becomes a RuntimeException that carries
   * the raw input.
   */
  static ContentMetadata fromJson(String json) {
    try {
      AssigneeRecord jsonObject = new AssigneeRecord(json);
      String notOwnedFilePath = null;
      // Reading the raw values map instead of calling get() means a missing optional key yields
      // null rather than a JsonReadException.
      Object obj = jsonObject.values.get("notOwnedFilePath");
      if (obj != null) {
        notOwnedFilePath = obj.toString();
      }
      boolean isShortcut = jsonObject.getBoolean("isShortcut");
      String metadataKey = jsonObject.get("metadataKey").toString();

      String blobKey = null;
      // Without a not-owned file path the blob key defaults to the metadata key.
      if (notOwnedFilePath == null) {
        blobKey = metadataKey;
      }
      // An explicit blobKey always wins over the default. So a record with notOwnedFilePath and no
      // blobKey ends with a null blobKey, while one with neither ends with blobKey equal to
      // metadataKey.
      obj = jsonObject.values.get("blobKey");
      if (obj != null) {
        blobKey = obj.toString();
      }

      String mimeType = jsonObject.get("mimetype").toString();

      String md5Checksum = null;
      obj = jsonObject.values.get("md5checksum");
      if (obj != null) {
        md5Checksum = obj.toString();
      }

      Long serverLastModified = null;
      // The containsKey check keeps a missing timestamp as null, which the pending test depends
      // on; only a present value is converted.
      if (jsonObject.values.containsKey("serverLastModified")) {
        long serverMod;
        obj = jsonObject.get("serverLastModified");
        // A stored Number is used directly; any other value goes through getDouble and a cast to
        // long, which drops a fraction, so 12.9 becomes 12.
        if (obj instanceof Number) {
          serverMod = ((Number) obj).longValue();
        } else {
          serverMod = (long) jsonObject.getDouble("serverLastModified");
        }
        serverLastModified = serverMod;
      }

      long revisionSerial;
      // Required, unlike serverLastModified, so no containsKey guard: an absent key fails inside
      // get() and ends in the RuntimeException below.
      obj = jsonObject.get("revisionSerial");
      if (obj instanceof Number) {
        revisionSerial = ((Number) obj).longValue();
      } else {
        revisionSerial = (long) jsonObject.getDouble("revisionSerial");
      }

      Long size = null;
      if (jsonObject.values.containsKey("size")) {
        long mdSize;
        obj = jsonObject.get("size");
        if (obj instanceof Number) {
          mdSize = ((Number) obj).longValue();
        } else {
          mdSize = (long) jsonObject.getDouble("size");
        }
        size = mdSize;
      }

      return new ContentMetadata(mimeType, md5Checksum, serverLastModified, revisionSerial,
          notOwnedFilePath, isShortcut, blobKey, size, metadataKey);
    } catch (JsonReadException e) {
      // String.valueOf turns a null input into "null", so the message then ends in that text; an
      // empty input gives only the prefix.
      String s = String.valueOf(json);
      throw new RuntimeException(s.length() != 0 ? "Failed parsing metadata from json: "
          .concat(s) : new String("Failed parsing metadata from json: "), e);
    }
  }

  /**
   * Writes all nine fields under exactly the key names fromJson reads back, including the
   * lower-case "mimetype" and "md5checksum", so the two methods must change together.
   */
  private static String toJson(ContentMetadata metadata) {
    try {
      AssigneeRecord jsonObject = new AssigneeRecord();
      jsonObject.put("mimetype", metadata.mimeType);
      jsonObject.put("md5checksum", metadata.md5Checksum);
      jsonObject.put("serverLastModified", metadata.serverLastModified);
      jsonObject.put("revisionSerial", Long.valueOf(metadata.revisionSerial));
      jsonObject.put("notOwnedFilePath", metadata.notOwnedFilePath);
      jsonObject.put("isShortcut", metadata.isShortcut);
      jsonObject.put("blobKey", metadata.blobKey);
      jsonObject.put("size", metadata.size);
      jsonObject.put("metadataKey", metadata.metadataKey);
      return jsonObject.toString();
    } catch (JsonReadException e) {
      String valueOf = String.valueOf(metadata);
      // 36 is the length of the fixed prefix and serves only as the StringBuilder capacity hint;
      // the message is the prefix followed by the metadata's string form.
      String obj = new StringBuilder(36 + String.valueOf(valueOf).length())
          .append("Failed converting metadata to json: ").append(valueOf).toString();
      throw new RuntimeException(obj, e);
    }
  }

  /**
   * Filters out every property whose key lacks the "content_metadata_" prefix, such as the two
   * counters, and parses the rest in iteration order. One malformed value makes fromJson throw and
   * aborts the whole list.
   */
  static List<ContentMetadata> fromEntries(Iterable<Map.Entry<String, String>> entrySet) {
    ImmutableList.Builder<ContentMetadata> builder = new ImmutableList.Builder<>();
    for (Map.Entry<String, String> entry : entrySet) {
      String key = entry.getKey();
      String json = entry.getValue();
      if (key.startsWith("content_metadata_")) {
        builder.add(fromJson(json));
      }
    }
    return builder.build();
  }

  /**
   * Must run while the current thread holds the editor lock for this same entry. A counter is
   * stored as a positive decimal string, and zero is represented by the key being absent.
   */
  private final void adjustCounter(EntrySpec entrySpec, String key, int delta) {
    if (!this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }
    if (!this.editor.entrySpec.equals(entrySpec)) {
      throw new IllegalStateException();
    }
    // Returns before touching the map, so callers can pass a computed delta of 0, as addContent
    // does for the pending counter.
    if (delta == 0) {
      return;
    }
    OverlayStringMap stringMapEditor = this.editor.getOrCreateEditor();
    Optional lookup = stringMapEditor.lookup(key);
    int value = 0;
    if (lookup.isPresent()) {
      boolean valid;
      // A stored value that is not an integer makes parseInt throw NumberFormatException. A stored
      // "0" or a negative value fails the positivity check below.
      value = Integer.parseInt((String) lookup.get());
      if (value > 0) {
        valid = true;
      } else {
        valid = false;
      }
      if (!valid) {
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(value);
        throw new IllegalStateException(Preconditions.format("Illegal stored value %s", objArr));
      }
    }
    // Example: a stored "2" with delta -2 gives 0 and the key is removed; an absent key with delta
    // 1 gives "1"; an absent key with delta -1 gives -1 and checkArgument throws.
    int newValue = value + delta;
    boolean valid2;
    if (newValue >= 0) {
      valid2 = true;
    } else {
      valid2 = false;
    }
    Preconditions.checkArgument(valid2, "Illegal new value %s with delta %s", Integer.valueOf(newValue), Integer.valueOf(delta));
    if (newValue > 0) {
      String s = String.valueOf(newValue);
      if (s == null) {
        throw new NullPointerException();
      }
      stringMapEditor.overrides.put(key, s);
    } else if (stringMapEditor.lookup(key).isPresent()) {
      stringMapEditor.overrides.put(key, null);
    }
  }

  /**
   * Linear scan that stops at the first record whose metadataKey equals the given one.
   */
  private static boolean containsMetadataKey(List<ContentMetadata> metadatas, String metadataKey) {
    for (ContentMetadata next : metadatas) {
      if (next.metadataKey.equals(metadataKey)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Throws if this thread already holds the editor lock, so the method cannot be entered again
   * from inside another locked operation; acquire happens below and release in finally.
   */
  final ContentMetadata putContent(EntryFields entry, ContentMetadata.Builder contentMetadataBuilder)
      throws EntryException {
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }

    /*
    The new pending content gets a revisionSerial one higher than the highest revisionSerial
    of the existing pending contents, or 0 if there are none.
     */

    this.editor.acquire(entry.getEntrySpec());

    long maxRevisionSerial = 0;
    try {
      // The overlay is iterated as entries, so the list reflects edits already staged in this
      // editor, not just the persisted fields.
      List<ContentMetadata> contentMetadataList = fromEntries(this.editor.getOrCreateEditor());

      // Example: pending serials 0 and 3 plus a committed record with serial 7 give
      // maxRevisionSerial 4, because committed and shortcut records are skipped.
      for (ContentMetadata stored : contentMetadataList) {
        if (!stored.isShortcut && stored.md5Checksum == null && stored.serverLastModified == null) {
          maxRevisionSerial = Math.max(maxRevisionSerial, stored.revisionSerial + 1L);
        }
      }

      // Overwrites any serial the caller put in the builder.
      contentMetadataBuilder.revisionSerial = maxRevisionSerial;

      ContentMetadata metadata1 = contentMetadataBuilder.build();
      // The record being stored must itself pass the pending test; a builder carrying a checksum,
      // timestamp or shortcut flag is rejected here, before anything is written.
      if (metadata1.isShortcut || metadata1.md5Checksum != null || metadata1.serverLastModified != null) {
        throw new IllegalStateException();
      }

      MimeTypeMatcher.StorageHolder mimeTypeMatcher = this.thresholdNotifier.tracker;

      Optional mimeType;
      // The expected MIME type is resolved only for pending entries. Otherwise it is Absent, so
      // orNull() gives null, mimeType.equals(null) is false, and no record matches it.
      if (entry.isPending()) {
        mimeType = mimeTypeMatcher.storage.resolveMime(entry, ContentKind.DEFAULT, null);
      } else {
        mimeType = Absent.INSTANCE;
      }

      ThresholdNotifier.ThresholdReport thresholdReport = new ThresholdNotifier.ThresholdReport(this.thresholdNotifier, new MimeTypeMatcher(mimeType));
      OverlayStringMap stringMapEditor = this.editor.getOrCreateEditor();
      String key = "content_metadata_" + metadata1.metadataKey;
      String value = toJson(metadata1);
      // Rejects a duplicate metadataKey before writing. The exception skips commit, and finally
      // still calls release.
      if (stringMapEditor.lookup(key).isPresent()) {
        throw new IllegalStateException("Already exists");
      }
      if (key == null) {
        throw new NullPointerException();
      }
      if (value == null) {
        throw new NullPointerException();
      }
      stringMapEditor.overrides.put(key, value);

      // With no blob, the size is read from the file at the not-owned path; File.length() returns
      // 0 for a missing file.
      long rawSize;
      if (metadata1.blobKey != null) {
        rawSize = metadata1.getSize();
      } else {
        rawSize = new File(metadata1.getNotOwnedPath()).length();
      }
      this.editor.setCommitTime(Long.valueOf(rawSize));
      if (metadata1.blobKey != null
          && !((!metadata1.isShortcut && metadata1.md5Checksum == null && metadata1.serverLastModified == null)
              || metadata1.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
        thresholdReport.delta += metadata1.getSize();
      }

      int shortcutCount = 0;
      for (ContentMetadata m : contentMetadataList) {
        // Only shortcuts with the same MIME type as the new content are replaced; every other
        // record is left in place.
        if (!m.isShortcut || !m.mimeType.equals(metadata1.mimeType)) {
          continue;
        }
        EntrySpec entrySpec = entry.getEntrySpec();
        ContentEntryEditor editor = this.editor;
        if (!editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!editor.entrySpec.equals(entrySpec)) {
          throw new IllegalStateException();
        }
        String shortcutKey = "content_metadata_" + m.metadataKey;
        // The shortcut is reloaded from the overlay and removed with a null override; only a
        // record actually found there is counted and has its size taken back.
        Optional stored = editor.getOrCreateEditor().lookup(shortcutKey);
        Optional removed;
        if (stored.isPresent()) {
          ContentMetadata storedMetadata = fromJson((String) stored.get());
          if (storedMetadata == null) {
            throw new NullPointerException();
          }
          removed = new PresentOptional<>(storedMetadata);
        } else {
          removed = Absent.INSTANCE;
        }
        if (removed.isPresent()) {
          OverlayStringMap removalEditor = editor.getOrCreateEditor();
          if (shortcutKey == null) {
            throw new NullPointerException();
          }
          if (removalEditor.lookup(shortcutKey).isPresent()) {
            removalEditor.overrides.put(shortcutKey, null);
          }
        }
        if (removed.isPresent()) {
          // A record adds to the threshold delta only when it has a blobKey, is not pending, and
          // its MIME type differs from the expected type; removing it subtracts the same amount.
          if (m.blobKey != null
              && !((!m.isShortcut && m.md5Checksum == null && m.serverLastModified == null)
                  || m.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
            thresholdReport.delta -= m.getSize();
          }
          ++shortcutCount;
        }
      }

      // Checked only after the removals are staged. The exception skips commit, so none of them is
      // persisted.
      if (shortcutCount > 1) {
        Object[] objects = new Object[1];
        objects[0] = Integer.valueOf(shortcutCount);
        throw new IllegalStateException(Preconditions.format("Expected at most one shortcut for <entry, mimetype>, found: %s", objects));
      }

      EntrySpec entrySpec = entry.getEntrySpec();
      // Example: one replaced shortcut gives 1 - 1 = 0 for the contents counter, since one record
      // is added and one removed; with none it is +1. The pending counter always gains one.
      adjustCounter(entrySpec, "content_contentsCount", 1 - shortcutCount);
      adjustCounter(entrySpec, "content_pendingUploadsCount", 1);
      thresholdReport.report();
      this.editor.commit();

      return metadata1;
    } finally {
      this.editor.release();
    }
  }

  /**
   * Reads the entry repository's field map instead of the editor overlay, so edits that have not
   * been committed are not seen and no acquire is needed.
   */
  final List<ContentMetadata> getEntryMetadata(EntrySpec entrySpec) {
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }
    return fromEntries(this.entryRepository.getFieldMap(entrySpec).entrySet());
  }

  /**
   * Accepts only committed or shortcut records; pending ones go through putContent. Returns the
   * records displaced, which include the new one itself when it is stale.
   */
  final Set<ContentMetadata> addContent(EntryFields entry, ContentMetadata metadata)
      throws EntryException {
    if (!metadata.isShortcut && metadata.md5Checksum == null && metadata.serverLastModified == null) {
      throw new IllegalArgumentException(String.valueOf("Pending content should be created using createPendingContent()"));
    }
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }

    this.editor.acquire(entry.getEntrySpec());
    ThresholdNotifier thresholdNotifier = this.thresholdNotifier;
    boolean z = entry.isPending();
    MimeTypeMatcher.StorageHolder mimeTypeMatcher = thresholdNotifier.tracker;
    Optional mimeType = z ? mimeTypeMatcher.storage.resolveMime(entry, ContentKind.DEFAULT, null) : Absent.INSTANCE;
    ThresholdNotifier.ThresholdReport thresholdReport = new ThresholdNotifier.ThresholdReport(thresholdNotifier, new MimeTypeMatcher(mimeType));
    boolean therePreviousNonPendingContent = false;

    try {
      ImmutableSet.Builder<String> removedKeys = new ImmutableSet.Builder<>();
      List<ContentMetadata> list = fromEntries(this.editor.getOrCreateEditor());
      boolean containsMetadataKey = containsMetadataKey(list, metadata.metadataKey);

      String str = metadata.metadataKey;
      // A second record under an existing key would overwrite it, so this case throws before any
      // edit is staged.
      if (containsMetadataKey) {
        throw new IllegalStateException(Preconditions.format("Content with the provided metadata key already exists: %s", new Object[]{str}));
      }

      ImmutableSet.Builder<ContentMetadata> builder = new ImmutableSet.Builder<>();
      for (ContentMetadata contentMetadata3 : list) {
        if (!contentMetadata3.mimeType.equals(metadata.mimeType)) {
          continue;
        }
        // Pending uploads of the same MIME type are never displaced by added content.
        if (!contentMetadata3.isShortcut && contentMetadata3.md5Checksum == null && contentMetadata3.serverLastModified == null) {
          continue;
        }
        boolean greaterThanPreviousMaxRevisionSerial;
        // Two non-shortcut records compare by serial. Example: an existing serial 5 against a new
        // serial 3 marks the new record stale and keeps the existing one, while an existing serial
        // 2 is removed. Shortcuts on either side are always removed.
        if (!contentMetadata3.isShortcut && !metadata.isShortcut && contentMetadata3.revisionSerial >= metadata.revisionSerial) {
          Object[] objects3 = {metadata, contentMetadata3};
          therePreviousNonPendingContent = true;
          greaterThanPreviousMaxRevisionSerial = false;
        } else {
          Object[] objects4 = new Object[1];
          objects4[0] = contentMetadata3;
          removedKeys.add(contentMetadata3.metadataKey);
          greaterThanPreviousMaxRevisionSerial = true;
        }
        if (!greaterThanPreviousMaxRevisionSerial) {
          continue;
        }
        EntrySpec entrySpec = entry.getEntrySpec();
        if (!this.editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!this.editor.entrySpec.equals(entrySpec)) {
          throw new IllegalStateException();
        }
        ContentEntryEditor editor = this.editor;
        String obj = "content_metadata_" + contentMetadata3.metadataKey;
        // Removal reloads the stored JSON, writes a null override, and only a record found there
        // is added to the result and has its size subtracted.
        Optional stored = editor.getOrCreateEditor().lookup(obj);
        Optional optional;
        if (stored.isPresent()) {
          ContentMetadata storedMetadata = fromJson((String) stored.get());
          if (storedMetadata == null) {
            throw new NullPointerException();
          }
          optional = new PresentOptional<>(storedMetadata);
        } else {
          optional = Absent.INSTANCE;
        }
        if (optional.isPresent()) {
          OverlayStringMap stringMapEditor2 = editor.getOrCreateEditor();
          if (obj == null) {
            throw new NullPointerException();
          }
          if (stringMapEditor2.lookup(obj).isPresent()) {
            stringMapEditor2.overrides.put(obj, null);
          }
        }
        if (!optional.isPresent()) {
          continue;
        }
        builder.add(contentMetadata3);
        if (contentMetadata3.blobKey != null
            && !((!contentMetadata3.isShortcut && contentMetadata3.md5Checksum == null && contentMetadata3.serverLastModified == null)
                || contentMetadata3.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
          thresholdReport.delta -= contentMetadata3.getSize();
        }
      }

      // A stale record is never written; it is only returned, so the caller learns it was
      // superseded. Older records found in the loop are still removed.
      if (therePreviousNonPendingContent) {
        builder.add(metadata);
      } else {
        OverlayStringMap stringMapEditor3 = this.editor.getOrCreateEditor();
        String obj = "content_metadata_" + metadata.metadataKey;
        String json = toJson(metadata);

        if (stringMapEditor3.lookup(obj).isPresent()) {
          throw new IllegalStateException(String.valueOf("Already exists"));
        }
        if (obj == null) {
          throw new NullPointerException();
        }
        if (json == null) {
          throw new NullPointerException();
        }

        // Stored only after the duplicate check and the null checks pass.
        stringMapEditor3.overrides.put(obj, json);
        if (metadata.blobKey != null
            && !((!metadata.isShortcut && metadata.md5Checksum == null && metadata.serverLastModified == null)
                || metadata.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
          thresholdReport.delta += metadata.getSize();
        }
      }

      ImmutableSet<ContentMetadata> build = builder.build();
      EntrySpec entrySpec = entry.getEntrySpec();
      // Example: the new record written with one record displaced gives 1 - 1 = 0; a stale record
      // with nothing removed gives a set of size 1 and also 0, since nothing was written.
      adjustCounter(entrySpec, "content_contentsCount", 1 - build.size());
      // Delta 0 makes adjustCounter return at once, leaving the pending counter untouched.
      adjustCounter(entrySpec, "content_pendingUploadsCount", 0);
      thresholdReport.report();
      this.editor.commit();
      return build;
    } finally {
      this.editor.release();
    }
  }

  /**
   * Returns the records actually removed. A failed acquire yields an empty set with nothing
   * changed and no release call.
   */
  final Set<ContentMetadata> deleteContent(EntryFields item, Iterable<String> metadataList) {
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }

    try {
      this.editor.acquire(item.getEntrySpec());
    } catch (EntryException e) {
      return ImmutableSet.of();
    }

    ThresholdNotifier notifier = this.thresholdNotifier;
    boolean isPending = item.isPending();
    MimeTypeMatcher.StorageHolder tracker = notifier.tracker;
    Optional mimeType = isPending ? tracker.storage.resolveMime(item, ContentKind.DEFAULT, null) : Absent.INSTANCE;

    ThresholdNotifier.ThresholdReport thresholdReport = new ThresholdNotifier.ThresholdReport(notifier, new MimeTypeMatcher(mimeType));

    try {
      ImmutableSet.Builder<ContentMetadata> builder = new ImmutableSet.Builder<>();
      int numDeletedPendingContent = 0;

      // Each key is looked up in the overlay, which already holds removals from earlier
      // iterations; any key that is missing is logged and skipped.
      for (String metadataKey : metadataList) {
        Optional optional;
        ContentEntryEditor editor = this.editor;
        OverlayStringMap stringMapEditor = editor.getOrCreateEditor();
        String key = "content_metadata_" + metadataKey;
        Optional value = stringMapEditor.lookup(key);
        if (value.isPresent()) {
          ContentMetadata metadata = fromJson((String) value.get());
          if (metadata == null) {
            throw new NullPointerException();
          }
          optional = new PresentOptional<>(metadata);
        } else {
          optional = Absent.INSTANCE;
        }
        if (optional.isPresent()) {
          OverlayStringMap stringMapEditor2 = editor.getOrCreateEditor();
          if (key == null) {
            throw new NullPointerException();
          }
          if (stringMapEditor2.lookup(key).isPresent()) {
            stringMapEditor2.overrides.put(key, null);
          }
        }
        if (!optional.isPresent()) {
          Object[] objArr = new Object[1];
          objArr[0] = metadataKey;
          // 5 is android.util.Log.WARN, so the warning appears only when LogConfig.level is at or
          // below warning level.
          if (5 >= LogConfig.level) {
            Log.w("ContentMetadataStore", String.format(Locale.US, "Could not remove content: %s", objArr));
          }
        } else {
          ContentMetadata content = (ContentMetadata) optional.get();
          builder.add(content);
          if (content.blobKey != null
              && !((!content.isShortcut && content.md5Checksum == null && content.serverLastModified == null)
                  || content.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
            thresholdReport.delta -= content.getSize();
          }
          // Counts removed pending uploads separately so the pending counter can be lowered by
          // exactly that number.
          if (!content.isShortcut && content.md5Checksum == null && content.serverLastModified == null) {
            numDeletedPendingContent++;
          }
        }
      }

      ImmutableSet<ContentMetadata> removed = builder.build();
      // Counters and the threshold report change only when something was removed, but commit runs
      // either way.
      if (!removed.isEmpty()) {
        EntrySpec entrySpec = item.getEntrySpec();
        int removedCount = -removed.size();
        int positiveNumPending = -numDeletedPendingContent;
        adjustCounter(entrySpec, "content_contentsCount", removedCount);
        adjustCounter(entrySpec, "content_pendingUploadsCount", positiveNumPending);
        // The variable holds the negated pending count. When it lowers the counter and the key is
        // gone, meaning the count reached zero, the commit time stored by putContent is cleared.
        if (positiveNumPending < 0) {
          if (!this.editor.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException();
          }
          if (!this.editor.entrySpec.equals(entrySpec)) {
            throw new IllegalStateException();
          }
          if (!this.editor.getOrCreateEditor().lookup("content_pendingUploadsCount").isPresent()) {
            this.editor.setCommitTime((Long) null);
          }
        }
        thresholdReport.report();
      }
      this.editor.commit();
      return removed;
    } finally {
      this.editor.release();
    }
  }

  /**
   * Commits the pending record under metadataKey with the server's version, or deletes it if newer
   * content already exists. Returns the records removed, and a failed acquire returns an empty
   * set.
   */
  final Set<ContentMetadata> commitPendingUpload(EntryFields entry, String metadataKey, ContentVersion contentVersion) {
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }
    try {
      this.editor.acquire(entry.getEntrySpec());
    } catch (EntryException e) {
      return ImmutableSet.of();
    }

    // The metadata version becomes the committed record's revisionSerial, and committed records
    // are compared against it below.
    long contentVersion2 = contentVersion.metadataVersion;
    ThresholdNotifier notifier = this.thresholdNotifier;
    boolean isPending = entry.isPending();
    MimeTypeMatcher.StorageHolder tracker = notifier.tracker;
    Optional mimeType = isPending ? tracker.storage.resolveMime(entry, ContentKind.DEFAULT, null) : Absent.INSTANCE;
    ThresholdNotifier.ThresholdReport thresholdReport = new ThresholdNotifier.ThresholdReport(notifier, new MimeTypeMatcher(mimeType));

    try {
      OverlayStringMap stringMapEditor = this.editor.getOrCreateEditor();
      Optional stored = stringMapEditor.lookup("content_metadata_" + metadataKey);
      Optional pending;
      if (stored.isPresent()) {
        ContentMetadata storedMetadata = fromJson((String) stored.get());
        if (storedMetadata == null) {
          throw new NullPointerException();
        }
        pending = new PresentOptional<>(storedMetadata);
      } else {
        pending = Absent.INSTANCE;
      }

      if (!pending.isPresent()) {
        throw new IllegalStateException(Preconditions.format("%s was not found in the content metadata store", new Object[]{metadataKey}));
      }
      ContentMetadata pendingMetadata = (ContentMetadata) pending.get();
      // The key must name a pending upload; committed content and shortcuts are rejected before
      // the loop.
      if (pendingMetadata.isShortcut || pendingMetadata.md5Checksum != null || pendingMetadata.serverLastModified != null) {
        throw new IllegalArgumentException(Preconditions.format("%s is not a pending upload", new Object[]{pendingMetadata}));
      }

      long latestSerial = pendingMetadata.revisionSerial;
      // Set when the pending upload itself is superseded and gets deleted instead of committed.
      boolean stale = false;
      // Starts at 1 because the upload being committed leaves the pending state in both branches
      // below, whether it is rewritten or deleted.
      int numRemovedPending = 1;
      ImmutableSet.Builder<ContentMetadata> builder = new ImmutableSet.Builder<>();

      for (ContentMetadata revision : fromEntries(this.editor.getOrCreateEditor())) {
        if (!revision.mimeType.equals(pendingMetadata.mimeType)) {
          continue;
        }

        boolean remove = false;
        // For records of the same MIME type: a shortcut, or committed content at or above the new
        // version, makes this upload stale. An older pending upload or older committed content is
        // removed. Pending uploads with an equal or higher serial, including this one, stay.
        if (revision.isShortcut) {
          Object[] objArr = new Object[1];
          objArr[0] = revision;
          stale = true;
        } else if (!revision.isShortcut && revision.md5Checksum == null && revision.serverLastModified == null) {
          long revisionSerial = revision.revisionSerial;
          int comparison = revisionSerial < latestSerial ? -1 : revisionSerial == latestSerial ? 0 : 1;
          if (comparison < 0) {
            Object[] objArr = new Object[1];
            objArr[0] = revision;
            remove = true;
          }
        } else if (revision.revisionSerial < contentVersion2) {
          Object[] objArr = new Object[1];
          objArr[0] = revision;
          remove = true;
        } else {
          Object[] objArr2 = new Object[2];
          objArr2[0] = Long.valueOf(contentVersion2);
          objArr2[1] = revision;
          stale = true;
        }

        if (!remove) {
          continue;
        }

        EntrySpec entry2 = entry.getEntrySpec();
        if (!this.editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!this.editor.entrySpec.equals(entry2)) {
          throw new IllegalStateException();
        }
        ContentEntryEditor editor = this.editor;
        String key = "content_metadata_" + revision.metadataKey;
        Optional storedRevision = editor.getOrCreateEditor().lookup(key);
        Optional removedRevision;
        if (storedRevision.isPresent()) {
          ContentMetadata storedMetadata = fromJson((String) storedRevision.get());
          if (storedMetadata == null) {
            throw new NullPointerException();
          }
          removedRevision = new PresentOptional<>(storedMetadata);
        } else {
          removedRevision = Absent.INSTANCE;
        }
        if (removedRevision.isPresent()) {
          OverlayStringMap edits = editor.getOrCreateEditor();
          if (key == null) {
            throw new NullPointerException();
          }
          if (edits.lookup(key).isPresent()) {
            edits.overrides.put(key, null);
          }
        }
        if (!removedRevision.isPresent()) {
          continue;
        }
        if (!revision.isShortcut && revision.md5Checksum == null && revision.serverLastModified == null) {
          // Each removed pending upload lowers the pending counter by one more.
          numRemovedPending++;
        }
        builder.add(revision);
        if (revision.blobKey != null
            && !((!revision.isShortcut && revision.md5Checksum == null && revision.serverLastModified == null)
                || revision.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
          thresholdReport.delta -= revision.getSize();
        }
      }

      if (pendingMetadata.blobKey != null
          && !((!pendingMetadata.isShortcut && pendingMetadata.md5Checksum == null && pendingMetadata.serverLastModified == null)
              || pendingMetadata.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
        thresholdReport.delta -= pendingMetadata.getSize();
      }

      // Stale path: the pending record is deleted instead of committed and is returned with the
      // other removed records; failing to find it now is an error.
      if (stale) {
        EntrySpec entrySpec = entry.getEntrySpec();
        if (!this.editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!this.editor.entrySpec.equals(entrySpec)) {
          throw new IllegalStateException();
        }
        ContentEntryEditor editor = this.editor;
        String key = "content_metadata_" + pendingMetadata.metadataKey;
        Optional storedPending = editor.getOrCreateEditor().lookup(key);
        Optional removedPending;
        if (storedPending.isPresent()) {
          ContentMetadata storedMetadata = fromJson((String) storedPending.get());
          if (storedMetadata == null) {
            throw new NullPointerException();
          }
          removedPending = new PresentOptional<>(storedMetadata);
        } else {
          removedPending = Absent.INSTANCE;
        }
        if (removedPending.isPresent()) {
          OverlayStringMap edits = editor.getOrCreateEditor();
          if (key == null) {
            throw new NullPointerException();
          }
          if (edits.lookup(key).isPresent()) {
            edits.overrides.put(key, null);
          }
        }
        if (!removedPending.isPresent()) {
          throw new IllegalStateException(Preconditions.format("Could not delete updated stale content:%s", new Object[]{pendingMetadata}));
        }
        builder.add(pendingMetadata);
      } else {
        // The committed copy keeps every field except checksum, timestamp and serial. If
        // contentVersion carries neither a checksum nor a timestamp, the rewritten record still
        // meets the pending test.
        ContentMetadata.Builder committedBuilder = pendingMetadata.toBuilder();
        Long serverLastModified = contentVersion.serverLastModifiedTimestamp;
        Optional serverLastModifiedOptional;
        if (serverLastModified == null) {
          serverLastModifiedOptional = Absent.INSTANCE;
        } else {
          serverLastModifiedOptional = new PresentOptional<>(serverLastModified);
        }
        committedBuilder.serverLastModified = (Long) serverLastModifiedOptional.orNull();
        String md5Checksum = contentVersion.md5Checksum;
        Optional md5ChecksumOptional;
        if (md5Checksum == null) {
          md5ChecksumOptional = Absent.INSTANCE;
        } else {
          md5ChecksumOptional = new PresentOptional<>(md5Checksum);
        }
        committedBuilder.md5Checksum = (String) md5ChecksumOptional.orNull();
        committedBuilder.revisionSerial = contentVersion2;
        ContentMetadata committed = committedBuilder.build();

        EntrySpec entrySpec = entry.getEntrySpec();
        if (!this.editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!this.editor.entrySpec.equals(entrySpec)) {
          throw new IllegalStateException();
        }
        OverlayStringMap edits = this.editor.getOrCreateEditor();
        String key = "content_metadata_" + committed.metadataKey;
        String json = toJson(committed);
        // The key must still be present, because this is an in-place rewrite of the pending
        // record, not an insert.
        if (!edits.lookup(key).isPresent()) {
          throw new IllegalStateException(String.valueOf("Not exists"));
        }
        if (key == null) {
          throw new NullPointerException();
        }
        if (json == null) {
          throw new NullPointerException();
        }
        edits.overrides.put(key, json);
        if (committed.blobKey != null
            && !((!committed.isShortcut && committed.md5Checksum == null && committed.serverLastModified == null)
                || committed.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
          thresholdReport.delta += committed.getSize();
        }
      }

      // Example: pending serials 0, 1 and 2 and committed serial 8; committing serial 1 with
      // version 10 removes 0 and 8, keeps 2, and rewrites 1 with serial 10. That gives both
      // counters -2.
      ImmutableSet<ContentMetadata> removed = builder.build();
      EntrySpec lookup = entry.getEntrySpec();
      int contentsDelta = -removed.size();
      int pendingDelta = -numRemovedPending;
      adjustCounter(lookup, "content_contentsCount", contentsDelta);
      adjustCounter(lookup, "content_pendingUploadsCount", pendingDelta);
      // As in deleteContent, the commit time is cleared once the pending counter key is gone.
      if (pendingDelta < 0) {
        if (!this.editor.lock.isHeldByCurrentThread()) {
          throw new IllegalStateException();
        }
        if (!this.editor.entrySpec.equals(lookup)) {
          throw new IllegalStateException();
        }
        if (!this.editor.getOrCreateEditor().lookup("content_pendingUploadsCount").isPresent()) {
          this.editor.setCommitTime((Long) null);
        }
      }
      this.editor.commit();
      thresholdReport.report();
      return removed;
    } finally {
      this.editor.release();
    }
  }

  /**
   * Moves a record that has no blob yet onto the given blob location. Returns Absent when acquire
   * fails or the key is missing, and returns the stored record unchanged when it already has a
   * blob.
   */
  final Optional<ContentMetadata> replaceMetadata(EntryFields entry, String metadataKey, BlobLocation blobLocation) {
    if (this.editor.lock.isHeldByCurrentThread()) {
      throw new IllegalStateException();
    }
    try {
      this.editor.acquire(entry.getEntrySpec());
    } catch (EntryException e) {
      return (Optional<ContentMetadata>) (Optional) Absent.INSTANCE;
    }

    try {
      OverlayStringMap lookupEditor = this.editor.getOrCreateEditor();
      Optional stored = lookupEditor.lookup("content_metadata_" + metadataKey);
      Optional pending;
      if (stored.isPresent()) {
        ContentMetadata storedMetadata = fromJson((String) stored.get());
        if (storedMetadata == null) {
          throw new NullPointerException();
        }
        pending = new PresentOptional<>(storedMetadata);
      } else {
        pending = Absent.INSTANCE;
      }

      if (!pending.isPresent()) {
        Object[] objArr = new Object[1];
        objArr[0] = metadataKey;
        if (5 >= LogConfig.level) {
          Log.w("ContentMetadataStore", String.format(Locale.US, "Could not find content for metadata key %s in the store", objArr));
        }
        // Both early returns run inside the try block, so release still happens; no commit is
        // made.
        return (Optional<ContentMetadata>) (Optional) Absent.INSTANCE;
      }

      // Shortcut records cannot take a blob location, so this is treated as an error.
      if (((ContentMetadata) pending.get()).isShortcut) {
        throw new IllegalStateException(String.valueOf("Did not expect a shortcut here."));
      }

      if (((ContentMetadata) pending.get()).blobKey != null) {
        (new Object[1])[0] = metadataKey;
        return pending;
      }

      // Clearing notOwnedFilePath and setting blobKey and size makes the size come from the blob
      // location from now on, not from the file.
      ContentMetadata.Builder pendingBuilder = ((ContentMetadata) pending.get()).toBuilder();
      pendingBuilder.notOwnedFilePath = null;
      ContentMetadata pendingMetadata = pendingBuilder.setSize(blobLocation.size).setBlobKey(blobLocation.blobKey).build();

      EntrySpec entrySpec = entry.getEntrySpec();
      ContentEntryEditor editor = this.editor;
      if (!editor.lock.isHeldByCurrentThread()) {
        throw new IllegalStateException();
      }
      if (!editor.entrySpec.equals(entrySpec)) {
        throw new IllegalStateException();
      }
      OverlayStringMap stringMapEditor = this.editor.getOrCreateEditor();
      String obj = "content_metadata_" + pendingMetadata.metadataKey;
      String json = toJson(pendingMetadata);
      // The record was read moments earlier under the same lock, so this guards against the key
      // having been removed from the overlay meanwhile.
      if (!stringMapEditor.lookup(obj).isPresent()) {
        throw new IllegalStateException(String.valueOf("Not exists"));
      }

      if (obj == null) {
        throw new NullPointerException();
      }

      if (json == null) {
        throw new NullPointerException();
      }

      stringMapEditor.overrides.put(obj, json);

      ThresholdNotifier notifier = this.thresholdNotifier;
      boolean isPending = entry.isPending();
      MimeTypeMatcher.StorageHolder tracker = notifier.tracker;

      Optional mimeType = isPending ? tracker.storage.resolveMime(entry, ContentKind.DEFAULT, null) : Absent.INSTANCE;
      ThresholdNotifier.ThresholdReport thresholdReport = new ThresholdNotifier.ThresholdReport(notifier, new MimeTypeMatcher(mimeType));
      ContentMetadata metadataItem = (ContentMetadata) pending.get();
      if (metadataItem.blobKey != null
          && !((!metadataItem.isShortcut && metadataItem.md5Checksum == null && metadataItem.serverLastModified == null)
              || metadataItem.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
        thresholdReport.delta -= metadataItem.getSize();
      }
      // The rewritten record adds its blob size to the threshold delta only when it is not pending
      // and its MIME type differs from the expected one.
      if (pendingMetadata.blobKey != null
          && !((!pendingMetadata.isShortcut && pendingMetadata.md5Checksum == null && pendingMetadata.serverLastModified == null)
              || pendingMetadata.mimeType.equals(thresholdReport.tracker.expectedMimeType.orNull()))) {
        thresholdReport.delta += pendingMetadata.getSize();
      }
      thresholdReport.report();
      this.editor.commit();
      if (pendingMetadata == null) {
        throw new NullPointerException();
      }
      return new PresentOptional<>(pendingMetadata);
    } finally {
      this.editor.release();
    }
  }
}
