/*
 * Gives each thread its own 16384-byte scratch array, used as BitmapFactory temp storage in
 * FileBitmapDecoder.
 */
package unnamed;

final class TempStorageLocal extends ThreadLocal<byte[]> {

    @Override
    protected final byte[] initialValue() {
        return new byte[16384];
    }
}
