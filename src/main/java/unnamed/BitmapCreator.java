/*
 * Turns a fetched reference-counted pixel buffer into a bitmap of the width and height given at
 * construction.
 */
package unnamed;

final class BitmapCreator implements Function {
    private int height;
    private int width;

    BitmapCreator(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final Object apply(Object input) {
        return ThumbnailProvider.bitmapFromPixelData(this.width, this.height, (ReferenceCounted) input);
    }
}
