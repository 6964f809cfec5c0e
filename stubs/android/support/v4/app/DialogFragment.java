// Stand-in for the support library's DialogFragment: a Fragment that shows its content in an android.app.Dialog.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
  public static final int STYLE_NORMAL = 0;
  public static final int STYLE_NO_TITLE = 1;
  public static final int STYLE_NO_FRAME = 2;
  public static final int STYLE_NO_INPUT = 3;

  private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";
  private static final String SAVED_STYLE = "android:style";
  private static final String SAVED_THEME = "android:theme";
  private static final String SAVED_CANCELABLE = "android:cancelable";
  private static final String SAVED_SHOWS_DIALOG = "android:showsDialog";
  private static final String SAVED_BACK_STACK_ID = "android:backStackId";

  public int mStyle = STYLE_NORMAL;
  public int mTheme = 0;
  public boolean mCancelable = true;
  public boolean mShowsDialog = true;
  public int mBackStackId = -1;
  public Dialog mDialog;
  public boolean mViewDestroyed;
  public boolean mDismissed;
  public boolean mShownByMe;

  public DialogFragment() {
  }

  public void setStyle(int style, int theme) {
    mStyle = style;
    if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
      mTheme = android.R.style.Theme_Panel;
    }
    if (theme != 0) {
      mTheme = theme;
    }
  }

  public void show(FragmentManager2 manager, String tag) {
    mDismissed = false;
    mShownByMe = true;
    FragmentTransactionBase ft = manager.beginTransaction();
    ft.add(this, tag);
    ft.commit();
  }

  /**
   * The transaction is only added to here, never committed, and the back-stack id comes from
   * getIndex(). In the library, show commits the transaction itself and keeps the id that commit
   * returns.
   */
  public int show(FragmentTransactionBase transaction, String tag) {
    mDismissed = false;
    mShownByMe = true;
    transaction.add(this, tag);
    mViewDestroyed = false;
    mBackStackId = transaction.getIndex();
    return mBackStackId;
  }

  public void showNow(FragmentManager2 manager, String tag) {
    mDismissed = false;
    mShownByMe = true;
    FragmentTransactionBase ft = manager.beginTransaction();
    ft.add(this, tag);
    ft.commitNow();
  }

  public void dismiss() {
    dismissInternal(false);
  }

  public void dismissAllowingStateLoss() {
    dismissInternal(true);
  }

  void dismissInternal(boolean allowStateLoss) {
    if (mDismissed) {
      return;
    }
    mDismissed = true;
    mShownByMe = false;
    if (mDialog != null) {
      mDialog.dismiss();
      mDialog = null;
    }
    mViewDestroyed = true;
    if (mBackStackId >= 0) {
      getFragmentManager().popBackStack(mBackStackId, FragmentManager2.POP_BACK_STACK_INCLUSIVE);
      mBackStackId = -1;
    } else if (getFragmentManager() != null) {
      FragmentTransactionBase ft = getFragmentManager().beginTransaction();
      ft.remove(this);
      if (allowStateLoss) {
        ft.commitAllowingStateLoss();
      } else {
        ft.commit();
      }
    }
  }

  public Dialog getDialog() {
    return mDialog;
  }

  public int getTheme() {
    return mTheme;
  }

  public void setCancelable(boolean cancelable) {
    mCancelable = cancelable;
    if (mDialog != null) {
      mDialog.setCancelable(cancelable);
    }
  }

  public boolean isCancelable() {
    return mCancelable;
  }

  public void setShowsDialog(boolean showsDialog) {
    mShowsDialog = showsDialog;
  }

  public boolean getShowsDialog() {
    return mShowsDialog;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!mShownByMe) {
      mDismissed = false;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (!mShownByMe && !mDismissed) {
      mDismissed = true;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mShowsDialog = mContainerId == 0;
    if (savedInstanceState != null) {
      mStyle = savedInstanceState.getInt(SAVED_STYLE, STYLE_NORMAL);
      mTheme = savedInstanceState.getInt(SAVED_THEME, 0);
      mCancelable = savedInstanceState.getBoolean(SAVED_CANCELABLE, true);
      mShowsDialog = savedInstanceState.getBoolean(SAVED_SHOWS_DIALOG, mShowsDialog);
      mBackStackId = savedInstanceState.getInt(SAVED_BACK_STACK_ID, -1);
    }
  }

  @Override
  public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
    if (!mShowsDialog) {
      return super.getLayoutInflater(savedInstanceState);
    }
    mDialog = onCreateDialog(savedInstanceState);
    if (mDialog != null) {
      setupDialog(mDialog, mStyle);
      return (LayoutInflater) mDialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    return (LayoutInflater) mHost.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setupDialog(Dialog dialog, int style) {
    switch (style) {
      case STYLE_NO_INPUT:
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // fall through
      case STYLE_NO_FRAME:
      case STYLE_NO_TITLE:
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        break;
      default:
        break;
    }
  }

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new Dialog(getActivity(), getTheme());
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (!mViewDestroyed) {
      dismissInternal(true);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (!mShowsDialog) {
      return;
    }
    View view = getView();
    if (view != null) {
      if (view.getParent() != null) {
        throw new IllegalStateException("DialogFragment can not be attached to a container view");
      }
      mDialog.setContentView(view);
    }
    Activity activity = getActivity();
    if (activity != null) {
      mDialog.setOwnerActivity(activity);
    }
    mDialog.setCancelable(mCancelable);
    mDialog.setOnCancelListener(this);
    mDialog.setOnDismissListener(this);
    if (savedInstanceState != null) {
      Bundle dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG);
      if (dialogState != null) {
        mDialog.onRestoreInstanceState(dialogState);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mDialog != null) {
      mViewDestroyed = false;
      mDialog.show();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mDialog != null) {
      Bundle dialogState = mDialog.onSaveInstanceState();
      if (dialogState != null) {
        outState.putBundle(SAVED_DIALOG_STATE_TAG, dialogState);
      }
    }
    if (mStyle != STYLE_NORMAL) {
      outState.putInt(SAVED_STYLE, mStyle);
    }
    if (mTheme != 0) {
      outState.putInt(SAVED_THEME, mTheme);
    }
    if (!mCancelable) {
      outState.putBoolean(SAVED_CANCELABLE, mCancelable);
    }
    if (!mShowsDialog) {
      outState.putBoolean(SAVED_SHOWS_DIALOG, mShowsDialog);
    }
    if (mBackStackId != -1) {
      outState.putInt(SAVED_BACK_STACK_ID, mBackStackId);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mDialog != null) {
      mDialog.hide();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mDialog != null) {
      mViewDestroyed = true;
      mDialog.dismiss();
      mDialog = null;
    }
  }
}
