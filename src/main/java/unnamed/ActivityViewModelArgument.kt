package unnamed

import androidx.fragment.app.Fragment

/**
 * The producers of a fragment's view model taken from its host activity, so the fragment shares
 * the activity's model: kind 0 the store, 1 the creation extras, any other the factory.
 */
class ActivityViewModelArgument(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Byte,
) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
