/*
 * Reads and writes a document record in the protobuf wire format. It holds strings in fields 1 to
 * 5, 7 and 8, repeated Attribute messages in 6, repeated strings in 9, a BookMetadata in 10,
 * repeated Section messages in 11 and a boolean in 12. computeSerializedSize walks every field and
 * caches each child's size. writeTo then emits the fields in number order, using those cached
 * sizes as length prefixes, so sizing must follow the last change. mergeFrom overwrites single
 * strings, merges into an existing owner and appends repeated values to the arrays already held.
 */
package unnamed;

public final class Document extends ExtendableMessage<Document> {
    private String name = null;
    private String label = null;
    private String author = null;
    private String summary = null;
    private String note = null;
    /**
     * Repeated fields start as empty arrays, not null, so mergeFrom appends from length 0 and the
     * size and write passes skip them.
     */
    private Attribute[] entries = Attribute.emptyArray();
    private String url = null;
    private String path = null;
    private String[] keywords = FieldUtil.EMPTY_STRING_ARRAY;
    private BookMetadata owner = null;
    private Section[] sections = Section.emptyArray();
    /**
     * Null means field 12 is absent, so it is neither counted nor written; a false value is still
     * written.
     */
    private Boolean published = null;

    public Document() {
      // -1 means no size has been computed yet, so a parent's writeTo calls computeSerializedSize
      // before writing this message's length prefix.
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // Each string costs its tag byte, its encoded byte length and the varint holding that
      // length, so a name of encoded length 5 adds 1 + 5 + 1 = 7.
      int size = super.computeSerializedSize(); if (this.name != null) { String content = this.name; int fieldPart = OutputWriter.computeRawVarint32Size(8);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if (this.label != null) { String content = this.label; int fieldPart = OutputWriter.computeRawVarint32Size(16);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if (this.author != null) { String content = this.author; int fieldPart = OutputWriter.computeRawVarint32Size(24);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if (this.summary != null) { String content = this.summary; int fieldPart = OutputWriter.computeRawVarint32Size(32);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if (this.note != null) { String content = this.note; int fieldPart = OutputWriter.computeRawVarint32Size(40);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      // Null slots are skipped here and in writeTo, so the count matches the bytes written.
	      if ((this.entries != null) && (this.entries.length > 0))
	      {
	        for (int i = 0; i < this.entries.length; ++i) { Message2 localMessage2 = this.entries[i];
	          if (localMessage2 != null) {
	            int fieldPart = OutputWriter.computeRawVarint32Size(48);
	            int msgLen = localMessage2.computeSerializedSize();
	            // Storing the size lets writeTo emit the length prefix without sizing the child a
	            // second time.
	            localMessage2.cachedSize = msgLen;
	            int lenLen = OutputWriter.computeRawVarint32Size(msgLen);
	            size += fieldPart + msgLen + lenLen;
	          }
	        }
	      }

	      if (this.url != null) { String content = this.url; int fieldPart = OutputWriter.computeRawVarint32Size(56);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if (this.path != null) { String content = this.path; int fieldPart = OutputWriter.computeRawVarint32Size(64);
	          int lenLen = OutputWriter.encodedLength(content);
	          size += fieldPart + lenLen + OutputWriter.computeRawVarint32Size(lenLen);
	      }

	      if ((this.keywords != null) && (this.keywords.length > 0))
	      {
	        int fieldTotal = 0;
	        int entryTotal = 0;
	        for (int i = 0; i < this.keywords.length; ++i) { String s = this.keywords[i];
	          if (s != null) {
	            ++entryTotal;
	            int strLen = OutputWriter.encodedLength(s);
	            fieldTotal += strLen + OutputWriter.computeRawVarint32Size(strLen);
	          }
	        }
	        // The 1 per entry is the one-byte tag 74 that writeTo puts before each non-null
	        // keyword. Keywords of encoded lengths 2 and 3 add (2+1) + (3+1) + 2 = 9 bytes.
	        size = size + fieldTotal + 1 * entryTotal;
	      }

	      if (this.owner != null) { Message2 localMessage2 = this.owner;
	        int fieldPart = OutputWriter.computeRawVarint32Size(80);
	        int msgLen = localMessage2.computeSerializedSize();
	        localMessage2.cachedSize = msgLen;
	        int lenLen = OutputWriter.computeRawVarint32Size(msgLen);
	        size += fieldPart + msgLen + lenLen;
	      }

	      if (this.sections != null) {
	        int i = this.sections.length;
	        if (i > 0) {
	          for (int j = 0; j < this.sections.length; ++j) { Message2 localMessage2 = this.sections[j];
	            if (localMessage2 != null) {
	              int fieldPart = OutputWriter.computeRawVarint32Size(88);
	              int msgLen = localMessage2.computeSerializedSize();
	              localMessage2.cachedSize = msgLen;
	              int lenLen = OutputWriter.computeRawVarint32Size(msgLen);
	              size += fieldPart + msgLen + lenLen;
	            }
	          }
	        }
	      }
	      // A boolean is one value byte after its one-byte tag, so a present flag adds 2 bytes
	      // whether true or false.
	      if (this.published != null) {
	        this.published.booleanValue();
	        int fieldTagLen = OutputWriter.computeRawVarint32Size(96);
	        size += 1 + fieldTagLen;
	      }
	      return size;
	    }

	    @Override
	    public final Message2 mergeFrom(InputReader input) {
	      while (true) {
	        // A tag of 0 ends the input. Other tags are the field number shifted left by three
	        // plus the wire type, so 10 to 90 here are length-delimited and 96 is a varint.
	        int tag = input.readTag();
	        switch (tag) {
	        case 0:
	            return this;
	        case 10:
	            // A repeated single string overwrites the earlier one, so the last occurrence
	            // wins; the other string cases behave the same.
	            this.name = input.readString();
	            break;
	        case 18:
	            this.label = input.readString();
	            break;
	        case 26:
	            this.author = input.readString();
	            break;
	        case 34:
	            this.summary = input.readString();
	            break;
	        case 42:
	            this.note = input.readString();
	            break;
	        case 50:
	          // The loop below takes arrLen as the current element plus those directly after it
	          // with tag 50. It reads a tag between elements and none after the last, leaving the
	          // outer readTag to fetch the next field. With 2 existing entries and arrLen 3, the
	          // array gets 5 slots and 2 are copied. Slots 2 and 3 are each read followed by a
	          // tag, and slot 4 is read last.
	          int arrLen = FieldUtil.getRepeatedFieldArrayLength(input, 50);
	          int curLen = this.entries == null ? 0 : this.entries.length;
	          Attribute[] newEntries = new Attribute[arrLen + curLen];
	          // Earlier entries are kept, so separate runs of field 6 in the input are appended in
	          // order.
	          if (curLen != 0) {
	            System.arraycopy(this.entries, 0, newEntries, 0, curLen);
	          }
	          for (; curLen < -1 + newEntries.length; ++curLen) {
	            newEntries[curLen] = new Attribute();
	            input.readMessage(newEntries[curLen]);
	            input.readTag();
	          }
	          newEntries[curLen] = new Attribute();
	          input.readMessage(newEntries[curLen]);
	          this.entries = newEntries;
	          break;
	        case 58:
	            this.url = input.readString();
	            break;
	        case 66:
	            this.path = input.readString();
	            break;
	        case 74:
	          // Keywords use the same run-reading scheme as entries, appending strings instead of
	          // messages.
	          int kwLen = FieldUtil.getRepeatedFieldArrayLength(input, 74);
	          int curKwLen = this.keywords == null ? 0 : this.keywords.length;
	          String[] newKeywords = new String[kwLen + curKwLen];
	          if (curKwLen != 0) {
	            System.arraycopy(this.keywords, 0, newKeywords, 0, curKwLen);
	          }
	          for (; curKwLen < -1 + newKeywords.length; ++curKwLen) {
	            newKeywords[curKwLen] = input.readString();
	            input.readTag();
	          }
	          newKeywords[curKwLen] = input.readString();
	          this.keywords = newKeywords;
	          break;
	        case 82:
	          // The owner is created once, and later occurrences of field 10 merge into it.
	          if (this.owner == null)
	          {
	            this.owner = new BookMetadata();
	          }
	          input.readMessage(this.owner);
	          break;
	        case 90:
	          // Sections are appended by the same scheme as entries.
	          int secLen = FieldUtil.getRepeatedFieldArrayLength(input, 90);
	          int curSecLen = this.sections == null ? 0 : this.sections.length;
	          Section[] newSections = new Section[secLen + curSecLen];
	          if (curSecLen != 0) {
	            System.arraycopy(this.sections, 0, newSections, 0, curSecLen);
	          }
	          for (; curSecLen < -1 + newSections.length; ++curSecLen) {
	            newSections[curSecLen] = new Section();
	            input.readMessage(newSections[curSecLen]);
	            input.readTag();
	          }
	          newSections[curSecLen] = new Section();
	          input.readMessage(newSections[curSecLen]);
	          this.sections = newSections;
	          break;
	        case 96:
	        	// Any nonzero varint reads as true.
	        	boolean pub = input.readRawVarint32() != 0;
	        this.published = Boolean.valueOf(pub);
	          break;
	        default:
	          // If storeUnknownField does not accept the tag, parsing stops and returns the
	          // message read so far.
	          if (super.storeUnknownField(input, tag))
	          {
	            break;
	          }

	          return this;
	        }
	      }
	    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Fields go out in field-number order; each string is its tag followed by writeString for
      // the value.
      if (this.name != null) { String str = this.name; output.writeRawVarint32(10); output.writeString(str); } if (this.label != null) { String str = this.label; output.writeRawVarint32(18); output.writeString(str); } if (this.author != null) { String str = this.author; output.writeRawVarint32(26); output.writeString(str); } if (this.summary != null) { String str = this.summary; output.writeRawVarint32(34); output.writeString(str); } if (this.note != null) { String str = this.note; output.writeRawVarint32(42); output.writeString(str); } if ((this.entries != null) && (this.entries.length > 0))
      {
        for (int i = 0; i < this.entries.length; ++i) { Message2 localMessage2 = this.entries[i];
          if (localMessage2 != null) {
            output.writeRawVarint32(50);
            // A negative cachedSize means no size pass has run on this entry, so it is sized here.
            // Otherwise the cached value is used as is, which needs computeSerializedSize to have
            // run after the entry's last change.
            if (localMessage2.cachedSize < 0) {
              localMessage2.cachedSize = localMessage2.computeSerializedSize();
            }
            output.writeRawVarint32(localMessage2.cachedSize);
            localMessage2.writeTo(output);
          }
        }
      }

      if (this.url != null) { String str = this.url; output.writeRawVarint32(58); output.writeString(str); } if (this.path != null) { String str = this.path; output.writeRawVarint32(66); output.writeString(str); } if ((this.keywords != null) && (this.keywords.length > 0))
      {
        // Each non-null keyword becomes its own tag-74 record, matching the per-entry tag byte
        // counted in computeSerializedSize.
        for (int i = 0; i < this.keywords.length; ++i) { String str = this.keywords[i];
          if (str != null) {
            output.writeRawVarint32(74);
            output.writeString(str);
          }
        }
      }

      // The owner and each section are written as tag, cached length and body, the same way as the
      // entries.
      if (this.owner != null) { Message2 localMessage2 = this.owner; output.writeRawVarint32(82); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } output.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(output); } if ((this.sections != null) && (this.sections.length > 0))
      {
        for (int i = 0; i < this.sections.length; ++i) { Message2 localMessage2 = this.sections[i];
          if (localMessage2 != null) {
            output.writeRawVarint32(90);
            if (localMessage2.cachedSize < 0) {
              localMessage2.cachedSize = localMessage2.computeSerializedSize();
            }
            output.writeRawVarint32(localMessage2.cachedSize);
            localMessage2.writeTo(output);
          }
        }
      }
      if (this.published != null)
      {
          boolean val = this.published.booleanValue();
          output.writeRawVarint32(96);
    	  // The flag goes out as a single raw byte, 1 or 0, after tag 96.
    	  int i = val ? 1 : 0;
    	  byte b = (byte)i;
    	   
    	  // With no room left for that byte, the write fails with the buffer's position and limit
    	  // instead of writing past it.
    	  if (!output.buffer.hasRemaining()) {
    		  throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    	  }

    	  output.buffer.put(b);
      }

      // The base class part is written after all known fields.
      super.writeTo(output);
    }

    /**
     * Nested message with bytes in field 1, strings in fields 2, 3 and 5, and repeated Attribute
     * messages in field 4.
     */
    public static final class Section extends ExtendableMessage<Section> {
        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so that the
         * double-checked locking below publishes it to other threads.
         */
        private static volatile Section[] cache;
        private byte[] data = null; // byte array
        private String key = null;
        private String value = null;
        private Attribute[] items = Attribute.emptyArray();
        private String comment = null;

        public Section()
        {
          this.cachedSize = -1;
        }

        public static Section[] emptyArray()
        {
          // The unlocked check avoids taking the lock once the array exists. The second check,
          // under the lock, stops two threads from each creating one.
          if (cache == null)
          {
            synchronized (Internal2.LAZY_INIT_LOCK)
            {
              if (cache == null)
              {
                cache = new Section[0];
              }
            }
          }
          return cache;
        }

        @Override
        protected final int computeSerializedSize() {
          // Bytes cost their tag, their length varint and the raw length, so 300 bytes add 1 + 2 +
          // 300 = 303.
          int size = super.computeSerializedSize(); if (this.data != null) { byte[] dataValue = this.data;
	            int fieldLen = OutputWriter.computeRawVarint32Size(8);
	            int valLen = OutputWriter.computeRawVarint32Size(dataValue.length);
	            int contentLens = fieldLen + valLen;
	            int fullContentSize = contentLens + dataValue.length;
	            size += fullContentSize;
	          } if (this.key != null) { String str = this.key;
	            int fieldLen = OutputWriter.computeRawVarint32Size(16);
	              int valLen = OutputWriter.encodedLength(str);
	              int sizeVal = fieldLen  + valLen;
	              int sizeLen = OutputWriter.computeRawVarint32Size(valLen);
	              int totalContent = sizeVal + sizeLen;
	              size += totalContent;
	          } if (this.value != null) { String str = this.value;
	            int fieldLen = OutputWriter.computeRawVarint32Size(24);
	              int valLen = OutputWriter.encodedLength(str);
	              int sizeVal = fieldLen + valLen;
	              int sizeLen = OutputWriter.computeRawVarint32Size(valLen);
	              int totalContent = sizeVal + sizeLen;
	              size += totalContent;
	          } if ((this.items != null) && (this.items.length > 0))
	          {
	            // Each non-null item is sized, its size cached for writeTo, and counted with its
	            // tag and length varint.
	            for (int i = 0; i < this.items.length; ++i) { Message2 localMessage2 = this.items[i];
	              if (localMessage2 != null) {
	                int fieldTagLen = OutputWriter.computeRawVarint32Size(32);
	                int valueLen = localMessage2.computeSerializedSize();
	                localMessage2.cachedSize = valueLen;
	                int sizeLen = OutputWriter.computeRawVarint32Size(valueLen);
	                int sizeVal = valueLen + fieldTagLen + sizeLen;
	                size += sizeVal;
	              }
	            }
	          }
	          if (this.comment != null) { String str = this.comment;
	            int fieldTagLen = OutputWriter.computeRawVarint32Size(40);
	              int valLen = OutputWriter.encodedLength(str);
	              int sizeVal = valLen + fieldTagLen;
	              int sizeContent = OutputWriter.computeRawVarint32Size(valLen);
	              int totalSize = sizeVal + sizeContent;
	              size += totalSize;
	          }
	          return size;
	        }

	        @Override
	        public final Message2 mergeFrom(InputReader paramInputReader) throws ParseException2 {
	          while (true) {
	        	  
	            int i = paramInputReader.readTag();
	            switch (i) {
		            case 0:
		              return this;
		            case 10:
		                this.data = paramInputReader.readBytes();
		              break;
		            case 18:
		                this.key = paramInputReader.readString();
		              break;
		            case 26:
		                this.value = paramInputReader.readString();
		              break;
		            case 34:
		              // Items are appended with the same run-reading scheme as Document's entries:
		              // one tag is read between elements and none after the last.
		              int j = FieldUtil.getRepeatedFieldArrayLength(paramInputReader, 34);
		              int k = this.items == null ? 0 : this.items.length;
		              Attribute[] arrayOfAttribute = new Attribute[j + k];
		              if (k != 0)
		              {
		                System.arraycopy(this.items, 0, arrayOfAttribute, 0, k);
		              }
		              for (; k < -1 + arrayOfAttribute.length; ++k)
		              {
		                arrayOfAttribute[k] = new Attribute();
		                paramInputReader.readMessage(arrayOfAttribute[k]);
		                paramInputReader.readTag();
		              }
		              arrayOfAttribute[k] = new Attribute();
		              paramInputReader.readMessage(arrayOfAttribute[k]);
		              this.items = arrayOfAttribute;
		              break;
		            case 42:
		                this.comment = paramInputReader.readString();
		                break;
		            default:
		              if (super.storeUnknownField(paramInputReader, i))
		              {
		                break;
		              }
		
		              return this;
	            }
	          }
	        }

	        @Override
	        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
	          // The raw bytes are copied only after checking that the buffer has room for all of
	          // them, so a short buffer fails before any payload byte is put.
	          if (this.data != null) { byte[] data = this.data; output.writeRawVarint32(10); output.writeRawVarint32(data.length); int length = data.length;
	              if (output.buffer.remaining() < length) {
	                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
	              }
	              output.buffer.put(data, 0, length); }

	          if (this.key != null) { String str = this.key; output.writeRawVarint32(18); output.writeString(str); } if (this.value != null) { String str = this.value; output.writeRawVarint32(26); output.writeString(str); } if ((this.items != null) && (this.items.length > 0))
	          {
	            for (int i = 0; i < this.items.length; ++i) { Message2 localMessage2 = this.items[i];
	              if (localMessage2 != null) {
	                output.writeRawVarint32(34);
	                if (localMessage2.cachedSize < 0) {
	                  localMessage2.cachedSize = localMessage2.computeSerializedSize();
	                }
	                output.writeRawVarint32(localMessage2.cachedSize);
	                localMessage2.writeTo(output);
	              }
	            }
	          }
	          if (this.comment != null) { String str = this.comment; output.writeRawVarint32(42); output.writeString(str); }

	          super.writeTo(output);
	        }
    }
    
    /**
     * Nested message holding two optional strings, fields 1 and 2, written with tags 10 and 18.
     */
    public static final class Attribute extends ExtendableMessage<Attribute> {
        private static volatile Attribute[] cache;
        private String name = null;
        private String value = null;

        public Attribute()
        {
          this.cachedSize = -1;
        }

        /**
         * The same lazily created shared empty array as Section.emptyArray, used as the default
         * for Attribute array fields.
         */
        public static Attribute[] emptyArray()
        {
          if (cache == null)
          {
            synchronized (Internal2.LAZY_INIT_LOCK)
            {
              if (cache == null)
              {
                cache = new Attribute[0];
              }
            }
          }
          return cache;
        }

        @Override
        protected final int computeSerializedSize() {
          // Counts each present string as its tag, its encoded length and its length varint, on
          // top of the base class total.
          int size = super.computeSerializedSize(); if (this.name != null) { String str = this.name; int tag = OutputWriter.computeRawVarint32Size(8); int k = OutputWriter.encodedLength(str); int size2 = tag + k + OutputWriter.computeRawVarint32Size(k); size += size2; } if (this.value != null) { String str = this.value; int tag = OutputWriter.computeRawVarint32Size(16); int k = OutputWriter.encodedLength(str); int size2 = tag + k + OutputWriter.computeRawVarint32Size(k); return size + size2; } return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader paramInputReader) {
          while (true) {
            int i = paramInputReader.readTag();
            switch (i) {
            case 0:
              return this;
            case 10:
                // Repeats of a field overwrite it, so the last one read wins.
                this.name = paramInputReader.readString();
              break;
            case 18:
                this.value = paramInputReader.readString();
              break;
            default:
              // Stops and returns on a tag the base class will not store.
              if (super.storeUnknownField(paramInputReader, i))
              {
                break;
              }

              return this;
            }
          }
        }

        @Override
        public final void writeTo(OutputWriter paramOutputWriter) throws OutputWriter.BufferOverflowException {
          // Writes name then value, skipping nulls, before the base class part.
          if (this.name != null) { String restrain = this.name; paramOutputWriter.writeRawVarint32(10); paramOutputWriter.writeString(restrain); } if (this.value != null) { String str = this.value; paramOutputWriter.writeRawVarint32(18); paramOutputWriter.writeString(str); }

          super.writeTo(paramOutputWriter);
        }
    }
  }
