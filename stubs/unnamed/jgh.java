// Stand-in for Play services' task failure listener (obfuscated name): told when a task fails.
package unnamed;

public interface jgh {
  void a(Exception exception);
}
