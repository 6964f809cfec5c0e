/*
 * A byte-level trie that maps non-empty strings to non-null values. Keys are the default-charset
 * bytes of each string, stored per node in a SparseArray under their signed byte value. find
 * matches a byte range read from a ByteBuffer against the stored keys without moving the buffer's
 * position.
 */
package unnamed;

import android.util.SparseArray;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Trie<E> {
    private TrieNode<E> root = new TrieNode<E>();

    /**
     * Behaves as insert-if-absent: a string that is already present keeps its value, and that
     * value is returned, while a new string returns null.
     */
    public final E insert(String s, E value) {
        if (!(s.length() > 0)) {
            throw new IllegalArgumentException();
        }
        if (!(value != null)) {
            throw new NullPointerException();
        }
        byte[] name = s.getBytes(Charset.defaultCharset());
        TrieNode<E> child;
        TrieNode<E> current = root;
        for (byte key : name) {
            if (current.children == null) current.children = new SparseArray<TrieNode<E>>();
            child = current.children.get(key);
            if (child == null) {
                child = new TrieNode<E>();
                current.children.put(key, child);
            }
            current = child;
        }
        if (current.value != null) {
            return current.value;
        } else {
            current.value = value;
            return null;
        }
    }

    /**
     * Reads absolute indices start to start + len - 1. It returns null when no path exists or when
     * the path ends at a prefix with no value, and also for len 0, since the root never holds a
     * value.
     */
    public final E find(ByteBuffer buffer, int start, int len) {
        final int end = start + len;
        TrieNode<E> current = root;
        for (int i = start; i < end; i++) {
            byte b = buffer.get(i);
            if (current.children == null) {
                return null;
            }
            current = current.children.get(b);
            if (current == null) {
                return null;
            }
        }
        return current.value;
    }

    public static final class TrieNode<E> {
        public E value;
        public SparseArray<TrieNode<E>> children;

        TrieNode() {}
    }
}
