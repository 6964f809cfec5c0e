/*
 * Holds one preview page's image view and the drawable shown in it. createView inflates the page
 * layout into the given parent and attaches the drawable; clearImage and recycle act only once a
 * view exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.docs.view.GestureImageView;

import javax.inject.Inject;

final class PreviewPageHolder implements FetchCallback {
    private LayoutInflater inflater;
    private GestureImageView imageView;
    private Drawable drawable;

    PreviewPageHolder(BitmapDrawableBase bitmapDrawableBase, LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
        this.drawable = bitmapDrawableBase;
    }

    @Override
    public final void clearImage() {
        // Before createView the view is null, so this does nothing.
        if (this.imageView != null) {
            this.imageView.drawable = null;
        }
    }

    @Override
    public final void createView(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.inflater;
        // With attachToRoot true, inflate returns the parent itself, so the image view is looked
        // up anywhere inside the parent.
        ViewGroup viewGroup2 = (ViewGroup)layoutInflater.inflate(2130968795, viewGroup, true);
        this.imageView = (GestureImageView)viewGroup2.findViewById(2131690189);
        this.imageView.setDrawable(this.drawable);
    }

    @Override
    public final void recycle() {
        if (this.imageView != null) {
            this.imageView.updateBounds();
        }
    }

    public static final class HolderFactory {
        public final LayoutInflater inflater;

        /**
         * Gets an inflater bound to the injected context.
         */
        @Inject
        public HolderFactory(Context context) {
            this.inflater = LayoutInflater.from(context);
        }
    }
}
