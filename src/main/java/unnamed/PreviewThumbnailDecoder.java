/*
 * Decodes the given BitmapSource through SampledBitmapDecoder, passing the owning PreviewFactory's
 * screen density, the constant 524288 and null.
 */
package unnamed;

final class PreviewThumbnailDecoder implements Futures.Function {
    private PreviewFactory owner;

    PreviewThumbnailDecoder(PreviewFactory previewFactory) {
        this.owner = previewFactory;
    }

    @Override
    public final Object apply(Object o) {
        BitmapSource bitmapSource = (BitmapSource) o;
        PreviewFactory previewFactory = this.owner;
        return SampledBitmapDecoder.decodeBitmap(previewFactory.screenDensity, 524288L, null, bitmapSource);
    }
}
