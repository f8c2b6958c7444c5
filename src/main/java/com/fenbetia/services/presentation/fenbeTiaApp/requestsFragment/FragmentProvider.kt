/*
 * Wraps a given Fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
