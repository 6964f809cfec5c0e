/*
 * Presents the pages of one scan session for review and editing, and returns the user's choice to
 * the calling activity as a result intent. The editor has three states. EDIT_DOCUMENT shows the
 * page strip. EDIT_QUAD swaps in the crop editor. CREATE_PDF is entered from the done button. The
 * session is looked up by activityIdent and shared with the background callbacks, and edits go
 * through its RectifyAndStoreTask, which reports back via onStorageResult. A restored edit state
 * is held in savedEditState until onCreateOptionsMenu applies it through setEditState, and a crop
 * in progress lives only in quadCopy until it is confirmed or discarded.
 */
package com.google.bionics.scanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.rectifier.Quadrilateral;
import com.google.bionics.scanner.storage.ScanSession;
import com.google.bionics.scanner.ui.DocumentEditorView;
import com.google.bionics.scanner.ui.QuadEditorView;
import com.google.bionics.scanner.ui.RenameDialogFragment;
import com.google.bionics.scanner.unveil.camera.CameraManager;
import com.google.bionics.scanner.unveil.ui.RotatingImageView;
import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;

import java.util.Locale;

import unnamed.AccessibilityHelper;
import unnamed.ActionBar;
import unnamed.BackgroundTasks;
import unnamed.BatchRectifier;
import unnamed.AppCompatDelegate;
import unnamed.DeletePageClickListener;
import unnamed.EditorRefreshCallback;
import unnamed.EnterQuadEditCallback;
import unnamed.HintLongClickListener;
import unnamed.PdfCreateCallback;
import unnamed.PdfRequestCallback;
import unnamed.RenameTitleClickListener;
import unnamed.SetScanTitleCallback;
import unnamed.SetScanTitleRetryCallback;
import unnamed.ScanBaseActivity;
import unnamed.ScanBatch;
import unnamed.ScanFileStore;
import unnamed.ScanMenuController;
import unnamed.ScanPage;
import unnamed.ShowIntroCallback;
import unnamed.StorageErrorDialog;

/**
 * Acts as the session's storage listener, the document editor's page listener, the
 * cancel-confirmation target and the image saver's idle listener. The last of these is what moves
 * the CREATE_PDF state forward.
 */
public class EditorActivity extends ScanMenuController
implements ScanSession.StorageListener,
DocumentEditorView.PageChangeListener,
ScanBaseActivity.CancelAction, BatchRectifier.IdleListener {

    public RotatingImageView finishButton;
    public RotatingImageView retakeButton;
    public SharedPreferences preferences;

    private RotatingImageView addButton;
    /**
     * Travels through the saved-state bundle and every result intent under the same
     * "SAVED_INSTANCE_DOC_TITLE" key, so the caller can hand it back on the next launch.
     */
    public String documentTitle;
    /**
     * Key into ScanSession.sessions. Zero means not yet assigned, and onCreate then reads it from
     * the launching intent's "ACTIVITY_IDENT" extra.
     */
    public long activityIdent = 0;
    public DocumentEditorView documentEditor;
    private QuadEditorView quadEditor;
    private ViewSwitcher viewSwitcher;
    private AlertDialog deleteDialog;
    public ProgressBar progressBar;
    public ScannerIntroductionFragment.IntroState introduction;

    public ScanFileStore documentStore;
    public static final Logger LOG = new Logger(
            EditorActivity.class.getSimpleName(), "");

    public ScanSession session;
    /**
     * Edit state recovered by onRestoreInstanceState and applied later in onCreateOptionsMenu. It
     * defaults to EDIT_DOCUMENT and is also the fallback that onSaveInstanceState writes while
     * editState is still null.
     */
    private EditState savedEditState = EditState.EDIT_DOCUMENT;

    public EditorActivity() {
        super();
    }

    /**
     * CREATE_PDF is set only by the done button in EDIT_DOCUMENT, and it is never restored,
     * because onRestoreInstanceState accepts only the other two names.
     */
    public enum EditState {
        EDIT_QUAD, EDIT_DOCUMENT, CREATE_PDF
    }

    /**
     * Null until the first setEditState call. Because setEditState compares with !=, that first
     * call always takes effect.
     */
    public EditState editState;

    /**
     * Working copy of the active page's quad while cropping. It is written into the page on done
     * and set to null by back or home. It is parcelled across recreation so that showPage reuses
     * it instead of copying the page's quad again.
     */
    private Quadrilateral quadCopy;

    @Override
    public final void onConfirm() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Does nothing when the state is unchanged. Passing CREATE_PDF also matches no branch and
     * changes nothing. For example, EDIT_DOCUMENT to EDIT_QUAD loads the active page into the crop
     * editor, flips the switcher, hides the add button and the menu, and retitles the finish
     * button as crop confirmation.
     */
    public final void setEditState(EditorActivity.EditState state) {
        if (this.editState != state) {
            if (state == EditState.EDIT_QUAD) {
                this.editState = EditState.EDIT_QUAD;
                ScanBatch scanState = session.scanState;
                int pageIndex = documentEditor.activePageIndex;
                ScanPage page;
                // Out-of-range indices resolve to a null page, the same lookup pattern used
                // throughout this class.
                if (pageIndex >= 0 && pageIndex < scanState.pages.size()) {
                    page = scanState.pages.get(pageIndex);
                } else {
                    page = null;
                }
                showPage(page);
                // The animations are set before switching so that the flip uses the shrink/grow
                // transition.
                viewSwitcher.setOutAnimation(this,
                        R.anim.ds_shrink_fade_out_center);
                viewSwitcher.setInAnimation(this, R.anim.ds_grow_fade_in_center);
                // The switcher toggles between its two children, so it is advanced only when the
                // crop editor is not already shown. Otherwise it would flip back to the page
                // strip.
                if (viewSwitcher.getCurrentView() != quadEditor) {
                    viewSwitcher.showNext();
                }
                addButton.setVisibility(View.INVISIBLE);
                setMenuVisible(false);
                // Replaces the document title with the crop label and makes it unclickable, so
                // rename cannot be opened while cropping.
                setDocumentTitle(getString(R.string.ds_menu_crop), false);
                // The finish button doubles as crop confirmation, so its long-press hint and
                // accessibility description are swapped to match.
                finishButton.setOnLongClickListener(
                        new HintLongClickListener(R.string.ds_edit_control_confirm_crop));
                finishButton.setContentDescription(getString(
                        R.string.ds_edit_control_confirm_crop));
                AccessibilityHelper.sendFocusEvent(quadEditor);
            } else if (state == EditState.EDIT_DOCUMENT) {
                this.editState = EditState.EDIT_DOCUMENT;
                viewSwitcher.setOutAnimation(
                        this, R.anim.ds_shrink_fade_out_center);
                viewSwitcher.setInAnimation(
                        this, R.anim.ds_grow_fade_in_center);
                if (viewSwitcher.getCurrentView() != documentEditor) {
                    viewSwitcher.showPrevious();
                }
                addButton.setVisibility(View.VISIBLE);
                setMenuVisible(true);
                // Restores the real document title and re-enables clicking it to rename.
                setDocumentTitle(documentTitle, true);
                finishButton.setOnLongClickListener(
                        new HintLongClickListener(R.string.ds_edit_control_finish_document));
                finishButton.setContentDescription(
                        getString(R.string.ds_edit_control_finish_document));
                // Moves accessibility focus to whichever editor just became visible.
                AccessibilityHelper.sendFocusEvent(documentEditor);
            }
        }
    }

    /**
     * Seeds quadCopy from the page's quad only when no copy exists yet, so an edit restored from
     * saved state survives. The crop editor is therefore always handed the copy, never the page's
     * own quad.
     */
    private final void showPage(ScanPage page) {
        this.quadEditor.setPage(page);
        if (this.quadCopy == null) {
            this.quadCopy = new Quadrilateral(page.quad);
        }
        this.quadEditor.setQuadrilateral(this.quadCopy);
        // Bring the camera-to-display rotation into the range [0, 360).
        this.quadEditor.rotationDegrees = CameraManager.getCameraToDisplayRotation(this);
        // A negative rotation is shifted up, so -90 becomes 270. Other values are reduced modulo
        // 360, so 450 becomes 90.
        if (this.quadEditor.rotationDegrees < 0) {
            this.quadEditor.rotationDegrees = 360 + this.quadEditor.rotationDegrees;
        } else {
            this.quadEditor.rotationDegrees %= 360;
        }
        // The view transform is recomputed after both the quad and the rotation are set, then the
        // view is redrawn.
        this.quadEditor.updateTransform();
        this.quadEditor.invalidate();
    }

    /**
     * Returns result code 11 with back=false and the current title, and no page index.
     */
    public void onEditAddClicked(View v) {
        LOG.v("onEditAddClicked");
        finishWithBackResult(false);
    }

    /**
     * Returns result code 21 carrying the active page index, so the caller knows which page to
     * replace.
     */
    public void onRetakeClicked(View v) {
        LOG.v("onRetakeClicked");
        finishWithPageResult(false, documentEditor.activePageIndex);
    }

    /**
     * In EDIT_QUAD the copy is committed to the page and cleared, so the next crop starts from the
     * page's new quad. In EDIT_DOCUMENT the state becomes CREATE_PDF and a PDF request is queued
     * in the background, and onIdle later starts the actual creation.
     */
    public void onEditDoneClicked(View v) {
        LOG.v("onEditDoneClicked");
        switch (editState) {
        case EDIT_QUAD:
            ScanBatch scanState = session.scanState;
            int pageIndex = documentEditor.activePageIndex;
            ScanPage page;
            if (pageIndex >= 0 && pageIndex < scanState.pages.size()) {
                page = scanState.pages.get(pageIndex);
            } else {
                page = null;
            }
            page.quad = quadCopy;
            quadCopy = null;
            progressBar.setVisibility(View.VISIBLE);
            // Keeps the enhancement menu in step with the page being re-rendered.
            setEnhancementMethod(page.enhancement);
            // A null picture is passed, and the page is rebuilt from what the session already
            // holds. onStorageResult later hides the progress bar and returns to the document
            // view.
            session.new RectifyAndStoreTask(page, page.enhancement,
                    this).execute((Picture) null);
            break;
        case EDIT_DOCUMENT:
            progressBar.setVisibility(View.VISIBLE);
            // In this state, back and home no longer finish the activity. onKeyUp's non-document
            // branch returns to EDIT_DOCUMENT instead.
            editState = EditState.CREATE_PDF;
            BackgroundTasks.execute(new PdfRequestCallback(this));
            break;
        }
    }

    @Override
    public boolean onKeyUp(int code, KeyEvent event) {
        boolean ret = true;
        if (event.getRepeatCount() != 0) {
            ret = super.onKeyUp(code, event);
        } else {
            switch (code) {
            case KeyEvent.KEYCODE_BACK: {
                if (editState == EditState.EDIT_DOCUMENT) {
                    if (session.scanState.pages.size() > 0) {
                        finishWithPageResult(true,
                                session.scanState.pages.size() - 1);
                    } else {
                        finishWithBackResult(true);
                    }
                } else {
                    quadCopy = null;
                    setEditState(EditState.EDIT_DOCUMENT);
                }
            }
            break;
            default:
                ret = super.onKeyUp(code, event);
            }
        }
        return ret;
    }

    /**
     * Result code 21 carries the page index, the back flag and the title, then closes the
     * activity.
     */
    private final void finishWithPageResult(boolean back, int docPageIndex) {
        Intent results = new Intent();
        results.putExtra("com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", docPageIndex);
        results.putExtra("com.google.bionics.scanner.extra.BACK_BUTTON", back);
        results.putExtra("SAVED_INSTANCE_DOC_TITLE", documentTitle);
        setResult(21, results);
        finish();
    }

    /**
     * Result code 11 carries only the back flag and the title.
     */
    private final void finishWithBackResult(boolean back) {
        Intent results = new Intent();
        results.putExtra("com.google.bionics.scanner.extra.BACK_BUTTON", back);
        results.putExtra("SAVED_INSTANCE_DOC_TITLE", documentTitle);
        setResult(11, results);
        finish();
    }

    @Override
    public final void onStorageResult(ScanSession.StorageStatus status,
            ScanPage page) {
        LOG.v("Rectifying and storing images finished with status: ",
                  status.toString());
        progressBar.setVisibility(View.GONE);
        if (status == ScanSession.StorageStatus.SUCCESS) {
            if (editState == EditState.EDIT_QUAD) {
                setEditState(EditState.EDIT_DOCUMENT);
            } else if (editState == EditState.EDIT_DOCUMENT) {
                documentEditor.invalidate();
            }
        } else {
            new StorageErrorDialog();
            ScanSession.logStorageIssue(status);
        }
    }

    /**
     * Creates the compat delegate lazily, as onCreate and onResume do. It writes into the custom
     * action bar title only when that view exists. Before onResume installs it, this call has no
     * visible effect, which is why onResume repeats it.
     */
    public final void setDocumentTitle(String name, boolean clickable) {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, getWindow(), this);
        }
        View actionBarView = delegate.getSupportActionBar().getCustomView();
        if (actionBarView != null) {
            TextView titleText = (TextView) actionBarView.findViewById(R.id.title);
            titleText.setText(name);
            titleText.setClickable(clickable);
        }
    }

    @Override
    public final void onPageChanged(int pageIndex) {
        ScanBatch scanState = session.scanState;
        ScanPage page;
        if (pageIndex >= 0 && pageIndex < scanState.pages.size()) {
            page = scanState.pages.get(pageIndex);
        } else {
            page = null;
        }
        if (page != null) {
            setEnhancementMethod(page.enhancement);
        }
        EditorActivity context = (EditorActivity) documentEditor.getContext();
        LOG.v("getActivityIdent activityIdent = %d", context.activityIdent);
        int pageCount;
        if (ScanSession.sessions.get(context.activityIdent).scanState == null) {
            pageCount = 0;
        } else {
            EditorActivity countContext = (EditorActivity) documentEditor.getContext();
            LOG.v("getActivityIdent activityIdent = %d", countContext.activityIdent);
            pageCount = ScanSession.sessions.get(countContext.activityIdent).scanState.pages.size();
        }
        AccessibilityHelper.announce(this, documentEditor, getString(
                R.string.ds_document_editor_view_content_description,
                pageIndex + 1, pageCount));
    }

    @Override
    public final void onIdle() {
        if (editState == EditState.CREATE_PDF) {
            BackgroundTasks.execute(new PdfCreateCallback(this));
        }
    }

    /**
     * Builds the producer string from the app label and the manifest versionName. Locale.US keeps
     * the formatting independent of the device locale. A fixed string is returned when the package
     * lookup fails.
     */
    public final String getProducerName() {
        PackageInfo manifestInfo;
        try {
            manifestInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LOG.e(e, "Failed to retrieve app package info, "
                    + "falling back on default producer");
            return "Doc Scanner by Example Labs";
        }
        String appName = getString(getApplicationInfo().labelRes);
        return String.format(Locale.US, "%s v%s by Example Labs", appName,
                 manifestInfo.versionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LOG.v("onCreate");
        setTheme(R.style.ds_scanner_editor_theme);
        super.onCreate(savedInstanceState);

        if (activityIdent == 0) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("ACTIVITY_IDENT")) {
                activityIdent = extras.getLong("ACTIVITY_IDENT");
            }
        }

        setTheme(R.style.ds_scanner_editor_theme);
        setTitle(R.string.ds_title_activity_editor);

        getWindow().setFlags(16777216, 16777216);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, getWindow(), this);
        }
        delegate.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        introduction = new ScannerIntroductionFragment.IntroState(this);

        setContentView(R.layout.ds_editor_activity);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
        viewSwitcher.setAnimateFirstView(false);
        documentEditor = (DocumentEditorView) findViewById(
                R.id.ds_document_editor);
        quadEditor = (QuadEditorView) findViewById(
                R.id.ds_quad_editor);
        // Both corner-handle bitmaps are decoded here and recycled unconditionally in onDestroy,
        // so onCreate must always reach this point before the activity is destroyed.
        Resources resources = quadEditor.getResources();
        quadEditor.handleBitmap = BitmapFactory.decodeResource(resources,
                R.drawable.ds_quad_corner_handle);
        quadEditor.selectedHandleBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.ds_quad_corner_handle_focused);

        addButton = (RotatingImageView) findViewById(R.id.ds_add_button);
        addButton.setOnLongClickListener(
                new HintLongClickListener(R.string.ds_edit_control_add_page));

        retakeButton = (RotatingImageView) findViewById(
                R.id.ds_retake_button);
        retakeButton.setOnLongClickListener(
                new HintLongClickListener(R.string.ds_edit_control_retake_page));

        finishButton = (RotatingImageView) findViewById(
                R.id.ds_finish_button);
        finishButton.setOnLongClickListener(
                new HintLongClickListener(R.string.ds_edit_control_finish_document));

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        progressBar = (ProgressBar) findViewById(R.id.ds_progess_bar);

        LOG.v("onCreate activityIdent = %d", activityIdent);
        // Fetches the session for this ident and registers for its idle signal. The page strip
        // starts on the last page, which is index -1 when the session is empty.
        session = ScanSession.getInstance(this, preferences, activityIdent);
        session.imageSaver.setIdleListener(this);
        documentEditor.pageChangeListener = this;
        documentEditor.setActivePageIndex(session.scanState.pages.size() - 1);
        documentStore = session.fileStore;

        // On recreation the title comes from the bundle, and an empty title makes a background
        // task retry setting it. A delete dialog that was open when the state was saved is shown
        // again.
        if (savedInstanceState != null) {
            documentTitle = savedInstanceState.getString(
                    "SAVED_INSTANCE_DOC_TITLE");
            LOG.d("onCreate: savedInstanceState != null: %s", documentTitle);
            if (TextUtils.isEmpty(documentTitle)) {
                BackgroundTasks.execute(new SetScanTitleRetryCallback(this));
            }
            if (savedInstanceState.getBoolean("DIALOG_STATE_DELETE")) {
                showDeleteDialog();
            }
        } else {
            // On a fresh launch a title passed in the intent is applied at once, and otherwise one
            // is set by a background task.
            Intent intent = getIntent();
            String title = intent.getStringExtra("SAVED_INSTANCE_DOC_TITLE");
            LOG.d("handleIntent: %s", title);
            if (!TextUtils.isEmpty(title)) {
                documentTitle = title;
                setDocumentTitle(title, true);
                LOG.d("setScanFileName called. Title: %s", title);
            } else {
                BackgroundTasks.execute(new SetScanTitleCallback(this));
            }

            LOG.d("onCreate: savedInstanceState == null: %s", documentTitle);
        }
        LOG.d("onCreate: savedInstanceState == null: %s", documentTitle);
    }

    /**
     * The dialog is built once and reused. Its positive button runs the page deletion, and the
     * negative button has no listener, so it only dismisses the dialog.
     */
    private final void showDeleteDialog() {
        if (deleteDialog == null) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setMessage(R.string.ds_dialog_msg_delete_page)
            .setPositiveButton(R.string.ds_dialog_ok_button_text,
                    new DeletePageClickListener(this))
            .setNegativeButton(R.string.ds_dialog_cancel_button_text,
                    null);
            deleteDialog = builder.create();
        }
        deleteDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean retval = false;
        // Re-registers the page listener, because onStop clears it.
        documentEditor.pageChangeListener = this;
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.ds_menu_editor, menu);

        MenuItem editPageMenuItem =
                menu.findItem(R.id.ds_menu_edit_page);
        if (editPageMenuItem == null) {
            throw new NullPointerException();
        }
        editPageMenuItem.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem enhancementMenuItem =
                menu.findItem(R.id.ds_menu_enhance);
        if (enhancementMenuItem == null) {
            throw new NullPointerException();
        }
        enhancementMenuItem.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);

        retval = super.onCreateOptionsMenu(menu);

        Intent intent = getIntent();
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // After a page was added, the last page is selected. With no pages at all, finish and
            // retake are hidden and the menu is disabled.
            if (action.equals("ACTION_UPDATE_ADDED_PAGE")) {
                int index = session.scanState.pages.size() - 1;
                if (index >= 0) {
                    documentEditor.setActivePageIndex(index);
                    ScanBatch scanState = session.scanState;
                    ScanPage page;
                    if (index >= 0 && index < scanState.pages.size()) {
                        page = scanState.pages.get(index);
                    } else {
                        page = null;
                    }
                    setEnhancementMethod(page.enhancement);
                } else {
                    finishButton.setVisibility(
                            View.GONE);
                    retakeButton.setVisibility(
                            View.GONE);
                    setMenuEnabled(false);
                }
            } else if (action.equals("ACTION_UPDATE_REPLACED_PAGE")) {
                // After a replacement, the page index comes from the extras. The default of -1
                // fails the range check, so the selection is left unchanged.
                int index = intent.getIntExtra(
                        "com.google.bionics.scanner.extra.DOCUMENT_PAGE_INDEX", -1);
                if (index >= 0 && index < session.scanState.pages.size()) {
                    documentEditor.setActivePageIndex(index);
                    ScanBatch scanState = session.scanState;
                    ScanPage page;
                    if (index >= 0 && index < scanState.pages.size()) {
                        page = scanState.pages.get(index);
                    } else {
                        page = null;
                    }
                    setEnhancementMethod(page.enhancement);
                    // When the activity was recreated mid-crop, the replaced page is loaded into
                    // the crop editor before setEditState switches to it below.
                    switch(savedEditState) {
                    case EDIT_QUAD:
                        ScanBatch quadState = session.scanState;
                        ScanPage quadPage;
                        if (index >= 0 && index < quadState.pages.size()) {
                            quadPage = quadState.pages.get(index);
                        } else {
                            quadPage = null;
                        }
                        showPage(quadPage);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        // Applies the restored state, which is EDIT_DOCUMENT unless EDIT_QUAD was saved.
        setEditState(savedEditState);

        return retval;
    }

    @Override
    public void onDestroy() {
        LOG.v("onDestroy");
        super.onDestroy();
        if (session != null) {
            session.imageSaver.clearIdleListener();
        }
        quadEditor.offscreenCanvas = null;
        if (quadEditor.offscreenBitmap != null) {
            quadEditor.offscreenBitmap.recycle();
            quadEditor.offscreenBitmap = null;
        }

        quadEditor.handleBitmap.recycle();
        quadEditor.selectedHandleBitmap.recycle();
        quadEditor.handleBitmap = null;
        quadEditor.selectedHandleBitmap = null;

        quadEditor.picture = null;
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean retval = true;
        if (itemId == R.id.ds_menu_settings) {
            startActivity(new Intent(this, PreferencesActivity.class));
        } else if (itemId == R.id.ds_menu_rename_scan) {
            RenameDialogFragment.newInstance(documentTitle).show(
                    fragments.host.fragmentManager, "Dialog");
        } else {
            if (itemId == android.R.id.home) {
                if (editState == EditState.EDIT_DOCUMENT) {
                    if (session.scanState.pages.size() > 0) {
                        showCancelConfirmation(this);
                    } else {
                        onConfirm();
                    }
                } else if (editState == EditState.EDIT_QUAD) {
                    quadCopy = null;
                    setEditState(EditState.EDIT_DOCUMENT);
                }
            }
            // With an empty session, every remaining item, including home, returns false.
            if (session.scanState.pages.size() <= 0) {
                retval = false;
            } else if (itemId == R.id.ds_menu_edit_page &&
                    editState == EditState.EDIT_DOCUMENT) {
                // Crop editing is entered only from the page strip, through a background callback.
                BackgroundTasks.execute(new EnterQuadEditCallback(this));
            } else {
                ScanBatch currentState = session.scanState;
                int pageIndex = documentEditor.activePageIndex;
                ScanPage page;
                if (pageIndex >= 0 && pageIndex < currentState.pages.size()) {
                    page = currentState.pages.get(pageIndex);
                } else {
                    page = null;
                }
                if (itemId == R.id.ds_menu_delete_page) {
                    showDeleteDialog();
                } else {
                    // Each enhancement item sets the method on the active page, shows progress and
                    // re-renders the page from the session's stored image. onStorageResult hides
                    // the progress and redraws.
                    if (itemId == R.id.ds_menu_enhance_none) {
                        page.enhancement = ImageEnhancement.Method.NONE;
                        progressBar.setVisibility(View.VISIBLE);
                        setEnhancementMethod(page.enhancement);
                        session.new RectifyAndStoreTask(
                                page, page.enhancement, this).execute(
                                        (Picture) null);
                    } else if (itemId == R.id.ds_menu_enhance_color) {
                        page.enhancement = ImageEnhancement.Method.OPTIMIZE_FOR_COLOR;
                        progressBar.setVisibility(View.VISIBLE);
                        setEnhancementMethod(page.enhancement);
                        session.new RectifyAndStoreTask(
                                page, page.enhancement, this).execute(
                                        (Picture) null);
                    } else if (itemId == R.id.ds_menu_enhance_bw) {
                        page.enhancement = ImageEnhancement.Method.OPTIMIZE_FOR_BW;
                        progressBar.setVisibility(View.VISIBLE);
                        setEnhancementMethod(page.enhancement);
                        session.new RectifyAndStoreTask(
                                page, page.enhancement, this).execute(
                                        (Picture) null);
                    } else if (itemId == R.id.ds_menu_enhance_color_drawing) {
                        page.enhancement =
                                ImageEnhancement.Method.OPTIMIZE_FOR_COLOR_DRAWING;
                        progressBar.setVisibility(View.VISIBLE);
                        setEnhancementMethod(page.enhancement);
                        session.new RectifyAndStoreTask(
                                page, page.enhancement, this).execute(
                                        (Picture) null);
                    } else if (itemId == R.id.ds_menu_rotate_page) {
                        EditorActivity context = (EditorActivity) documentEditor.getContext();
                        LOG.v("getActivityIdent activityIdent = %d", context.activityIdent);
                        ScanBatch scanState = ScanSession.sessions.get(context.activityIdent).scanState;
                        int editIndex = documentEditor.activePageIndex;
                        ScanPage pageToBeEdited;
                        if (editIndex >= 0 && editIndex < scanState.pages.size()) {
                            pageToBeEdited = scanState.pages.get(editIndex);
                        } else {
                            pageToBeEdited = null;
                        }
                        // Adds a quarter turn to the page's orientation, so 0 goes to 90 and then
                        // 180. The page strip is redrawn, and the method returns at once without
                        // reaching the superclass.
                        pageToBeEdited.orientation = 90 + pageToBeEdited.orientation;
                        documentEditor.announceRotation(true);
                        documentEditor.invalidate();
                        return true;
                    }
                    // Enhancement items also reach the superclass handler.
                    retval = super.onOptionsItemSelected(item);
                }
            }
        }
        return retval;
    }

    @Override
    public void onPause() {
        LOG.v("onPause");
        super.onPause();

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (editState == EditState.EDIT_DOCUMENT) {
            setMenuVisible(true);
            if (session.scanState.pages.size() > 0) {
                setMenuEnabled(true);
                ScanBatch scanState = session.scanState;
                int pageIndex = documentEditor.activePageIndex;
                ScanPage page;
                if (pageIndex >= 0 && pageIndex < scanState.pages.size()) {
                    page = scanState.pages.get(pageIndex);
                } else {
                    page = null;
                }
                setEnhancementMethod(page.enhancement);
            } else {
                setMenuEnabled(false);
            }
        } else if (editState == EditState.EDIT_QUAD) {
            setMenuVisible(false);
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        String stateString = savedInstanceState.getString(
                "SAVED_INSTANCE_EDIT_STATE");
        if (!TextUtils.isEmpty(stateString)) {
            if (stateString.equals(EditState.EDIT_DOCUMENT.name())
                    || stateString.equals(EditState.EDIT_QUAD.name())) {
                savedEditState = EditState.valueOf(stateString);
            }
        }
        quadCopy = (Quadrilateral) savedInstanceState.getParcelable(
                "SAVED_INSTANCE_QUAD_COPY_STATE");
        documentTitle = savedInstanceState.getString("SAVED_INSTANCE_DOC_TITLE");
        LOG.d("onrestoreInstanceState: %s", documentTitle);
        activityIdent = savedInstanceState.getLong("ACTIVITY_IDENT");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        LOG.v("onResume");
        super.onResume();

        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, getWindow(), this);
        }

        ActionBar actionBar = delegate.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        if (actionBar.getCustomView() == null) {
            actionBar.setCustomView(R.layout.ds_actionbar_title);
            actionBar.getCustomView().findViewById(R.id.title).setOnLongClickListener(
                  new HintLongClickListener(R.string.ds_click_to_rename));
            actionBar.getCustomView().findViewById(R.id.title).setOnClickListener(
                  new RenameTitleClickListener(this));
            setDocumentTitle(documentTitle, true);
            LOG.d("setScanFileName called. Title: %s", documentTitle);
        }
        actionBar.setDisplayShowCustomEnabled(true);

        // Posting to the finish button runs the refresh on the UI thread after the current message
        // is handled. The introduction check runs in the background.
        finishButton.post(new EditorRefreshCallback(this));

        BackgroundTasks.execute(new ShowIntroCallback(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String stateString = savedEditState.name();
        if (editState != null) {
            stateString = editState.name();
        }
        outState.putString("SAVED_INSTANCE_EDIT_STATE", stateString);
        if (quadCopy != null) {
            outState.putParcelable("SAVED_INSTANCE_QUAD_COPY_STATE", quadCopy);
        }
        LOG.d("onSaveInstanceState: %s", documentTitle);
        outState.putString("SAVED_INSTANCE_DOC_TITLE", documentTitle);
        outState.putLong("ACTIVITY_IDENT", activityIdent);

        if (deleteDialog != null && deleteDialog.isShowing()) {
            outState.putBoolean("DIALOG_STATE_DELETE", true);
        }
    }

    @Override
    public void onStop() {
        LOG.v("onStop");
        super.onStop();
        documentEditor.pageChangeListener = null;
    }

    final class ActivityRef {
    }
}
