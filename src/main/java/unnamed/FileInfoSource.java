package unnamed;

/**
 * Where the viewer gets the records of the files it shows, by position in the list or by name.
 * Answers come through a {@link Listener}, possibly later and on another thread.
 */
public interface FileInfoSource {

  /** Asks for the record of the file at the given position. */
  void requestFileInfo(int position, Listener callback);

  /** Asks for the record of the named file, with at least the given properties. */
  void requestFileInfoByName(String name, Listener callback, FileProperty<?>... properties);

  /** Receives the answers of a {@link FileInfoSource}. */
  interface Listener {
    /** The record of the file at the given position (null if there is none). */
    void onFileInfo(int position, FileRecord info);

    /** A request by name was answered: with the file's record, or with just its name if unknown. */
    void onError(FileItem item);
  }

  /** Base of the sources that live in the viewer's own process and travel in parcels. */
  abstract class Stub implements FileInfoSource {}
}
