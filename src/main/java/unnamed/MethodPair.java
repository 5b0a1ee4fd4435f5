/*
 * Pairs a getter Method with a setter Method; describe reports only the getter, through
 * SharedHelpers.methodDescriptor.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair extends BaseClientBuilder {

	public final Method getter;
	public final Method setter;

	public MethodPair(Method method, Method method2) {
		this.getter = method;
		this.setter = method2;
	}

	@Override
	public final String describe() {
		return SharedHelpers.methodDescriptor(this.getter);
	}
}
