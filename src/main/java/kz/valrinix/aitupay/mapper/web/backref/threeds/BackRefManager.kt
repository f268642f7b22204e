/*
 * Bridges a suspending caller to a fragment-hosted web page and returns the back-ref URL it
 * reaches. loadWebViewAndWaitForBackRef suspends, builds a retained container fragment, gives it
 * the continuation and the request, and adds it to the activity's back stack under TAG. In
 * onCreate the manager puts BackRefWebViewFragment on screen. A success resumes the caller with
 * the matched URL. A back press, a web error or the manager's destruction resumes it with
 * CancellationException. Every resume is guarded by isActive, so only the first outcome reaches
 * the caller.
 */
package kz.valrinix.aitupay.mapper.web.backref.threeds

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.valrinix.aitupay.mapper.common.core.ui.navigation.replaceScreen
import kz.valrinix.aitupay.mapper.web.backref.R
import kz.valrinix.aitupay.mapper.web.backref.model.BackRefRequest

/**
 * Serves as both the fragment tag and the back stack name, so popBackStack(TAG,
 * POP_BACK_STACK_INCLUSIVE) removes exactly the entry added by the companion.
 */
private const val TAG = "TAG_BackRefManager"

internal class BackRefManager : Fragment(R.layout.fragment_container) {

    /**
     * Set only by the companion before the commit, so an instance the system recreates has it
     * null.
     */
    private var continuation: CancellableContinuation<String>? = null
    /**
     * Read in onCreate only after the null-continuation check has passed.
     */
    private lateinit var backRefRequest: BackRefRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nobody is waiting for a result (e.g. restored without a caller), so just go away
        if (continuation == null) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        // The callback is tied to this fragment's lifecycle. A back press cancels the waiting
        // caller and then removes the manager.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (continuation?.isActive == true) {
                continuation?.resumeWithException(CancellationException())
            }
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        replaceScreen(
            BackRefWebViewFragment.create(
                html = backRefRequest.html,
                url = backRefRequest.url,
                backRef = backRefRequest.backRef,
                successCallback = {
                    lifecycleScope.launch {
                        // Several loaded URLs may match the back-ref. After the first resume,
                        // later matches skip the resume and only repeat the pop.
                        if (continuation?.isActive == true) {
                            continuation?.resume(it)
                        }
                        parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                },
                errorCallback = {
                    if (continuation?.isActive == true) {
                        // The caller's suspend call throws CancellationException.
                        continuation?.resumeWithException(CancellationException())
                    }
                },
            )
        )
    }

    /**
     * Ensures a caller still waiting when the manager is destroyed is cancelled instead of staying
     * suspended.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (continuation?.isActive == true) {
            continuation?.resumeWithException(CancellationException())
        }
    }

    companion object {
        suspend fun loadWebViewAndWaitForBackRef(
            activity: FragmentActivity,
            backRefRequest: BackRefRequest,
        ): String = suspendCancellableCoroutine { continuation ->
            val backRefManager = BackRefManager()
            // Keeps this instance, and with it the continuation and request fields, across
            // configuration changes.
            backRefManager.retainInstance = true
            backRefManager.continuation = continuation
            backRefManager.backRefRequest = backRefRequest
            // The commit runs asynchronously, so both fields are already set by the time onCreate
            // runs.
            activity.supportFragmentManager.commit {
                add(android.R.id.content, backRefManager, TAG)
                addToBackStack(TAG)
            }
        }
    }
}
