/*
 * Forwards file-info requests that arrive as Messages on the given Looper to the service's client
 * FileInfoSource, with the service's clientCallback as the listener. A what of 1 asks by the
 * version in arg1, and a what of 2 asks by the 'id' string and the optional 'attrs' bundle in the
 * message data. Before a message is queued, sendMessageAtTime checks the binder calling uid
 * against a Caller cached on the service.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.apps.viewer.client.ProjectorClientService;

/**
 * Handles messages sent to the ProjectorClientService.
 */
public final class ProjectorMessageHandler extends Handler {

    private ProjectorClientService service;

    public ProjectorMessageHandler(ProjectorClientService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        FileInfoSource callback = this.service.client;
        FileInfoSource.Listener callbackListener = this.service.clientCallback;
        // Client and clientCallback are read from the service for each message, and if either is
        // still null the message is dropped without logging.
        if (callback == null || callbackListener == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // For what 1, arg1 carries the version that is passed on to requestFileInfo.
                int version = msg.arg1;
                String.format("Process request file info %s", new Object[]{Integer.valueOf(version)});
                callback.requestFileInfo(version, callbackListener);
                return;
            case 2:
                Bundle data = msg.getData();
                String id = data.getString("id");
                // A message with no id is logged together with its whole data bundle and is not
                // forwarded.
                if (id != null) {
                    Bundle clientAttrs = data.getBundle("attrs");
                    String.format("Process update file info %s", new Object[]{id});
                    // 'attrs' may be missing, and whatever getBundle returned, possibly null, is
                    // handed to FileProperty.fromBundle.
                    callback.requestFileInfoByName(id, callbackListener, FileProperty.fromBundle(clientAttrs));
                    return;
                }
                String valueOf = String.valueOf(data);
                Log.w("ProjectorClientService", new StringBuilder(valueOf.length() + 29).append("Update message with null id: ").append(valueOf).toString());
                return;
            default:
                String valueOf2 = String.valueOf(msg);
                Log.w("ProjectorClientService", new StringBuilder(valueOf2.length() + 19).append("Unhandled message: ").append(valueOf2).toString());
        }
    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        // sendMessageAtTime runs on the sending thread, so inside an incoming binder call this is
        // the remote process's uid; outside one, Binder reports this process's uid.
        int callerUid = Binder.getCallingUid();
        ProjectorClientService.Caller caller = this.service.caller;
        // Only the most recent caller is cached, so a message from a different uid builds and
        // stores a new Caller.
        if (caller == null || caller.uid != callerUid) {
            caller = this.service.new Caller(callerUid);
            this.service.caller = caller;
        }
        // A caller that is not allowed makes this return false without queueing the message.
        return caller.allowed && super.sendMessageAtTime(msg, uptimeMillis);
    }
}
