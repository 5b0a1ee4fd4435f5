/*
 * Runnable that calls one ResultHandler callback picked by kind: 0 calls onSuccess, 1 calls
 * onFailure, and any other value calls onComplete.
 */
package unnamed;

// Runs one of the handler's callbacks, chosen by kind.
public final class ByteTaskRunnable implements Runnable {

	public final byte kind;
	public final ResultHandler handler;

	public ByteTaskRunnable(ResultHandler resultHandler, byte b) {
		this.kind = b;
		this.handler = resultHandler;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				this.handler.onSuccess();
				return;
			case 1:
				this.handler.onFailure();
				return;
			default:
				this.handler.onComplete();
				return;
		}
	}
}
