package unnamed;

/**
 * Extension keys for messages that can be carried inside an ExtensionHost. Each key number is
 * (field << 3) | 2, a length-delimited field, with the final true marking it repeated.
 */
public interface Extensions {

  ExtensionField<ExtensionHost, RequestRecord[]> requestRecordExtension = new ExtensionField<>(RequestRecord[].class, 158800010, true);

  ExtensionField<ExtensionHost, RecordMessage[]> recordMessageExtension = new ExtensionField<>(RecordMessage[].class, 158800018, true);
  ExtensionField<ExtensionHost, BundleMessage[]> bundleMessageExtension = new ExtensionField<>(BundleMessage[].class, 158800026, true);
  ExtensionField<ExtensionHost, EventRecord[]> eventRecordExtension = createEventExtension();
  /**
   * Evaluated once, when the interface is initialised. The value is always true.
   */
  boolean childEnabled = createChildEnabled();

  static ExtensionField<ExtensionHost, EventRecord[]> createEventExtension() {
    // The summary extension is created but not kept
    new ExtensionField<ExtensionHost, Summary[]>(Summary[].class, 158800034, true);
    return new ExtensionField<>(EventRecord[].class, 158800042, true);
  }

  static boolean createChildEnabled() {
    // Constructed only for its side effect. The resulting field object is discarded.
    new ExtensionField<ExtensionHost, ChildHolder[]>(ChildHolder[].class, 158800050, true);
    return true;
  }

}
