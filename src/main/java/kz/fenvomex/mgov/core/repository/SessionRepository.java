package kz.fenvomex.mgov.core.repository;

import kz.fenvomex.mgov.core.AuthLevel;

/**
 * Session flags, credentials and signing data kept in plain, secure and local preference stores.
 * Declared in Java so that callers may use both the accessor calls (getAuthLevel()) and the
 * property forms (authLevel).
 */
public interface SessionRepository {
    void deleteDeepLink();

    String getDeeplink();

    void setDeeplink(String deeplink);

    String getIin();

    int getCanAuthenticate();

    /**
     * Each remove method clears a different store, so callers pick which data survives.
     */
    void removeAllSensitiveData();

    void removeDocsCache();

    void removeSecureData();

    void removeSessionData();

    boolean isTotalOff();

    void setTotalOff(boolean totalOff);

    AuthLevel getAuthLevel();

    void setAuthLevel(AuthLevel authLevel);

    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    String getStatePushLanguage();

    void setStatePushLanguage(String statePushLanguage);

    String getSignPasswordWithoutPin();

    void setSignPasswordWithoutPin(String signPasswordWithoutPin);

    String getDataForSign();

    void setDataForSign(String dataForSign);

    String getSignedData();

    void setSignedData(String signedData);

    void removeDataForSign();

    void removeSignedData();

    String getLastLoginScreen();

    void setLastLoginScreen(String lastLoginScreen);

    String getPassword();

    void setPassword(String password);

    String getFirebaseToken();

    void setFirebaseToken(String firebaseToken);

    boolean isTouchIdEnable();

    void setTouchIdEnable(boolean touchIdEnable);

    boolean isPinCodeFirstOpened();

    void setPinCodeFirstOpened(boolean pinCodeFirstOpened);

    boolean isPushEnable();

    void setPushEnable(boolean pushEnable);

    boolean isFirstSignIn();

    void setFirstSignIn(boolean firstSignIn);

    String getSignPassword();

    void setSignPassword(String signPassword);

    String getPinCode();

    void setPinCode(String pinCode);

    boolean isFirstDigitalDocsOpenned();

    void setFirstDigitalDocsOpenned(boolean firstDigitalDocsOpenned);
}
