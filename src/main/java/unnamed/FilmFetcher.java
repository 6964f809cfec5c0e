/*
 * Resolves the file at a list position into a future DisplayData for viewing, or a future Openable
 * for its preview. fetch tries sources in a fixed order: a streaming binder, then a local file or
 * content URI, then remote routes (image conversion, audio or video over HTTP, server-side
 * conversion, plain remote download). It fails early with typed exceptions for error records,
 * missing URLs, offline media and download restrictions. If the record is not in the model yet, an
 * observer is registered on the model's list with a pending future. Remote work goes to small
 * Runnable tasks that complete SettableFutures, and release cancels the loader and closes the
 * shared StreamRegistry.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.HttpOpenable;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.util.AuthenticatedUriWithPassword;

public final class FilmFetcher
{
    /**
     * Failure returned when a record carries FileFlag.DOWNLOAD_RESTRICTED and the chosen path
     * would download its data.
     */
    public static final class DownloadRestrictedException extends Exception
    {
    }

    /**
     * Failure returned when a remote route is chosen but the record has no remote display URL.
     */
    public static final class NoUrlException extends Exception
    {

        public NoUrlException()
        {
        }

        public NoUrlException(String s)
        {
            super(s);
        }
    }

    /**
     * Failure returned at once when the record already holds an error message.
     */
    public static final class FileErrorException extends Exception
    {
    }

    public static final class UnhandledFileTypeException extends RuntimeException
    {

        public UnhandledFileTypeException(String s)
        {
            // Capacity 28 is the length of the fixed prefix; for "x/y" the message is "Can't
            // handle files of type: x/y", and a null type appears as "null".
            super((new StringBuilder(String.valueOf(s).length() + 28)).append("Can't handle files of type: ").append(s).toString());
        }
    }


    /**
     * Creates its own StreamRegistry; the other collaborators are kept as passed in.
     */
    FilmFetcher(FilmModel filmmodel, FetchingOpenableProvider fetchingopenableprovider, ContentMimeTypeResolver contenturiresolver, MimeTypeConfig mimetypeconfig)
    {
        cache = new StreamRegistry();
        fileSet = filmmodel;
        loader = fetchingopenableprovider;
        contentResolver = contenturiresolver;
        mimeResolver = mimetypeconfig;
    }

    /**
     * Returns null when the remote's source name has no display type, which makes fetch fall back
     * to local and remote sources.
     */
    private ProgressFuture<DisplayData> fetchStreaming(int i, Uri uri, String s, IBinder ibinder)
    {
        if(uri == null)
            uri = Uri.parse((new StringBuilder(28)).append("http://localhost/").append(i).toString());
        RemotePreviewService remotepreviewservice = RemotePreviewService.Stub.asInterface(ibinder);
        DisplayType displaytype;
        try
        {
            String sourceName = remotepreviewservice.getSourceName();
            // The display type comes from the remote service's source name, not from the record's
            // declared MIME type.
            displaytype = mimeResolver.getDisplayType(sourceName);
        }
        catch(RemoteException remoteexception)
        {
            // A dead or failing remote service fails the fetch instead of falling back to other
            // sources.
            return ProgressFutures.immediateFailedFuture(remoteexception);
        }
        ProgressFuture future2;
        if(displaytype == null)
        {
            future2 = null;
        } else
        {
            // StreamFetcher receives the shared StreamRegistry, which release closes.
            ProgressFuture future2_1 = ProgressFutures.immediateFuture(new StreamFetcher(cache, remotepreviewservice, new RealtimeStopwatch.CallbackBuilder()));
            future2 = new TransformingFuture(new StreamFetchCallback(i, s, uri, displaytype), future2_1);
        }
        return future2;
    }

    public final ProgressFuture<DisplayData> fetch(int i)
    {
        // Fetch without a password.
        return fetch(i, null);
    }

    /**
     * s is a password, applied only to conversion URLs; every other path ignores it.
     */
    public final ProgressFuture<DisplayData> fetch(int i, String s)
    {
        FileRecord dvimodelfilerecord = (FileRecord)fileSet.infoMap.items.get(i);
        ProgressFuture future2;
        if(dvimodelfilerecord == null)
        {
            Object aobj1[] = new Object[1];
            aobj1[0] = Integer.valueOf(i);
            String.format("Fetch file later #%d", aobj1);
            future2 = new Futures.SettableFuture();
            // Until the record is inserted, the returned future stays pending and is completed
            // through the observer.
            fileSet.infoMap.addObserver(new DelayedFetchObserver(this, i, (Futures.SettableFuture)future2));
        } else
        if(FileProperty.errorMessage.readValue(dvimodelfilerecord.bundle) != null)
        {
            future2 = ProgressFutures.immediateFailedFuture(new FileErrorException());
        } else
        {
            String displayName = FileProperty.fileName.readValue(dvimodelfilerecord.bundle);
            String declaredMimeType = FileProperty.mimeType.readValue(dvimodelfilerecord.bundle);
            AuthenticatedUri authenticateduri = FileProperty.remoteDisplayUri.readValue(dvimodelfilerecord.bundle);
            DisplayType displaytype = mimeResolver.getDisplayType(declaredMimeType);
            IBinder ibinder = (IBinder)FileProperty.streaming.readValue(dvimodelfilerecord.bundle);
            // Streaming is tried only with the flag on and a binder stored on the record; a null
            // result falls through.
            if(ViewFlags.ENABLE_STREAMING && ibinder != null)
            {
                Uri uri;
                // The remote display URI, if any, is handed on as the stream's URI.
                if(authenticateduri != null)
                    uri = authenticateduri.uri;
                else
                    uri = null;
                ProgressFuture future2_2 = fetchStreaming(i, uri, displayName, ibinder);
                if(future2_2 != null)
                {
                    Object aobj[] = new Object[1];
                    aobj[0] = Integer.valueOf(i);
                    String.format("Fetch #%d (streaming)", aobj);
                    return future2_2;
                }
            }
            Uri uri1 = FileProperty.localDisplayUri.readValue(dvimodelfilerecord.bundle);
            if(uri1 != null)
            {
                ProgressFuture future2_4;
                DisplayType displaytype1;
                // A file URI is used only when the declared MIME type maps to a display type.
                if("file".equals(uri1.getScheme()))
                {
                    displaytype1 = displaytype;
                    if(displaytype1 != null)
                    {
                        future2_4 = FetchingOpenableProvider.openLocalFile(uri1);
                        Object aobj7[] = new Object[3];
                        aobj7[0] = Integer.valueOf(i);
                        aobj7[1] = displaytype1;
                        aobj7[2] = uri1;
                        String.format("Fetch #%d %s (file: %s)", aobj7);
                    } else
                    {
                        Object aobj6[] = new Object[2];
                        aobj6[0] = Integer.valueOf(i);
                        aobj6[1] = uri1;
                        String.format("Fetch #%d (file not used: %s)", aobj6);
                        future2_4 = null;
                    }
                } else
                if("content".equals(uri1.getScheme()))
                {
                    // For a content URI every type the resolver reports is tried in order, and the
                    // first one that maps to a display type wins.
                    String as[] = contentResolver.resolveTypes(uri1);
                    displaytype1 = null;
                    String contentType = null;
                    for(int k = 0; k < as.length; k++)
                    {
                        String candidateType = as[k];
                        DisplayType displaytype2 = mimeResolver.getDisplayType(candidateType);
                        // HTML is replaced by the declared type when that is KIX or SPREADSHEET;
                        // e.g. candidates [text/html] with a declared KIX type give KIX while
                        // contentType stays text/html.
                        if(displaytype2 == null)
                            displaytype2 = null;
                        else
                        if(displaytype2 == DisplayType.HTML && (displaytype == DisplayType.KIX || displaytype == DisplayType.SPREADSHEET))
                            displaytype2 = displaytype;
                        if(displaytype2 != null)
                        {
                            contentType = candidateType;
                            displaytype1 = displaytype2;
                            break;
                        }
                    }

                    if(contentType != null)
                    {
                        Object aobj4[] = new Object[4];
                        aobj4[0] = Integer.valueOf(i);
                        aobj4[1] = contentType;
                        aobj4[2] = displaytype1;
                        aobj4[3] = uri1;
                        String.format("Fetch #%d %s:%s (content: %s)", aobj4);
                        future2_4 = ProgressFutures.immediateFuture(new ContentOpenable(uri1, contentType));
                    } else
                    {
                        Object aobj3[] = new Object[2];
                        aobj3[0] = Integer.valueOf(i);
                        aobj3[1] = uri1;
                        String.format("Fetch #%d (content not used: %s)", aobj3);
                        future2_4 = null;
                    }
                } else
                {
                    // Other URI schemes are never opened locally.
                    displaytype1 = null;
                    future2_4 = null;
                }
                if(future2_4 != null)
                {
                    future2 = new Futures.SettableFuture();
                    // OpenableMapper turns the opened Openable into DisplayData that completes
                    // future2.
                    ProgressFutures.addCallback(future2_4, new OpenableMapper(uri1, displaytype1, displayName), (Futures.SettableFuture)future2);
                    Object aobj2[] = new Object[3];
                    aobj2[0] = Integer.valueOf(i);
                    aobj2[1] = displaytype1;
                    aobj2[2] = uri1;
                    String.format("Fetch #%d [%s] (local: %s)", aobj2);
                    return future2;
                }
                // No usable local source, so control continues to the remote routes below.
                Object aobj5[] = new Object[3];
                aobj5[0] = Integer.valueOf(i);
                aobj5[1] = displaytype1;
                aobj5[2] = uri1;
                String.format("Fetch #%d [%s] (local not used: %s)", aobj5);
            }
            MimeTypeConfig mimetypeconfig = mimeResolver;
            // displaytype5 is the declared type's display type or, failing that, the display type
            // of its converted type; e.g. a declared type without a viewer whose converted type
            // maps to IMAGE gives IMAGE.
            DisplayType displaytype4 = mimetypeconfig.getDisplayType(declaredMimeType);
            DisplayType displaytype5;
            if(displaytype4 == null)
                displaytype5 = mimetypeconfig.getDisplayType(mimetypeconfig.getConvertedType(declaredMimeType));
            else
                displaytype5 = displaytype4;
            // The image route needs a declared type without a viewer whose conversion is an image;
            // ConvertImageTask is posted on the main handler 100 ms later with an image/jpeg
            // conversion descriptor.
            if(displaytype == null && displaytype5 == DisplayType.IMAGE)
            {
                Object aobj16[] = new Object[2];
                aobj16[0] = Integer.valueOf(i);
                aobj16[1] = declaredMimeType;
                String.format("Fetch #%d (%s displayed as local image)", aobj16);
                String fileId = FileProperty.id.readValue(dvimodelfilerecord.bundle);
                FileProperty.MimeDescriptor mimedescriptor = FileProperty.convertUri("image/jpeg");
                future2 = new Futures.SettableFuture();
                ConvertImageTask convertimagetask = new ConvertImageTask(this, fileId, mimedescriptor, displayName, (Futures.SettableFuture)future2);
                MainThreadUtils.mainHandler.postDelayed(convertimagetask, 100L);
            } else
            {
                // The declared type has a viewer; types other than AUDIO or VIDEO leave this block
                // and reach the shared remote tail below.
                if(displaytype != null)
                {
                    if(authenticateduri == null)
                    {
                        Object aobj8[] = new Object[2];
                        aobj8[0] = Integer.valueOf(i);
                        aobj8[1] = displaytype;
                        String.format("Fetch #%d (error: no URL (%s))", aobj8);
                        return ProgressFutures.immediateFailedFuture(new NoUrlException());
                    }
                    // Audio and video need a connected active network; without one the fetch fails
                    // with OfflineException and never calls the loader.
                    if(displaytype == DisplayType.AUDIO || displaytype == DisplayType.VIDEO)
                    {
                        NetworkInfo networkinfo = ((ConnectivityManager) loader.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        boolean online = networkinfo != null && networkinfo.isConnected();
                        if(!online)
                        {
                            Object aobj9[] = new Object[2];
                            aobj9[0] = Integer.valueOf(i);
                            aobj9[1] = displaytype;
                            String.format("Fetch #%d (%s: OFFLINE)", aobj9);
                            return ProgressFutures.immediateFailedFuture(new HttpUriOpener.OfflineException());
                        }
                        // Only ordinals 0 and 9 are handled, and only AUDIO or VIDEO can reach
                        // this switch.
                        switch(displaytype.ordinal())
                        {
                        case 0:
                        {
                            Object aobj10[] = new Object[2];
                            aobj10[0] = Integer.valueOf(i);
                            aobj10[1] = authenticateduri.uri;
                            String.format("Fetch #%d (AUDIO: %s)", aobj10);
                            HttpOpenable httpopenable = new HttpOpenable(authenticateduri);
                            String.format("Fetch (%s) HTTP openable: %s", displayName, httpopenable);
                            // The HTTP openable is built right away, so the future is already
                            // complete.
                            return ProgressFutures.immediateFuture(new DisplayData(authenticateduri.uri, displaytype, displayName, httpopenable));
                        }

                        case 9:
                        {
                            Object aobj21[] = new Object[2];
                            aobj21[0] = Integer.valueOf(i);
                            aobj21[1] = authenticateduri.uri;
                            String.format("Fetch #%d (VIDEO: %s)", aobj21);
                            String fileId = FileProperty.id.readValue(dvimodelfilerecord.bundle);
                            Bundle bundle = FileProperty.remoteDisplayHeaders.readValue(dvimodelfilerecord.bundle);
                            Futures.SettableFuture settablefuture = new Futures.SettableFuture();
                            // SubtitleUriResolver is the function VideoFetchTask applies to the
                            // subtitle info it requests.
                            VideoFetchTask videofetchtask = new VideoFetchTask(this, fileId, new SubtitleUriResolver(), authenticateduri, bundle, settablefuture, displaytype, displayName);
                            MainThreadUtils.mainHandler.postDelayed(videofetchtask, 100L);
                            // The returned future completes only when the posted task runs on the
                            // main thread.
                            return settablefuture;
                        }

                        default:
                            throw new IllegalStateException("Unhandled type " + String.valueOf(displaytype));
                        }
                    }
                } else
                if(displaytype5 != null)
                {
                    // Reached only when the declared type has no viewer but its conversion has one
                    // other than IMAGE.
                    if(FileStateUtils.hasFlag(dvimodelfilerecord, FileFlag.DOWNLOAD_RESTRICTED))
                        return ProgressFutures.immediateFailedFuture(new DownloadRestrictedException());
                    String convertedType = mimeResolver.getConvertedType(declaredMimeType);
                    // A conversion URI stored on the record is preferred and is retyped to the
                    // converted MIME type, keeping its token source.
                    AuthenticatedUri authenticateduri1 = FileProperty.convertUri().readValue(dvimodelfilerecord.bundle);
                    if(authenticateduri1 != null)
                    {
                        authenticateduri1 = new AuthenticatedUri(authenticateduri1.uri, authenticateduri1.tokenSource, convertedType);
                    } else
                    if(authenticateduri != null)
                    {
                        // Otherwise a file name taken from the remote display URI by
                        // DriveUriUtils.getDriveFileName is appended to the configured conversion
                        // URL, reusing the display URI's token source.
                        String driveFileName = DriveUriUtils.getDriveFileName(authenticateduri.uri);
                        if(driveFileName != null)
                            authenticateduri1 = new AuthenticatedUri(Uri.withAppendedPath(Uri.parse(AbstractGoogleClient.configuredUrl(DriveUriUtils.convertUri.toString())), driveFileName), authenticateduri.tokenSource, convertedType);
                    }
                    if(authenticateduri1 != null)
                    {
                        AuthenticatedUri authenticateduri2;
                        // The password is attached only when one was given.
                        if(s != null)
                            authenticateduri2 = new AuthenticatedUriWithPassword(authenticateduri1, s);
                        else
                            authenticateduri2 = authenticateduri1;
                        Object aobj17[] = new Object[3];
                        aobj17[0] = Integer.valueOf(i);
                        aobj17[1] = declaredMimeType;
                        aobj17[2] = convertedType;
                        String.format("Fetch #%d convert: %s > %s", aobj17);
                        // The result is shown with the converted display type, not the declared
                        // one.
                        return fetchRemoteUri(displayName, authenticateduri2, displaytype5);
                    }
                    Object aobj18[] = new Object[1];
                    aobj18[0] = Integer.valueOf(i);
                    // No conversion URL could be built, so the shared tail below runs.
                    String.format("Fetch #%d (no conversion URL)", aobj18);
                }
                // Shared tail: restriction first, then URL, then a plain remote fetch with the
                // declared display type, which is null on paths that arrive here without one.
                if(FileStateUtils.hasFlag(dvimodelfilerecord, FileFlag.DOWNLOAD_RESTRICTED))
                {
                    future2 = ProgressFutures.immediateFailedFuture(new DownloadRestrictedException());
                } else
                if(authenticateduri == null)
                {
                    Object aobj13[] = new Object[1];
                    aobj13[0] = Integer.valueOf(i);
                    String.format("Fetch #%d (error: No remote URL)", aobj13);
                    future2 = ProgressFutures.immediateFailedFuture(new NoUrlException());
                } else
                {
                    Object aobj19[] = new Object[3];
                    aobj19[0] = Integer.valueOf(i);
                    aobj19[1] = displaytype;
                    aobj19[2] = authenticateduri;
                    String.format("Fetch #%d (%s: %s)", aobj19);
                    future2 = fetchRemoteUri(displayName, authenticateduri, displaytype);
                }
            }
        }
        return future2;
    }

    /**
     * Tries, in order, a local preview URI, a remote preview URI and, under
     * ENABLE_CONTENT_PREVIEW, the content display URI; otherwise fails.
     */
    public final ProgressFuture<Openable> fetchPreview(int i)
    {
        FileRecord dvimodelfilerecord = (FileRecord)fileSet.infoMap.items.get(i);
        ProgressFuture future2;
        if(dvimodelfilerecord == null)
        {
            future2 = new Futures.SettableFuture();
            // PreviewDelayObserver reruns fetchPreview once a record is inserted at this position
            // and forwards its outcome into future2.
            fileSet.infoMap.addObserver(new PreviewDelayObserver(this, i, (Futures.SettableFuture)future2));
        } else
        {
            Uri uri = FileProperty.localPreviewUri.readValue(dvimodelfilerecord.bundle);
            if(uri != null)
            {
                Object aobj2[] = new Object[1];
                aobj2[0] = Integer.valueOf(i);
                String.format("Fetch preview #%d (local)", aobj2);
                future2 = loader.openContent(uri);
            } else
            {
                AuthenticatedUri authenticateduri = FileProperty.remotePreviewUri.readValue(dvimodelfilerecord.bundle);
                if(authenticateduri != null)
                {
                    Object aobj1[] = new Object[1];
                    aobj1[0] = Integer.valueOf(i);
                    String.format("Fetch preview #%d (remote)", aobj1);
                    future2 = new Futures.SettableFuture();
                    // The remote preview is fetched by RemoteUriFetchTask, which calls the loader
                    // with false.
                    RemoteUriFetchTask remoteurifetchtask = new RemoteUriFetchTask(this, authenticateduri, (Futures.SettableFuture)future2);
                    MainThreadUtils.execute(remoteurifetchtask);
                } else
                {
                    if(ViewFlags.ENABLE_CONTENT_PREVIEW)
                    {
                        Uri uri1 = FileProperty.localDisplayUri.readValue(dvimodelfilerecord.bundle);
                        // Only content URIs qualify for a content preview.
                        if(uri1 != null && "content".equals(uri1.getScheme()))
                        {
                            Dimensions dimensions = FileProperty.dimensions.readValue(dvimodelfilerecord.bundle);
                            Object aobj[] = new Object[2];
                            aobj[0] = Integer.valueOf(i);
                            aobj[1] = dimensions;
                            String.format("Fetch preview #%d (content-preview: %s)", aobj);
                            if(dimensions == null)
                                dimensions = DEFAULT_DIMENSIONS;
                            return ProgressFutures.immediateFuture(new ContentOpenable(uri1, dimensions));
                        }
                    }
                    Object aobj[] = new Object[1];
                    aobj[0] = Integer.valueOf(i);
                    String.format("Fetch preview #%d (error: NO URL)", aobj);
                    // Capacity 24 is the 13-character prefix plus the 11 characters of the longest
                    // int.
                    future2 = ProgressFutures.immediateFailedFuture(new NullPointerException((new StringBuilder(24)).append("No Preview @#").append(i).toString()));
                }
            }
        }
        return future2;
    }

    /**
     * Cancels loads still in flight, then closes every stream registered by streaming fetches.
     */
    public final void release()
    {
        loader.cancelAll();
        cache.closeAll();
    }

    /**
     * The loader call runs in RemoteUriRefreshTask with true; ContentTypeResolver then maps the
     * loaded result to DisplayData using the URI, display type and name s.
     */
    private ProgressFuture<DisplayData> fetchRemoteUri(String s, AuthenticatedUri authenticateduri, DisplayType displaytype)
    {
        if(authenticateduri == null)
            throw new NullPointerException();
        Futures.SettableFuture settablefuture = new Futures.SettableFuture();
        RemoteUriRefreshTask remoteurirefreshtask = new RemoteUriRefreshTask(this, authenticateduri, settablefuture);
        MainThreadUtils.execute(remoteurirefreshtask);
        ContentTypeResolver contenttyperesolver = new ContentTypeResolver(this, authenticateduri.uri, displaytype, s);
        TransformingFuture transformingfuture = new TransformingFuture(contenttyperesolver, settablefuture);
        return transformingfuture;
    }

    /**
     * Fallback preview size for content previews whose record stores no dimensions.
     */
    private static Dimensions DEFAULT_DIMENSIONS;
    /**
     * Shared with every StreamFetcher this instance creates; closed by release.
     */
    public final StreamRegistry cache;
    private ContentMimeTypeResolver contentResolver;
    public final FilmModel fileSet;
    /**
     * Also supplies the Context used for the connectivity check in fetch.
     */
    public final FetchingOpenableProvider loader;
    public final MimeTypeConfig mimeResolver;

    static 
    {
        DEFAULT_DIMENSIONS = new Dimensions(300, 300);
    }
}
