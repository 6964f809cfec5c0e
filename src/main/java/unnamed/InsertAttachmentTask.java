/*
 * Copies an attachment into Drive for the upload activity. In the background it inserts the
 * attachment identified by its message and part ids. If the activity's target collection resolves,
 * it then updates the new file so that collection is its parent, and sets its title when one was
 * given. The result is 1 on success and 0 on cancellation or a caught failure. updateProgress
 * posts a notification that opens the recent-documents list, and shows a message naming the
 * collection that the background step stored in fileTitle.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.shareitem.UploadActivity;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Attachment;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.ParentReference;

import java.io.IOException;

public final class InsertAttachmentTask extends UploadActivity.ProgressTask {
    private UploadActivity activity;
    private String messageId;
    private String partId;
    private String title;
    private String fileTitle;

    public InsertAttachmentTask(UploadActivity uploadActivity, String sourceMessageId, String sourcePartId, String attachmentTitle) {
        uploadActivity.super(1);
        this.activity = uploadActivity;
        this.messageId = sourceMessageId;
        this.partId = sourcePartId;
        this.title = attachmentTitle;
    }

    private final Integer insertAttachment() {
        // The task handles a single item, so the total is set to one before any work or early
        // return.
        this.totalCount = 1;
        Throwable failure;
        try {
            // A task cancelled before starting reports zero items without contacting the server.
            if (isCancelled()) {
                return Integer.valueOf(0);
            }
            DriveRequestFactory client = this.activity.accountHandler.createDrive(this.activity.account);
            Attachment attachment = new Attachment();
            attachment.messageId = this.messageId;
            // Without a part id the request uses the fixed part id "0.1".
            attachment.partId = this.partId != null ? this.partId : "0.1";
            Drive.Attachments attachments = client.drive.new Attachments();
            Drive.Attachments.Insert insert = attachments.new Insert(attachment);
            client.drive.initialize(insert);
            // The insert goes through the accounts cache's retry helper; the file id it returns is
            // the target of the parent and title update.
            String fileId = this.activity.accountsCache.executeWithRetry(this.activity.account, insert).fileId;
            EntryFields collection = this.activity.entrySpecCache.getEntry(this.activity.collectionSpec);
            // updateProgress reads fileTitle for its message; when the collection cannot be found,
            // a string resource is used instead and the file is left where the insert put it.
            this.fileTitle = collection != null ? collection.getFileName() : this.activity.resources.getString(2131887013);
            if (collection != null) {
                String resourceId = collection.getResourceId();
                ParentReference reference = new ParentReference();
                reference.id = resourceId;
                File file = new File();
                Object[] parents = {reference};
                // Checks that the single parent reference is non-null before it is wrapped in an
                // immutable one-element list.
                for (int i = 0; i <= 0; i++) {
                    ArrayUtils2.checkElementNotNull(parents[0], 0);
                }
                file.parents = new RegularImmutableList<>(parents, 1);
                // Without a title the title field stays unset on the update.
                if (this.title != null) {
                    file.title = this.title;
                }
                Drive.Files.Update updateFile = client.updateFile(fileId, file);
                this.activity.accountsCache.executeWithRetry(this.activity.account, updateFile);
            }
            return Integer.valueOf(1);
        } catch (IOException e) {
            failure = e;
        } catch (AuthenticatorException e) {
            failure = e;
        } catch (AccountException e) {
            failure = e;
        }
        // Only IOException, AuthenticatorException and AccountException are caught here; each is
        // logged at warning level when the log level allows and reported as zero items, while any
        // other exception leaves the task.
        String message = "Insert attachment failed " + failure;
        if (5 >= LogConfig.level) {
            Log.w("UploadActivity", message, failure);
        }
        return Integer.valueOf(0);
    }

    @Override
    public final void updateProgress(int i) {
        UploadActivity uploadActivity = this.activity;
        Resources resources = ((Activity) this.activity).getResources();
        Object[] titleArgs = new Object[1];
        titleArgs[0] = Integer.valueOf(i);
        // The notification title is a plural string chosen by the count i and formatted with it.
        String quantityString = resources.getQuantityString(2131820681, i, titleArgs);
        NotificationCompat.NotificationBuilder builder = new NotificationCompat.NotificationBuilder(uploadActivity, (byte) 0);
        builder.localOnly = false;
        builder.visibility = 0;
        builder.largeIcon = CircleBitmapFactory.createCircleBitmap(resources, 2130838086);
        builder.notification.icon = 2130837957;
        NotificationCompat.NotificationBuilder titled = builder.setContentTitle(quantityString).setTicker(quantityString);
        titled.setFlag(16, true);
        titled.notification.when = System.currentTimeMillis();
        NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
        new NotificationCompat.NotificationStyle();
        // The public version is built at this point, before the content text, account subtext and
        // tap intent are set, so it carries only the icons, title, ticker and flags.
        builder.publicVersion = impl.build(builder);
        NotificationCompat.NotificationBuilder withText = builder.setContentText(this.title).setSubText(this.activity.account.name);
        EntriesFilterCategory category = EntriesFilterCategory.RECENT;
        // Tapping the notification opens this account's document list filtered to recent entries,
        // with an extra asking for the sync service to be started.
        Intent createDocListIntent = NewMainProxyActivity.createDocListIntent(uploadActivity, this.activity.account, this.activity.entriesFilter.getFilter(category));
        createDocListIntent.putExtra("ensureSyncServiceStarted", true);
        createDocListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The filter category's ordinal serves as the PendingIntent request code.
        withText.contentIntent = PendingIntent.getActivity(uploadActivity, category.ordinal(), createDocListIntent, 134217728);
        // The channel is applied to the builder before the final build, so the posted notification
        // carries it.
        NotificationChannels.createChannel(uploadActivity, NotificationChannelDescriptor.DEFAULT, builder);
        NotificationCompat.NotificationImpl impl2 = NotificationCompat.IMPL;
        new NotificationCompat.NotificationStyle();
        Notification notification = impl2.build(builder);
        // Posting under a fixed id replaces any earlier notification this manager posted with the
        // same id.
        this.activity.notificationManager.notificationManager.notify(6, notification);
        Resources resources2 = ((Activity) this.activity).getResources();
        Object[] messageArgs = new Object[2];
        messageArgs[0] = Integer.valueOf(i);
        messageArgs[1] = this.fileTitle;
        // The on-screen message uses a second plural string with the count and the fileTitle set
        // in the background step.
        this.activity.documentProvider.showMessage(resources2.getQuantityString(2131820688, i, messageArgs));
    }

    @Override
    protected final Integer doInBackground(Void... objArr) {
        // Runs on the AsyncTask worker thread.
        return insertAttachment();
    }
}
