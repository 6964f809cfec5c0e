package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Reads an html file, zipped or not, as WebContent. If it is zipped, its entries
 * are unpacked.
 */
final class HtmlLoadTask implements ProgressFutures.BackgroundJob {
    private DisplayData file;
    private WebViewer viewer;

    HtmlLoadTask(WebViewer viewer, DisplayData file) {
        this.viewer = viewer;
        this.file = file;
    }

    @Override
    public final Object doInBackground(CancelToken cancelToken) throws IOException {
        BufferedInputStream content = new BufferedInputStream(this.file.openable.openWith(this.viewer.openableProvider).openStream());
        // The mark allows the signature to be read and then rewound, so the parser sees the full
        // stream.
        content.mark(8);
        // A ZIP archive starts with the signature "PK\3\4".
        boolean isZip;
        // Short-circuiting stops at the first mismatch; a stream shorter than 4 bytes is read as
        // HTML.
        if (content.read() == 80 && content.read() == 75 && content.read() == 3 && content.read() == 4) {
            isZip = true;
        } else {
            isZip = false;
        }
        content.reset();
        return isZip ? WebContent.fromZip(content) : WebContent.fromHtml(content);
    }
}
