/*
 * Generic base holding a single final value of type T, set once at construction; each subclass
 * fixes T.
 */
package app.data.value;

public abstract class TypedValue<T> {

    public final T value;

    public TypedValue(String key, T value) {
        this.value = value;
    }
}
