/*
 * Collects written characters into a line buffer and drops the buffered text at each newline, on
 * flush and on close; the text is not passed on anywhere.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferingWriter extends Writer {

    private StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void write(char[] chars, int offset, int len) {
        for (int i = 0; i < len; i++) {
            char c = chars[offset + i];
            if (c == '\n') {
                // A newline with nothing buffered does nothing, and the newline itself is never
                // stored.
                if (this.buffer.length() > 0) {
                    this.buffer.delete(0, this.buffer.length());
                }
            } else {
                this.buffer.append(c);
            }
        }
    }

    @Override
    public final void flush() {
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void close() {
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
    }
}
