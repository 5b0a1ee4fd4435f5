/*
 * Value object naming the app package a piece of data came from; equality and hash depend only on
 * packageName.
 */
package unnamed;

public final class DataOrigin {

	public final String packageName;

	public DataOrigin(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			// A null packageName makes equals and hashCode throw.
			return (obj instanceof DataOrigin) && packageName.equals(((DataOrigin) obj).packageName);
		}

		return true;
	}

	@Override
	public final int hashCode() {
		return packageName.hashCode();
	}

	@Override
	public final String toString() {
		return "DataOrigin(packageName='" + packageName + "')";
	}
}
