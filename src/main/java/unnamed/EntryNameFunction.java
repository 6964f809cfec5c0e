/*
 * Maps a loaded entry to its file name, passing null through as null.
 */
package unnamed;

final class EntryNameFunction implements Function {
  @Override
  public final Object apply(Object obj) {
    EntryFields normalizedEntry = (EntryFields) obj;
    return normalizedEntry == null ? null : normalizedEntry.getFileName();
  }
}
