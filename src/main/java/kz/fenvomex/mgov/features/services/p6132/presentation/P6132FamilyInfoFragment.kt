/*
 * Shows the applicant's spouse and child for a family service request, lets the user add a family
 * member, and then moves on to the next screen. When the view is created, it asks the view model
 * for marriage data and calls getGcvp. It then listens on two channels: a LiveData of progress,
 * error and child-lookup states, and a marriage subject that fills the spouses list. A child can
 * come from a lookup or from the add-member dialog. Either way it goes through addChild, which
 * stores values through SaveDataHelper, shows the child and enables the next button.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.profile.data.model.Child
import kz.fenvomex.mgov.features.services.p6132.data.ChildGroupItem
import kz.fenvomex.mgov.features.services.p6132.data.ChildP6132
import kz.fenvomex.mgov.features.services.p6132.data.GeneralChild
import kz.fenvomex.mgov.features.services.p6132.data.GuardinshipChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.MarriageAct
import kz.fenvomex.mgov.features.services.p6132.data.MarriageGroupItem
import kz.fenvomex.mgov.features.services.p6132.data.Parent2
import kz.fenvomex.mgov.features.services.p6132.data.PrimaryChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.Relationship
import kz.fenvomex.mgov.features.services.p6132.presentation.adapters.ChildrenAdapter
import kz.fenvomex.mgov.features.services.p6132.presentation.adapters.MarriageAdapter
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel.State
import kz.fenvomex.mgov.features.services.p6132.utils.SaveDataHelper

/**
 * Implements NewMemberListener so the AddFamilyMemberFragment dialog opened from this screen can
 * hand back what the user entered through newMember.
 */
class P6132FamilyInfoFragment : BaseFragment(), Injectable,
        AddFamilyMemberFragment.NewMemberListener {

    private lateinit var mGovToolbar: MGovToolbar

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the Rx subscriptions. It is cleared in onDestroyView so the same container can take
     * new subscriptions when the view is re-created, and disposed for good in onDestroy.
     */
    private val disposable = CompositeDisposable()
    /**
     * Lazy, so the injected factory is already set when the view model is first touched. That
     * first access happens in onViewCreated through getData.
     */
    private val viewModel: P6132ViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(
            P6132ViewModel::class.java
        )
    }
    private var child: ChildP6132? = null
    private var globalChild: Child? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_p6132_family_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mGovToolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)

        mGovToolbar.toolbar.apply {
            // Assumes the host is P6132Activity; in any other activity this cast throws
            // ClassCastException.
            setNavigationOnClickListener {
                // handle the click event
                (activity as P6132Activity).onBackPressed()
            }
        }
        mGovToolbar.setTitle("Рождение, брак и смерть")
        // The requests start before setData attaches its observers. LiveData hands its latest
        // value to a new observer, so a state posted in between still arrives.
        getData()
        setData()
        view.findViewById<AppCompatButton>(R.id.btn_add_family_member).setOnClickListener {
            // Passes this fragment as the listener, so a confirmed member comes back through
            // newMember.
            AddFamilyMemberFragment.newInstance(this)
                .show(parentFragmentManager, AddFamilyMemberFragment::class.java.simpleName)
        }
    }

    private fun getData() {
        viewModel.observeMarriage()
        viewModel.getGcvp()
    }

    private fun setData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and re-creating
        // the view does not stack duplicate observers.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.HideProgress -> {
                    dismissProgress()
                }
                is State.ShowProgress -> {
                    showProgress()
                }

                is State.ResultChildBegin -> {
                    logger("fsfs",it.childResponce.status.toString())
                    addChild(it.childResponce.child)
                }
                is State.Error -> {
                    showToast(it.msg)
                }
                else -> {}
            }
        }
        // Each emission builds a fresh list holding one group, headed by the partner's full name,
        // with that marriage as its only sub-item. It replaces whatever adapter the spouses list
        // had before, so only the latest marriage is shown.
        disposable.add(viewModel.marriageSubject.subscribe({
            val marriages: MutableList<MultiItemEntity> = mutableListOf()
            val first = MarriageGroupItem(it.partnerFullName)
            first.addSubItem(it)
            marriages.add(first)
            requireView().findViewById<RecyclerView>(R.id.rv_spouses).adapter =
                    MarriageAdapter(marriages)
        }, {
            // Falls back to the throwable's toString when it has no message.
            showToast(it.message ?: it.toString())
        }))
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Hides the empty placeholder before the null check, so a null child leaves the placeholder
     * hidden while nothing is saved and the next button stays as it was. For a non-null child, it
     * saves a one-element children list, clears adoption and divorceAct, stores a subset of the
     * child's fields as primaryChildInfo and sets socialSecured to true.
     */
    private fun addChild(childP: ChildP6132?) {
        requireView().findViewById<TextView>(R.id.empty_placeholder).visibility = View.GONE

        if (childP != null) {
            logger("tut_set", childP.toString())

            SaveDataHelper.saveData("children", listOf(childP))
            SaveDataHelper.saveData("adoption", null)
            SaveDataHelper.saveData(
                "primaryChildInfo",
                PrimaryChildInfo(
                    childP.iin,
                    childP.birthDate,
                    childP.name,
                    childP.surname,
                    childP.guardianshipStatus,
                    childP.middlename
                )
            )
            SaveDataHelper.saveData("divorceAct", null)
            SaveDataHelper.saveData("socialSecured", true)

            // The list always holds exactly one group, named by the child's full name. A later
            // call replaces the shown child instead of adding to it.
            var children: MutableList<MultiItemEntity> = mutableListOf()
            val second = ChildGroupItem(childP.getFullName())
            child = childP
            second.addSubItem(childP)
            children.add(second)
            requireView().findViewById<RecyclerView>(R.id.rv_children).adapter =
                    ChildrenAdapter(
                        children
                    )
            // The next button is enabled only once a non-null child is present. Its listener
            // captures this childP, so each later addChild rebinds it to the newest child.
            val button = requireView().findViewById<AppCompatButton>(R.id.btn_next)

            button.isEnabled = true
            button.setOnClickListener {
                openNextScreen(childP)
            }
        }
    }

    private fun openNextScreen(childP: ChildP6132) {
        val bundle = Bundle()
        // The cast throws if ChildP6132 does not implement Serializable. The SCREEN string goes to
        // P6132Activity.start along with the child.
        bundle.putSerializable("child", childP as Serializable)
        bundle.putString("SCREEN", "P6132_TRANSACTION_SCREEN")
        P6132Activity.start(this, bundle, animationType = NavigationAnimation.SLIDE)
    }


    /**
     * Dispatches on the runtime type of the member. A ChildP6132 is shown directly and a
     * GuardinshipChildInfo is converted first. A MarriageAct is ignored. Any other type triggers a
     * view-model check of the IIN with the relationship's code.
     */
    override fun newMember(iin: String, relationship: Relationship, partOfFamily: GeneralChild) {
        logger("local_check", iin)
        if (partOfFamily is kz.fenvomex.mgov.features.services.p6132.data.ChildP6132) {

            addChild(partOfFamily)

        } else if (partOfFamily is GuardinshipChildInfo) {

            addChild(partOfFamily.convertGuardianshipChild())

        } else if (partOfFamily is MarriageAct) {

        } else {
            getChildInfo(relationship, iin)
        }
    }

    /**
     * Maps guardianship data onto the ChildP6132 shape, with the father as the first parent and
     * the mother as the second. Missing values get defaults: a null zags or change date gives
     * guardianshipStatus "1", and a missing birth date or registration date becomes 1. Missing
     * zags names become empty strings, number is fixed at 1, and regAddressKz and deathStatus are
     * null.
     */
    private fun GuardinshipChildInfo.convertGuardianshipChild(): ChildP6132 {
        return ChildP6132(
            number = 1,
            guardianshipStatus = (this.zags?.changeDate ?: 1).toString(),
            iin = this.child?.iin,
            name = this.child?.name?.firstName,
            surname = this.child?.name?.lastName,
            middlename = this.child?.name?.middleName,
            birthDate = this.child?.birthDate ?: 1,
            zagsNameRu = this.zags?.nameRu ?: "",
            zagsNameKz = this.zags?.nameKk ?: "",
            zagsActNumber = this.numberAkt,
            zagsActDate = this.regDate ?: 1,
            firstParent = Parent2(
                iin = this.father.iin,
                firstName = this.father.name?.firstName,
                lastName = this.father.name?.lastName,
                middleName = this.father.name?.middleName,
                birthDate = this.father.birthDate
            ),
            secondParent = Parent2(
                iin = this.mother.iin,
                firstName = this.mother.name?.firstName,
                lastName = this.mother.name?.lastName,
                middleName = this.mother.name?.middleName,
                birthDate = this.mother.birthDate
            ),
            gender = this.child?.sex,
            regAddressRu = this.child?.birthAddress?.txtDistrict,
            regAddressKz = null,
            deathStatus = null
        )
    }

    private fun getChildInfo(relationship: Relationship, iin: String) {
        // Sends the IIN together with the relationship code, the same call shape used with
        // "nativeChild" elsewhere in this class.
        viewModel.childCheck(
            iin,
            relationship.code
        )
    }

    private fun getChilds() {


        disposable.add(viewModel.children.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isEmpty()) {
                    val first = (it.first())


                    viewModel.childCheck(
                        first.iin.orEmpty(),
                        "nativeChild"
                    )


                } else {
                    requireView().findViewById<TextView>(R.id.empty_placeholder).visibility =
                            View.VISIBLE
                    showToast("Сведениям по детям не были найдены")
                }
            }, {


            }))

    }

    override fun onDestroy() {
        // Disposes the container so it rejects any later subscriptions once the fragment is gone.
        disposable.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the optional bundle as the fragment arguments; with the default null, arguments
         * stay null.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null) = P6132FamilyInfoFragment().apply {
            arguments = data
        }
    }
}
