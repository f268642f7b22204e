/*
 * Bottom sheet that asks for a job title and reports it through addJobCallback as a JobEntity.
 * Views are looked up in onViewCreated and kept in lateinit fields, so touching them before then
 * throws. Save with an empty title does nothing; otherwise the callback, if set, runs before the
 * sheet is dismissed.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText

class AddJobSpaceFragment : BottomSheetDialogFragment() {

    var addJobCallback: ((JobEntity) -> Unit)? = null

    lateinit var saveButton: ButtonView

    lateinit var jobTitleEditText: MGovEditText



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_job_space,container,false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saveButton = view.findViewById(R.id.saveButton)
        jobTitleEditText = view.findViewById(R.id.jobTitleEditText)

        saveButton.setOnClickListener {
            val jobTitle = jobTitleEditText.text
            // Only emptiness is checked, so a title made only of spaces passes.
            if(jobTitle.isNotEmpty()){
                addJobCallback?.invoke(JobEntity(jobTitle))
                dismiss()
            }
        }
    }


    /**
     * Carries the typed title under the name place.
     */
    data class JobEntity(
        val place: String
    )
}
