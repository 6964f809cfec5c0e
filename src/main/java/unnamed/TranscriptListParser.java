package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parser for the transcript list XML file that contains information about all
 * the tracks that are available for a video.
 *
 */
final class TranscriptListParser {
    /**
     * The tracks that may be subtitled/closed captioned for a video.
     */
    public final List<Track> tracks = new ArrayList<Track>();

    /**
     * Instances come only from parse().
     */
    private TranscriptListParser() {}

    /**
     * Parses a transcript list XML stream and closes it afterwards.
     */
    static TranscriptListParser parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Skips the prolog and whitespace to the root element, which must be transcript_list.
            parser.nextTag();
            TranscriptListParser result = new TranscriptListParser();
            parser.require(XmlPullParser.START_TAG, null, "transcript_list");
            // Loop ends at the root's END_TAG; each child element is read through its own END_TAG
            // before the next pass.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals("track")) {
                    Track track = new Track();
                    // Missing attributes stay null; a missing lang_default parses as false.
                    track.langCode = parser.getAttributeValue(null, "lang_code");
                    track.name = parser.getAttributeValue(null, "name");
                    track.kind = parser.getAttributeValue(null, "kind");
                    track.isDefault = Boolean.parseBoolean(parser.getAttributeValue(null, "lang_default"));
                    result.tracks.add(track);
                    // Reads through this track's own END_TAG, past any nested content.
                    int trackDepth = parser.getDepth();
                    while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > trackDepth) {
                    }
                } else {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        throw new IllegalStateException();
                    }
                    // Skips any non-track element and its whole subtree by counting nested start
                    // and end tags until depth returns to zero.
                    int depth = 1;
                    while (depth != 0) {
                        switch (parser.next()) {
                            case XmlPullParser.END_TAG:
                              depth--;
                              break;
                            case XmlPullParser.START_TAG:
                              depth++;
                              break;
                        }
                    }
                }
            }
            return result;
        } finally {
            in.close();
        }
    }

    /**
     * Used to describe an available subtitle/closed caption track.
     */
    static final class Track {
        /** The language code for this track. */
        public String langCode;
        /** The name for this track. */
        public String name;
        /** The kind of this track. */
        public String kind;
        /** Whether or not this track is the default subtitle track. */
        public boolean isDefault;
    }
}
