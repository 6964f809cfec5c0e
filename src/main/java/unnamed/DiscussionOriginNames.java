/*
 * Two-way map between discussion origins and their stored names, used when serializing and parsing
 * threads.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

public final class DiscussionOriginNames {
	public static final ImmutableBiMap<DiscussionOrigin, String> originNames = ImmutableBiMap.of(DiscussionOrigin.COPY, "COPY",
			DiscussionOrigin.IMPORT, "IMPORT");
}
