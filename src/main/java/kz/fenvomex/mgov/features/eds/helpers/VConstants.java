/*
 * Holds shared names and numbers for the digital signature helpers. It covers certificate subject
 * attribute keys, file prefixes and extensions, XML element names read by P12Helper, the two
 * key-type ids, error codes and agreement keys.
 */
package kz.fenvomex.mgov.features.eds.helpers;

public class VConstants {
    //Теги и поля сертификата
    public static final String COMMON_NAME = "CN";
    public static final String COUNTRY_NAME = "C";
    public static final String EMAIL = "emailAddress";
    /**
     * These two are dotted object identifiers, unlike the short attribute names around them.
     */
    public static final String SURNAME = "2.5.4.4";
    public static final String GIVEN_NAME = "2.5.4.42";
    public static final String LOCAL = "L";
    public static final String STATE_PROVINCE ="ST";
    public static final String SERIAL_NUMBER = "serialNumber";

    /**
     * Each prefix starts both the ".rsa" private key file names and the ".p12" store file names
     * that P12Helper builds.
     */
    public static final String AUTH_PREFIX = "auth_";
    public static final String SIGN_PREFIX="rsa_";

    /**
     * P12Helper tests a key type against these two values only. Any other number falls to one
     * branch or the other, depending on the method.
     */
    public static final int AUTH_ID = 0;
    public static final int SIGN_ID = 1;

    /**
     * Child element names read from each "UCertificates" element when a PEM is picked by its type
     * alias.
     */
    public static final String TYPE_ALIAS = "UTemplateTypeAlias";
    public static final String TEMPLATE_ALIAS = "UCertificateTemplateAlias";
    public static final String PEM="pem";


    public static final String VLOG_TAG = "VGLOG";


    /*Расширения файлов*/
    public static final String CERT_EXT = ".cert";
    public static final String RSA_EXT = ".rsa";


    public static final int XML_FAILD_FOR_GET_ALL_CERTIFICATES = 434;
    public static final int UNKNOWN_ERROR = 433;

    public static final String agreeRu = "changeStatusByUserRu";
    public static final String agreeKk = "changeStatusByUserKk";
    public static final String agreeRevokeKk = "revokeByUserKk";
    public static final String agreeRevokeRu = "revokeByUserRu";





    public static final String EmptyErrorString = "";
    public static final String EmptyString = "";
}
