// Stand-in for Dagger's @ElementsIntoSet: marks a provider method that adds all elements of a set.
package dagger.multibindings;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method returns a set, and every element of it joins the set binding of the element type.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementsIntoSet {
}
