/*
 * Builds a document's index item through DocumentIndexable's chained setters and checks the Thing
 * it produces: its schema type, its name and modified-date properties, the account email in its
 * metadata and a nested author item with its own email. The test also proves metadata can be set
 * only once. It then passes the item to FirebaseAppIndex.update and finds it stored under its URL,
 * whose id value is the document id.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.android.apps.docs.entry.Kind;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.internal.Thing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A document's index item carries its type, URL, properties and account, and lands in the index. */
@RunWith(RobolectricTestRunner.class)
public class DocumentIndexableTest {
  @Test
  public void buildsDocumentItemForTheIndex() throws Exception {
    DocumentIndexable document = new DocumentIndexable(Kind.DOCUMENT, "abc123")
        .setName("Plan")
        .setDateModified(42L)
        .addAuthor("owner@example.com", "Owner")
        .setMetadata("user@example.com");
    // A second setMetadata call must throw IllegalStateException; reaching fail means the call was
    // accepted.
    try {
      document.setMetadata("other@example.com");
      fail("metadata set twice");
    } catch (IllegalStateException expected) {
    }
    Thing thing = (Thing) document.build();
    assertEquals("TextDigitalDocument", thing.type);
    assertArrayEquals(new String[] {"Plan"}, thing.properties.getStringArray("name"));
    assertArrayEquals(new long[] {42L}, thing.properties.getLongArray("dateModified"));
    assertEquals("user@example.com", thing.metadata.accountEmail);
    Thing author = (Thing) thing.things.get("author")[0];
    assertArrayEquals(new String[] {"owner@example.com"}, author.properties.getStringArray("email"));

    FirebaseAppIndex.getInstance().update(new Indexable[] {thing});
    assertSame(thing, FirebaseAppIndex.getInstance().getItems().get(thing.getUrl()));
    // The URL ends with the id parameter, so the text after "id=" is exactly the resource id, here
    // "abc123".
    assertEquals("abc123", thing.getUrl().substring(thing.getUrl().indexOf("id=") + 3));
  }
}
