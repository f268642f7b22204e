/*
 * Shows one employee contract on screen, parsed from a JSON string in the fragment arguments.
 * onCreate turns that string into a LaborActivity.EmployeeContractEntity with Gson. onViewCreated
 * then binds the views, fills the main list and fills the additional agreement list. Each list is
 * a sequence of title/value rows. A row is added only when its source field is non-null or its
 * date is above zero. Each list is shown by a DescriptionTextAdapter in a vertical RecyclerView,
 * and the toolbar's back button finishes the hosting activity.
 */
package kz.fenvomex.mgov.features.profile.presentation.employee_contracts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity
import kz.fenvomex.mgov.features.profile.presentation.DescriptionTextAdapter
import kz.fenvomex.mgov.features.profile.presentation.TitleTextUI

class EmployeeContractInfoFragment : BaseFragment() {

    /**
     * One Gson instance per fragment, used only once in onCreate to parse the contract argument.
     */
    private val gson = Gson()
    private lateinit var mGovToolbar: MGovToolbar
    /**
     * Set in onCreate and read by every later step, so no view code may run before onCreate has
     * parsed the argument.
     */
    private lateinit var employeeContract: LaborActivity.EmployeeContractEntity
    private lateinit var employeeContractName: TextView
    private lateinit var employeeContractInfo: RecyclerView
    private lateinit var additionalTitle: TextView
    private lateinit var additionalInfo: RecyclerView
    /**
     * Container for the additional agreement section; setAdditionalInfo makes it visible only when
     * the agreement number is non-null.
     */
    private lateinit var additionalInfoCv: LinearLayout
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the string stored under "employee_contract_info", the key that the caller of
        // newInstance has to fill with JSON matching EmployeeContractEntity.
        employeeContract = gson.fromJson(
            arguments?.getString("employee_contract_info"),
            LaborActivity.EmployeeContractEntity::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_employee_contract_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is required: setData and setAdditionalInfo write to lateinit views that
        // bindViews assigns. Calling either one first would throw
        // UninitializedPropertyAccessException.
        bindViews(view)
        setData()
        setAdditionalInfo()
    }

    private fun bindViews(view: View) {
        setWhiteToolBar()

        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // The title joins the resource text, " №" and the contract number; with number "123" it
        // reads as the resource text followed by " №123".
        mGovToolbar.setTitle(
            getString(R.string.contract_number_title)+" №"+ employeeContract.contractInformation.contractNumber
        )
        // On back, the host is cast to BaseActivity, so this fragment must live inside a
        // BaseActivity. The activity is then finished and closeWithAnimation is called on it.
        mGovToolbar.setNavigationOnClickListener {
            val activity = activity as BaseActivity
            activity.finish()
            activity.closeWithAnimation()
        }
        employeeContractName = view.findViewById(R.id.employee_contract_name_tv)
        employeeContractInfo = view.findViewById(R.id.employee_contract_info)
        additionalTitle = view.findViewById(R.id.additional_title)
        additionalInfo = view.findViewById(R.id.additional_info)
        additionalInfoCv = view.findViewById(R.id.additional_info_card_view)
    }

    /**
     * Builds the main list in a fixed order, which is also the display order. For several fields
     * the Ru-suffixed property decides whether the row appears, but the value shown comes from the
     * property without the suffix, as with employerNameRu and employerName.
     */
    private fun setData() {
        // The heading gets the same resource text as the toolbar, but without the contract number.
        employeeContractName.text = getString(R.string.contract_number_title)
        val infoList: MutableList<TitleTextUI> = mutableListOf()
        if( employeeContract.employerDetails.employerNameRu != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.employer_name_title),
                employeeContract.employerDetails.employerName
            ))
        }
        if( employeeContract.employerDetails.employerBIN != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.employer_bin_title),
                employeeContract.employerDetails.employerBIN
            ))
        }
        employeeContract.contractInformation.contractDate

        // Dates are numeric, and only values above zero count as present. A contractDate of 0
        // skips the row; a positive one is turned into text by the entity's formattedContractDate.
        if ( employeeContract.contractInformation.contractDate > 0 ) {
            infoList.add(
                TitleTextUI(
                    getString(R.string.date_of_conclusion_title),
                    employeeContract.contractInformation.formattedContractDate()
                )
            )
        }
        employeeContract.contractInformation.contractTermDate
        // Unlike the other rows, the term row is added with no presence check, so it always
        // appears, even when contractTerm is null.
        infoList.add(TitleTextUI(
            getString(R.string.term_of_contract_title),
            employeeContract.contractInformation.contractTerm
        ))

        employeeContract.contractInformation.contractStartDate
        if( employeeContract.contractInformation.contractStartDate > 0 ) {
            infoList.add(
                TitleTextUI(
                    getString(R.string.contract_start_date_title),
                    employeeContract.contractInformation.formattedContractStartDate()
                )
            )
        }

        employeeContract.contractInformation.contractEndDate
        if( employeeContract.contractInformation.contractEndDate > 0 ) {
            infoList.add(
                TitleTextUI(
                    getString(R.string.contract_expiration_date_title),
                    employeeContract.contractInformation.formattedContractEndDate()
                )
            )
        }

        if( employeeContract.contractInformation.positionRu != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.position_title),
                employeeContract.contractInformation.position
            ))
        }

        if( employeeContract.contractInformation.staffPosition != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.staff_position_title),
                employeeContract.contractInformation.staffPosition
            ))
        }

        if( employeeContract.contractInformation.contractPartTime != null ) {
            // Only the exact string "1" maps to the "yes" text. Any other non-null value, such as
            // "0" or an empty string, shows "no".
            val contractPartTime = if( employeeContract.contractInformation.contractPartTime == "1" ) {
                getString(R.string.yes)
            } else {
                getString(R.string.no)
            }
            infoList.add(TitleTextUI(
                getString(R.string.contract_part_time_title),
                contractPartTime
            ))
        }

        employeeContract.contractInformation.contractTermDate
        // The term date row is placed after the part-time row, not next to the contract term row
        // added earlier.
        if( employeeContract.contractInformation.contractTermDate > 0 ) {
            infoList.add(TitleTextUI(
                getString(R.string.contract_term_date_title),
                employeeContract.contractInformation.formattedContractTermDate()
            ))
        }

        if( employeeContract.contractInformation.contractTermReasonRu != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.contract_term_reason_title),
                employeeContract.contractInformation.contractTermReason
            ))
        }

        if( employeeContract.contractInformation.contractWorkPlace != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.contract_work_place_title),
                employeeContract.contractInformation.contractWorkPlace
            ))
        }

        if( employeeContract.contractInformation.contractWorkTimeRu != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.contract_work_time_title),
                employeeContract.contractInformation.contractWorkTime
            ))
        }

        // The tariff rate field is only checked for null here, so an empty string still produces a
        // row.
        if( employeeContract.contractInformation.contractWorkTarrifRate != null ) {
            infoList.add(TitleTextUI(
                getString(R.string.contract_tarrif_rate_title),
                employeeContract.contractInformation.contractWorkTarrifRate
            ))
        }

        // A new adapter is built from the finished list; rows added to infoList after this point
        // would not be shown without notifying it.
        val adapter: DescriptionTextAdapter = DescriptionTextAdapter(infoList)
        employeeContractInfo.adapter = adapter
        employeeContractInfo.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Fills the second list only when an additional agreement object exists and its number is not
     * "None". A null number still passes the "None" check, so the rows below are built and the
     * adapter is set. The card, title and list are then not made visible here, and they keep
     * whatever visibility the layout gives them.
     */
    private fun setAdditionalInfo() {
        if( employeeContract.additionalAgreement != null ) {
            // "None" as the number means there is no additional agreement
            if( employeeContract.additionalAgreement.additionalAgreementNumber != "None" ) {
                val infoList: MutableList<TitleTextUI> = mutableListOf()

                // Only a non-null agreement number switches the card, title and list to VISIBLE,
                // and that number becomes the first row.
                if( employeeContract.additionalAgreement.additionalAgreementNumber != null ) {
                    additionalInfoCv.visibility = View.VISIBLE
                    additionalTitle.text = getString(R.string.additional_title)
                    additionalTitle.visibility = View.VISIBLE
                    additionalInfo.visibility = View.VISIBLE

                    infoList.add(
                        TitleTextUI(
                            getString(R.string.additional_aggreement_number),
                            employeeContract.additionalAgreement.additionalAgreementNumber
                        )
                    )
                }

                employeeContract.additionalAgreement.additionalAgreementDate
                // As in setData, agreement dates of zero or below are left out, and positive ones
                // are formatted by the agreement's own methods.
                if( employeeContract.additionalAgreement.additionalAgreementDate > 0 ) {
                    infoList.add(
                        TitleTextUI(
                            getString(R.string.additional_aggreement_date),
                            employeeContract.additionalAgreement.formattedAdditionalAgreementDate()
                        )
                    )
                }

                employeeContract.additionalAgreement.additionalAgreementStartDate
                if( employeeContract.additionalAgreement.additionalAgreementStartDate > 0 ) {
                    infoList.add(
                        TitleTextUI(
                            getString(R.string.additional_aggreement_start_date),
                            employeeContract.additionalAgreement.formattedAdditionalAgreementStartDate()
                        )
                    )
                }

                // Presence is judged by positionRu, while the row shows position.
                if( employeeContract.additionalAgreement.positionRu != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_position),
                        employeeContract.additionalAgreement.position
                    ))
                }

                if( employeeContract.additionalAgreement.staffPosition != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_staff_position),
                        employeeContract.additionalAgreement.staffPosition
                    ))
                }

                // Presence is judged by contractTermRu, while the row shows contractTerm.
                if( employeeContract.additionalAgreement.contractTermRu != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_term_of_contract),
                        employeeContract.additionalAgreement.contractTerm
                    ))
                }

                employeeContract.additionalAgreement.contractEndDate
                if( employeeContract.additionalAgreement.contractEndDate > 0 ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_contract_end_date),
                        employeeContract.additionalAgreement.formattedContractEndDate()
                    ))
                }

                // Work place and tariff rate are checked and shown through the same property, so
                // any non-null value, even an empty one, adds a row.
                if( employeeContract.additionalAgreement.contractWorkPlace != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_contract_work_place),
                        employeeContract.additionalAgreement.contractWorkPlace
                    ))
                }

                if( employeeContract.additionalAgreement.contractWorkTimeRu != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.contract_work_time_title),
                        employeeContract.additionalAgreement.contractWorkTime
                    ))
                }

                if( employeeContract.additionalAgreement.contractWorkTarrifRate != null ) {
                    infoList.add(TitleTextUI(
                        getString(R.string.additional_contract_work_tarif_rate),
                        employeeContract.additionalAgreement.contractWorkTarrifRate
                    ))
                }

                // The adapter and layout manager are set only inside the guarded branch. With no
                // agreement, or a "None" number, the additional list gets no adapter at all.
                val adapter: DescriptionTextAdapter = DescriptionTextAdapter(infoList)
                additionalInfo.adapter = adapter
                additionalInfo.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    companion object {
        /**
         * The given bundle becomes the fragment arguments as-is. Callers must put the contract
         * JSON under "employee_contract_info", because onCreate reads only that key; the default
         * null leaves no arguments for onCreate to read.
         */
        fun newInstance(data: Bundle? = null) = EmployeeContractInfoFragment().apply {
            arguments = data
        }
    }
}
