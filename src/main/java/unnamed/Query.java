/*
 * A parsed query element that contributes itself to a SearchBuilder.
 */
package unnamed;

public interface Query {
    public void apply(SearchBuilder searchBuilder);
}
