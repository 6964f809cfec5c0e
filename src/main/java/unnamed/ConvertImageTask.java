/*
 * Starts a raw-image conversion by asking the fetcher's file set for a single file property for
 * the account. ConvertCallback handles the reply. The result future is shared with the callback
 * chain and is completed there, either with DisplayData or with an exception.
 */
package unnamed;

final class ConvertImageTask implements Runnable {
    public final FilmFetcher fetcher;
    public final Futures.SettableFuture result;
    /**
     * The only property requested; ConvertCallback later uses the same descriptor to read the
     * value from the returned bundle.
     */
    public final FileProperty.MimeDescriptor request;
    public final String title;
    private String accountName;

    ConvertImageTask(FilmFetcher filmFetcher, String str, FileProperty.MimeDescriptor mimeDescriptor, String str2, Futures.SettableFuture settableFuture) {
        this.fetcher = filmFetcher;
        this.accountName = str;
        this.request = mimeDescriptor;
        this.title = str2;
        this.result = settableFuture;
    }

    @Override
    public final void run() {
        FilmModel fileSet = this.fetcher.fileSet;
        String str = this.accountName;
        FileProperty[] fileProperties = new FileProperty[1];
        fileProperties[0] = this.request;
        // The false flag and the one-element property array are passed straight to
        // requestFileInfo; the reply arrives later in ConvertCallback.
        fileSet.requestFileInfo(str, false, fileProperties).addCallback(new ConvertCallback(this));
    }
}
