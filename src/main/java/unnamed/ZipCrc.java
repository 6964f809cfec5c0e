/*
 * Computes a CRC32 over only the central directory of a zip file, without reading entry data. It
 * scans backwards for the end-of-central-directory record, reads the directory's size and offset
 * from it, then checksums that byte range. The file is opened read-only and is closed even when
 * reading fails.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipCrc {
    /**
     * Size and offset of the central directory, as unsigned 32-bit values widened to long.
     */
    static final class EndOfCentralDirectory {
        public long offset;
        public long size;

        EndOfCentralDirectory() {
        }
    }

    static long computeCrc(File file) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            return computeCrc(randomAccessFile, findEndOfCentralDirectory(randomAccessFile));
        } finally {
            randomAccessFile.close();
        }
    }

    // Computes the CRC32 of the central directory.
    private static long computeCrc(RandomAccessFile randomAccessFile, EndOfCentralDirectory endOfCentralDirectory) throws IOException {
        CRC32 crc32 = new CRC32();
        long remaining = endOfCentralDirectory.size;
        randomAccessFile.seek(endOfCentralDirectory.offset);
        // Reads in chunks of at most 16384 bytes, so a 40000-byte directory is read as 16384,
        // 16384 and 7232. Reading stops early at end of file.
        int min = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        int read = randomAccessFile.read(buffer, 0, min);
        while (read != -1) {
            crc32.update(buffer, 0, read);
            remaining -= (long) read;
            if (remaining == 0) {
                break;
            }
            read = randomAccessFile.read(buffer, 0, (int) Math.min(16384L, remaining));
        }
        return crc32.getValue();
    }

    // Scans backwards for the end of central directory record and reads the directory's size and offset.
    private static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        // Starts 22 bytes before the end and goes back at most 65536 bytes, never below 0; a
        // 100-byte file is searched from 78 down to 0.
        long length = randomAccessFile.length() - 22;
        if (length >= 0) {
            long lowerBound = length - 65536;
            if (lowerBound < 0) {
                lowerBound = 0;
            }
            // Zip fields are little-endian while readInt is big-endian, hence the byte reversal.
            int reverseBytes = Integer.reverseBytes(101010256);
            do {
                randomAccessFile.seek(length);
                if (randomAccessFile.readInt() == reverseBytes) {
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    randomAccessFile.skipBytes(2);
                    EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
                    // The mask removes sign extension, so a field with all bits set reads as
                    // 4294967295, not -1.
                    endOfCentralDirectory.size = 4294967295L & ((long) Integer.reverseBytes(randomAccessFile.readInt()));
                    endOfCentralDirectory.offset = ((long) Integer.reverseBytes(randomAccessFile.readInt())) & 4294967295L;
                    return endOfCentralDirectory;
                }
                length--;
            } while (length >= lowerBound);
            throw new ZipException("End Of Central Directory signature not found");
        }
        StringBuilder sb = new StringBuilder(27);
        sb.append("File too short to be a zip file: ");
        sb.append(randomAccessFile.length());
        throw new ZipException(sb.toString());
    }
}
