package io.sydarix.strong.main.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The purchase state UpgradeActivity shares with its unlocked page. An expiration date of 0
 * marks a forever purchase.
 */
class UpgradeViewModel : ViewModel() {
    val yearlyPrice = MutableLiveData<String>()
    val foreverPrice = MutableLiveData<String>()
    val expirationDate = MutableLiveData<Long>()
    val isMonthlySubscription = MutableLiveData<Boolean>()
    val isAutoRenewingSubscription = MutableLiveData<Boolean>()
}
