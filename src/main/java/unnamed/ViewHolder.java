/*
 * Tracks which DocListViewModeManager is shown for the current navigation mode and switches
 * managers asynchronously. switchMode either updates the mode in place, retargets the pending
 * switch, or registers a new PendingModeSwitch as a listener on the target manager. When that
 * manager reports a state change, a SwitchRunnable on the executor completes the switch. The
 * holder registers on the event bus when constructed and unregisters in close, which also hides
 * the current manager and stops further switches.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement.Mode;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import unnamed.MoreObjects;
import unnamed.ImmutableMap;

import java.util.concurrent.Executor;

public final class ViewHolder {
  public final Executor executor;
  public DocListViewModeManager currentManager = null;
  public MemoryRecorder eventLogger;
  public Mode currentMode = null;
  public boolean closed = false;
  /**
   * Latest requested switch. SwitchRunnable compares against it to drop switches that were
   * replaced.
   */
  public PendingModeSwitch pendingSwitch = null;
  private ImmutableMap<Mode, DocListViewModeManager> managers;
  private ContextEventBus registry;

  /**
   * Listener for one requested switch. Its mode can be updated in place while the same target
   * manager is still pending.
   */
  final class PendingModeSwitch implements DocListViewModeManager.ManagerListener {
    public final DocListViewModeManager manager;
    public Mode mode;
    public final ViewHolder viewHolder = ViewHolder.this;
    private Runnable switchRunnable = new SwitchRunnable(this);

    PendingModeSwitch(DocListViewModeManager manager2, Mode mode2) {
      if (manager2 == null) {
        throw new NullPointerException();
      }
      this.manager = manager2;
      if (mode2 == null) {
        throw new NullPointerException();
      }
      this.mode = mode2;
    }

    @Override
    public final void onStateChanged() {
      // The switch runs on the executor instead of inside the manager's callback.
      ViewHolder.this.executor.execute(switchRunnable);
    }

    @Override
    public final String toString() {
      MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(getClass().getSimpleName());
      return toStringHelper
          .add("mode", this.mode)
          .add("viewModeManager", this.manager)
          .toString();
    }
  }

  public ViewHolder(Mode initialMode,
      ImmutableMap<Mode, DocListViewModeManager> modeToManager,
      Executor executor2, ContextEventBus registry2) {
    if (modeToManager == null) {
      throw new NullPointerException();
    }
    this.managers = modeToManager;
    if (executor2 == null) {
      throw new NullPointerException();
    }
    this.executor = executor2;
    if (registry2 == null) {
      throw new NullPointerException();
    }
    this.registry = registry2;
    registry2.register(this);
    // A null initial mode leaves no manager shown. A mode without a manager throws
    // NullPointerException.
    if (initialMode != null) {
      this.currentMode = initialMode;
      this.currentManager = modeToManager.get(initialMode);
      if (this.currentManager == null) {
        throw new NullPointerException();
      }
    }
  }

  /**
   * Clearing pendingSwitch makes any SwitchRunnable still queued treat its switch as superseded.
   */
  public final void close() {
    if (this.currentManager != null) {
      this.currentManager.hide();
      this.currentManager = null;
    }
    this.pendingSwitch = null;
    this.currentMode = null;
    this.closed = true;
    this.registry.unregister(this);
  }

  /**
   * Example: LIST is shown by manager M1. With no switch pending, switchMode(GRID) where GRID also
   * maps to M1 only updates currentMode. If a switch to M2 is pending, another mode on M2 just
   * updates that pending mode. Any other case replaces the pending switch. Unknown modes throw
   * NullPointerException, and calls after close do nothing.
   */
  public final void switchMode(Mode mode) {
    Object[] args = {mode, this.currentMode, Boolean.valueOf(this.closed)};
    if (!this.closed) {
      DocListViewModeManager manager = this.managers.get(mode);
      if (manager == null) {
        throw new NullPointerException();
      }
      boolean samePendingManager;
      if (this.pendingSwitch == null) {
        if (this.currentManager == manager) {
          this.currentMode = mode;
          return;
        }
      } else {
        if (manager == this.pendingSwitch.manager) {
          samePendingManager = true;
        } else {
          samePendingManager = false;
        }
        if (samePendingManager) {
          this.pendingSwitch.mode = mode;
          return;
        }
      }
      this.pendingSwitch = new PendingModeSwitch(manager, mode);
      manager.addListener(this.pendingSwitch);
    }
  }

  @Subscribe
  public final void handleSyncComplete(SyncCompleteEvent event) {
    if (this.currentManager != null) {
      this.currentManager.cancel();
    }
  }
}
