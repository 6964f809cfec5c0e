package unnamed;

/**
 * Message with thirteen fields. Tags 10 through 106 are field << 3 | wire type, for example 106 =
 * 13 << 3 | 2. A field at its default (0, false, null or "") is neither sized nor written.
 */
public final class Entry extends ExtendableMessage<Entry> {
    private static volatile Entry[] emptyArrayCache;
    public String mimeType;
    public Timestamp metadata;
    public int size;
    public String name;
    public String path;
    public long timestamp;
    public String hash;
    private boolean compressed;
    public Timestamp stats;
    private String tag;
    private String owner;
    private String source;
    public boolean encrypted;

    public Entry() {
        this.name = "";
        this.mimeType = "";
        this.metadata = (Timestamp)null;
        this.size = 0;
        this.owner = "";
        this.encrypted = false;
        this.hash = "";
        this.path = "";
        this.source = "";
        this.compressed = false;
        this.timestamp = 0L;
        this.stats = (Timestamp)null;
        this.tag = "";
        this.w = null;
        // -1 means no cached size yet. Writers recompute when they see a negative value.
        this.x = -1;
    }

    /**
     * Builds one shared zero-length array on first use. The volatile field and the second check
     * inside the lock keep it to a single instance.
     */
    public static Entry[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized(Internal2.b) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Entry[0];
                }
            }
        }

        return emptyArrayCache;
    }

    /**
     * The local size shadows the field, so the field is read as this.size. Sizing uses field << 3
     * tags; every one stays below 128, so each costs one byte, as the written tags do.
     */
    @Override protected final int a() {
        int size = super.a();
        int num;
        String text;
        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            num = OutputWriter.b(8);
            int dataSize = OutputWriter.a((CharSequence)text);
            // String cost is tag + length prefix + data. A 3-byte name costs 1 + 1 + 3 = 5.
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            text = this.mimeType;
            num = OutputWriter.b(16);
            int dataSize = OutputWriter.a((CharSequence)text);
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        int tagSize;
        if (this.metadata != null) {
            Message2 message = (Message2)this.metadata;
            tagSize = OutputWriter.b(24);
            num = message.a();
            // Caches the nested size for the writer's length prefix.
            message.x = num;
            size += tagSize + (num + OutputWriter.b(num));
        }

        if (this.size != 0) {
            int value = this.size;
            num = OutputWriter.b(32);
            // A negative int costs 10 bytes as a sign-extended 64-bit varint. Example: size 300
            // costs 1 + 2 = 3.
            num += value >= 0 ? OutputWriter.b(value) : 10;
            size += num;
        }

        if (this.owner != null && !this.owner.equals("")) {
            text = this.owner;
            num = OutputWriter.b(40);
            int dataSize = OutputWriter.a((CharSequence)text);
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        if (this.encrypted) {
            num = OutputWriter.b(48);
            // A boolean is one byte after its tag.
            size += num + 1;
        }

        if (this.hash != null && !this.hash.equals("")) {
            text = this.hash;
            num = OutputWriter.b(56);
            int dataSize = OutputWriter.a((CharSequence)text);
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        if (this.path != null && !this.path.equals("")) {
            tagSize = OutputWriter.b(64);
            num = OutputWriter.a((CharSequence)this.path);
            size += tagSize + (num + OutputWriter.b(num));
        }

        if (this.source != null && !this.source.equals("")) {
            text = this.source;
            num = OutputWriter.b(72);
            int dataSize = OutputWriter.a((CharSequence)text);
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        if (this.compressed) {
            num = OutputWriter.b(80);
            size += num + 1;
        }

        if (this.timestamp != 0L) {
            long longValue = this.timestamp;
            num = OutputWriter.b(88);
            // The long is written as a varint, so its cost grows with magnitude and a negative
            // value takes the full width.
            num += OutputWriter.b(longValue);
            size += num;
        }

        if (this.stats != null) {
            Message2 message = (Message2)this.stats;
            int tag = OutputWriter.b(96);
            num = message.a();
            // Caches the nested size for the writer's length prefix.
            message.x = num;
            size += tag + (num + OutputWriter.b(num));
        }

        if (this.tag != null && !this.tag.equals("")) {
            text = this.tag;
            num = OutputWriter.b(104);
            int dataSize = OutputWriter.a((CharSequence)text);
            size += num + (dataSize + OutputWriter.b(dataSize));
        }

        return size;
    }

    @Override
    public final Message2 a(InputReader input) {
        while(true) {
            while(true) {
                // Each tag is field number << 3 | wire type. 32, 48, 80 and 88 are varints, and
                // the other tags are length-delimited.
                int tag = input.a();
                switch (tag) {
                    // A tag of 0 ends parsing and returns this message.
                    case 0:
                        return this;

                case 10:
                    this.name = input.d();
                    break;

                case 18:
                    this.mimeType = input.d();
                    break;

                case 26:
                    // An existing metadata message is kept and read into, not replaced.
                    if (this.metadata == null) {
                        this.metadata = new Timestamp();
                    }

                    input.a((Message2)this.metadata);
                    break;

                case 32:
                    this.size = input.f();
                    break;

                case 42:
                    this.owner = input.d();
                    break;

                case 48:
                    // Any nonzero varint reads as true.
                    this.encrypted = input.f() != 0;
                    break;

                case 58:
                    this.hash = input.d();
                    break;

                case 66:
                    this.path = input.d();
                    break;

                case 74:
                    this.source = input.d();
                    break;

                case 80:
                    this.compressed = input.f() != 0;
                    break;

                case 88:
                    this.timestamp = input.g();
                    break;

                case 98:
                    // An existing stats message is kept and read into, not replaced.
                    if (this.stats == null) {
                        this.stats = new Timestamp();
                    }

                    input.a((Message2)this.stats);
                    break;

                case 106:
                    this.tag = input.d();
                    break;

                default:
                    // Unknown tags go to the superclass. If it returns false, parsing stops with
                    // the fields read so far.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void a(OutputWriter output) throws OutputWriter.BufferOverflowException {
        String text;
        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            output.a(10);
            output.a(text);
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            text = this.mimeType;
            output.a(18);
            output.a(text);
        }

        Message2 message;
        if (this.metadata != null) {
            message = (Message2)this.metadata;
            output.a(26);
            // Reuses a non-negative size cached by a(). Otherwise the size is computed here.
            if (message.x < 0) {
                message.x = message.a();
            }

            output.a(message.x);
            message.a(output);
        }

        int value;
        if (this.size != 0) {
            value = this.size;
            output.a(32);
            // A negative value goes out sign-extended as a long, matching the 10 bytes counted in
            // a().
            if (value >= 0) {
                output.a(value);
            } else {
                output.a((long)value);
            }
        }

        if (this.owner != null && !this.owner.equals("")) {
            text = this.owner;
            output.a(42);
            output.a(text);
        }

        boolean flag;
        if (this.encrypted) {
            flag = this.encrypted;
            output.a(48);
            value = flag ? 1 : 0;
            // Puts the byte straight into the buffer. A full buffer throws with its position and
            // limit.
            if (output.a.hasRemaining()) {
                output.a.put((byte)value);
            } else {
                throw new OutputWriter.BufferOverflowException(output.a.position(), output.a.limit());
            }
        }

        if (this.hash != null && !this.hash.equals("")) {
            text = this.hash;
            output.a(58);
            output.a(text);
        }

        if (this.path != null && !this.path.equals("")) {
            text = this.path;
            output.a(66);
            output.a(text);
        }

        if (this.source != null && !this.source.equals("")) {
            text = this.source;
            output.a(74);
            output.a(text);
        }

        if (this.compressed) {
            flag = this.compressed;
            output.a(80);
            value = flag ? 1 : 0;
            // Puts the byte straight into the buffer. A full buffer throws with its position and
            // limit.
            if (output.a.hasRemaining()) {
                output.a.put((byte)value);
            } else {
                throw new OutputWriter.BufferOverflowException(output.a.position(), output.a.limit());
            }
        }

        long longValue;
        if (this.timestamp != 0L) {
            longValue = this.timestamp;
            output.a(88);
            output.a(longValue);
        }

        if (this.stats != null) {
            message = (Message2)this.stats;
            output.a(98);
            // Reuses a non-negative size cached by a(). Otherwise the size is computed here.
            if (message.x < 0) {
                message.x = message.a();
            }

            output.a(message.x);
            message.a(output);
        }

        if (this.tag != null && !this.tag.equals("")) {
            text = this.tag;
            output.a(106);
            output.a(text);
        }

        // Superclass data is written after all own fields.
        super.a(output);
    }
}
