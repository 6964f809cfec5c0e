/*
 * Declares the comment notification feature, built from the "notification.comment" key.
 */
package unnamed;

public final class NotificationFlags {
    public static final SimpleFeature COMMENT_FLAG = FeatureConditions.flagOrExperimental("notification.comment");
}
