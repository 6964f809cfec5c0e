/*
 * Builds and manages a dismissible help card. createView inflates a layout into a
 * GestureFrameLayout once and wires its action button, dismiss button and swipe handling; later
 * calls reuse that view. A card is dismissed either through dismiss, which hides it at once or
 * animates its height down, or by a swipe that slides it away. hide records the card as dismissed
 * in the "HelpCard" shared preferences under cardId, runs onDismissed, then notifies and drops the
 * registered state listeners. createView reads the same preference to decide whether a reused view
 * is restored.
 */
package com.google.android.apps.docs.doclist.helpcard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AlphaAnimations;
import unnamed.HelpCard;
import unnamed.HelpCardClickListener;
import unnamed.HelpCardDiscardListener;
import unnamed.HelpCardEndListener;
import unnamed.HelpCardGestureListener;
import unnamed.HelpCardHideListener;
import unnamed.ImmutableList;
import unnamed.Interpolators;
import unnamed.LayerTypeListener;
import unnamed.PreferencesBackupListener;
import unnamed.Provider;
import unnamed.UiAnalyticsTracker;
import unnamed.ViewNullCheck;

/**
 * A basic helpcard that adapts to a given layout.
 *
 */
public final class BaseHelpCard implements HelpCard {
  public final String cardId;
  public final String counterKey;
  public final UiAnalyticsTracker helper;
  public final Context context;
  private DismissKind dismissKind;
  public boolean animated = true;
  public Callback callback;
  public Runnable onDismissed;
  public GestureDirection gestureDirection = GestureDirection.NONE;
  private boolean dismissed;
  private int layoutResId;
  /**
   * Backed by a WeakHashMap, so registering a listener does not keep that listener reachable.
   */
  public final Set<StateListener> listeners = Collections.newSetFromMap(
      new WeakHashMap<StateListener, Boolean>());
  public View view;
  public boolean gesturesEnabled = true;
  private int iconResId;
  private int buttonTextResId;
  public GestureFrameLayout frameLayout;

  /**
   * Injected factory that passes its context and analytics tracker into every card it creates.
   */
  public static final class Builder {
    private Context context;
    private UiAnalyticsTracker helper;

    /**
     * Constructs a Builder.
     */
    @Inject
    public Builder(Context context, Provider<AccountId> accountIdProvider,
        UiAnalyticsTracker helper) {
      this.context = context;
      this.helper = helper;
    }

    /**
     * Construct a HelpCard.
     *
     * @param  cardId        Unique identifier.
     * @param  layoutResId   Resource for the layout.
     * @param  buttonTextResId Text to print on the action button of the card.
     * @param  dismissKind   Kind of the dismiss button.
     * @return               A new {@link HelpCard} instance.
     */
    public final BaseHelpCard create(String cardId, int layoutResId,
        int buttonTextResId, DismissKind dismissKind) {
      return new BaseHelpCard(
          context, helper, layoutResId, cardId, buttonTextResId, dismissKind);
    }
  }

  public static final class Callback {
  }

  /** The kind of dismiss button, with its label and optional icon. */
  public enum DismissKind {
    /**
     * GOT_IT is the only kind with a nonzero icon, and createView draws a dismiss icon only for
     * GOT_IT.
     */
    GOT_IT(2131886945, 2130837811),
    NOT_NOW(2131886948, 0),
    NO_THANKS(2131886947, 0),
    /**
     * NONE makes createView hide the dismiss button, if the layout has one.
     */
    NONE(0, 0),
    LEARN_MORE(2131886946, 0);

    public final int labelResId;
    public final int iconResId;

    DismissKind(int label, int icon) {
      this.labelResId = label;
      this.iconResId = icon;
    }
  }

  /** Defines the orientation of the gesture executed. */
  public enum GestureDirection {
    HORIZONTAL,
    VERTICAL,
    NONE;
  }

  BaseHelpCard(Context context, UiAnalyticsTracker helper, int layoutResId,
      String cardId, int buttonTextResId, DismissKind dismissKind) {
    this.helper = helper;
    this.context = context;
    this.layoutResId = layoutResId;
    this.cardId = cardId;
    this.buttonTextResId = buttonTextResId;
    this.iconResId = -1;
    this.dismissed = false;
    this.dismissKind = dismissKind;

    // Derived from the card id, so for example card "intro" gives "intro__Counter".
    this.counterKey = cardId + "__Counter";
  }

  private static void styleButton(Button button, Context context, int iconResId, boolean active) {
    Resources res = context.getResources();
    // mutate() gives this drawable its own state, so the color filter does not tint other users of
    // the same resource.
    Drawable icon = res.getDrawable(iconResId).mutate();
    // Active and inactive buttons get different colors. The GOT_IT dismiss button is styled as
    // inactive.
    int color = active ? 2131493042 : 2131493043;
    icon.setColorFilter(res.getColor(color), PorterDuff.Mode.SRC_ATOP);
    button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

    int paddingSize = (int) context.getResources().getDimension(2131558715);
    button.setCompoundDrawablePadding(paddingSize);
  }

  /**
   * Returns a view that contains the HelpCard.
   */
  @Override
  public final View createView(Context context, ViewGroup parent) {
    // Inflates on the first call, or on any call made before both fields are set. Later calls
    // reuse the existing frame.
    if (this.frameLayout == null || this.view == null) {
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      this.frameLayout = new GestureFrameLayout(context);
      layoutInflater.inflate(this.layoutResId, frameLayout, true);
      // The card's root view is the frame's first child, which inflate, with attachToRoot true,
      // has just added.
      this.view = frameLayout.getChildAt(0);

      Button button = (Button) this.view.findViewById(2131689856);
      button.setOnClickListener(new HelpCardClickListener(this, context));
      button.setText(this.buttonTextResId);
      button.setMinWidth(0);
      button.setMinimumWidth(0);
      if (this.iconResId > 0) {
        styleButton(button, context, this.iconResId, true);
      }

      // Unlike the NONE branch, every other dismiss kind requires the layout to contain this
      // button.
      Button buttonDismiss = (Button) this.view.findViewById(2131689857);
      if (dismissKind.equals(DismissKind.NONE)) {
        if (buttonDismiss != null) {
          buttonDismiss.setVisibility(View.GONE);
        }
      } else {
        buttonDismiss.setMinWidth(0);
        buttonDismiss.setMinimumWidth(0);
        buttonDismiss.setText(dismissKind.labelResId);
        buttonDismiss.setOnClickListener(new HelpCardDiscardListener(this, context));
        int buttonDismissIcon = dismissKind.iconResId;
        if (buttonDismissIcon > 0 && dismissKind == DismissKind.GOT_IT) {
          styleButton(buttonDismiss, context, buttonDismissIcon, false);
        }
      }

      // gesturesEnabled is read only here, so changing it after the first createView leaves the
      // existing frame's gesture handling as it was.
      if (gesturesEnabled) {
        this.frameLayout.setGestureListener(new HelpCardGestureListener(this));
      }

      // The up listener is installed whatever gesturesEnabled is, so releasing a dragged card
      // still snaps it back or slides it off.
      this.frameLayout.setOnUpListener(new GestureFrameLayout.UpListener(this));
    } else {
      // A reused view is restored only if the card has not been recorded as dismissed. Restoring
      // undoes both the height shrink from dismiss and the horizontal offset from a swipe.
      if (!context.getSharedPreferences("HelpCard", Context.MODE_PRIVATE)
          .getBoolean(cardId, false)) {
        ViewGroup.LayoutParams updatedLayoutParams = this.view.getLayoutParams();
        updatedLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.view.setLayoutParams(updatedLayoutParams);
        this.view.setVisibility(View.VISIBLE);

        this.view.setTranslationX(0);
      }
    }

    return this.frameLayout;
  }

  /**
   * Returns the identifier of the HelpCard that implements this interface.
   *
   */
  @Override
  public final String getTitle() {
    return cardId;
  }

  public final void dismiss(Context context) {
    // With no view yet, or after setActive(false) has turned animation off, the card is hidden at
    // once with no animation.
    if (frameLayout == null || !animated) {
      hide(context);
      return;
    }

    View view = this.view;

    ObjectAnimator objectAnimator =
        ObjectAnimator.ofInt(new ViewNullCheck(view), "height", view.getHeight(), 1);
    objectAnimator.addListener(new LayerTypeListener(view));
    AlphaAnimations.AnimatorBuilder animBuilder =
        new AlphaAnimations.AnimatorBuilder(objectAnimator);
    animBuilder.duration = 300;
    Interpolator interpolator;
    // On newer platforms the interpolator is loaded from a system resource; older ones use a
    // table-based interpolator.
    if (Interpolators.isLollipopOrAbove()) {
      interpolator = AnimationUtils.loadInterpolator(context, 17563663);
    } else {
      interpolator = new Interpolators.TableInterpolator(
          Interpolators.tableC, Interpolators.tableD);
    }
    animBuilder.interpolator = interpolator;
    animBuilder.listener = new HelpCardEndListener(this, context);
    Animator animator = animBuilder.build();

    animator.setStartDelay(0);
    animator.start();
  }

  /**
   * Slides view {@code finalX} pixels. If {@code dismiss} is {@code true} the view gets
   * hidden at the end of the animation.
   */
  public final void slideView(View view, int finalX, boolean dismiss) {
    // Animates translationX to finalX. The listener that hides the card is attached only when
    // dismiss is true; otherwise the card just slides.
    ObjectAnimator objectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, finalX);
    objectAnimator.addListener(new LayerTypeListener(view));
    AlphaAnimations.AnimatorBuilder animBuilder =
        new AlphaAnimations.AnimatorBuilder(objectAnimator);
    if (dismiss) {
      animBuilder.listener = new HelpCardHideListener(this);
    }
    Animator animator =
        animBuilder.build();
    animator.setStartDelay(0);
    animator.start();
  }

  @Override
  public final void addListener(StateListener listener) {
    listeners.add(listener);
  }

  @Override
  public final void setActive(boolean flag) {
    this.animated = flag;
  }

  public final void hide(Context context) {
    SharedPreferences preferences =
        context.getSharedPreferences("HelpCard", Context.MODE_PRIVATE);
    preferences.registerOnSharedPreferenceChangeListener(
        new PreferencesBackupListener(context.getApplicationContext()));
    // The change listener registered just before this write observes it.
    preferences.edit().putBoolean(cardId, true).apply();

    if (onDismissed != null) {
      onDismissed.run();
    }

    // Iterating a copy lets listeners change the set during onStateChanged without breaking the
    // loop. Each listener is notified once, and then all are removed.
    for (StateListener l : ImmutableList.copyOf(listeners)) {
      l.onStateChanged();
    }
    listeners.clear();
    // view is dereferenced here, so createView must have run first.
    view.setVisibility(View.GONE);
  }

  @Override
  public final boolean isHorizontalSwipe() {
    // The up listener resets this to NONE when a touch ends.
    return GestureDirection.HORIZONTAL.equals(gestureDirection);
  }

  @Override
  public final String toString() {
    return cardId;
  }
}
