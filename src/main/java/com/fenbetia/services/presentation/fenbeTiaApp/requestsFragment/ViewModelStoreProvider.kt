/*
 * Exposes a ViewModelStore on demand as a zero-argument function.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the ViewModelStore of the owner returned by ownerProducer
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is not cached. Each invoke calls ownerProducer again and uses whatever owner
        // it returns at that moment.
        val owner = ownerProducer()
        return owner.viewModelStore
    }
}
