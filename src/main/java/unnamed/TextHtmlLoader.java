/*
 * Background job that turns a text document into a full HTML page for the viewer's WebView. It
 * copies the bytes up to a size cap and decodes them with the platform default charset. The
 * decoded text is stored as the viewer's title, HTML-escaped, and placed in a pre block styled
 * white on black, with wrapping and an accessibility label on the body. The returned string is the
 * whole page.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Use WebView to render a text document using HTML.
 */
/* package */final class TextHtmlLoader implements ProgressFutures.BackgroundJob {
    private TextViewerFragment viewer;

    private DisplayData dataSource;

    /* package */TextHtmlLoader(TextViewerFragment viewer, DisplayData dataSource) {
        this.viewer = viewer;
        this.dataSource = dataSource;
    }

    @Override
    public Object doInBackground(CancelToken cancellation) {
        InputStream inputStream = dataSource.openable.openWith(viewer.openableProvider).openStream();
        // Caps both the buffer and the copy at 2097152 bytes (2 MiB): a 500-byte file gives 500,
        // and a 5,000,000-byte file gives 2097152.
        int safeLength = Math.min(2097152, (int) dataSource.openable.length());
        ByteArrayOutputStream baos = new ByteArrayOutputStream(safeLength);

        IOUtils.copyLimited(inputStream, baos, safeLength);
        viewer.title = baos.toString();
        String text = viewer.title;
        Resources resources = ((WebView) viewer.webView).getContext().getResources();
        String label = resources.getString(2131886424, 1, 1);
        String escaped;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            escaped = Html.escapeHtml(text);
        } else {
            escaped = Html.toHtml(new SpannableString(text));
        }
        return "<html><head>"
                + "<meta name='viewport' content='initial-scale=1.25' />"
                + "<style>body { color: white; background-color: black; margin: 0; }pre { word-wrap: break-word; white-space: pre-wrap; margin: 8px; }::selection { color: white; background-color:#0077aa; }</style>"
                + "</head><body aria-label=\"" + label + "\"><pre>" + escaped
                + "</pre></body></html>";
    }
}
