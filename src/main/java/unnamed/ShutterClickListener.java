package unnamed;

import android.view.View;

import com.google.bionics.scanner.CaptureActivity;
import com.google.bionics.scanner.docscanner.R;

/**
 * Handles clicks on the capture screen buttons.
 *
 */

public final class ShutterClickListener implements View.OnClickListener {
  private CaptureActivity.ButtonHandler actionHandler;
  private int buttonId;

  /**
   * Constructor.
   * @param buttonClickHandler Handler of the button events
   * @param buttonId The id of the button (DPAD, FLASH, or the SHUTTER)
   */
  public ShutterClickListener(CaptureActivity.ButtonHandler buttonClickHandler, int buttonId) {
    actionHandler = buttonClickHandler;
    this.buttonId = buttonId;
  }

  /**
   * Handles a click on the shutter or the flash button.
   *
   * @param view The view that was clicked.
   */
  @Override
  public final void onClick(View view) {
    CaptureActivity.ButtonHandler handler = actionHandler;
    CaptureActivity.LOG.v("handleButtonClickEvent");
    // Button ids are bit flags: 1 is the shutter and 32 the flash; any other id is ignored on
    // click.
    switch (buttonId) {
      case 1:
        {
          CaptureActivity.LOG.v("handleShutterButtonClickEvent");
          // Capture state ordinals 1, 3, 4 and 5 accept the shutter; in every other state the
          // press only removes the lit shutter image.
          switch (handler.state.ordinal()) {
            case 1:
            case 3:
            case 4:
            case 5:
              {
                // Takes the picture only when no button is still held; otherwise it just clears
                // the lit shutter image.
                if (handler.buttonsDown == 0) {
                  handler.startPicture();
                  return;
                }
                CaptureActivity activity = handler.activity;
                activity.findViewById(R.id.ds_shutter_button_lit).setVisibility(View.INVISIBLE);
                activity.overlayView.postInvalidate();
                return;
              }
            default:
              {
                CaptureActivity activity = handler.activity;
                activity.findViewById(R.id.ds_shutter_button_lit).setVisibility(View.INVISIBLE);
                activity.overlayView.postInvalidate();
                CaptureActivity.LOG.i("Ignoring press on shutter button in state %s",
                    handler.state.name());
                return;
              }
          }
        }
      case 32:
        {
          CaptureActivity.LOG.v("handleFlashButtonClickEvent");
          CaptureActivity activity = handler.activity;
          // Toggle the torch
          boolean torchOn = activity.cameraManager.getExpectedFlashMode().equals("torch");
          activity.cameraManager.setFlashMode(torchOn ? "off" : "torch");
          activity.updateFlashButton();
          break;
        }
      default:
        break;
    }
  }
}
