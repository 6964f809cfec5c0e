/*
 * Concrete QuickAccessServerInfo that wraps one tag string, which may be null. It compares, hashes
 * and prints by that tag alone.
 */
package unnamed;

public final class AutoQuickAccessServerInfo extends QuickAccessServerInfo {
  private String tag;

  public AutoQuickAccessServerInfo(String tag) {
    this.tag = tag;
  }

  @Override
  public final String getTag() {
    return this.tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof QuickAccessServerInfo) {
        QuickAccessServerInfo quickAccessServerInfo = (QuickAccessServerInfo) obj;
        if (this.tag == null) {
          if (quickAccessServerInfo.getTag() != null) {
            return false;
          }
        } else if (!this.tag.equals(quickAccessServerInfo.getTag())) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null tag hashes to 0 ^ 1000003, which is 1000003. This agrees with equals treating two
    // null tags as equal.
    return ((this.tag == null ? 0 : this.tag.hashCode()) ^ 1000003);
  }

  @Override
  public final String toString() {
    String str = this.tag;
    // 27 is 26 for 'QuickAccessServerInfo{tag=' plus 1 for the closing brace.
    return new StringBuilder(String.valueOf(str).length() + 27).append("QuickAccessServerInfo{tag=").append(str).append("}").toString();
  }
}
