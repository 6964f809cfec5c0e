/*
 * Takes the text entered in the prompt and queues a document load with it on the target viewer's
 * decode thread; nothing happens if that loader is absent.
 */
package unnamed;

import android.widget.EditText;

public final class TextInputFragment extends PasswordPrompt {
    @Override
    public final void onSubmit(EditText editText) {
        PdfViewerFragment target = (PdfViewerFragment) getTargetFragment();
        String text = editText.getText().toString();
        ViewerComponents pdfViewer = target.pdfLoader;
        if (pdfViewer != null) {
            pdfViewer.decodeThread.schedule(new LoadDocumentTask(pdfViewer, text));
        }
    }
}
