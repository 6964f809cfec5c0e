/*
 * Source of a long reading; ElapsedTimer both implements and wraps it.
 */
package unnamed;

public interface Clock {

    long read();

}
