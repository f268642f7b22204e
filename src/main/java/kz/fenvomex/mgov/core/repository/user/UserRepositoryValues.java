package kz.fenvomex.mgov.core.repository.user;

import io.reactivex.Single;

import java.util.List;

import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent;
import kz.fenvomex.mgov.features.dynamic_services.data.ItemP1805;
import kz.fenvomex.mgov.features.dynamic_services.data.ItemRank;
import kz.fenvomex.mgov.features.dynamic_services.data.P1805KnuList;
import kz.fenvomex.mgov.features.dynamic_services.data.P6604List;
import kz.fenvomex.mgov.features.policy_agreement.data.Agreement;
import kz.fenvomex.mgov.features.profile.data.model.BenefitsS001;
import kz.fenvomex.mgov.features.profile.data.model.NotificationProperty;
import kz.fenvomex.mgov.features.profile.presentation.my_cards.data.UserCardInfo;

/**
 * The values of UserRepository, declared in Java so that callers may read them both as
 * properties (userRepository.sso) and by their getters (userRepository.getSso()).
 */
public interface UserRepositoryValues {

    Single<ProfileData> getLocalProfileData();

    String getSso();

    String getProfileDataJson();

    Single<List<Consent>> getConsentList();

    Single<ItemP1805> getCategoryP1805();

    Single<ItemRank> getRanksP1805();

    Single<String> getPriceP1805();

    Single<P6604List> getP6604();

    Single<P1805KnuList> getPaymentInfo();

    Single<Agreement> getStatusAgreement();

    /**
     * Returned directly, unlike its Single-typed neighbours, so reading it does not wait on any
     * asynchronous source.
     */
    List<BenefitsS001> getListBenefitsS001();

    Single<String> getCardUrl();

    Single<Integer> getStatusAshyq();

    /**
     * These plain values are read synchronously on the caller's thread.
     */
    boolean isLocalExist();

    String getUserName();

    String getIin();

    String getCode();

    Single<NotificationProperty> getPushLanguage();

    Single<UserCardInfo> getUserCards();

    String getAddress();
}
