/*
 * Hosts support-library fragments inside a platform activity: each lifecycle callback runs the
 * platform step and forwards the matching dispatch to the fragment manager reached through
 * fragments.host. The created, resumed, stopped and reallyStopped flags record where the activity
 * is and decide which dispatches run, for example activity-created only once. Menu, back-press and
 * context-item events go to the activity and also, or afterwards, to the fragments.
 * startActivityFromFragment packs the fragment's index into the request code, and onActivityResult
 * unpacks it to route the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * The activity that hosts support fragments: it owns the fragment manager, drives it through the
 * activity's lifecycle, keeps its fragments across recreation and routes results back to them.
 */
public class HostActivity extends Activity {

  /** What the activity hands over to its next instance across a configuration change. */
  public static final class CustomNonConfigInstance {
    /**
     * Whatever onRetainCustomNonConfigurationInstance returned; a wrapper is only made when that
     * is not null.
     */
    public Object value;
  }

  /** Holds the fragment host, through which the fragment manager is reached. */
  public static final class FragmentController {
    public final FragmentHost<HostActivity> host;

    FragmentController(FragmentHost<HostActivity> host) {
      this.host = host;
    }
  }

  /**
   * Created on the thread that builds the activity; onStart removes its messages posted with the
   * REALLY_STOP token.
   */
  public final Handler handler = new Handler();
  public final FragmentController fragments = new FragmentController(new ActivityFragmentHost(this));
  /**
   * Set on the first onStart, so dispatchActivityCreated runs once per instance.
   */
  public boolean created;
  public boolean resumed;
  /**
   * Both start true because the activity is not started until onStart clears them.
   */
  public boolean stopped = true;
  public boolean reallyStopped = true;

  /** The host of this activity's fragments: views are looked up in the activity's window. */
  private static final class ActivityFragmentHost extends FragmentHost<HostActivity> {
    private final HostActivity owner;

    ActivityFragmentHost(HostActivity activity) {
      super(activity);
      this.owner = activity;
    }

    @Override
    public View onFindViewById(int id) {
      return owner.findViewById(id);
    }

    @Override
    public boolean onHasView() {
      // True only once both the window and its decor view exist.
      return owner.getWindow() != null && owner.getWindow().peekDecorView() != null;
    }

    @Override
    public void onInvalidate() {
      owner.invalidateOptionsMenu();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
      owner.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    void onAttachFragment(Fragment fragment) {
      owner.onAttachFragment(fragment);
    }
  }

  /** The fragment manager of this activity. */
  public FragmentManager2 getSupportFragmentManager() {
    return fragments.host.fragmentManager;
  }

  /** The object that hosts this activity's fragments: the activity itself. */
  public Object getHost() {
    return getHostActivity();
  }

  public HostActivity getHostActivity() {
    return this;
  }

  public LoaderManager getSupportLoaderManager() {
    // The root loader manager counts as started only after the first onStart and while the
    // activity is not stopped.
    return fragments.host.getLoaderManager("(root)", created && !stopped, true);
  }

  public void onAttachFragment(Fragment fragment) {
  }

  /** A layout's {@code <fragment>} tag makes a fragment of this activity's manager. */
  @Override
  public View onCreateView(View parent, String name, android.content.Context context, android.util.AttributeSet attrs) {
    View view = fragments.host.fragmentManager.onCreateView(parent, name, context, attrs);
    // A null from the manager falls back to the platform's own inflation.
    return view != null ? view : super.onCreateView(parent, name, context, attrs);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    FragmentManager3 manager = fragments.host.fragmentManager;
    // The host is attached before state is restored and create is dispatched, since both act on
    // fragments of this host.
    manager.attachController(fragments.host, fragments.host, null);
    super.onCreate(savedInstanceState);
    // Only a recreated activity carries saved fragment state; a first launch starts with none.
    if (savedInstanceState != null) {
      Parcelable p = savedInstanceState.getParcelable(FragmentManager3.FRAGMENTS_TAG);
      manager.restoreAllState(p);
    }
    manager.dispatchCreate();
  }

  @Override
  protected void onStart() {
    super.onStart();
    stopped = false;
    reallyStopped = false;
    handler.removeCallbacksAndMessages(REALLY_STOP);
    FragmentManager3 manager = fragments.host.fragmentManager;
    if (!created) {
      created = true;
      manager.dispatchActivityCreated();
    }
    // Clearing the saved-state mark first lets the pending transactions run before fragments are
    // started.
    manager.noteStateNotSaved();
    manager.execPendingActions();
    if (fragments.host.loaderManager != null) {
      fragments.host.loaderManager.doStart();
    }
    manager.dispatchStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    fragments.host.fragmentManager.execPendingActions();
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();
    FragmentManager3 manager = fragments.host.fragmentManager;
    // Fragments resume in onPostResume, after the activity's own resume has completed.
    manager.dispatchResume();
    manager.execPendingActions();
  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
    fragments.host.fragmentManager.dispatchPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Parcelable p = fragments.host.fragmentManager.saveAllState();
    // A null state leaves the bundle without the fragments entry.
    if (p != null) {
      outState.putParcelable(FragmentManager3.FRAGMENTS_TAG, p);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    stopped = true;
    FragmentManager3 manager = fragments.host.fragmentManager;
    // Stop and really-stop are dispatched together here, so a later doReallyStop finds
    // reallyStopped true and does nothing.
    manager.dispatchStop();
    manager.dispatchReallyStop();
    reallyStopped = true;
    if (fragments.host.loaderManager != null) {
      fragments.host.loaderManager.doStop();
    }
  }

  private static final Object REALLY_STOP = new Object();

  /** Stops the fragments for good while the activity stays stopped (the support library's doReallyStop). */
  final void doReallyStop() {
    // The flag makes repeated calls dispatch really-stop and stop loaders only once.
    if (!reallyStopped) {
      reallyStopped = true;
      fragments.host.fragmentManager.dispatchReallyStop();
      if (fragments.host.loaderManager != null) {
        fragments.host.loaderManager.doStop();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    FragmentManager3 manager = fragments.host.fragmentManager;
    // Destroy always follows a really-stop: it is sent here if none has been sent yet.
    if (!reallyStopped) {
      manager.dispatchReallyStop();
    }
    manager.dispatchDestroy();
    if (fragments.host.loaderManager != null) {
      fragments.host.loaderManager.doDestroy();
    }
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    Object custom = onRetainCustomNonConfigurationInstance();
    // Nothing to keep means no wrapper, so the platform retains nothing.
    if (custom == null) {
      return null;
    }
    CustomNonConfigInstance instance = new CustomNonConfigInstance();
    instance.value = custom;
    return instance;
  }

  public Object onRetainCustomNonConfigurationInstance() {
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    fragments.host.fragmentManager.dispatchConfigurationChanged(newConfig);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    fragments.host.fragmentManager.dispatchLowMemory();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean show = super.onCreateOptionsMenu(menu);
    // The compound |= does not short-circuit, so fragments add their items even when the activity
    // already asked to show a menu.
    show |= fragments.host.fragmentManager.dispatchCreateOptionsMenu(menu, getMenuInflater());
    return show;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    boolean show = super.onPrepareOptionsMenu(menu);
    show |= fragments.host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    return show;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The activity handles a selection first; fragments see it only if the activity did not
    // consume it.
    if (super.onOptionsItemSelected(item)) {
      return true;
    }
    return fragments.host.fragmentManager.dispatchOptionsItemSelected(item);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    if (super.onContextItemSelected(item)) {
      return true;
    }
    return fragments.host.fragmentManager.dispatchContextItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Only when there is nothing to pop does the platform's back behavior run.
    if (!fragments.host.fragmentManager.popBackStackImmediate()) {
      super.onBackPressed();
    }
  }

  /**
   * Starts an activity for a fragment: a result comes back to that fragment, its index in the upper
   * 16 bits of the request code.
   */
  public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
    // A request code of -1 asks for no result, so no fragment index is added.
    if (requestCode == -1) {
      super.startActivityForResult(intent, -1);
      return;
    }
    if ((requestCode & 0xffff0000) != 0) {
      throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
    }
    // Index 2 with request 5 gives (3 << 16) + 5 = 196613; the +1 keeps index 0 apart from the
    // activity's own requests, whose upper bits are 0.
    super.startActivityForResult(intent, ((fragment.mIndex + 1) << 16) + (requestCode & 0xffff));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    fragments.host.fragmentManager.noteStateNotSaved();
    // For 196613, 196613 >> 16 is 3, so the fragment at index 2 gets request 5 back.
    int index = requestCode >> 16;
    if (index != 0) {
      index--;
      Fragment fragment = fragments.host.fragmentManager.getActiveFragment(index);
      // When no fragment is active at that index, the result is dropped.
      if (fragment != null) {
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
      }
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
