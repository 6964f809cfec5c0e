// Stand-in for the HTTP client library's @Key: marks a field that maps to a JSON key or request parameter.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The field's JSON name is {@link #value()}, or the field's own name when left at the default. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Key {
  String value() default "##default";
}
