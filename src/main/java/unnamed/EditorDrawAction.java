package unnamed;

import android.graphics.Canvas;

import com.google.bionics.scanner.ui.DocumentEditorView;

public final class EditorDrawAction implements MainThread3.TaskAction {
	private DocumentEditorView editor;
	private float scale;
	private Canvas canvas;
    
	public EditorDrawAction( DocumentEditorView editor, Canvas canvas, float scale ) {
		this.editor = editor;
		this.canvas = canvas;
		this.scale = scale;
	}
	
	@Override
	public final void perform() {
		editor.drawPage( canvas, editor.activePageIndex, scale );
	}
}
