/*
 * Flattens an Android Notification into a Bundle under its own key names, which is the form used
 * when a notification is proxied. Each field is copied only when it is set: null, empty and zero
 * values are left out, so a missing key means the value was unset. The copied fields are the
 * intents, texts, channel, color, account id, visibility, timestamp, sound, flags, actions and
 * some style extras. The proxyingFlags condition is built from a flag-or-experimental check and an
 * SDK check, combined with FeatureConditions.allOf.
 */
package unnamed;

import android.app.Notification;
import android.app.Notification.Action;
import android.app.Notification.BigTextStyle;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public final class NotificationProxy {
    /**
     * Both the flag key and the minimum-SDK key are named here, and 21 is passed as the SDK value
     * to the SDK condition.
     */
    public static final SimpleFeature proxyingFlags = FeatureConditions.allOf(FeatureConditions.flagOrExperimental("notifications.proxying.enabled"), FeatureConditions.flaggedSdk("notifications.proxying.minsdk", 21));
    /**
     * Android stores the style's class name in the android.template extra, so this name is
     * compared against that extra to detect big-text notifications.
     */
    private static String bigTextStyleClassName = BigTextStyle.class.getName();

    /**
     * Example: for a notification with only the title "Hi" and a when value of 0, the bundle holds
     * content_title, plus channel_id on API 26 and above.
     */
    public static Bundle toBundle(Notification notification) {
        Bundle bundle = new Bundle();
        if (notification.contentIntent != null) {
            bundle.putParcelable("content_intent", notification.contentIntent);
        }
        if (notification.deleteIntent != null) {
            bundle.putParcelable("delete_intent", notification.deleteIntent);
        }
        if (!TextUtils.isEmpty(notification.tickerText)) {
            bundle.putCharSequence("ticker_text", notification.tickerText);
        }
        CharSequence charSequence = notification.extras.getCharSequence("android.text");
        if (!TextUtils.isEmpty(charSequence)) {
            bundle.putCharSequence("content_text", charSequence);
        }
        CharSequence charSequence2 = notification.extras.getCharSequence("android.title");
        if (!TextUtils.isEmpty(charSequence2)) {
            bundle.putCharSequence("content_title", charSequence2);
        }
        CharSequence charSequence3 = notification.extras.getCharSequence("android.infoText");
        if (!TextUtils.isEmpty(charSequence3)) {
            bundle.putCharSequence("content_info", charSequence3);
        }
        CharSequence charSequence4 = notification.extras.getCharSequence("android.infoText");
        if (!TextUtils.isEmpty(charSequence4)) {
            bundle.putCharSequence("content_info", charSequence4);
        }
        CharSequence charSequence5 = notification.extras.getCharSequence("android.subText");
        if (!TextUtils.isEmpty(charSequence5)) {
            bundle.putCharSequence("subtext", charSequence5);
        }
        // On API 26 and above a notification without a channel id fails here with
        // IllegalStateException, and nothing is returned.
        if (VERSION.SDK_INT >= 26) {
            if (!TextUtils.isEmpty(notification.getChannelId())) {
                bundle.putString("channel_id", notification.getChannelId());
            } else {
                throw new IllegalStateException(String.format("notification is missing channel, %s", new Object[]{notification.toString()}));
            }
        }
        // Zero is Android's default color, so the default color is left out.
        if (VERSION.SDK_INT >= 23 && notification.color != 0) {
            bundle.putInt("color", notification.color);
        }
        String string = notification.extras.getString("currentAccountId");
        if (!TextUtils.isEmpty(string)) {
            bundle.putString("currentAccountId", string);
        }
        // Zero is VISIBILITY_PRIVATE, so private visibility is left out and only other values are
        // sent.
        if (VERSION.SDK_INT >= 21 && notification.visibility != 0) {
            bundle.putInt("visibility", notification.visibility);
        }
        // The showWhen extra is copied only together with a nonzero timestamp.
        if (VERSION.SDK_INT >= 17 && notification.when != 0) {
            bundle.putLong("timestamp", notification.when);
            if (notification.extras.containsKey("android.showWhen")) {
                bundle.putBoolean("android.showWhen", notification.extras.getBoolean("android.showWhen"));
            }
        }
        if (notification.defaults != 0) {
            bundle.putInt("defaults", notification.defaults);
        }
        // The sound is stored under the key "sounds".
        if (notification.sound != null) {
            bundle.putParcelable("sounds", notification.sound);
        }
        if (notification.flags != 0) {
            bundle.putInt("flags", notification.flags);
        }
        if (notification.actions != null && notification.actions.length > 0) {
            ArrayList arrayList = new ArrayList(notification.actions.length);
            // Each action becomes a small bundle with its intent, title and an icon_type read from
            // the action's extras. The icon_type is -1 when the action has no such extra.
            for (Action action : notification.actions) {
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("intent", action.actionIntent);
                bundle2.putCharSequence("title", action.title);
                bundle2.putInt("icon_type", action.getExtras().getInt("icon_type", -1));
                arrayList.add(bundle2);
            }
            bundle.putParcelableArrayList("actions", arrayList);
        }
        String string2 = notification.extras.getString("android.template");
        if (!TextUtils.isEmpty(string2)) {
            bundle.putString("android.template", string2);
        }
        // The big title and big text are copied only for BigTextStyle. When the template is null
        // or another style, they are skipped.
        if (bigTextStyleClassName.equals(string2)) {
            CharSequence charSequence6 = notification.extras.getCharSequence("android.title.big");
            if (!TextUtils.isEmpty(charSequence6)) {
                bundle.putCharSequence("android.title.big", charSequence6);
            }
            CharSequence charSequence7 = notification.extras.getCharSequence("android.bigText");
            if (!TextUtils.isEmpty(charSequence7)) {
                bundle.putCharSequence("android.bigText", charSequence7);
            }
        }
        // Text lines are copied whatever the template is, as long as the array is non-empty.
        CharSequence[] charSequence8 = notification.extras.getCharSequenceArray("android.textLines");
        if (charSequence8 != null && charSequence8.length > 0) {
            bundle.putCharSequenceArray("android.textLines", charSequence8);
        }
        CharSequence charSequence9 = notification.extras.getCharSequence("android.summaryText");
        if (!TextUtils.isEmpty(charSequence9)) {
            bundle.putCharSequence("android.summaryText", charSequence9);
        }
        return bundle;
    }
}
