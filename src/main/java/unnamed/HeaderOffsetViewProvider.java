/*
 * Child view lookup that skips the adapter's leading rows by adding the leading count to each
 * index before asking the wrapped provider.
 */
package unnamed;

import android.view.View;

class HeaderOffsetViewProvider
  implements ChildViewProvider
{
    private SectionedAdapter adapter;
    private ChildViewProvider delegate; 
    
    HeaderOffsetViewProvider(ChildViewProvider viewProvider, SectionedAdapter adapter)
    {
      delegate = viewProvider;
      this.adapter = adapter;
    }
    
    @Override
    public final View getChildView(int paramInt)
    {
      return delegate.getChildView(adapter.getLeadingCount() + paramInt);
    }
    
    @Override
    public String toString()
    {
      MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(HeaderOffsetViewProvider.class.getSimpleName());
      ChildViewProvider parent = delegate;
      MoreObjects.ToStringHelper.ValueHolder parentHolder = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = parentHolder;
      builder.holderTail = parentHolder;
      parentHolder.value = parent;
      parentHolder.name = "parent";
      String headerCount = String.valueOf(adapter.getLeadingCount());
      MoreObjects.ToStringHelper.ValueHolder headerCountHolder = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = headerCountHolder;
      builder.holderTail = headerCountHolder;
      headerCountHolder.value = headerCount;
      headerCountHolder.name = "headerCount";
      return builder.toString();
    }
}
