/*
 * Loads one entry by an entry spec or a resource spec, whichever the constructor received, and
 * hands it to a subclass callback. run does the lookup through the repository's getEntryNew
 * overloads, and onResult sends null or shared-with-me entries to onEmpty and all others to
 * onEntryLoaded.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

public abstract class EntryAsyncTask extends AsyncCallback {

  /**
   * Exactly one of the two specs is non-null: each constructor rejects a null argument and sets
   * the other spec to null.
   */
  private EntrySpec entrySpec;
  private ResourceSpec resourceSpec;

  public EntryAsyncTask(EntrySpec entrySpec) {
    super((byte) 0);
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    this.entrySpec = entrySpec;
    this.resourceSpec = null;
  }

  public EntryAsyncTask(ResourceSpec resourceSpec) {
    super((byte) 0);
    this.entrySpec = null;
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    this.resourceSpec = resourceSpec;
  }

  @Override
  public final Object run(Object entryRepository) {
    EntryRepository entryLoader = (EntryRepository) entryRepository;
    EntryFields result =
        entrySpec != null
            ? entryLoader.getEntryNew(entrySpec)
            : entryLoader.getEntryNew(resourceSpec);
    return result;
  }

  protected abstract void onEntryLoaded(EntryFields entry);

  protected void onEmpty() {
  }

  @Override
  public final void onResult(Object result) {
    EntryFields entry = (EntryFields) result;
    if ((entry == null) || entry.isSharedWithMe()) {
      onEmpty();
    } else {
      onEntryLoaded(entry);
    }
  }

  @Override
  public String toString() {
    // Prints only entrySpec, so a task built from a resource spec shows as EntryAsyncTask[null].
    return String.format("EntryAsyncTask[%s]", entrySpec);
  }

}
