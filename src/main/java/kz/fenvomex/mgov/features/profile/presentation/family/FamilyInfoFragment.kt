/*
 * Shows the user's marriage record on a profile screen: a shimmer placeholder while loading, then
 * either the partner's details or an empty view, plus a button that shows the last update date and
 * can request a fresh update. onViewCreated binds the views, then subscribes to
 * FamilyInfoViewModel's marriage states and to UpdateProfileViewModel's section-update events, and
 * finally asks ServicesViewModel for the family information text. Both observers drive the same
 * shimmer view. A successful update in either one reloads the data through getMarriageData. The
 * lateinit view fields are assigned only in bindViews, so that call must come before any state
 * handler runs.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.EmptyCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.repository.SessionRepository
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.ProfileUpdateWord
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import javax.inject.Inject

class FamilyInfoFragment : BaseProfileFragment(), Injectable {

    @Inject lateinit var sessionRepository: SessionRepository
    /**
     * The three view models come from the same factory and are scoped to this fragment. They are
     * created lazily on first access, in onViewCreated at the earliest, so viewModelFactory must
     * be available by then.
     */
    private  val viewModel: FamilyInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FamilyInfoViewModel::class.java]
    }
    private  val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }
    private  val updateViewModel: UpdateProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdateProfileViewModel::class.java)
    }
    private val fullNameFormat = "%s %s %s"
    private lateinit var shimmerView: ShimmerFrameLayout
    private lateinit var fullName: LabelCustomView
    private lateinit var iin: LabelCustomViewCopy
    private lateinit var marriageZagsName: LabelCustomView
    private lateinit var dateRegistrationMarriage: LabelCustomView
    private lateinit var marriageActNumber: LabelCustomView
    private lateinit var emptyListMarriage: EmptyCustomView
    private lateinit var marriageInfo: LinearLayout
    private lateinit var btnUpdate: TextView

    companion object {
        /**
         * The optional bundle becomes the fragment arguments, and a null bundle leaves the
         * arguments unset.
         */
        fun newInstance(data: Bundle? = null): FamilyInfoFragment = FamilyInfoFragment().also {
            it.arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_family, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before the observers are registered, because every state handler writes
        // to the lateinit view fields.
        bindViews(view)
        setData()
        updateData()

        serviceViewModel.getInformation(InformationKeyWord.FAMILY.value)
    }

    private fun bindViews(view: View) {
        shimmerView = view.findViewById(R.id.shimmer_view)
        fullName = view.findViewById(R.id.full_name)
        iin = view.findViewById(R.id.iin)
        marriageZagsName = view.findViewById(R.id.marriage_zags_name)
        dateRegistrationMarriage = view.findViewById(R.id.date_registration)
        marriageActNumber = view.findViewById(R.id.marriage_act_number)
        emptyListMarriage = view.findViewById<EmptyCustomView>(R.id.empty_list_marriage).apply {
            setEmptyViewText(getString(R.string.empty_list_marriage))
        }
        marriageInfo = view.findViewById(R.id.marriage_info)
        btnUpdate = view.findViewById(R.id.btn_update)
        // The button is always visible because it shows the update date. The click action and
        // refresh icon are added only when remote config enables updating the family section;
        // otherwise it stays a plain label.
        btnUpdate.isVisible = true
        if (RemoteConfig.getProfileSectionsUpdateStatus().family) {
            btnUpdate.setOnClickListener {
                updateViewModel.updateSectionInfo(ProfileUpdateWord.MARRIAGE.value)
            }
            // The value is in pixels and sets the gap between the text and the icon. In
            // setCompoundDrawablesWithIntrinsicBounds the arguments run left, top, right, bottom,
            // and 0 means no drawable, so the refresh icon sits only on the right.
            btnUpdate.compoundDrawablePadding = 10
            btnUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refresh, 0)
        }
        // Tapping the copy icon copies the displayed IIN. If the view has no value, nothing is
        // copied.
        iin.setCopyIconOnClickListener {
            iin.getValueText()?.let { toClip ->
                saveToClipBoard(toClip)
            }
        }
    }

    private fun setData() {
        // The load starts before the observer attaches. LiveData still delivers its latest value
        // once the view lifecycle is active, so the first result is not lost.
        viewModel.getMarriageData()
        viewModel.marriageInfoLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is FamilyInfoViewModel.MarriageState.ShowLoading -> shimmerView.startShimmer()
                is FamilyInfoViewModel.MarriageState.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is FamilyInfoViewModel.MarriageState.Result -> {
                    // The label is the updated string, a single space, then result.updateDate
                    // exactly as the view model supplies it.
                    btnUpdate.text = getString(R.string.updated) + " " + result.updateDate
                    // With a record, the details are shown and the empty view is hidden.
                    // Without one, the details are hidden and the empty view is shown.
                    result.marriage?.let { marriageObj ->
                        setMarriageInfo(marriageObj)
                        marriageInfo.visibility = View.VISIBLE
                        emptyListMarriage.visibility = View.GONE
                    } ?: run {
                        marriageInfo.visibility = View.GONE
                        emptyListMarriage.visibility = View.VISIBLE
                    }
                }
                is FamilyInfoViewModel.MarriageState.UpdatedSuccess -> {
                    // Re-requests the record so that a later Result state refreshes the labels and
                    // the date.
                    viewModel.getMarriageData()
                }
                is FamilyInfoViewModel.MarriageState.Error -> {
                    // On error the update button is hidden as well, so the screen shows only the
                    // empty view and offers no way to retry.
                    btnUpdate.visibility = View.GONE
                    marriageInfo.visibility = View.GONE
                    emptyListMarriage.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateData() {
        updateViewModel.liveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is UpdateProfileViewModel.State.ShowLoading -> {
                    shimmerView.startShimmer()
                }
                is UpdateProfileViewModel.State.HideLoading -> {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
                is UpdateProfileViewModel.State.SectionUpdate -> {
                    // The marriage data is reloaded before the toast appears. The last toast
                    // argument is true here and false in the error branch below.
                    viewModel.getMarriageData()
                    UpdateStatusToast.showColoredToast (
                        requireContext(),
                        getString(R.string.family_update_success),
                        Toast.LENGTH_LONG,
                        true
                    )
                }
                is UpdateProfileViewModel.State.Error -> {

                    UpdateStatusToast.showColoredToast (
                        requireContext(),
                        getString(R.string.family_update_error),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
                else -> Unit
            }
        }
    }

    private fun setMarriageInfo(marriage: Marriage) {
        // The last name prefers partnerLastnameAfter, falls back to partnerLastname, then to an
        // empty string. For example, after = null, lastname "A", firstname "B" and patronymic "C"
        // give "A B C".
        val manLastNameAfterMarriage = marriage.partnerLastnameAfter
            ?: marriage.partnerLastname
            ?: ""
        fullName.valueText = fullNameFormat.format(
            manLastNameAfterMarriage,
            marriage.partnerFirstname,
            marriage.partnerPatronymic
        )

        iin.setValueText(marriage.partnerIin)

        // zagsName is optional, and a missing value shows as empty text.
        marriageZagsName.valueText = marriage.zagsName?.getText().orEmpty()

        // Date parsing and formatting are handled by Marriage.getParsedRegistrationDate.
        dateRegistrationMarriage.valueText = marriage.getParsedRegistrationDate()

        marriageActNumber.valueText = marriage.actNumber.orEmpty()
    }

    private fun saveToClipBoard(text: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text serves as both the clip label and its content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
    }
}
