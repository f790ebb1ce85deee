/*
 * Specializes TypedValue to Integer, passing the key and value to its constructor.
 */
package app.data.value;

public final class IntegerValue extends TypedValue<Integer> {

    public IntegerValue(String key, Integer value) {
        super(key, value);
    }
}
