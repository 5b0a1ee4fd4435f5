/*
 * Acts as a DynamicMutableRealmObject that only carries an ObjectRef. setObjectRef and
 * getObjectRef store and return the field, while every property accessor override throws
 * NullPointerException without reading its arguments.
 */
package unnamed

import io.github.xilinjia.krdb.dynamic.DynamicMutableRealmObject

class RealmObjectHolder :
    DynamicMutableRealmObject,
    KotlinInvocationHandler {
    /**
     * Starts as null and, being public, can also be written directly, not only through
     * setObjectRef.
     */
    @JvmField
    var objectRef: ObjectRef? = null

    override fun setObjectRef(objectRef: ObjectRef?) {
        this.objectRef = objectRef
    }

    override fun getObjectRef(): ObjectRef? {
        return objectRef
    }
    /**
     * No accessor here can be used on this type, because each one fails immediately.
     */
    override fun N(propertyName: String): ManagedList<*> {
        throw NullPointerException()
    }

    override fun c(propertyName: String): DynamicMutableRealmObject {
        throw NullPointerException()
    }

    override fun J0(propertyName: String, value: Comparable<*>): DynamicMutableRealmObject {
        throw NullPointerException()
    }

    override fun <T> P(
        elementType: ElementClass<T & Any>,
        propertyName: String
    ): T? {
        throw NullPointerException()
    }

    override fun <T> Q(
        elementType: ElementClass<T & Any>,
        propertyName: String
    ): ManagedList<T> {
        throw NullPointerException()
    }

    override fun <T> q(
        elementType: ElementClass<T & Any>,
        propertyName: String
    ): ManagedList<T> {
        throw NullPointerException()
    }

    override fun u0(valueType: ElementClass<*>, propertyName: String): Nothing {
        throw NullPointerException()
    }
}
