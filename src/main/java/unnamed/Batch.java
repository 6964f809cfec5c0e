package unnamed;

public final class Batch extends lpp<Batch>
{
  private java.lang.Integer version = null;
  /**
   * Starts as the shared empty array, so an absent field costs nothing and needs no null check.
   */
  private Sample[] samples = Sample.emptyArray();
  private java.lang.Integer total = null;

  public Batch()
  {
    w = null;
    x = -1;
  }

  @Override
  protected final int a()
  {
    int result = super.a();

    if (version != null) {
      final int value = version;
      result += lpn.b(8) +
          lpn.b(value);
    }

    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; i++) {
        final lpv value = samples[i];
        // Null entries are skipped both when sizing and when writing.
        if (value != null) {
          final int fieldSize = lpn.b(16);
          final int messageSize = value.a();
          value.x = messageSize;
          result += fieldSize + (messageSize + lpn.b(messageSize));
        }
      }
    }

    if (total != null) {
      final int value = total;
      result += lpn.b(24) +
          lpn.b(value);
    }

    return result;
  }

  @Override
  public final lpv a(lpm input)
  {
    while (true) {
      final int tag = input.a();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.a(input, tag)) {
            return this;
          }
          break;

        case 8:
          version = input.f();
          break;

        case 18:
          {
            // Counts how many tag-18 entries follow in a row, including the one just read.
            final int dlen = lpz.a(input, 18);
            Sample[] r = this.samples;
            int index = r == null ? 0 : r.length;

            // New elements are appended after the ones already held, so repeated runs build up.
            r = new Sample[dlen + index];
            if (index != 0) {
              java.lang.System.arraycopy(samples, 0, r, 0, index);
            }

            for (; index < r.length - 1; ++index) {
              r[index] = new Sample();
              input.a(r[index]);
              // Consumes the tag before each next element; the last element's trailing tag is left
              // for the outer loop.
              input.a();
            }
            r[index] = new Sample();
            input.a(r[index]);

            samples = r;
          }
          break;

        case 24:
          total = input.f();
          break;
      }
    }
  }

  @Override
  public final void a(lpn output) throws lpn.a
  {
    if (version != null) {
      final int value = version;
      output.a(8);
      output.a(value);
    }

    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; i++) {
        final lpv value = samples[i];
        if (value != null) {
          output.a(18);
          if (value.x < 0) value.x = value.a();
          output.a(value.x);
          value.a(output);
        }
      }
    }

    if (total != null) {
      final int value = total;
      output.a(24);
      output.a(value);
    }

    super.a(output);
  }

}
