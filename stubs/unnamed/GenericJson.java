// Stand-in for the HTTP client library's GenericJson: the base of the JSON model classes, printed as its JSON text.
package unnamed;

import com.google.api.client.util.GenericData;

/** A {@link GenericData} whose text form is its JSON text. */
public class GenericJson extends GenericData {
  private static final JsonFactory DEFAULT_FACTORY = new JsonFactory();

  public JsonFactory jsonFactory;

  public GenericJson() {
  }

  @Override
  public String toString() {
    return (jsonFactory != null ? jsonFactory : DEFAULT_FACTORY).toString(this);
  }

  @Override
  public Object clone() {
    return super.clone();
  }

  @Override
  public GenericData set(String name, Object value) {
    return super.set(name, value);
  }
}
