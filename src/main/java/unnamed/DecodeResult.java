package unnamed;

/**
 * Immutable value holding one parse outcome from DataUrlParser: validity, media type string and
 * data source. Equality and hashing cover all three fields.
 */
final class DecodeResult extends DataUrlParser.DecodeResultBase {

  private boolean isValidDataUrl;

  private String mimeType;

  private DataSource2 data;

  DecodeResult(boolean isValidDataUrl, String mimeType, DataSource2 data) {
    this.isValidDataUrl = isValidDataUrl;
    this.mimeType = mimeType;
    this.data = data;
  }

  @Override
  final boolean isValidDataUrl() {
    return isValidDataUrl;
  }

  @Override
  final String getMimeType() {
    return mimeType;
  }

  @Override
  final DataSource2 getData() {
    return data;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      // Any DecodeResultBase can compare equal, because the comparison uses its accessors rather
      // than the concrete class.
      if (!(obj instanceof DataUrlParser.DecodeResultBase)) {
        return false;
      }
      DataUrlParser.DecodeResultBase other = (DataUrlParser.DecodeResultBase)obj;
      // Null-safe field comparison: two null mime types or two null data sources count as equal.
      // Comparing the data relies on DataSource2.equals.
      if (isValidDataUrl != other.isValidDataUrl()
          || (mimeType == null ? other.getMimeType() != null : !mimeType
              .equals(other.getMimeType()))
          || (data == null ? other.getData() != null : !data
              .equals(other.getData()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so valid and invalid results start
    // from different seeds.
    int isValidDataUrlHashcode = isValidDataUrl ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode();
    int mimeTypeHashcode = mimeType == null ? 0 : mimeType.hashCode();
    int dataHashcode = data != null ? data.hashCode() : 0;
    // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the next
    // field's hash, so field order affects the result.
    return ((isValidDataUrlHashcode ^ 0xF4243) * 1000003 ^ mimeTypeHashcode) * 1000003 ^ dataHashcode;
  }

  @Override
  public final String toString() {
    boolean isValidDataUrl = this.isValidDataUrl;
    String mimeType = this.mimeType;
    String data = String.valueOf(this.data);
    return new StringBuilder(52 + String.valueOf(mimeType).length() + String.valueOf(data).length())
    .append("DecodeResult{isValidDataUrl=").append(isValidDataUrl).append(", mimeType=")
    .append(mimeType).append(", data=").append(data).append("}").toString();
  }
}
