// Stand-in for the support library's BackStackRecord (renamed into unnamed): a fragment transaction and back-stack entry.
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Records fragment operations in a list, then on commit takes a back-stack index if one was
 * requested and queues itself on the manager. Its run executes the operations, expanding a replace
 * into removes plus an add, and registers the back-stack entry. executePopOps undoes them in
 * reverse order, and saveState and restoreState carry an entry through a Bundle, naming each
 * fragment by its active index.
 */
public final class FragmentTransactionBase extends FragmentTransactionCompat
    implements FragmentManager2.BackStackEntry, Runnable {
  static final int OP_ADD = 1;
  static final int OP_REPLACE = 2;
  static final int OP_REMOVE = 3;
  static final int OP_HIDE = 4;
  static final int OP_SHOW = 5;
  static final int OP_DETACH = 6;
  static final int OP_ATTACH = 7;

  /** One step of a transaction. */
  static final class Op {
    int cmd;
    Fragment fragment;

    Op(int cmd, Fragment fragment) {
      this.cmd = cmd;
      this.fragment = fragment;
    }
  }

  final FragmentManager3 manager;
  ArrayList<Op> ops = new ArrayList<Op>();
  boolean addToBackStack;
  boolean allowAddToBackStack = true;
  String name;
  boolean committed;
  int index = -1;
  boolean reorderingAllowed;
  /** Transition names of the shared elements in the leaving and in the entering fragment, or null. */
  ArrayList<String> sharedElementSourceNames;
  ArrayList<String> sharedElementTargetNames;

  FragmentTransactionBase(FragmentManager3 manager) {
    this.manager = manager;
  }

  @Override
  public String toString() {
    return "BackStackEntry{" + Integer.toHexString(System.identityHashCode(this))
        + (index >= 0 ? " #" + index : "") + (name != null ? " " + name : "") + "}";
  }

  @Override
  public int getId() {
    return index;
  }

  @Override
  public int getIndex() {
    return commitInternal(false);
  }

  /** The back-stack index this transaction got when it was committed, or -1. */
  public int getBackStackIndex() {
    return index;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isEmpty() {
    return ops.isEmpty();
  }

  @Override
  public FragmentTransactionBase setReorderingAllowed() {
    reorderingAllowed = true;
    return this;
  }

  public FragmentTransactionBase add(Fragment fragment, String tag) {
    doAddOp(0, fragment, tag, OP_ADD);
    return this;
  }

  @Override
  public FragmentTransactionBase attachWithTag(Fragment fragment, String tag) {
    return add(fragment, tag);
  }

  @Override
  public FragmentTransactionBase add(int containerViewId, Fragment fragment) {
    doAddOp(containerViewId, fragment, null, OP_ADD);
    return this;
  }

  @Override
  public FragmentTransactionBase add(int containerViewId, Fragment fragment, String tag) {
    doAddOp(containerViewId, fragment, tag, OP_ADD);
    return this;
  }

  public FragmentTransactionBase replace(int containerViewId, Fragment fragment) {
    return replace(containerViewId, fragment, null);
  }

  public FragmentTransactionBase replace(int containerViewId, Fragment fragment, String tag) {
    if (containerViewId == 0) {
      throw new IllegalArgumentException("Must use non-zero containerViewId");
    }
    doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    return this;
  }

  @Override
  public FragmentTransactionBase replaceWithTag(int containerViewId, Fragment fragment, String tag) {
    return replace(containerViewId, fragment, tag);
  }

  /**
   * The support library throws when the fragment class is anonymous, non-public or a non-static
   * member class, and when the container id is View.NO_ID; this stub checks neither.
   */
  private void doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
    fragment.mFragmentManager = manager;
    if (tag != null) {
      if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
        throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
      }
      fragment.mTag = tag;
    }
    if (containerViewId != 0) {
      if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
        throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
            + fragment.mFragmentId + " now " + containerViewId);
      }
      fragment.mContainerId = fragment.mFragmentId = containerViewId;
    }
    ops.add(new Op(cmd, fragment));
  }

  @Override
  public FragmentTransactionBase remove(Fragment fragment) {
    ops.add(new Op(OP_REMOVE, fragment));
    return this;
  }

  @Override
  public FragmentTransactionBase hide(Fragment fragment) {
    ops.add(new Op(OP_HIDE, fragment));
    return this;
  }

  @Override
  public FragmentTransactionBase show(Fragment fragment) {
    ops.add(new Op(OP_SHOW, fragment));
    return this;
  }

  public FragmentTransactionBase detach(Fragment fragment) {
    ops.add(new Op(OP_DETACH, fragment));
    return this;
  }

  @Override
  public FragmentTransactionBase attach(Fragment fragment) {
    ops.add(new Op(OP_ATTACH, fragment));
    return this;
  }

  @Override
  public FragmentTransactionBase addToBackStack(String name) {
    if (!allowAddToBackStack) {
      throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }
    addToBackStack = true;
    this.name = name;
    return this;
  }

  public FragmentTransactionBase disallowAddToBackStack() {
    if (addToBackStack) {
      throw new IllegalStateException("This transaction is already being added to the back stack");
    }
    allowAddToBackStack = false;
    return this;
  }

  @Override
  public void commit() {
    commitInternal(false);
  }

  public int commitAllowingStateLoss() {
    return commitInternal(true);
  }

  @Override
  public void commitNow() {
    disallowAddToBackStack();
    manager.execSingleAction(this, false);
  }

  public void commitNowAllowingStateLoss() {
    disallowAddToBackStack();
    manager.execSingleAction(this, true);
  }

  int commitInternal(boolean allowStateLoss) {
    if (committed) {
      throw new IllegalStateException("commit already called");
    }
    committed = true;
    if (addToBackStack) {
      index = manager.allocBackStackIndex(this);
    } else {
      index = -1;
    }
    manager.enqueueAction(this, allowStateLoss);
    return index;
  }

  /** Runs the transaction forward, as the manager's pending action. */
  @Override
  public void run() {
    if (addToBackStack) {
      bumpBackStackNesting(1);
    }
    executeOps();
    if (addToBackStack) {
      manager.addBackStackState(this);
    }
  }

  void bumpBackStackNesting(int amt) {
    if (!addToBackStack) {
      return;
    }
    for (Op op : ops) {
      if (op.fragment != null) {
        op.fragment.mBackStackNesting += amt;
      }
    }
  }

  /** Executes the operations; a replace becomes the removes of what the container held, then an add. */
  void executeOps() {
    ArrayList<Op> expanded = new ArrayList<Op>();
    for (Op op : ops) {
      Fragment f = op.fragment;
      switch (op.cmd) {
        case OP_ADD:
          manager.addFragment(f, false);
          expanded.add(op);
          break;
        case OP_REPLACE: {
          ArrayList<Fragment> added = new ArrayList<Fragment>(manager.mAdded);
          boolean alreadyAdded = false;
          for (Fragment old : added) {
            if (old.mContainerId == f.mContainerId) {
              if (old == f) {
                alreadyAdded = true;
              } else {
                if (addToBackStack) {
                  old.mBackStackNesting += 1;
                }
                manager.removeFragment(old);
                expanded.add(new Op(OP_REMOVE, old));
              }
            }
          }
          if (!alreadyAdded) {
            manager.addFragment(f, false);
          }
          expanded.add(new Op(OP_ADD, f));
          break;
        }
        case OP_REMOVE:
          manager.removeFragment(f);
          expanded.add(op);
          break;
        case OP_HIDE:
          manager.hideFragment(f);
          expanded.add(op);
          break;
        case OP_SHOW:
          manager.showFragment(f);
          expanded.add(op);
          break;
        case OP_DETACH:
          manager.detachFragment(f);
          expanded.add(op);
          break;
        case OP_ATTACH:
          manager.attachFragment(f);
          expanded.add(op);
          break;
        default:
          throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
      }
    }
    ops = expanded;
    // This step always moves the manager to its current state, even when reorderingAllowed is set.
    // The support library skips it for a transaction that allows reordering, and no code in this
    // stub reads that flag.
    manager.moveToState(manager.mCurState, true);
  }

  /** Undoes the operations in reverse order, for a pop of the back stack. */
  void executePopOps() {
    bumpBackStackNesting(-1);
    for (int i = ops.size() - 1; i >= 0; i--) {
      Op op = ops.get(i);
      Fragment f = op.fragment;
      switch (op.cmd) {
        case OP_ADD:
          manager.removeFragment(f);
          break;
        case OP_REMOVE:
          manager.addFragment(f, false);
          break;
        case OP_HIDE:
          manager.showFragment(f);
          break;
        case OP_SHOW:
          manager.hideFragment(f);
          break;
        case OP_DETACH:
          manager.attachFragment(f);
          break;
        case OP_ATTACH:
          manager.detachFragment(f);
          break;
        default:
          throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
      }
    }
    manager.moveToState(manager.mCurState, true);
  }

  /** Writes the entry for a saved back stack; fragments are named by their active index. */
  Bundle saveState() {
    Bundle b = new Bundle();
    int[] cmds = new int[ops.size()];
    int[] indexes = new int[ops.size()];
    for (int i = 0; i < ops.size(); i++) {
      cmds[i] = ops.get(i).cmd;
      indexes[i] = ops.get(i).fragment != null ? ops.get(i).fragment.mIndex : -1;
    }
    b.putIntArray("cmds", cmds);
    b.putIntArray("fragments", indexes);
    b.putString("name", name);
    b.putInt("index", index);
    return b;
  }

  static FragmentTransactionBase restoreState(FragmentManager3 manager, Bundle b) {
    FragmentTransactionBase t = new FragmentTransactionBase(manager);
    int[] cmds = b.getIntArray("cmds");
    int[] indexes = b.getIntArray("fragments");
    for (int i = 0; i < cmds.length; i++) {
      Fragment f = indexes[i] >= 0 ? manager.mActive.get(indexes[i]) : null;
      t.ops.add(new Op(cmds[i], f));
    }
    t.name = b.getString("name");
    t.index = b.getInt("index", -1);
    t.addToBackStack = true;
    t.committed = true;
    t.bumpBackStackNesting(1);
    return t;
  }
}
