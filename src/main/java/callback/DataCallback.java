/*
 * A single abstract method, so a lambda can serve as the callback.
 */
package callback;

/**
 * Hands back one result to the caller that asked for it (a picked location, a chosen topic, an
 * edited item, ...).
 */
public interface DataCallback<T> {
    void getData(T data);
}
