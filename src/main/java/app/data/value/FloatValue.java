/*
 * Specializes TypedValue to Float, passing the key and value to its constructor.
 */
package app.data.value;

public final class FloatValue extends TypedValue<Float> {

    public FloatValue(String key, Float value) {
        super(key, value);
    }
}
