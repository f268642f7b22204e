/*
 * Registers a long list of classes with dagger-android so that each can have its fields injected
 * at runtime. For every abstract method marked ContributesAndroidInjector, the annotation
 * processor generates a small module and a subcomponent for the method's return type. It binds
 * that subcomponent's factory into a map keyed by the class. When an instance later asks the
 * dispatching injector for injection, the lookup uses its exact runtime class, builds a fresh
 * subcomponent under the parent component and fills its @Inject members. The methods share no
 * state, and their order has no effect.
 */
package kz.fenvomex.mgov.core.di.modules

import kz.fenvomex.mgov.common.widgets.SelectableList
import kz.fenvomex.mgov.common.widgets.SelectableListBenefits
import kz.fenvomex.mgov.common.base_webview.WebViewForTrustedDomains
import kz.fenvomex.mgov.features.services.p6132.presentation.AddFamilyMemberFragment
import kz.fenvomex.mgov.features.services.p6132.presentation.StatusPage
import kz.fenvomex.mgov.features.digital_id.presentation.registration.AgreementFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.DigitalIdVerificationFragment
import kz.fenvomex.mgov.features.otbasy_service.DocumentSignerInformation
import kz.fenvomex.mgov.features.services.p4007.presentation.DriverLicenseServiceFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.DriverLicenseFragment
import kz.fenvomex.mgov.features.services.p7001.presentation.view.fragment.P7001RollingStockRegistrationFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.EcommPageFragment
import kz.fenvomex.mgov.features.services.p4007.presentation.StatusPageFragment
import kz.fenvomex.mgov.features.services.p310.presentation.StatusPageP310
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.TaxHierarchicalList
import kz.fenvomex.mgov.features.services.p310.presentation.ThirdScreenPaymentP310
import dagger.Module
import dagger.android.ContributesAndroidInjector

import kz.fenvomex.mgov.common.base_webview.BaseElWebView
import kz.fenvomex.mgov.common.base_webview.PDFViewForWebView
import kz.fenvomex.mgov.common.base_webview.UniversalWebViewFragment
import kz.fenvomex.mgov.common.widgets.HierarchicalList
import kz.fenvomex.mgov.common.widgets.SelectableListCategory
import kz.fenvomex.mgov.common.widgets.SelectableListP6604
import kz.fenvomex.mgov.common.widgets.SelectableListRankP1805
import kz.fenvomex.mgov.features.all_services.ApplicationsMainContainer
import kz.fenvomex.mgov.features.all_services.presentations.AllServicesFragment
import kz.fenvomex.mgov.features.ashyq.AshyqFragment
import kz.fenvomex.mgov.features.auth.presentation.AuthContainerFragment
import kz.fenvomex.mgov.features.auth.presentation.esign.ESignEnterFragment
import kz.fenvomex.mgov.features.auth.presentation.esign.ESignEnterNewFragment
import kz.fenvomex.mgov.features.auth.presentation.info.AuthInfoFragment
import kz.fenvomex.mgov.features.auth.presentation.localization.LanguageChooserFragment
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeCreateFragment
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeEnterFragment
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeSignFragment
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.LkRegistrationFragment
import kz.fenvomex.mgov.features.auth.presentation.simcard.SimCardESignFragment
import kz.fenvomex.mgov.features.auth.presentation.standard.StandardSignInFragment
import kz.fenvomex.mgov.features.auth.presentation.temp.OtpFragment
import kz.fenvomex.mgov.features.auth.presentation.temp.TempPasswordEnterFragment
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment
import kz.fenvomex.mgov.features.covid.GeneralServicesFragment
import kz.fenvomex.mgov.features.digi_locker.DigiLockerFragment
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocumentsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.access.DigitalDocAccessFragment
import kz.fenvomex.mgov.features.digidocs.presentation.family.FamilyDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.my_docs.MyDigitalDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocAccessFragment
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DigitalDocPreviewFragment
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.RecallConsentFragment
import kz.fenvomex.mgov.features.digidocs.presentation.share_docs.ShareDigitalDocsListFragment
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpSheet
import kz.fenvomex.mgov.features.digital_id.presentation.bottom.DigitalIdWebViewFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.DigitalIdInfoFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.EdsReleaseFragment
import kz.fenvomex.mgov.features.document.presentation.local.DocumentsListFragment
import kz.fenvomex.mgov.features.document.presentation.remote.RemoteDocumentListFragment
import kz.fenvomex.mgov.features.dynamic_services.presentation.OtpDynamicFragment
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesFragment
import kz.fenvomex.mgov.features.e_health.EhealthFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsIdentificationFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestDataFillFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.eds_creation.EdsRequestOtpFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.AllEdsFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.CertificateInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsPasswordChangeFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsReissueDataFillFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.EdsReissueInfoFragment
import kz.fenvomex.mgov.features.eds.presentation.my_eds.InstalledEdsFragment
import kz.fenvomex.mgov.features.el_integration.ELIntegrationFragment
import kz.fenvomex.mgov.features.enbek.EnbekFragment
import kz.fenvomex.mgov.features.faq.FaqFragment
import kz.fenvomex.mgov.features.file_explorer.FileExplorerFragment
import kz.fenvomex.mgov.features.guide.GuideFragment
import kz.fenvomex.mgov.features.main.MainServicesFragment
import kz.fenvomex.mgov.features.map.DetailedMapFragment
import kz.fenvomex.mgov.features.map.MapBottomSheetFragment
import kz.fenvomex.mgov.features.map.MapCategoryFragment
import kz.fenvomex.mgov.features.map.MapExtendedFragment
import kz.fenvomex.mgov.features.map.MapFragment
import kz.fenvomex.mgov.features.map.MapPlacesByCategoryFragment
import kz.fenvomex.mgov.features.notifications.MyNotificationsListFragment
import kz.fenvomex.mgov.features.notifications.NewCategoriesListFragment
import kz.fenvomex.mgov.features.notifications.category.NotificationCategoryFragment
import kz.fenvomex.mgov.features.notifications.detail.NotificationDetailFragment
import kz.fenvomex.mgov.features.notifications.new_notification.NewNotificationFragment
import kz.fenvomex.mgov.features.notifications.sign.detail.SignDetailFragment
import kz.fenvomex.mgov.features.notifications.sign.document.SignDocumentDetailFragment
import kz.fenvomex.mgov.features.notifications.sign.list.SignRequestsFragment
import kz.fenvomex.mgov.features.oauth.OauthFragment
import kz.fenvomex.mgov.features.otbasy_service.OtbasyMainFragment
import kz.fenvomex.mgov.features.policy_agreement.PolicyAgreementFragment
import kz.fenvomex.mgov.features.post.PostKzFragment
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.DialogExitUser
import kz.fenvomex.mgov.features.profile.presentation.ProfileFragment
import kz.fenvomex.mgov.features.profile.presentation.address.AddressesFragment
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.AdministrativePenaltyFragment
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.detail_penalty.DetailPenaltyFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoFragment
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation.BugReportFragment
import kz.fenvomex.mgov.features.profile.presentation.business.BusinessStatusFragment
import kz.fenvomex.mgov.features.profile.presentation.business.EntrepreneurFragment
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractsFragment
import kz.fenvomex.mgov.features.profile.presentation.family.ChildrenInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.family.FamilyFragment
import kz.fenvomex.mgov.features.profile.presentation.family.FamilyInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.granting_of_consents.GrantingOfConsentsFragment
import kz.fenvomex.mgov.features.profile.presentation.health.HealthFragment
import kz.fenvomex.mgov.features.profile.presentation.health.InsuranceFragment
import kz.fenvomex.mgov.features.profile.presentation.health.MedicalRecordsFragment
import kz.fenvomex.mgov.features.profile.presentation.land.LandFragment
import kz.fenvomex.mgov.features.profile.presentation.land.LandInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.license.LicenseFragment
import kz.fenvomex.mgov.features.profile.presentation.military_status.MilitaryStatusFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.MyCardsFragment
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog
import kz.fenvomex.mgov.features.profile.presentation.pension_savings.Pension6MountFragment
import kz.fenvomex.mgov.features.profile.presentation.pension_savings.PensionSavingsFragment
import kz.fenvomex.mgov.features.profile.presentation.personal_documents.PersonalDocumentsFragment
import kz.fenvomex.mgov.features.profile.presentation.profile_info.EditPhoneFragment
import kz.fenvomex.mgov.features.profile.presentation.profile_info.ProfileInfoFragment
import kz.fenvomex.mgov.features.profile.presentation.property.PropertyDetailFragment
import kz.fenvomex.mgov.features.profile.presentation.property.PropertyFragment
import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsFragment
import kz.fenvomex.mgov.features.profile.presentation.settings.main.MainSettingsFragment
import kz.fenvomex.mgov.features.profile.presentation.settings.presentation.NotificationSettingsFragment
import kz.fenvomex.mgov.features.profile.presentation.social_status.SocialStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.RequestHistoryStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.RequestInfoFragment
import kz.fenvomex.mgov.features.request_history.presentation.RequestsHistoryListFragment
import kz.fenvomex.mgov.features.request_history.presentation.payment.PaymentHistoryStatusFragment
import kz.fenvomex.mgov.features.request_history.presentation.payment.PaymentInfoFragment
import kz.fenvomex.mgov.features.retirement_calculator.RetirementCalculatorFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.MainServiceCatalogContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.SubServiceElContainerFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.category.CategoryElListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.category.CategoryListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.passport.ServicePassportFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.passport.VideoServicePassportFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.search.ServiceSearchFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service.CategoryVideoconListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogElListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service.ServiceCatalogListFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.LeaveServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ProblemWithServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.TellProblemServiceEvaluationBottomSheet
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesInformFragment
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818Fragment
import kz.fenvomex.mgov.features.services.p1818.presentation.view.P1818StatusFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.returninfo.TaxStatementReturnInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.TaxStatementSecondStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.setinfo.TaxStatementSetInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statementsource.TaxStatementSourceFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statuspage.P2019StatusPageFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStructuresFragment
import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaFragment
import kz.fenvomex.mgov.otp_native_services.OtpNativeFragment

/**
 * Dagger only reads this class during annotation processing and never creates an instance of it,
 * which is why it is abstract and its methods have no bodies. These bindings take effect only in a
 * component that includes this module. That component also needs the dagger-android injection
 * module, which declares the class-keyed injector factory map these methods add to.
 */
@Module
abstract class FragmentBuildersModule {
    // [AUTH]
    @ContributesAndroidInjector
    abstract fun contributeAuthContainerFragment(): AuthContainerFragment

    /**
     * The generated module is named after this class plus the method name, so renaming a method
     * renames only that generated class. The binding itself depends on the return type alone.
     */
    @ContributesAndroidInjector
    abstract fun contributeStandardSignInFragment(): StandardSignInFragment

    /**
     * ESignEnterFragment and ESignEnterNewFragment are separate classes and therefore separate map
     * keys. Injecting one never uses the other's subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeESignEnterFragment(): ESignEnterFragment

    /**
     * A new subcomponent is built for every injection call. An unscoped dependency is therefore
     * created afresh for each SimCardESignFragment instance, while objects scoped in the parent
     * component are shared with it.
     */
    @ContributesAndroidInjector
    abstract fun contributeSimCardESignFragment(): SimCardESignFragment

    @ContributesAndroidInjector
    abstract fun contributeESignEnterNewFragment(): ESignEnterNewFragment

    @ContributesAndroidInjector
    abstract fun contributeOtpFragment(): OtpFragment

    /**
     * Methods carrying this annotation must take no parameters and must be abstract. The processor
     * only inspects the signature, and TempPasswordEnterFragment is all it needs from it.
     */
    @ContributesAndroidInjector
    abstract fun contributeTempPasswordEnterFragment(): TempPasswordEnterFragment

    /**
     * If the same return type appeared in a second method, it would put two entries under one map
     * key, and Dagger rejects that at compile time. Each class may therefore be listed only once
     * in this module.
     */
    @ContributesAndroidInjector
    abstract fun contributePinCodeSignFragment(): PinCodeSignFragment

    /**
     * Dagger ignores the method name when building the map, so runtime lookups for this entry
     * match PinCodeEnterFragment only.
     */
    @ContributesAndroidInjector
    abstract fun contributePinCodeFragment(): PinCodeEnterFragment

    /**
     * If a class has no entry here, its injection request finds no factory in the map. The
     * dispatching injector then throws at runtime instead of the build failing.
     */
    @ContributesAndroidInjector
    abstract fun contributePinCodeCreateFragment(): PinCodeCreateFragment

    /**
     * The generated factory binds the AuthInfoFragment instance into its own subcomponent. Objects
     * created for it may therefore receive that instance as a constructor dependency.
     */
    @ContributesAndroidInjector
    abstract fun contributeAuthInfoFragment(): AuthInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeLkRegistrationFragment(): LkRegistrationFragment

    /**
     * Section headings and the position of a method within the class carry no meaning for Dagger.
     * This binding behaves the same wherever it sits.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainServicesFragment(): MainServicesFragment

    /**
     * The key is ApplicationsMainContainer. The Fragment suffix in the method name plays no part
     * in the lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributeApplicationsMainContainerFragment(): ApplicationsMainContainer

    @ContributesAndroidInjector
    abstract fun contributeProfileFragment(): ProfileFragment

    /**
     * MapFragment is bound apart from the detailed, extended, category, places-by-category and
     * bottom sheet map classes further down. Each of those is a distinct class that needs its own
     * key.
     */
    @ContributesAndroidInjector
    abstract fun contributeMapFragment(): MapFragment

    // [DIGI DOC]
    @ContributesAndroidInjector
    abstract fun contributeRemoteDocumentListFragment(): RemoteDocumentListFragment

    @ContributesAndroidInjector
    abstract fun contributeDocumentsListFragment(): DocumentsListFragment

    @ContributesAndroidInjector
    abstract fun contributeDigiLockerFragment(): DigiLockerFragment

    // [EDS]
    @ContributesAndroidInjector
    abstract fun contributeEdsRequestFragment(): EdsRequestFragment

    /**
     * Each EDS creation class is bound on its own. Nothing in this module links them into a
     * sequence, so the order in which they are shown is decided elsewhere.
     */
    @ContributesAndroidInjector
    abstract fun contributeEdsIdentificationFragment(): EdsIdentificationFragment

    /**
     * If EdsRequestOtpFragment injects a type that the parent component does not provide, the
     * build fails while this subcomponent is generated, and the error names the missing type.
     */
    @ContributesAndroidInjector
    abstract fun contributeEdsRequestOtpFragment(): EdsRequestOtpFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsRequestInfoFragment(): EdsRequestInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsRequestDataFillFragment(): EdsRequestDataFillFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsPasswordChangeFragment(): EdsPasswordChangeFragment

    @ContributesAndroidInjector
    abstract fun contributeCertificateInfoFragment(): CertificateInfoFragment

    /**
     * InstalledEdsFragment and AllEdsFragment come from the same package but are separate keys, so
     * each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeInstalledEdsFragment(): InstalledEdsFragment

    @ContributesAndroidInjector
    abstract fun contributeAllEdsFragment(): AllEdsFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsReissueInfoFragment(): EdsReissueInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsReissueDataFillFragment(): EdsReissueDataFillFragment

    // [FILE EXPLORER]
    @ContributesAndroidInjector
    abstract fun contributeFileExplorerFragment(): FileExplorerFragment

    // [SETTINGS]
    @ContributesAndroidInjector
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun contributeMainSettingsFragment(): MainSettingsFragment

    // [DIGITAL DOCUMENTS]
    @ContributesAndroidInjector
    abstract fun contributeDigitalDocumentsFragment(): DigitalDocumentsFragment

    /**
     * These entries supply factories only. Creating the instances, for example
     * MyDigitalDocsFragment, happens outside Dagger, and injection fills their fields afterwards.
     */
    @ContributesAndroidInjector
    abstract fun contributeMyDigitalDocsFragment(): MyDigitalDocsFragment

    @ContributesAndroidInjector
    abstract fun contributeFamilyDocsFragment(): FamilyDocsFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherDocsFragment(): OtherDocsFragment

    /**
     * DigitalDocPreviewFragment gets no extra modules. Anything it receives beyond its own
     * instance must already be bound in the parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeDigitalDocPreviewFragment(): DigitalDocPreviewFragment

    // [NOTIFICATION CENTER]
    @ContributesAndroidInjector
    abstract fun contributeMyNotificationsListFragment(): MyNotificationsListFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationCategoryFragment(): NotificationCategoryFragment

    /**
     * The import decides which class this key refers to. Here NotificationSettingsFragment comes
     * from the profile settings package even though it is listed with the notification classes.
     */
    @ContributesAndroidInjector
    abstract fun contributeNotificationSettingsFragment(): NotificationSettingsFragment

    /**
     * The lookup key is NewCategoriesListFragment, the return type, whatever the method name says.
     */
    @ContributesAndroidInjector
    abstract fun contributeNewNotificationsListFragment(): NewCategoriesListFragment


    // [DIGITAL ID]
    @ContributesAndroidInjector
    abstract fun contributeDigitalIdWebViewFragment(): DigitalIdWebViewFragment

    // [LANGUAGE]
    @ContributesAndroidInjector
    abstract fun contributeLanguageChooserFragment(): LanguageChooserFragment

    // [Map]
    @ContributesAndroidInjector
    abstract fun contributeDetailedMapFragment(): DetailedMapFragment

    // [UNIVERSAL WEB VIEW]
    @ContributesAndroidInjector
    abstract fun contributeUniversalWebViewFragment(): UniversalWebViewFragment

    // [SERVICE CATALOG]
    @ContributesAndroidInjector
    abstract fun contributeServiceCatalogContainerFragment(): MainServiceCatalogContainerFragment

    /**
     * Category and service list classes come in plain and El variants, such as
     * CategoryListFragment and CategoryElListFragment. Because they are distinct classes, each
     * variant needs its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributeCategoryListFragment(): CategoryListFragment

    @ContributesAndroidInjector
    abstract fun contributeCategoryElListFragment(): CategoryElListFragment

    @ContributesAndroidInjector
    abstract fun contributeServiceCatalogListFragment(): ServiceCatalogListFragment

    @ContributesAndroidInjector
    abstract fun contributeServiceCatalogElListFragment(): ServiceCatalogElListFragment

    @ContributesAndroidInjector
    abstract fun contributeCategoryVideoconListFragment(): CategoryVideoconListFragment

    /**
     * SubServiceContainerFragment and SubServiceElContainerFragment each have a subcomponent. A
     * dependency held by the container is shared with other classes only if it is scoped in the
     * parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeSubServiceContainerFragment(): SubServiceContainerFragment

    @ContributesAndroidInjector
    abstract fun contributeSubServiceElContainerFragment(): SubServiceElContainerFragment

    @ContributesAndroidInjector
    abstract fun contributeWebServicesFragment(): WebServicesFragment

    @ContributesAndroidInjector
    abstract fun contributeWebServicesInformFragment(): WebServicesInformFragment

    @ContributesAndroidInjector
    abstract fun contributeServiceSearchFragment(): ServiceSearchFragment

    @ContributesAndroidInjector
    abstract fun contributeServicePassportFragment(): ServicePassportFragment

    /**
     * VideoServicePassportFragment is keyed separately from ServicePassportFragment, so injecting
     * one does not prepare the other.
     */
    @ContributesAndroidInjector
    abstract fun contributeVideoServicePassportFragment(): VideoServicePassportFragment

    // [SERVICES]
    @ContributesAndroidInjector
    abstract fun contributeCmsWebSignFragment(): UniversalSignWebFragment

    @ContributesAndroidInjector
    abstract fun contributeDigitalDocAccessFragment(): DigitalDocAccessFragment

    // [PROFILE]
    @ContributesAndroidInjector
    abstract fun contributeProfileInfoFragment(): ProfileInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeEditPhoneFragment(): EditPhoneFragment

    /**
     * The dispatching injector matches the exact runtime class and never falls back to a parent
     * class's entry. This binding serves only instances whose class is exactly
     * BaseProfileFragment, and ProfileFragment relies on its own separate entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeBaseProfileFragment(): BaseProfileFragment

    @ContributesAndroidInjector
    abstract fun contributeAddressesFragment(): AddressesFragment

    /**
     * DialogExitUser is bound like every other entry. Whatever kind of class it is, its injection
     * request is resolved through the same class-keyed map.
     */
    @ContributesAndroidInjector
    abstract fun contributeDialogExitUser(): DialogExitUser

    @ContributesAndroidInjector
    abstract fun contributePersonalDocumentsFragment(): PersonalDocumentsFragment

    /**
     * FamilyFragment, ChildrenInfoFragment and FamilyInfoFragment share no scope. An object meant
     * to be common to all three has to be scoped in the parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeFamilyFragment(): FamilyFragment

    @ContributesAndroidInjector
    abstract fun contributeChildrenInfoFragment(): ChildrenInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeFamilyInfoFragment(): FamilyInfoFragment

    @ContributesAndroidInjector
    abstract fun contributePropertyFragment(): PropertyFragment

    @ContributesAndroidInjector
    abstract fun contributePropertyDetailFragment(): PropertyDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeLandFragment(): LandFragment

    @ContributesAndroidInjector
    abstract fun contributeLandInfoFragment(): LandInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeAutoFragment(): AutoFragment

    @ContributesAndroidInjector
    abstract fun contributeAutoInfoFragment(): AutoInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeLicenseFragment(): LicenseFragment

    /**
     * HealthFragment, InsuranceFragment and MedicalRecordsFragment each get their own factory
     * entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeHealthFragment(): HealthFragment

    @ContributesAndroidInjector
    abstract fun contributeInsuranceFragment(): InsuranceFragment

    @ContributesAndroidInjector
    abstract fun contributePensionSavingsFragment(): PensionSavingsFragment

    @ContributesAndroidInjector
    abstract fun contributePension6MountFragment(): Pension6MountFragment

    @ContributesAndroidInjector
    abstract fun contributeAdministrativePenaltyFragment(): AdministrativePenaltyFragment

    @ContributesAndroidInjector
    abstract fun contributeDetailPenaltyFragment(): DetailPenaltyFragment

    @ContributesAndroidInjector
    abstract fun contributeMedicalRecordsFragment(): MedicalRecordsFragment

    @ContributesAndroidInjector
    abstract fun contributeSocialStatusFragment(): SocialStatusFragment

    @ContributesAndroidInjector
    abstract fun contributeEntrepreneurFragment(): EntrepreneurFragment

    /**
     * The key is BusinessStatusFragment, the return type; the method name does not affect it.
     */
    @ContributesAndroidInjector
    abstract fun contributeBusinessManStatusFragment(): BusinessStatusFragment

    @ContributesAndroidInjector
    abstract fun contributeMilitaryStatusFragment(): MilitaryStatusFragment

    @ContributesAndroidInjector
    abstract fun contributeRetirementCalculatorFragment(): RetirementCalculatorFragment

    /**
     * The lookup uses RequestsHistoryListFragment, the declared return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeAppealsHistoryListFragment(): RequestsHistoryListFragment

    @ContributesAndroidInjector
    abstract fun contributeRequestHistoryStatusFragment(): RequestHistoryStatusFragment

    /**
     * The binding is for EmployeeContractsFragment, with its plural class name.
     * EmployeeContractInfoFragment on the next entry is a separate key.
     */
    @ContributesAndroidInjector
    abstract fun contributeEmployeeContractFragment(): EmployeeContractsFragment

    @ContributesAndroidInjector
    abstract fun contributeEmployeeContractInfoFragment(): EmployeeContractInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeBugReportFragment(): BugReportFragment

    @ContributesAndroidInjector
    abstract fun contributeRequestInfoFragment(): RequestInfoFragment

    /**
     * The bound class is MyCardsFragment. CardChooserDialog, a few entries below, is bound
     * separately and does not inherit this factory.
     */
    @ContributesAndroidInjector
    abstract fun contributeMyCardFragment(): MyCardsFragment

    @ContributesAndroidInjector
    abstract fun contributePolicyAgreementFragment(): PolicyAgreementFragment

    @ContributesAndroidInjector
    abstract fun contributeCardChooserDialog(): CardChooserDialog

    @ContributesAndroidInjector
    abstract fun contributePaymentHistoryStatusFragment(): PaymentHistoryStatusFragment

    @ContributesAndroidInjector
    abstract fun contributePaymentInfoFragment(): PaymentInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeGrantingOfConsentsFragment(): GrantingOfConsentsFragment

    /**
     * RecallConsentFragment comes from the digital documents package and
     * GrantingOfConsentsFragment from the profile package; each has its own key.
     */
    @ContributesAndroidInjector
    abstract fun contributeRecallConsentFragment(): RecallConsentFragment

    // [WIDGET]
    @ContributesAndroidInjector
    abstract fun contributeHierarchicalListFragment(): HierarchicalList

    /**
     * SelectableListCategory, SelectableListRankP1805 and SelectableListP6604 are distinct
     * classes, so each needs its own entry even if they share a parent. SelectableList and
     * SelectableListBenefits near the end are handled the same way.
     */
    @ContributesAndroidInjector
    abstract fun contributeSelectableListCategory(): SelectableListCategory

    @ContributesAndroidInjector
    abstract fun contributeSelectableListRankP1805(): SelectableListRankP1805

    @ContributesAndroidInjector
    abstract fun contributeSelectableListP6604(): SelectableListP6604

    // [COMMON]
    @ContributesAndroidInjector
    abstract fun contributePDFViewForWebView(): PDFViewForWebView

    /**
     * BaseElWebView, PDFViewForWebView, UniversalWebViewFragment and WebViewForTrustedDomains each
     * match only their own exact class.
     */
    @ContributesAndroidInjector
    abstract fun contributeBaseElWebView(): BaseElWebView

    @ContributesAndroidInjector
    abstract fun contributeMapExtendedFragment(): MapExtendedFragment

    @ContributesAndroidInjector
    abstract fun contributeMapCategoryFragment(): MapCategoryFragment

    @ContributesAndroidInjector
    abstract fun contributeMapPlacesByCategoryFragment(): MapPlacesByCategoryFragment

    /**
     * The key is AllServicesFragment, the return type; the method name does not change which class
     * is bound.
     */
    @ContributesAndroidInjector
    abstract fun contributeApplicationFragment(): AllServicesFragment

    @ContributesAndroidInjector
    abstract fun contributeNotificationDetailFragment(): NotificationDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeSignRequestsFragment(): SignRequestsFragment

    @ContributesAndroidInjector
    abstract fun contributeSignDocumentDetailFragment(): SignDocumentDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeSignDetailFragment(): SignDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeMapBottomSheetFragment(): MapBottomSheetFragment

    @ContributesAndroidInjector
    abstract fun contributeNewNotificationFragment(): NewNotificationFragment

    @ContributesAndroidInjector
    abstract fun contributeFaqFragment(): FaqFragment

    /**
     * The method's spelling affects only the name of the generated class. The binding depends
     * solely on GuideFragment.
     */
    @ContributesAndroidInjector
    abstract fun conributeGuideFragment(): GuideFragment

    /**
     * The four service evaluation bottom sheets are bound one by one. Their method names end in
     * BottomSheetFragment, while the keys are the classes exactly as imported.
     */
    @ContributesAndroidInjector
    abstract fun contributeServiceEvaluationBottomSheetFragment(): ServiceEvaluationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeTellProblemServiceEvaluationBottomSheetFragment(): TellProblemServiceEvaluationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeLeaveServiceEvaluationBottomSheetFragment(): LeaveServiceEvaluationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeProblemWithServiceEvaluationBottomSheetFragment(): ProblemWithServiceEvaluationBottomSheet

    @ContributesAndroidInjector
    abstract fun contributeShareDigitalDocsListFragment(): ShareDigitalDocsListFragment

    /**
     * The binding is for StoriesFragment, the declared return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeDynamicShowCaseFragment(): StoriesFragment

    @ContributesAndroidInjector
    abstract fun contributeDigitalIdInfoFragment(): DigitalIdInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeEdsReleaseFragment(): EdsReleaseFragment

    @ContributesAndroidInjector
    abstract fun contributeEhealthFragment(): EhealthFragment

    @ContributesAndroidInjector
    abstract fun contributeOtherDocAccessFragment(): OtherDocAccessFragment

    @ContributesAndroidInjector
    abstract fun contributeElIntegrationFragment(): ELIntegrationFragment

    /**
     * The key is DigitalDocsHelpSheet as imported; the method name has no effect on the lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributeDigitalDogsHelpSheet(): DigitalDocsHelpSheet

    @ContributesAndroidInjector
    abstract fun contributeSmartContractPwaFragment(): SmartContractPwaFragment

    /**
     * The p2019 classes from here to P2019StatusPageFragment each get an unscoped subcomponent. An
     * object they all should see must therefore be scoped in the parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeBankSelectionFragment(): BankSelectionFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStructuresFragment(): TaxStructuresFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStatementSourceFragment(): TaxStatementSourceFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStatementSetInfoFragment(): TaxStatementSetInfoFragment

    /**
     * BudgetClassificationSelectionFragment, the return type, is what the lookup matches.
     */
    @ContributesAndroidInjector
    abstract fun contributeBudgetClassificationsFragment(): BudgetClassificationSelectionFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStatementFirstStepFragment(): TaxStatementFirstStepFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStatementSecondStepFragment(): TaxStatementSecondStepFragment

    @ContributesAndroidInjector
    abstract fun contributeTaxStatementReturnInfoFragment(): TaxStatementReturnInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeP2019StatusPageFragment(): P2019StatusPageFragment

    /**
     * P1818Fragment and P1818StatusFragment are independent keys with independent subcomponents.
     */
    @ContributesAndroidInjector
    abstract fun contributeP1818Fragment(): P1818Fragment

    @ContributesAndroidInjector
    abstract fun contributeP1818StatusFragment(): P1818StatusFragment

    @ContributesAndroidInjector
    abstract fun contributeGeneralServicesFragment(): GeneralServicesFragment

    @ContributesAndroidInjector
    abstract fun contributeOtpDynamicFragment(): OtpDynamicFragment

    @ContributesAndroidInjector
    abstract fun contributeOauthFragment(): OauthFragment

    @ContributesAndroidInjector
    abstract fun contributePostKzFragment(): PostKzFragment

    /**
     * OtpNativeFragment is imported from a package outside the features tree. The binding works
     * the same for any package as long as the import resolves.
     */
    @ContributesAndroidInjector
    abstract fun contributeOtpNativeServiceFragment(): OtpNativeFragment

    @ContributesAndroidInjector
    abstract fun contributeOtbasyMainFragment(): OtbasyMainFragment

    @ContributesAndroidInjector
    abstract fun contributeEnbekFragment(): EnbekFragment

    @ContributesAndroidInjector
    abstract fun contributeAshyqFragment(): AshyqFragment

    /**
     * AddFamilyMemberFragment and StatusPage both come from the p6132 package, and each still
     * needs its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributeAddFamilyMemberFragment(): AddFamilyMemberFragment

    @ContributesAndroidInjector
    abstract fun contributeAgreementFragment(): AgreementFragment

    @ContributesAndroidInjector
    abstract fun contributeDigitalIdVerificationFragment(): DigitalIdVerificationFragment

    @ContributesAndroidInjector
    abstract fun contributeDocumentSignerInformation(): DocumentSignerInformation

    /**
     * DriverLicenseServiceFragment from p4007 and DriverLicenseFragment from the profile package
     * are unrelated keys, despite their similar names.
     */
    @ContributesAndroidInjector
    abstract fun contributeDriverLicenseServiceFragment(): DriverLicenseServiceFragment

    @ContributesAndroidInjector
    abstract fun contributeEcommPageFragment(): EcommPageFragment

    /**
     * StatusPageFragment here comes from p4007 and StatusPage from p6132. Two classes with the
     * same simple name could not both be imported plainly in this file and would need a Kotlin
     * import alias. Dagger, which keys by fully qualified class, would still keep them apart.
     */
    @ContributesAndroidInjector
    abstract fun contributeStatusPageFragment(): StatusPageFragment

    /**
     * StatusPageP310 and ThirdScreenPaymentP310 both come from the p310 package and are bound
     * separately.
     */
    @ContributesAndroidInjector
    abstract fun contributeStatusPageP310(): StatusPageP310

    @ContributesAndroidInjector
    abstract fun contributeStatusPage(): StatusPage

    /**
     * TaxHierarchicalList from p4007 is a separate key from HierarchicalList in the common widgets
     * package.
     */
    @ContributesAndroidInjector
    abstract fun contributeTaxHierarchicalList(): TaxHierarchicalList

    @ContributesAndroidInjector
    abstract fun contributeThirdScreenPaymentP310(): ThirdScreenPaymentP310

    /**
     * The annotation rejects return types that have type parameters, so each list variant has to
     * be a concrete, non-generic class to appear here.
     */
    @ContributesAndroidInjector
    abstract fun contributeSelectableList(): SelectableList

    @ContributesAndroidInjector
    abstract fun contributeSelectableListBenefits(): SelectableListBenefits

    @ContributesAndroidInjector
    abstract fun contributeWebViewForTrustedDomains(): WebViewForTrustedDomains

    @ContributesAndroidInjector
    abstract fun contributeDriverLicenseFragment(): DriverLicenseFragment

    /**
     * Adding a class means adding a method like this one and importing that class. The processor
     * generates the subcomponent on the next build, but the class must still request injection
     * itself, because this entry only supplies the factory.
     */
    @ContributesAndroidInjector
    abstract fun contributeP7001RollingStockRegistrationFragment(): P7001RollingStockRegistrationFragment
}
