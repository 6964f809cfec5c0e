/*
 * Looks up the owner record for imageKey. When one is found, it starts an image load and sends the
 * result to a ThumbnailResultCallback along with the owner's avatar URL. ConnectionCallback
 * submits this task to the holder's executor, and the task blocks on await until the owner lookup
 * finishes.
 */
package unnamed;

public final class BitmapLoadTask implements Runnable {
    private String imageKey;
    private AuthClientHolder holder;
    public final AuthClientHolder.AccountInfoBanner callback;

    public BitmapLoadTask(AuthClientHolder holder, String imageKey, AuthClientHolder.AccountInfoBanner callback) {
        this.holder = holder;
        this.imageKey = imageKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GoogleApiClient client = this.holder.client;
        AccountBuffer buffer = client.enqueue(new LoadOwnersCall(client, this.imageKey)).await().getAccounts();
        try {
            int rowCount;
            // A missing data holder counts as zero rows, so no image load starts.
            if (buffer.dataHolder == null) {
                rowCount = 0;
            } else {
                rowCount = buffer.dataHolder.rowCount;
            }
            if (rowCount != 0) {
                // The URL is read from row 0 before the finally block closes the data holder.
                String avatarUrl = ((AccountInfo3) new OwnerRef(buffer.dataHolder, 0)).getAvatarUrl();
                GoogleApiClient imageClient = this.holder.client;
                imageClient.enqueue(new LoadImageCall(imageClient, this.imageKey, null, 1, 0)).setResultCallback(new ThumbnailResultCallback(this, avatarUrl));
            }
        } finally {
            if (buffer.dataHolder != null) {
                buffer.dataHolder.close();
            }
        }
    }
}
