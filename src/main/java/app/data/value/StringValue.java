/*
 * Specializes TypedValue to String, passing the key and value to its constructor.
 */
package app.data.value;

public final class StringValue extends TypedValue<String> {

    public StringValue(String key, String value) {
        super(key, value);
    }
}
