// Stand-in for kotlinx.serialization.json.JsonDecodingException (the served library keeps it internal,
// in json.internal): a JSON input that can't be decoded.
package kotlinx.serialization.json;

import kotlinx.serialization.SerializationException;

public class JsonDecodingException extends SerializationException {
    public JsonDecodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
