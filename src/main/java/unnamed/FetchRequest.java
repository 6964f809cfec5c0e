package unnamed;

/**
 * A message of the impressions log: the fetch details of a viewer impression ({@link ViewerSessionInfo}). The app neither reads nor sets its fields, so what is
 * parsed is kept as unknown fields and written back as it came.
 */
public final class FetchRequest extends ExtendableMessage<FetchRequest> {

  public FetchRequest() {}
}
