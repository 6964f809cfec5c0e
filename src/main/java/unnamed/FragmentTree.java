/*
 * Holds one node's fragments together with child nodes of the same shape, forming a tree.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

public final class FragmentTree
{
  public final List<Fragment> fragments;
  public final List<FragmentTree> children;
  
  FragmentTree(List<Fragment> paramList, List<FragmentTree> paramList2)
  {
    fragments = paramList;
    children = paramList2;
  }
}
