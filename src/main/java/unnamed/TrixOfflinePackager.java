/*
 * Turns a downloaded spreadsheet zip into an offline HTML bundle served through FileProvider. The
 * zip is wrapped in a content source with an in-memory cache and registered to get a URI. The
 * sheet list comes from resources/sheets.js when the offlineKixReadFromIndexJson flag is on and
 * that entry exists; otherwise it comes from scanning each .html entry's title. The links are
 * spliced into the offline_index raw template with the escaped document title and the zip URI, and
 * that page plus the header image are cached under trix_offline/. The returned URI points at
 * trix_offline/index.html, and revokeAccess unregisters it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.google.android.apps.docs.sync.filemanager.FileProvider;
import com.google.android.apps.docs.sync.filemanager.ZippedFileSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

public final class TrixOfflinePackager implements OfflinePackager {
    /**
     * The flag defaults to false, so scanning the HTML titles is the normal path.
     */
    private static Flags.FlagReader<Boolean> READ_FROM_INDEX_JSON = Flags.booleanFlag("offlineKixReadFromIndexJson", false).asReader();
    private FileUtils fileUtils;
    private FlagStore preferences;
    private Resources resources;
    private TempFileStore documentContext;
    private NetworkMonitor uriProvider;

    @Inject
    public TrixOfflinePackager(FileUtils fileUtils, FlagStore flagStore, Context context, TempFileStore documentContext, NetworkMonitor uriProvider) {
        this.fileUtils = fileUtils;
        this.preferences = flagStore;
        this.documentContext = documentContext;
        this.uriProvider = uriProvider;
        this.resources = context.getResources();
    }

    /**
     * Encodes every code point as a numeric entity, surrogate pairs included. For example, "Ab"
     * becomes "&#65;&#98;".
     */
    private static String htmlEntityEncode(String input) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            int codePointAt = input.codePointAt(i);
            i += Character.charCount(codePointAt);
            sb.append("&#").append(codePointAt).append(";");
        }
        return sb.toString();
    }

    /**
     * Returns null when sheets.js is absent, so the caller falls back to scanning the titles. Each
     * sheet's name is HTML-escaped for use as link text, and its file is URL-encoded for use as an
     * href.
     */
    private static List<SheetLink> readSheetsFromJs(ZipFile zipFile) {
        try {
            ZipEntry entry = zipFile.getEntry("resources/sheets.js");
            if (entry == null) {
                return null;
            }
            InputStream inputStream = zipFile.getInputStream(entry);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            FileUtils.copyStream(inputStream, byteArrayOutputStream, true);
            String str = new String(byteArrayOutputStream.toByteArray(), Charsets.UTF8.name());
            // Expects a script of the form name = {json} followed by one trailing character. The
            // JSON starts two characters after the first '=' and the last character is dropped, so
            // 'var s = {"sheets":[...]};' yields '{"sheets":[...]}'.
            String substring = str.substring(str.indexOf('=') + 2, str.length() - 1);
            new JsonParser();
            JsonElement sheetsElement = JsonParser.parse(new StringReader(substring)).getAsJsonObject().members.get("sheets");
            if (!(sheetsElement instanceof JsonArray)) {
                throw new IllegalStateException("This is not a JSON Array.");
            }
            JsonArray sheetsArray = (JsonArray) sheetsElement;
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < sheetsArray.elements.size(); i++) {
                JsonObject sheet = sheetsArray.elements.get(i).getAsJsonObject();
                arrayList.add(new SheetLink(TextUtils.htmlEncode(sheet.members.get("sheet").getAsString()),
                        URLEncoder.encode(sheet.members.get("file").getAsString(), Charsets.UTF8.name())));
            }
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Collects every entry whose name ends in .html, ignoring case, in the zip's enumeration
     * order. Each title is unescaped with Html.fromHtml and then escaped again with
     * TextUtils.htmlEncode.
     */
    private static List<SheetLink> scanHtmlTitles(ZipFile zipFile) {
        try {
            ArrayList arrayList = new ArrayList();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry nextElement = entries.nextElement();
                String name = nextElement.getName();
                if (name.toLowerCase(Locale.US).endsWith(".html")) {
                    Scanner scanner = new Scanner(zipFile.getInputStream(nextElement), Charsets.UTF8.name());
                    try {
                        // The search covers only the first 500 characters. Because '.' does not
                        // match line breaks here, both title tags must sit on one line.
                        String findWithinHorizon = scanner.findWithinHorizon("<title>.*</title>", 500);
                        scanner.close();
                        // Without a title match the entry name minus its 5-char ".html" is used,
                        // so "Sheet1.html" becomes "Sheet1". substring(7, length - 8) strips the
                        // 7-char "<title>" and the 8-char "</title>".
                        String substring = findWithinHorizon == null ? TextUtils.htmlEncode(name.substring(0, name.length() - 5))
                                : TextUtils.htmlEncode(Html.fromHtml(
                                        findWithinHorizon.substring(7, findWithinHorizon.length() - 8)).toString());
                        try {
                            // URL-encoding turns '/' in nested entry names into %2F and spaces
                            // into '+'.
                            arrayList.add(new SheetLink(substring, URLEncoder.encode(name, "UTF-8")));
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform must support UTF-8, so this branch cannot run.
                            throw new AssertionError();
                        }
                    } catch (Throwable th) {
                        // The scanner is closed on both paths, and closing it also closes the zip
                        // entry's stream.
                        scanner.close();
                        throw th;
                    }
                }
            }
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Both arguments must be non-null. The URI is created from the content opener before the zip
     * is read; it is later embedded as TRIX_ZIP and extended to form the returned URI.
     */
    @Override
    public final Uri packageForOffline(File file, LegacyEntry entry) {
        try {
            if (file == null) {
                throw new NullPointerException();
            } else if (entry == null) {
                throw new NullPointerException();
            } else {
                ZippedFileSource zippedFileSource = new ZippedFileSource(this.fileUtils, file);
                CachingContentSource cachingContentSource = new CachingContentSource(zippedFileSource);
                ContentOpener createContentOpener = ContentOpenerSelector.createContentOpener(this.documentContext, this.uriProvider, cachingContentSource);
                Uri createUriForFile = FileProvider.createUriForFile(createContentOpener);
                StringBuilder sb = new StringBuilder();
                // This ZipFile is opened only to build the sheet list and is closed in finally
                // before the template work begins.
                ZipFile zipFile = new ZipFile(file);
                List<SheetLink> sheetsFromJs;
                try {
                    // A null result, either because the flag is off or because sheets.js is
                    // missing, selects title scanning.
                    sheetsFromJs = READ_FROM_INDEX_JSON.read(this.preferences).booleanValue() ? readSheetsFromJs(zipFile) : null;
                    if (sheetsFromJs == null) {
                        sheetsFromJs = scanHtmlTitles(zipFile);
                    }
                } finally {
                    zipFile.close();
                }
                // Items are numbered from 0 in list order, so the first becomes <li id="sheet0"><a
                // href="Sheet1.html">Sheet1</a></li>. Title and href were already escaped when
                // each SheetLink was built.
                Iterator<SheetLink> it = sheetsFromJs.iterator();
                int i = 0;
                while (it.hasNext()) {
                    SheetLink next = it.next();
                    Locale locale = Locale.US;
                    Object[] args = new Object[3];
                    int i2 = i + 1;
                    args[0] = Integer.valueOf(i);
                    args[1] = next.encodedFileName;
                    args[2] = next.title;
                    sb.append(String.format(locale, "<li id=\"sheet%d\"><a href=\"%s\">%s</a></li>", args));
                    i = i2;
                }
                InputStream openRawResource = this.resources.openRawResource(R.raw.offline_index);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                FileUtils.copyStream(openRawResource, byteArrayOutputStream, true);
                // String.replace substitutes every occurrence of each placeholder. The title is
                // fully entity-encoded by htmlEntityEncode, while the sheet items replace the
                // whole literal <li>TRIX_SHEETS</li>, not just the marker word.
                byte[] bytes = new String(byteArrayOutputStream.toByteArray(), Charsets.UTF8.name())
                        .replace("TRIX_TITLE", htmlEntityEncode(entry.getFileName()))
                        .replace("TRIX_ZIP", createUriForFile.toString())
                        .replace("<li>TRIX_SHEETS</li>", sb.toString()).getBytes(Charsets.UTF8.name());
                // Stored under trix_offline/index.html, the same path that is appended to the
                // returned URI.
                cachingContentSource.cache.put("trix_offline/index.html",
                        new CachingContentSource.CachedEntry(bytes, "text/html", "index.html"));
                InputStream openRawResource2 = this.resources.openRawResource(R.raw.offline_header);
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                FileUtils.copyStream(openRawResource2, byteArrayOutputStream2, true);
                cachingContentSource.cache.put("trix_offline/header.png",
                        new CachingContentSource.CachedEntry(byteArrayOutputStream2.toByteArray(), "image/png", "header.png"));
                return createUriForFile.buildUpon().appendEncodedPath("trix_offline/index.html").build();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A null URI is rejected before unregistering.
     */
    @Override
    public final void revokeAccess(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        FileProvider.unregisterFile(uri);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One item of the index page's sheet list. Both values must already be escaped for their place
     * in the HTML: the title as text and the file name as a URL.
     */
    static final class SheetLink {
        public final String encodedFileName;
        public final String title;

        SheetLink(String escapedTitle, String encodedName) {
            if (escapedTitle == null) {
                throw new NullPointerException();
            }
            this.title = escapedTitle;
            if (encodedName == null) {
                throw new NullPointerException();
            }
            this.encodedFileName = encodedName;
        }
    }
}
