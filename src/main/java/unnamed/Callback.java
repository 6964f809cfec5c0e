/*
 * Lets a client ask for a file's attributes by id and register a Listener, keyed by an int client
 * id, for file actions and attribute results. EmptyListener and EmptyCallback implement every
 * method as a no-op, except that EmptyCallback's identity is its hashCode written as a decimal
 * string.
 */
package unnamed;

public interface Callback {

  String getIdentity();

  void requestAttributes(String id, Listener listener, FileProperty<?>... attrArgs);

  void setListener(int clientId, Listener listener);

  public static class EmptyListener implements Listener {
    @Override
    public void onFileAction(int action, FileRecord record) {
    }

    @Override
    public void onAttributes(FileItem attrs) {
    }
  }

  public static interface Listener {
    void onFileAction(int action, FileRecord record);

    void onAttributes(FileItem attrs);
  }

  public static class EmptyCallback implements Callback {
    @Override
    public final String getIdentity() {
      return Integer.toString(hashCode());
    }

    @Override
    public void requestAttributes(String id, Listener listener, FileProperty<?>... attrArgs) {
    }

    @Override
    public void setListener(int clientId, Listener listener) {
    }
  }
}
