/*
 * Each get() builds a new DocGridAdapterDelegate from the wrapped adapter's helper factory,
 * current delegate state and delegate configuration.
 */
package unnamed;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;

public final class DocGridAdapterDelegateProvider implements Supplier {
  private DocGridAdapter adapter;

  public DocGridAdapterDelegateProvider(DocGridAdapter adapter) { 
    this.adapter = adapter;}

  @Override
  public final Object get() {
    return new DocGridAdapterDelegate(adapter.helperFactory, adapter.getDelegateState(), adapter.delegateConfig);
  }
}
