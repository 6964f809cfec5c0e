/*
 * Gives each thread its own 16384-byte starting read buffer for FileBitmapDecoder.
 */
package unnamed;

final class DecodeBufferLocal extends ThreadLocal<byte[]> {

    @Override
    protected final byte[] initialValue() {
        return new byte[16384];
    }
}
