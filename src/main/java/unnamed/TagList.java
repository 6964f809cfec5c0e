/*
 * Keeps a name together with its arguments joined once into a prefix. For example, ("a", "b")
 * gives "[a,b] " with a trailing space, and no arguments give "".
 */
package unnamed;

public final class TagList {
    public final String name;
    public final String formattedArgs;

    private TagList(String name, String formattedArgs) {
        this.formattedArgs = formattedArgs;
        this.name = name;
        new TagLogger(name, (byte) 0);
    }

    public TagList(String name, String... args) {
        this(name, joinArgs(args));
    }

    private static String joinArgs(String... args) {
        String joined;
        if (args.length == 0) {
            joined = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (String arg : args) {
                // The comma test uses the builder length, which is 1 right after the bracket, so
                // the first argument gets no leading comma.
                if (builder.length() > 1)
                    builder.append(",");
                builder.append(arg);
            }
            builder.append(']').append(' ');
            joined = builder.toString();
        }
        return joined;
    }
}
