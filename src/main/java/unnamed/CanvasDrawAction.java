/*
 * Runnable that draws one page, chosen by index, onto a given canvas at a given scale through the
 * editor view.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.bionics.scanner.ui.DocumentEditorView;

public final class CanvasDrawAction implements Runnable {
    private int pageIndex;
    private Canvas canvas;
    private float scale;
    private DocumentEditorView editor;

    public CanvasDrawAction( DocumentEditorView editor, Canvas canvas, int pageIndex, float scale ) {
        this.editor = editor;
        this.canvas = canvas;
        this.pageIndex = pageIndex;
        this.scale = scale;
    }

    @Override
    public final void run() {
        // The page index was fixed at construction, so later changes to the editor's active page
        // do not affect it.
        editor.drawPage( canvas, pageIndex, scale );
    }
}
