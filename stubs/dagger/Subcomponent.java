// Stand-in for Dagger's @Subcomponent (and its nested @Builder): the members this app uses.
package dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a component that lives inside a parent component and adds the bindings of its modules.
 * The subcomponents here are written out by hand, so nothing reads this at run time.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Subcomponent {
  /** The modules whose bindings the subcomponent adds. */
  Class<?>[] modules() default {};

  /** Marks the builder that creates a subcomponent. */
  @Documented
  @Target(ElementType.TYPE)
  @Retention(RetentionPolicy.CLASS)
  @interface Builder {
  }
}
