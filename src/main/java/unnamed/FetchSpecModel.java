/*
 * Wraps a ResourceSpec as a model whose equality and hash follow the spec alone, so two models for
 * the same resource match. Only an object of exactly this class can be equal, and a null spec
 * equals only another null spec and hashes to 0.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

public class FetchSpecModel {
  public final ResourceSpec resourceSpec;

  public FetchSpecModel(ResourceSpec resourceSpec) {
    this.resourceSpec = resourceSpec;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    FetchSpecModel fetchSpecModel = (FetchSpecModel) obj;
    return this.resourceSpec != null ? this.resourceSpec.equals(fetchSpecModel.resourceSpec)
                                     : fetchSpecModel.resourceSpec == null;
  }

  @Override
  public int hashCode() {
    if (this.resourceSpec != null) {
      return this.resourceSpec.hashCode();
    }
    return 0;
  }
}
