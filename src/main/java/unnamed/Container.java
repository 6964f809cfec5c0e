package unnamed;

/**
 * Holds an optional nested child and an optional limit. Null fields are not written.
 */
public final class Container extends lpp<Container> {
    private ChildMessage child = null;
    private Integer limit = null;

    public Container() {
        w = null;
        x = -1;
    }

    @Override
    protected final int a() {
        int bytes = super.a();
        if (child != null) {
            final lpv message = child;
            // The nested child adds its key, a length prefix and its body. The body size is cached
            // on the child for the write pass.
            final int expectedSize = lpn.b(8);
            final int subsize = message.a();
            message.x = subsize;
            bytes += expectedSize + (subsize + lpn.b(subsize));
        }
        if (limit != null) {
            final int tag = limit;
            final int expectedSize = lpn.b(16);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final lpv a(final lpm input) {
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // A repeated child key merges into the same child object.
                    if (child == null) {
                        child = new ChildMessage();
                    }
                    input.a(child);
                    break;
                }
                case 16: {
                    // Limit is stored as read, with no range check.
                    limit = input.f();
                    break;
                }
                default: {
                    if (!super.a(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void a(final lpn output) throws lpn.a {
        if (child != null) {
            final lpv message = child;
            output.a(10);
            // A negative cached size means the size pass has not run, so the size is computed
            // here.
            if (message.x < 0) {
                message.x = message.a();
            }
            output.a(message.x);
            message.a(output);
        }
        if (limit != null) {
            final int tag = limit;
            output.a(16);
            if (tag >= 0) {
                output.a(tag);
            } else {
                // negative values are written as 64-bit varints
                output.a((long) tag);
            }
        }
        // Data kept by the superclass goes after the known fields.
        super.a(output);
    }
}
