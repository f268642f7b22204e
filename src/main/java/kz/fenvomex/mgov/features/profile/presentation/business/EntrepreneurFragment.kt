/*
 * Shows an individual entrepreneur's registration details as a vertical list of title/value rows.
 * onViewCreated binds the toolbar and RecyclerView, asks BusinessStatusViewModel to load the data,
 * then observes its LiveData. A result with response code 100 becomes TitleTextUI rows for
 * DescriptionTextAdapter. Any other result only dismisses progress and is logged.
 */
package kz.fenvomex.mgov.features.profile.presentation.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.data.model.IndividualEntrepreneur
import kz.fenvomex.mgov.features.profile.presentation.DescriptionTextAdapter
import kz.fenvomex.mgov.features.profile.presentation.TitleTextUI

class EntrepreneurFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    /**
     * Created on first access in onViewCreated, so the injected factory must be set by then; the
     * ViewModel is scoped to this fragment, not the activity.
     */
    private val viewModel: BusinessStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BusinessStatusViewModel::class.java]
    }

    private lateinit var mGovToolbar: MGovToolbar

    private lateinit var entrepreneurInfo: RecyclerView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_entreperneur, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWhiteToolBar()
        // bindViews runs before setData because the observer writes into the lateinit
        // entrepreneurInfo, which would throw if still unassigned.
        bindViews(view)
        // Loading starts before the observer is attached; LiveData hands a newly attached observer
        // its latest value, so an early result is still delivered.
        viewModel.getEntrepreneurInfo()
        setData()
    }

    private fun bindViews(view: View) {
        with(view) {
            mGovToolbar = findViewById(R.id.mGovToolbar)
            entrepreneurInfo = findViewById(R.id.entrepreneurRV)
            mGovToolbar.setTitle(getString(R.string.status_individual_entrepreneur))
            mGovToolbar.setNavigationOnClickListener {
                (activity as BaseActivity).run {
                    finish()
                    closeWithAnimation()
                }
            }
        }
    }

    private fun setData() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null responseInfo or any code other than 100 takes the else branch. Code 100 with a null
        // individualEntrepreneur shows no rows.
        viewModel.individualEntrepreneurStateLiveData.observe(viewLifecycleOwner) { result ->
            when (result.responseInfo?.code) {
                100 -> {
                    logger("RESULT_EntrepreneurState", result.individualEntrepreneur.toString())
                    dismissProgress()
                    result.individualEntrepreneur?.let { info ->
                        setEntrepreneurInfo(info)
                    }
                }
                else -> {
                    dismissProgress()
                    logger("RESULT_EntrepreneurState", result.toString())
                }
            }
        }
    }

    private fun setEntrepreneurInfo(individualEntrepreneur: IndividualEntrepreneur) {
        // With an empty activity list nothing is rendered and the list keeps its previous adapter,
        // even if the other fields are filled.
        if (individualEntrepreneur.activityList.isNotEmpty()) {
            logger("individualEntrepreneur", individualEntrepreneur.toString())

            val sectionList: MutableList<TitleTextUI> = mutableListOf()

            // Rows follow this order: name, optional certificate, one per activity, issue date,
            // registration date, address. A null name prints as null inside the quotes.
            sectionList.add(
                TitleTextUI(
                    getString(R.string.title_individual_entrepreneur_name_row),
                    "${
                        getString(R.string.title_individual_entrepreneur)
                    } \"${individualEntrepreneur.name?.getText()}\""
                )
            )
            // Added only when both parts are present. With series A and number 123, the value is
            // the series label, a space and A. The number label follows with no space before it,
            // then a space and 123.
            if (individualEntrepreneur.blankNumber != null && individualEntrepreneur.blankSeries != null) {
                sectionList.add(
                    TitleTextUI(
                        getString(R.string.title_certificate_row),
                        "${getString(R.string.title_blank_series)} ${individualEntrepreneur.blankSeries}${
                            getString(
                                R.string.title_blank_number
                            )
                        } ${individualEntrepreneur.blankNumber}",
                    )
                )
            }
            individualEntrepreneur.activityList.forEach { activityEntity ->
                sectionList.add(
                    TitleTextUI(
                        getString(R.string.activities),
                        activityEntity.activityName?.getText()
                    )
                )
            }
            sectionList.add(
                TitleTextUI(
                    getString(R.string.title_certificate_issue_date_row),
                    individualEntrepreneur.parsedDeliverDate()
                )
            )
            sectionList.add(
                TitleTextUI(
                    getString(R.string.title_registration_account_statement_date_row),
                    individualEntrepreneur.parsedRegistrationDate(),
                )
            )
            sectionList.add(
                TitleTextUI(
                    getString(R.string.title_individual_entrepreneur_registration_place_row),
                    individualEntrepreneur.address?.trim(),
                )
            )

            logger("sectionList", sectionList.toString())
            // Each successful result installs a fresh adapter and layout manager, replacing any
            // earlier rows.
            val adapter = DescriptionTextAdapter(sectionList)
            entrepreneurInfo.adapter = adapter
            entrepreneurInfo.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        fun newInstance(data: Bundle? = null) = EntrepreneurFragment().apply {
            arguments = data
        }
    }
}
