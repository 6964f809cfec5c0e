package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.welcome.Story;

/**
 * A mapper from a story-related JSON element to an URI string.
 */
public final class StoryUriMapper implements Function<JsonElement, String> {

	/**
	 * The story attributes used in this context.
	 */
	private Story.Builder storyAttributes;

	/**
	 * Constructor for initializing the {@code storyAttributes} field.
	 *
	 * @param storyAttributes the story attributes used in this context
	 */
	public StoryUriMapper(Story.Builder storyAttributes) {
		this.storyAttributes = storyAttributes;
	}

	@Override
	public final String apply(JsonElement element) {
		// The element's path is appended as one encoded segment, so a "/" inside the path is
		// escaped rather than starting a new segment.
		return Uri.withAppendedPath(storyAttributes.uri, element.getAsString())
				.toString();
	}

}
