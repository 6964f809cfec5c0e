/*
 * Observable selected index starting at -1. select ignores -1 and the current value, so set runs
 * only for a new index.
 */
package unnamed;

public final class SelectedIndexHolder
{
  public final ObservableSupport.BooleanListenerSet<Integer> selected;

  public SelectedIndexHolder()
  {
    this.selected = new ObservableSupport.BooleanListenerSet<Integer>(Integer.valueOf(-1));
  }

  public final void select(int index)
  {
    if ((index != -1) && (index != (this.selected.value).intValue()))
    {
      this.selected.set(Integer.valueOf(index));
    }
  }
}
