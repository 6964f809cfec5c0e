/*
 * FutureCallback for contact info. On success it binds the result into the given ImageView through
 * the adapter's ThumbnailBinder, then asks the adapter's layoutCalculator to request the photo. On
 * failure it does nothing and leaves the view as it was.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageLoadCallback implements FutureCallback<ContactInfo> {
	private ImageView imageView;
	private ZeroStateSearchAdapter presenter;
	
	public ImageLoadCallback(ZeroStateSearchAdapter presenter, ImageView imageView) {
		this.presenter = presenter;
		this.imageView = imageView;
	}
	@Override
	public final void onFailure(Throwable error) {
		
	}
	@Override
	public final void onSuccess(ContactInfo result) {
		ThumbnailBinder binder = presenter.pendingItems;
		binder.bindEntryThumbnail(imageView, result, false);
		// The same binder is passed along so the photo request can bind into the view through it.
		presenter.layoutCalculator.requestPhoto(imageView, result, binder);
	}
}
