/*
 * Keeps at most one pending install of known native apps and reports it once every app in it is
 * installed. setPending records the install, and register and dispatchPending(false) check it. If
 * the install is older than a flag-controlled limit, a plain name toast is shown; otherwise
 * listeners are tried in order until one handles it. Either outcome clears the pending install. If
 * an app is still missing or no listener handles it, the install stays for the next call. Every
 * public method except showToast locks on this, which guards both the listener list and the
 * pending install.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Notifies listeners of app install events.
 * <p>
 * An install is signaled via a call to {@link #setPending}. Interested listeners may register
 * themselves via {@link #register}, and are called back once all apps of the pending install
 * are installed.
 * <p>
 * An install event remains pending until some listener is called back, or it gets purged due to
 * large elapsed time.
 */
@Singleton
public final class AppInstallNotifier {
  /**
   * Maximum age in milliseconds of a pending install before it is reported only by a toast; the
   * default is one hour, 3,600,000 ms, unless the flag store holds another value.
   */
  private static Flags.FlagReader<Integer> notificationExpireTime = Flags.intFlag("phoneskyAppInstalledNotificationExpireTime",
      (int) TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS)).asReader();

  private Context context;
  private Clock clock;
  private FlagStore flags;

  /**
   * Registered listeners in registration order; dispatchPending offers the pending install to them
   * in this order, while register offers it only to the newly added listener.
   */
  private List<AppInstalledListener> listeners = new ArrayList<>();

  // Only one pending install is kept at a time.
  private PendingInstall pending;

  /**
   * A pending install: the {@code nativeApps} that were installed, the {@code EntrySpec} that the
   * user wants to access and the time the install was recorded.
   */
  static final class PendingInstall {
    public final Set<AppPackageInfo> nativeApps;
    public final EntrySpec spec;
    public final long timestamp;

    /**
     * An empty app set is rejected with IllegalArgumentException; spec is not checked and may be
     * null, which dispatch treats as having no entry to open.
     */
    PendingInstall(Set<AppPackageInfo> nativeApps, EntrySpec spec, long timestamp) {
      int isNonEmpty;
      if (!(!nativeApps.isEmpty())) isNonEmpty = 0; else isNonEmpty = 1;
      if (isNonEmpty == 0) {
        throw new IllegalArgumentException(String.valueOf("empty nativeApps"));
      }
      this.nativeApps = ImmutableSet.copyOf(nativeApps);
      this.spec = spec;
      this.timestamp = timestamp;
    }
  }

  @Inject
  AppInstallNotifier(
      Context context, Clock clock, FlagStore flags) {
    this.context = context;
    this.clock = clock;
    this.flags = flags;
  }

  /**
   * Registers a listener to be called back on app installation.
   * <p>
   * If there is a pending install, this listener potentially receives a call.
   */
  public final void register(AppInstalledListener listener) {
    // The listener joins the shared list, but the pending install is dispatched below only to this
    // listener, wrapped in a one-element list.
    synchronized (this) {
      listeners.add(listener);

      ImmutableList listenerList;
      {
        Object[] allListeners = { listener };
        // Rejects a null listener before building the list.
        for (int j = 0; j <= 0; j++) {
          ArrayUtils2.checkElementNotNull(allListeners[j], j);
        }
        listenerList = new RegularImmutableList(allListeners, 1);
      }

      boolean dispatchConsumed = false;
      // When no install is pending nothing else happens; the listener just stays registered.
      if (pending != null) {
        boolean allInstalled;
        // Stops at the first app whose package info lookup returns null; any missing app leaves
        // the install pending untouched.
        Iterator<AppPackageInfo> it = pending.nativeApps.iterator();
        boolean installed = true;
        while (installed && it.hasNext()) {
          AppPackageInfo that = it.next();

          installed = that.getPackageInfo(context) != null;
        }
        allInstalled = installed;

        if (allInstalled) {
          FlagStore flags = this.flags;
          Flags.FlagReader<Integer> reader = notificationExpireTime;

          final int expireTime = reader.read(flags).intValue();

          // The expiry check is strict: with the default 3,600,000 ms, an install recorded at
          // 1,000 is expired at 3,601,001 (age 3,600,001) but not at 3,601,000 (age exactly
          // 3,600,000).
          if (clock.read() - pending.timestamp > expireTime) {

            Context context = this.context;
            Set nativeApps = pending.nativeApps;
            int nameResId;

            // The name resource is the fixed one for exactly the DOCS and SHEETS pair, the app's
            // own one for a single app, and 0 otherwise, which shows no toast.
            if (ImmutableSet.construct(2, AppPackageInfo.DOCS, AppPackageInfo.SHEETS).equals(nativeApps)) {
              nameResId = 2131886222;
            } else if (nativeApps.size() == 1) {
              nameResId = ((AppPackageInfo)Iterators.getOnlyElement(nativeApps.iterator())).nameResId;
            } else {
              nameResId = 0;
            }

            if (!(nameResId == 0)) {
              Toast.makeText(context, nameResId, Toast.LENGTH_LONG).show();
            }

            // An expired install is consumed even when no toast was shown.
            dispatchConsumed = true;
          } else {

            Iterator<AppInstalledListener> it2 = listenerList.iterator();
            boolean dispatchHandled = false;
            while (!dispatchHandled && it2.hasNext()) {
              AppInstalledListener listener2 = it2.next();

              boolean handled = false;
              // A single-app install is always handled: if spec is null or the listener cannot
              // find its entry, the app name is toasted; otherwise an AppInstalledRunnable runs
              // through the listener's helper.
              if (pending.nativeApps.size() == 1) {
                AppPackageInfo pkg = Iterators.getOnlyElement(pending.nativeApps.iterator());
                EntrySpec spec = pending.spec;
                EntryFields entry = null;
                if (spec != null) {
                  entry = listener2.entrySpecs.getEntry(spec);
                }
                if (entry == null) {
                  Toast.makeText(listener2.context, pkg.nameResId, Toast.LENGTH_LONG).show();
                } else {
                  listener2.helper.execute(new AppInstalledRunnable(listener2, pkg, spec));
                }

                handled = true;
              } else {
                // For several apps, a listener handles the install only when a name resource
                // exists, so an unnamed set falls through to the next listener and stays pending.
                Set nativeApps2 = pending.nativeApps;
                Context ctx = listener2.context;
                int nameResId;

                if (ImmutableSet.construct(2, AppPackageInfo.DOCS, AppPackageInfo.SHEETS).equals(nativeApps2)) {
                  nameResId = 2131886222;
                } else if (nativeApps2.size() == 1) {
                  nameResId = ((AppPackageInfo)Iterators.getOnlyElement(nativeApps2.iterator())).nameResId;
                } else {
                  nameResId = 0;
                }

                if (!(nameResId == 0)) {
                  Toast.makeText(ctx, nameResId, Toast.LENGTH_LONG).show();
                  handled = true;
                }
              }

              dispatchHandled = handled;
            }

            dispatchConsumed = dispatchHandled;
          }

        }
      }

      // Clearing happens only after a consumed dispatch, so a later register or dispatchPending
      // call retries an unconsumed install.
      if (dispatchConsumed) {
        pending = null;
      }
    }
  }

  /**
   * Sets the pending install from a native app package name and the entry to open.
   */
  public final void setPending(String nativeAppId, EntrySpec spec) {
    synchronized (this) {
      AppPackageInfo nativeApp;
      String packageName = nativeAppId;
      // The package name is matched against the DRIVE, DOCS, SHEETS and SLIDES constants; a null
      // name throws NullPointerException from equals.
      if (packageName.equals(AppPackageInfo.DRIVE.packageName)) {
        nativeApp = AppPackageInfo.DRIVE;
      } else if (packageName.equals(AppPackageInfo.DOCS.packageName)) {
        nativeApp = AppPackageInfo.DOCS;
      } else if (packageName.equals(AppPackageInfo.SHEETS.packageName)) {
        nativeApp = AppPackageInfo.SHEETS;
      } else if (packageName.equals(AppPackageInfo.SLIDES.packageName)) {
        nativeApp = AppPackageInfo.SLIDES;
      } else {
        nativeApp = null;
      }

      // An unknown package leaves any current pending install as it is; a known one replaces it
      // with a single-app install stamped with the current clock time.
      if (nativeApp != null) {
        final PendingInstall installRef = new PendingInstall(
            new SingletonImmutableSet<>(nativeApp), spec, clock.read());
        this.pending = installRef;
      }

    }
  }

  /**
   * Dispatches the pending install to the registered listeners. Does nothing when
   * {@code checkForMissingNative} is true.
   */
  public final void dispatchPending(boolean checkForMissingNative) {
    synchronized (this) {
      if (!checkForMissingNative) {
        // These are the same steps as register, except that the install is offered to every
        // registered listener in order, stopping at the first one that handles it.
        final List<AppInstalledListener> listeners = this.listeners;
        boolean dispatchConsumed = false;
        if (pending != null) {
          Iterator<AppPackageInfo> allApps = pending.nativeApps.iterator();
          boolean installed = true;
          while (installed && allApps.hasNext()) {
            AppPackageInfo that = allApps.next();

            installed = that.getPackageInfo(context) != null;
          }

          final boolean shouldDispatch = installed;

          if (shouldDispatch) {
            FlagStore flags = this.flags;
            Flags.FlagReader<Integer> reader = notificationExpireTime;

            final int expireTime = reader.read(flags).intValue();

            // Age is measured from the timestamp set in setPending; an expired install toasts with
            // the notifier's own context instead of reaching any listener.
            if (clock.read() - pending.timestamp > expireTime) {

              Context context = this.context;
              Set nativeApps = pending.nativeApps;

              int nameResId;
              if (ImmutableSet.construct(2, AppPackageInfo.DOCS, AppPackageInfo.SHEETS).equals(nativeApps)) {
                nameResId = 2131886222;
              } else if (nativeApps.size() == 1) {
                nameResId = ((AppPackageInfo)Iterators.getOnlyElement(nativeApps.iterator())).nameResId;
              } else {
                nameResId = 0;
              }

              if (!(nameResId == 0)) {
                Toast.makeText(context, nameResId, Toast.LENGTH_LONG).show();
              }

              dispatchConsumed = true;
            } else {

              Iterator<AppInstalledListener> listenerIterator = listeners.iterator();
              boolean result = false;
              while (!result && listenerIterator.hasNext()) {
                AppInstalledListener listener = listenerIterator.next();

                boolean handled = false;
                if (pending.nativeApps.size() == 1) {
                  AppPackageInfo pkg = Iterators.getOnlyElement(pending.nativeApps.iterator());
                  EntrySpec spec = pending.spec;
                  EntryFields entry = null;
                  if (spec != null) {
                    entry = listener.entrySpecs.getEntry(spec);
                  }

                  if (entry == null) {
                    Toast.makeText(listener.context, pkg.nameResId, Toast.LENGTH_LONG).show();
                  } else {
                    listener.helper.execute(new AppInstalledRunnable(listener, pkg, spec));
                  }

                  handled = true;
                } else {
                  Set nativeApps = pending.nativeApps;
                  Context context = listener.context;
                  int nameResId;

                  if (ImmutableSet.construct(2, AppPackageInfo.DOCS, AppPackageInfo.SHEETS).equals(nativeApps)) {
                    nameResId = 2131886222;
                  } else if (nativeApps.size() == 1) {
                    nameResId = ((AppPackageInfo)Iterators.getOnlyElement(nativeApps.iterator())).nameResId;
                  } else {
                    nameResId = 0;
                  }

                  if (!(nameResId == 0)) {
                    Toast.makeText(context, nameResId, Toast.LENGTH_LONG).show();
                    handled = true;
                  }
                }

                result = handled;
              }

              // With no registered listeners, result stays false, so an unexpired install stays
              // pending.
              dispatchConsumed = result;
            }
          }
        }

        if (dispatchConsumed) {
          pending = null;
        }
      }
    }
  }

  /**
   * Unregisters a listener.
   */
  public final void unregister(AppInstalledListener listener) {
    synchronized (this) {
      // Only the first entry equal to listener is removed; a listener that is not registered is
      // ignored.
      int indexOf = listeners.indexOf(listener);
      if (indexOf != -1) {
        listeners.remove(indexOf);
      }
    }
  }

  /**
   * Shows msg as a long toast and always returns true.
   */
  public static boolean showToast(Context context, String msg) {
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    return true;
  }
}
