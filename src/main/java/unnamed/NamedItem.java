/*
 * Holds a fixed key with a changeable name and DiscussionController; note the constructor takes
 * the name before the key.
 */
package unnamed;

public final class NamedItem {
    public final String key;
    public String name;
    public DiscussionController data;

    public NamedItem(String name, String key, DiscussionController data) {
        this.name = name;
        this.key = key;
        this.data = data;
    }
}
