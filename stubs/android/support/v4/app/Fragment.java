// Stand-in for the support library's Fragment: the members this app calls, driven by unnamed.FragmentManager3.
package android.support.v4.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.HashMap;

import unnamed.FragmentHost;
import unnamed.FragmentManager2;
import unnamed.FragmentManager3;
import unnamed.HostActivity;
import unnamed.LoaderManager;

public class Fragment implements ComponentCallbacks, View.OnCreateContextMenuListener {
  public static final int INITIALIZING = 0;
  public static final int CREATED = 1;
  public static final int ACTIVITY_CREATED = 2;
  public static final int STOPPED = 3;
  public static final int STARTED = 4;
  public static final int RESUMED = 5;

  private static final HashMap<String, Class<?>> classes = new HashMap<String, Class<?>>();

  public int mState = INITIALIZING;
  public Bundle mSavedFragmentState;
  public SparseArray<Parcelable> mSavedViewState;
  public int mIndex = -1;
  public String mWho;
  public Bundle mArguments;
  public Fragment mTarget;
  public int mTargetIndex = -1;
  public int mTargetRequestCode;
  public boolean mAdded;
  public boolean mRemoving;
  public boolean mFromLayout;
  public boolean mInLayout;
  public boolean mRestored;
  public int mBackStackNesting;
  public FragmentManager3 mFragmentManager;
  public FragmentHost mHost;
  public FragmentManager3 mChildFragmentManager;
  public Fragment mParentFragment;
  public int mFragmentId;
  public int mContainerId;
  public String mTag;
  public boolean mHidden;
  public boolean mDetached;
  public boolean mRetainInstance;
  public boolean mRetaining;
  public boolean mHasMenu;
  public boolean mMenuVisible = true;
  public boolean mCalled;
  public ViewGroup mContainer;
  public View mView;
  public boolean mDeferStart;
  public boolean mUserVisibleHint = true;
  public AnimationInfo mAnimationInfo;
  public LoaderManager mLoaderManager;

  /** Animation state of a fragment whose view is leaving. */
  public static class AnimationInfo {
    public View mAnimatingAway;
    public android.animation.Animator mAnimator;
    public int mStateAfterAnimating;
    public int mNextAnim;
    public android.app.SharedElementCallback mEnterTransitionCallback;
    public android.app.SharedElementCallback mExitTransitionCallback;
  }

  /** State of a fragment saved by the manager, to be given back by setInitialSavedState. */
  public static class SavedState implements Parcelable {
    public final Bundle mState;

    public SavedState(Bundle state) {
      mState = state;
    }

    public SavedState(Parcel in) {
      this(in, null);
    }

    public SavedState(Parcel in, ClassLoader loader) {
      Bundle state = in.readBundle(loader);
      if (loader != null && state != null) {
        state.setClassLoader(loader);
      }
      mState = state;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeBundle(mState);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }

  /** Thrown when a fragment can't be made from its class name. */
  public static class InstantiationException extends RuntimeException {
    public InstantiationException(String msg, Exception cause) {
      super(msg, cause);
    }
  }

  public Fragment() {
  }

  public static Fragment instantiate(Context context, String fname) {
    return instantiate(context, fname, null);
  }

  public static Fragment instantiate(Context context, String fname, Bundle args) {
    try {
      Class<?> clazz = classes.get(fname);
      if (clazz == null) {
        ClassLoader loader = context != null ? context.getClassLoader() : Fragment.class.getClassLoader();
        clazz = Class.forName(fname, true, loader);
        classes.put(fname, clazz);
      }
      Fragment f = (Fragment) clazz.getConstructor().newInstance();
      if (args != null) {
        args.setClassLoader(f.getClass().getClassLoader());
        f.setArguments(args);
      }
      return f;
    } catch (Exception e) {
      throw new InstantiationException("Unable to instantiate fragment " + fname
          + ": make sure class name exists, is public, and has an empty constructor that is public", e);
    }
  }

  public final void setIndex(int index, Fragment parent) {
    mIndex = index;
    mWho = parent != null ? parent.mWho + ":" + mIndex : "android:fragment:" + mIndex;
  }

  @Override
  public final boolean equals(Object o) {
    return super.equals(o);
  }

  @Override
  public final int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append(getClass().getSimpleName()).append('{').append(Integer.toHexString(System.identityHashCode(this)));
    if (mIndex >= 0) {
      sb.append(" #").append(mIndex);
    }
    if (mFragmentId != 0) {
      sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
    }
    if (mTag != null) {
      sb.append(' ').append(mTag);
    }
    return sb.append('}').toString();
  }

  public final int getId() {
    return mFragmentId;
  }

  public final String getTag() {
    return mTag;
  }

  public void setArguments(Bundle args) {
    if (mIndex >= 0 && isStateSaved()) {
      throw new IllegalStateException("Fragment already active and state has been saved");
    }
    mArguments = args;
  }

  public final Bundle getArguments() {
    return mArguments;
  }

  public final boolean isStateSaved() {
    return mFragmentManager != null && mFragmentManager.isStateSaved();
  }

  public void setInitialSavedState(SavedState state) {
    if (mIndex >= 0) {
      throw new IllegalStateException("Fragment already active");
    }
    mSavedFragmentState = state != null && state.mState != null ? state.mState : null;
  }

  public void setTargetFragment(Fragment fragment, int requestCode) {
    mTarget = fragment;
    mTargetRequestCode = requestCode;
  }

  public final Fragment getTargetFragment() {
    return mTarget;
  }

  public final int getTargetRequestCode() {
    return mTargetRequestCode;
  }

  public Context getContext() {
    return mHost == null ? null : mHost.context;
  }

  public final HostActivity getActivity() {
    return mHost == null ? null : (HostActivity) mHost.activity;
  }

  public final Object getHost() {
    return mHost == null ? null : mHost.activity;
  }

  public final Resources getResources() {
    if (mHost == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
    return mHost.context.getResources();
  }

  public final CharSequence getText(int resId) {
    return getResources().getText(resId);
  }

  public final String getString(int resId) {
    return getResources().getString(resId);
  }

  public final String getString(int resId, Object... formatArgs) {
    return getResources().getString(resId, formatArgs);
  }

  public final FragmentManager2 getFragmentManager() {
    return mFragmentManager;
  }

  public final FragmentManager2 getChildFragmentManager() {
    if (mChildFragmentManager == null) {
      instantiateChildFragmentManager();
      if (mState >= RESUMED) {
        mChildFragmentManager.dispatchResume();
      } else if (mState >= STARTED) {
        mChildFragmentManager.dispatchStart();
      } else if (mState >= ACTIVITY_CREATED) {
        mChildFragmentManager.dispatchActivityCreated();
      } else if (mState >= CREATED) {
        mChildFragmentManager.dispatchCreate();
      }
    }
    return mChildFragmentManager;
  }

  public final Fragment getParentFragment() {
    return mParentFragment;
  }

  public final boolean isAdded() {
    return mHost != null && mAdded;
  }

  public final boolean isDetached() {
    return mDetached;
  }

  public final boolean isRemoving() {
    return mRemoving;
  }

  public final boolean isInLayout() {
    return mInLayout;
  }

  public final boolean isResumed() {
    return mState >= RESUMED;
  }

  public final boolean isVisible() {
    return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null
        && mView.getVisibility() == View.VISIBLE;
  }

  public final boolean isHidden() {
    return mHidden;
  }

  public void onHiddenChanged(boolean hidden) {
  }

  public void setRetainInstance(boolean retain) {
    mRetainInstance = retain;
  }

  public final boolean getRetainInstance() {
    return mRetainInstance;
  }

  public void setHasOptionsMenu(boolean hasMenu) {
    if (mHasMenu != hasMenu) {
      mHasMenu = hasMenu;
      if (isAdded() && !isHidden()) {
        mHost.onInvalidate();
      }
    }
  }

  public void setMenuVisibility(boolean menuVisible) {
    if (mMenuVisible != menuVisible) {
      mMenuVisible = menuVisible;
      if (mHasMenu && isAdded() && !isHidden()) {
        mHost.onInvalidate();
      }
    }
  }

  public void setUserVisibleHint(boolean isVisibleToUser) {
    if (!mUserVisibleHint && isVisibleToUser && mState < STARTED && mFragmentManager != null && isAdded()) {
      mFragmentManager.performPendingDeferredStart(this);
    }
    mUserVisibleHint = isVisibleToUser;
    mDeferStart = mState < STARTED && !isVisibleToUser;
  }

  public boolean getUserVisibleHint() {
    return mUserVisibleHint;
  }

  public LoaderManager getLoaderManager() {
    if (mLoaderManager == null) {
      if (mHost == null) {
        throw new IllegalStateException("Fragment " + this + " not attached to Activity");
      }
      mLoaderManager = mHost.getLoaderManager(mWho, mState >= STARTED, true);
    }
    return mLoaderManager;
  }

  public void startActivity(Intent intent) {
    startActivity(intent, null);
  }

  public void startActivity(Intent intent, Bundle options) {
    if (mHost == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
    // The options bundle is dropped in this stub and never reaches the host. The library passes
    // the options on when it starts the activity.
    mHost.startActivityFromFragment(this, intent, -1);
  }

  public void startActivityForResult(Intent intent, int requestCode) {
    if (mHost == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
    mHost.startActivityFromFragment(this, intent, requestCode);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  /**
   * Returns the host's inflater without installing the child manager's factory on it. In the
   * library, that factory is installed, so fragment tags in layouts inflated here are handled by
   * the child manager.
   */
  public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = mHost.getLayoutInflater();
    if (mChildFragmentManager == null) {
      getChildFragmentManager();
    }
    return inflater;
  }

  public void onInflate(Context context, android.util.AttributeSet attrs, Bundle savedInstanceState) {
    mCalled = true;
  }

  public void onAttachFragment(Fragment childFragment) {
  }

  public void onAttach(Context context) {
    mCalled = true;
    Activity activity = mHost == null ? null : mHost.activity;
    if (activity != null) {
      mCalled = false;
      onAttach(activity);
    }
  }

  public void onAttach(Activity activity) {
    mCalled = true;
  }

  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    return null;
  }

  public void onCreate(Bundle savedInstanceState) {
    mCalled = true;
    if (savedInstanceState != null) {
      Parcelable p = savedInstanceState.getParcelable(FragmentManager3.FRAGMENTS_TAG);
      if (p != null) {
        if (mChildFragmentManager == null) {
          instantiateChildFragmentManager();
        }
        mChildFragmentManager.restoreAllState(p);
        mChildFragmentManager.dispatchCreate();
      }
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
  }

  public View getView() {
    return mView;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    mCalled = true;
  }

  public void onViewStateRestored(Bundle savedInstanceState) {
    mCalled = true;
  }

  public void onStart() {
    mCalled = true;
  }

  public void onResume() {
    mCalled = true;
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    mCalled = true;
  }

  public void onPause() {
    mCalled = true;
  }

  public void onStop() {
    mCalled = true;
  }

  @Override
  public void onLowMemory() {
    mCalled = true;
  }

  public void onDestroyView() {
    mCalled = true;
  }

  /**
   * Only marks the call in this stub. The library's onDestroy also destroys the fragment's loader
   * manager.
   */
  public void onDestroy() {
    mCalled = true;
  }

  public void onDetach() {
    mCalled = true;
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
  }

  public void onPrepareOptionsMenu(Menu menu) {
  }

  public void onDestroyOptionsMenu() {
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    return false;
  }

  public void onOptionsMenuClosed(Menu menu) {
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    getActivity().onCreateContextMenu(menu, v, menuInfo);
  }

  public void registerForContextMenu(View view) {
    view.setOnCreateContextMenuListener(this);
  }

  public void unregisterForContextMenu(View view) {
    view.setOnCreateContextMenuListener(null);
  }

  public boolean onContextItemSelected(MenuItem item) {
    return false;
  }

  // The manager drives the callbacks below.

  /** Clears the state of a fragment that is no longer active, so it can be added again. */
  public void initState() {
    mIndex = -1;
    mWho = null;
    mAdded = false;
    mRemoving = false;
    mFromLayout = false;
    mInLayout = false;
    mRestored = false;
    mBackStackNesting = 0;
    mFragmentManager = null;
    mChildFragmentManager = null;
    mHost = null;
    mFragmentId = 0;
    mContainerId = 0;
    mTag = null;
    mHidden = false;
    mDetached = false;
    mRetaining = false;
    mLoaderManager = null;
  }

  public final boolean isInBackStack() {
    return mBackStackNesting > 0;
  }

  public void instantiateChildFragmentManager() {
    mChildFragmentManager = new FragmentManager3();
    mChildFragmentManager.attachController(mHost, this);
  }

  public final void restoreViewState(Bundle savedInstanceState) {
    if (mSavedViewState != null && mView != null) {
      mView.restoreHierarchyState(mSavedViewState);
      mSavedViewState = null;
    }
    mCalled = false;
    onViewStateRestored(savedInstanceState);
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onViewStateRestored()");
    }
  }

  public void performCreate(Bundle savedInstanceState) {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.noteStateNotSaved();
    }
    mState = CREATED;
    mCalled = false;
    onCreate(savedInstanceState);
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onCreate()");
    }
  }

  public View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.noteStateNotSaved();
    }
    return onCreateView(inflater, container, savedInstanceState);
  }

  public void performActivityCreated(Bundle savedInstanceState) {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.noteStateNotSaved();
    }
    mState = ACTIVITY_CREATED;
    mCalled = false;
    onActivityCreated(savedInstanceState);
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onActivityCreated()");
    }
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchActivityCreated();
    }
  }

  public void performStart() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.noteStateNotSaved();
      mChildFragmentManager.execPendingActions();
    }
    mState = STARTED;
    mCalled = false;
    onStart();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onStart()");
    }
    // The fragment's loaders start with it.
    if (mLoaderManager instanceof unnamed.LoaderRegistryImpl) {
      ((unnamed.LoaderRegistryImpl) mLoaderManager).doStart();
    }
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchStart();
    }
  }

  public void performResume() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.noteStateNotSaved();
      mChildFragmentManager.execPendingActions();
    }
    mState = RESUMED;
    mCalled = false;
    onResume();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onResume()");
    }
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchResume();
      mChildFragmentManager.execPendingActions();
    }
  }

  public void performConfigurationChanged(Configuration newConfig) {
    onConfigurationChanged(newConfig);
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchConfigurationChanged(newConfig);
    }
  }

  /**
   * Low memory reaches only this fragment in this stub. The library also forwards it to child
   * fragments through the child manager.
   */
  public void performLowMemory() {
    onLowMemory();
  }

  public boolean performCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    boolean show = false;
    if (!mHidden) {
      if (mHasMenu && mMenuVisible) {
        show = true;
        onCreateOptionsMenu(menu, inflater);
      }
      if (mChildFragmentManager != null) {
        show |= mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
      }
    }
    return show;
  }

  public boolean performPrepareOptionsMenu(Menu menu) {
    boolean show = false;
    if (!mHidden) {
      if (mHasMenu && mMenuVisible) {
        show = true;
        onPrepareOptionsMenu(menu);
      }
      if (mChildFragmentManager != null) {
        show |= mChildFragmentManager.dispatchPrepareOptionsMenu(menu);
      }
    }
    return show;
  }

  public boolean performOptionsItemSelected(MenuItem item) {
    if (!mHidden) {
      if (mHasMenu && mMenuVisible && onOptionsItemSelected(item)) {
        return true;
      }
      if (mChildFragmentManager != null && mChildFragmentManager.dispatchOptionsItemSelected(item)) {
        return true;
      }
    }
    return false;
  }

  public boolean performContextItemSelected(MenuItem item) {
    if (!mHidden) {
      if (onContextItemSelected(item)) {
        return true;
      }
      if (mChildFragmentManager != null && mChildFragmentManager.dispatchContextItemSelected(item)) {
        return true;
      }
    }
    return false;
  }

  public void performSaveInstanceState(Bundle outState) {
    onSaveInstanceState(outState);
    if (mChildFragmentManager != null) {
      Parcelable p = mChildFragmentManager.saveAllState();
      if (p != null) {
        outState.putParcelable(FragmentManager3.FRAGMENTS_TAG, p);
      }
    }
  }

  public void performPause() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchPause();
    }
    mState = STARTED;
    mCalled = false;
    onPause();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onPause()");
    }
  }

  public void performStop() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchStop();
    }
    mState = STOPPED;
    mCalled = false;
    onStop();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onStop()");
    }
  }

  /**
   * Only moves the state back in this stub. The library also forwards the stop to the child
   * manager and stops or retains this fragment's loaders.
   */
  public void performReallyStop() {
    mState = ACTIVITY_CREATED;
  }

  public void performDestroyView() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchDestroyView();
    }
    mState = CREATED;
    mCalled = false;
    onDestroyView();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
    }
  }

  public void performDestroy() {
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchDestroy();
    }
    mState = INITIALIZING;
    mCalled = false;
    onDestroy();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroy()");
    }
    mChildFragmentManager = null;
  }

  public void performDetach() {
    mCalled = false;
    onDetach();
    if (!mCalled) {
      throw new IllegalStateException("Fragment " + this + " did not call through to super.onDetach()");
    }
    if (mChildFragmentManager != null) {
      mChildFragmentManager.dispatchDestroy();
      mChildFragmentManager = null;
    }
  }

  public final AnimationInfo ensureAnimationInfo() {
    if (mAnimationInfo == null) {
      mAnimationInfo = new AnimationInfo();
    }
    return mAnimationInfo;
  }

  public final View getAnimatingAway() {
    return mAnimationInfo == null ? null : mAnimationInfo.mAnimatingAway;
  }

  public final int getStateAfterAnimating() {
    return mAnimationInfo == null ? 0 : mAnimationInfo.mStateAfterAnimating;
  }

  /** The shared-element callback of this fragment's entering transition, or null. */
  public final android.app.SharedElementCallback getEnterTransitionCallback() {
    return mAnimationInfo == null ? null : mAnimationInfo.mEnterTransitionCallback;
  }

  /** The shared-element callback of this fragment's exiting transition, or null. */
  public final android.app.SharedElementCallback getExitTransitionCallback() {
    return mAnimationInfo == null ? null : mAnimationInfo.mExitTransitionCallback;
  }
}
