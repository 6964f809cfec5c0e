package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.bionics.scanner.ScannerIntroductionFragment;
import com.google.bionics.scanner.ScannerIntroductionLayout;
import com.google.bionics.scanner.docscanner.R;

/**
 * Shows the scanner's introduction over the editor: a dimmed full-window popup with a hint,
 * through which the editor buttons stay visible; a touch anywhere dismisses it and removes the
 * introduction fragment.
 */
public final class ShowIntroTask implements Runnable {
  public final ScannerIntroductionFragment fragment;

  public ShowIntroTask(ScannerIntroductionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    HostActivity host = fragment.getActivity();
    // The editor may have closed in the meantime: there is nothing to show the intro over.
    if (host == null || host.isFinishing()) {
      return;
    }
    ScannerIntroductionLayout layout = new ScannerIntroductionLayout(host);
    layout.setBackgroundColor(Color.argb(0xb3, 0, 0, 0));
    TextView hint = new TextView(host);
    hint.setText(R.string.ds_intro_editor_hint);
    hint.setTextColor(Color.WHITE);
    hint.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(hint, params);

    PopupWindow popupWindow = new PopupWindow(layout,
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layout.setOnDismissListener(
        new ScannerIntroductionLayout.DismissInfo(this, popupWindow, host));
    popupWindow.showAtLocation(host.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
  }
}
