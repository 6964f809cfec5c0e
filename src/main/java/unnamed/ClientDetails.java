/*
 * Holds the client-side record of a logged event as a tree of nested messages and converts it to
 * and from the tagged varint wire format. Each single field is a boxed value or a message
 * reference where null means absent, so a 0 or false that is set is still written; repeated fields
 * are arrays. computeSerializedSize and writeTo both skip nulls, go through the fields in
 * ascending number and include the base class's bytes, so the two must change together. mergeFrom
 * reads tags until 0, overwrites scalars, merges repeated message fields into the instance already
 * held, appends repeated elements and stores unknown tags. Every nested type follows the same
 * three-method pattern.
 */
package unnamed;

/**
 * Client-side details of a logged event: what was shown or done, on which entries, with which settings.
 */
public final class ClientDetails extends ExtendableMessage<ClientDetails> {
  /**
   * Field 1. Null leaves it off the wire; any other value, 0 included, is written as an int32
   * varint.
   */
  public Integer type = null;
  public Integer impressionCode = null;
  /**
   * Field 3 (repeated). It starts as the shared zero-length array, and mergeFrom replaces it with
   * a new, longer array rather than filling it.
   */
  public EntryDetails[] entries = EntryDetails.emptyArray();
  public Integer entryCount = null;
  /**
   * Field 5. While null it adds no bytes; once set, it is written as a length-delimited nested
   * message even if all of its own fields are null.
   */
  public ClientFlags flags = null;
  public TicketPreferences ticketPreferences = null;
  public Integer startPage = null;
  public Integer endPage = null;
  public NotificationExtension notificationExtension = null;
  public SettingExtension settingExtension = null;
  public Integer actionId = null;
  public Extras extras = null;
  public Integer pageSize = null;
  public Integer impressionType = null;
  public Integer extra = null;
  /**
   * Field 16 is the first field whose tags need two varint bytes.
   */
  public Info urlInfo = null;
  public DetailsPartW syncDetails = null;
  public Integer eventType = null;
  public Integer eventCode = null;
  public DetailsPartD counters = null;
  public DetailsPartF details = null;
  public DetailsPartG impression = null;
  public DetailsPartU routing = null;
  public Integer viewCode = null;
  public Integer referrerCode = null;
  public Integer itemCount = null;
  public Integer status = null;
  /** The warm welcome flow's options and outcome (field number 28 is a guess). */
  public WelcomeInfo info = null;

  public ClientDetails() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // The base class's bytes are counted first, so the total covers what super.writeTo appends at
    // the end of writeTo.
    int size = super.computeSerializedSize();
    // Only null is skipped: an Integer holding 0 still costs a tag and a one-byte value.
    if (type != null) {
      size += OutputWriter.computeInt32Size(1, type);
    }
    if (impressionCode != null) {
      size += OutputWriter.computeInt32Size(2, impressionCode);
    }
    if (entries != null) {
      for (EntryDetails item : entries) {
        // Null elements are skipped when sizing and when writing.
        if (item != null) {
          int itemSize = item.getSerializedSize();
          // The tag is sized from 3 * 8. Adding a wire type of at most 7 to a multiple of 8 never
          // changes its varint length, so this equals the size of the written tag 26. A 200-byte
          // entry costs 1 + 2 + 200 = 203 bytes.
          size += OutputWriter.computeRawVarint32Size(3 * 8) + OutputWriter.computeRawVarint32Size(itemSize) + itemSize;
        }
      }
    }
    if (entryCount != null) {
      size += OutputWriter.computeInt32Size(4, entryCount);
    }
    if (flags != null) {
      int fieldSize = flags.getSerializedSize();
      // Tag, length prefix and body, all taken from flags.getSerializedSize(). The same size must
      // come out when writeMessage emits the body.
      size += OutputWriter.computeRawVarint32Size(5 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (ticketPreferences != null) {
      int fieldSize = ticketPreferences.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(6 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (startPage != null) {
      // Fields 7 and 8 hold the start and end page, each an independent optional int32.
      size += OutputWriter.computeInt32Size(7, startPage);
    }
    if (endPage != null) {
      size += OutputWriter.computeInt32Size(8, endPage);
    }
    if (notificationExtension != null) {
      int fieldSize = notificationExtension.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(9 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (settingExtension != null) {
      int fieldSize = settingExtension.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(10 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (actionId != null) {
      size += OutputWriter.computeInt32Size(11, actionId);
    }
    if (extras != null) {
      int fieldSize = extras.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(12 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (pageSize != null) {
      size += OutputWriter.computeInt32Size(13, pageSize);
    }
    if (impressionType != null) {
      size += OutputWriter.computeInt32Size(14, impressionType);
    }
    if (extra != null) {
      size += OutputWriter.computeInt32Size(15, extra);
    }
    if (urlInfo != null) {
      int fieldSize = urlInfo.getSerializedSize();
      // The tag 16 * 8 = 128 takes two varint bytes, so a 10-byte urlInfo costs 2 + 1 + 10 = 13
      // bytes.
      size += OutputWriter.computeRawVarint32Size(16 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (syncDetails != null) {
      int fieldSize = syncDetails.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(17 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (eventType != null) {
      size += OutputWriter.computeInt32Size(18, eventType);
    }
    if (eventCode != null) {
      size += OutputWriter.computeInt32Size(19, eventCode);
    }
    if (counters != null) {
      int fieldSize = counters.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(20 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (details != null) {
      int fieldSize = details.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(21 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (impression != null) {
      int fieldSize = impression.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(22 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (routing != null) {
      int fieldSize = routing.getSerializedSize();
      size += OutputWriter.computeRawVarint32Size(23 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    if (viewCode != null) {
      size += OutputWriter.computeInt32Size(24, viewCode);
    }
    if (referrerCode != null) {
      size += OutputWriter.computeInt32Size(25, referrerCode);
    }
    if (itemCount != null) {
      size += OutputWriter.computeInt32Size(26, itemCount);
    }
    if (status != null) {
      size += OutputWriter.computeInt32Size(27, status);
    }
    if (info != null) {
      int fieldSize = info.getSerializedSize();
      // The tag 28 * 8 = 224 also takes two varint bytes.
      size += OutputWriter.computeRawVarint32Size(28 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
    }
    return size;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (type != null) {
      // Each value is written as an int32 varint.
      output.writeInt32(1, type);
    }
    if (impressionCode != null) {
      output.writeInt32(2, impressionCode);
    }
    // Elements are written in array order, each under its own tag 3, with null elements skipped.
    if (entries != null) {
      for (EntryDetails item : entries) {
        if (item != null) {
          output.writeMessage(3, item);
        }
      }
    }
    if (entryCount != null) {
      output.writeInt32(4, entryCount);
    }
    if (flags != null) {
      // writeMessage emits the tag, the length and then the nested body; the length must agree
      // with what computeSerializedSize counted for flags.
      output.writeMessage(5, flags);
    }
    if (ticketPreferences != null) {
      output.writeMessage(6, ticketPreferences);
    }
    if (startPage != null) {
      output.writeInt32(7, startPage);
    }
    if (endPage != null) {
      output.writeInt32(8, endPage);
    }
    if (notificationExtension != null) {
      output.writeMessage(9, notificationExtension);
    }
    if (settingExtension != null) {
      output.writeMessage(10, settingExtension);
    }
    if (actionId != null) {
      output.writeInt32(11, actionId);
    }
    if (extras != null) {
      output.writeMessage(12, extras);
    }
    if (pageSize != null) {
      output.writeInt32(13, pageSize);
    }
    if (impressionType != null) {
      output.writeInt32(14, impressionType);
    }
    if (extra != null) {
      output.writeInt32(15, extra);
    }
    if (urlInfo != null) {
      // From field 16 on, the tags written here are two bytes long, which computeSerializedSize
      // already counts.
      output.writeMessage(16, urlInfo);
    }
    if (syncDetails != null) {
      output.writeMessage(17, syncDetails);
    }
    if (eventType != null) {
      output.writeInt32(18, eventType);
    }
    if (eventCode != null) {
      output.writeInt32(19, eventCode);
    }
    if (counters != null) {
      output.writeMessage(20, counters);
    }
    if (details != null) {
      output.writeMessage(21, details);
    }
    if (impression != null) {
      output.writeMessage(22, impression);
    }
    if (routing != null) {
      output.writeMessage(23, routing);
    }
    if (viewCode != null) {
      output.writeInt32(24, viewCode);
    }
    if (referrerCode != null) {
      output.writeInt32(25, referrerCode);
    }
    if (itemCount != null) {
      output.writeInt32(26, itemCount);
    }
    if (status != null) {
      output.writeInt32(27, status);
    }
    if (info != null) {
      // Field 28 is the last known field written; anything the base class holds follows it.
      output.writeMessage(28, info);
    }
    // Unknown fields kept from reading go after the known ones.
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint. If it occurs again, the later value replaces the earlier
        // one.
        case 8:
          type = input.readInt32();
          continue;
        case 16:
          impressionCode = input.readInt32();
          continue;
        // Tag 26 is field 3 with wire type 2, the repeated entries.
        case 26: {
          // Reads the run of consecutive elements and appends them to those already held.
          int count = FieldUtil.getRepeatedFieldArrayLength(input, 26);
          // Elements already held from an earlier run of field 3 are kept in front of the new
          // ones.
          int held = entries == null ? 0 : entries.length;
          EntryDetails[] grown = new EntryDetails[held + count];
          if (held != 0) {
            System.arraycopy(entries, 0, grown, 0, held);
          }
          // For example, with 2 held and a run of 3, grown has length 5. Indices 2 and 3 are read
          // in this loop, and index 4 is read after it.
          for (int i = held; i < grown.length - 1; i++) {
            grown[i] = new EntryDetails();
            input.readMessage(grown[i]);
            // Consumes the tag of the next element in the run. getRepeatedFieldArrayLength counted
            // that tag as part of the run, so it is 26 and no switch is needed.
            input.readTag();
          }
          // The last element is read without reading the tag after it.
          grown[grown.length - 1] = new EntryDetails();
          input.readMessage(grown[grown.length - 1]);
          // The new array replaces the field only after every element in the run has been read.
          entries = grown;
          continue;
        }
        // Tag 32 is field 4 as a varint.
        case 32:
          entryCount = input.readInt32();
          continue;
        // Tag 42 is field 5 with wire type 2 (5 * 8 + 2).
        case 42:
          // A repeated occurrence merges into the instance already held.
          if (flags == null) {
            flags = new ClientFlags();
          }
          input.readMessage(flags);
          continue;
        case 50:
          // A repeated occurrence merges into the instance already held.
          if (ticketPreferences == null) {
            ticketPreferences = new TicketPreferences();
          }
          input.readMessage(ticketPreferences);
          continue;
        // Tags 56 and 64 are fields 7 and 8 as varints.
        case 56:
          startPage = input.readInt32();
          continue;
        case 64:
          endPage = input.readInt32();
          continue;
        case 74:
          // A repeated occurrence merges into the instance already held.
          if (notificationExtension == null) {
            notificationExtension = new NotificationExtension();
          }
          input.readMessage(notificationExtension);
          continue;
        case 82:
          // A repeated occurrence merges into the instance already held.
          if (settingExtension == null) {
            settingExtension = new SettingExtension();
          }
          input.readMessage(settingExtension);
          continue;
        // Tag 88 is field 11 as a varint.
        case 88:
          actionId = input.readInt32();
          continue;
        case 98:
          // A repeated occurrence merges into the instance already held.
          if (extras == null) {
            extras = new Extras();
          }
          input.readMessage(extras);
          continue;
        case 104:
          pageSize = input.readInt32();
          continue;
        case 112:
          impressionType = input.readInt32();
          continue;
        // Tag 120 is field 15, the largest varint tag that fits in one byte.
        case 120:
          extra = input.readInt32();
          continue;
        // Tag 130 is field 16 with wire type 2 (16 * 8 + 2). readTag returns the whole two-byte
        // tag as one int.
        case 130:
          // A repeated occurrence merges into the instance already held.
          if (urlInfo == null) {
            urlInfo = new Info();
          }
          input.readMessage(urlInfo);
          continue;
        case 138:
          // A repeated occurrence merges into the instance already held.
          if (syncDetails == null) {
            syncDetails = new DetailsPartW();
          }
          input.readMessage(syncDetails);
          continue;
        // Tags 144 and 152 are fields 18 and 19 as varints.
        case 144:
          eventType = input.readInt32();
          continue;
        case 152:
          eventCode = input.readInt32();
          continue;
        case 162:
          // A repeated occurrence merges into the instance already held.
          if (counters == null) {
            counters = new DetailsPartD();
          }
          input.readMessage(counters);
          continue;
        // Tag 170 is field 21 with wire type 2. The same number means field 21 as a string in
        // ClientFlags, because each class reads its own tags.
        case 170:
          // A repeated occurrence merges into the instance already held.
          if (details == null) {
            details = new DetailsPartF();
          }
          input.readMessage(details);
          continue;
        case 178:
          // A repeated occurrence merges into the instance already held.
          if (impression == null) {
            impression = new DetailsPartG();
          }
          input.readMessage(impression);
          continue;
        case 186:
          // A repeated occurrence merges into the instance already held.
          if (routing == null) {
            routing = new DetailsPartU();
          }
          input.readMessage(routing);
          continue;
        // Tags 192 to 216 are the varint fields 24 to 27, at steps of 8.
        case 192:
          viewCode = input.readInt32();
          continue;
        case 200:
          referrerCode = input.readInt32();
          continue;
        case 208:
          itemCount = input.readInt32();
          continue;
        case 216:
          status = input.readInt32();
          continue;
        // Tag 226 is field 28 with wire type 2 (28 * 8 + 2). A second occurrence merges into the
        // WelcomeInfo already held.
        case 226:
          if (info == null) {
            info = new WelcomeInfo();
          }
          input.readMessage(info);
          continue;
        default:
          // When storeUnknownField returns false, reading stops and returns this message with the
          // fields read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
      }
    }
  }

  /**
   * One entry an event concerns: its id, type and where it sits.
   */
  public static final class EntryDetails extends ExtendableMessage<EntryDetails> {
    /**
     * Being volatile lets a thread that sees a non-null value also see the finished array, without
     * taking the lock.
     */
    private static volatile EntryDetails[] empty;

    /** The shared empty array, so an absent repeated field needs no null check. */
    public static EntryDetails[] emptyArray() {
      // Double-checked: the lock is taken only while the array is still null, and the second check
      // stops a thread that waited on the lock from making another one. A zero-length array has
      // nothing to change, so every caller can share it.
      if (empty == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (empty == null) {
            empty = new EntryDetails[0];
          }
        }
      }
      return empty;
    }

    public String resourceId = null;
    public String mimeType = null;
    /**
     * Field 3, a 64-bit varint.
     */
    public Long openDuration = null;
    public Integer locationType = null;
    /**
     * Fields 5 to 7 are optional bools, so false is still written and only null is left out.
     */
    public Boolean marked = null;
    public Boolean hidden = null;
    public Boolean inRoot = null;

    public EntryDetails() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (resourceId != null) {
        size += OutputWriter.computeStringSize(1, resourceId);
      }
      if (mimeType != null) {
        size += OutputWriter.computeStringSize(2, mimeType);
      }
      if (openDuration != null) {
        // The tag is sized from 3 * 8, which equals the written varint tag 24, and the value is
        // sized as a 64-bit varint.
        size += OutputWriter.computeRawVarint32Size(3 * 8) + OutputWriter.computeInt64SizeNoTag(openDuration);
      }
      if (locationType != null) {
        size += OutputWriter.computeInt32Size(4, locationType);
      }
      if (marked != null) {
        // A set bool costs a tag plus one byte whether it holds true or false.
        size += OutputWriter.computeBoolSize(5);
      }
      if (hidden != null) {
        size += OutputWriter.computeBoolSize(6);
      }
      if (inRoot != null) {
        size += OutputWriter.computeBoolSize(7);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (resourceId != null) {
        output.writeString(1, resourceId);
      }
      if (mimeType != null) {
        output.writeString(2, mimeType);
      }
      if (openDuration != null) {
        output.writeInt64(3, openDuration);
      }
      if (locationType != null) {
        output.writeInt32(4, locationType);
      }
      if (marked != null) {
        output.writeBool(5, marked);
      }
      if (hidden != null) {
        output.writeBool(6, hidden);
      }
      if (inRoot != null) {
        output.writeBool(7, inRoot);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (a string), and tag 18 is field 2.
          case 10:
            resourceId = input.readString();
            continue;
          case 18:
            mimeType = input.readString();
            continue;
          // Tag 24 is field 3 read as a 64-bit varint and boxed into the Long.
          case 24:
            openDuration = input.readInt64();
            continue;
          case 32:
            locationType = input.readInt32();
            continue;
          // Tags 40, 48 and 56 are the bool fields 5, 6 and 7.
          case 40:
            marked = input.readBool();
            continue;
          case 48:
            hidden = input.readBool();
            continue;
          case 56:
            inRoot = input.readBool();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * The resolved values of the client flags, logged as a snapshot.
   */
  public static final class ClientFlags extends ExtendableMessage<ClientFlags> {
    /**
     * Fields 1 to 12 are optional bools; each non-null one is written, false included.
     */
    public Boolean detailPanelFolderThumbnail = null;
    public Boolean sharedWithMeAvatar = null;
    public Boolean genoaAppAuthorizationEnabled = null;
    public Boolean genoaEntryCreationEnabled = null;
    public Boolean genoaUploadEnabled = null;
    public Boolean multiDownload = null;
    public Boolean bulkSend = null;
    public Boolean reportAbuseCase = null;
    public Boolean happinessSurvey = null;
    public Boolean appsNotify = null;
    public Boolean predictionSearchSuggestions = null;
    public Boolean glideThumbnails = null;
    /**
     * Field 13 is held and sent as a string, not as a number.
     */
    public String minTimeBetweenFlagSync = null;
    /**
     * Fields 14 to 16 are int32 varints.
     */
    public Integer tokenPeriodMillis = null;
    public Integer trackerSampleRatePercent = null;
    public Integer analyticsSampleRatePercent = null;
    public Boolean syncMetadataPlayServicesEnabled = null;
    public Boolean genoaSharingEnabled = null;
    public Boolean tutorials = null;
    public Boolean tutorialsUpload = null;
    /**
     * Fields 21 and 22 are strings.
     */
    public String warmWelcomeReplaceWithTutorials = null;
    public String disableFeaturesList = null;

    public ClientFlags() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each bool that is set costs a tag byte plus one value byte, and from field 16 on, two tag
      // bytes plus one value byte.
      if (detailPanelFolderThumbnail != null) {
        size += OutputWriter.computeBoolSize(1);
      }
      if (sharedWithMeAvatar != null) {
        size += OutputWriter.computeBoolSize(2);
      }
      if (genoaAppAuthorizationEnabled != null) {
        size += OutputWriter.computeBoolSize(3);
      }
      if (genoaEntryCreationEnabled != null) {
        size += OutputWriter.computeBoolSize(4);
      }
      if (genoaUploadEnabled != null) {
        size += OutputWriter.computeBoolSize(5);
      }
      if (multiDownload != null) {
        size += OutputWriter.computeBoolSize(6);
      }
      if (bulkSend != null) {
        size += OutputWriter.computeBoolSize(7);
      }
      if (reportAbuseCase != null) {
        size += OutputWriter.computeBoolSize(8);
      }
      if (happinessSurvey != null) {
        size += OutputWriter.computeBoolSize(9);
      }
      if (appsNotify != null) {
        size += OutputWriter.computeBoolSize(10);
      }
      if (predictionSearchSuggestions != null) {
        size += OutputWriter.computeBoolSize(11);
      }
      if (glideThumbnails != null) {
        size += OutputWriter.computeBoolSize(12);
      }
      // The string size covers the tag, a varint length and the string's encoded bytes.
      if (minTimeBetweenFlagSync != null) {
        size += OutputWriter.computeStringSize(13, minTimeBetweenFlagSync);
      }
      if (tokenPeriodMillis != null) {
        size += OutputWriter.computeInt32Size(14, tokenPeriodMillis);
      }
      if (trackerSampleRatePercent != null) {
        size += OutputWriter.computeInt32Size(15, trackerSampleRatePercent);
      }
      if (analyticsSampleRatePercent != null) {
        // Field 16's tag, 128, takes two bytes, which computeInt32Size includes.
        size += OutputWriter.computeInt32Size(16, analyticsSampleRatePercent);
      }
      if (syncMetadataPlayServicesEnabled != null) {
        size += OutputWriter.computeBoolSize(17);
      }
      if (genoaSharingEnabled != null) {
        size += OutputWriter.computeBoolSize(18);
      }
      if (tutorials != null) {
        size += OutputWriter.computeBoolSize(19);
      }
      if (tutorialsUpload != null) {
        size += OutputWriter.computeBoolSize(20);
      }
      if (warmWelcomeReplaceWithTutorials != null) {
        size += OutputWriter.computeStringSize(21, warmWelcomeReplaceWithTutorials);
      }
      if (disableFeaturesList != null) {
        size += OutputWriter.computeStringSize(22, disableFeaturesList);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Writes the value held, so a Boolean false goes out as a 0 byte.
      if (detailPanelFolderThumbnail != null) {
        output.writeBool(1, detailPanelFolderThumbnail);
      }
      if (sharedWithMeAvatar != null) {
        output.writeBool(2, sharedWithMeAvatar);
      }
      if (genoaAppAuthorizationEnabled != null) {
        output.writeBool(3, genoaAppAuthorizationEnabled);
      }
      if (genoaEntryCreationEnabled != null) {
        output.writeBool(4, genoaEntryCreationEnabled);
      }
      if (genoaUploadEnabled != null) {
        output.writeBool(5, genoaUploadEnabled);
      }
      if (multiDownload != null) {
        output.writeBool(6, multiDownload);
      }
      if (bulkSend != null) {
        output.writeBool(7, bulkSend);
      }
      if (reportAbuseCase != null) {
        output.writeBool(8, reportAbuseCase);
      }
      if (happinessSurvey != null) {
        output.writeBool(9, happinessSurvey);
      }
      if (appsNotify != null) {
        output.writeBool(10, appsNotify);
      }
      if (predictionSearchSuggestions != null) {
        output.writeBool(11, predictionSearchSuggestions);
      }
      if (glideThumbnails != null) {
        output.writeBool(12, glideThumbnails);
      }
      if (minTimeBetweenFlagSync != null) {
        output.writeString(13, minTimeBetweenFlagSync);
      }
      if (tokenPeriodMillis != null) {
        output.writeInt32(14, tokenPeriodMillis);
      }
      if (trackerSampleRatePercent != null) {
        output.writeInt32(15, trackerSampleRatePercent);
      }
      if (analyticsSampleRatePercent != null) {
        output.writeInt32(16, analyticsSampleRatePercent);
      }
      if (syncMetadataPlayServicesEnabled != null) {
        output.writeBool(17, syncMetadataPlayServicesEnabled);
      }
      if (genoaSharingEnabled != null) {
        output.writeBool(18, genoaSharingEnabled);
      }
      if (tutorials != null) {
        output.writeBool(19, tutorials);
      }
      if (tutorialsUpload != null) {
        output.writeBool(20, tutorialsUpload);
      }
      if (warmWelcomeReplaceWithTutorials != null) {
        output.writeString(21, warmWelcomeReplaceWithTutorials);
      }
      if (disableFeaturesList != null) {
        output.writeString(22, disableFeaturesList);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 to 96 are the bool fields 1 to 12, at steps of 8.
          case 8:
            detailPanelFolderThumbnail = input.readBool();
            continue;
          case 16:
            sharedWithMeAvatar = input.readBool();
            continue;
          case 24:
            genoaAppAuthorizationEnabled = input.readBool();
            continue;
          case 32:
            genoaEntryCreationEnabled = input.readBool();
            continue;
          case 40:
            genoaUploadEnabled = input.readBool();
            continue;
          case 48:
            multiDownload = input.readBool();
            continue;
          case 56:
            bulkSend = input.readBool();
            continue;
          case 64:
            reportAbuseCase = input.readBool();
            continue;
          case 72:
            happinessSurvey = input.readBool();
            continue;
          case 80:
            appsNotify = input.readBool();
            continue;
          case 88:
            predictionSearchSuggestions = input.readBool();
            continue;
          case 96:
            glideThumbnails = input.readBool();
            continue;
          // Tag 106 is field 13 with wire type 2 (13 * 8 + 2).
          case 106:
            minTimeBetweenFlagSync = input.readString();
            continue;
          case 112:
            tokenPeriodMillis = input.readInt32();
            continue;
          case 120:
            trackerSampleRatePercent = input.readInt32();
            continue;
          // Tag 128 is field 16 as a varint, the first two-byte tag in this class.
          case 128:
            analyticsSampleRatePercent = input.readInt32();
            continue;
          case 136:
            syncMetadataPlayServicesEnabled = input.readBool();
            continue;
          case 144:
            genoaSharingEnabled = input.readBool();
            continue;
          case 152:
            tutorials = input.readBool();
            continue;
          case 160:
            tutorialsUpload = input.readBool();
            continue;
          // Tags 170 and 178 are the string fields 21 and 22 (21 * 8 + 2 and 22 * 8 + 2).
          case 170:
            warmWelcomeReplaceWithTutorials = input.readString();
            continue;
          case 178:
            disableFeaturesList = input.readString();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * Print and scan preferences.
   */
  public static final class TicketPreferences extends ExtendableMessage<TicketPreferences> {
    /**
     * Field 1, an optional bool.
     */
    public Boolean enabled = null;
    public Integer copies = null;
    public Integer quality = null;
    /**
     * Fields 4 to 7 are nested messages, each written only when non-null.
     */
    public ColorSettings colorSettings = null;
    public OutputSettings outputSettings = null;
    public MediaSettings mediaSettings = null;
    public ExtraSettings extraSettings = null;

    public TicketPreferences() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A set bool adds its tag and one value byte whether it is true or false.
      if (enabled != null) {
        size += OutputWriter.computeBoolSize(1);
      }
      if (copies != null) {
        size += OutputWriter.computeInt32Size(2, copies);
      }
      if (quality != null) {
        size += OutputWriter.computeInt32Size(3, quality);
      }
      if (colorSettings != null) {
        // Tag 4 * 8 takes one byte, plus the varint length and the body.
        int fieldSize = colorSettings.getSerializedSize();
        size += OutputWriter.computeRawVarint32Size(4 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
      }
      if (outputSettings != null) {
        int fieldSize = outputSettings.getSerializedSize();
        size += OutputWriter.computeRawVarint32Size(5 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
      }
      if (mediaSettings != null) {
        int fieldSize = mediaSettings.getSerializedSize();
        size += OutputWriter.computeRawVarint32Size(6 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
      }
      if (extraSettings != null) {
        int fieldSize = extraSettings.getSerializedSize();
        size += OutputWriter.computeRawVarint32Size(7 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (enabled != null) {
        output.writeBool(1, enabled);
      }
      if (copies != null) {
        output.writeInt32(2, copies);
      }
      if (quality != null) {
        output.writeInt32(3, quality);
      }
      if (colorSettings != null) {
        output.writeMessage(4, colorSettings);
      }
      if (outputSettings != null) {
        output.writeMessage(5, outputSettings);
      }
      if (mediaSettings != null) {
        output.writeMessage(6, mediaSettings);
      }
      if (extraSettings != null) {
        output.writeMessage(7, extraSettings);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16 and 24 are the varint fields 1 to 3.
          case 8:
            enabled = input.readBool();
            continue;
          case 16:
            copies = input.readInt32();
            continue;
          case 24:
            quality = input.readInt32();
            continue;
          // Tag 34 is field 4 with wire type 2 (4 * 8 + 2). Tags 42, 50 and 58 follow for fields 5
          // to 7.
          case 34:
            // A repeated occurrence merges into the instance already held.
            if (colorSettings == null) {
              colorSettings = new ColorSettings();
            }
            input.readMessage(colorSettings);
            continue;
          case 42:
            // A repeated occurrence merges into the instance already held.
            if (outputSettings == null) {
              outputSettings = new OutputSettings();
            }
            input.readMessage(outputSettings);
            continue;
          case 50:
            // A repeated occurrence merges into the instance already held.
            if (mediaSettings == null) {
              mediaSettings = new MediaSettings();
            }
            input.readMessage(mediaSettings);
            continue;
          case 58:
            // A repeated occurrence merges into the instance already held.
            if (extraSettings == null) {
              extraSettings = new ExtraSettings();
            }
            input.readMessage(extraSettings);
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    /**
     * Orientation, collation, colour, paper and duplex choices.
     */
    public static final class ColorSettings extends ExtendableMessage<ColorSettings> {
      /**
       * Field 1, an int32 varint.
       */
      public Integer orientation = null;
      public Boolean collate = null;
      public Boolean color = null;
      /**
       * Fields 4 to 6 are 64-bit varints.
       */
      public Long paperWidth = null;
      public Long paperHeight = null;
      public Long paperLength = null;
      public Boolean duplex = null;
      public Boolean grayscale = null;

      public ColorSettings() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (orientation != null) {
          size += OutputWriter.computeInt32Size(1, orientation);
        }
        if (collate != null) {
          size += OutputWriter.computeBoolSize(2);
        }
        if (color != null) {
          size += OutputWriter.computeBoolSize(3);
        }
        if (paperWidth != null) {
          // The tag 4 * 8 = 32 is one byte; computeInt64SizeNoTag adds the value's varint length.
          size += OutputWriter.computeRawVarint32Size(4 * 8) + OutputWriter.computeInt64SizeNoTag(paperWidth);
        }
        if (paperHeight != null) {
          size += OutputWriter.computeRawVarint32Size(5 * 8) + OutputWriter.computeInt64SizeNoTag(paperHeight);
        }
        if (paperLength != null) {
          size += OutputWriter.computeRawVarint32Size(6 * 8) + OutputWriter.computeInt64SizeNoTag(paperLength);
        }
        if (duplex != null) {
          size += OutputWriter.computeBoolSize(7);
        }
        if (grayscale != null) {
          size += OutputWriter.computeBoolSize(8);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        // Fields go out in ascending number, 1 to 8, matching the order they are sized in.
        if (orientation != null) {
          output.writeInt32(1, orientation);
        }
        if (collate != null) {
          output.writeBool(2, collate);
        }
        if (color != null) {
          output.writeBool(3, color);
        }
        if (paperWidth != null) {
          output.writeInt64(4, paperWidth);
        }
        if (paperHeight != null) {
          output.writeInt64(5, paperHeight);
        }
        if (paperLength != null) {
          output.writeInt64(6, paperLength);
        }
        if (duplex != null) {
          output.writeBool(7, duplex);
        }
        if (grayscale != null) {
          output.writeBool(8, grayscale);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              orientation = input.readInt32();
              continue;
            case 16:
              collate = input.readBool();
              continue;
            case 24:
              color = input.readBool();
              continue;
            // Tags 32, 40 and 48 are the int64 fields 4 to 6, read as varints and boxed.
            case 32:
              paperWidth = input.readInt64();
              continue;
            case 40:
              paperHeight = input.readInt64();
              continue;
            case 48:
              paperLength = input.readInt64();
              continue;
            // Tags 56 and 64 are the bool fields 7 and 8.
            case 56:
              duplex = input.readBool();
              continue;
            case 64:
              grayscale = input.readBool();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }

    /**
     * Output mode, fitting and margins.
     */
    public static final class OutputSettings extends ExtendableMessage<OutputSettings> {
      /**
       * Fields 1 to 5 are int32 varints.
       */
      public Integer mode = null;
      public Integer fitHeight = null;
      public Integer zoomLevel = null;
      public Integer rotation = null;
      public Integer offset = null;
      /**
       * Fields 6 to 11 are 64-bit varints, each written only when non-null.
       */
      public Long top = null;
      public Long left = null;
      public Long bottom = null;
      public Long right = null;
      public Long padding = null;
      public Long scaling = null;

      public OutputSettings() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mode != null) {
          size += OutputWriter.computeInt32Size(1, mode);
        }
        if (fitHeight != null) {
          size += OutputWriter.computeInt32Size(2, fitHeight);
        }
        if (zoomLevel != null) {
          size += OutputWriter.computeInt32Size(3, zoomLevel);
        }
        if (rotation != null) {
          size += OutputWriter.computeInt32Size(4, rotation);
        }
        if (offset != null) {
          size += OutputWriter.computeInt32Size(5, offset);
        }
        // The one-byte tag 6 * 8 = 48 plus the varint length of top.
        if (top != null) {
          size += OutputWriter.computeRawVarint32Size(6 * 8) + OutputWriter.computeInt64SizeNoTag(top);
        }
        if (left != null) {
          size += OutputWriter.computeRawVarint32Size(7 * 8) + OutputWriter.computeInt64SizeNoTag(left);
        }
        if (bottom != null) {
          size += OutputWriter.computeRawVarint32Size(8 * 8) + OutputWriter.computeInt64SizeNoTag(bottom);
        }
        if (right != null) {
          size += OutputWriter.computeRawVarint32Size(9 * 8) + OutputWriter.computeInt64SizeNoTag(right);
        }
        if (padding != null) {
          size += OutputWriter.computeRawVarint32Size(10 * 8) + OutputWriter.computeInt64SizeNoTag(padding);
        }
        // Tag 11 * 8 = 88 still fits in one byte, as do the tags of every field in this class.
        if (scaling != null) {
          size += OutputWriter.computeRawVarint32Size(11 * 8) + OutputWriter.computeInt64SizeNoTag(scaling);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (mode != null) {
          output.writeInt32(1, mode);
        }
        if (fitHeight != null) {
          output.writeInt32(2, fitHeight);
        }
        if (zoomLevel != null) {
          output.writeInt32(3, zoomLevel);
        }
        if (rotation != null) {
          output.writeInt32(4, rotation);
        }
        if (offset != null) {
          output.writeInt32(5, offset);
        }
        if (top != null) {
          output.writeInt64(6, top);
        }
        if (left != null) {
          output.writeInt64(7, left);
        }
        if (bottom != null) {
          output.writeInt64(8, bottom);
        }
        if (right != null) {
          output.writeInt64(9, right);
        }
        if (padding != null) {
          output.writeInt64(10, padding);
        }
        if (scaling != null) {
          output.writeInt64(11, scaling);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags 8 to 40 are the int32 fields 1 to 5.
            case 8:
              mode = input.readInt32();
              continue;
            case 16:
              fitHeight = input.readInt32();
              continue;
            case 24:
              zoomLevel = input.readInt32();
              continue;
            case 32:
              rotation = input.readInt32();
              continue;
            case 40:
              offset = input.readInt32();
              continue;
            // Tags 48 to 88 are the int64 fields 6 to 11, at steps of 8.
            case 48:
              top = input.readInt64();
              continue;
            case 56:
              left = input.readInt64();
              continue;
            case 64:
              bottom = input.readInt64();
              continue;
            case 72:
              right = input.readInt64();
              continue;
            case 80:
              padding = input.readInt64();
              continue;
            case 88:
              scaling = input.readInt64();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }

    /**
     * Media size, margins and resolution of a scan.
     */
    public static final class MediaSettings extends ExtendableMessage<MediaSettings> {
      /**
       * Field 1, an int32 varint.
       */
      public Integer pageCount = null;
      /**
       * Fields 2 to 8 and 10 are 64-bit varints; field 9 is an int32.
       */
      public Long mediaWidth = null;
      public Long mediaHeight = null;
      public Long marginTop = null;
      public Long marginBottom = null;
      public Long marginLeft = null;
      public Long marginRight = null;
      public Long dpi = null;
      public Integer colorDepth = null;
      public Long scale = null;

      public MediaSettings() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (pageCount != null) {
          size += OutputWriter.computeInt32Size(1, pageCount);
        }
        // The tag 2 * 8 = 16 is one byte, plus the value's varint length.
        if (mediaWidth != null) {
          size += OutputWriter.computeRawVarint32Size(2 * 8) + OutputWriter.computeInt64SizeNoTag(mediaWidth);
        }
        if (mediaHeight != null) {
          size += OutputWriter.computeRawVarint32Size(3 * 8) + OutputWriter.computeInt64SizeNoTag(mediaHeight);
        }
        if (marginTop != null) {
          size += OutputWriter.computeRawVarint32Size(4 * 8) + OutputWriter.computeInt64SizeNoTag(marginTop);
        }
        if (marginBottom != null) {
          size += OutputWriter.computeRawVarint32Size(5 * 8) + OutputWriter.computeInt64SizeNoTag(marginBottom);
        }
        if (marginLeft != null) {
          size += OutputWriter.computeRawVarint32Size(6 * 8) + OutputWriter.computeInt64SizeNoTag(marginLeft);
        }
        if (marginRight != null) {
          size += OutputWriter.computeRawVarint32Size(7 * 8) + OutputWriter.computeInt64SizeNoTag(marginRight);
        }
        if (dpi != null) {
          size += OutputWriter.computeRawVarint32Size(8 * 8) + OutputWriter.computeInt64SizeNoTag(dpi);
        }
        // Field 9 is the only int32 among the later fields, so it is sized with computeInt32Size.
        if (colorDepth != null) {
          size += OutputWriter.computeInt32Size(9, colorDepth);
        }
        if (scale != null) {
          size += OutputWriter.computeRawVarint32Size(10 * 8) + OutputWriter.computeInt64SizeNoTag(scale);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (pageCount != null) {
          output.writeInt32(1, pageCount);
        }
        if (mediaWidth != null) {
          output.writeInt64(2, mediaWidth);
        }
        if (mediaHeight != null) {
          output.writeInt64(3, mediaHeight);
        }
        if (marginTop != null) {
          output.writeInt64(4, marginTop);
        }
        if (marginBottom != null) {
          output.writeInt64(5, marginBottom);
        }
        if (marginLeft != null) {
          output.writeInt64(6, marginLeft);
        }
        if (marginRight != null) {
          output.writeInt64(7, marginRight);
        }
        if (dpi != null) {
          output.writeInt64(8, dpi);
        }
        if (colorDepth != null) {
          output.writeInt32(9, colorDepth);
        }
        if (scale != null) {
          output.writeInt64(10, scale);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is pageCount; tags 16 to 64 are the int64 fields 2 to 8.
            case 8:
              pageCount = input.readInt32();
              continue;
            case 16:
              mediaWidth = input.readInt64();
              continue;
            case 24:
              mediaHeight = input.readInt64();
              continue;
            case 32:
              marginTop = input.readInt64();
              continue;
            case 40:
              marginBottom = input.readInt64();
              continue;
            case 48:
              marginLeft = input.readInt64();
              continue;
            case 56:
              marginRight = input.readInt64();
              continue;
            case 64:
              dpi = input.readInt64();
              continue;
            // Tag 72 is field 9, read as int32; tag 80 is field 10, read as int64.
            case 72:
              colorDepth = input.readInt32();
              continue;
            case 80:
              scale = input.readInt64();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }

    /**
     * Size limits.
     */
    public static final class ExtraSettings extends ExtendableMessage<ExtraSettings> {
      /**
       * Field 1, a 64-bit varint that is written only when non-null.
       */
      public Long maxBytes = null;

      public ExtraSettings() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (maxBytes != null) {
          // One tag byte (1 * 8 = 8) plus the varint length of maxBytes.
          size += OutputWriter.computeRawVarint32Size(1 * 8) + OutputWriter.computeInt64SizeNoTag(maxBytes);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (maxBytes != null) {
          output.writeInt64(1, maxBytes);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1 as a varint.
            case 8:
              maxBytes = input.readInt64();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }
  }

  /**
   * What happened to a notification: its type, payloads, click, dismissal and state.
   */
  public static final class NotificationExtension extends ExtendableMessage<NotificationExtension> {
    /**
     * Field 1, an int32 varint.
     */
    public Integer type = null;
    /**
     * Field 2 (repeated) starts as the shared zero-length array; mergeFrom swaps in a longer array
     * for each run it reads.
     */
    public PayloadItem[] payloads = PayloadItem.emptyArray();
    /**
     * Fields 3 and 5 are int32 varints and field 4 is a bool; each is written only when non-null.
     */
    public Integer clickIndex = null;
    public Boolean dismissed = null;
    public Integer state = null;

    public NotificationExtension() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (type != null) {
        size += OutputWriter.computeInt32Size(1, type);
      }
      if (payloads != null) {
        for (PayloadItem item : payloads) {
          // Null elements are skipped when sizing and when writing.
          if (item != null) {
            // The tag (2 * 8, one byte) plus the length prefix plus the item's bytes. A 5-byte
            // payload costs 1 + 1 + 5 = 7 bytes.
            int itemSize = item.getSerializedSize();
            size += OutputWriter.computeRawVarint32Size(2 * 8) + OutputWriter.computeRawVarint32Size(itemSize) + itemSize;
          }
        }
      }
      if (clickIndex != null) {
        size += OutputWriter.computeInt32Size(3, clickIndex);
      }
      if (dismissed != null) {
        size += OutputWriter.computeBoolSize(4);
      }
      if (state != null) {
        size += OutputWriter.computeInt32Size(5, state);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (type != null) {
        output.writeInt32(1, type);
      }
      if (payloads != null) {
        // Items are written in array order, each under its own tag 2.
        for (PayloadItem item : payloads) {
          if (item != null) {
            output.writeMessage(2, item);
          }
        }
      }
      if (clickIndex != null) {
        output.writeInt32(3, clickIndex);
      }
      if (dismissed != null) {
        output.writeBool(4, dismissed);
      }
      if (state != null) {
        output.writeInt32(5, state);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint.
          case 8:
            type = input.readInt32();
            continue;
          // Tag 18 is field 2 with wire type 2 (2 * 8 + 2), the repeated payloads.
          case 18: {
            // Reads the run of consecutive elements and appends them to those already held.
            int count = FieldUtil.getRepeatedFieldArrayLength(input, 18);
            // Payloads read from an earlier run stay in front of the new ones.
            int held = payloads == null ? 0 : payloads.length;
            PayloadItem[] grown = new PayloadItem[held + count];
            if (held != 0) {
              System.arraycopy(payloads, 0, grown, 0, held);
            }
            // With 0 held and a run of 2, grown has length 2: index 0 is read here along with the
            // tag after it, and index 1 is read below.
            for (int i = held; i < grown.length - 1; i++) {
              grown[i] = new PayloadItem();
              input.readMessage(grown[i]);
              // Consumes the next element's tag, which was counted as part of the run and so is
              // 18.
              input.readTag();
            }
            // The last element is read without reading the tag after it.
            grown[grown.length - 1] = new PayloadItem();
            input.readMessage(grown[grown.length - 1]);
            payloads = grown;
            continue;
          }
          // Tags 24, 32 and 40 are fields 3 to 5 as varints.
          case 24:
            clickIndex = input.readInt32();
            continue;
          case 32:
            dismissed = input.readBool();
            continue;
          case 40:
            state = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    /**
     * The times of one notification payload.
     */
    public static final class PayloadItem extends ExtendableMessage<PayloadItem> {
      /**
       * Being volatile makes the array built under the lock visible to readers that never take the
       * lock.
       */
      private static volatile PayloadItem[] empty;

      /** The shared empty array, so an absent repeated field needs no null check. */
      public static PayloadItem[] emptyArray() {
        // The lock is taken only on first use, and the inner check keeps one shared instance even
        // if two threads race.
        if (empty == null) {
          synchronized (Internal2.LAZY_INIT_LOCK) {
            if (empty == null) {
              empty = new PayloadItem[0];
            }
          }
        }
        return empty;
      }

      /**
       * Fields 1 and 2 are 64-bit varints.
       */
      public Long timestamp = null;
      public Long modifiedTime = null;

      public PayloadItem() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != null) {
          // The tag 1 * 8 is one byte, and the value is sized as a 64-bit varint.
          size += OutputWriter.computeRawVarint32Size(1 * 8) + OutputWriter.computeInt64SizeNoTag(timestamp);
        }
        if (modifiedTime != null) {
          size += OutputWriter.computeRawVarint32Size(2 * 8) + OutputWriter.computeInt64SizeNoTag(modifiedTime);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (timestamp != null) {
          output.writeInt64(1, timestamp);
        }
        if (modifiedTime != null) {
          output.writeInt64(2, modifiedTime);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags 8 and 16 are fields 1 and 2 as varints, boxed into the Longs.
            case 8:
              timestamp = input.readInt64();
              continue;
            case 16:
              modifiedTime = input.readInt64();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }
  }

  /**
   * A changed notification setting.
   */
  public static final class SettingExtension extends ExtendableMessage<SettingExtension> {
    /**
     * Field 1, an int32 varint; null leaves the message empty apart from the base class's bytes.
     */
    public Integer settingValue = null;

    public SettingExtension() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // An int32 field that is set costs its tag byte plus the value's varint length, 0 included.
      if (settingValue != null) {
        size += OutputWriter.computeInt32Size(1, settingValue);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (settingValue != null) {
        output.writeInt32(1, settingValue);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1. A repeated tag 8 overwrites the earlier value.
          case 8:
            settingValue = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * Search details.
   */
  public static final class Extras extends ExtendableMessage<Extras> {
    /**
     * Field 1, a nested message written only when non-null.
     */
    public ExtrasSettings settings = null;

    public Extras() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (settings != null) {
        // The tag 1 * 8 is one byte, then the length prefix and the nested body.
        int fieldSize = settings.getSerializedSize();
        size += OutputWriter.computeRawVarint32Size(1 * 8) + OutputWriter.computeRawVarint32Size(fieldSize) + fieldSize;
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (settings != null) {
        output.writeMessage(1, settings);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 * 8 + 2).
          case 10:
            // A repeated occurrence merges into the instance already held.
            if (settings == null) {
              settings = new ExtrasSettings();
            }
            input.readMessage(settings);
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }

    /**
     * The parameters of a search query.
     */
    public static final class ExtrasSettings extends ExtendableMessage<ExtrasSettings> {
      /**
       * Fields 1 and 3 are int32 varints, field 2 is a bool, and fields 4 and 5 are 64-bit
       * varints.
       */
      public Integer limit = null;
      public Boolean includeFlag = null;
      public Integer sortOrder = null;
      public Long startTime = null;
      public Long endTime = null;

      public ExtrasSettings() {
        unknownFieldData = null;
        cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (limit != null) {
          size += OutputWriter.computeInt32Size(1, limit);
        }
        // A set includeFlag costs two bytes, true or false.
        if (includeFlag != null) {
          size += OutputWriter.computeBoolSize(2);
        }
        if (sortOrder != null) {
          size += OutputWriter.computeInt32Size(3, sortOrder);
        }
        if (startTime != null) {
          // Tags 4 * 8 and 5 * 8 are single bytes, plus each value's varint length.
          size += OutputWriter.computeRawVarint32Size(4 * 8) + OutputWriter.computeInt64SizeNoTag(startTime);
        }
        if (endTime != null) {
          size += OutputWriter.computeRawVarint32Size(5 * 8) + OutputWriter.computeInt64SizeNoTag(endTime);
        }
        return size;
      }

      @Override
      public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (limit != null) {
          output.writeInt32(1, limit);
        }
        if (includeFlag != null) {
          output.writeBool(2, includeFlag);
        }
        if (sortOrder != null) {
          output.writeInt32(3, sortOrder);
        }
        if (startTime != null) {
          output.writeInt64(4, startTime);
        }
        if (endTime != null) {
          output.writeInt64(5, endTime);
        }
        // Unknown fields kept from reading go after the known ones.
        super.writeTo(output);
      }

      @Override
      public final Message2 mergeFrom(InputReader input) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags 8, 16 and 24 are fields 1 to 3.
            case 8:
              limit = input.readInt32();
              continue;
            case 16:
              includeFlag = input.readBool();
              continue;
            case 24:
              sortOrder = input.readInt32();
              continue;
            // Tags 32 and 40 are the int64 fields 4 and 5.
            case 32:
              startTime = input.readInt64();
              continue;
            case 40:
              endTime = input.readInt64();
              continue;
            default:
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
          }
        }
      }
    }
  }

  /**
   * The kind of URL an event opened, and its label.
   */
  public static final class Info extends ExtendableMessage<Info> {
    /**
     * Field 1 is a string and field 2 is an int32; each is written only when non-null.
     */
    public String text = null;
    public Integer typeId = null;

    public Info() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A non-null empty string still costs a tag byte and a zero length byte.
      if (text != null) {
        size += OutputWriter.computeStringSize(1, text);
      }
      if (typeId != null) {
        size += OutputWriter.computeInt32Size(2, typeId);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (text != null) {
        output.writeString(1, text);
      }
      if (typeId != null) {
        output.writeInt32(2, typeId);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is the string field 1, and tag 16 is the varint field 2.
          case 10:
            text = input.readString();
            continue;
          case 16:
            typeId = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * Step counters of a tutorial.
   */
  public static final class DetailsPartD extends ExtendableMessage<DetailsPartD> {
    /**
     * Field 1, an int32 varint.
     */
    public Integer step = null;

    public DetailsPartD() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A step of 0 that is set still takes a tag byte and a value byte.
      if (step != null) {
        size += OutputWriter.computeInt32Size(1, step);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (step != null) {
        output.writeInt32(1, step);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1; a later occurrence replaces the step read earlier.
          case 8:
            step = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * The position of a tutorial step.
   */
  public static final class DetailsPartF extends ExtendableMessage<DetailsPartF> {
    /**
     * Fields 1 and 2 are int32 varints and are independent of each other.
     */
    public Integer index = null;
    public Integer offset = null;

    public DetailsPartF() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each field that is set adds its own tag and varint value.
      if (index != null) {
        size += OutputWriter.computeInt32Size(1, index);
      }
      if (offset != null) {
        size += OutputWriter.computeInt32Size(2, offset);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (index != null) {
        output.writeInt32(1, index);
      }
      if (offset != null) {
        output.writeInt32(2, offset);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 and 16 are fields 1 and 2 as varints.
          case 8:
            index = input.readInt32();
            continue;
          case 16:
            offset = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * An impression given as a string code.
   */
  public static final class DetailsPartG extends ExtendableMessage<DetailsPartG> {
    /**
     * Field 1, a string written only when non-null.
     */
    public String code = null;

    public DetailsPartG() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sized as tag, varint length and encoded bytes, the same as writeString emits.
      if (code != null) {
        size += OutputWriter.computeStringSize(1, code);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (code != null) {
        output.writeString(1, code);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2.
          case 10:
            code = input.readString();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * A routing value.
   */
  public static final class DetailsPartU extends ExtendableMessage<DetailsPartU> {
    /**
     * Field 1, an int32 varint.
     */
    public Integer value = null;

    public DetailsPartU() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Only null is skipped, so a value of 0 that is set is still sent.
      if (value != null) {
        size += OutputWriter.computeInt32Size(1, value);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (value != null) {
        output.writeInt32(1, value);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1; a repeat overwrites the value.
          case 8:
            value = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * The outcome of one sync request.
   */
  public static final class DetailsPartW extends ExtendableMessage<DetailsPartW> {
    /**
     * Fields 1, 3, 6 and 10 are int32 varints; fields 2 and 4 are 64-bit varints; fields 5, 7, 8
     * and 9 are bools.
     */
    public Integer bytesTransferred = null;
    public Long lastSyncTime = null;
    public Integer resultCode = null;
    public Long requestId = null;
    public Boolean hasContent = null;
    public Integer connectionTypeCode = null;
    public Boolean isBackground = null;
    public Boolean isMetered = null;
    public Boolean isForced = null;
    public Integer status = null;

    public DetailsPartW() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null field adds its tag and value in field order, matching writeTo.
      if (bytesTransferred != null) {
        size += OutputWriter.computeInt32Size(1, bytesTransferred);
      }
      if (lastSyncTime != null) {
        // The tag 2 * 8 is one byte, plus the varint length of lastSyncTime.
        size += OutputWriter.computeRawVarint32Size(2 * 8) + OutputWriter.computeInt64SizeNoTag(lastSyncTime);
      }
      if (resultCode != null) {
        size += OutputWriter.computeInt32Size(3, resultCode);
      }
      if (requestId != null) {
        size += OutputWriter.computeRawVarint32Size(4 * 8) + OutputWriter.computeInt64SizeNoTag(requestId);
      }
      // Bool fields cost two bytes each once set, whatever their value.
      if (hasContent != null) {
        size += OutputWriter.computeBoolSize(5);
      }
      if (connectionTypeCode != null) {
        size += OutputWriter.computeInt32Size(6, connectionTypeCode);
      }
      if (isBackground != null) {
        size += OutputWriter.computeBoolSize(7);
      }
      if (isMetered != null) {
        size += OutputWriter.computeBoolSize(8);
      }
      if (isForced != null) {
        size += OutputWriter.computeBoolSize(9);
      }
      if (status != null) {
        size += OutputWriter.computeInt32Size(10, status);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Written in ascending field number, 1 to 10, skipping nulls.
      if (bytesTransferred != null) {
        output.writeInt32(1, bytesTransferred);
      }
      if (lastSyncTime != null) {
        output.writeInt64(2, lastSyncTime);
      }
      if (resultCode != null) {
        output.writeInt32(3, resultCode);
      }
      if (requestId != null) {
        output.writeInt64(4, requestId);
      }
      if (hasContent != null) {
        output.writeBool(5, hasContent);
      }
      if (connectionTypeCode != null) {
        output.writeInt32(6, connectionTypeCode);
      }
      if (isBackground != null) {
        output.writeBool(7, isBackground);
      }
      if (isMetered != null) {
        output.writeBool(8, isMetered);
      }
      if (isForced != null) {
        output.writeBool(9, isForced);
      }
      if (status != null) {
        output.writeInt32(10, status);
      }
      // Unknown fields kept from reading go after the known ones.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 to 80 map to fields 1 to 10 at steps of 8; the value is read with the method
          // that matches each field's type.
          case 8:
            bytesTransferred = input.readInt32();
            continue;
          case 16:
            lastSyncTime = input.readInt64();
            continue;
          case 24:
            resultCode = input.readInt32();
            continue;
          case 32:
            requestId = input.readInt64();
            continue;
          case 40:
            hasContent = input.readBool();
            continue;
          case 48:
            connectionTypeCode = input.readInt32();
            continue;
          case 56:
            isBackground = input.readBool();
            continue;
          case 64:
            isMetered = input.readBool();
            continue;
          case 72:
            isForced = input.readBool();
            continue;
          // Tag 80 is field 10, the last field this class knows.
          case 80:
            status = input.readInt32();
            continue;
          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }
  /**
   * How the warm welcome was shown and left: its options, launch point, exit trigger and pages.
   */
  public static final class WelcomeInfo extends ExtendableMessage<WelcomeInfo> {
    /**
     * Fields 1 and 2 are bools and fields 3 to 6 are int32 varints, each written only when
     * non-null.
     */
    public Boolean disableSkip = null;
    public Boolean quitOnBack = null;
    public Integer launchPoint = null;
    public Integer exitTrigger = null;
    public Integer pageCount = null;
    public Integer lastPageViewed = null;

    public WelcomeInfo() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A set bool costs a tag byte and a value byte, false included.
      if (disableSkip != null) {
        size += OutputWriter.computeBoolSize(1);
      }
      if (quitOnBack != null) {
        size += OutputWriter.computeBoolSize(2);
      }
      if (launchPoint != null) {
        size += OutputWriter.computeInt32Size(3, launchPoint);
      }
      if (exitTrigger != null) {
        size += OutputWriter.computeInt32Size(4, exitTrigger);
      }
      if (pageCount != null) {
        size += OutputWriter.computeInt32Size(5, pageCount);
      }
      if (lastPageViewed != null) {
        size += OutputWriter.computeInt32Size(6, lastPageViewed);
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (disableSkip != null) {
        output.writeBool(1, disableSkip);
      }
      if (quitOnBack != null) {
        output.writeBool(2, quitOnBack);
      }
      if (launchPoint != null) {
        output.writeInt32(3, launchPoint);
      }
      if (exitTrigger != null) {
        output.writeInt32(4, exitTrigger);
      }
      if (pageCount != null) {
        output.writeInt32(5, pageCount);
      }
      if (lastPageViewed != null) {
        output.writeInt32(6, lastPageViewed);
      }
      // Unknown fields kept from reading are written after fields 1 to 6.
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 and 16 are the bool fields 1 and 2.
          case 8:
            disableSkip = input.readBool();
            continue;
          case 16:
            quitOnBack = input.readBool();
            continue;
          // Tags 24 to 48 are the int32 fields 3 to 6; tag 48 fills lastPageViewed.
          case 24:
            launchPoint = input.readInt32();
            continue;
          case 32:
            exitTrigger = input.readInt32();
            continue;
          case 40:
            pageCount = input.readInt32();
            continue;
          case 48:
            lastPageViewed = input.readInt32();
            continue;
          default:
            // When storeUnknownField returns false, reading stops with the fields read so far.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }
}
