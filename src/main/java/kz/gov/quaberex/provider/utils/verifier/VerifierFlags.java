/*
 * Turns a verification kind into the list of certificate checks to run, and lets callers adjust
 * that list afterwards. The constructor matches the kind case-insensitively against AUTH,
 * SIGNATURE and SETUP_ADMIN. An unknown kind leaves the list empty, and a null kind throws
 * NullPointerException at the first comparison. Later adds skip a check that is already present.
 */
package kz.gov.quaberex.provider.utils.verifier;

import java.util.ArrayList;
import java.util.List;

public class VerifierFlags {
    
    public static final String AUTH = "AUTH";
    public static final String SIGNATURE = "SIGNATURE";
    public static final String SETUP_ADMIN = "SETUP_ADMIN";
    
    private String currentVerificationType;
    private List<VerifierType> listVerifierType;
    
    public VerifierFlags(String verificationType) {
        this.currentVerificationType = verificationType;
        listVerifierType = new ArrayList<>();

        // The three tests are separate ifs, but the constants differ even when case is ignored, so
        // at most one branch runs.
        if (verificationType.equalsIgnoreCase(AUTH)) {
            listVerifierType.add(VerifierType.X509CERTIFICATE_TYPE_AUTHENTICATION);
            listVerifierType.add(VerifierType.X509CERTIFICATE_KNCA_USER);
            listVerifierType.add(VerifierType.X509CERTIFICATE_VALIDITY_WITH_STATUS);
        }

        if (verificationType.equalsIgnoreCase(SIGNATURE)) {
            listVerifierType.add(VerifierType.X509CERTIFICATE_TYPE_SIGNATURE);
            listVerifierType.add(VerifierType.X509CERTIFICATE_KNCA_USER);
            listVerifierType.add(VerifierType.X509CERTIFICATE_VALIDITY_WITH_STATUS);
        }
        
        // Unlike the other two kinds, this one gets no validity-with-status check.
        if (verificationType.equalsIgnoreCase(SETUP_ADMIN)) {
            listVerifierType.add(VerifierType.X509CERTIFICATE_CONTAINS_EXT_KEY_USAGE_KNCA_ADMINISTRATOR);
            listVerifierType.add(VerifierType.X509CERTIFICATE_KNCA_USER);
        }
    }

    /**
     * Returns the live list rather than a copy, so items added through it bypass the duplicate
     * check in addVerifyerType.
     */
    public List<VerifierType> getListVerifierType() {
        return listVerifierType;
    }

    public boolean containsVerifierType(VerifierType verifierType) {
        return getListVerifierType().contains(verifierType);
    }

    public void addVerifyerType(VerifierType verifierType) {
        if (!containsVerifierType(verifierType)) {
            getListVerifierType().add(verifierType);
        }
    }

    /**
     * List.remove(Object) drops only the first match, so a duplicate added directly to the list
     * would survive one call.
     */
    public void removeVerifyerType(VerifierType verifierType) {
        if (containsVerifierType(verifierType)) {
            getListVerifierType().remove(verifierType);
        }
    }

    public String getCurrentVerificationType() {
        return currentVerificationType;
    }
}
