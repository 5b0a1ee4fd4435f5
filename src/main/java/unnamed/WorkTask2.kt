/*
 * Declares no members of its own and only extends RealmObjectRef.
 */
package unnamed

interface WorkTask2 : RealmObjectRef
