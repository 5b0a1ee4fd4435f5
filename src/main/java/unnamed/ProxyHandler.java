/*
 * Handler for proxied methods. In every mode it routes calls through KeyframeBuilder.invokeDefault
 * and reports a method as default when reflection says so. The mode matters only for parameter
 * names: mode 1 uses the reflected name when one was compiled in, and other modes use the base
 * class description.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

// Default-method support and parameter descriptions, selected by mode.
public final class ProxyHandler extends MethodHandlerBase {
    public final byte mode;

    public ProxyHandler(byte mode) {
        super((byte) 10);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (mode) {
            case 0:
                return KeyframeBuilder.invokeDefault(proxy, method, args);
            default:
                return KeyframeBuilder.invokeDefault(proxy, method, args);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override
    public String getParameterName(Method method, int index) {
        switch (mode) {
            case 1:
                Parameter param = method.getParameters()[index];
                // For example, a parameter compiled with its name "count" gives "parameter
                // 'count'"; without names the base class wording is used.
                return param.isNamePresent()
                    ? "parameter '" + param.getName() + '\''
                    : super.getParameterName(method, index);
            default:
                return super.getParameterName(method, index);
        }
    }
}
