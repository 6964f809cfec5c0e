package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

/**
 * Tags inflated views with the values of chosen attributes, and finds views by those tags with
 * {@link TaggingViews#findTaggedViews}.
 */
public final class TaggingViews {

  /**
   * Finds the provided view and its descendants that carry a build tag matching the provided value.
   *
   * @param view The view to search.
   * @param tagValue The exact value of the tag to find. If null, then any value will match.
   * @return the matching views.
   */
  public static ImmutableList findTaggedViews(View view, Object tagValue) {
    // Collects matches in visiting order; the builder is frozen and wrapped below rather than
    // copied.
    ImmutableList.Builder<View> taggedViewsBuilder = new ImmutableList.Builder<View>();

    // Perform a depth-first search of the view hierarchy,
    // looking for views that have tags matching the specified value.
    Deque<View> stack = new ArrayDeque<View>();
    // The start view itself is checked as well as its descendants.
    stack.push(view);
    while (!stack.isEmpty()) {
      // Children are pushed in index order, so the last child is popped first and siblings are
      // visited from last to first.
      View topOfStack = stack.pop();
      // The tag key is an attribute id.
      Object buildTagValue = topOfStack.getTag(2130771972);
      // Views without this tag never match, even when tagValue is null.
      if (buildTagValue != null) {
        // Matching uses tagValue.equals, so a boxed Integer tag only matches an Integer of the
        // same value, not a Long or a String.
        if (tagValue == null || tagValue.equals(buildTagValue)) {
          taggedViewsBuilder.add(topOfStack);
        }
      }
      // Only ViewGroups have children to descend into; leaf views end the branch.
      if (topOfStack instanceof ViewGroup) {
        ViewGroup vg = (ViewGroup) topOfStack;
        for (int i = 0; i < vg.getChildCount(); i++) {
          stack.push(vg.getChildAt(i));
        }
      }
    }

    // Freeze the builder and wrap its array in a list.
    taggedViewsBuilder.forceCopy = true;
    Object[] contents = taggedViewsBuilder.contents;
    int size = taggedViewsBuilder.size;
    ImmutableList taggedViews;
    // An empty result reuses the shared EMPTY list instead of wrapping an empty array.
    if (size == 0) {
      taggedViews = RegularImmutableList.EMPTY;
    } else {
      taggedViews = new RegularImmutableList<View>(contents, size);
    }
    return taggedViews;
  }

  // Fallback hook that creates no view.
  static class ViewFactoryHook {
    /**
     * Returning null makes the factory fall through, so the view is inflated normally but gets no
     * tags.
     */
    public View createView(
        LayoutInflater inflater, View parent, String name, Context context, AttributeSet attrs)
            throws IllegalAccessException, InvocationTargetException {
      return null;
    }
  }

  /**
   * This class uses reflection to call {@code LayoutInflater#createViewFromTag}.
   */
  static final class ReflectiveViewFactoryHook extends ViewFactoryHook {

    /**
     * One argument array is reused for every call, so an instance should only be used for one
     * inflation at a time.
     */
    private Method hookMethod;
    private Object[] hookArgs;

    // -1 until the matching parameter is found.
    private int viewArgIndex = -1;
    private int stringArgIndex = -1;
    private int contextArgIndex = -1;
    private int attributeSetArgIndex = -1;

    public ReflectiveViewFactoryHook(Method hookMethod) {
      // Null means no candidate method was found; the exception stops construction just like the
      // other checks.
      if (hookMethod == null) throw new IllegalStateException();
      this.hookMethod = hookMethod;
      // The target method is not public, so access must be granted before invoke.
      this.hookMethod.setAccessible(true);
      Class<?>[] params = hookMethod.getParameterTypes();
      hookArgs = new Object[params.length];
      for (int i = 0; i < params.length; i++) {
        Class<?> paramType = params[i];
        // Any parameter of a type not listed here is left null in hookArgs.
        if (View.class.equals(paramType)) {
          if (viewArgIndex >= 0) throw new IllegalStateException();
          viewArgIndex = i;
        } else if (String.class.equals(paramType)) {
          if (stringArgIndex >= 0) throw new IllegalStateException();
          this.stringArgIndex = i;
        } else if (Context.class.equals(paramType)) {
          if (contextArgIndex >= 0) throw new IllegalStateException();
          this.contextArgIndex = i;
        } else if (AttributeSet.class.equals(paramType)) {
          if (attributeSetArgIndex >= 0) throw new IllegalStateException();
          this.attributeSetArgIndex = i;
        } else if (boolean.class.equals(paramType)) {
          // A boolean parameter is only accepted on API 21 and 22, as the fourth
          // parameter. We always pass "true" for this parameter.
          if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            throw new IllegalStateException();
          } else if (i != 3) {
            throw new IllegalStateException();
          }
          hookArgs[i] = true;
        }
      }
      // View, String and AttributeSet are required; a Context parameter is optional.
      if (viewArgIndex < 0) {
        throw new IllegalStateException();
      }
      if (stringArgIndex < 0) {
        throw new IllegalStateException();
      }
      if (attributeSetArgIndex < 0) {
        throw new IllegalStateException();
      }
    }

    @Override
    public final View createView(
        LayoutInflater inflater,
        View parent,
        String name,
        Context context,
        AttributeSet attrs)
            throws IllegalAccessException, InvocationTargetException {
      // Arguments are written into the shared array just before the call.
      if (viewArgIndex >= 0) hookArgs[viewArgIndex] = parent;
      if (stringArgIndex > 0) hookArgs[stringArgIndex] = name;
      if (contextArgIndex > 0) hookArgs[contextArgIndex] = context;
      if (attributeSetArgIndex > 0) hookArgs[attributeSetArgIndex] = attrs;
      try {
        // The reflective call runs on the given inflater; a result that is not a View fails the
        // cast with ClassCastException.
        return (View) hookMethod.invoke(inflater, hookArgs);
      } finally {
        // Release any objects referenced by hookArgs, so that we don't
        // leak them.
        if (viewArgIndex >= 0) hookArgs[viewArgIndex] = null;
        if (stringArgIndex > 0) hookArgs[stringArgIndex] = null;
        if (contextArgIndex > 0) hookArgs[contextArgIndex] = null;
        if (attributeSetArgIndex > 0) hookArgs[attributeSetArgIndex] = null;
      }
    }
  }

  /**
   * A factory that attaches the custom build tags to views.
   */
  public static final class TaggingLayoutInflaterFactory implements LayoutInflater.Factory2 {

    // Attribute ids whose values are set as tags on inflated views.
    private int[] tagKeys;

    private LayoutInflater inflater;

    /**
     * The hook is resolved once per process, when the class is first loaded, and is shared by all
     * factories.
     */
    private static ViewFactoryHook viewHook = buildViewFactoryHook();

    private static ViewFactoryHook buildViewFactoryHook() {
      // Try to find the "createViewFromTag" method in LayoutInflater; if
      // we find a sufficiently compatible implementation, we can use it;
      // otherwise, inflated views will not be tagged.
      ViewFactoryHook hook;
      Method hookMethod = null;
      // Takes the shortest declared method with this name: the (parent, name, context, attrs) form,
      // where the platform also has the one with a trailing theme flag (the order of declared
      // methods is not fixed).
      Method[] candidates = LayoutInflater.class.getDeclaredMethods();
      for (Method candidate : candidates) {
        if (candidate.getName().equals("createViewFromTag") && (hookMethod == null
            || candidate.getParameterTypes().length < hookMethod.getParameterTypes().length)) {
          hookMethod = candidate;
        }
      }
      // If the method is not compatible, fall back to a hook that creates no view.
      try {
        // A null or incompatible method makes this throw, which selects the fallback hook.
        hook = new ReflectiveViewFactoryHook(hookMethod);
      } catch (IllegalStateException e) {
        hook = new ViewFactoryHook();
        // Logs only when the configured minimum level allows warnings.
        if (Log.WARN >= LogConfig.level) {
          Log.w("TaggingLayoutInflater",
              "Unable to locate createViewFromTag; inflated views will not be tagged");
        }
      }
      return hook;
    }

    public TaggingLayoutInflaterFactory(LayoutInflater inflater, int[] tagKeys) {
      this.inflater = inflater;
      this.tagKeys = tagKeys;
    }

    private final View createViewWithHook(
        View parent, final String name, Context context, AttributeSet attrs) {
      try {
        // Set before the call so that nested onCreateView calls made during this inflation return
        // null at once.
        isInflating = true;
        return viewHook.createView(inflater, parent, name, context, attrs);
      } catch (IllegalAccessException e) {
        if (Log.WARN >= LogConfig.level) {
          Log.w("TaggingLayoutInflater",
              String.format(Locale.US, "Something went wrong while inflating", new Object[0]));
        }
      } catch (InvocationTargetException e) {
        if (Log.WARN >= LogConfig.level) {
          Log.w("TaggingLayoutInflater",
              String.format(Locale.US, "Something went wrong while inflating", new Object[0]));
        }
      } catch (ClassCastException e) {
        if (Log.WARN >= LogConfig.level) {
          Log.w("TaggingLayoutInflater",
              String.format(Locale.US, "Something went wrong while inflating", new Object[0]));
        }
      } finally {
        // Reset in finally, so an exception cannot leave the factory refusing every later view.
        isInflating = false;
      }
      return null;
    }


    private boolean isInflating = false;

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
      // The form without a parent is not handled; only Factory2's form with a parent tags views.
      return null;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      if (isInflating) {
        // Don't allow recursive calls.
        return null;
      }

      View view = createViewWithHook(parent, name, context, attrs);
      // Null means the hook made no view, so the inflater creates it itself, untagged.
      if (null == view) {
        return null;
      }

      TypedValue typedValue = new TypedValue();
      // Attributes are resolved against the view's own context, so its theme applies.
      Context viewContext = view.getContext();
      TypedArray typedArray = viewContext.obtainStyledAttributes(attrs, tagKeys);
      try {
        for (int i = 0; i < typedArray.length(); i++) {
          // Attributes absent from the layout are skipped, so existing tags for them are kept.
          if (typedArray.hasValue(i)) {
            typedArray.getValue(i, typedValue);
            Object value;
            // Booleans become Boolean, e.g. data 0 gives false and any other value gives true.
            if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
              value = typedValue.data != 0;
            } else if (TypedValue.TYPE_FIRST_INT <= typedValue.type
                && typedValue.type <= TypedValue.TYPE_LAST_INT) {
              value = typedValue.data;
            } else if (typedValue.type == TypedValue.TYPE_STRING) {
              value = typedValue.string;
            } else {
              // Any other type, such as a dimension or float, is stored as its string form.
              value = typedValue.coerceToString();
            }
            view.setTag(tagKeys[i], value);
          }
        }
      } finally {
        // Recycled in finally, because a TypedArray must be returned even if reading fails.
        typedArray.recycle();
      }
      return view;
    }
  }
}
