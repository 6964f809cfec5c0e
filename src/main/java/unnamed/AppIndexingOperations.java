/*
 * Holds the app-indexing feature flag and lazily created Firebase clients for the app index and
 * for user actions. Other classes read appIndexClient to update or remove entries, and they check
 * ENABLED_FLAG through flagSet before running. recordView reports a view of one object as a user
 * action, and initialize sets up the Firebase app from a context.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;

import com.google.firebase.appindexing.FirebaseAppIndex;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.appindexing.internal.zza;

import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppIndexingOperations {
    /**
     * Enabled only when both conditions hold: the app is not the editor app, and the
     * "appindexing.enabled" flag or its experiment is on.
     */
    public static final SimpleFeature ENABLED_FLAG;
    /**
     * A Lazy client is fetched on its first get() and then reused by this instance.
     */
    public Lazy<FirebaseAppIndex> appIndexClient;
    public final FeatureChecker flagSet;
    private Lazy<FirebaseUserActions> userActionsClient;

    static {
        new IndexingErrorLogger();
        SimpleFeature[] flags = new SimpleFeature[2];
        flags[0] = FeatureConditions.NOT_EDITOR_APP;
        flags[1] = FeatureConditions.flagOrExperimental("appindexing.enabled");
        ENABLED_FLAG = FeatureConditions.allOf(flags);
    }

    /**
     * Builds a "ViewAction" whose object is the given name and URL. Either argument being null
     * throws before anything is sent.
     */
    public final void recordView(String message, String str) {
        Action.Builder builder = new Action.Builder("ViewAction");
        if (message == null) {
            throw new NullPointerException("null reference");
        } else if (str == null) {
            throw new NullPointerException("null reference");
        } else {
            builder.objectName = message;
            builder.objectUrl = str;
            if (builder.objectName == null) {
                throw new NullPointerException(String.valueOf("setObject is required before calling build()."));
            } else if (builder.objectUrl == null) {
                throw new NullPointerException(String.valueOf("setObject is required before calling build()."));
            } else {
                zza action = new zza(builder.actionType, builder.objectName, builder.objectUrl, null, builder.metadata, null);
                // end() returns a task that is not awaited here, so a failure to record the action
                // is not seen by the caller.
                userActionsClient.get().end(action);
                Object[] objArr2 = new Object[1];
                objArr2[0] = message;
            }
        }
    }

    @Inject
    public AppIndexingOperations(Lazy<FirebaseAppIndex> lazy, Lazy<FirebaseUserActions> lazy2, FeatureChecker featureChecker2) {
        this.appIndexClient = lazy;
        this.userActionsClient = lazy2;
        this.flagSet = featureChecker2;
    }

    /**
     * Builds the client options and passes them with the context to FirebaseApp.initializeApp.
     */
    public static void initialize(Context context) {
        FirebaseOptions.Builder aVar = new FirebaseOptions.Builder();
        String str = "apiKey";
        // Each option is checked for emptiness before it is stored. FirebaseOptions takes the
        // application id first and the API key second.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(String.valueOf("ApiKey must be set."));
        }
        aVar.apiKey = str;
        str = "applicationId";
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(String.valueOf("ApplicationId must be set."));
        }
        aVar.applicationId = str;
        FirebaseApp.initializeApp(context, new FirebaseOptions(aVar.applicationId, aVar.apiKey));
    }

    /**
     * Failure listener that logs the exception when LogConfig.level is at most 6, which is
     * Android's ERROR priority.
     */
    static final class IndexingErrorLogger implements OnFailureListener {
        IndexingErrorLogger() {
        }

        @Override
        public final void onFailure(Exception exception) {
            if (6 >= LogConfig.level) {
                Log.e("AppIndexingOperations", "Error indexing", exception);
            }
        }
    }
}
