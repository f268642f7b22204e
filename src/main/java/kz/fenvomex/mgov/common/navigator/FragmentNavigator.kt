/*
 * Turns a string screen key into a new fragment instance and hands it to the given activity to
 * show in its base container. One method does all of the work. It logs the key, picks a factory in
 * a large when table, optionally links the new fragment to a calling fragment for results, and
 * then passes the fragment and the display options to BaseActivity.showFragment. No state is kept
 * between calls, so every call builds a fresh fragment from whatever Bundle it receives. Callers
 * must pass a key that the table knows, because there is no fallback screen.
 */
package kz.fenvomex.mgov.common.navigator

import android.os.Bundle

import androidx.fragment.app.Fragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.base_webview.BaseElWebView
import kz.fenvomex.mgov.common.base_webview.BaseWebView
import kz.fenvomex.mgov.common.base_webview.PDFViewForWebView
import kz.fenvomex.mgov.common.base_webview.UniversalWebViewFragment
import kz.fenvomex.mgov.common.base_webview.WebViewForTrustedDomains
import kz.fenvomex.mgov.common.calendar.view.PeriodFilterDialogFragment
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.HierarchicalList
import kz.fenvomex.mgov.common.widgets.SelectableList
import kz.fenvomex.mgov.common.widgets.SelectableListBenefits
import kz.fenvomex.mgov.common.widgets.SelectableListP6604
import kz.fenvomex.mgov.common.widgets.SelectableListRankP1805
import kz.fenvomex.mgov.features.all_services.ApplicationsMainContainer
import kz.fenvomex.mgov.features.all_services.presentations.AllServicesFragment
import kz.fenvomex.mgov.features.ashyq.AshyqFragment
import kz.fenvomex.mgov.features.auth.presentation.AuthContainerFragment
import kz.fenvomex.mgov.features.auth.presentation.localization.LanguageChooserFragment
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.LkRegistrationFragment
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment
import kz.fenvomex.mgov.features.covid.CovidFragment
import kz.fenvomex.mgov.features.covid.GeneralServicesFragment
import kz.fenvomex.mgov.features.digi_locker.DigiLockerFragment
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocumentsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DigitalDocPreviewFragment
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.RecallConsentFragment
import kz.fenvomex.mgov.features.digidocs.presentation.share_docs.ShareDigitalDocsListFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.EdsReleaseFragment
import kz.fenvomex.mgov.features.document.presentation.category.DocumentContainerFragment
import kz.fenvomex.mgov.features.document.presentation.local.DocumentsListFragment
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewFragment
import kz.fenvomex.mgov.features.dynamic_services.presentation.OtpDynamicFragment
import kz.fenvomex.mgov.features.e_health.EHealthDocumentViewFragment
import kz.fenvomex.mgov.features.e_health.EhealthFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsReissueInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.MyEdsFragment
import kz.fenvomex.mgov.features.el_integration.ELIntegrationFragment
import kz.fenvomex.mgov.features.enbek.EnbekFragment
import kz.fenvomex.mgov.features.enbek.EnbekServicesFragment
import kz.fenvomex.mgov.features.faq.FaqFragment
import kz.fenvomex.mgov.features.guide.GuideFragment
import kz.fenvomex.mgov.features.info.presentation.InfoFragment
import kz.fenvomex.mgov.features.map.DetailedMapFragment
import kz.fenvomex.mgov.features.map.MapCategoryFragment
import kz.fenvomex.mgov.features.map.MapExtendedFragment
import kz.fenvomex.mgov.features.map.MapFragment
import kz.fenvomex.mgov.features.map.MapPlacesByCategoryFragment
import kz.fenvomex.mgov.features.notifications.category.NotificationCategoryFragment
import kz.fenvomex.mgov.features.notifications.detail.NotificationDetailFragment
import kz.fenvomex.mgov.features.notifications.new_notification.NewNotificationFragment
import kz.fenvomex.mgov.features.notifications.sign.detail.SignDetailFragment
import kz.fenvomex.mgov.features.notifications.sign.document.SignDocumentDetailFragment
import kz.fenvomex.mgov.features.oauth.OauthFragment
import kz.fenvomex.mgov.features.otbasy_service.OtbasyMainFragment
import kz.fenvomex.mgov.features.payment.PaymentFragmentEpay
import kz.fenvomex.mgov.features.payment.PaymentStatusFragment
import kz.fenvomex.mgov.features.policy_agreement.PolicyAgreementFragment
import kz.fenvomex.mgov.features.post.PostKzFragment
import kz.fenvomex.mgov.features.profile.presentation.DialogExitUser
import kz.fenvomex.mgov.features.profile.presentation.address.AddressesFragment
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.AdministrativePenaltyFragment
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.detail_penalty.DetailPenaltyFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation.BugReportFragment
import kz.fenvomex.mgov.features.profile.presentation.business.BusinessStatusFragment
import kz.fenvomex.mgov.features.profile.presentation.business.EntrepreneurFragment
import kz.fenvomex.mgov.features.profile.presentation.contact_us.ContactUsFragment
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractsFragment
import kz.fenvomex.mgov.features.profile.presentation.family.FamilyFragment
import kz.fenvomex.mgov.features.profile.presentation.granting_of_consents.GrantingOfConsentsFragment
import kz.fenvomex.mgov.features.profile.presentation.health.HealthFragment
import kz.fenvomex.mgov.features.profile.presentation.health.InsuranceFragment
import kz.fenvomex.mgov.features.profile.presentation.health.MedicalRecordsFragment
import kz.fenvomex.mgov.features.profile.presentation.land.LandFragment
import kz.fenvomex.mgov.features.profile.presentation.land.LandInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.license.LicenseFragment
import kz.fenvomex.mgov.features.profile.presentation.military_status.MilitaryStatusFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.MyCardsFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.add_new_card.AddNewCardFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.profile.presentation.pension_savings.Pension6MountFragment
import kz.fenvomex.mgov.features.profile.presentation.pension_savings.PensionSavingsFragment
import kz.fenvomex.mgov.features.profile.presentation.personal_documents.PersonalDocumentsFragment
import kz.fenvomex.mgov.features.profile.presentation.profile_info.EditPhoneFragment
import kz.fenvomex.mgov.features.profile.presentation.profile_info.ProfileInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.property.PropertyDetailFragment
import kz.fenvomex.mgov.features.profile.presentation.property.PropertyFragment
import kz.fenvomex.mgov.features.profile.presentation.property.ResidenceDetailFragment
import kz.fenvomex.mgov.features.profile.presentation.settings.main.MainSettingsFragment
import kz.fenvomex.mgov.features.profile.presentation.social_status.SocialStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.RequestHistoryStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.RequestInfoFragment
import kz.fenvomex.mgov.features.request_history.presentation.payment.PaymentHistoryStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.payment.PaymentInfoFragment
import kz.fenvomex.mgov.features.retirement_calculator.RetirementCalculatorFragment
import kz.fenvomex.mgov.features.scanner.SignStatusPageFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.MainServiceCatalogContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServiceVideoconContainer
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceElContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.passport.ServicePassportFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.passport.VideoServicePassportFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.search.ServiceSearchFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Fragment
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818StatusFragment
import kz.fenvomex.mgov.features.services.p18position.P18PositionFragment
import kz.fenvomex.mgov.features.services.p18position.P18PositionStatusFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerFirstStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerFourthStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerSecondStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerStatusFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.BuyerThirdStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.PaymentFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01PaymentInfoFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.SellerFirstStepFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.SellerSecondFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.SellerStatusFragment
import kz.fenvomex.mgov.features.services.reg01.presentation.widgets.CommonHierarchicalList
import kz.fenvomex.mgov.features.services.reg01.presentation.widgets.CommonSelectableList
import kz.fenvomex.mgov.features.smart_contract.MobileIdPwaFragment
import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaFragment
import kz.fenvomex.mgov.otp_native_services.OtpNativeFragment

import timber.log.Timber

/**
 * Declared as a Kotlin object, so callers write FragmentNavigator.openFragment(...) without
 * creating an instance. It has no fields, so separate calls share nothing but the key table
 * written in the method. Two calls with the same key and the same Bundle still produce two
 * separate fragment instances, because each branch calls its own newInstance factory every time.
 */
object FragmentNavigator {
    /**
     * Only activity and screen are required. For example, openFragment(activity, "FAQ_VIEW") runs
     * with null data, a null tag, SLIDE animation, no delay, shouldAdd false and no result target.
     * The method itself reads only screen, data, targetFragment and requestCode. It passes tag,
     * animation, withDelay and shouldAdd to activity.showFragment unchanged, so what they actually
     * do depends on that method. The data Bundle goes straight to the chosen factory and may be
     * null. The only key that treats null differently is the seller second step branch below.
     * targetFragment and requestCode only take effect together.
     */
    fun openFragment(
        activity: BaseActivity,
        screen: String,
        data: Bundle? = null,
        tag: String? = null,
        animation: NavigationAnimation = NavigationAnimation.SLIDE,
        withDelay: Boolean = false,
        targetFragment: Fragment? = null,
        requestCode: Int? = null,
        shouldAdd: Boolean = false
    ) {
        // Writes the raw key to the "screen_nav" tag at debug level before the lookup. Because
        // this happens first, a key that then matches no branch still shows up as the last screen
        // requested, just before the non-null assertion further down throws. Timber only sends
        // this line somewhere if a tree has been planted. The log holds only the key, not the
        // contents of data.
        Timber.tag("screen_nav").d(screen)
        // Matches screen against each branch with exact, case-sensitive string equality, so
        // "faq_view" would not reach the "FAQ_VIEW" branch. Most keys are upper snake case.
        // "select_rank_p1805", "select_list_p6604" and "s001_benefits_list" are lowercase and must
        // be passed exactly as written. One branch can list several keys: "SMART_CONTRACT" and
        // "PWA_PAGE" both build MobileIdPwaFragment. Each factory result, including the dialog
        // classes such as DialogExitUser, CardChooserDialog and PeriodFilterDialogFragment, is
        // stored as Fragment? and later goes through the same showFragment call. The when
        // expression takes the first branch that matches, so a new screen needs a key that no
        // earlier branch already uses.
        val fragment: Fragment? = when (screen) {
            "AUTH_CONTAINER_VIEW" -> AuthContainerFragment.newInstance(data)
            "LANGUAGE_CHOOSER" -> LanguageChooserFragment.newInstance(data)
            "EL_INTEGRATION_SCREEN" -> ELIntegrationFragment.newInstance(data)
            "REGISTRATION_IN_LK" -> LkRegistrationFragment.newInstance(data)
            "USER_EXIT_DIALOG" -> DialogExitUser.newInstance(data)
            "PROFILE_INFO" -> ProfileInfoFragment.newInstance(data)
            "ADDRESSES" -> AddressesFragment.newInstance(data)
            "BUSINESS" -> BusinessStatusFragment.newInstance(data)
            "REAL_ESTATE_AND_PROPERTY" -> PropertyFragment.newInstance(data)
            "PROPERTY_DETAIL_FRAGMENT" -> PropertyDetailFragment.newInstance(data)
            "ENTERPUERER_FRAGMENT" -> EntrepreneurFragment.newInstance(data)
            "ADMINISTRATIVE_PENALTY" -> AdministrativePenaltyFragment.newInstance(
                data
            )
            "PENALTY_DETAIL_SCREEN" -> DetailPenaltyFragment.newInstance(data)
            "MY_CARDS" -> MyCardsFragment.newInstance(data)
            "CHOOSE_CARD" -> CardChooserDialog.newInstance(data)
            "ADD_CARD" -> AddNewCardFragment.newInstance(data)
            "DIGI_LOCKER" -> DigitalDocumentsFragment.newInstance(data)
            "DIGI_LOCKER_SCANNED" -> DigiLockerFragment.newInstance(data)
            "DIGITAL_ID_VERIFICATION_EDS_RELEASE" -> EdsReleaseFragment.newInstance(
                data
            )
            "MY_EDS_VIEW" -> MyEdsFragment.newInstance(data)
            "EDS__INFO_VIEW" -> EdsInfoFragment.newInstance(data)
            "EDS_REISSUE_INFO_VIEW" -> EdsReissueInfoFragment.newInstance(data)
            "FAMILY" -> FamilyFragment.newInstance(data)
            "HEALTH" -> HealthFragment.newInstance(data)
            "LICENSE_STATUS" -> LicenseFragment.newInstance(data)
            "MILITARY_STATUS" -> MilitaryStatusFragment.newInstance(data)
            "PENSION_SCREEN" -> Pension6MountFragment.newInstance(data)
            "GRANTING_OF_CONSENTS_FRAGMENT" -> GrantingOfConsentsFragment.newInstance(
                data
            )
            "SOCIAL_STATUS" -> SocialStatusFragment.newInstance(data)
            "PENSION_SAVINGS" -> PensionSavingsFragment.newInstance(data)
            "PERSONAL_DOCUMENT" -> PersonalDocumentsFragment.newInstance(data)
            "AUTO" -> AutoFragment.newInstance(data)
            "AUTO_INFO" -> AutoInfoFragment.newInstance(data)
            "LAND" -> LandFragment.newInstance(data)
            "LAND_INFO" -> LandInfoFragment.newInstance(data)
            "RESIDENCE_DETAIL_FRAGMENT" -> ResidenceDetailFragment.newInstance(data)
            "SETTINGS_VIEW" -> MainSettingsFragment.newInstance(data)
            "ASHYQ" -> AshyqFragment.newInstance(data)
            "DOCUMENT_LIST" -> DocumentsListFragment.newInstance(data)
            "DOCUMENT_CONTAINER" -> DocumentContainerFragment.newInstance(data)
            "POST_KZ" -> PostKzFragment.newInstance(data)
            "P1818" -> P1818Fragment.newInstance(data)
            "P1818_STATUS" -> P1818StatusFragment.newInstance(data)
            "EMPLOYEE_CONTRACTS" -> EmployeeContractsFragment.newInstance(data)
            "EMPLOYEE_CONTRACT_INFO" -> EmployeeContractInfoFragment.newInstance(
                data
            )
            "ENBEK" -> EnbekFragment.newInstance(data)
            "MEDICAL_INSURANCE" -> InsuranceFragment.newInstance(data)
            "MEDICAL_RECORDS" -> MedicalRecordsFragment.newInstance(data)
            "ENBEK_SERVICES_FRAGMENT" -> EnbekServicesFragment.newInstance(data)
            "LIFE_SITUATION" -> ApplicationsMainContainer.newInstance(data)
            "SELECTABLE_LIST" -> SelectableList.newInstance(data)
            "HIERARCHICAL_LIST" -> HierarchicalList.newInstance(data)
            "BASE_EL_WEB_VIEW" -> BaseElWebView.newInstance(data)
            "OTP_NATIVE" -> OtpNativeFragment.newInstance(data)

            "OTP_DYNAMIC_FRAGMENT" -> OtpDynamicFragment.newInstance(data)
            "ANY_HOST_IN_TRUSTED_DOMAINS" -> WebViewForTrustedDomains.newInstance(
                data
            )
            "BASE_WEB_VIEW" -> BaseWebView.newInstance(data)
            "OPEN_PDF_IN_WEB_VIEW" -> PDFViewForWebView.newInstance(data)

            "DYNAMIC_SERVICE_VIEW" -> DynamicViewFragment.newInstance(data)
            "QUESTION_INFO" -> InfoFragment.newInstance(data)
            "SIGN_STATUS_PAGE" -> SignStatusPageFragment.newInstance(data)
            "HISTORY_STATUS_VIEW" -> RequestHistoryStatusFragment.newInstance(data)
            "PAYMENT_STATUS_VIEW" -> PaymentHistoryStatusFragment.newInstance(data)
            "HISTORY_INFO" -> RequestInfoFragment.newInstance(data)
            "PAYMENT_INFO_VIEW" -> PaymentInfoFragment.newInstance(data)

            "SEARCH_SERVICES" -> ServiceSearchFragment.newInstance(data)
            "SERVICES_PAGE" -> AllServicesFragment.newInstance(data)
            "MAP_PLACES" -> MapPlacesByCategoryFragment.newInstance(data)
            "WEB_SERVICES_FRAGMENT" -> WebServicesFragment.newInstance(data)
            "MAIN_SERVICE_CATALOG_CONTAINER_FRAGMENT" -> MainServiceCatalogContainerFragment.newInstance(
                data
            )
            "OAUTH_SERVICE" -> OauthFragment.newInstance(data)
            "UNIVERSAL_WEB_SIGN_FRAGMENT" -> UniversalSignWebFragment.newInstance(
                data
            )
            "GUIDE" -> GuideFragment.newInstance(data)
            "UNIVERSAL_WEBVIEW_FRAGMENT" -> UniversalWebViewFragment.newInstance(
                data
            )
            "PAYMENT_EPAY" -> PaymentFragmentEpay.newInstance(data)
            "PAYMENT_STATUS_FRAGMENT_EPAY" -> PaymentStatusFragment.newInstance(data)
            "NEW_NOTIFICATION_FRAGMENT" -> NewNotificationFragment.newInstance(data)
            "NOTIFICATION_DETAIL" -> NotificationDetailFragment.newInstance(data)
            "NOTIFICATION_BY_CATEGORY" -> NotificationCategoryFragment.newInstance(
                data
            )
            "RECALL_CONSENT_FRAGMENT" -> RecallConsentFragment.newInstance(data)
            "EDIT_PHONE" -> EditPhoneFragment.newInstance(data)
            "MAP" -> MapFragment.newInstance(data)
            "MAP_EXTENDED" -> MapExtendedFragment.newInstance(data)
            "MAP_CATEGORY" -> MapCategoryFragment.newInstance(data)
            "DETAILED_MAP_INFO" -> DetailedMapFragment.newInstance(data)
            "SUB_SERVICE_EL_CONTAINER_CONTAINER" -> SubServiceElContainerFragment.newInstance(
                data
            )
            "SERVICE_PASSPORT_FRAGMENT" -> ServicePassportFragment.newInstance(data)
            "VIDEOCON_SERVICE" -> ServiceVideoconContainer.newInstance(data)
            "PWA_SMART_CONTRACT" -> SmartContractPwaFragment.newInstance(
                data
            )
            "SMART_CONTRACT", "PWA_PAGE" -> MobileIdPwaFragment.newInstance(data)
            "VIDEOCON_SERVICE_PASSPORT_FRAGMENT" -> VideoServicePassportFragment.newInstance(
                data
            )
            "SUB_SERVICE_CONTAINER_CONTAINER" -> SubServiceContainerFragment.newInstance(
                data
            )
            "COVID" -> CovidFragment.newInstance(data)
            "GENERAL_URL_OPENER" -> GeneralServicesFragment.newInstance(data)
            "POLICY_AGREEMENT_VIEW" -> PolicyAgreementFragment.newInstance(data)
            "FAQ_VIEW" -> FaqFragment.newInstance(data)
            "CONTACT_US" -> ContactUsFragment.newInstance(data)
            "BUG_REPORT" -> BugReportFragment.newInstance(data)
            "RETIREMENT_CALCULATOR" -> RetirementCalculatorFragment.newInstance(data)
            "REG01_BUYER_FIRST_STEP" -> BuyerFirstStepFragment.newInstance(data)
            "REG01_BUYER_SECOND_STEP" -> BuyerSecondStepFragment.newInstance(data)
            "REG01_BUYER_THIRD_STEP" -> BuyerThirdStepFragment.newInstance(data)
            "REG01_BUYER_FOURTH_STEP" -> BuyerFourthStepFragment.newInstance(data)
            "REG01_PAYMENT_STEP" -> PaymentFragment.newInstance(data)
            "REG01_BUYER_STATUS_STEP" -> BuyerStatusFragment.newInstance(data)
            "REG01_SELLER_FIRST_STEP" -> SellerFirstStepFragment.newInstance(data)
            "REG01_SELLER_SECOND_STEP" -> SellerSecondFragment.newInstance(data ?: Bundle())
            "REG01_SELLER_STATUS_STEP" -> SellerStatusFragment.newInstance(data)
            "REG01_BUYER_PAYMENT_STEP" -> Reg01PaymentInfoFragment.newInstance(data)

            "SIGN_DOCUMENT_DETAIL" -> SignDocumentDetailFragment.newInstance(data)
            "SIGN_DETAIL" -> SignDetailFragment.newInstance(data)
            "DIGITAL_DOCS_PREVIEW" -> DigitalDocPreviewFragment.newInstance(data)
            "SHARE_DIGITAL_DOCS" -> ShareDigitalDocsListFragment.newInstance(data)
            "E_HEALTH_DOCUMENT" -> EHealthDocumentViewFragment.newInstance(data)
            "E_HEALTH" -> EhealthFragment.newInstance(data)
            "OTBASY_MAIN_FRAGMENT" -> OtbasyMainFragment.newInstance(data)

            "P18_POSITION" -> P18PositionFragment.newInstance(data)
            "P18_POSITION_STATUS" -> P18PositionStatusFragment.newInstance(data)

            "select_rank_p1805" -> SelectableListRankP1805.newInstance(data)
            "select_list_p6604" -> SelectableListP6604.newInstance(data)

            "COMMON_HIERARCHICAL_LIST" -> CommonHierarchicalList.newInstance(data)
            "COMMON_SELECTABLE_LIST" -> CommonSelectableList.newInstance(data)
            "PERIOD_FILTER" -> PeriodFilterDialogFragment.newInstance(data)
            "s001_benefits_list" -> SelectableListBenefits.newInstance(data)
            else -> {
                // This is the only branch that produces null. It is reached by any key missing
                // from the table, including an empty string or a key with the wrong letter case.
                // No default screen is chosen and nothing is logged here beyond the earlier Timber
                // line. The null is stored in fragment and passes through the target step to the
                // non-null assertion at the showFragment call.
                null
            }
        }
        // The link is made only when both values are non-null. Passing a targetFragment without a
        // requestCode, or the reverse, silently skips it. For example, openFragment(activity,
        // "CHOOSE_CARD", targetFragment = this, requestCode = 7) gives the new CardChooserDialog a
        // target of the calling fragment with request code 7. The opened fragment can then read
        // these back through getTargetFragment and getTargetRequestCode and use them to return a
        // result to the caller.
        if (targetFragment != null && requestCode != null) {
            // The safe call skips setTargetFragment when the key was unknown and fragment is null.
            // It does not rescue the call, because the assertion on the next statement still
            // throws for that case. The target is set before the fragment is handed to
            // showFragment, so the link is already on the fragment object whatever that method
            // then does with it.
            fragment?.setTargetFragment(targetFragment, requestCode)
        }
        // fragment!! throws NullPointerException when the key matched no branch, so showFragment
        // is only ever called with a real fragment. An unknown key therefore ends the call with an
        // exception and never reaches the activity. The container is always R.id.base_container,
        // and callers have no parameter to pick another. tag, animation, withDelay and shouldAdd
        // are passed by name exactly as the caller supplied them or as their defaults.
        activity.showFragment(
            fragment = fragment!!,
            tag = tag,
            animation = animation,
            withDelay = withDelay,
            container = R.id.base_container,
            shouldAdd = shouldAdd
        )
    }
}
