/*
 * Holds one carousel chip as an immutable value of ten fields, read through CarouselRow's getters.
 * The constructor rejects a null id, reason, title, kind, mimeType or serverInfo with a
 * NullPointerException naming that field. The booleans, fetch time and prediction index are stored
 * without checks. equals and hashCode cover the same ten fields in the same order, so equal chips
 * hash alike.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

/**
 * Value implementation of a carousel chip.
 */
public final class ChipSpecImpl extends CarouselRow {
  private boolean isPlaceHolder;
  private String id;
  private String reason;
  private String title;
  private Kind kind;
  private String mimeType;
  private boolean shared;
  private long fetchTimeMs;
  private int predictionIndex;
  private QuickAccessServerInfo serverInfo;

  public ChipSpecImpl(boolean isPlaceHolder, String id, String reason, String title, Kind kind,
      String mimeType, boolean shared, long fetchTimeMs, int predictionIndex,
      QuickAccessServerInfo serverInfo) {
    this.isPlaceHolder = isPlaceHolder;
    // This check and the others below are why equals and hashCode can dereference the reference
    // fields without null tests.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (kind == null) {
      throw new NullPointerException("Null kind");
    }
    this.kind = kind;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
    this.shared = shared;
    this.fetchTimeMs = fetchTimeMs;
    this.predictionIndex = predictionIndex;
    if (serverInfo == null) {
      throw new NullPointerException("Null serverInfo");
    }
    this.serverInfo = serverInfo;
  }

  @Override
  final boolean isPlaceholder() {
    return isPlaceHolder;
  }

  @Override
  final String getId() {
    return id;
  }

  @Override
  final String getReason() {
    return reason;
  }

  @Override
  final String getTitle() {
    return title;
  }

  @Override
  final Kind getKind() {
    return kind;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CarouselRow can match, not only this class, because the comparison goes through the
    // other object's getters.
    if (o instanceof CarouselRow) {
      CarouselRow that = (CarouselRow) o;
      // Reference fields are compared with equals and primitives with ==. The first mismatch ends
      // the chain.
      return isPlaceHolder == that.isPlaceholder()
          && id.equals(that.getId())
          && reason.equals(that.getReason())
          && title.equals(that.getTitle())
          && kind.equals(that.getKind())
          && mimeType.equals(that.getMimeType())
          && shared == that.isShared()
          && fetchTimeMs == that.getFetchTimeMs()
          && predictionIndex == that.getPredictionIndex()
          && serverInfo.equals(that.getServerInfo());
    }
    return false;
  }

  @Override
  final String getMimeType() {
    return mimeType;
  }

  @Override
  final boolean isShared() {
    return shared;
  }

  @Override
  final long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order matter. Overflow wraps silently, as
    // int arithmetic does.
    h *= 1000003;
    // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= isPlaceHolder ? 1231 : 1237;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= reason.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= kind.hashCode();
    h *= 1000003;
    h ^= mimeType.hashCode();
    h *= 1000003;
    h ^= shared ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into an int by XOR-ing its high and low halves, as Long.hashCode does. For
    // example, 0x100000002 gives 1 ^ 0x100000002, which truncates to 3.
    h ^= (int) ((fetchTimeMs >>> 32) ^ fetchTimeMs);
    h *= 1000003;
    h ^= predictionIndex;
    h *= 1000003;
    h ^= serverInfo.hashCode();
    return h;
  }

  @Override
  final int getPredictionIndex() {
    return predictionIndex;
  }

  @Override
  final QuickAccessServerInfo getServerInfo() {
    return serverInfo;
  }

  @Override
  public final String toString() {
    // Lists every field, including both booleans and serverInfo, under the label "Chip".
    return "Chip{isPlaceHolder=" + isPlaceHolder
        + ", id=" + id
        + ", reason=" + reason
        + ", title=" + title
        + ", kind=" + kind
        + ", mimeType=" + mimeType
        + ", shared=" + shared
        + ", fetchTimeMs=" + fetchTimeMs
        + ", predictionIndex=" + predictionIndex
        + ", serverInfo=" + serverInfo
        + "}";
  }
}
