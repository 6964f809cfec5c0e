/*
 * Lists the two image kinds, still pictures and animated GIFs, that pixel data can carry.
 */
package com.google.android.libraries.docs.images;

public enum ImageType {
    STATIC,
    ANIMATED_GIF;
    
    private static ImageType[] cachedValues;

    static {
        ImageType[] types = new ImageType[2];
        types[0] = STATIC;
        types[1] = ANIMATED_GIF;
        cachedValues = types;
    }
}
