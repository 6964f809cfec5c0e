/*
 * Single-method contract for objects that supply a ContentLink; BuiltInBookshop implements it and
 * may return null.
 */
package unnamed;

public interface ContentSource {
    public ContentLink getSource();
}
