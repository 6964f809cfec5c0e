package unnamed;

/**
 * Extension keys for messages that can be carried inside an PayloadMessage. Each key number is
 * (field << 3) | 2, a length-delimited field, with the final true marking it repeated.
 */
public interface Extensions {

  ExtensionDescriptor<PayloadMessage, RequestRecord[]> requestRecordExtension = new ExtensionDescriptor<>(RequestRecord[].class, 158800010, true);

  ExtensionDescriptor<PayloadMessage, RecordMessage[]> recordMessageExtension = new ExtensionDescriptor<>(RecordMessage[].class, 158800018, true);
  ExtensionDescriptor<PayloadMessage, BundleMessage[]> bundleMessageExtension = new ExtensionDescriptor<>(BundleMessage[].class, 158800026, true);
  ExtensionDescriptor<PayloadMessage, EventRecord[]> eventRecordExtension = createEventExtension();
  /** The access requests of an access-request notification (field number a guess: the next free one). */
  ExtensionDescriptor<PayloadMessage, AccessRequestPayload[]> accessRequestExtension = new ExtensionDescriptor<>(AccessRequestPayload[].class, 158800058, true);
  /**
   * Evaluated once, when the interface is initialised. The value is always true.
   */
  boolean childEnabled = createChildEnabled();

  static ExtensionDescriptor<PayloadMessage, EventRecord[]> createEventExtension() {
    // The summary extension is created but not kept
    new ExtensionDescriptor<PayloadMessage, Summary[]>(Summary[].class, 158800034, true);
    return new ExtensionDescriptor<>(EventRecord[].class, 158800042, true);
  }

  static boolean createChildEnabled() {
    // Constructed only for its side effect. The resulting field object is discarded.
    new ExtensionDescriptor<PayloadMessage, ChildHolder[]>(ChildHolder[].class, 158800050, true);
    return true;
  }

}
