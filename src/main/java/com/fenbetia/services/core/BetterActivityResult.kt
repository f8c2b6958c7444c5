/*
 * Wraps an activity result launcher so the result callback can be swapped at each launch instead
 * of being fixed at registration. The launcher is registered once, at construction. It forwards
 * each result to whatever callback is stored in onActivityResult at that moment. launch replaces
 * that callback and then starts the request.
 */
package com.fenbetia.services.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class BetterActivityResult<Input, Result> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    var onActivityResult: ((Result) -> Unit)?,
) {
    private val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { result -> onActivityResult?.invoke(result) }

    /**
     * @param onActivityResult It will take priority over the callback passed to {@link BetterActivityResult.registerForActivityResult()} if provided.
     */
    @JvmOverloads
    fun launch(input: Input, onActivityResult: ((Result) -> Unit)? = this.onActivityResult) {
        // The passed callback stays stored for later launches; passing null explicitly clears it,
        // so the result is then ignored.
        this.onActivityResult = onActivityResult
        launcher.launch(input)
    }

    companion object {
        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,  // Can be an Activity or a Fragment.
            contract: ActivityResultContract<Input, Result>,
            onActivityResult: ((Result) -> Unit)?
        ): BetterActivityResult<Input, Result> {
            return BetterActivityResult(caller, contract, onActivityResult)
        }

        fun <Input, Result> registerForActivityResult(
            caller: ActivityResultCaller,
            contract: ActivityResultContract<Input, Result>
        ): BetterActivityResult<Input, Result> {
            return registerForActivityResult(caller, contract, null)
        }

        fun registerActivityForResult(
            caller: ActivityResultCaller
        ): BetterActivityResult<Intent, ActivityResult> {
            return registerForActivityResult(caller, ActivityResultContracts.StartActivityForResult())
        }
    }
}
