/*
 * Carries five optional floats as fields 1 to 5 and three optional ints as fields 6 to 8. Floats
 * travel as 4-byte fixed32 words under tags with wire type 5 (13, 21, 29, 37, 45), and ints travel
 * as varints under tags 48, 56 and 64. computeSerializedSize and writeTo visit the fields in the
 * same order and skip each null one, so the size they give matches the bytes written. The base
 * class adds its own share after the known fields. Parsing keeps the last value seen for each tag
 * and passes any other tag to the base class.
 */
package unnamed;

public final class FloatsAndInts extends ExtendableMessage<FloatsAndInts> {
    /**
     * Each field stays null until it is parsed, and null means the field is absent on the wire.
     */
    private Float firstFloat = null;
    private Float secondFloat = null;
    private Float thirdFloat = null;
    private Float fourthFloat = null;
    private Float fifthFloat = null;
    private Integer firstInt = null;
    private Integer secondInt = null;
    private Integer thirdInt = null;

    public FloatsAndInts() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int sum = super.computeSerializedSize();
        if (this.firstFloat != null) {
            float f = this.firstFloat;
            // floats are fixed 4-byte values
            int tag = OutputWriter.computeRawVarint32Size(1 << 3);
            sum += 4 + tag;
        }

        if (this.secondFloat != null) {
            float f = this.secondFloat;
            int tag = OutputWriter.computeRawVarint32Size(2 << 3);
            sum += 4 + tag;
        }

        if (this.thirdFloat != null) {
            float f = this.thirdFloat;
            int tag = OutputWriter.computeRawVarint32Size(3 << 3);
            sum += 4 + tag;
        }

        if (this.fourthFloat != null) {
            float f = this.fourthFloat;
            int tag = OutputWriter.computeRawVarint32Size(4 << 3);
            sum += 4 + tag;
        }

        if (this.fifthFloat != null) {
            float f = this.fifthFloat;
            int tag = OutputWriter.computeRawVarint32Size(5 << 3);
            sum += 4 + tag;
        }

        if (this.firstInt != null) {
            int i = this.firstInt;
            int tag;
            // A value of 300 needs two 7-bit groups, so sz is 2, and with the one-byte tag the
            // field adds 3 bytes.
            int sz = OutputWriter.computeRawVarint32Size(i);

            tag = OutputWriter.computeRawVarint32Size(6 << 3);
            sum += tag + sz;
        }

        if (this.secondInt != null) {
            int i = this.secondInt;
            int tag;
            int sz = OutputWriter.computeRawVarint32Size(i);

            tag = OutputWriter.computeRawVarint32Size(7 << 3);
            sum += tag + sz;
        }

        if (this.thirdInt != null) {
            int i = this.thirdInt;
            int tag;
            int sz = OutputWriter.computeRawVarint32Size(i);

            // 8 << 3 is 64, still under 128, so even the highest field here has a one-byte tag.
            tag = OutputWriter.computeRawVarint32Size(8 << 3);
            sum += tag + sz;
        }

        return sum;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) throws ParseException2 {
        int tag;
        do {
            tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    // readFixed32 yields the raw 32 bits, which intBitsToFloat reinterprets
                    // without any numeric conversion.
                    this.firstFloat = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 21:
                    this.secondFloat = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 29:
                    this.thirdFloat = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 37:
                    this.fourthFloat = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 45:
                    this.fifthFloat = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 48:
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    this.firstInt = in.readInt32();
                    break;
                case 56:
                    this.secondInt = in.readInt32();
                    break;
                case 64:
                    this.thirdInt = in.readInt32();
                    break;
                default:
                    // A false result from the unknown-field store ends parsing and returns what
                    // has been read so far.
                    if (!super.storeUnknownField(in, tag)) {
                        return this;
                    }
            }
        } while (true);
    }

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
        int tag;
        int i;
        float f;
        if (this.firstFloat != null) {
            f = this.firstFloat;
            tag = 13;
            out.writeRawVarint32(tag);
            // floatToIntBits maps every NaN to one canonical bit pattern, so NaN payload bits are
            // not kept.
            int bits = Float.floatToIntBits(f);
            // The explicit check turns a short buffer into OutputWriter's own overflow exception,
            // carrying position and limit, before putInt would run out of room.
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.secondFloat != null) {
            f = this.secondFloat;
            tag = 21;
            out.writeRawVarint32(tag);
            int bits = Float.floatToIntBits(f);
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.thirdFloat != null) {
            f = this.thirdFloat;
            tag = 29;
            out.writeRawVarint32(tag);
            int bits = Float.floatToIntBits(f);
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.fourthFloat != null) {
            f = this.fourthFloat;
            tag = 37;
            out.writeRawVarint32(tag);
            int bits = Float.floatToIntBits(f);
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.fifthFloat != null) {
            f = this.fifthFloat;
            tag = 45;
            out.writeRawVarint32(tag);
            int bits = Float.floatToIntBits(f);
            if (out.buffer.remaining() < 4) {
                throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
            }
            out.buffer.putInt(bits);
        }

        if (this.firstInt != null) {
            i = this.firstInt;
            tag = 48;
            out.writeRawVarint32(tag);
            // Each int goes out as a 32-bit varint right after its one-byte tag, matching the
            // computeRawVarint32Size(i) used when sizing.
            out.writeRawVarint32(i);
        }

        if (this.secondInt != null) {
            i = this.secondInt;
            tag = 56;
            out.writeRawVarint32(tag);
            out.writeRawVarint32(i);
        }

        if (this.thirdInt != null) {
            i = this.thirdInt;
            tag = 64;
            out.writeRawVarint32(tag);
            out.writeRawVarint32(i);
        }

        // The base class writes last, so its bytes follow field 8.
        super.writeTo(out);
    }
}
