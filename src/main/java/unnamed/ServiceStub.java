/*
 * Base Binder for a RemoteInterface; transactionBase is set to 0 when the class loads.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteInterface {

	public static final int transactionBase;

	static {
		transactionBase = 0;
	}
}
