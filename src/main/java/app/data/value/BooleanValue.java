/*
 * Specializes TypedValue to Boolean, passing the key and value to its constructor.
 */
package app.data.value;

public final class BooleanValue extends TypedValue<Boolean> {

    public BooleanValue(String key, Boolean value) {
        super(key, value);
    }
}
