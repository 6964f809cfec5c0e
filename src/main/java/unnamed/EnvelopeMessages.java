package unnamed;

public interface EnvelopeMessages {
	/**
	 * Every field is a nested message; a field that is absent stays null and is neither counted
	 * nor written.
	 */
	static final class Envelope extends lpp<Envelope> {
		private RecordMessages.Record record = null;
		private ValueMessages.Value value = null;
		private Extras.Count extra = null;
		private Numbers.PackedIntArray detail = null;
		private Messages3.Envelope summary = null;
		private Labels.LongWrapper payload = null;
		private Composite.Options footer = null;
		public Envelope() {
			this.w = null;
			this.x = -1;
		}
		// Serialized size; also caches each nested message's size.
		@Override
		protected final int a() {
			// Each nested size is stored in that message's x before writing, so a() must run on
			// the whole tree before a(lpn); each field adds its tag, a length prefix and the body.
			int total = super.a();if (this.record != null) {final lpv message=this.record;final int tagSize=lpn.b(8);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.value != null) {final lpv message=this.value;final int tagSize=lpn.b(16);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.extra != null) {final lpv message=this.extra;final int tagSize=lpn.b(24);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.detail != null) {final lpv message=this.detail;final int tagSize=lpn.b(32);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.summary != null) {final lpv message=this.summary;final int tagSize=lpn.b(40);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.payload != null) {final lpv message=this.payload;final int tagSize=lpn.b(48);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}if (this.footer != null) {final lpv message=this.footer;final int tagSize=lpn.b(56);final int valueSize=message.a();message.x=valueSize;total+=tagSize+(valueSize+lpn.b(valueSize));}return total;
		}
		@Override
		public final lpv a(final lpm input) {
			while (true) {
				final int tag = input.a();
				switch (tag) {
				case 0: {
					return this;
				}
				default: {
					// An unknown tag is handed to the base class; when it declines, reading ends
					// early with the fields read so far.
					if (!super.a(input, tag)) {
						return this;
					}
					continue;
				}
				case 10: {
					// A repeated field 1 merges into the existing record instead of replacing it;
					// the same holds for every nested field below.
					if (this.record == null) {
						this.record = new RecordMessages.Record();
					}
					input.a(this.record);
					continue;
				}
				case 18: {
					if (this.value == null) {
						this.value = new ValueMessages.Value();
					}
					input.a(this.value);
					continue;
				}
				case 26: {
					if (this.extra == null) {
						this.extra = new Extras.Count();
					}
					input.a(this.extra);
					continue;
				}
				case 34: {
					if (this.detail == null) {
						this.detail = new Numbers.PackedIntArray();
					}
					input.a(this.detail);
					continue;
				}
				case 42: {
					if (this.summary == null) {
						this.summary = new Messages3.Envelope();
					}
					input.a(this.summary);
					continue;
				}
				case 50: {
					if (this.payload == null) {
						this.payload = new Labels.LongWrapper();
					}
					input.a(this.payload);
					continue;
				}
				case 58: {
					if (this.footer == null) {
						this.footer = new Composite.Options();
					}
					input.a(this.footer);
					continue;
				}
				}
			}
		}
		@Override
		public final void a(final lpn output) throws lpn.a {
			// Fields 1 to 7 are written in order, matching tags 10 to 58 in steps of 8.
			if (this.record != null) {
				output.a(1, this.record);
			}
			if (this.value != null) {
				output.a(2, this.value);
			}
			if (this.extra != null) {
				output.a(3, this.extra);
			}
			if (this.detail != null) {
				output.a(4, this.detail);
			}
			if (this.summary != null) {
				output.a(5, this.summary);
			}
			if (this.payload != null) {
				output.a(6, this.payload);
			}
			if (this.footer != null) {
				output.a(7, this.footer);
			}
			// Unknown fields kept while reading are written last, after all known fields.
			super.a(output);
		}
	}
}
