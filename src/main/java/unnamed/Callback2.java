/*
 * Single-method interface, usable as a lambda, that receives one value of type T.
 */
package unnamed;

/**
 * A one-method callback that hands on one value.
 */
public interface Callback2<T> {
    void call(T t);
}
