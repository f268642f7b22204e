/*
 * Supplies Russian status texts for certificate checks, plus helpers that build one bracketed
 * report. getCheckAuthCertMessageBegin opens the report, appendMessagePart adds each part, and
 * appendMessageEnd closes it. Every part ends in ';', and that marker decides both the separator
 * before the next part and what the closing step trims.
 */
package kz.gov.quaberex.provider.utils.verifier;

public class VerifierMessageFactory {

    public static String CA_CERT_NOT_FOUND_FAIL = "корневой сертификат не найден - неуспешно";
    public static String CA_CERT_TIME_VALIDITY_SUCCESS = "проверка срока действия корневого сертификата - успешно";
    public static String CA_CERT_TIME_VALIDITY_EXPIRED_FAIL = "ппроверка срока действия корневого сертификата - неуспешно (просрочен)";
    public static String CA_CERT_TIME_VALIDITY_NOT_YET_VALID_FAIL = "проверка срока действия корневого сертификата - неуспешно (не наступио время действия)";

    public static String CERT_TIME_VALIDITY_SUCCESS = "проверка срока действия - успешно";
    public static String CERT_TIME_VALIDITY_EXPIRED_FAIL = "проверка срока действия - неуспешно (просрочен)";
    public static String CERT_TIME_VALIDITY_NOT_YET_VALID_FAIL = "проверка срока действия - неуспешно (не наступио время действия)";
    public static String CERT_CONTAINS_EXT_KEY_USAGE_KNCA_PERSON_COMPANY_HAS_BOTH_FAIL = "проверка физичесого/юридического лица (1.2.398.3.3.4.1.1/1.2.398.3.3.4.1.2) - неуспешно (излишек)";
    public static String CERT_CONTAINS_EXT_KEY_USAGE_KNCA_PERSON_COMPANY_HAS_NONE_FAIL = "проверка физичесого/юридического лица (1.2.398.3.3.4.1.1/1.2.398.3.3.4.1.2) - неуспешно (пусто)";
    public static String CERT_CONTAINS_EXT_KEY_USAGE_KNCA_PERSON_SUCCESS = "проверка физического лица (1.2.398.3.3.4.1.1) - успешно";
    public static String CERT_CONTAINS_EXT_KEY_USAGE_KNCA_COMPANY_SUCCESS = "проверка юридического лица (1.2.398.3.3.4.1.2) - успешно";
    public static String CERT_CONTAINS_RDN_OU_SUCCESS = "содержит БИН - успешно";
    public static String CERT_CONTAINS_RDN_OU_FAIL = "не содержит БИН - неуспешно";
    public static String CERT_CONTAINS_RDN_SERIALNUMBER_SUCCESS = "содержит ИИН - успешно";
    public static String CERT_CONTAINS_RDN_SERIALNUMBER_FAIL = "не содержит ИИН - неуспешно";
    public static String CERT_CHAIN_SUCCESS = "проверка цепочки - успешно";
    public static String CERT_CHAIN_FAIL = "проверка цепочки - неуспешно";

    /**
     * Opens the report with '[' and leaves it unclosed. Serial and subject are inserted as given,
     * so a null shows as the word null.
     */
    public static String getCheckAuthCertMessageBegin(String serial, String subject) {
        return "[Проверка сертификата (серийный номер = " + serial + ", " + subject + ") для аутентификации";
    }

    /**
     * Removes a single trailing ';' left by the last part, then adds ']'. For example, "[A: x; y;"
     * becomes "[A: x; y]", and "[A" becomes "[A]". A null source throws NullPointerException.
     */
    public static String appendMessageEnd(String source) {
        StringBuilder builder = new StringBuilder();
        if (source.endsWith(";")) {
            builder.append(source.substring(0, source.length() - 1));
        } else {
            builder.append(source);
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * The first part after the header is joined with ': ' and each later part with a space,
     * because earlier parts already end in ';'. For example, "[A" plus "x" gives "[A: x;", and
     * adding "y" gives "[A: x; y;".
     */
    public static String appendMessagePart(String source, String part) {
        StringBuilder builder = new StringBuilder();
        builder.append(source);
        if (source.endsWith(";")) {
            builder.append(" ").append(part).append(";");
        } else {
            builder.append(": ").append(part).append(";");
        }
        return builder.toString();
    }
}
