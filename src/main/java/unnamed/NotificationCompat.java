/*
 * Builds Android Notification objects the same way across SDK levels. A caller fills a
 * NotificationBuilder through its setters and public fields, then hands it to IMPL.build. IMPL
 * copies those values into a helper builder for its level and passes it each action through
 * addActions. It then applies the style through addStyleCompat or, from SDK 24, addStyleLegacy,
 * and builds the result. At SDK 16–18 and from SDK 20 it also lets the style add extras to the
 * result. Builder and style point at each other, and the wrapped Notification is changed in place
 * by setFlag, setTicker and the constructor before build reads it, so every value must be set
 * before build is called.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build.VERSION;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * IMPL is chosen once, when the class loads, from the device SDK level. All building goes through
 * it.
 */
public final class NotificationCompat {
    /**
     * Every implementation extends NotificationImpl, so callers only ever need build. As a public
     * non-final static, it can still be reassigned after the static block has chosen it.
     */
    public static NotificationImpl IMPL;

    /**
     * The text setters keep at most 5120 characters, and null passes through unchanged.
     */
    public static final class NotificationBuilder {
        public PendingIntent contentIntent;
        /**
         * Starts empty rather than null, so addActions can always walk it. The actions reach the
         * helper builder in the order they were added.
         */
        public ArrayList<ActionBuilder> actions;
        /**
         * Never set by the constructor, so it stays null unless a caller assigns it. From SDK 16
         * it is passed to the helper builder as is.
         */
        public Bundle extras;
        public CharSequence contentInfo;
        public CharSequence contentText;
        public CharSequence contentTitle;
        /**
         * Passed to the helper builder from SDK 16 up, together with subText and localOnly.
         * NotificationImpl drops all three.
         */
        public int number;
        /**
         * Assign this only through setStyle, which also points the style's builder field back
         * here. A direct write would leave that link unset.
         */
        public NotificationStyle2 style;
        public CharSequence subText;
        /**
         * Read only by Api21Impl and the classes built on it, like visibility and publicVersion.
         * Lower levels ignore all three.
         */
        public int priority;
        public boolean localOnly;
        public Notification publicVersion;
        /**
         * Created in the constructor and handed to every helper builder. Icon, flags, timestamp,
         * ticker and audio stream type are written straight into it, not kept in fields of their
         * own.
         */
        public Notification notification;
        public Bitmap largeIcon;
        public Context context;
        /**
         * Only Api26Impl passes this on. At every lower level the group key is dropped.
         */
        public String groupKey;
        public int visibility;
        /**
         * Starts as an empty list, so Api19Impl and the classes above it never receive null
         * people.
         */
        public ArrayList<String> people;
        /**
         * Passed on only from SDK 19, where the helper builders take a showWhen argument.
         */
        public boolean showWhen;
        /** Set by callers that also set the auto-cancel flag (16) on the notification. */
        public boolean autoCancel;
        /**
         * The three progress fields reach the helper builder at every SDK level, including the
         * base NotificationImpl.
         */
        public int progress;
        public boolean progressIndeterminate;
        public int progressMax;

        /**
         * Defaults: showWhen is true, audioStreamType is -1, and priority, visibility and number
         * are 0. The timestamp is set here, at construction, not when the notification is built.
         */
        private NotificationBuilder(Context context) {
            this.showWhen = true;
            this.actions = new ArrayList<ActionBuilder>();
            this.localOnly = false;
            this.priority = 0;
            this.visibility = 0;
            // Everything the setters write directly, such as the ticker and the flags, lands in
            // this object, which build later passes along.
            this.notification = new Notification();
            this.context = context;
            this.groupKey = null;
            Notification notification = this.notification;
            notification.when = System.currentTimeMillis();
            this.notification.audioStreamType = -1;
            this.number = 0;
            this.people = new ArrayList<String>();
        }

        /**
         * The byte argument is ignored. It only gives this public constructor a different
         * signature from the private one.
         */
        @Deprecated
        public NotificationBuilder(Context context, byte unused) {
            this(context);
        }

        /**
         * Links builder and style both ways. The inner call re-enters with this.style already
         * equal to style, so the check at the top returns at once; without that check the calls
         * would recurse forever. A replaced style keeps its own builder reference.
         */
        public final NotificationBuilder setStyle(NotificationStyle2 style) {
            if (this.style != style) {
                this.style = style;
                if (this.style != null && this.style.builder != this) {
                    NotificationStyle2 style2 = this.style;
                    style2.builder = this;
                    if (style2.builder != null) {
                        style2.builder.setStyle(style2);
                    }
                }
            }
            return this;
        }

        public final NotificationBuilder setContentTitle(CharSequence charSequence) {
            // Example: a 6000-character title keeps only its first 5120 characters.
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.contentTitle = charSequence;
            return this;
        }

        /**
         * mask ^ -1 equals ~mask, so only the bits in mask are cleared. Example: flags 0b0110 with
         * mask 0b0010 becomes 0b0100.
         */
        public final void setFlag(int mask, boolean value) {
            if (value) {
                Notification notification = this.notification;
                notification.flags |= mask;
                return;
            }
            this.notification.flags &= mask ^ -1;
        }

        public final NotificationBuilder setContentText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.contentText = charSequence;
            return this;
        }

        /**
         * The text shown when the notification is expanded: it becomes the big text of a text
         * style, which is set if the builder has no style yet. Under another style, such as a
         * picture, it becomes that style's summary text.
         */
        public final NotificationBuilder setBigText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            if (this.style == null) {
                // The new BigTextStyle is linked through setStyle, so its builder field points
                // back here. A second call then finds a BigTextStyle and updates it in place
                // instead of making another one.
                setStyle(new BigTextStyle().setBigText(charSequence));
            } else if (this.style instanceof BigTextStyle) {
                ((BigTextStyle) this.style).setBigText(charSequence);
            } else {
                // Example: with a BigPictureStyle already set, a call with "Details" sets that
                // style's summaryText to "Details" and its flag to true, and the picture stays.
                this.style.summaryText = charSequence;
                this.style.summaryTextSet = true;
            }
            return this;
        }

        public final NotificationBuilder setSubText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.subText = charSequence;
            return this;
        }

        /**
         * Unlike the other text setters, this writes straight into the wrapped Notification.
         */
        public final NotificationBuilder setTicker(CharSequence charSequence) {
            Notification notification = this.notification;
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            // Because this writes into the wrapped Notification, there is no tickerText field on
            // the builder to read back.
            notification.tickerText = charSequence;
            return this;
        }
    }

    public static final class ActionBuilder extends NotificationBase.Action {
        static {
            // The Initializer instance is created and dropped when ActionBuilder is first loaded,
            // so whatever its constructor does runs once for the class.
            new NotificationBase.Action.Initializer();
        }

        private int icon;
        private CharSequence title;
        private PendingIntent actionIntent;
        private Bundle extras;
        private boolean allowGeneratedReplies;

        /**
         * Each action gets its own empty extras Bundle, and allowGeneratedReplies is always true.
         */
        public ActionBuilder(int icon, CharSequence title, PendingIntent pendingIntent) {
            this(icon, title, pendingIntent, new Bundle());
        }

        private ActionBuilder(int icon, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle) {
            this.icon = icon;
            // The same 5120-character limit as the builder's text setters. The icon and intent are
            // stored without any check.
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.title = charSequence;
            this.actionIntent = pendingIntent;
            this.extras = bundle;
            this.allowGeneratedReplies = true;
        }

        @Override
		public final int getIcon() {
            return this.icon;
        }

        @Override
		public final CharSequence getTitle() {
            return this.title;
        }

        @Override
		public final PendingIntent getActionIntent() {
            return this.actionIntent;
        }

        @Override
		public final Bundle getActionExtras() {
            return this.extras;
        }

        @Override
		public final boolean getAllowGeneratedReplies() {
            return this.allowGeneratedReplies;
        }
    }

    public static final class NotificationStyle {
    }

    /**
     * Base for the styles. summaryTextSet records that setSummaryText was called, even when it was
     * called with null, so that a set null can be told apart from never set.
     */
    public static class NotificationStyle2 {
        /**
         * Set by NotificationBuilder.setStyle. One style object should belong to one builder,
         * since setStyle repoints this field when the style is reused.
         */
        public NotificationBuilder builder;
        public CharSequence bigContentTitle;
        public CharSequence summaryText;
        public boolean summaryTextSet = false;

        /**
         * This does nothing by default. Builders call it with the built notification's extras.
         */
        public void addExtras(Bundle bundle) {
        }
    }

    public static final class BigTextStyle extends NotificationStyle2 {
        /**
         * Passed to the helper together with the big content title, the summary flag and the
         * summary text when a compat style is applied.
         */
        public CharSequence bigText;

        public final BigTextStyle setBigContentTitle(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.bigContentTitle = charSequence;
            return this;
        }

        /**
         * The flag is set even when the text is null.
         */
        public final BigTextStyle setSummaryText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.summaryText = charSequence;
            this.summaryTextSet = true;
            return this;
        }

        public final BigTextStyle setBigText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.bigText = charSequence;
            return this;
        }
    }

    public static final class BigPictureStyle extends NotificationStyle2 {
        /**
         * Passed to the picture style helper as is, with no null check or scaling here.
         */
        public Bitmap bigPicture;
    }

    public static final class InboxStyle extends NotificationStyle2 {
        public ArrayList<CharSequence> lines;

        public InboxStyle() {
            // Starting non-null means addInboxStyle gets a list even when addLine was never
            // called. Lines keep their insertion order.
            this.lines = new ArrayList<CharSequence>();
        }

        public final InboxStyle setBigContentTitle(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.bigContentTitle = charSequence;
            return this;
        }

        public final InboxStyle setSummaryText(CharSequence charSequence) {
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            this.summaryText = charSequence;
            this.summaryTextSet = true;
            return this;
        }

        /**
         * Null lines are accepted and kept in order.
         */
        public final InboxStyle addLine(CharSequence charSequence) {
            ArrayList<CharSequence> arrayList = this.lines;
            if (charSequence != null && charSequence.length() > 5120) {
                charSequence = charSequence.subSequence(0, 5120);
            }
            arrayList.add(charSequence);
            return this;
        }
    }

    public static final class MessagingStyle extends NotificationStyle2 {
        public List<Object> messages;

        MessagingStyle() {
            this.messages = new ArrayList<Object>();
        }

        @Override
		public final void addExtras(Bundle bundle) {
            super.addExtras(bundle);
            // With no messages, nothing is added to the bundle and the "android.messages" key
            // stays absent.
            if (!this.messages.isEmpty()) {
                List<Object> list = this.messages;
                Bundle[] bundleArr = new Bundle[list.size()];
                if (list.size() > 0) {
                    list.get(0);
                    throw new NoSuchMethodError();
                }
                bundle.putParcelableArray("android.messages", bundleArr);
            }
        }
    }

    /**
     * Used below SDK 16: actions, style and extras are not applied.
     */
    public static class NotificationImpl {
        /**
         * Package-private, so only this class's static block and the subclasses create
         * implementations.
         */
        NotificationImpl() {
        }

        public Notification build(NotificationBuilder notificationBuilder) {
            // The base level gets only the Notification, title, text, info, intent, large icon and
            // progress. Number, subText, actions, style and extras are not passed.
            return new NotificationCompatBuilder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate).build();
        }
    }

    /**
     * SDK 16–18: style extras are added only when the notification exposes a non-null extras
     * Bundle.
     */
    static class Api16Impl extends NotificationImpl {
        @Override
        public Notification build(NotificationBuilder notificationBuilder) {
            // Adds number, subText, localOnly and extras to the base arguments. This helper
            // builder acts both as the action listener and as the style target below.
            NotificationCompatJellybean.Builder builder = new NotificationCompatJellybean.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.extras);
            // Actions go in before the style, and both go in before build, because build reads the
            // helper builder's state at that moment.
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleCompat(builder, notificationBuilder.style);
            Notification notification = builder.build();
            if (notificationBuilder.style != null) {
                Bundle extras = NotificationCompat.getExtras(notification);
                if (extras != null) {
					notificationBuilder.style.addExtras(extras);
				}
            }
            return notification;
        }
    }

    static class Api19Impl extends Api16Impl {
        @Override
        public Notification build(NotificationBuilder notificationBuilder) {
            // Adds showWhen and people to the SDK 16 arguments. Unlike Api16Impl and the classes
            // above it, this level does not call the style's addExtras after building.
            NotificationCompatKitKat.Builder builder = new NotificationCompatKitKat.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.showWhen, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.people, notificationBuilder.extras);
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleCompat(builder, notificationBuilder.style);
            return builder.build();
        }
    }

    /**
     * Extras are passed without a null check. At SDK 19 and above, getExtras returns the
     * notification's own field.
     */
    static class Api20Impl extends Api19Impl {
        @Override
        public Notification build(NotificationBuilder notificationBuilder) {
            // Takes the same arguments as Api19Impl, but uses the SDK 20 helper and restores the
            // call to the style's addExtras.
            NotificationCompatApi20.Builder builder = new NotificationCompatApi20.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.showWhen, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.people, notificationBuilder.extras);
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleCompat(builder, notificationBuilder.style);
            Notification build = builder.build();
            if (notificationBuilder.style != null) {
                notificationBuilder.style.addExtras(NotificationCompat.getExtras(build));
            }
            return build;
        }
    }

    static class Api21Impl extends Api20Impl {
        @Override
		public Notification build(NotificationBuilder notificationBuilder) {
            // Adds priority, visibility and publicVersion to the SDK 20 arguments. It is the first
            // level to use them.
            NotificationCompatApi21.Builder builder = new NotificationCompatApi21.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.showWhen, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.people, notificationBuilder.extras, notificationBuilder.priority, notificationBuilder.visibility, notificationBuilder.publicVersion);
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleCompat(builder, notificationBuilder.style);
            Notification build = builder.build();
            if (notificationBuilder.style != null) {
                notificationBuilder.style.addExtras(NotificationCompat.getExtras(build));
            }
            return build;
        }
    }

    /**
     * SDK 24 and above use addStyleLegacy, which handles MessagingStyle and then falls back to the
     * compat styles.
     */
    static class Api24Impl extends Api21Impl {
        @Override
		public Notification build(NotificationBuilder notificationBuilder) {
            // Same arguments as Api21Impl. Only the helper class and the switch to addStyleLegacy
            // differ.
            NotificationCompatApi24.Builder builder = new NotificationCompatApi24.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.showWhen, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.people, notificationBuilder.extras, notificationBuilder.priority, notificationBuilder.visibility, notificationBuilder.publicVersion);
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleLegacy(builder, notificationBuilder.style);
            Notification build = builder.build();
            if (notificationBuilder.style != null) {
                notificationBuilder.style.addExtras(NotificationCompat.getExtras(build));
            }
            return build;
        }
    }

    static final class Api26Impl extends Api24Impl {
        @Override
		public final Notification build(NotificationBuilder notificationBuilder) {
            // The only level that passes groupKey, appended after publicVersion.
            NotificationCompatApi26.Builder builder = new NotificationCompatApi26.Builder(notificationBuilder.context, notificationBuilder.notification, notificationBuilder.contentTitle, notificationBuilder.contentText, notificationBuilder.contentInfo, notificationBuilder.contentIntent, notificationBuilder.largeIcon, notificationBuilder.progressMax, notificationBuilder.progress, notificationBuilder.progressIndeterminate, notificationBuilder.showWhen, notificationBuilder.number, notificationBuilder.subText, notificationBuilder.localOnly, notificationBuilder.people, notificationBuilder.extras, notificationBuilder.priority, notificationBuilder.visibility, notificationBuilder.publicVersion, notificationBuilder.groupKey);
            NotificationCompat.addActions(builder, notificationBuilder.actions);
            NotificationCompat.addStyleLegacy(builder, notificationBuilder.style);
            Notification build = builder.build();
            if (notificationBuilder.style != null) {
                notificationBuilder.style.addExtras(NotificationCompat.getExtras(build));
            }
            return build;
        }
    }

    static {
        // The checks run from the highest level down, so each device gets the most specific
        // implementation it supports.
        if (VERSION.SDK_INT >= 26) {
            IMPL = new Api26Impl();
        } else if (VERSION.SDK_INT >= 24) {
            IMPL = new Api24Impl();
        } else if (VERSION.SDK_INT >= 21) {
            // Example: a device at SDK 23 fails the checks for 26 and 24 and passes this one, so
            // it gets Api21Impl. A device at SDK 15 falls through to the base NotificationImpl.
            IMPL = new Api21Impl();
        } else if (VERSION.SDK_INT >= 20) {
            IMPL = new Api20Impl();
        } else if (VERSION.SDK_INT >= 19) {
            IMPL = new Api19Impl();
        } else if (VERSION.SDK_INT >= 16) {
            IMPL = new Api16Impl();
        } else {
            IMPL = new NotificationImpl();
        }
    }

    /**
     * At SDK 19 and above this reads the field; at 16–18 it goes through the Jellybean helper;
     * below 16 it returns null.
     */
    public static Bundle getExtras(Notification notification) {
        if (VERSION.SDK_INT >= 19) {
            return notification.extras;
        }
        if (VERSION.SDK_INT >= 16) {
            return NotificationCompatJellybean.getExtras(notification);
        }
        return null;
    }

    /**
     * Actions are passed to the listener in the order they were added.
     */
    static void addActions(EventListener eventListener, ArrayList<ActionBuilder> arrayList) {
        ArrayList arrayList2 = arrayList;
        // The size is read once before the loop. An empty list leads to no onEvent calls, and each
        // element is cast to ActionBuilder before it is passed on.
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            eventListener.onEvent((ActionBuilder) obj);
        }
    }

    /**
     * A null style, a MessagingStyle or any other subclass adds nothing here.
     */
    static void addStyleCompat(NotificationProvider notificationProvider, NotificationStyle2 notificationStyle2) {
        if (notificationStyle2 != null) {
            // BigTextStyle, InboxStyle and BigPictureStyle are final sibling classes, so at most
            // one branch can match and the order of the checks does not change the result.
            if (notificationStyle2 instanceof BigTextStyle) {
                BigTextStyle bigTextStyle = (BigTextStyle) notificationStyle2;
                NotificationCompatJellybean.addBigTextStyle(notificationProvider, bigTextStyle.bigContentTitle, bigTextStyle.summaryTextSet, bigTextStyle.summaryText, bigTextStyle.bigText);
            } else if (notificationStyle2 instanceof InboxStyle) {
                InboxStyle inboxStyle = (InboxStyle) notificationStyle2;
                // The lines list goes to the helper as the live list held by the style, not as a
                // copy made here.
                NotificationCompatJellybean.addInboxStyle(notificationProvider, inboxStyle.bigContentTitle, inboxStyle.summaryTextSet, inboxStyle.summaryText, inboxStyle.lines);
            } else if (notificationStyle2 instanceof BigPictureStyle) {
                BigPictureStyle bigPictureStyle = (BigPictureStyle) notificationStyle2;
                // Like the other branches, this passes summaryTextSet with the summary text. The
                // helper can then tell a summary set to null from one never set.
                NotificationCompatJellybean.addBigPictureStyle(notificationProvider, bigPictureStyle.bigContentTitle, bigPictureStyle.summaryTextSet, bigPictureStyle.summaryText, bigPictureStyle.bigPicture);
            }
        }
    }

    /**
     * Only MessagingStyle is handled here; every other style is delegated to addStyleCompat.
     */
    static void addStyleLegacy(NotificationProvider notificationProvider, NotificationStyle2 notificationStyle2) {
        if (notificationStyle2 != null) {
            if (notificationStyle2 instanceof MessagingStyle) {
                MessagingStyle messagingStyle = (MessagingStyle) notificationStyle2;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                Iterator it = messagingStyle.messages.iterator();
                if (it.hasNext()) {
                    it.next();
                    throw new NoSuchMethodError();
                }
                // With an empty message list, all five lists reach addMessagingStyle empty.
                NotificationCompatApi24.addMessagingStyle(notificationProvider, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
                // Returning here keeps a MessagingStyle away from addStyleCompat, which would add
                // nothing for it anyway.
                return;
            }
            addStyleCompat(notificationProvider, notificationStyle2);
        }
    }
}
