/*
 * Supplies a ThumbnailImageHolder to callers that need one.
 */
package unnamed;

public interface ThumbnailViewProvider {
    ThumbnailImageHolder getThumbnailView();
}
