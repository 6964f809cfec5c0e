/*
 * Wraps a non-null File as a value object whose equality and hash follow the file. It lists the
 * file's direct children as new wrappers in an immutable set.
 */
package unnamed;

import java.io.File;

public final class FileListing {
    public final File file;

    public FileListing(File file) {
        if (file == null) {
            throw new NullPointerException();
        }
        this.file = file;
    }

    public final ImmutableSet<FileListing> listChildren() {
        ImmutableSet.Builder builder = new ImmutableSet.Builder();
        File[] files = this.file.listFiles();
        // listFiles returns null when the path is not a readable directory, and then the result is
        // an empty set.
        if (files != null) {
            int length = files.length;
            for (int i = 0; i < length; i++) {
                builder.add(new FileListing(files[i]));
            }
        }
        return builder.build();
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FileListing)) {
            return false;
        }
        return this.file.equals(((FileListing) object).file);
    }

    public final int hashCode() {
        return this.file.hashCode();
    }
}
