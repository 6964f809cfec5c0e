/*
 * Keeps image pixels in a buffer owned by a native library, which is loaded when the class loads;
 * dimensions and config stay on the Java side. The constructor allocates the buffer,
 * loadFromBitmap fills it from a Bitmap, and copyToBitmap writes it back out. Release or
 * finalization frees it.
 */
package com.google.android.libraries.docs.images.data;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.google.android.libraries.docs.images.ImageType;

public class RawPixelData {
    public Config config;
    public int height;
    public final ImageType imageType;
    // Handle to the native pixel buffer; 0 once released.
    private long nativeBuffer;
    public int width;

    private static native int capacity(long handle);

    private static native boolean copyFrom(long handle, Bitmap bitmap);

    private static native boolean copyTo(long handle, Bitmap bitmap);

    private static native long createNativeBuffer();

    private static native void delete(long handle);

    static {
        System.loadLibrary("rawpixeldata_native");
    }

    /**
     * A null type is rejected before any native buffer is allocated.
     */
    public RawPixelData(ImageType imageType) {
        if (imageType == null) {
            throw new NullPointerException();
        }
        this.imageType = imageType;
        this.nativeBuffer = createNativeBuffer();
    }

    /**
     * Afterwards the handle is 0, so loadFromBitmap and copyToBitmap throw IllegalStateException.
     */
    public final void release() {
        delete(this.nativeBuffer);
        this.nativeBuffer = 0;
    }

    public final int getCapacity() {
        return capacity(this.nativeBuffer);
    }

    /**
     * Creates a STATIC instance; the load result is not returned, only the filled object.
     */
    public static RawPixelData fromBitmap(Bitmap bitmap) {
        RawPixelData rawPixelData = new RawPixelData(ImageType.STATIC);
        rawPixelData.loadFromBitmap(bitmap);
        return rawPixelData;
    }

    public static RawPixelData fromBitmap(Bitmap bitmap, ImageType imageType) {
        if (imageType == null) {
            throw new NullPointerException();
        }
        RawPixelData rawPixelData = new RawPixelData(imageType);
        rawPixelData.loadFromBitmap(bitmap);
        return rawPixelData;
    }

    public final boolean loadFromBitmap(Bitmap bitmap) {
        boolean hasBuffer = true;
        if (this.nativeBuffer == 0) {
            hasBuffer = false;
        }
        if (hasBuffer) {
            // Width, height and config are recorded before the copy runs, so they reflect the
            // bitmap even if the native copy returns false.
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.config = bitmap.getConfig();
            return copyFrom(this.nativeBuffer, bitmap);
        }
        throw new IllegalStateException();
    }

    public final boolean copyToBitmap(Bitmap bitmap) {
        boolean hasBuffer = true;
        if (this.nativeBuffer == 0) {
            hasBuffer = false;
        }
        if (hasBuffer) {
            return copyTo(this.nativeBuffer, bitmap);
        }
        throw new IllegalStateException();
    }

    @Override
    protected void finalize() {
        delete(this.nativeBuffer);
        this.nativeBuffer = 0;
    }
}
