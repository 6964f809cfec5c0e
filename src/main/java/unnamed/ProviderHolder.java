/*
 * Holds the injected DocInfoStore in a public field for callers to read.
 */
package unnamed;

import javax.inject.Inject;

public final class ProviderHolder {

  public final DocInfoStore docInfo;

  @Inject
  public ProviderHolder(DocInfoStore docInfo) {
    this.docInfo = docInfo;
  }
}
