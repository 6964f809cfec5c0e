/*
 * Immutable holder that carries a DocListRecyclerLayout into the fast scroller, which takes it as
 * a constructor argument.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class FastScrollerLayoutHolder {
  public final DocListRecyclerLayout recyclerLayout;

  public FastScrollerLayoutHolder(DocListRecyclerLayout recyclerLayout) {
    this.recyclerLayout = recyclerLayout;
  }
}
