/*
 * Background job submitted by MediaViewerBase.loadMedia that turns an Openable into a playable URI
 * and asks the player's factory for a MediaPlayer. HTTP openables use their own URI, which is
 * rewritten to a local loopback proxy for HTTPS on releases before Lollipop unless
 * ViewerFeatureFlags.disableHttpsProxy is set. Content openables use their URI, file openables
 * become file URIs, and any other type throws. The resulting future gets a MediaPlayerCallback
 * carrying the load callback and the URI, and that callback carries the outcome.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.HttpOpenable;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.data.VideoHttpOpenable;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executors;

public final class PlayerLoadTask implements ProgressFutures.BackgroundJob<Object> {
    private Openable openable;
    private MediaViewerBase.LoadCallback callback;
    private DefaultPlayer player;

    public PlayerLoadTask(DefaultPlayer player, Openable openable, MediaViewerBase.LoadCallback callback) {
        this.player = player;
        this.openable = openable;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(CancelToken cancelToken) {
        DefaultPlayer player = this.player;
        Openable openable1 = this.openable;
        MediaViewerBase.LoadCallback loadCallback = this.callback;
        player.log.mark("Load");
        try {
            // map stays null unless the openable is a VideoHttpOpenable whose extras Bundle is
            // non-null.
            HashMap<String, String> map = null;
            if (openable1 instanceof VideoHttpOpenable) {
                Bundle bundle = ((VideoHttpOpenable) openable1).extras;
                HashMap<String, String> extras;
                if (bundle == null) {
                    extras = null;
                } else {
                    extras = new HashMap<>(bundle.size());
                    // Bundle.getString yields null for entries that are not strings, so such keys
                    // map to null.
                    for (String s : bundle.keySet()) {
                        extras.put(s, bundle.getString(s));
                    }
                }
                map = extras;
            }
            Uri uri;
            if (openable1 instanceof HttpOpenable) {
                uri = ((HttpOpenable) openable1).uri.uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !ViewerFeatureFlags.disableHttpsProxy
                        && "https".equals(uri.getScheme())) {
                    // The proxy is built once per player and reused by later loads, because it is
                    // stored on the player at 701.
                    if (player.streamingProxy == null) {
                        StreamingProxy streamingProxy1 = new StreamingProxy(map);
                        StreamingProxy streamingProxy = streamingProxy1;
                        streamingProxy.serverSocket = new ServerSocket();
                        byte[] loopbackBytes = new byte[]{127, 0, 0, 1};
                        InetAddress loopback = InetAddress.getByAddress("localhost", loopbackBytes);
                        // Port 0 lets the system choose a free loopback port, which is read back
                        // at 708.
                        streamingProxy.serverSocket.bind(new InetSocketAddress(loopback, 0));
                        streamingProxy.executor = Executors.newSingleThreadExecutor();
                        streamingProxy.executor.execute(streamingProxy.new Acceptor());
                        player.streamingProxy = streamingProxy1;
                    }
                    StreamingProxy streamingProxy = player.streamingProxy;
                    if ("https".equals(uri.getScheme())) {
                        // Route the stream through the local proxy.
                        String source = uri.toString();
                        Uri.Builder builder = new Uri.Builder().scheme("http");
                        int localPort = streamingProxy.serverSocket.getLocalPort();
                        uri = builder.encodedAuthority(new StringBuilder(21).append("127.0.0.1:").append(localPort)
                                .toString()).path("/stream").appendQueryParameter("s", source)
                                .appendQueryParameter("t", ProxyTokens.forUrl(source)).build();
                    }
                    player.log.mark("Proxy started");
                }
            } else if (openable1 instanceof ContentOpenable) {
                uri = ((ContentOpenable) openable1).uri;
            } else {
                // Anything that is not HTTP, content or file reaches this throw, which the catch
                // below logs.
                if (!(openable1 instanceof FileOpenable)) {
                    String openableText = String.valueOf(openable1);
                    throw new IllegalStateException(new StringBuilder(20 + String.valueOf(openableText).length())
                            .append("Unexpected openable ").append(openableText).toString());
                }
                uri = Uri.fromFile(((FileOpenable) openable1).file);
            }
            // playerListener is the factory here; the callback gets loadCallback and the final,
            // possibly proxied, uri.
            player.playerListener.createPlayer(uri, map).addCallback(player.new MediaPlayerCallback(loadCallback, uri));
        } catch (Exception exception) {
            // Failures, including socket errors from starting the proxy, are logged with the
            // marked load log and not rethrown.
            Log.e("DefaultPlayer", player.log.mark("Error with initial player load").toString(), exception);
        }
        // The returned object carries no data.
        return new Object();
    }
}
