package unnamed;

public interface ValueMessages {
	/**
	 * A message with a single optional int field, number 1.
	 */
	static final class Value extends lpp<Value> {
		private Integer count = null;
		public Value() {
			this.w = null;
			this.x = -1;
		}
		// Serialized size; negative varints take ten bytes.
		@Override
		protected final int a() {
			// An unset count adds nothing; a negative one costs 10 bytes plus one tag byte.
			int total = super.a();if (this.count != null) {final int n=this.count;final int tagSize=lpn.b(8);final int valueSize=(n>=0) ? lpn.b(n) : 10;total+=valueSize+tagSize;}return total;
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
					if (!super.a(input, tag)) {
						return this;
					}
					continue;
				}
				case 8: {
					// Any int is accepted here, with no range check.
					this.count = input.f();
					continue;
				}
				}
			}
		}
		@Override
		public final void a(final lpn output) throws lpn.a {
			if (this.count != null) {
				final int intValue = this.count;
				output.a(8);
				// Negative values are written as sign-extended 64-bit varints to match the 10
				// bytes counted by a().
				if (intValue >= 0) {
					output.a(intValue);
				}
				else {
					output.a((long) intValue);
				}
			}
			super.a(output);
		}
	}
}
