/*
 * Generic predicate deciding whether a single element of type T matches.
 */
package app.filter;

public interface Filter<T> {
    boolean matches(T element);
}
