/*
 * A bound service that takes a client's FileInfoSource and a reply Messenger from the binding
 * intent, and exposes a Messenger whose handler runs on a dedicated thread. onBind stores a
 * MessengerListener for replies and the source read from the intent's state bundle. onUnbind
 * notifies a Disconnectable source and clears both references. Caller checks a uid's package name
 * against the static callerValidator that RemoteProjector installs; until one is set, every Caller
 * is denied. The handler thread starts in the constructor and is quit in onDestroy.
 */
package com.google.android.apps.viewer.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import unnamed.ProjectorMessageHandler;
import unnamed.FileInfoSource;
import unnamed.FileItem;
import unnamed.FileRecord;

/**
 * A service through which {@link Projector} clients forward requests and results.
 */
public class ProjectorClientService extends Service {

    /** Validator for callers of this service, installed by {@link Projector.RemoteProjector}. */
    public static CallerValidator callerValidator;

    /** Forward binder calls to a callback listener. */
    static final class MessengerListener implements FileInfoSource.Listener {
        private Messenger messenger;

        MessengerListener(Messenger messenger) {
            this.messenger = messenger;
        }

        /**
         * Any exception from the send, such as a dead receiving process, is swallowed and reported
         * as false; the callers here ignore the result.
         */
        private final boolean sendMessage(Message message) {
            try {
                messenger.send(message);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public final void onFileInfo(int viewPosition, FileRecord info) {
            // Message what 1 carries the view position in arg1 and the record's bundle as data; a
            // null record sends the message without data.
            Message message = Message.obtain(null, 1);
            message.arg1 = viewPosition;
            if (info != null) {
                message.setData(info.bundle);
            }
            sendMessage(message);
        }

        public final void onError(FileItem fileName) {
            if (fileName == null) {
                throw new NullPointerException();
            }
            // Message what 2 carries the item's bundle; a null item is rejected before any message
            // is obtained.
            Message message = Message.obtain(null, 2);
            message.setData(fileName.bundle);
            sendMessage(message);
        }
    }

    public interface ContextAware {
        void attachContext(Context context);
    }

    public interface Disconnectable {
        void onDisconnect();
    }

    /** A client of this calling service. */
    public final class Caller {
        public final boolean allowed;
        private String packageName;
        public final int uid;

        /** Checks the caller's package against the installed validator. */
        public Caller(int uid) {
            this.uid = uid;
            // getNameForUid may return null for an unknown uid, and then the equals check below
            // yields false, so that caller is denied.
            this.packageName = getApplicationContext().getPackageManager().getNameForUid(this.uid);
            // With no validator installed, the caller is denied and the denial is logged.
            if (callerValidator == null) {
                this.allowed = false;
                Log.e(TAG, String.format("No CallerValidator installed (%s).", this.packageName));
            } else {
                String packageName = this.packageName;
                this.allowed = callerValidator.packageName.equals(packageName);
                String.format("Allow %s ? %s", packageName, Boolean.valueOf(this.allowed));
                if (this.allowed) {
                    String.format("Projector (%s) authorized.", this.packageName);
                    return;
                }
                Log.e(TAG, String.format("Caller (%s) not allowed to connect to this service.",
                        this.packageName));
            }
        }
    }

    /** Allows only {@code packageName} to connect to this service. */
    public static final class CallerValidator {
        public final String packageName;

        /**
         * Callers are matched against this name by exact string equality only.
         */
        public CallerValidator(String mineName) {
            this.packageName = mineName;
        }
    }

    /** Service to forward requests */
    private Messenger messenger;

    /** Thread on which forwarded requests are handled. */
    private HandlerThread thread;

    /** The source of this client. */
    public FileInfoSource client;

    /** System calling this client. */
    public Caller caller;

    /** Callback to forward to client. */
    public FileInfoSource.Listener clientCallback;


    private static final String TAG = "ProjectorClientService";

    /**
     * Starting the thread here ensures its looper exists before the Messenger handler is built;
     * each service instance owns one thread.
     */
    public ProjectorClientService() {
        thread = new HandlerThread("ProjectorClientService");
        thread.start();
        messenger = new Messenger(new ProjectorMessageHandler(this, thread.getLooper()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            // A missing messenger extra gives a listener whose sends fail inside sendMessage and
            // return false. This field is assigned before the state lookup, so it stays set even
            // if the bind then fails.
            clientCallback = new MessengerListener(
                            (Messenger) intent.getParcelableExtra("messenger"));
            // Throws IllegalStateException when the state bundle or its source is missing or of
            // the wrong type; the catch below then returns a null binder, so the client gets no
            // interface.
            client = Projector.RemoteProjector.getSourceState(intent);
            // ContextAware sources receive the application context before any forwarded request
            // can reach them.
            if (client instanceof ContextAware) {
                ((ContextAware) client).attachContext(getApplicationContext());
            }
            String intentType = intent.getType();
            String.valueOf(intentType);
            String.valueOf(intentType).length();
            return messenger.getBinder();
        } catch (IllegalStateException e) {
            Log.w(TAG, "Can't start service, bad intent ", e);
            return null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The source is told about the disconnect before the service drops its references.
        if (client instanceof Disconnectable) {
            ((Disconnectable) client).onDisconnect();
        }
        clientCallback = null;
        client = null;
        // Returning false means onRebind is not called, so later binds pass through onBind again
        // and re-read the intent.
        return false;
    }

    @Override
    public void onDestroy() {
        // Quitting the looper discards any pending forwarded messages.
        thread.quit();
        super.onDestroy();
    }
}
