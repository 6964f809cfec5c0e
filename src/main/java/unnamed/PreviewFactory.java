/*
 * Holds the shared pieces for building preview views: the application context, a content resolver
 * wrapper, the activity's layout inflater, the full-screen controller and the screen density in
 * dpi. Its two inner functions each turn a decoded bitmap into a view. One inflates a document
 * preview layout with a visible progress bar, a title and the bitmap; the other wraps the bitmap
 * in an image preview. Both copy the bitmap's width, height and byte count into a page metrics
 * record when one was given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.film.DocumentPreview;
import com.google.android.apps.viewer.film.DocumentPreviewImage;
import com.google.android.apps.viewer.film.ImagePreview;
import com.google.bionics.scanner.docscanner.R;

import java.util.EnumSet;

public final class PreviewFactory {
    /**
     * Color matrix filter applied only to text document previews; being static, it is shared by
     * every drawable it is set on.
     */
    public static final ColorFilter invertFilter = new ColorMatrixColorFilter(new float[]{-4.0f, 0.0f, 0.0f, 0.0f, 1024.0f, 0.0f, -4.0f, 0.0f, 0.0f, 1024.0f, 0.0f, 0.0f, -4.0f, 0.0f, 1024.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    public final Context context;
    public final ContentResolverWrapper dataSource;
    public final LayoutInflater inflater;
    public final FullScreenController fullScreenControl;
    /**
     * densityDpi from the display metrics; PreviewThumbnailDecoder passes it to the sampled
     * decoder for every thumbnail.
     */
    public final int screenDensity;
    public final EnumSet<DisplayType> previewTypes = EnumSet.of(DisplayType.HTML, DisplayType.KIX, DisplayType.PDF, DisplayType.SPREADSHEET, DisplayType.TEXT);

    public PreviewFactory(Activity activity, ViewerContext resourceProvider, FullScreenController fullScreenController) {
        // The resolver wrapper and image previews get the application context, while the inflater
        // comes from the activity itself.
        this.context = activity.getApplicationContext();
        this.dataSource = new ContentResolverWrapper(this.context);
        this.inflater = activity.getLayoutInflater();
        this.fullScreenControl = fullScreenController;
        this.screenDensity = resourceProvider.resources.getDisplayMetrics().densityDpi;
    }

    final class DocumentPreviewFactory implements Futures.Function {
        private String title;
        private DisplayType displayType;
        private FileInfo.PageMetricsBuilder statsRecord;
        private PreviewFactory outer;

        /**
         * The metrics builder may be null; apply then records no metrics.
         */
        public DocumentPreviewFactory(String str, DisplayType displayType, FileInfo.PageMetricsBuilder pageMetricsBuilder) {
            this.outer = PreviewFactory.this;
            this.title = str;
            this.displayType = displayType;
            this.statsRecord = pageMetricsBuilder;
        }

        @Override
        public final Object apply(Object o) {
            Bitmap bitmap = (Bitmap) o;
            DocumentPreview documentPreview = (DocumentPreview) this.outer.inflater.inflate(R.layout.document_preview, null);
            // The progress bar inside the preview starts visible; ViewerLoadCallback hides it once
            // the full content of the current page has loaded.
            documentPreview.findViewById(R.id.tile_stack_progress_bar).setVisibility(View.VISIBLE);
            documentPreview.setFullScreenControl(this.outer.fullScreenControl);
            documentPreview.setTitle(this.title);
            // Builds a tag such as "Document Preview for PDF"; the capacity of 21 plus the type
            // name fits the 21-character prefix exactly.
            documentPreview.setTag(new StringBuilder(21 + String.valueOf(this.displayType).length()).append("Document Preview for ").append(String.valueOf(this.displayType)).toString());
            DocumentPreviewImage documentPreviewImage = (DocumentPreviewImage) documentPreview.findViewById(R.id.preview_image);
            documentPreviewImage.setImageBitmap(bitmap);
            if (this.displayType == DisplayType.TEXT) {
                // The filter goes on the drawable that setImageBitmap just installed, so this step
                // must stay after that call.
                documentPreviewImage.getDrawable().setColorFilter(PreviewFactory.invertFilter);
            }
            if (this.statsRecord != null) {
                FileInfo.PageMetricsBuilder pageMetricsBuilder = this.statsRecord;
                pageMetricsBuilder.previewWidth = bitmap.getWidth();
                pageMetricsBuilder.previewHeight = bitmap.getHeight();
                pageMetricsBuilder.previewByteCount = bitmap.getByteCount();
            }
            return documentPreview;
        }
    }

    final class ImagePreviewFactory implements Futures.Function {
        private FileInfo.PageMetricsBuilder stats;
        private PreviewFactory outer;

        public ImagePreviewFactory(FileInfo.PageMetricsBuilder pageMetricsBuilder) {
            this.outer = PreviewFactory.this;
            this.stats = pageMetricsBuilder;
        }

        @Override
        public final Object apply(Object o) {
            Bitmap bitmap = (Bitmap) o;
            ImagePreview imagePreview = new ImagePreview(this.outer.context, bitmap, this.outer.fullScreenControl);
            // The tag names height before width; for example, a bitmap 600 wide and 800 tall gives
            // "Image Preview 800 x 600".
            imagePreview.setTag(String.format("Image Preview %d x %d", Integer.valueOf(bitmap.getHeight()), Integer.valueOf(bitmap.getWidth())));
            if (this.stats != null) {
                FileInfo.PageMetricsBuilder pageMetricsBuilder = this.stats;
                pageMetricsBuilder.previewWidth = bitmap.getWidth();
                pageMetricsBuilder.previewHeight = bitmap.getHeight();
                pageMetricsBuilder.previewByteCount = bitmap.getByteCount();
            }
            return imagePreview;
        }
    }
}
