/*
 * Builds a drawable off the main thread by decoding an image resource and using the red channel of
 * a mask resource as the image's alpha, then shows it in the view with a fade-in. doInBackground
 * decodes and composites the two bitmaps, and onPostExecute runs on the main thread to set the
 * result and start a 300 ms fade.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.google.android.libraries.docs.welcome.AlphaMaskedImageView;

/**
 * A background task that creates a {@link BitmapDrawable} from an image resource and a mask
 * resource. The red channel of the mask is used as the alpha channel of the image.
 */
public final class AlphaMaskedDrawableTask extends AsyncTask<Void, Void, Drawable> {

    private AlphaMaskedImageView view;
    private int maskResId, imageResId;


    public AlphaMaskedDrawableTask(AlphaMaskedImageView imageView, int maskResId,
                                   int imageResId) {
        view = imageView;
        this.maskResId = maskResId;
        this.imageResId = imageResId;
    }

    @Override
    protected final Drawable doInBackground(Void... params) {

        // Masking is skipped only when there is a nonzero image id and a zero mask id; every other
        // combination takes the decode path below.
        if ((imageResId != 0) && maskResId == 0) {
            return view.getResources().getDrawable(imageResId);
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The decoded bitmap must be mutable because the Canvas below draws straight into it.
        opts.inMutable = true;
        Bitmap srcImage = BitmapFactory.decodeResource(view.getResources(), imageResId, opts);
        // Marks the bitmap as having alpha so the alpha written by the mask draw is kept, even if
        // the decoded image had none.
        srcImage.setHasAlpha(true);

        Canvas canvas = new Canvas(srcImage);
        Bitmap mask = BitmapFactory.decodeResource(view.getResources(), maskResId);
        Paint paint = new Paint();
        // The matrix zeroes red, green and blue and copies the mask's red value into alpha, so a
        // mask pixel with red 128 becomes alpha 128.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                new ColorMatrix(new float[] {0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0,
                                             1, 0, 0, 0, 0}));
        paint.setColorFilter(colorFilter);
        // DST_IN keeps the image's colors and multiplies their alpha by the filtered mask alpha:
        // mask red 0 clears a pixel, and red 255 leaves it unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The mask is drawn at the origin without scaling, so only the area the mask covers is
        // changed.
        canvas.drawBitmap(mask, 0, 0, paint);
        Drawable result = new BitmapDrawable(view.getResources(), srcImage);
        return result;
    }

    @Override
    protected final void onPostExecute(Drawable result) {

        // The drawable is not set if the view has no context, and a null result leaves the current
        // drawable in place.
        if (view.getContext() != null) {
          if (result != null) {
                view.setImageDrawable(result);
                AlphaAnimations.AnimatorBuilder fadeIn = AlphaAnimations.createFadeIn(view);
                fadeIn.duration = 300;
                fadeIn.build().start();
            }
        }
    }
}
