/*
 * Specializes TypedValue to Long, passing the key and value to its constructor.
 */
package app.data.value;

public final class LongValue extends TypedValue<Long> {

    public LongValue(String key, Long value) {
        super(key, value);
    }
}
