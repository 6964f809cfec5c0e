package com.google.android.apps.docs.drive.projector;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.accounts.AuthenticatorException;
import unnamed.AbstractGoogleClient;
import unnamed.AccountException;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.WindowManager;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AuthConfig;
import unnamed.AuthenticatedHttpIssuer;
import unnamed.Ordering;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.ImmutableMap;
import unnamed.YahResponse;
import unnamed.LogConfig;
import unnamed.SimpleFeature;
import unnamed.TrackAreaComparator;

/**
 * This class fetches streamable URLs for Drive video entries.
 */
public final class VideoUrlFetcher {

  /**
   * Ordering used to choose among multiple streams, if available.
   */
  private static Ordering<StreamResolution> streamSelector =
      new TrackAreaComparator();

  private static Uri mobileInfoUri =
      Uri.parse("https://docs.google.com/get_video_info?mobile=true");

  private static SimpleFeature androidFormatFlag =
      FeatureConditions.flagOrExperimental("sync.get_video_info_with_format_android");

  private static Uri formatInfoUri =
      Uri.parse("https://docs.google.com/get_video_info?formats=android");

  /**
   * Indicates that we could not find a suitable stream to play.
   *
   */
  static final class NoStreamFoundException extends Exception {}

  /**
   * An enumeration of caught video errors.
   *
   */
  enum VideoErrorCode {
    /**
     * Server sub-error codes; fromCode maps only 1, 2 and 3, so the two -1 entries are never
     * returned by it.
     */
    INSUFFICIENT_ACCESS(3),
    NOT_PLAYABLE(2),
    NOT_YET_AVAILABLE(1),
    UNKNOWN(0),
    NOT_A_VIDEO(-1),
    PLAYBACK_QUOTA_DENIED(-1);

    /**
     * Converts an integer error code from the server to a {@code VideoErrorCode}.
     *
     * @param errorCode an error code from the server
     * @return the {@code VideoErrorCode} enumeration for the given {@code errorCode}
     */
    static VideoErrorCode fromCode(int errorCode) {
      if (errorCode == INSUFFICIENT_ACCESS.code) {
        return INSUFFICIENT_ACCESS;
      } else if (errorCode == NOT_PLAYABLE.code) {
        return NOT_PLAYABLE;
      } else if (errorCode == NOT_YET_AVAILABLE.code) {
        return NOT_YET_AVAILABLE;
      }
      // Any unmatched code, including -1, becomes UNKNOWN.
      return UNKNOWN;
    }

    private int code;

    private VideoErrorCode(int code) {
      this.code = code;
    }
  }

  /**
   * An exception indicating some error with a video stream. Contains an
   * error code.
   *
   */
  static final class VideoErrorException extends Exception {
    public final VideoErrorCode errorCode;

    public VideoErrorException(VideoErrorCode errorCode) {
      this.errorCode = errorCode;
    }
  }

  /**
   * Wrapper for a stream URL and any associated request headers.
   *
   */
  static final class StreamResult {
    public final String url;
    public final Bundle requestHeaders;

    public StreamResult(String url, Bundle requestHeaders) {
      // Both fields must be non-null; an empty header bundle is allowed when no stream cookie was
      // sent.
      if (url == null) {
        throw new NullPointerException();
      }
      this.url = url;
      if (requestHeaders == null) {
        throw new NullPointerException();
      }
      this.requestHeaders = requestHeaders;
    }
  }

  /**
   * A utility class for comparing video stream resolutions. Stored in a
   * normalized form as the longer and the shorter side.
   *
   */
  public static final class StreamResolution {
    public final int longerSide;
    public final int shorterSide;

    /**
     * Constructs a StreamResolution normalized given a video width and height.
     *
     * @param width video frame width
     * @param height video frame height
     */
    StreamResolution(int width, int height) {
      // Zero or negative sides are rejected, so every instance has positive sides and can be
      // compared by area.
      boolean valid = (width > 0 ? true : false);
      if (!valid) {
        throw new IllegalArgumentException();
      }

      valid = (height > 0 ? true : false);
      if (!valid) {
        throw new IllegalArgumentException();
      }

      // Normalizing makes orientation irrelevant: 720x1280 and 1280x720 compare equal.
      longerSide = Math.max(width, height);
      shorterSide = Math.min(width, height);
    }
  }

  private AuthenticatedHttpIssuer httpClient;

  private Point screenSize;

  /** Which URL to get video info from, chosen by a feature flag. */
  private Uri videoInfoUri;

  private Connectivity connectivity;

  /**
   * Constructs a VideoUrlFetcher.
   *
   * @param connectivity for checking if there's WiFi.
   * @param httpClient for fetching the video info.
   */
  @Inject
  public VideoUrlFetcher(Connectivity connectivity,
      AuthenticatedHttpIssuer httpClient, Context context,
      FeatureChecker experiments) {
    this.connectivity = connectivity;
    this.httpClient = httpClient;
    // The flag is read once at construction; a later flag change needs a new instance.
    videoInfoUri = experiments.isEnabled(androidFormatFlag) ? formatInfoUri
        : mobileInfoUri;
    // Screen size is captured once and is not updated on rotation, which is harmless because
    // resolutions are normalized.
    screenSize = new Point();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getSize(screenSize);
  }

  /**
   * Searches through a sequence of cookies and searches for the first cookie
   * that starts with {@code DRIVE_STREAM=} and returns the first key value pair
   * (before the ";").
   *
   * @param cookieStrings the cookies from a response
   */
  private static String findDriveStream(Iterable<String> cookieStrings) {

    if (cookieStrings == null) {
      return null;
    }

    // Split each string on ";" and check whether the first child starts with
    // DRIVE_STREAM
    for (String cookieString : cookieStrings) {
      // Only the first name=value pair before ";" is kept; cookie attributes like Path are
      // dropped.
      String[] cookieItems = cookieString.split(";");
      if (cookieItems != null && cookieItems.length > 0
          && cookieItems[0].startsWith("DRIVE_STREAM=")) {
        // This is the cookie we want to use if present
        return cookieItems[0];
      }
    }

    return null;
  }

  /**
   * Parses a stream specification string to find an appropriate stream to
   * play.
   *
   * @param videoInfoContent raw text content of /get_video_info response
   * @param screenSize screen dimensions
   * @throws NoStreamFoundException if we cannot find a suitable stream
   */
  private static String selectStreamUrl(String videoInfoContent, Point screenSize)
      throws NoStreamFoundException {
    ImmutableMap.Builder<String, String> streamMap =
        new ImmutableMap.Builder<String, String>();

    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();

    sanitizer.registerParameter("fmt_stream_map", UrlQuerySanitizer.getUrlLegal());
    sanitizer.parseQuery(videoInfoContent);
    String streams = sanitizer.getValue("fmt_stream_map");

    if (streams != null) {
      // Entries look like "format|url"; any other shape is logged and skipped, not fatal.
      for (String stream : streams.split(",")) {
        String[] formatStream = stream.split("\\|");
        if (formatStream.length == 2) {
          // The URL part is percent-decoded before use as a stream URL.
          streamMap.put(formatStream[0], Uri.decode(formatStream[1]));
        } else {
          if (5 >= LogConfig.level) {
            Log.w("VideoUrl", String.format(Locale.US, "Malformed streamPair %s in %s",
                stream, streams));
          }
        }
      }
    }

    Map<String, String> streamsByFormats =
        streamMap.build();

    Map<StreamResolution, String> stream_widths =
        parseStreamSizes(videoInfoContent);

    // Collect the streams we have a URL for, and among them those at least as
    // large as the requested size.
    StreamResolution idealStreamResolution = new StreamResolution(screenSize.x, screenSize.y);

    List<StreamResolution> suitableStreamCandidates = new ArrayList<StreamResolution>();
    List<StreamResolution> largerStreamCandidates = new ArrayList<StreamResolution>();

    // Only formats present in both fmt_list and fmt_stream_map are candidates.
    for (StreamResolution res : stream_widths.keySet()) {
      String format = stream_widths.get(res);

      // Do we have a stream with this resolution?
      if (streamsByFormats.containsKey(format)) {
        suitableStreamCandidates.add(res);

        // If so, is it at least as large as what we requested?
        boolean isLarger = (res.longerSide >= idealStreamResolution.longerSide
            && res.shorterSide >= idealStreamResolution.shorterSide);

        if (isLarger) {
          largerStreamCandidates.add(res);
        }
      }
    }

    // Prefer a stream at least as large as the requested size; otherwise fall
    // back to any available stream.
    StreamResolution preferredStream = largerStreamCandidates.isEmpty()
        ? suitableStreamCandidates.isEmpty()
            ? null
            : streamSelector.max(suitableStreamCandidates)
        : streamSelector.min(largerStreamCandidates);

    // Also reached when either parameter is missing or every entry was malformed.
    if (preferredStream == null) {
      throw new NoStreamFoundException();
    }
    return streamsByFormats.get(stream_widths.get(preferredStream));
  }

  /**
   * Parses the format list into a map from stream resolution to format code.
   *
   * @param videoInfoContent raw text content of /get_video_info response
   */
  private static ImmutableMap<StreamResolution, String> parseStreamSizes(String videoInfoContent) {
    ImmutableMap.Builder<StreamResolution, String> videoDimensionsBuilder =
        new ImmutableMap.Builder<StreamResolution, String>();

    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();

    sanitizer.registerParameter("fmt_list", UrlQuerySanitizer.getUrlLegal());
    sanitizer.parseQuery(videoInfoContent);
    String streamFormatList = sanitizer.getValue("fmt_list");

    if (streamFormatList != null) {
      // regex used to extract strings of the following sort:
      //
      // 34/1280x720/9/0/115
      // 34 - format code
      // 1280x720 - width and height
      // (code ignores the remaining elements)
      Pattern streamSpec = Pattern.compile("^(\\d+)\\/([1-9]\\d*)x([1-9]\\d*)");

      for (String fmt_stream : streamFormatList.split(",")) {
        Matcher m = streamSpec.matcher(fmt_stream);

        if (m.find()) {
          try {
            StreamResolution res = new StreamResolution(Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)));

            // Two formats with the same normalized resolution share one key, since both sides
            // match.
            videoDimensionsBuilder.put(res, m.group(1));
          } catch (NumberFormatException e) {
            if (5 >= LogConfig.level) {
              Log.w("VideoUrl", String.format(Locale.US, "Malformed streamPair %s in %s",
                  fmt_stream, streamFormatList));
            }
          }
        } else {
          if (5 >= LogConfig.level) {
            Log.w("VideoUrl", String.format(Locale.US, "Malformed streamPair %s in %s",
                fmt_stream, streamFormatList));
          }
        }
      }
    }

    return videoDimensionsBuilder.build();
  }

  /**
   * Fetches the raw text content of /get_video_info?docid=xxx.
   *
   * @param resourceSpec the resourceId of the video
   * @return the entire response and cookie info
   */
  private Pair<String, Bundle> fetchVideoInfo(ResourceSpec resourceSpec) throws IOException, AuthenticatorException, AccountException {
    try {
      // Gets the file's video information based on the doc ID
      Uri contentUri = Uri.parse(AbstractGoogleClient.configuredUrl(videoInfoUri.toString())).buildUpon()
          .appendQueryParameter("docid", resourceSpec.resourceId)
          .build();

      YahRequest request = new YahRequest(contentUri);
      YahResponse response = httpClient.issueAuthenticated(resourceSpec.accountId,
          request,
          AuthConfig.forUri(Uri.parse(request.url)));

      // Extract the cookie header, if provided
      Iterable<String> cookieStrings = response.getHeaders("Set-Cookie");

      Bundle requestHeaders = new Bundle();
      String drive_stream_cookie = findDriveStream(cookieStrings);
      // A Cookie header is sent only when a DRIVE_STREAM cookie was returned; otherwise the bundle
      // stays empty.
      if (!TextUtils.isEmpty(drive_stream_cookie)) {
        StringBuffer cookiesValue = new StringBuffer();
        cookiesValue.append(drive_stream_cookie);

       requestHeaders.putString("Cookie", cookiesValue.toString());
      }

      return new Pair<String, Bundle>(response.getContentAsString(), requestHeaders);
    } finally {
     // The client is closed on every path, including when the request throws.
     httpClient.close();
    }
  }

  /**
   * Returns a streamable URI and the headers for that URI when presented with a
   * video document.
   *
   * @param resourceSpec describes a video document entry
   * @return the stream URI
   * @throws NoStreamFoundException if no suitable stream is found
   * @throws VideoErrorException if the server reports an error status
   */
  StreamResult fetchStream(ResourceSpec resourceSpec)
      throws NoStreamFoundException, VideoErrorException, IOException, AuthenticatorException, AccountException {

    // Only one request is made; status, errorcode and suberrorcode come from the same response
    // body.
    Pair<String, Bundle> videoInfoWithCookies = fetchVideoInfo(resourceSpec);

    String extraInfo = videoInfoWithCookies.first;

    // Check to see if the operation was successful
    UrlQuerySanitizer statusSanitizer = new UrlQuerySanitizer();
    statusSanitizer.registerParameter("status", UrlQuerySanitizer.getUrlLegal());
    statusSanitizer.parseQuery(extraInfo);
    String status = statusSanitizer.getValue("status");

    UrlQuerySanitizer errorSanitizer = new UrlQuerySanitizer();
    errorSanitizer.registerParameter("errorcode", UrlQuerySanitizer.getUrlLegal());
    errorSanitizer.parseQuery(extraInfo);
    String errorcode = errorSanitizer.getValue("errorcode");

    UrlQuerySanitizer subErrorSanitizer = new UrlQuerySanitizer();
    subErrorSanitizer.registerParameter("suberrorcode", UrlQuerySanitizer.getUrlLegal());
    subErrorSanitizer.parseQuery(extraInfo);
    String suberrorcode = subErrorSanitizer.getValue("suberrorcode");

    if ("ok".equals(status)) {
      // Streams are sized to a fraction of the screen: on a 1080x1920 screen, cellular targets
      // 324x576 and WiFi 540x960.
      double streamScale = 0.3; // 30% scale on cellular

      NetworkInfo activeNetwork = connectivity.connectivityManager.getActiveNetworkInfo();
      // Ethernet counts as WiFi here; any other or missing network uses the cellular scale.
      boolean isConnectedWifi = activeNetwork != null && activeNetwork.isConnected()
          && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
              || activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET);

      if (isConnectedWifi) {
        streamScale = 0.5; // 50% scale on WiFi
      }

      // Truncation toward zero could give 0 on a tiny screen, which StreamResolution rejects with
      // IllegalArgumentException.
      Point scaledScreenSize = new Point((int) (streamScale * screenSize.x),
          (int) (streamScale * screenSize.y));

      return new StreamResult(selectStreamUrl(extraInfo, scaledScreenSize),
          videoInfoWithCookies.second);
    } else {
      VideoErrorCode error = VideoErrorCode.UNKNOWN;

      // Only errorcode 150 carries a usable sub-code; any other failure, or a non-numeric
      // sub-code, yields UNKNOWN.
      if (errorcode != null && errorcode.equals("150") && suberrorcode != null) {
        try {
          int suberrorcodeInt = Integer.parseInt(suberrorcode);
          error = VideoErrorCode.fromCode(suberrorcodeInt);
        } catch (NumberFormatException e) {
          // Keeps the UNKNOWN error code.
        }
      }

      throw new VideoErrorException(error);
    }
  }
}
