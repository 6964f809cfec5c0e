/*
 * Touch listener for one capture-screen button, identified by a bit flag, that drives the
 * ButtonHandler's capture state machine. A down event sets the button's bit in the shared
 * buttonsDown mask. Depending on the state ordinal and the button, it then lights the shutter,
 * enters FOCUS_ONLY and requests focus, takes a picture, or queues one for after focus. An up
 * event clears the bit and may return to NORMAL or start a picture. Moving outside the view
 * unlights the shutter, and cancel only clears the bit. The event is never consumed, so the view's
 * own click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.bionics.scanner.CaptureActivity;
import com.google.bionics.scanner.docscanner.R;

/**
 * Handles touches on the capture screen buttons.
 *
 */
public final class ShutterTouchListener implements View.OnTouchListener {
  private CaptureActivity.ButtonHandler actionHandler;
  /**
   * A single bit. Ids 1, 2, 4 and 8 fall within the 0xf mask used below; 32 does not, and for it
   * only the flash button is refreshed.
   */
  private int buttonId;

  /**
   * Constructor.
   * @param buttonClickHandler Handler of the button events
   * @param buttonId The id of the button (DPAD, FLASH, or the SHUTTER)
   */
  public ShutterTouchListener(CaptureActivity.ButtonHandler buttonClickHandler, int buttonId) {
    actionHandler = buttonClickHandler;
    this.buttonId = buttonId;
  }

  /**
   * Handles presses and releases of the button and moves out of it.
   *
   * @param view The view that was touched.
   * @param event The motion event.
   *
   * @return Always false, the event is not consumed.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        {
          CaptureActivity.ButtonHandler handler = actionHandler;
          CaptureActivity activity = handler.activity;
          CaptureActivity.LOG.v("handleKeyDownEvent(%d)", buttonId);
          // OR-ing keeps other buttons' bits, so several held buttons are tracked together; for
          // example, pressing 1 and then 4 gives 5.
          handler.buttonsDown = buttonId | handler.buttonsDown;
          CaptureActivity.LOG.v("buttonsDown <- %d", handler.buttonsDown);
          // States are matched by ordinal. In ordinals 0, 2, 6, 7 and 8 the press is only recorded
          // in the mask and otherwise ignored.
          switch (handler.state.ordinal()) {
            case 0:
            case 2:
            case 6:
            case 7:
            case 8:
              CaptureActivity.LOG.i("Ignore key down from state %s", handler.state.name());
              break;
            case 1:
              switch (buttonId) {
                // Lights the shutter, then falls through to share the focus request of ids 4 and
                // 8.
                case 1:
                  activity.findViewById(R.id.ds_shutter_button_lit).setVisibility(View.VISIBLE);
                  activity.overlayView.postInvalidate();
                  // Fall through.
                case 4:
                case 8:
                  {
                    // Restarts the timing log; id 2 below takes the same focus path without
                    // resetting it.
                    CaptureActivity.LOG.resetTime("Touch down");
                    CaptureActivity.CaptureState state = CaptureActivity.CaptureState.FOCUS_ONLY;
                    CaptureActivity.LOG.i("Enter state %s", state.name());
                    handler.state = state;
                    CaptureActivity.LOG.i("keydown -> focus key requesting focus");
                    activity.cameraManager.focus(activity);
                    break;
                  }
                case 2:
                  {
                    CaptureActivity.CaptureState state = CaptureActivity.CaptureState.FOCUS_ONLY;
                    CaptureActivity.LOG.i("Enter state %s", state.name());
                    handler.state = state;
                    CaptureActivity.LOG.i("keydown -> focus key requesting focus");
                    activity.cameraManager.focus(activity);
                    break;
                  }
                // For id 32 only the flash button is refreshed; the state is unchanged.
                case 32:
                  activity.updateFlashButton();
                  break;
                default:
                  break;
              }
              break;
            case 3:
            case 4:
            case 5:
              switch (buttonId) {
                // For id 1 this only lights the shutter; no picture is taken on the press.
                case 1:
                  activity.findViewById(R.id.ds_shutter_button_lit).setVisibility(View.VISIBLE);
                  activity.overlayView.postInvalidate();
                  break;
                case 4:
                  {
                    // In FOCUS_ONLY or QUERY_FOCUS the picture is deferred by entering
                    // PIC_AFTER_FOCUS; in any other of these states it is taken at once.
                    if (handler.state != CaptureActivity.CaptureState.FOCUS_ONLY
                        && handler.state != CaptureActivity.CaptureState.QUERY_FOCUS) {
                      handler.takePicture();
                      break;
                    }
                    CaptureActivity.CaptureState state =
                        CaptureActivity.CaptureState.PIC_AFTER_FOCUS;
                    CaptureActivity.LOG.i("Enter state %s", state.name());
                    handler.state = state;
                    CaptureActivity.LOG.i("Will take a picture after focus completes.");
                    break;
                  }
                case 32:
                  activity.updateFlashButton();
                  break;
                default:
                  CaptureActivity.LOG.i("Ignore key down because in state %s",
                      handler.state.name());
                  break;
              }
              break;
            default:
              break;
          }
          break;
        }
      case MotionEvent.ACTION_UP:
        {
          CaptureActivity.ButtonHandler handler = actionHandler;
          CaptureActivity.LOG.v("handleKeyUpEvent(%d)", buttonId);
          handler.buttonsDown &= ~buttonId;
          CaptureActivity.LOG.v("buttonsDown <- %d", handler.buttonsDown);
          // For buttons within 0xf, a release is ignored while another such button is still held.
          // For example, with mask 5 (ids 1 and 4), releasing 4 leaves 1, so the event is dropped.
          if ((buttonId & 0xf) != 0 && (handler.buttonsDown & 0xf) != 0) {
            CaptureActivity.LOG.i("Ignoring event because other buttons are still down.");
            break;
          }
          // Only ordinals 3, 4 and 5 go on; every other state returns here, before any picture can
          // start.
          switch (handler.state.ordinal()) {
            case 3:
            case 4:
              break;
            case 5:
              // Ordinal 5 falls back to NORMAL once no 0xf button remains held; a release of id 32
              // can reach here with other bits still set.
              if ((handler.buttonsDown & 0xf) == 0) {
                CaptureActivity.CaptureState state = CaptureActivity.CaptureState.NORMAL;
                CaptureActivity.LOG.i("Enter state %s", state.name());
                handler.state = state;
              }
              break;
            default:
              CaptureActivity.LOG.i("Ignore key up from state %s", handler.state.name());
              return false;
          }
          // A picture starts only when id 4 or 8 is released with no 0xf button still held;
          // releasing the shutter (id 1) never starts one here.
          if ((handler.buttonsDown & 0xf) == 0 && (buttonId == 4 || buttonId == 8)) {
            CaptureActivity.LOG.resetTime("Dpad center or camera pressed");
            handler.startPicture();
          }
          break;
        }
      case MotionEvent.ACTION_MOVE:
        {
          // Coordinates are relative to the view, so any value below 0, or at or beyond the width
          // or height, means the touch has left the button.
          if ((event.getX() < 0) || (event.getY() < 0) || (event.getX() >= view.getWidth())
              || (event.getY() >= view.getHeight())) {
            CaptureActivity.ButtonHandler handler = actionHandler;
            CaptureActivity.LOG.v("handleTouchOutEvent(%d)", buttonId);
            CaptureActivity activity = handler.activity;
            switch (handler.state.ordinal()) {
              // In ordinal 3, dragging off the shutter also moves to HOLDING_FOCUS_BUTTONS; in
              // other states it only unlights the shutter.
              case 3:
                switch (buttonId) {
                  case 1:
                    {
                      activity.findViewById(R.id.ds_shutter_button_lit)
                          .setVisibility(View.INVISIBLE);
                      activity.overlayView.postInvalidate();
                      CaptureActivity.CaptureState state =
                          CaptureActivity.CaptureState.HOLDING_FOCUS_BUTTONS;
                      CaptureActivity.LOG.i("Enter state %s", state.name());
                      handler.state = state;
                      break;
                    }
                  case 32:
                    activity.updateFlashButton();
                    break;
                  default:
                    break;
                }
                break;
              default:
                switch (buttonId) {
                  case 1:
                    activity.findViewById(R.id.ds_shutter_button_lit)
                        .setVisibility(View.INVISIBLE);
                    activity.overlayView.postInvalidate();
                    break;
                  case 32:
                    activity.updateFlashButton();
                    break;
                  default:
                    break;
                }
                break;
            }
          }
          break;
        }
      case MotionEvent.ACTION_CANCEL:
        // Cancel only clears the bit, leaving the state and the shutter light as they were.
        actionHandler.buttonsDown &= ~buttonId;
        break;
      default:
        break;
    }
    return false;
  }
}
