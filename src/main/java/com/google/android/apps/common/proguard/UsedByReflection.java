package com.google.android.apps.common.proguard;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member reached by reflection (e.g. a property an ObjectAnimator sets by name), so a
 * shrinker must keep it. The value says who uses it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface UsedByReflection {
    String value() default "";
}
