/*
 * Holds eight optional fields (a flag, five 32-bit integers, a 64-bit timestamp and a string) and
 * converts them to and from the protocol buffer wire format. writeTo writes each non-null field in
 * field-number order and then hands off to the superclass, while computeSerializedSize adds up the
 * same fields on top of the superclass size. mergeFrom loops over keys until the input ends and
 * accepts mode only when it is between 0 and 5.
 */
package unnamed;

public final class DeviceStatus extends ExtendableMessage<DeviceStatus> {

	public Boolean active = null;

	public Integer priority = null;

	public Integer retries = null;

	public Integer timeoutMs = null;

	public Integer mode = null;

	public Long timestamp = null;

	public Integer version = null;

	private String tag = null;

	/**
	 * All fields start null, which means unset; null fields are left out of both the size and the
	 * output.
	 */
	public DeviceStatus() {
		unknownFieldData = null;
		cachedSize = -1;
	}

	@Override
	protected final int computeSerializedSize() {

		int size = super.computeSerializedSize();
		if (active != null) {
			active.booleanValue();
			size += 1 + OutputWriter.computeRawVarint32Size(8);
		}
		if (priority != null) {
			int priorityValue = priority.intValue();
			// A non-negative int takes its plain varint size, so 300 takes 2 bytes. A negative int
			// is written as a sign-extended 64-bit varint, which always takes 10 bytes, as for -1.
			size += OutputWriter.computeRawVarint32Size(16)
					+ (priorityValue >= 0 ? OutputWriter
							.computeRawVarint32Size(priorityValue) : 10);
		}
		if (retries != null) {
			int retriesValue = retries.intValue();
			size += OutputWriter.computeRawVarint32Size(24)
					+ (retriesValue >= 0 ? OutputWriter
							.computeRawVarint32Size(retriesValue) : 10);
		}
		if (timeoutMs != null) {
			int timeoutMsValue = timeoutMs.intValue();
			size += OutputWriter.computeRawVarint32Size(32)
					+ (timeoutMsValue >= 0 ? OutputWriter
							.computeRawVarint32Size(timeoutMsValue) : 10);
		}
		if (mode != null) {
			int modeValue = mode.intValue();
			size += OutputWriter.computeRawVarint32Size(40)
					+ (modeValue >= 0 ? OutputWriter
							.computeRawVarint32Size(modeValue) : 10);
		}
		if (timestamp != null) {
			long timestampValue = timestamp.longValue();
			// The timestamp is always written as a 64-bit varint, so it needs no sign branch.
			size += OutputWriter.computeRawVarint32Size(48)
					+ OutputWriter.computeRawVarint64Size(timestampValue);
		}
		if (version != null) {
			int versionValue = version.intValue();
			size += OutputWriter.computeRawVarint32Size(56)
					+ (versionValue >= 0 ? OutputWriter
							.computeRawVarint32Size(versionValue) : 10);
		}
		if (tag != null) {
			String tagValue = tag;
			int fieldSize = OutputWriter.encodedLength(tagValue);
			size += OutputWriter.computeRawVarint32Size(64) + fieldSize
					+ OutputWriter.computeRawVarint32Size(fieldSize);
		}

		return size;
	}

	@Override
	public final Message2 mergeFrom(InputReader input) {
		do {
			int tag = input.readTag();
			switch (tag) {

			case 0:
				return this;

			case 8:
				active = Boolean.valueOf(input.readUInt32() != 0);
				break;

			case 16:
				priority = Integer.valueOf(input.readUInt32());
				break;

			case 24:
				retries = Integer.valueOf(input.readUInt32());
				break;

			case 32:
				timeoutMs = Integer.valueOf(input.readUInt32());
				break;

			case 40:
				// The offset of the value, measured from bufferStart, is saved before reading it
				// so that an out-of-range value can be put back.
				int dataStart = input.bufferPos - input.bufferStart;
				int tempMode = input.readUInt32();
				switch (tempMode) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					mode = Integer.valueOf(tempMode);
					break;
				// A value outside 0 to 5, such as 7, rewinds to the saved offset with the last key
				// and is passed to storeUnknownField, leaving mode unchanged. The result of that
				// call is not checked, so parsing continues.
				default: // parse the enum cold path
					input.rewindToPositionAndTag(dataStart, input.lastTag);
					super.storeUnknownField(input, tag);
				}
				break;

			case 48:
				timestamp = Long.valueOf(input.readUInt64());
				break;

			case 56:
				version = Integer.valueOf(input.readUInt32());
				break;

			case 66:
				// this.tag is the string field, while the local tag holds the key just read.
				this.tag = input.readString();
				break;

			default:
				// Keys not handled above go to the superclass; a false result ends parsing with
				// the fields read so far.
				if (super.storeUnknownField(input, tag))
					break;
				return this;
			}
		} while (true);
	}

	@Override
	public final void writeTo(OutputWriter output)
			throws OutputWriter.BufferOverflowException {

		if (active != null) {
			boolean activeValue = active.booleanValue();
			output.writeRawVarint32(8);
			// The flag is one raw byte, 1 or 0, written straight into the buffer after checking
			// there is room.
			byte b = (byte) (activeValue ? 1 : 0);
			if (!output.buffer.hasRemaining())
				throw new OutputWriter.BufferOverflowException(
						output.buffer.position(), output.buffer.limit());
			output.buffer.put(b);
		}
		if (priority != null) {
			int priorityValue = priority.intValue();
			output.writeRawVarint32(16);
			if (priorityValue >= 0) {
				output.writeRawVarint32(priorityValue);
			} else {
				// This is the 10-byte form that computeSerializedSize counts for negative values.
				output.writeRawVarint64(priorityValue);
			}
		}
		if (retries != null) {
			int retriesValue = retries.intValue();
			output.writeRawVarint32(24);
			if (retriesValue >= 0) {
				output.writeRawVarint32(retriesValue);
			} else {
				output.writeRawVarint64(retriesValue);
			}
		}
		if (timeoutMs != null) {
			int timeoutMsValue = timeoutMs.intValue();
			output.writeRawVarint32(32);
			if (timeoutMsValue >= 0) {
				output.writeRawVarint32(timeoutMsValue);
			} else {
				output.writeRawVarint64(timeoutMsValue);
			}
		}
		if (mode != null) {
			int modeValue = mode.intValue();
			output.writeRawVarint32(40);
			if (modeValue >= 0) {
				output.writeRawVarint32(modeValue);
			} else {
				output.writeRawVarint64(modeValue);
			}
		}
		if (timestamp != null) {
			long timestampValue = timestamp.longValue();
			output.writeRawVarint32(48);
			output.writeRawVarint64(timestampValue);
		}
		if (version != null) {
			int versionValue = version.intValue();
			output.writeRawVarint32(56);
			if (versionValue >= 0) {
				output.writeRawVarint32(versionValue);
			} else {
				output.writeRawVarint64(versionValue);
			}
		}
		if (tag != null) {
			String tagValue = tag;
			output.writeRawVarint32(66);
			output.writeString(tagValue);
		}
		// Superclass data comes after all the known fields.
		super.writeTo(output);
	}
}
