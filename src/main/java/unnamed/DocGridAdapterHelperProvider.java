/*
 * get() returns whatever the wrapped adapter's helper factory create() yields, typed as Object.
 */
package unnamed;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;

public final class DocGridAdapterHelperProvider implements Supplier {
  private DocGridAdapter adapter;

  public DocGridAdapterHelperProvider(DocGridAdapter adapter) { 
    this.adapter = adapter;}

  @Override
  public final Object get() {
    return this.adapter.helperFactory.create();
  }
}
