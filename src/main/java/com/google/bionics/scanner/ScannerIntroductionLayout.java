package com.google.bionics.scanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.bionics.scanner.docscanner.R;

import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.IntroLayoutListener;
import unnamed.ShowIntroTask;

/**
 * RelativeLayout that will call handler when event is dispatched. This call
 * will cancel show intro fragment and display menu, when user touches the screen.
 * Also it will forward a call from draw in order to draw menu over fragment and all other
 * views.
 * Do not use this class without below non-default null values:
 * setOnDismissListener.
 * Attempting to use this class without any listeners set will cause NPE.
 */
public class ScannerIntroductionLayout extends RelativeLayout {
  private int[] screenLocation = new int[2];
  private int[] viewLocation = new int[2];
  /**
   * Registered on attach and removed on detach, on the decor view's tree observer.
   */
  private OnGlobalLayoutListener layoutListener = new IntroLayoutListener(this);
  
  //may not be null at work!
  private DismissInfo dismissInfo;

  
  public ScannerIntroductionLayout(Context context) {
    this(context, null);
  }

  public ScannerIntroductionLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public ScannerIntroductionLayout(Context context, AttributeSet attrs,  
      int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Any touch, after normal dispatch, dismisses the popup and removes the intro fragment, so
   * setOnDismissListener must have been called first.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean handled = super.dispatchTouchEvent(ev);
    
    //close show intro and hide popup window
    DismissInfo dismissInfo = this.dismissInfo;
    
    // Throws a NullPointerException if no DismissInfo was set.
    dismissInfo.popupWindow.dismiss();
    
    ((FragmentManager2) dismissInfo.host.fragments.host.fragmentManager)
    .beginTransaction()
    .remove(dismissInfo.showIntroTask.fragment)
    .commit();
    
    return handled;
  }

  /**
   * Redraws the editor buttons on top of this layout so they stay visible over the intro.
   */
  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    //for now hardcode ds_editor_buttons
    final View buttonView = ((Activity) getContext()).getWindow().getDecorView()
        .findViewById(R.id.ds_editor_buttons);
    
    // Nothing extra is drawn when the activity has no editor buttons.
    if (buttonView != null) {
      getLocationOnScreen(screenLocation);
      Matrix m = buttonView.getMatrix();
      buttonView.getLocationOnScreen(viewLocation);
      float pX = buttonView.getPivotX();
      float pY = buttonView.getPivotY();

      // Moves the origin to the button's position relative to this layout, shifted by its pivot so
      // its transform matrix applies about the pivot. For example, with the button at (300, 900),
      // this view at (0, 100) and pivot (40, 20), the shift is (260, 780).
      canvas.translate(viewLocation[0] - screenLocation[0] - pX,
                       viewLocation[1] - screenLocation[1] - pY);
      canvas.concat(m);
      canvas.translate(pX, pY);
      buttonView.draw(canvas);
    }
  }
  
  @Override
  protected void onAttachedToWindow () {
    super.onAttachedToWindow();
    final Window window = ((Activity) getContext()).getWindow();
    ViewTreeObserver treeObserver = window.getDecorView().getViewTreeObserver();
    treeObserver.addOnGlobalLayoutListener(layoutListener);
  }
  
  @Override
  protected void onDetachedFromWindow () {
    final Window window = ((Activity) getContext()).getWindow();
    ViewTreeObserver treeObserver = window.getDecorView().getViewTreeObserver();
    // removeOnGlobalLayoutListener exists only from Jelly Bean; older versions use the deprecated
    // name.
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
      treeObserver.removeOnGlobalLayoutListener(layoutListener);
    } else {
      treeObserver.removeGlobalOnLayoutListener(layoutListener);
    }
    super.onDetachedFromWindow();
  }
  
  /**
   * Rejects null straight away, since dispatchTouchEvent needs a non-null value.
   */
  public void setOnDismissListener(DismissInfo dismissInfo) {
    if(dismissInfo == null) {
      throw new NullPointerException();
    }
    
    this.dismissInfo = dismissInfo;
  }
  
  public static final class DismissInfo {
    public final ShowIntroTask showIntroTask;
    public final PopupWindow popupWindow;
    public final HostActivity host;
    
    public DismissInfo(ShowIntroTask showIntroTask, PopupWindow popupWindow, HostActivity host) {
      this.showIntroTask = showIntroTask;
      this.popupWindow = popupWindow;
      this.host = host;
    }
  }
}
