// Stand-in for Dagger's @Module: marks a class that contributes bindings to the object graph.
package dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose methods or constructor supply bindings. The object graph is already
 * written out by hand, so nothing reads this at run time.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Module {
}
