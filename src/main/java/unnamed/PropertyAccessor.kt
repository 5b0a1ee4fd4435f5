package unnamed

/** The base of the models' generated property classes (AutoRenewingProperty, WidgetIndexProperty...). */
abstract class PropertyAccessor(arity: Int, owner: Class<*>, name: String, signature: String) : PropertyReference(arity, owner, name, signature)
