package unnamed;

/**
 * Field 8 is not used; the numbers go 1..7 and then 9..11.
 */
public final class RequestRecord extends lpp<RequestRecord> {
  public Long endTime;
  public String host;
  public String path;
  public String query;
  public Long startTime;
  public String region = null;
  public String zone = null;
  private String label = null;
  private String comment = null;
  private String owner = null;

  public RequestRecord() {
    endTime = null;
    startTime = null;
    host = null;
    path = null;
    query = null;
    region = null;
    zone = null;
    owner = null;
    label = null;
    comment = null;
    x = -1;
  }

  @Override
  protected final int a() {
    int i = super.a();
    if (host != null) {
      int j = lpn.a((CharSequence) host);
      i += lpn.b(8) + (j + lpn.b(j));
    }
    if (path != null) {
      int j = lpn.a((CharSequence) path);
      i += lpn.b(16) + (j + lpn.b(j));
    }
    if (query != null) {
      int j = lpn.a((CharSequence) query);
      i += lpn.b(24) + (j + lpn.b(j));
    }
    // Times are varint longs; a null time is left out.
    if (startTime != null)
      i += lpn.b(32) + lpn.b(startTime.longValue());
    if (endTime != null)
      i += lpn.b(40) + lpn.b(endTime.longValue());
    if (region != null) {
      int j = lpn.a((CharSequence) region);
      i += lpn.b(48) + (j + lpn.b(j));
    }
    if (zone != null) {
      int j = lpn.a((CharSequence) zone);
      i += lpn.b(56) + (j + lpn.b(j));
    }
    if (owner != null) {
      int j = lpn.a((CharSequence) owner);
      i += lpn.b(72) + (j + lpn.b(j));
    }
    if (label != null) {
      int j = lpn.a((CharSequence) label);
      i += lpn.b(80) + (j + lpn.b(j));
    }
    if (comment != null) {
      int j = lpn.a((CharSequence) comment);
      i += lpn.b(88) + (j + lpn.b(j));
    }
    return i;
  }

  @Override
  public final lpv a(lpm input) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      default:
        // A tag the base class does not take ends the parse.
        if (!super.a(input, i))
          return this;
        break;
      case 10:
        host = input.d();
        break;
      case 18:
        path = input.d();
        break;
      case 26:
        query = input.d();
        break;
      // Tags 32 and 40 carry varints; all the other known tags carry length-prefixed strings.
      case 32:
        startTime = Long.valueOf(input.g());
        break;
      case 40:
        endTime = Long.valueOf(input.g());
        break;
      case 50:
        region = input.d();
        break;
      case 58:
        zone = input.d();
        break;
      case 74:
        owner = input.d();
        break;
      case 82:
        label = input.d();
        break;
      case 90:
        comment = input.d();
        break;
      }
    }
  }

  @Override
  public final void a(lpn output)
      throws lpn.a {
    if (host != null) {
      output.a(10);
      output.a(host);
    }
    if (path != null) {
      output.a(18);
      output.a(path);
    }
    if (query != null) {
      output.a(26);
      output.a(query);
    }
    if (startTime != null) {
      output.a(32);
      output.a(startTime.longValue());
    }
    if (endTime != null) {
      output.a(40);
      output.a(endTime.longValue());
    }
    // Output follows field number order, which is why owner comes before label and comment.
    if (region != null) {
      output.a(50);
      output.a(region);
    }
    if (zone != null) {
      output.a(58);
      output.a(zone);
    }
    if (owner != null) {
      output.a(74);
      output.a(owner);
    }
    if (label != null) {
      output.a(82);
      output.a(label);
    }
    if (comment != null) {
      output.a(90);
      output.a(comment);
    }
    // Unknown fields kept by the base class go last.
    super.a(output);
  }
}
