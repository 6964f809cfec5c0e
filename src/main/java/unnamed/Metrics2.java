package unnamed;

/**
 * Three optional integers. Each one is written only when non-null and is taken from input
 * unchecked.
 */
public final class Metrics2 extends lpp<Metrics2> {
    private Integer alpha = null;
    private Integer beta = null;
    private Integer gamma = null;

    public Metrics2() {
        w = null;
        x = -1;
    }

    @Override
    protected final int a() {
        int bytes = super.a();
        if (alpha != null) {
            final int tag = alpha;
            // The argument is the field number times eight: field 1 here, then 16 and 24 for
            // fields 2 and 3.
            final int expectedSize = lpn.b(8);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (beta != null) {
            final int tag = beta;
            final int expectedSize = lpn.b(16);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        if (gamma != null) {
            final int tag = gamma;
            final int expectedSize = lpn.b(24);
            bytes += expectedSize + (tag >= 0 ? lpn.b(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final lpv a(final lpm input) {
        while (true) {
            // Reading stops at key 0, or when the superclass refuses an unknown key.
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    alpha = input.f();
                    break;
                }
                case 16: {
                    beta = input.f();
                    break;
                }
                case 24: {
                    gamma = input.f();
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
        // The field order must match the size pass.
        if (alpha != null) {
            final int tag = alpha;
            output.a(8);
            if (tag >= 0) {
                output.a(tag);
            } else {
                // negative values are written as 64-bit varints
                output.a((long) tag);
            }
        }
        if (beta != null) {
            final int tag = beta;
            output.a(16);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        if (gamma != null) {
            final int tag = gamma;
            output.a(24);
            if (tag >= 0) {
                output.a(tag);
            } else {
                output.a((long) tag);
            }
        }
        // Data kept by the superclass is written last.
        super.a(output);
    }
}
