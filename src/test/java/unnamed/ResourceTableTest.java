/*
 * Checks that ids the app's code holds as raw numbers resolve in the resource table to the
 * expected resource type and content. One test reads a string through ArrangementMode.LIST's title
 * id. The other inflates a layout by its number and checks the class of each view found under ids
 * that code looks up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource table keeps the code's numeric ids. The checks run on a plain Application, so they
 * do not depend on the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {
    @Test
    @Config(application = Application.class)
    public void aStringNamedOnlyByNumberResolvesToItsPinnedResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = ArrangementMode.LIST.titleResId;
        // The exact value is pinned, so if the table's ids shift, this fails before the type and
        // text checks do.
        assertEquals(0x7f120219, id);
        // getResourceTypeName throws Resources.NotFoundException when the table has no such id.
        assertEquals("string", res.getResourceTypeName(id));
        assertEquals("List", res.getString(id));
    }

    @Test
    @Config(application = Application.class)
    public void aLayoutNamedOnlyByNumberInflatesWithTheViewsTheCodeLooksUp() {
        Context context = RuntimeEnvironment.getApplication();
        // UploadMenuActivity inflates 2130968953 and looks these views up, one of them by number.
        View root = LayoutInflater.from(context).inflate(2130968953, null);
        assertEquals("layout", context.getResources().getResourceTypeName(2130968953));
        // This view is looked up by a raw number, not by an R field.
        assertTrue(root.findViewById(2131690475) instanceof EditText);
        assertTrue(root.findViewById(com.google.android.apps.docs.R.id.account) instanceof Spinner);
        assertTrue(root.findViewById(com.google.android.apps.docs.R.id.preview) instanceof ImageView);
        assertTrue(root.findViewById(com.google.android.apps.docs.R.id.file_names) instanceof TextView);
    }
}
