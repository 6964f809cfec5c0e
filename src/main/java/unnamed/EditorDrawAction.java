/*
 * Runnable that draws the editor's current active page onto a canvas at a fixed scale.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.bionics.scanner.ui.DocumentEditorView;

public final class EditorDrawAction implements Runnable {
	private DocumentEditorView editor;
	private float scale;
	private Canvas canvas;
    
	public EditorDrawAction( DocumentEditorView editor, Canvas canvas, float scale ) {
		this.editor = editor;
		this.canvas = canvas;
		this.scale = scale;
	}
	
	@Override
	public final void run() {
		// The active page index is read when the action runs, not when it is built.
		editor.drawPage( canvas, editor.activePageIndex, scale );
	}
}
