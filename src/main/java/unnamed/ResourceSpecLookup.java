/*
 * Looks an entry up by the ResourceSpec given at construction, through the entries of the
 * EntryLoadContext passed to lookup.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

/** Finds the entry of a server resource. */
public final class ResourceSpecLookup extends EntryLookup {
  private final ResourceSpec resourceSpec;

  public ResourceSpecLookup(ResourceSpec resourceSpec) {
    // A null spec fails here rather than later in lookup.
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    this.resourceSpec = resourceSpec;
  }

  @Override
  public final EntryFields lookup(EntryLoadContext context) {
    return context.entries.getEntry(resourceSpec);
  }

  @Override
  public final String toString() {
    return String.format("ResourceSpecLookup[%s]", resourceSpec);
  }
}
