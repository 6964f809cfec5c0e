package com.google.bionics.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.storage.ScanSession;
import com.google.bionics.scanner.unveil.camera.CameraManager;
import com.google.bionics.scanner.unveil.ui.RotatingImageView;
import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;
import com.google.bionics.scanner.unveil.util.PictureFactory;

import unnamed.CaptureCallback;
import unnamed.CreateSessionCallback;
import unnamed.FinishScanCallback;
import unnamed.MainThreadUtils;
import unnamed.ScanBaseActivity;
import unnamed.ScanPage;
import unnamed.ScannerUtils;
import unnamed.ShutterClickListener;
import unnamed.ShutterTouchListener;

/**
 * The scanner's capture screen: shows the camera preview, focuses and takes a picture when the
 * shutter is pressed, stores the page in the scan session and opens the editor
 * ({@link EditorActivity}) on it. The editor comes back to add a page (result 11), to retake a
 * page (result 21 with its index), cancelled, or with the finished scan (RESULT_OK), which is
 * passed on to this screen's caller.
 */
public class CaptureActivity extends ScanBaseActivity
    implements CameraManager.FocusCallback, CameraManager.PictureCallback,
        ScanSession.StorageListener, ScanBaseActivity.CancelAction, SurfaceHolder.Callback {

  public static final Logger LOG = new Logger(CaptureActivity.class.getSimpleName(), "");

  /** Request code of the editor. */
  private static final int REQUEST_EDIT = 1;

  /** What the capture screen is doing; the button listeners act by it. */
  public enum CaptureState {
    /** The camera or the session is not ready yet. */
    INITIALIZING,
    /** Previewing; a press starts focusing. */
    NORMAL,
    /** A picture is taken as soon as the focus request ends. */
    PIC_AFTER_FOCUS,
    /** Focusing because a button is held. */
    FOCUS_ONLY,
    /** Waiting for the answer to a focus request. */
    QUERY_FOCUS,
    /** Focus done while a focus-type button is still held. */
    HOLDING_FOCUS_BUTTONS,
    /** The camera is taking the picture. */
    TAKING_PICTURE,
    /** The picture is being stored and rectified. */
    STORING,
    /** The editor is open. */
    EDITING
  }

  /** Keeps the capture state and which buttons are held (bit flags by button id). */
  public static final class ButtonHandler {
    public final CaptureActivity activity;
    public CaptureState state = CaptureState.INITIALIZING;
    public int buttonsDown;

    public ButtonHandler(CaptureActivity activity) {
      this.activity = activity;
    }

    /** Takes the picture now, or after the focus request when focus is not there yet. */
    public final void startPicture() {
      switch (state) {
        case NORMAL:
          enter(CaptureState.PIC_AFTER_FOCUS);
          activity.cameraManager.focus(activity);
          break;
        case FOCUS_ONLY:
        case QUERY_FOCUS:
          enter(CaptureState.PIC_AFTER_FOCUS);
          LOG.i("Will take a picture after focus completes.");
          break;
        case HOLDING_FOCUS_BUTTONS:
          takePicture();
          break;
        default:
          LOG.i("Ignore picture request in state %s", state.name());
          break;
      }
    }

    /** Takes the picture. */
    public final void takePicture() {
      enter(CaptureState.TAKING_PICTURE);
      activity.findViewById(R.id.ds_shutter_button_lit).setVisibility(View.INVISIBLE);
      activity.overlayView.postInvalidate();
      activity.cameraManager.takePicture(activity);
    }

    final void enter(CaptureState newState) {
      LOG.i("Enter state %s", newState.name());
      state = newState;
    }
  }

  public final CameraManager cameraManager = new CameraManager();
  public final ButtonHandler buttonHandler = new ButtonHandler(this);
  public ScanSession scanSession;
  public SharedPreferences preferences;
  /** Names this screen's scan session ({@link ScanSession#sessions}); the editor gets it too. */
  public long activityIdent;
  /** The camera preview. */
  public SurfaceView viewfinder;
  /** The controls over the preview. */
  public View overlayView;
  private RotatingImageView shutterButton;
  private RotatingImageView flashButton;
  /** The scan's title as the editor last gave it back; null until the editor picks one. */
  private String documentTitle;
  /** The page the next picture replaces, or -1 to add a page. */
  private int retakeIndex = -1;
  private boolean surfaceReady;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    LOG.v("onCreate");
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      activityIdent = savedInstanceState.getLong("ACTIVITY_IDENT");
      documentTitle = savedInstanceState.getString("SAVED_INSTANCE_DOC_TITLE");
      retakeIndex = savedInstanceState.getInt("com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", -1);
    } else {
      activityIdent = System.currentTimeMillis();
    }
    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    setContentView(R.layout.ds_capture_activity);
    viewfinder = (SurfaceView) findViewById(R.id.ds_camera_preview);
    viewfinder.getHolder().addCallback(this);
    overlayView = findViewById(R.id.ds_capture_overlay);
    shutterButton = (RotatingImageView) findViewById(R.id.ds_shutter_button);
    shutterButton.setOnTouchListener(new ShutterTouchListener(buttonHandler, 1));
    shutterButton.setOnClickListener(new ShutterClickListener(buttonHandler, 1));
    flashButton = (RotatingImageView) findViewById(R.id.ds_flash_button);
    flashButton.setOnClickListener(new ShutterClickListener(buttonHandler, 32));

    // The session's rectifier needs the main thread's looper: made there, before capture starts.
    MainThreadUtils.post(new CreateSessionCallback(this));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("ACTIVITY_IDENT", activityIdent);
    outState.putString("SAVED_INSTANCE_DOC_TITLE", documentTitle);
    outState.putInt("com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", retakeIndex);
  }

  @Override
  public void onResume() {
    LOG.v("onResume");
    super.onResume();
    orientationListener = new OrientationListener(this, shutterButton, flashButton);
    orientationListener.enable();
    if (!cameraManager.open()) {
      LOG.e("No camera to scan with.");
      setResult(Activity.RESULT_CANCELED);
      finish();
      return;
    }
    if (surfaceReady) {
      startPreview();
    }
  }

  @Override
  public void onPause() {
    LOG.v("onPause");
    super.onPause();
    if (orientationListener != null) {
      orientationListener.disable();
      orientationListener = null;
    }
    cameraManager.release();
    if (buttonHandler.state != CaptureState.STORING && buttonHandler.state != CaptureState.EDITING) {
      buttonHandler.enter(CaptureState.INITIALIZING);
    }
    buttonHandler.buttonsDown = 0;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    surfaceReady = true;
    startPreview();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    surfaceReady = false;
  }

  /** Shows the preview and, once the session is there, lets the buttons work. */
  private void startPreview() {
    cameraManager.startPreview(this, viewfinder.getHolder());
    // Posted after CreateSessionCallback, so it runs once the session is there.
    MainThreadUtils.post(new CaptureCallback(this));
  }

  /** Lets the buttons take pictures, when the session is made and nothing else is going on. */
  public final void startCapture() {
    if (scanSession != null && buttonHandler.state == CaptureState.INITIALIZING) {
      buttonHandler.enter(CaptureState.NORMAL);
      updateFlashButton();
    }
  }

  /** Shows whether the torch is on. */
  public final void updateFlashButton() {
    flashButton.setSelected("torch".equals(cameraManager.getExpectedFlashMode()));
  }

  @Override
  public final void onFocus(boolean success) {
    LOG.i("Focus %s in state %s", success ? "succeeded" : "failed", buttonHandler.state.name());
    switch (buttonHandler.state) {
      case PIC_AFTER_FOCUS:
        buttonHandler.takePicture();
        break;
      case FOCUS_ONLY:
      case QUERY_FOCUS:
        buttonHandler.enter((buttonHandler.buttonsDown & 0xf) != 0
            ? CaptureState.HOLDING_FOCUS_BUTTONS : CaptureState.NORMAL);
        break;
      default:
        break;
    }
  }

  @Override
  public final void onPictureTaken(byte[] jpegData) {
    Bitmap bitmap =
        jpegData == null ? null : BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
    if (bitmap == null) {
      LOG.e("The camera gave no picture.");
      buttonHandler.enter(CaptureState.INITIALIZING);
      startPreview();
      return;
    }
    // Clockwise turn of the picture: the camera's mounting plus the device's orientation.
    int deviceOrientation = orientation < 0 ? 0 : orientation;
    int pictureRotation = CameraManager.getCameraToDisplayRotation(this)
        + ScannerUtils.getDisplayRotation(this) + deviceOrientation;
    pictureRotation = ((pictureRotation % 360) + 360) % 360;
    Picture picture = PictureFactory.createBitmap(bitmap, pictureRotation);
    buttonHandler.enter(CaptureState.STORING);
    scanSession.new RectifyAndStoreTask(scanSession.scanState.enhancement, this)
        .execute(picture);
  }

  @Override
  public final void onStorageResult(ScanSession.StorageStatus status, ScanPage page) {
    LOG.v("Storing the picture finished with status %s", status.name());
    if (status != ScanSession.StorageStatus.SUCCESS || page == null) {
      ScanSession.logStorageIssue(status);
      buttonHandler.enter(CaptureState.INITIALIZING);
      startPreview();
      return;
    }
    Intent intent = new Intent(this, EditorActivity.class);
    if (retakeIndex >= 0 && retakeIndex < scanSession.scanState.pages.size()) {
      ScanPage replaced = scanSession.scanState.pages.set(retakeIndex, page);
      replaced.reset();
      intent.setAction("ACTION_UPDATE_REPLACED_PAGE");
      intent.putExtra("com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", retakeIndex);
    } else {
      scanSession.scanState.pages.add(page);
      intent.setAction("ACTION_UPDATE_ADDED_PAGE");
    }
    retakeIndex = -1;
    intent.putExtra("ACTIVITY_IDENT", activityIdent);
    intent.putExtra("SAVED_INSTANCE_DOC_TITLE", documentTitle);
    buttonHandler.enter(CaptureState.EDITING);
    startActivityForResult(intent, REQUEST_EDIT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_EDIT) {
      return;
    }
    if (data != null && data.hasExtra("SAVED_INSTANCE_DOC_TITLE")) {
      documentTitle = data.getStringExtra("SAVED_INSTANCE_DOC_TITLE");
    }
    switch (resultCode) {
      case Activity.RESULT_OK:
        // The editor made the scan: pass it on with the page count and image sizes.
        new FinishScanCallback(this, data != null ? data : new Intent()).run();
        return;
      case 11:
        // Add a page.
        retakeIndex = -1;
        break;
      case 21:
        // Retake the page at the index.
        retakeIndex = data == null
            ? -1 : data.getIntExtra("com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", -1);
        break;
      default:
        setResult(Activity.RESULT_CANCELED);
        finish();
        return;
    }
    buttonHandler.enter(CaptureState.INITIALIZING);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      // Pages already taken are only dropped after the user confirms.
      if (scanSession != null && !scanSession.scanState.pages.isEmpty()) {
        showCancelConfirmation(this);
      } else {
        onConfirm();
      }
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public final void onConfirm() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }
}
