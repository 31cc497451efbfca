package app.typeinfo;

/**
 * Marks a class that holds a captured type T (see TypeCapture).
 */
public interface TypeHolder<T> {
}
