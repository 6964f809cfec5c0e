/*
 * Immutable pair of a label string and its value string.
 */
package unnamed;

public final class LabelValuePair {
  public final String label;
  public final String value;

  public LabelValuePair(String str, String str2) {
    this.label = str;
    this.value = str2;
  }
}
