/*
 * Holds up to 44 optional nested messages and converts them to and from a tag-prefixed,
 * length-delimited binary wire format. Each field has a fixed number from 1 to 44, in declaration
 * order, and is written with the tag number*8+2. mergeFrom reads tags from an InputReader and
 * fills the matching field, handing unrecognised tags to the superclass. computeSerializedSize
 * totals the encoded length and stores each child's size in its cachedSize. writeTo reuses those
 * cached sizes as length prefixes, writes fields in ascending number order, and lets the
 * superclass append its own data last. A null field means the field is absent: it contributes no
 * bytes and is not written.
 */
package unnamed;

/**
 * The superclass is parameterised with this class itself. Its part of the encoding is counted
 * first in computeSerializedSize, written last in writeTo, and fed through storeUnknownField when
 * mergeFrom meets a tag it has no case for.
 */
public final class EnvelopeMessage
    extends ExtendableMessage<EnvelopeMessage> {
	/**
	 * Field 1, tag 10. Public fields may be assigned directly by callers. Any non-null value is
	 * encoded, even one with no content, and then costs at least a tag byte plus a one-byte zero
	 * length prefix.
	 */
	public Config header = null;
	/**
	 * Field 2, tag 18. Private fields like this one are filled here through mergeFrom, which
	 * creates the instance on the first matching tag.
	 */
	private Layout2 sessionInfo = null;
	public Series body = null;
	private Envelope4 controlBlock = null;
	public PrimaryRecord trailer = null;
	public CacheRecord attachments = null;
	private Bundle3 stateBlock = null;
	private WrapperMessage auditLog = null;
	private EnumAndLabelMessage policy = null;
	/**
	 * Field 10, tag 82. This is the first field whose tag value, 82, is larger than its number's
	 * decimal form suggests, because each tag is number*8+2.
	 */
	private TokensMessage tokens = null;
	public ClientDetails metadata = null;
	public ConnectivityDetails signature = null;
	private ProtoEnvelope replyInfo = null;
	private SessionState counters = null;
	/**
	 * Field 15, tag 122. This is the highest field number whose tag still fits in one varint byte,
	 * since 15*8+2 = 122 is below 128.
	 */
	private Envelope3 flags = null;
	/**
	 * Field 16, tag 130. From here to field 44, every tag takes two varint bytes, because number*8
	 * is at least 128.
	 */
	private ImageOptions limits = null;
	private Envelope5 timing = null;
	private Envelope2 capabilities = null;
	private KeysetAMessage keysetA = null;
	private KeysetBMessage keysetB = null;
	private KeysetCMessage keysetC = null;
	private ProtoMessages.Bundle2 keysetD = null;
	public DurationDetails routing = null;
	private KeysetEMessage keysetE = null;
	public ConfigMessage payload = null;
	private KeysetFMessage keysetF = null;
	private KeysetGMessage keysetG = null;
	public Options options = null;
	public ClickInfo extensions = null;
	public ViewerEventDetails annotations = null;
	private KeysetHMessage keysetH = null;
	private KeysetIMessage keysetI = null;
	private KeysetJMessage keysetJ = null;
	private KeysetKMessage keysetK = null;
	private KeysetLMessage keysetL = null;
	private KeysetMMessage keysetM = null;
	private KeysetNMessage keysetN = null;
	public Node footer = null;
	private KeysetOMessage keysetO = null;
	private KeysetPMessage keysetP = null;
	private SettingsHolder.ModeSettings keysetQ = null;
	private KeysetRMessage keysetR = null;
	private KeysetSMessage keysetS = null;
	/** Field 44: the error details of a sync event (SyncErrorReporter); the number is a guess. */
	public SyncErrorDetails errorDetails = null;

	public EnvelopeMessage() {
		// The object starts with no stored unknown-field data. Only tags that mergeFrom passes to
		// the superclass can add any.
		unknownFieldData = null;
		// -1 marks the size as not computed yet
		cachedSize = -1;
	}

	@Override
	protected final int computeSerializedSize() {
		// The superclass's share is counted first, matching the bytes that super.writeTo emits at
		// the end of writeTo.
		int x = super.computeSerializedSize();
		if (header != null) {
			// The tag size is measured on 1*8 rather than the written 1*8+2. Both give the same
			// varint length, because the wire type only occupies the low three bits that number*8
			// leaves as zero.
			x += OutputWriter.computeRawVarint32Size(1 * 8);
			int z = header.getSerializedSize();
			// The child's size is stored here so that writeTo can use it as the length prefix. If
			// this step were dropped, writeTo would recompute the size whenever cachedSize is
			// negative.
			header.cachedSize = z;
			// Worked example: a header of 5 bytes costs 1 tag byte, 1 length byte and 5 body
			// bytes, so x grows by 7. A length of 128 or more needs a two-byte prefix.
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (sessionInfo != null) {
			x += OutputWriter.computeRawVarint32Size(2 * 8);
			int z = sessionInfo.getSerializedSize();
			sessionInfo.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (body != null) {
			x += OutputWriter.computeRawVarint32Size(3 * 8);
			int z = body.getSerializedSize();
			body.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (controlBlock != null) {
			x += OutputWriter.computeRawVarint32Size(4 * 8);
			int z = controlBlock.getSerializedSize();
			controlBlock.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (trailer != null) {
			x += OutputWriter.computeRawVarint32Size(5 * 8);
			int z = trailer.getSerializedSize();
			trailer.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (attachments != null) {
			x += OutputWriter.computeRawVarint32Size(6 * 8);
			int z = attachments.getSerializedSize();
			attachments.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (stateBlock != null) {
			x += OutputWriter.computeRawVarint32Size(7 * 8);
			int z = stateBlock.getSerializedSize();
			stateBlock.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (auditLog != null) {
			x += OutputWriter.computeRawVarint32Size(8 * 8);
			int z = auditLog.getSerializedSize();
			auditLog.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (policy != null) {
			x += OutputWriter.computeRawVarint32Size(9 * 8);
			int z = policy.getSerializedSize();
			policy.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (tokens != null) {
			x += OutputWriter.computeRawVarint32Size(10 * 8);
			int z = tokens.getSerializedSize();
			tokens.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (metadata != null) {
			x += OutputWriter.computeRawVarint32Size(11 * 8);
			int z = metadata.getSerializedSize();
			metadata.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (signature != null) {
			x += OutputWriter.computeRawVarint32Size(12 * 8);
			int z = signature.getSerializedSize();
			signature.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (replyInfo != null) {
			x += OutputWriter.computeRawVarint32Size(13 * 8);
			int z = replyInfo.getSerializedSize();
			replyInfo.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (counters != null) {
			x += OutputWriter.computeRawVarint32Size(14 * 8);
			int z = counters.getSerializedSize();
			counters.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (flags != null) {
			x += OutputWriter.computeRawVarint32Size(15 * 8);
			int z = flags.getSerializedSize();
			flags.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (limits != null) {
			// Worked example: 16*8 = 128 needs two varint bytes. A limits child of 200 bytes
			// therefore adds 2 + 2 + 200 = 204.
			x += OutputWriter.computeRawVarint32Size(16 * 8);
			int z = limits.getSerializedSize();
			limits.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (timing != null) {
			x += OutputWriter.computeRawVarint32Size(17 * 8);
			int z = timing.getSerializedSize();
			timing.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (capabilities != null) {
			x += OutputWriter.computeRawVarint32Size(18 * 8);
			int z = capabilities.getSerializedSize();
			capabilities.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetA != null) {
			// Field 19. Tag 154 takes two bytes, as do all fields from 16 up.
			x += OutputWriter.computeRawVarint32Size(19 * 8);
			int z = keysetA.getSerializedSize();
			keysetA.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetB != null) {
			x += OutputWriter.computeRawVarint32Size(20 * 8);
			int z = keysetB.getSerializedSize();
			keysetB.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetC != null) {
			x += OutputWriter.computeRawVarint32Size(21 * 8);
			int z = keysetC.getSerializedSize();
			keysetC.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetD != null) {
			x += OutputWriter.computeRawVarint32Size(22 * 8);
			int z = keysetD.getSerializedSize();
			keysetD.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (routing != null) {
			x += OutputWriter.computeRawVarint32Size(23 * 8);
			int z = routing.getSerializedSize();
			routing.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetE != null) {
			x += OutputWriter.computeRawVarint32Size(24 * 8);
			int z = keysetE.getSerializedSize();
			keysetE.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (payload != null) {
			x += OutputWriter.computeRawVarint32Size(25 * 8);
			int z = payload.getSerializedSize();
			payload.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetF != null) {
			x += OutputWriter.computeRawVarint32Size(26 * 8);
			int z = keysetF.getSerializedSize();
			keysetF.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetG != null) {
			x += OutputWriter.computeRawVarint32Size(27 * 8);
			int z = keysetG.getSerializedSize();
			keysetG.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (options != null) {
			x += OutputWriter.computeRawVarint32Size(28 * 8);
			int z = options.getSerializedSize();
			options.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (extensions != null) {
			x += OutputWriter.computeRawVarint32Size(29 * 8);
			int z = extensions.getSerializedSize();
			extensions.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (annotations != null) {
			x += OutputWriter.computeRawVarint32Size(30 * 8);
			int z = annotations.getSerializedSize();
			annotations.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetH != null) {
			x += OutputWriter.computeRawVarint32Size(31 * 8);
			int z = keysetH.getSerializedSize();
			keysetH.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetI != null) {
			x += OutputWriter.computeRawVarint32Size(32 * 8);
			int z = keysetI.getSerializedSize();
			keysetI.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetJ != null) {
			x += OutputWriter.computeRawVarint32Size(33 * 8);
			int z = keysetJ.getSerializedSize();
			keysetJ.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetK != null) {
			x += OutputWriter.computeRawVarint32Size(34 * 8);
			int z = keysetK.getSerializedSize();
			keysetK.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetL != null) {
			x += OutputWriter.computeRawVarint32Size(35 * 8);
			int z = keysetL.getSerializedSize();
			keysetL.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetM != null) {
			x += OutputWriter.computeRawVarint32Size(36 * 8);
			int z = keysetM.getSerializedSize();
			keysetM.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetN != null) {
			x += OutputWriter.computeRawVarint32Size(37 * 8);
			int z = keysetN.getSerializedSize();
			keysetN.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (footer != null) {
			x += OutputWriter.computeRawVarint32Size(38 * 8);
			int z = footer.getSerializedSize();
			footer.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetO != null) {
			x += OutputWriter.computeRawVarint32Size(39 * 8);
			int z = keysetO.getSerializedSize();
			keysetO.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetP != null) {
			x += OutputWriter.computeRawVarint32Size(40 * 8);
			int z = keysetP.getSerializedSize();
			keysetP.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetQ != null) {
			x += OutputWriter.computeRawVarint32Size(41 * 8);
			int z = keysetQ.getSerializedSize();
			keysetQ.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetR != null) {
			x += OutputWriter.computeRawVarint32Size(42 * 8);
			int z = keysetR.getSerializedSize();
			keysetR.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (keysetS != null) {
			x += OutputWriter.computeRawVarint32Size(43 * 8);
			int z = keysetS.getSerializedSize();
			keysetS.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		if (errorDetails != null) {
			// Field 44 gives 352, a two-byte varint. Its tag therefore costs the same as the one
			// for field 16.
			x += OutputWriter.computeRawVarint32Size(44 * 8);
			int z = errorDetails.getSerializedSize();
			errorDetails.cachedSize = z;
			x += z + OutputWriter.computeRawVarint32Size(z);
		}
		// The total includes only present fields and the superclass's part. An object with every
		// field null and no superclass data returns 0.
		return x;
	}

	@Override
	public final Message2 mergeFrom(final InputReader c) {
		while (true) {
			// Each tag combines field number and wire type as number*8+2. Only that exact value
			// reaches a field's case, so a known field number arriving with any other wire type is
			// treated as unknown.
			int x = c.readTag();
			switch (x) {
				// A zero tag ends the loop normally, with all fields read so far kept.
				case 0:
					return this;
				// Tag 10 = 1*8+2: field 1, length-delimited.
				case 10: {
					// The existing instance is reused when present, so data from a repeated tag or
					// from an earlier merge is combined rather than discarded.
					if (header == null)
						header = new Config();
					// readMessage consumes the length-prefixed bytes into header and leaves the
					// reader at the next tag.
					c.readMessage(header);
					// continue skips the unknown-field handling below the switch, which only tags
					// without a case should reach.
					continue;
				}
				case 18: {
					if (sessionInfo == null)
						sessionInfo = new Layout2();
					c.readMessage(sessionInfo);
					continue;
				}
				case 26: {
					if (body == null)
						body = new Series();
					c.readMessage(body);
					continue;
				}
				case 34: {
					if (controlBlock == null)
						controlBlock = new Envelope4();
					c.readMessage(controlBlock);
					continue;
				}
				case 42: {
					if (trailer == null)
						trailer = new PrimaryRecord();
					c.readMessage(trailer);
					continue;
				}
				case 50: {
					if (attachments == null)
						attachments = new CacheRecord();
					c.readMessage(attachments);
					continue;
				}
				case 58: {
					if (stateBlock == null)
						stateBlock = new Bundle3();
					c.readMessage(stateBlock);
					continue;
				}
				case 66: {
					if (auditLog == null)
						auditLog = new WrapperMessage();
					c.readMessage(auditLog);
					continue;
				}
				case 74: {
					if (policy == null)
						policy = new EnumAndLabelMessage();
					c.readMessage(policy);
					continue;
				}
				case 82: {
					if (tokens == null)
						tokens = new TokensMessage();
					c.readMessage(tokens);
					continue;
				}
				case 90: {
					if (metadata == null)
						metadata = new ClientDetails();
					c.readMessage(metadata);
					continue;
				}
				case 98: {
					if (signature == null)
						signature = new ConnectivityDetails();
					c.readMessage(signature);
					continue;
				}
				case 106: {
					if (replyInfo == null)
						replyInfo = new ProtoEnvelope();
					c.readMessage(replyInfo);
					continue;
				}
				case 114: {
					if (counters == null)
						counters = new SessionState();
					c.readMessage(counters);
					continue;
				}
				case 122: {
					if (flags == null)
						flags = new Envelope3();
					c.readMessage(flags);
					continue;
				}
				// Tag 130 = 16*8+2, the first field whose tag is read from two bytes.
				case 130: {
					if (limits == null)
						limits = new ImageOptions();
					c.readMessage(limits);
					continue;
				}
				case 138: {
					if (timing == null)
						timing = new Envelope5();
					c.readMessage(timing);
					continue;
				}
				case 146: {
					if (capabilities == null)
						capabilities = new Envelope2();
					c.readMessage(capabilities);
					continue;
				}
				case 154: {
					if (keysetA == null)
						keysetA = new KeysetAMessage();
					c.readMessage(keysetA);
					continue;
				}
				case 162: {
					if (keysetB == null)
						keysetB = new KeysetBMessage();
					c.readMessage(keysetB);
					continue;
				}
				case 170: {
					if (keysetC == null)
						keysetC = new KeysetCMessage();
					c.readMessage(keysetC);
					continue;
				}
				case 178: {
					if (keysetD == null)
						keysetD = new ProtoMessages.Bundle2();
					c.readMessage(keysetD);
					continue;
				}
				case 186: {
					if (routing == null)
						routing = new DurationDetails();
					c.readMessage(routing);
					continue;
				}
				case 194: {
					if (keysetE == null)
						keysetE = new KeysetEMessage();
					c.readMessage(keysetE);
					continue;
				}
				case 202: {
					if (payload == null)
						payload = new ConfigMessage();
					c.readMessage(payload);
					continue;
				}
				case 210: {
					if (keysetF == null)
						keysetF = new KeysetFMessage();
					c.readMessage(keysetF);
					continue;
				}
				case 218: {
					if (keysetG == null)
						keysetG = new KeysetGMessage();
					c.readMessage(keysetG);
					continue;
				}
				case 226: {
					if (options == null)
						options = new Options();
					c.readMessage(options);
					continue;
				}
				case 234: {
					if (extensions == null)
						extensions = new ClickInfo();
					c.readMessage(extensions);
					continue;
				}
				case 242: {
					if (annotations == null)
						annotations = new ViewerEventDetails();
					c.readMessage(annotations);
					continue;
				}
				case 250: {
					if (keysetH == null)
						keysetH = new KeysetHMessage();
					c.readMessage(keysetH);
					continue;
				}
				case 258: {
					if (keysetI == null)
						keysetI = new KeysetIMessage();
					c.readMessage(keysetI);
					continue;
				}
				case 266: {
					if (keysetJ == null)
						keysetJ = new KeysetJMessage();
					c.readMessage(keysetJ);
					continue;
				}
				case 274: {
					if (keysetK == null)
						keysetK = new KeysetKMessage();
					c.readMessage(keysetK);
					continue;
				}
				case 282: {
					if (keysetL == null)
						keysetL = new KeysetLMessage();
					c.readMessage(keysetL);
					continue;
				}
				case 290: {
					if (keysetM == null)
						keysetM = new KeysetMMessage();
					c.readMessage(keysetM);
					continue;
				}
				case 298: {
					if (keysetN == null)
						keysetN = new KeysetNMessage();
					c.readMessage(keysetN);
					continue;
				}
				// Tag 306 = 38*8+2, field 38, read into footer.
				case 306: {
					if (footer == null)
						footer = new Node();
					c.readMessage(footer);
					continue;
				}
				case 314: {
					if (keysetO == null)
						keysetO = new KeysetOMessage();
					c.readMessage(keysetO);
					continue;
				}
				case 322: {
					if (keysetP == null)
						keysetP = new KeysetPMessage();
					c.readMessage(keysetP);
					continue;
				}
				case 330: {
					if (keysetQ == null)
						keysetQ = new SettingsHolder.ModeSettings();
					c.readMessage(keysetQ);
					continue;
				}
				case 338: {
					if (keysetR == null)
						keysetR = new KeysetRMessage();
					c.readMessage(keysetR);
					continue;
				}
				case 346: {
					if (keysetS == null)
						keysetS = new KeysetSMessage();
					c.readMessage(keysetS);
					continue;
				}
				// Tag 354 = 44*8+2, the highest field number handled here.
				case 354: {
					if (errorDetails == null)
						errorDetails = new SyncErrorDetails();
					c.readMessage(errorDetails);
					continue;
				}
			}
			// Reached only for tags without a case. A false result ends parsing and returns the
			// object as filled so far.
			if (!super.storeUnknownField(c, x))
				return this;
		}
	}

	@Override
	public final void writeTo(final OutputWriter c)
			throws OutputWriter.BufferOverflowException {
		if (header != null) {
			// 1*8+2 = 10, the same tag value that mergeFrom's case 10 expects.
			c.writeRawVarint32(1 * 8 + 2);
			// A negative cachedSize means the size was never computed, so it is computed here
			// before the prefix is written.
			if (header.cachedSize < 0)
				header.cachedSize = header.getSerializedSize();
			// The length must come before the body so that a reader's readMessage knows how many
			// bytes belong to this child.
			c.writeRawVarint32(header.cachedSize);
			// The child writes only its own bytes, and their count must equal the prefix just
			// written.
			header.writeTo(c);
		}
		if (sessionInfo != null) {
			c.writeRawVarint32(2 * 8 + 2);
			if (sessionInfo.cachedSize < 0)
				sessionInfo.cachedSize = sessionInfo.getSerializedSize();
			c.writeRawVarint32(sessionInfo.cachedSize);
			sessionInfo.writeTo(c);
		}
		if (body != null) {
			c.writeRawVarint32(3 * 8 + 2);
			if (body.cachedSize < 0)
				body.cachedSize = body.getSerializedSize();
			c.writeRawVarint32(body.cachedSize);
			body.writeTo(c);
		}
		if (controlBlock != null) {
			c.writeRawVarint32(4 * 8 + 2);
			if (controlBlock.cachedSize < 0)
				controlBlock.cachedSize = controlBlock.getSerializedSize();
			c.writeRawVarint32(controlBlock.cachedSize);
			controlBlock.writeTo(c);
		}
		if (trailer != null) {
			c.writeRawVarint32(5 * 8 + 2);
			if (trailer.cachedSize < 0)
				trailer.cachedSize = trailer.getSerializedSize();
			c.writeRawVarint32(trailer.cachedSize);
			trailer.writeTo(c);
		}
		if (attachments != null) {
			c.writeRawVarint32(6 * 8 + 2);
			if (attachments.cachedSize < 0)
				attachments.cachedSize = attachments.getSerializedSize();
			c.writeRawVarint32(attachments.cachedSize);
			attachments.writeTo(c);
		}
		if (stateBlock != null) {
			c.writeRawVarint32(7 * 8 + 2);
			if (stateBlock.cachedSize < 0)
				stateBlock.cachedSize = stateBlock.getSerializedSize();
			c.writeRawVarint32(stateBlock.cachedSize);
			stateBlock.writeTo(c);
		}
		if (auditLog != null) {
			c.writeRawVarint32(8 * 8 + 2);
			if (auditLog.cachedSize < 0)
				auditLog.cachedSize = auditLog.getSerializedSize();
			c.writeRawVarint32(auditLog.cachedSize);
			auditLog.writeTo(c);
		}
		if (policy != null) {
			c.writeRawVarint32(9 * 8 + 2);
			if (policy.cachedSize < 0)
				policy.cachedSize = policy.getSerializedSize();
			c.writeRawVarint32(policy.cachedSize);
			policy.writeTo(c);
		}
		if (tokens != null) {
			c.writeRawVarint32(10 * 8 + 2);
			if (tokens.cachedSize < 0)
				tokens.cachedSize = tokens.getSerializedSize();
			c.writeRawVarint32(tokens.cachedSize);
			tokens.writeTo(c);
		}
		if (metadata != null) {
			c.writeRawVarint32(11 * 8 + 2);
			if (metadata.cachedSize < 0)
				metadata.cachedSize = metadata.getSerializedSize();
			c.writeRawVarint32(metadata.cachedSize);
			metadata.writeTo(c);
		}
		if (signature != null) {
			c.writeRawVarint32(12 * 8 + 2);
			if (signature.cachedSize < 0)
				signature.cachedSize = signature.getSerializedSize();
			c.writeRawVarint32(signature.cachedSize);
			signature.writeTo(c);
		}
		if (replyInfo != null) {
			c.writeRawVarint32(13 * 8 + 2);
			if (replyInfo.cachedSize < 0)
				replyInfo.cachedSize = replyInfo.getSerializedSize();
			c.writeRawVarint32(replyInfo.cachedSize);
			replyInfo.writeTo(c);
		}
		if (counters != null) {
			c.writeRawVarint32(14 * 8 + 2);
			if (counters.cachedSize < 0)
				counters.cachedSize = counters.getSerializedSize();
			c.writeRawVarint32(counters.cachedSize);
			counters.writeTo(c);
		}
		if (flags != null) {
			c.writeRawVarint32(15 * 8 + 2);
			if (flags.cachedSize < 0)
				flags.cachedSize = flags.getSerializedSize();
			c.writeRawVarint32(flags.cachedSize);
			flags.writeTo(c);
		}
		if (limits != null) {
			// 16*8+2 = 130, written as a two-byte varint. This matches the two tag bytes counted
			// in computeSerializedSize.
			c.writeRawVarint32(16 * 8 + 2);
			if (limits.cachedSize < 0)
				limits.cachedSize = limits.getSerializedSize();
			c.writeRawVarint32(limits.cachedSize);
			limits.writeTo(c);
		}
		if (timing != null) {
			c.writeRawVarint32(17 * 8 + 2);
			if (timing.cachedSize < 0)
				timing.cachedSize = timing.getSerializedSize();
			c.writeRawVarint32(timing.cachedSize);
			timing.writeTo(c);
		}
		if (capabilities != null) {
			c.writeRawVarint32(18 * 8 + 2);
			if (capabilities.cachedSize < 0)
				capabilities.cachedSize = capabilities.getSerializedSize();
			c.writeRawVarint32(capabilities.cachedSize);
			capabilities.writeTo(c);
		}
		if (keysetA != null) {
			c.writeRawVarint32(19 * 8 + 2);
			if (keysetA.cachedSize < 0)
				keysetA.cachedSize = keysetA.getSerializedSize();
			c.writeRawVarint32(keysetA.cachedSize);
			keysetA.writeTo(c);
		}
		if (keysetB != null) {
			c.writeRawVarint32(20 * 8 + 2);
			if (keysetB.cachedSize < 0)
				keysetB.cachedSize = keysetB.getSerializedSize();
			c.writeRawVarint32(keysetB.cachedSize);
			keysetB.writeTo(c);
		}
		if (keysetC != null) {
			c.writeRawVarint32(21 * 8 + 2);
			if (keysetC.cachedSize < 0)
				keysetC.cachedSize = keysetC.getSerializedSize();
			c.writeRawVarint32(keysetC.cachedSize);
			keysetC.writeTo(c);
		}
		if (keysetD != null) {
			c.writeRawVarint32(22 * 8 + 2);
			if (keysetD.cachedSize < 0)
				keysetD.cachedSize = keysetD.getSerializedSize();
			c.writeRawVarint32(keysetD.cachedSize);
			keysetD.writeTo(c);
		}
		if (routing != null) {
			c.writeRawVarint32(23 * 8 + 2);
			if (routing.cachedSize < 0)
				routing.cachedSize = routing.getSerializedSize();
			c.writeRawVarint32(routing.cachedSize);
			routing.writeTo(c);
		}
		if (keysetE != null) {
			c.writeRawVarint32(24 * 8 + 2);
			if (keysetE.cachedSize < 0)
				keysetE.cachedSize = keysetE.getSerializedSize();
			c.writeRawVarint32(keysetE.cachedSize);
			keysetE.writeTo(c);
		}
		if (payload != null) {
			c.writeRawVarint32(25 * 8 + 2);
			if (payload.cachedSize < 0)
				payload.cachedSize = payload.getSerializedSize();
			c.writeRawVarint32(payload.cachedSize);
			payload.writeTo(c);
		}
		if (keysetF != null) {
			c.writeRawVarint32(26 * 8 + 2);
			if (keysetF.cachedSize < 0)
				keysetF.cachedSize = keysetF.getSerializedSize();
			c.writeRawVarint32(keysetF.cachedSize);
			keysetF.writeTo(c);
		}
		if (keysetG != null) {
			c.writeRawVarint32(27 * 8 + 2);
			if (keysetG.cachedSize < 0)
				keysetG.cachedSize = keysetG.getSerializedSize();
			c.writeRawVarint32(keysetG.cachedSize);
			keysetG.writeTo(c);
		}
		if (options != null) {
			c.writeRawVarint32(28 * 8 + 2);
			if (options.cachedSize < 0)
				options.cachedSize = options.getSerializedSize();
			c.writeRawVarint32(options.cachedSize);
			options.writeTo(c);
		}
		if (extensions != null) {
			c.writeRawVarint32(29 * 8 + 2);
			if (extensions.cachedSize < 0)
				extensions.cachedSize = extensions.getSerializedSize();
			c.writeRawVarint32(extensions.cachedSize);
			extensions.writeTo(c);
		}
		if (annotations != null) {
			c.writeRawVarint32(30 * 8 + 2);
			if (annotations.cachedSize < 0)
				annotations.cachedSize = annotations.getSerializedSize();
			c.writeRawVarint32(annotations.cachedSize);
			annotations.writeTo(c);
		}
		if (keysetH != null) {
			c.writeRawVarint32(31 * 8 + 2);
			if (keysetH.cachedSize < 0)
				keysetH.cachedSize = keysetH.getSerializedSize();
			c.writeRawVarint32(keysetH.cachedSize);
			keysetH.writeTo(c);
		}
		if (keysetI != null) {
			c.writeRawVarint32(32 * 8 + 2);
			if (keysetI.cachedSize < 0)
				keysetI.cachedSize = keysetI.getSerializedSize();
			c.writeRawVarint32(keysetI.cachedSize);
			keysetI.writeTo(c);
		}
		if (keysetJ != null) {
			c.writeRawVarint32(33 * 8 + 2);
			if (keysetJ.cachedSize < 0)
				keysetJ.cachedSize = keysetJ.getSerializedSize();
			c.writeRawVarint32(keysetJ.cachedSize);
			keysetJ.writeTo(c);
		}
		if (keysetK != null) {
			c.writeRawVarint32(34 * 8 + 2);
			if (keysetK.cachedSize < 0)
				keysetK.cachedSize = keysetK.getSerializedSize();
			c.writeRawVarint32(keysetK.cachedSize);
			keysetK.writeTo(c);
		}
		if (keysetL != null) {
			c.writeRawVarint32(35 * 8 + 2);
			if (keysetL.cachedSize < 0)
				keysetL.cachedSize = keysetL.getSerializedSize();
			c.writeRawVarint32(keysetL.cachedSize);
			keysetL.writeTo(c);
		}
		if (keysetM != null) {
			c.writeRawVarint32(36 * 8 + 2);
			if (keysetM.cachedSize < 0)
				keysetM.cachedSize = keysetM.getSerializedSize();
			c.writeRawVarint32(keysetM.cachedSize);
			keysetM.writeTo(c);
		}
		if (keysetN != null) {
			c.writeRawVarint32(37 * 8 + 2);
			if (keysetN.cachedSize < 0)
				keysetN.cachedSize = keysetN.getSerializedSize();
			c.writeRawVarint32(keysetN.cachedSize);
			keysetN.writeTo(c);
		}
		if (footer != null) {
			// 38*8+2 = 306 for footer, matching case 306 in mergeFrom.
			c.writeRawVarint32(38 * 8 + 2);
			if (footer.cachedSize < 0)
				footer.cachedSize = footer.getSerializedSize();
			c.writeRawVarint32(footer.cachedSize);
			footer.writeTo(c);
		}
		if (keysetO != null) {
			c.writeRawVarint32(39 * 8 + 2);
			if (keysetO.cachedSize < 0)
				keysetO.cachedSize = keysetO.getSerializedSize();
			c.writeRawVarint32(keysetO.cachedSize);
			keysetO.writeTo(c);
		}
		if (keysetP != null) {
			c.writeRawVarint32(40 * 8 + 2);
			if (keysetP.cachedSize < 0)
				keysetP.cachedSize = keysetP.getSerializedSize();
			c.writeRawVarint32(keysetP.cachedSize);
			keysetP.writeTo(c);
		}
		if (keysetQ != null) {
			c.writeRawVarint32(41 * 8 + 2);
			if (keysetQ.cachedSize < 0)
				keysetQ.cachedSize = keysetQ.getSerializedSize();
			c.writeRawVarint32(keysetQ.cachedSize);
			keysetQ.writeTo(c);
		}
		if (keysetR != null) {
			c.writeRawVarint32(42 * 8 + 2);
			if (keysetR.cachedSize < 0)
				keysetR.cachedSize = keysetR.getSerializedSize();
			c.writeRawVarint32(keysetR.cachedSize);
			keysetR.writeTo(c);
		}
		if (keysetS != null) {
			c.writeRawVarint32(43 * 8 + 2);
			if (keysetS.cachedSize < 0)
				keysetS.cachedSize = keysetS.getSerializedSize();
			c.writeRawVarint32(keysetS.cachedSize);
			keysetS.writeTo(c);
		}
		if (errorDetails != null) {
			// 44*8+2 = 354, matching case 354 in mergeFrom.
			c.writeRawVarint32(44 * 8 + 2);
			if (errorDetails.cachedSize < 0)
				errorDetails.cachedSize = errorDetails.getSerializedSize();
			c.writeRawVarint32(errorDetails.cachedSize);
			errorDetails.writeTo(c);
		}
		// The superclass's data goes after all known fields, so any unknown fields kept by
		// mergeFrom come back out at the end rather than in their original position.
		super.writeTo(c);
	}
}
