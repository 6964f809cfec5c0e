/*
 * Builds a Batch's bytes by hand with OutputWriter, parses them with Message2 into a Batch, and
 * checks that writing it out again gives the same bytes, so nested Samples, the repeated field and
 * the unknown fields all survive. Both tests start from the same encoding built by batch(), which
 * builds each Sample first and then nests its bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** A Batch with nested, repeated and unknown fields survives writing and reading back. */
public class MessageRoundTripTest {

  /** One Sample: label, score, then a status value Sample does not know (kept as unknown). */
  private static byte[] sample(String label, float score, int unknownStatus) throws Exception {
    byte[] buffer = new byte[64];
    OutputWriter out = new OutputWriter(buffer);
    out.writeString(1, label);
    out.writeFloat(2, score);
    // The unknown field is written by hand as two raw varints, so Sample's own writers are not
    // needed for a field it lacks.
    out.writeRawVarint32(24);
    out.writeRawVarint32(unknownStatus);
    // The buffer's remaining space shows how much was written: with 46 of 64 bytes left, the copy
    // keeps the first 18.
    return Arrays.copyOf(buffer, buffer.length - out.buffer.remaining());
  }

  /** version 7, two Samples (field 2), total 5, and an unknown string field 15. */
  private static byte[] batch() throws Exception {
    byte[] first = sample("first", 1.5f, 9);
    byte[] second = sample("second", -2f, 12);
    byte[] buffer = new byte[256];
    OutputWriter out = new OutputWriter(buffer);
    out.writeRawVarint32(8);
    out.writeRawVarint32(7);
    out.writeBytes(2, first);
    out.writeBytes(2, second);
    out.writeRawVarint32(24);
    out.writeRawVarint32(5);
    out.writeString(15, "kept though unknown");
    return Arrays.copyOf(buffer, buffer.length - out.buffer.remaining());
  }

  @Test
  public void writtenAndReadBackKeepsEveryField() throws Exception {
    byte[] encoded = batch();
    Batch parsed = Message2.mergeFrom(new Batch(), encoded, 0, encoded.length);

    byte[] written = Message2.toByteArray(parsed);
    // Byte equality holds only if unknown fields are written back in the order they were read,
    // after the known ones.
    assertArrayEquals(encoded, written);

    Batch copy = Message2.mergeFrom(new Batch(), written, 0, written.length);
    assertArrayEquals(encoded, Message2.toByteArray(copy));
    // Besides the bytes, the two parsed objects must compare equal, which covers the kept unknown
    // fields as well.
    assertTrue(Message2.messagesEqual(parsed, copy));
  }

  @Test
  public void truncatedInputIsRefused() throws Exception {
    byte[] encoded = batch();
    // The cuts fall at several depths: early in the message, further in, and three bytes before
    // the end, inside the trailing string. Each must raise ParseException2 rather than yield a
    // partial Batch.
    for (int cut : new int[] {5, 20, encoded.length - 3}) {
      byte[] truncated = Arrays.copyOf(encoded, cut);
      assertThrows(ParseException2.class,
          () -> Message2.mergeFrom(new Batch(), truncated, 0, truncated.length));
    }
  }
}
