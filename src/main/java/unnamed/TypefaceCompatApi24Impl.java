/*
 * Builds Typeface objects through the platform's hidden FontFamily class, which it reaches by
 * reflection. A static initializer looks up the FontFamily class, its no-argument constructor, its
 * addFontWeightStyle method and Typeface.createFromFamiliesWithDefault, and leaves all four null
 * if any lookup fails; isUsable reports the result. Both creation paths make an empty family, add
 * one font buffer per entry, and turn the family into a Typeface, returning null as soon as one
 * font is rejected.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

final class TypefaceCompatApi24Impl implements TypefaceLoader.TypefaceStrategy {
    /**
     * Shared by every instance, set once by the static initializer, and null when reflection
     * failed.
     */
    private static Method createFromFamiliesWithDefaultMethod;
    private static Class fontFamilyClass;
    private static Constructor fontFamilyConstructor;
    public static final Method addFontWeightStyleMethod;

    /**
     * createFromFamiliesWithDefault takes an array of families, so the single family goes into a
     * one-element FontFamily array before the static call with a null receiver.
     */
    private static Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, new Object[]{newInstance});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflective failures are rethrown as unchecked RuntimeException, so callers handle no
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    private static Object newFamily() {
        try {
            return fontFamilyConstructor.newInstance(new Object[0]);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean addFontWeightStyle(Object obj, ByteBuffer byteBuffer, int i, int i2, boolean z) {
        try {
            // Arguments follow the looked-up signature: buffer, ttc index i, null for the List
            // parameter, weight i2 and italic flag z; the boxed Boolean result is then unwrapped.
            return ((Boolean) addFontWeightStyleMethod.invoke(obj, new Object[]{byteBuffer, Integer.valueOf(i), null, Integer.valueOf(i2), Boolean.valueOf(z)})).booleanValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the hidden FontFamily methods were found. */
    static boolean isUsable() {
        return addFontWeightStyleMethod != null;
    }

    static {
        Method method;
        Method method2;
        Constructor constructor;
        Class cls;
        try {
            // A failure at any single lookup lands in the catch, which logs it and nulls all four
            // handles together, so isUsable needs to test only one of them.
            Class cls2 = Class.forName("android.graphics.FontFamily");
            Constructor constructor2 = cls2.getConstructor(new Class[0]);
            method2 = cls2.getMethod("addFontWeightStyle", new Class[]{ByteBuffer.class, int.class, List.class, int.class, Boolean.TYPE});
            // The parameter type for createFromFamiliesWithDefault is the FontFamily array class,
            // taken from a one-element array built just for that.
            Object newInstance = Array.newInstance(cls2, 1);
            method = Typeface.class.getMethod("createFromFamiliesWithDefault", new Class[]{newInstance.getClass()});
            cls = cls2;
            constructor = constructor2;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCompatApi24Impl", e.getClass().getName(), e);
            method2 = null;
            method = null;
            constructor = null;
            cls = null;
        }
        fontFamilyConstructor = constructor;
        fontFamilyClass = cls;
        addFontWeightStyleMethod = method2;
        createFromFamiliesWithDefaultMethod = method;
    }

    @Override
    public final Typeface createFromResources(Context context, FontRequest.FamilyEntry fontEntry, Resources resources, int i) {
        Object newFamily = newFamily();
        for (FontRequest.FontEntry itemState : fontEntry.entries) {
            // Resource fonts are added at ttc index 0, with each entry's weight and italic flag.
            if (!addFontWeightStyle(newFamily, TypefaceFileUtil.loadFontFromResource(context, resources, itemState.resourceId), 0, itemState.weight, itemState.italic)) {
                return null;
            }
        }
        return createTypeface(newFamily);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontFamilyResolver.FontFamilyFile[] fontFileInfoArr, int i) {
        Object newFamily = newFamily();
        // Buffers are cached by Uri, so entries that share a file and differ only in ttcIndex,
        // weight or italic read that file once.
        ArrayMap<Uri, ByteBuffer> buffers = new ArrayMap<>();
        for (FontFamilyResolver.FontFamilyFile fontFileInfo : fontFileInfoArr) {
            Uri uri = fontFileInfo.uri;
            ByteBuffer byteBuffer = buffers.get(uri);
            if (byteBuffer == null) {
                byteBuffer = TypefaceFileUtil.loadFontFromUri(context, null, uri);
                buffers.put(uri, byteBuffer);
            }
            if (!addFontWeightStyle(newFamily, byteBuffer, fontFileInfo.ttcIndex, fontFileInfo.weight, fontFileInfo.italic)) {
                return null;
            }
        }
        return createTypeface(newFamily);
    }
}
