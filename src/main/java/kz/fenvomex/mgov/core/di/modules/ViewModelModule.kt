/*
 * Registers ViewModel classes with Dagger so that code holding the resulting map can get any of
 * them by class. One @Binds method ties ViewModelProvider.Factory to DaggerViewModelFactory. Every
 * other method adds one entry to a Dagger map multibinding: the key is the class named in
 * @ViewModelKey, and the value is that ViewModel upcast to ViewModel. Dagger reads only the
 * annotations and parameter types, so method names, parameter names and the order of declarations
 * carry no meaning. No method has a body or holds state, and Dagger generates the code behind each
 * binding.
 */
package kz.fenvomex.mgov.core.di.modules

import kz.fenvomex.mgov.features.services.p250.viewModels.P250ViewModel
import kz.fenvomex.mgov.features.services.p310.viewmodel.P310ViewModel
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel
import kz.fenvomex.mgov.features.services.p6132.presentation.viewmodel.P6132ViewModel
import kz.fenvomex.mgov.features.services.p7001.presentation.view.viewmodels.P7001RollingStockRegistrationViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import kz.fenvomex.mgov.common.base_webview.BaseElViewModel
import kz.fenvomex.mgov.core.di.ViewModelKey
import kz.fenvomex.mgov.core.di.factories.DaggerViewModelFactory
import kz.fenvomex.mgov.egov_android.presentation.ehealth.EHealthViewModel
import kz.fenvomex.mgov.features.all_services.AllServicesViewModel
import kz.fenvomex.mgov.features.ashyq.AshyqViewModel
import kz.fenvomex.mgov.features.auth.presentation.AuthViewModel
import kz.fenvomex.mgov.features.auth.presentation.esign.ESignViewModel
import kz.fenvomex.mgov.features.auth.presentation.info.AuthInfoViewModel
import kz.fenvomex.mgov.features.auth.presentation.localization.LanguageChooserViewModel
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeSignViewModel
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeViewModel
import kz.fenvomex.mgov.features.auth.presentation.registration_in_lk.LkRegistrationViewModel
import kz.fenvomex.mgov.features.auth.presentation.session_expire.SessionExpireViewModel
import kz.fenvomex.mgov.features.auth.presentation.simcard.SimCardESignViewModel
import kz.fenvomex.mgov.features.auth.presentation.standard.StandardSignInViewModel
import kz.fenvomex.mgov.features.auth.presentation.temp.TempPasswordSignInViewModel
import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebViewModel
import kz.fenvomex.mgov.features.digi_locker.DigiLockerViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.access.DocumentAccessViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.my_docs.MyDigitalDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DocumentPreviewViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.RecallConsentViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.document.presentation.local.DocumentViewModel
import kz.fenvomex.mgov.features.document.presentation.remote.RemoteDocumentViewModel
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel
import kz.fenvomex.mgov.features.dynamic_stories.presentation.StoriesViewModel
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel
import kz.fenvomex.mgov.features.el_integration.ELIntegrationViewModel
import kz.fenvomex.mgov.features.enbek.EnbekViewModel
import kz.fenvomex.mgov.features.file_explorer.FileExplorerViewModel
import kz.fenvomex.mgov.features.main.MainServicesViewModel
import kz.fenvomex.mgov.features.map.MapViewModel
import kz.fenvomex.mgov.features.notifications.MyNotificationsViewModel
import kz.fenvomex.mgov.features.notifications.NewCategoriesViewModel
import kz.fenvomex.mgov.features.notifications.detail.NotificationDetailViewModel
import kz.fenvomex.mgov.features.notifications.new_notification.NewNotificationsViewModel
import kz.fenvomex.mgov.features.notifications.sign.PushSignViewModel
import kz.fenvomex.mgov.features.otbasy_service.OtbasyMainViewModel
import kz.fenvomex.mgov.features.policy_agreement.PolicyAgreementViewModel
import kz.fenvomex.mgov.features.post.PostKzViewModel
import kz.fenvomex.mgov.features.profile.UpdateProfileViewModel
import kz.fenvomex.mgov.features.profile.presentation.ProfileViewModel
import kz.fenvomex.mgov.features.profile.presentation.address.AddressViewModel
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.AdministrativePenaltyViewModel
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.detail_penalty.DetailPenaltyViewModel
import kz.fenvomex.mgov.features.profile.presentation.auto.AutoViewModel
import kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation.BugReportViewModel
import kz.fenvomex.mgov.features.profile.presentation.business.BusinessStatusViewModel
import kz.fenvomex.mgov.features.profile.presentation.employee_contracts.EmployeeContractsViewModel
import kz.fenvomex.mgov.features.profile.presentation.family.FamilyInfoViewModel
import kz.fenvomex.mgov.features.profile.presentation.health.HealthStatusViewModel
import kz.fenvomex.mgov.features.profile.presentation.health.MedicalRecordsViewModel
import kz.fenvomex.mgov.features.profile.presentation.land.LandViewModel
import kz.fenvomex.mgov.features.profile.presentation.license.LicenseViewModel
import kz.fenvomex.mgov.features.profile.presentation.military_status.MilitaryStatusViewModel
import kz.fenvomex.mgov.features.profile.presentation.my_cards.MyCardsViewModel
import kz.fenvomex.mgov.features.profile.presentation.pension_savings.PensionSavingsViewModel
import kz.fenvomex.mgov.features.profile.presentation.personal_documents.PersonalDocumentsViewModel
import kz.fenvomex.mgov.features.profile.presentation.profile_info.ProfileInfoViewModel
import kz.fenvomex.mgov.features.profile.presentation.property.PropertyViewModel
import kz.fenvomex.mgov.features.profile.presentation.settings.SettingsViewModel
import kz.fenvomex.mgov.features.profile.presentation.settings.presentation.NotificationSettingsViewModel
import kz.fenvomex.mgov.features.profile.presentation.social_status.SocialStatusViewModel
import kz.fenvomex.mgov.features.request_history.presentation.RequestsViewModel
import kz.fenvomex.mgov.features.scanner.QrCodeScannerViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.ServiceCatalogContainerViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.service_evaluation.ServiceEvaluationViewModel
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesViewModel
import kz.fenvomex.mgov.features.services.p1818.viewmodel.P1818ViewModel
import kz.fenvomex.mgov.features.services.p18position.P18PositionViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationsViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.returninfo.TaxStatementReturnInfoViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.TaxStatementSecondStepViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.setinfo.TaxStatementSetInfoViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.statementsource.TaxStatementSourceViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.statuspage.P2019StatusViewModel
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStructuresViewModel
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel
import kz.fenvomex.mgov.features.smart_contract.SmartContractPwaViewModel
import kz.fenvomex.mgov.otp_native_services.OtpNativeViewModel

@Module
internal abstract class ViewModelModule {

	@Binds
	internal abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

	@Binds
	@IntoMap
	@ViewModelKey(AllServicesViewModel::class)
	internal abstract fun provideAllServicesViewModel(viewModel: AllServicesViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MainServicesViewModel::class)
	internal abstract fun provideMainServicesViewModel(viewModel: MainServicesViewModel): ViewModel

	/**
	 * The method name says AuthContainer, but Dagger ignores method names. The entry is keyed and
	 * typed by AuthViewModel, so renaming the method changes nothing at runtime.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(AuthViewModel::class)
	internal abstract fun provideAuthContainerViewModel(viewModel: AuthViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PushSignViewModel::class)
	internal abstract fun providePushSignViewModel(viewModel: PushSignViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ESignViewModel::class)
	internal abstract fun provideESignViewModel(viewModel: ESignViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AshyqViewModel::class)
	internal abstract fun provideAshyqViewModel(viewModel: AshyqViewModel): ViewModel

	/**
	 * PinCodeViewModel and PinCodeSignViewModel share a package but are distinct classes. They
	 * therefore get two separate keys and two separate map entries.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(PinCodeViewModel::class)
	internal abstract fun providePinCodeViewModel(viewModel: PinCodeViewModel): ViewModel

	/**
	 * Notification models are spread through the module: this one plus the detail, new-categories,
	 * new-notifications and push-sign entries. All are independent keys, and their position in the
	 * file has no effect.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(MyNotificationsViewModel::class)
	internal abstract fun provideMyNotificationsViewModel(viewModel: MyNotificationsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MyCardsViewModel::class)
	internal abstract fun provideMyCardsViewModel(viewModel: MyCardsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PinCodeSignViewModel::class)
	internal abstract fun providePinCodeSignViewModel(viewModel: PinCodeSignViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NotificationDetailViewModel::class)
	internal abstract fun provideNotificationDetailViewModel(viewModel: NotificationDetailViewModel): ViewModel

	/**
	 * DigitalDocsViewModel, MyDigitalDocsViewModel and OtherDocsViewModel come from sibling
	 * packages under digidocs, and each is its own key. Removing one leaves the others intact, but
	 * a lookup for the removed class then finds no map entry.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(DigitalDocsViewModel::class)
	internal abstract fun provideDigitalDocsViewModel(viewModel: DigitalDocsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MyDigitalDocsViewModel::class)
	internal abstract fun provideMyDigitalDocsViewModel(viewModel: MyDigitalDocsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(OtherDocsViewModel::class)
	internal abstract fun provideOtherDocsViewModel(viewModel: OtherDocsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AuthInfoViewModel::class)
	internal abstract fun provideAuthInfoViewModel(viewModel: AuthInfoViewModel): ViewModel

	/**
	 * The method name spells Ehealth while the class is EHealthViewModel. Only the key class
	 * matters for lookups.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(EHealthViewModel::class)
	internal abstract fun provideEhealthViewModel(viewModel: EHealthViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(EnbekViewModel::class)
	internal abstract fun provideEnbekViewModel(viewModel: EnbekViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(RequestsViewModel::class)
	internal abstract fun provideRequestsViewModel(viewModel: RequestsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(LanguageChooserViewModel::class)
	internal abstract fun provideLanguageChooserViewModel(viewModel: LanguageChooserViewModel): ViewModel

	/**
	 * The binding adds no scope annotation of its own. How long a DynamicViewModel instance lives
	 * is decided by the binding Dagger has for that class and by whoever requests the entry.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(DynamicViewModel::class)
	internal abstract fun provideDynamicViewModel(viewModel: DynamicViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SettingsViewModel::class)
	internal abstract fun provideSettingsViewModel(viewModel: SettingsViewModel): ViewModel

	/**
	 * NotificationSettingsViewModel sits in a package nested under settings, yet it is keyed
	 * independently of SettingsViewModel. Asking for one never returns the other.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(NotificationSettingsViewModel::class)
	internal abstract fun provideNotificationSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ProfileViewModel::class)
	internal abstract fun provideProfileViewModel(viewModel: ProfileViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ProfileInfoViewModel::class)
	internal abstract fun provideProfileInfoViewModel(viewModel: ProfileInfoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TempPasswordSignInViewModel::class)
	internal abstract fun provideTempPasswordSignInViewModel(viewModel: TempPasswordSignInViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SessionExpireViewModel::class)
	internal abstract fun provideSessionExpireViewModel(viewModel: SessionExpireViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SimCardESignViewModel::class)
	internal abstract fun provideSimCardESignViewModel(viewModel: SimCardESignViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(UpdateProfileViewModel::class)
	internal abstract fun provideUpdateProfileViewModel(viewModel: UpdateProfileViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BaseElViewModel::class)
	internal abstract fun provideBaseElViewModel(viewModel: BaseElViewModel): ViewModel

	/**
	 * Keyed by StoriesViewModel even though the method name mentions a show case. Callers must
	 * request StoriesViewModel::class to reach this entry.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(StoriesViewModel::class)
	internal abstract fun provideDynamicShowCaseViewModel(viewModel: StoriesViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PensionSavingsViewModel::class)
	internal abstract fun providePensionSavingsViewModel(viewModel: PensionSavingsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PersonalDocumentsViewModel::class)
	internal abstract fun providePersonalDocumentsViewModel(viewModel: PersonalDocumentsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ELIntegrationViewModel::class)
	internal abstract fun provideELIntegrationViewModel(viewModel: ELIntegrationViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DocumentViewModel::class)
	internal abstract fun provideDocumentViewModel(viewModel: DocumentViewModel): ViewModel

	/**
	 * The method name says EdsCreation, but the key and parameter are EdsViewModel. That class is
	 * what lookups must use.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(EdsViewModel::class)
	internal abstract fun provideEdsCreationViewModel(viewModel: EdsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(FileExplorerViewModel::class)
	internal abstract fun provideFileExplorerViewModel(viewModel: FileExplorerViewModel): ViewModel

	/**
	 * First of the p2019 entries. Its step models (first step, second step, source, structures,
	 * budget classifications, return info, set info and bank selection) are scattered through the
	 * file, and a map multibinding keeps no declaration order.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(P2019StatusViewModel::class)
	internal abstract fun provideP2019StatusViewModel(viewModel: P2019StatusViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStatementFirstStepViewModel::class)
	internal abstract fun provideTaxStatementFirstStepViewModel(viewModel: TaxStatementFirstStepViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStatementSecondStepViewModel::class)
	internal abstract fun provideTaxStatementSecondStepViewModel(viewModel: TaxStatementSecondStepViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStatementSourceViewModel::class)
	internal abstract fun provideTaxStatementSourceViewModel(viewModel: TaxStatementSourceViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStructuresViewModel::class)
	internal abstract fun provideTaxStructuresViewModel(viewModel: TaxStructuresViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MapViewModel::class)
	internal abstract fun provideMapViewModel(viewModel: MapViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BudgetClassificationsViewModel::class)
	internal abstract fun provideBudgetClassificationsViewModel(viewModel: BudgetClassificationsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PolicyAgreementViewModel::class)
	internal abstract fun providePolicyAgreementViewModel(viewModel: PolicyAgreementViewModel): ViewModel

	/**
	 * P18PositionViewModel is keyed by its own class like the rest. Its package sits directly
	 * under services rather than under a presentation subpackage, which does not affect the key.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(P18PositionViewModel::class)
	internal abstract fun provideP18PositionViewModel(viewModel: P18PositionViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStatementReturnInfoViewModel::class)
	internal abstract fun provideTaxStatementReturnInfoViewModel(viewModel: TaxStatementReturnInfoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TaxStatementSetInfoViewModel::class)
	internal abstract fun provideTaxStatementSetInfoViewModel(viewModel: TaxStatementSetInfoViewModel): ViewModel

	/**
	 * Each entry is typed only as ViewModel in the map. A caller that looks up
	 * DigitalIdViewModel::class must cast the value back to the concrete type to use its own
	 * members.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(DigitalIdViewModel::class)
	internal abstract fun provideDigitalIdViewModel(viewModel: DigitalIdViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(MedicalRecordsViewModel::class)
	internal abstract fun provideMedicalRecordsViewModel(viewModel: MedicalRecordsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(WebServicesViewModel::class)
	internal abstract fun provideWebServicesViewModel(viewModel: WebServicesViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ServicesViewModel::class)
	internal abstract fun provideServicesViewModel(viewModel: ServicesViewModel): ViewModel

	/**
	 * License, land, property and family models below are profile sub-screens from separate
	 * packages. Each contributes one independent entry, so changing one binding leaves the others
	 * unaffected.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(LicenseViewModel::class)
	internal abstract fun provideLicenseViewModel(viewModel: LicenseViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(LandViewModel::class)
	internal abstract fun provideLandViewModel(viewModel: LandViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PropertyViewModel::class)
	internal abstract fun providePropertyViewModel(viewModel: PropertyViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(FamilyInfoViewModel::class)
	internal abstract fun provideFamilyInfoViewModel(viewModel: FamilyInfoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(OtbasyMainViewModel::class)
	internal abstract fun provideOtbasyMainViewModel(viewModel: OtbasyMainViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(LkRegistrationViewModel::class)
	internal abstract fun provideLkRegistrationViewModel(viewModel: LkRegistrationViewModel): ViewModel

	/**
	 * The method name says Businessman, but the key is BusinessStatusViewModel. That class is what
	 * callers request.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(BusinessStatusViewModel::class)
	internal abstract fun provideBusinessmanStatusViewModel(viewModel: BusinessStatusViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SocialStatusViewModel::class)
	internal abstract fun provideSocialStatusViewModel(viewModel: SocialStatusViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(QrCodeScannerViewModel::class)
	internal abstract fun provideQrCodeScannerViewModel(viewModel: QrCodeScannerViewModel): ViewModel

	/**
	 * The method name drops Status, while the key class is MilitaryStatusViewModel. Only the key
	 * decides which entry a lookup reaches.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(MilitaryStatusViewModel::class)
	internal abstract fun provideMilitaryViewModel(viewModel: MilitaryStatusViewModel): ViewModel

	/**
	 * OtpNativeViewModel comes from a package outside features. Dagger only needs the class to be
	 * visible and injectable from this module's component, whatever package it lives in.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(OtpNativeViewModel::class)
	internal abstract fun provideOtpNativeViewModel(viewModel: OtpNativeViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DigiLockerViewModel::class)
	internal abstract fun provideDigiLockerViewModel(viewModel: DigiLockerViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(RecallConsentViewModel::class)
	internal abstract fun provideRecallConsentViewModel(viewModel: RecallConsentViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(RemoteDocumentViewModel::class)
	internal abstract fun provideRemoteDocumentViewModel(viewModel: RemoteDocumentViewModel): ViewModel

	/**
	 * The parameter is named webViewModel rather than viewModel, and the method name mentions
	 * CmsWebViewSign. Dagger uses neither, so the entry is keyed solely by
	 * UniversalSignWebViewModel.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(UniversalSignWebViewModel::class)
	internal abstract fun provideCmsWebViewSignViewModel(webViewModel: UniversalSignWebViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(P1818ViewModel::class)
	internal abstract fun provideP1818ViewModel(viewModel: P1818ViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(PostKzViewModel::class)
	internal abstract fun providePostKzViewModel(viewModel: PostKzViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SmartContractPwaViewModel::class)
	internal abstract fun provideSmartContractPwaViewModel(viewModel: SmartContractPwaViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewCategoriesViewModel::class)
	internal abstract fun provideNewCategoriesViewModel(viewModel: NewCategoriesViewModel): ViewModel

	/**
	 * The method name uses the singular NewNotification, while the key and parameter use the
	 * plural NewNotificationsViewModel. The plural class is the lookup key.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(NewNotificationsViewModel::class)
	internal abstract fun provideNewNotificationViewModel(viewModel: NewNotificationsViewModel): ViewModel

	/**
	 * AdministrativePenaltyViewModel and DetailPenaltyViewModel come from nested packages, but
	 * nesting creates no link between the entries. Each is looked up only by its own class.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(AdministrativePenaltyViewModel::class)
	internal abstract fun provideAdministrativePenaltyViewModel(viewModel: AdministrativePenaltyViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DetailPenaltyViewModel::class)
	internal abstract fun provideDetailPenaltyViewModel(viewModel: DetailPenaltyViewModel): ViewModel

	/**
	 * Despite the method name, this entry is keyed by AutoViewModel. A method further down binds
	 * the p4007 DriverLicenseViewModel, and because the two keys are different classes both
	 * entries coexist without a duplicate-key error.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(AutoViewModel::class)
	internal abstract fun provideDriverLicenseViewModel(viewModel: AutoViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BankSelectionViewModel::class)
	internal abstract fun provideBankSelectionViewModel(viewModel: BankSelectionViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(AddressViewModel::class)
	internal abstract fun provideAddressViewModel(viewModel: AddressViewModel): ViewModel

	/**
	 * The singular Contract in the method name differs from the EmployeeContractsViewModel key.
	 * Only the key class is used for lookups.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(EmployeeContractsViewModel::class)
	internal abstract fun provideEmployeeContractViewModel(viewModel: EmployeeContractsViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(Reg01ViewModel::class)
	internal abstract fun provideReg01ViewModel(viewModel: Reg01ViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DigitalDocsHelpViewModel::class)
	internal abstract fun provideDigitalDocsHelpViewModel(viewModel: DigitalDocsHelpViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DocumentPreviewViewModel::class)
	internal abstract fun provideDocumentPreviewViewModel(viewModel: DocumentPreviewViewModel): ViewModel

	/**
	 * ServiceCatalogContainerViewModel and ServicesViewModel are separate keys. A request for one
	 * never returns the other, even though the method name omits Container.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(ServiceCatalogContainerViewModel::class)
	internal abstract fun provideServiceCatalogViewModel(viewModel: ServiceCatalogContainerViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(BugReportViewModel::class)
	internal abstract fun provideBugReportViewModel(viewModel: BugReportViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(DocumentAccessViewModel::class)
	internal abstract fun provideDocumentAccessViewModel(viewModel: DocumentAccessViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(HealthStatusViewModel::class)
	internal abstract fun provideHealthStatusViewModel(viewModel: HealthStatusViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(ServiceEvaluationViewModel::class)
	internal abstract fun provideServiceEvaluationViewModel(viewModel: ServiceEvaluationViewModel): ViewModel

	/**
	 * StandardSignInViewModel joins the other auth models (pin, temporary password, SIM card,
	 * e-sign, session expiry) as separate keys. Any of them can be swapped without touching the
	 * rest.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(StandardSignInViewModel::class)
	internal abstract fun provideStandardSignInViewModel(viewModel: StandardSignInViewModel): ViewModel

	/**
	 * P250, P310, DriverLicenseViewModel, P6132 and the P7001 model are imported above the
	 * androidx imports. Import order has no effect on any binding.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(P250ViewModel::class)
	internal abstract fun provideP250ViewModel(viewModel: P250ViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(P310ViewModel::class)
	internal abstract fun provideP310ViewModel(viewModel: P310ViewModel): ViewModel

	/**
	 * Keyed by the p4007 DriverLicenseViewModel, which is a different class from the AutoViewModel
	 * key whose method is also named after driver licenses. A lookup for
	 * DriverLicenseViewModel::class reaches this entry.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(DriverLicenseViewModel::class)
	internal abstract fun provideP4007DriverLicenseViewModel(viewModel: DriverLicenseViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(P6132ViewModel::class)
	internal abstract fun provideP6132ViewModel(viewModel: P6132ViewModel): ViewModel

	/**
	 * The class lives in a deeper presentation.view.viewmodels package, but the map key is the
	 * class object itself. Package depth and the long class name do not affect lookups.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(P7001RollingStockRegistrationViewModel::class)
	internal abstract fun provideP7001RollingStockRegistrationViewModel(viewModel: P7001RollingStockRegistrationViewModel): ViewModel

}
