/*
 * Defines two message classes for timed measurements. Sample holds a label, two fixed-width 64-bit
 * times and two 64-bit varint values, and MetricSet holds a fixed-width timestamp plus a repeated
 * Sample. Sizing, writing and reading follow the same scheme as the other message classes, except
 * that the fixed64 fields always cost a tag byte plus eight bytes, whatever their value. MetricSet
 * appends each run of samples to a grown array, and both classes skip null fields and null array
 * elements when sizing and writing.
 */
package unnamed;

public interface Metrics3 {

    /**
     * label is field 1. startTime and endTime are fields 2 and 3 with the 64-bit fixed wire type,
     * hence tags 17 and 25. minValue and maxValue are fields 4 and 5 as varints.
     */
    public final class Sample extends ExtendableMessage<Sample> {
        /**
         * A zero-length array created once under Internal2.LAZY_INIT_LOCK and shared as the
         * default for MetricSet.samples.
         */
        private static volatile Sample[] _emptyArray;
        private String label = null;
        private Long startTime = null;
        private Long endTime = null;
        private Long minValue = null;
        private Long maxValue = null;

        public Sample() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        public static Sample[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Sample[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.label != null) {
                String str = this.label;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int length = OutputWriter.encodedLength((CharSequence) str);
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.startTime != null) {
                this.startTime.longValue();
                // A fixed64 value always takes eight bytes, so startTime adds 1 + 8 = 9 bytes even
                // when it is 0.
                size += OutputWriter.computeRawVarint32Size(16) + 8;
            }
            if (this.endTime != null) {
                this.endTime.longValue();
                size += OutputWriter.computeRawVarint32Size(24) + 8;
            }
            if (this.minValue != null) {
                long longValue = this.minValue.longValue();
                // Varint cost grows with the value, so a minValue of 100 costs 1 + 1 = 2 bytes and
                // a minValue of 1000 costs 1 + 2 = 3.
                size += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.maxValue != null) {
                long longValue2 = this.maxValue.longValue();
                size += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(longValue2);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 10:
                        this.label = inputReader.readString();
                        continue;
                    case 17:
                        // Tag 17 is paired with readFixed64, the reading side of the eight bytes
                        // that writeTo emits with writeRawLittleEndian64.
                        this.startTime = Long.valueOf(inputReader.readFixed64());
                        continue;
                    case 25:
                        this.endTime = Long.valueOf(inputReader.readFixed64());
                        continue;
                    case 32:
                        // Min and max are plain 64-bit varints taken as read, with no check that
                        // minValue is at most maxValue.
                        this.minValue = Long.valueOf(inputReader.readRawVarint64());
                        continue;
                    case 40:
                        this.maxValue = Long.valueOf(inputReader.readRawVarint64());
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.label != null) {
                outputWriter.writeString(1, this.label);
            }
            if (this.startTime != null) {
                long longValue = this.startTime.longValue();
                outputWriter.writeRawVarint32(17);
                // Exactly eight bytes follow the one-byte tag, as counted in
                // computeSerializedSize.
                outputWriter.writeRawLittleEndian64(longValue);
            }
            if (this.endTime != null) {
                long longValue2 = this.endTime.longValue();
                outputWriter.writeRawVarint32(25);
                outputWriter.writeRawLittleEndian64(longValue2);
            }
            if (this.minValue != null) {
                long longValue3 = this.minValue.longValue();
                outputWriter.writeRawVarint32(32);
                outputWriter.writeRawVarint64(longValue3);
            }
            if (this.maxValue != null) {
                long longValue4 = this.maxValue.longValue();
                outputWriter.writeRawVarint32(40);
                outputWriter.writeRawVarint64(longValue4);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Holds a fixed64 timestamp as field 1 (tag 9) and repeated Sample messages as field 2 (tag
     * 18).
     */
    public final class MetricSet extends ExtendableMessage<MetricSet> {
        private Long timestamp = null;
        private Sample[] samples = Sample.emptyArray();

        public MetricSet() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != null) {
                this.timestamp.longValue();
                // The timestamp always costs 1 tag byte + 8 = 9 bytes.
                size += OutputWriter.computeRawVarint32Size(8) + 8;
            }
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Message2 sample = this.samples[i];
                    if (sample != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(16);
                        int length = sample.computeSerializedSize();
                        // Each sample's body size is stored in its cachedSize before its tag,
                        // length prefix and body are added to the total.
                        sample.cachedSize = length;
                        size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
                    }
                }
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            while (true) {
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 9:
                        this.timestamp = Long.valueOf(inputReader.readFixed64());
                        continue;
                    case 18: {
                        // Uses the same append scheme as RecordList.records. With no earlier
                        // samples and a count of 2, the array has 2 slots: slot 0 is read in the
                        // loop and followed by a readTag, and slot 1 is read below so the outer
                        // loop sees the next tag.
                        int count = FieldUtil.getRepeatedFieldArrayLength(inputReader, 18);
                        int length = this.samples == null ? 0 : this.samples.length;
                        Sample[] sampleArr = new Sample[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.samples, 0, sampleArr, 0, length);
                        }
                        while (length < sampleArr.length - 1) {
                            sampleArr[length] = new Sample();
                            inputReader.readMessage(sampleArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        sampleArr[length] = new Sample();
                        inputReader.readMessage(sampleArr[length]);
                        this.samples = sampleArr;
                        continue;
                    }
                    default:
                        if (!super.storeUnknownField(inputReader, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.timestamp != null) {
                long longValue = this.timestamp.longValue();
                outputWriter.writeRawVarint32(9);
                outputWriter.writeRawLittleEndian64(longValue);
            }
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Sample sample = this.samples[i];
                    if (sample != null) {
                        // Samples are written in array order, each as a field-2 message, so a
                        // later read rebuilds them in the same order.
                        outputWriter.writeMessage(2, sample);
                    }
                }
            }
            // Base-class data is written after the timestamp and samples.
            super.writeTo(outputWriter);
        }
    }
}
