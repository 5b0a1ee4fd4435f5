/*
 * Turns a method argument into the request body by storing the converter's result on the
 * WriteContext. A null argument fails with an error naming the method and parameter index, and an
 * IOException from conversion is rethrown through CursorUtils with the cause attached.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class RequestBodyParameterHandler extends FieldWriter {
    public final Method method;
    public final int parameterIndex;
    public final Converter converter;

    public RequestBodyParameterHandler(Method method, int parameterIndex, Converter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(WriteContext context, Object value) {
        int index = parameterIndex;
        Method method = this.method;
        if (value == null) {
            throw CursorUtils.parameterError(method, index, "Body parameter value must not be null.");
        } else {
            try {
                // The converter's result must be a RequestBody, or this cast throws.
                RequestBody requestBody = (RequestBody) converter.convert(value);
                context.body = requestBody;
            } catch (IOException e) {
                throw CursorUtils.parameterErrorWithCause(method, e, index, "Unable to convert " + value + " to RequestBody");
            }
        }
    }
}
