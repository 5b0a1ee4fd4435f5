package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The store screen's state, shared by the activity and its fragments: entitlementState turns true
 * only when a purchase made during this screen is confirmed, errorMessage carries a string
 * resource id, restoringState is set while purchases are being restored.
 */
class BillingViewModel : ViewModel() {
    val entitlementState = MutableStateFlow(false)
    val restoringState = MutableStateFlow(false)
    val errorMessage = MutableLiveData<Int>()
    val loading: LiveData<Boolean> = MutableLiveData(false)

    lateinit var billingClient: SuspendOwner2
}
