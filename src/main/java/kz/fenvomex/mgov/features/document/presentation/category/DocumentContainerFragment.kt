/*
 * Runs a three-step flow inside a child fragment container and shows the current step as an "n/3"
 * label and a percentage bar. setFragment records the step, picks the child screen and pushes it
 * onto the child back stack, named with its step number. When the view is recreated with that
 * stack still present, the top entry's name restores the counter; otherwise the first step is
 * opened with the fragment's arguments. bindViews must run before any setProgress call, since
 * setProgress writes to the views it binds.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.features.document.presentation.upload.RemoteDocumentUploadFragment

class DocumentContainerFragment : BaseFragment() {

    /**
     * allSteps is the denominator for both the label and the bar; currentStep is set by
     * setProgress and lowered by toolbar back navigation.
     */
    private var allSteps = 3
    private var currentStep = 1

    private lateinit var stepIndicatorProgress: ProgressBar
    private lateinit var tvStepCount: TextView

    lateinit var mGovToolbar: MGovToolbar

    companion object {
        fun newInstance(data: Bundle? = null) = DocumentContainerFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_document_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
        // The child back stack is kept across view recreation, so only a fresh container adds the
        // first screen; re-adding it would stack a duplicate.
        val stackCount = childFragmentManager.backStackEntryCount
        if (stackCount == 0) {
            setFragment(arguments)
        } else {
            // Entry names are step numbers from setFragment, so a top entry named "2" restores
            // step 2; a name that is null or not a number falls back to the entry count.
            setProgress(
                childFragmentManager.getBackStackEntryAt(stackCount - 1).name?.toIntOrNull()
                    ?: stackCount
            )
        }
    }

    fun setFragment(data: Bundle? = null, step: Int = 1) {
        setProgress(step)

        // Steps 1 and 2 both show the category list, and any other step shows the upload screen.
        val fragment = when (step) {
            1, 2 -> {
                DocumentCategoryListFragment.newInstance(
                    data
                )
            }
            3 -> {
                RemoteDocumentUploadFragment.newInstance(data)
            }
            else -> {
                RemoteDocumentUploadFragment.newInstance(data)
            }
        }

        // The last two animations play when the stack is popped, so going back slides in from the
        // left.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.documentContainer, fragment, step.toString())
            .addToBackStack(step.toString())
            .commit()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // Cancel finishes the host activity with a slide-down exit from any step; the host must be
        // a BaseActivity.
        mGovToolbar.addItem(
            id = 6,
            title = getString(R.string.cancel),
            styleId = R.style.MGovToolbarMenuStyle
        ) {
            (activity as BaseActivity).apply {
                finish()
                this.closeWithSlideDownAnimation()
            }
        }
        mGovToolbar.setTitle(R.string.title_document_type)
        mGovToolbar.setNavigationOnClickListener {
            // From step 2 this gives 1, so the label shows "1/3" and the step-1 screen is popped
            // back in; from step 1 it gives 0, and the activity finishes instead.
            currentStep -= 1
            if (currentStep == 0) {
                (activity as BaseActivity).apply {
                    finish()
                    this.closeWithAnimation()
                }
            } else {
                setProgress(currentStep)
                childFragmentManager.popBackStackImmediate()
            }
        }

        tvStepCount = view.findViewById(R.id.tvStepCount)
        stepIndicatorProgress = view.findViewById(R.id.stepIndicatorProgress)
    }

    private fun setData() {
        // With max 100, progress is a whole percentage.
        stepIndicatorProgress.max = 100
    }

    private fun setProgress(step: Int) {
        tvStepCount.text = "$step/$allSteps"
        currentStep = step
        // Step 2 gives 2 / 3f = 0.667, times 100 = 66.7, truncated to 66; step 3 gives 100.
        stepIndicatorProgress.progress = ((currentStep / allSteps.toFloat()) * 100).toInt()
    }
}
