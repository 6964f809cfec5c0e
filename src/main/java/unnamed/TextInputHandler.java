/*
 * On submission of the password prompt, marks the editor's manager as having a restart pending and
 * refetches the preview for its page using the typed password, registering the same editor as the
 * callback for the new fetch.
 */
package unnamed;

import android.widget.EditText;

public final class TextInputHandler extends PasswordPrompt
  {
    @Override
    public final void onSubmit(EditText editText)
      {
        // With no editor set, submitting does nothing.
        if (editor != null)
          {
            ViewerLoadCallback vloader = editor;
            String password = editText.getText().toString();
            vloader.manager.restartPending = true;
            vloader.manager.previewLoader.fetch(vloader.pageIndex, password).addCallback(vloader);
          }
      }
    
    /**
     * Must be set before onSubmit for the submitted password to be used.
     */
    public ViewerLoadCallback editor;
  }
