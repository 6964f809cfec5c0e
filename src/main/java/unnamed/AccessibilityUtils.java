/*
 * Static helpers that build and send accessibility events, query the system AccessibilityManager,
 * search a view tree for accessibility focus, and fan out touch-exploration changes to registered
 * listeners. Each send path fetches the manager and returns early when accessibility is off, so no
 * event is built in that case. startListening and stopListening share the weak listener set and
 * two static hook fields: one platform hook is registered when the set goes from empty to
 * non-empty and removed when it becomes empty again. On KitKat and later the hook is a
 * touch-exploration listener; below that it is a ContentObserver that notifies through a handler
 * 50 ms later.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AccessibilityUtils {
  /**
   * Backed by a WeakHashMap, so a listener no longer referenced elsewhere can drop out without
   * stopListening. Adds and removes lock on the class; AccessibilityListenersNotifier copies it
   * under that lock before iterating.
   */
  public static final Set<AccessibilityStateListener> listeners = Collections.newSetFromMap(new WeakHashMap());
  /**
   * Used only below KitKat; non-null exactly while registered, which stops startListening from
   * registering a second observer.
   */
  private static ContentObserver touchObserver;
  /**
   * Used only on KitKat and later; non-null while registered with the manager, and cleared by
   * stopListening so a later start can register anew.
   */
  private static AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

  /**
   * Builds a window-state-changed event (type 32) carrying the text, the class name of clazz and
   * the app's package name. It neither checks whether accessibility is on nor sends the event; the
   * caller decides what to do with it.
   */
  public static <T> AccessibilityEvent createEvent(Context context, Class<T> clazz, CharSequence charSequence) {
    AccessibilityEvent event = AccessibilityEvent.obtain(32);
    event.getText().add(charSequence);
    event.setClassName(clazz.getName());
    event.setPackageName(context.getPackageName());
    return event;
  }

  public static AccessibilityManager getAccessibilityManager(Context context) {
    return (AccessibilityManager) context.getSystemService("accessibility");
  }

  /**
   * Resolves string resource i through the context, then sends it as an announcement (16384) via
   * the four-argument sendEvent.
   */
  public static void announceResId(Context context, View view, int i) {
    sendEvent(context, view, context.getString(i), 16384);
  }

  public static void announceText(Context context, View view, CharSequence charSequence) {
    sendEvent(context, view, charSequence, 16384);
  }

  /**
   * Builds an event of type i whose text is the given sequence, whose enabled flag mirrors the
   * view, and whose class name is the view's runtime class. The manager is fetched and checked
   * again at send time; if accessibility turned off after the first check, the event is built but
   * not sent.
   */
  public static void sendEvent(Context context, View view, CharSequence charSequence, int i) {

    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    if (!accessibilityManager.isEnabled()) {
      return;
    }

    AccessibilityEvent event = AccessibilityEvent.obtain(i);
    event.getText().add(charSequence);
    event.setEnabled(view.isEnabled());
    Class clazz = view.getClass();
    event.setClassName(clazz.getName());
    event.setPackageName(context.getPackageName());
    // Sets the view as the event source through the EventRecords wrapper around the event.
    EventRecords.asRecord(event).record.setSource(view);

    if (  ((AccessibilityManager)context.getSystemService("accessibility")).isEnabled()) {
      ((AccessibilityManager)context.getSystemService("accessibility")).sendAccessibilityEvent(event);
    }
  }

  /**
   * Sends a prebuilt event unchanged, only while accessibility is enabled; otherwise the event is
   * dropped silently.
   */
  public static void sendEvent(Context context, AccessibilityEvent event) {
    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    if (!accessibilityManager.isEnabled()) {
      return;
    }

    ((AccessibilityManager)context.getSystemService("accessibility")).sendAccessibilityEvent(event);
  }

  /**
   * The notifier runs on the handler's thread 50 ms later and calls every listener present at that
   * moment.
   */
  static void notifyListenersDelayed(Handler handler) {
    handler.postDelayed(new AccessibilityListenersNotifier(), 50L);
  }

  /**
   * Type 8 is the view-focused event; a null view makes this a no-op.
   */
  public static void sendFocusEvent(View view) {
    sendEvent(view, 8);
  }

  /**
   * Unlike the four-argument overload, this adds no text, always marks the event enabled, and
   * takes the class name from the context's class rather than the view's.
   */
  public static void sendEvent(View view, int i) {
    if (view == null) {
      return;
    }

    Context context = view.getContext();
    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    if (!accessibilityManager.isEnabled()) {
      return;
    }

    AccessibilityEvent event = AccessibilityEvent.obtain(i);
    event.setEnabled(true);
    Class clazz = context.getClass();
    event.setClassName(clazz.getName());
    event.setPackageName(context.getPackageName());
    EventRecords.asRecord(event).record.setSource(view);

    if (  ((AccessibilityManager)context.getSystemService("accessibility")).isEnabled()) {
      ((AccessibilityManager)context.getSystemService("accessibility")).sendAccessibilityEvent(event);
      return;
    }
  }

  /**
   * Unregisters the platform hook only when this removal leaves the set empty, and then resets the
   * matching static field to null so a later startListening registers again. The API level picks
   * which of the two hooks is torn down.
   */
  public static void stopListening(AccessibilityUtils.AccessibilityStateListener listener, Context paramContext) {
    if (removeFromListeners(listener)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
        if (touchExplorationListener != null) {
          AccessibilityManager accessibilityManager = (AccessibilityManager) paramContext.getSystemService("accessibility");
          TouchExplorationStateChangeListener changeListener = touchExplorationListener;
          accessibilityManager.removeTouchExplorationStateChangeListener(changeListener);
          AccessibilityUtils.touchExplorationListener = null;
          return;
        }
      } else if (touchObserver != null) {
        ContentResolver contentResolver = paramContext.getContentResolver();
        ContentObserver contentObserver = touchObserver;
        contentResolver.unregisterContentObserver(contentObserver);
        AccessibilityUtils.touchObserver = null;
      }
    }
  }

  /**
   * Registers a hook only when the set was empty before this add; the null checks on the static
   * fields also prevent a second registration. The same handler drives both the observer's
   * callbacks and the delayed notification.
   */
  public static void startListening(AccessibilityStateListener listener, Context context, Handler handler) {
    if (addToListeners(listener)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        if (touchExplorationListener != null) {
          return;
        }
        AccessibilityUtils.touchExplorationListener = new TouchExplorationListener();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        TouchExplorationStateChangeListener changeListener = touchExplorationListener;
        accessibilityManager.addTouchExplorationStateChangeListener(changeListener);
        return;
      } else if (touchObserver == null) {
        TouchExplorationObserver touchExplorationObserver = new TouchExplorationObserver(handler, handler);
        AccessibilityUtils.touchObserver = touchExplorationObserver;
        Uri uri = Settings.Secure.getUriFor("touch_exploration_enabled");
        ContentResolver contentResolver = context.getContentResolver();
        ContentObserver contentObserver = touchObserver;
        // The second argument false watches only the touch_exploration_enabled setting's own URI,
        // not descendants.
        contentResolver.registerContentObserver(uri, false, contentObserver);
        return;
      }
    }
  }

  /**
   * Returns whether the set was empty before adding. The first listener yields true, a second
   * yields false, and re-adding an existing listener leaves the set unchanged.
   */
  private static boolean addToListeners(AccessibilityStateListener listener) {
    synchronized (AccessibilityUtils.class) {
      boolean isEmpty = listeners.isEmpty();
      listeners.add(listener);
      return isEmpty;
    }
  }

  /**
   * Returns null when the view is null or accessibility is off; otherwise returns the first
   * accessibility-focused view found depth-first from view.
   */
  public static View findAccessibilityFocus(View view) {
    View focusedView = null;
    if (view != null) {
      AccessibilityManager accessibilityManager = (AccessibilityManager) view.getContext().getSystemService("accessibility");
      if (accessibilityManager.isEnabled()) {
        focusedView = findFocusedView(view);
      }
    }
    return focusedView;
  }

  /**
   * Sends nothing below Android M or when i is zero or negative. Otherwise i is both the plural
   * quantity and the format argument, so i = 3 picks the resource's form for 3 and substitutes 3.
   */
  public static void announceQuantity(Context paramContext, View view, int i) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && i > 0) {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = i;
      CharSequence charSequence = paramContext.getResources().getQuantityString(2131820544, i, arrayOfObject);
      sendEvent(paramContext, view, charSequence, 16384);
      return;
    }
  }

  public static boolean isTouchExplorationEnabled(Context context) {
    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
    return isTouchExplorationEnabled;
  }

  /**
   * Returns whether the set is empty after removal. Removing an absent listener from an empty set
   * still returns true, and stopListening then relies on its null checks.
   */
  private static boolean removeFromListeners(AccessibilityUtils.AccessibilityStateListener paramAccessibilityStateListener)
  {
    synchronized (AccessibilityUtils.class) {
      listeners.remove(paramAccessibilityStateListener);
      boolean isEmpty = listeners.isEmpty();
      return isEmpty;
    }
  }

  /**
   * Checks the view itself first, then recurses into children in index order and returns the first
   * hit, or null. On KitKat and later, a view with a node provider is asked via findFocus.
   * Lollipop and later without a provider use isAccessibilityFocused. Otherwise, including KitKat
   * without a provider, a node info is created, read and recycled.
   */
  private static View findFocusedView(View view) {
    boolean focused = false;
    AccessibilityNodeProvider nodeProvider;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (nodeProvider = view.getAccessibilityNodeProvider()) != null) {
      // 2 is the accessibility focus type
      AccessibilityNodeInfo nodeInfo = nodeProvider.findFocus(2);
      if (nodeInfo != null)
        focused = true;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      focused = view.isAccessibilityFocused();
    }
    else {
      AccessibilityNodeInfo nodeInfo = view.createAccessibilityNodeInfo();
      if (nodeInfo != null) {
        focused = nodeInfo.isAccessibilityFocused();
        nodeInfo.recycle();
      }
    }

    if (!focused) {
      if ((view instanceof ViewGroup)) {
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
          View focusedView = findFocusedView(viewGroup.getChildAt(i));
          if (focusedView != null) {
            return focusedView;
          }
        }
      }
      // No match in this subtree, so null is returned.
      view = null;
    }
    return view;
  }

  /**
   * True when touch exploration is on, or when the configuration reports a keyboard that is not
   * KEYBOARD_NOKEYS (1) and is not HARDKEYBOARDHIDDEN_YES (2). For example, keyboard 2 with
   * hardKeyboardHidden 1 yields true, and undefined (0) values also count as present.
   */
  public static boolean isTouchOrKeyboardAccessible(Context context) {
    boolean isTouchExplorationEnabled = ((AccessibilityManager) context.getSystemService("accessibility")).isTouchExplorationEnabled();
    if (isTouchExplorationEnabled) {
      return true;
    }

    Configuration configuration = context.getResources().getConfiguration();
    boolean hasHardKeyboard = (configuration.keyboard != 1) && (configuration.hardKeyboardHidden != 2);
    if (hasHardKeyboard) {
      return true;
    }

    return false;
  }

  public static boolean hasEnabledServices(Context context) {
    AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    // Feedback type 1 is spoken feedback, so only enabled spoken-feedback services count.
    boolean isEmpty = accessibilityManager.getEnabledAccessibilityServiceList(1).isEmpty();
    boolean hasEnabledServices = !isEmpty;

    return hasEnabledServices;
  }

  public static boolean isAccessibilityEnabled(Context context) {
    return ((AccessibilityManager) context.getSystemService("accessibility")).isEnabled();
  }

  /**
   * Called on touch-exploration changes: directly by TouchExplorationListener on KitKat and later,
   * or through a handler by AccessibilityListenersNotifier below that.
   */
  public static abstract interface AccessibilityStateListener {
    public abstract void onAccessibilityStateChanged();
  }
}
