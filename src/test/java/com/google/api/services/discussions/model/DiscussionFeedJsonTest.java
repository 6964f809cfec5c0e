/*
 * Parses one fixed JSON feed through the app's JsonFactory into the discussions model and checks a
 * value at each level: feed, discussion, actor and its image, content, and the replies nested in
 * the discussion's object. The etag key is kept on the feed itself, and toString must give back
 * the input string exactly, so the constant's key order and escapes are part of what is tested.
 */
package com.google.api.services.discussions.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonFactory;

/** A feed read from JSON text fills its @Key fields, nested lists included, and writes back the same text. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFeedJsonTest {

    // Keys in the declaration order of the fields, unknown keys last, as the writer puts them.
    private static final String FEED_JSON = "{\"nextPageToken\":\"page-2\","
            + "\"kind\":\"discussions#discussionFeed\","
            + "\"items\":[{\"updated\":\"2017-03-04T05:06:07.089Z\","
            + "\"kind\":\"discussions#discussion\","
            + "\"object\":{\"action\":\"create\","
            + "\"content\":{\"type\":\"text/html\",\"value\":\"Looks \\\"good\\\"\\n\"},"
            + "\"replies\":{\"items\":[{\"action\":\"reply\",\"id\":\"r1\","
            + "\"object\":{\"content\":{\"type\":\"text/plain\",\"value\":\"Thanks\"}}},"
            + "{\"action\":\"resolve\",\"id\":\"r2\"}]}},"
            + "\"actor\":{\"id\":\"a1\",\"displayName\":\"Ann\","
            + "\"image\":{\"url\":\"http://host/a.png\"},\"isAuthenticatedUser\":true},"
            + "\"id\":\"d1\",\"dirty\":false}],"
            + "\"etag\":[1,2.5,null]}";

    @Test
    public void parsesIntoKeyFieldsAndWritesTheSameJson() throws Exception {
        DiscussionFeed feed = new JsonFactory().createParser(FEED_JSON).parse(DiscussionFeed.class, false);

        assertEquals("page-2", feed.nextPageToken);
        assertEquals(1, feed.items.size());
        Discussion discussion = feed.items.get(0);
        assertEquals("d1", discussion.id);
        assertEquals(Boolean.FALSE, discussion.dirty);
        // The updated string's time, read as UTC, is 1488603967 whole seconds since the epoch, and
        // its .089 fraction becomes the last three digits.
        assertEquals(1488603967089L, discussion.updated.value);
        assertEquals("Ann", discussion.actor.displayName);
        assertEquals("http://host/a.png", discussion.actor.image.url);
        // The escaped quotes and the \n arrive as real characters; toString must escape them back
        // identically.
        assertEquals("Looks \"good\"\n", discussion.object__.content.value);
        assertEquals(2, discussion.object__.replies.items.size());
        Post reply = discussion.object__.replies.items.get(0);
        assertEquals("r1", reply.id);
        assertEquals("Thanks", reply.object__.content.value);
        assertEquals("resolve", discussion.object__.replies.items.get(1).action);
        // etag, written last among the keys, holds an array with a null and stays readable by key
        // on the feed.
        assertTrue(feed.containsKey("etag"));

        // Whole-string equality fails on any change in key order, number form such as 2.5, the
        // null, or escaping.
        assertEquals(FEED_JSON, feed.toString());
    }
}
