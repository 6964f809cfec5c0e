/*
 * Moves a bitmap's pixels from a file descriptor into an existing Bitmap. The constructor picks
 * one FdTransport from a Strategy: a pipe read in Java, a pipe read by native code, or an ashmem
 * MemoryFile copied by native code. A caller calls openFd on the transport, hands the descriptor
 * to whatever writes the pixels, and then calls finish, which waits for the pipe reader or copies
 * the shared memory into the bitmap. The static ashmemCount counts live ashmem buffers across
 * instances, and memoryFileLongAddress is worked out once when the class loads.
 */
package com.google.android.apps.viewer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BitmapTransferTask;
import unnamed.RealtimeStopwatch;
import unnamed.IOUtils;
import unnamed.ViewerErrorLogger;

public class BitmapParcel {
    /**
     * Transport backed by a MemoryFile sized to the bitmap. The writer fills the shared memory
     * through the descriptor from openFd, and finish copies it into the bitmap with native code.
     */
    final class AshmemStrategy implements FdTransport {
        private MemoryFile memoryFile;
        private BitmapParcel owner;

        AshmemStrategy() {
            super();
            this.owner = BitmapParcel.this;
            try {
                // The region is exactly bitmap.getByteCount() bytes, for example 4,000,000 for a
                // 1000×1000 ARGB_8888 bitmap.
                this.memoryFile = new MemoryFile("Bitmap", BitmapParcel.this.bitmap.getByteCount());
                // The counter rises here and falls in finish. Any value other than 1 after this
                // increment is only logged, never thrown.
                ++BitmapParcel.ashmemCount;
                // Only one ashmem buffer is expected to be alive at a time.
                if(BitmapParcel.ashmemCount != 1) {
                    ViewerErrorLogger.logError("AshmemFd", "init", new StringBuilder(38).append("Allocate too many ashmems: ").append(BitmapParcel.ashmemCount).toString());
                }
            }
            catch(IOException e) {
                // If allocation fails, the error is logged and memoryFile is left null instead of
                // the constructor throwing.
                this.memoryFile = null;
                ViewerErrorLogger.logThrowable("AshmemFd", "Constr", e);
                return;
            }
        }

        public final void finish() {
            RealtimeStopwatch copyTimer = new RealtimeStopwatch();
            // The copy must happen before close, because closing releases the shared region the
            // native code reads from. The address-width flag tells native code how to read
            // MemoryFile's address field.
            BitmapParcel.copyIntoBitmap(this.owner.bitmap, this.memoryFile, BitmapParcel.memoryFileLongAddress);
            this.memoryFile.close();
            // This matches the increment in the constructor, so once one strategy has gone through
            // its whole life the count is back to 0.
            --BitmapParcel.ashmemCount;
            if(BitmapParcel.ashmemCount != 0) {
                ViewerErrorLogger.logError("AshmemFd", "close", new StringBuilder(28).append("Leaking ashmems: ").append(BitmapParcel.ashmemCount).toString());
            }

            String.format("Copy bitmap native: %d ms.", new Object[]{Long.valueOf(SystemClock.elapsedRealtime() - copyTimer.startTime)});
            BitmapParcel parcel = this.owner;
            String.format("Finished transfer: %d ms.", new Object[]{Long.valueOf(SystemClock.elapsedRealtime() - parcel.timer.startTime)});
        }

        // Wraps the MemoryFile's hidden descriptor through reflection.
        public final ParcelFileDescriptor openFd() {
            ParcelFileDescriptor result;
            try {
                // Each reflection failure below is logged and turned into a null return, so
                // callers must handle a null descriptor.
                Field fdField = MemoryFile.class.getDeclaredField("mFD");
                fdField.setAccessible(true);
                FileDescriptor descriptor = (FileDescriptor)fdField.get(this.memoryFile);
                Constructor constructor = ParcelFileDescriptor.class.getDeclaredConstructor(new Class[]{FileDescriptor.class});
                constructor.setAccessible(true);
                result = (ParcelFileDescriptor)constructor.newInstance(new Object[]{descriptor});
                return result;
            }
            catch(NoSuchFieldException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
            catch(IllegalAccessException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
            catch(NoSuchMethodException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
            catch(InstantiationException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
            catch(IllegalArgumentException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
            catch(InvocationTargetException e) {
                ViewerErrorLogger.logThrowable("AshmemFd", "openOutputFd", e);
                return null;
            }
        }
    }

    /**
     * Uses the same pipe and reader thread as the native strategy but reads the pixels in Java, so
     * it works without the bitmap_parcel library.
     */
    final class PipedFdJavaStrategy extends PipedFdNativeStrategy {
        PipedFdJavaStrategy() {
            super();
        }

        public final void readFromFd(Bitmap bitmap, ParcelFileDescriptor descriptor) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap's byte count is passed as the copy limit, so no more than one bitmap's
            // worth of bytes is buffered from the pipe.
            IOUtils.copyLimited(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), stream, bitmap.getByteCount());
            byte[] bytes = stream.toByteArray();
            new BitmapFactory.Options().inBitmap = bitmap;
            // copyPixelsFromBuffer treats the bytes as raw pixels in the bitmap's own config. It
            // throws if the buffer holds fewer bytes than the bitmap needs.
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
            try {
                descriptor.close();
                return;
            }
            catch(IOException e) {
                String tag = this.tag();
                String error = String.valueOf(e);
                Log.w(tag, new StringBuilder(error.length() + 17).append("Error closing fd ").append(error).toString());
                return;
            }
        }

        public final String tag() {
            return "AsyncPipedFdJava";
        }
    }

    /**
     * Pipe-based transport. openFd returns the write end and starts a thread on the read end, and
     * finish blocks on a latch until that work signals or times out.
     */
    public class PipedFdNativeStrategy implements FdTransport {
        /**
         * Created in openFd. Until then it is null, which makes finish return at once.
         */
        public CountDownLatch doneLatch;
        /** The parcel whose bitmap this strategy fills. */
        public final BitmapParcel parcel = BitmapParcel.this;

        PipedFdNativeStrategy() {
            super();
        }

        public final void finish() {
            boolean finished;
            boolean timedOut = false;
            if(this.doneLatch != null) {
                try {
                    // Waits at most 5 seconds. On timeout or interrupt it only logs and returns,
                    // so finish can return before the reader has signalled.
                    finished = this.doneLatch.await(5, TimeUnit.SECONDS);
                    if(!finished) {
                        timedOut = true;
                    }
                }
                catch(InterruptedException e) {
                    Log.w(this.tag(), "Reading thread was interrupted ??");
                }

                if(timedOut) {
                    Log.w(this.tag(), "Reading thread took more than 5 seconds ??");
                }
            }
        }

        public final ParcelFileDescriptor openFd() {
            ParcelFileDescriptor[] pipe;
            try {
                // If the pipe can't be created, the error is logged and null is returned, with no
                // latch or thread set up.
                pipe = ParcelFileDescriptor.createPipe();
            }
            catch(IOException e) {
                ViewerErrorLogger.logThrowable(this.tag(), "createPipe-IOX", e);
                return null;
            }

            // createPipe returns the read end at index 0 and the write end at index 1.
            ParcelFileDescriptor readSide = pipe[0];
            ParcelFileDescriptor writeSide = pipe[1];
            // The latch is in place before the thread starts, so the thread and a later finish use
            // the same latch.
            this.doneLatch = new CountDownLatch(1);
            // The read end goes to the background task together with this strategy, and the write
            // end is returned for the producer.
            new Thread(new BitmapTransferTask(this, readSide)).start();
            return writeSide;
        }

        public void readFromFd(Bitmap bitmap, ParcelFileDescriptor descriptor) {
            // detachFd hands the raw descriptor to native code, so the ParcelFileDescriptor no
            // longer owns or closes it.
            BitmapParcel.readIntoBitmap(bitmap, descriptor.detachFd());
        }

        public String tag() {
            return "AsyncPipedFdNative";
        }
    }

    /**
     * Selects the transport. The constructor switches on the ordinal, so the constant order
     * JAVA_FD, NATIVE_FD, ASHMEM must match its cases 0, 1, 2.
     */
    public static enum Strategy {
        JAVA_FD(1),
        NATIVE_FD(1),
        ASHMEM(2);

        private static Strategy[] cachedValues;
        public final int kind;

        static {
            Strategy.cachedValues = Strategy.values();
        }

        private Strategy(int kind) {
            this.kind = kind;
        }
    }

    public static final Strategy defaultStrategy;
    /**
     * Static count of ashmem buffers that have been allocated but not yet finished, shared by all
     * instances.
     */
    public static int ashmemCount;
    public final Bitmap bitmap;
    /**
     * Passed to copyIntoBitmap so native code knows whether MemoryFile's address field is a long.
     */
    public static final boolean memoryFileLongAddress;
    public final FdTransport transport;
    /**
     * Started when the parcel is built. The ashmem finish measures total transfer time against it.
     */
    public final RealtimeStopwatch timer;

    static {
        // The native pipe reader (library bitmap_parcel) can't be had; the Java reader copies the pixels.
        defaultStrategy = Strategy.JAVA_FD;
        ashmemCount = 0;
        memoryFileLongAddress = BitmapParcel.isMemoryFileLongAddress();
    }

    /**
     * Uses defaultStrategy, which is JAVA_FD.
     */
    public BitmapParcel(Bitmap bitmap) {
        this(bitmap, BitmapParcel.defaultStrategy);
    }

    private BitmapParcel(Bitmap bitmap, Strategy strategy) {
        super();
        this.timer = new RealtimeStopwatch();
        this.bitmap = bitmap;
        FdTransport selected;
        // For example, JAVA_FD has ordinal 0, so case 0 picks PipedFdJavaStrategy. The default
        // case cannot be reached with the three current constants.
        switch(strategy.ordinal()) {
            case 0: {
                selected = new PipedFdJavaStrategy();
                break;
            }
            case 1: {
                selected = new PipedFdNativeStrategy();
                break;
            }
            case 2: {
                selected = new AshmemStrategy();
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }

        this.transport = selected;
    }

    private static native boolean copyIntoBitmap(Bitmap bitmap, MemoryFile memoryFile, boolean longAddress);

    /**
     * Looks at whether MemoryFile's hidden address field is a long, so native code reads a pointer
     * of the right width. If the field is missing, this is logged and false is returned.
     */
    private static boolean isMemoryFileLongAddress() {
        boolean isLong = false;
        try {
            // For a primitive long field getSimpleName is "long". An int field gives "int" and
            // leaves the result false.
            if(MemoryFile.class.getDeclaredField("mAddress").getType().getSimpleName().equals("long")) {
                isLong = true;
            }
        }
        catch(NoSuchFieldException e) {
            ViewerErrorLogger.logError("BitmapParcel", "isMemoryFileLongAddress", "no mAddress member");
        }

        return isLong;
    }

    /**
     * Must run before copyIntoBitmap or readIntoBitmap is called. The static initializer does not
     * load the library, so those natives throw UnsatisfiedLinkError until this runs.
     */
    public static void loadNativeLibrary() {
        System.loadLibrary("bitmap_parcel");
    }

    private static native boolean readIntoBitmap(Bitmap bitmap, int fd);

    /**
     * Call openFd first, give the descriptor to the pixel writer, then call finish once writing is
     * done.
     */
    public interface FdTransport {
        ParcelFileDescriptor openFd();

        void finish();
    }
}
