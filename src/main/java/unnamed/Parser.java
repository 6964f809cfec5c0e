/*
 * Parser contract: given tokens and a start position, return the value and the position after it,
 * or null when nothing matches.
 */
package unnamed;

interface Parser<T> {
    public Result<T> parse(ParseResult tokens, int position);

    public static final class Result<T> {
        public final int position;
        public final T value;

        public Result(int n, T t) {
            this.position = n;
            this.value = t;
        }
    }

}
