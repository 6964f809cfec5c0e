/*
 * Turns an incoming share intent into a list of upload sources plus an error code. The constructor
 * builds one thumbnail generator and one type resolver and stores them in a single
 * MimeTypeDataSource builder, which parseIntent reuses for every stream it sees. Before each
 * build() the caller sets the builder's uri and name, and for a single send also its type.
 * getDisplayName picks a stream's name: the explicit name, then the provider's display-name
 * column, then a string resource. DataSourceResult pairs the sources with a code: 0 on success, 1
 * when a folder is shared, 2 when the expected extras are missing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.android.apps.docs.utils.MediaStoreUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DataSourceHelper {

    private Context context;
    private Resources resources;
    private ContentResolver contentResolver;
    /**
     * Shared across parseIntent calls. Only uri, name and, for ACTION_SEND, type are assigned, so
     * any field a call leaves unset keeps the value it held from the previous build().
     */
    private MimeTypeDataSource.MimeTypeDataSourceBuilder builder;
    /**
     * Reads provider columns for a uri. The same instance is also handed to the thumbnail
     * generator.
     */
    private MetadataHelper columnResolver;

    /**
     * flags goes only to the type resolver and contextHolder only to the thumbnail generator;
     * context supplies the resources and the content resolver.
     */
    DataSourceHelper(FlagStore flags, ContextHolder contextHolder,
            MediaStoreUtilities mediaStoreUtilities, BitmapDecoder bitmapDecoder,
            Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.contentResolver = context.getContentResolver();
        this.columnResolver = new MetadataHelper(contentResolver);
        ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator(columnResolver,
                contentResolver, bitmapDecoder, mediaStoreUtilities, contextHolder);
        MimeTypeConstants mimeTypeHelper = new MimeTypeConstants(flags, contentResolver);
        MimeTypeDataSource.MimeTypeDataSourceBuilder mimeTypeDataSourceBuilder =
                new MimeTypeDataSource.MimeTypeDataSourceBuilder();
        mimeTypeDataSourceBuilder.thumbnailFactory = thumbnailGenerator;
        mimeTypeDataSourceBuilder.typeResolver = mimeTypeHelper;
        builder = mimeTypeDataSourceBuilder;
    }

    private final String getDisplayName(String name, Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        String itemName = name;
        if (itemName == null) {
            String titleGuess = uri.getLastPathSegment();
            itemName = columnResolver.getStringValue(uri, OpenableColumns.DISPLAY_NAME, titleGuess);
            if (itemName == null) {
                itemName = resources.getString(2131887785);
            }
        }
        return itemName;
    }

    /**
     * Handles ACTION_SEND and ACTION_SEND_MULTIPLE; any other action returns an empty list with
     * code 0.
     */
    final DataSourceResult parseIntent(Intent intent) {
        List<UploadDataSource> dataSources = new ArrayList<UploadDataSource>();
        String action = intent.getAction();
        if ("android.intent.action.SEND".equals(action)) {
            // An attachmentMessageId extra takes precedence over any stream or text and yields a
            // source named only by the subject.
            if (intent.getStringExtra("attachmentMessageId") != null) {
                String subjectExtra = intent.getStringExtra("android.intent.extra.SUBJECT");
                String type = intent.getType();
                dataSources.add(new NamedDataSource(subjectExtra));
            } else if (intent.getParcelableExtra("android.intent.extra.STREAM") instanceof Uri) {
                Uri streamUri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (("file".equals(streamUri.getScheme()) && streamUri.getPath() != null) &&
                        new File(streamUri.getPath()).isDirectory()) {
                    if (6 >= LogConfig.level) {
                        Log.e("DataSourceHelper", "Attempting to upload a folder. file:// uri");
                    }
                    return new DataSourceResult(dataSources, 1);
                }
                if ("content".equals(streamUri.getScheme())) {
                    String streamType = contentResolver.getType(streamUri);
                    boolean isDirectory =
                            streamType == "vnd.android.document/directory"
                            || (streamType != null && streamType.equals("vnd.android.document/directory"));
                    if (isDirectory) {
                        if (6 >= LogConfig.level) {
                            Log.e("DataSourceHelper", "Attempting to upload a folder. content:// uri");
                        }
                        return new DataSourceResult(dataSources, 1);
                    }
                }
                // The subject, when present, becomes the display name; otherwise getDisplayName
                // queries the provider.
                String subject = intent.getStringExtra("android.intent.extra.SUBJECT");
                MimeTypeDataSource.MimeTypeDataSourceBuilder sourceBuilder = this.builder;
                sourceBuilder.uri = streamUri;
                sourceBuilder.name = getDisplayName(subject, streamUri);
                sourceBuilder.type = intent.getType();
                dataSources.add(sourceBuilder.build());
            } else if (intent.getCharSequenceExtra("android.intent.extra.TEXT") != null) {
                // TextDataSource names itself from the subject, or from the text when the subject
                // is null.
                dataSources.add(new TextDataSource(intent.getStringExtra("android.intent.extra.SUBJECT"),
                        intent.getCharSequenceExtra("android.intent.extra.TEXT"), context));
            } else {
                if (6 >= LogConfig.level) {
                    Log.e("DataSourceHelper", "Uploading single file but neither EXTRA_STREAM nor EXTRA_TEXT is specified.");
                }
                // Neither a stream nor text was supplied, so the result carries code 2 and an
                // empty list.
                return new DataSourceResult(dataSources, 2);
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
            // A missing stream list is reported as code 2.
            ArrayList<Parcelable> streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            if (streams == null) {
                if (6 >= LogConfig.level) {
                    Log.e("DataSourceHelper", "Uploading multiple files but EXTRA_STREAM is null or not specified.");
                }
                return new DataSourceResult(dataSources, 2);
            }
            MimeTypeDataSource.MimeTypeDataSourceBuilder sourceBuilder = this.builder;
            for (Parcelable streamParcel : streams) {
                // Each element is cast to Uri. A null entry is logged and skipped, so the result
                // can hold fewer sources than streams; no subject or declared type is set on this
                // path.
                Uri uri = (Uri) streamParcel;
                if (uri == null) {
                    if (6 >= LogConfig.level) {
                        Log.e("DataSourceHelper", String.format(Locale.US, "Null uri found when uploading %d files.", new Object[] { streams.size()}));
                    }
                } else {
                    String displayName = getDisplayName(null, uri);
                    sourceBuilder.uri = uri;
                    sourceBuilder.name = displayName;
                    dataSources.add(sourceBuilder.build());
                }
            }
        }
        // Code 0 is returned even when the list is empty, for example when every entry of a
        // SEND_MULTIPLE list was null.
        return new DataSourceResult(dataSources);
    }

    /**
     * Read field by field by the caller; errorCode 0 means success.
     */
    public static final class DataSourceResult {
        public List<UploadDataSource> dataSources;
        public int errorCode = 0;

        DataSourceResult(List<UploadDataSource> dataSources) {
            this(dataSources, 0);
        }

        DataSourceResult(List<UploadDataSource> dataSources, int errorCode) {
            this.dataSources = dataSources;
            this.errorCode = errorCode;
        }
    }
}
