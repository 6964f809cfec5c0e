package unnamed;

/**
 * A message of the impressions log: the extra record of an impressions log envelope ({@link ViewerSessionHeader}). The app neither reads nor sets its fields, so what is
 * parsed is kept as unknown fields and written back as it came.
 */
public final class ExtendedRecord extends ExtendableMessage<ExtendedRecord> {

  public ExtendedRecord() {}
}
