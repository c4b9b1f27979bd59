/*
 * Holds two Boolean LiveData values, premium and a change flag, exposed read-only. The setters
 * assign MutableLiveData.value, which must run on the main thread and notifies active observers at
 * once.
 */
package com.galtatia.cartonesrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel: ViewModel() {

    private val premiumData = MutableLiveData<Boolean>()
    private val dataChangedPremiumData = MutableLiveData<Boolean>()

    val premium: LiveData<Boolean>
    get() {
        return premiumData
    }
    val dataChangedPremium: LiveData<Boolean>
    get() {
        return dataChangedPremiumData
    }

    fun setPremium(inputPremium: Boolean){
        premiumData.value = inputPremium
    }
    fun setDataChangedPremium(inputDataChangedPremium: Boolean){
        dataChangedPremiumData.value = inputDataChangedPremium
    }
}
