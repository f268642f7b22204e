/*
 * Holds a certificate's data as the setters store it: subject and issuer attribute maps, dates,
 * serial, key usage flags, PEM text and template alias. It derives display strings and checks from
 * that data. Getters use these fields without null checks, so the matching setter must run first.
 * getTypeAlias needs both setKeyUsage and setTemplateAlias, and combines them into one of four
 * alias strings.
 */
package kz.fenvomex.mgov.core.model;

import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kz.gov.quaberex.kalkan.openssl.PEMWriter;

import org.apache.commons.lang3.StringUtils;

public class Certificate implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String SERIALNUMBER = "SERIALNUMBER";
    private static final String COMMON_NAME = "CN";
    private static final String E = "E";
    private static final String O = "O";
    private static final String G = "G";
    private static final String C = "C";
    private static final String ST = "ST";
    private static final String L = "L";
    private static final String SURNAME = "SURNAME";
    private static final String GIVENNAME = "GIVENNAME";

    /**
     * Template values that setTemplateAlias stores and getTypeAlias compares against.
     */
    public enum CertTemplates {
        INDIVID("individ"),
        DIGITAL_ID_FL("digital_id_fl");

        private String name;

        public String getValue() {
            return name;
        }

        private CertTemplates(String name) {
            this.name = name;
        }
    }

    /**
     * Values returned by getTypeAlias, one for each combination of template and key usage branch.
     */
    public enum CertTypeAliases {
        INDIVID_AUTH("individ_auth"),
        INDIVID_SIGN("individ_sign"),
        DIGITAL_ID_FL_AUTH("digital_id_fl_auth"),
        DIGITAL_ID_FL_SIGN("digital_id_fl_sign");

        private String name;

        public String getValue() {
            return name;
        }

        private CertTypeAliases(String name) {
            this.name = name;
        }
    }

    private Date mExpirationDate;
    private Date startDate;

    private String pem;
    private BigInteger mSerialNumber;
    private boolean[] mKeyUsage;

    /**
     * Both maps stay null until their setters run; isValid509Certificate reports whether both have
     * been set.
     */
    private HashMap<String, String> mSubjectData = null;
    private HashMap<String, String> mIssuerData = null;

    private String templateAlias;


    public Certificate() {
    }

    public String getTemplateAlias() {
        return templateAlias;
    }

    /**
     * Prints the list to standard output, then picks DIGITAL_ID_FL if the list holds that exact
     * identifier and INDIVID otherwise, including for an empty list; a null list throws
     * NullPointerException.
     */
    public void setTemplateAlias(List<String> keys) {
        System.out.println("keys: " + keys);
        if (keys.contains("1.2.398.3.3.4.3.2.1"))
            templateAlias = CertTemplates.DIGITAL_ID_FL.name;
        else templateAlias = CertTemplates.INDIVID.name;
    }

    public void setSubjectData(HashMap<String, String> data) {
        mSubjectData = data;
    }

    public void setIssuerData(HashMap<String, String> data) {
        mIssuerData = data;
    }


    /**
     * Splits CN on single spaces and returns the second token, so "A B C" gives "B"; a CN without
     * a space throws ArrayIndexOutOfBoundsException and a missing CN throws NullPointerException.
     */
    public String getSubjectCN() {
        return mSubjectData.get(COMMON_NAME).split(" ")[1];
    }

    public String getSubjectFirstName() {
        return mSubjectData.get(COMMON_NAME).split(" ")[1];
    }

    /**
     * Returns the first token of CN, which works even when CN has no space: "A" gives "A".
     */
    public String getSubjectMiddleName() {
        return mSubjectData.get(COMMON_NAME).split(" ")[0];
    }

    /**
     * Removes every "IIN" occurrence from SERIALNUMBER, so "IIN123" becomes "123".
     */
    public String getSubjectIIN() {
        return mSubjectData.get(SERIALNUMBER).replace("IIN", "");
    }

    public String getSubjectSurname() {
        return mSubjectData.get(SURNAME);
    }

    public String getSubjectFatherName() {
        return mSubjectData.get(GIVENNAME);
    }

    /**
     * Upper-cases only the first character of CN, then appends a space and the capitalized
     * GIVENNAME when present: CN "abc def" with GIVENNAME "ghi" gives "Abc def Ghi". Without CN
     * the result starts with that space.
     */
    public String getSubjectFullName() {
        String cn = mSubjectData.get(COMMON_NAME);
        StringBuilder builder = cn != null ? new StringBuilder(StringUtils.capitalize(cn)) : new StringBuilder();

        if (getSubjectFatherName() != null && !getSubjectFatherName().isEmpty()) {
            builder.append(" ");
            builder.append(StringUtils.capitalize(getSubjectFatherName()));
        }

        return builder.toString();
    }

    public String getSubjectEmail() {
        return mSubjectData.get(E);
    }

    public String getSubjectCountry() {
        return mSubjectData.get(C);
    }

    public String getSubjectState() {
        return mSubjectData.get(ST);
    }

    public String geSubjecttL() {
        return mSubjectData.get(L);
    }

    public String getIssuerC() {
        return mIssuerData.get(C);
    }

    public String getIssuerCommonName() {
        return mIssuerData.get(COMMON_NAME);
    }

    public String getIssuerOU() {
        return mIssuerData.get(E);
    }

    public String getIssuerO() {
        return mIssuerData.get(O);
    }

    public String getIssuerG() {
        return mIssuerData.get(G);
    }

    public String getIssuerST() {
        return mIssuerData.get(ST);
    }

    public String geIssuerL() {
        return mIssuerData.get(L);
    }

    public void setCertificateExpirationDate(Date notAfter) {
        mExpirationDate = notAfter;
    }

    /**
     * Builds a new SimpleDateFormat on each call in the default locale; an invalid pattern throws
     * IllegalArgumentException and an unset expiration date throws NullPointerException.
     */
    public String getExpirationDateAsString(String dateFormat) {
        SimpleDateFormat https = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return https.format(mExpirationDate);
    }

    /**
     * True only when the expiration instant is strictly before now; a date equal to the current
     * millisecond counts as not expired.
     */
    public boolean isExpired() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.getTime();
        return mExpirationDate.compareTo(cal.getTime()) < 0;
    }

    public boolean checkIIN(String iin) {
        return getSubjectIIN().equals("IIN" + iin) || getSubjectIIN().equals(iin);
    }

    public void setSerialNumber(BigInteger serial) {
        mSerialNumber = serial;
    }

    /**
     * Decimal form, so 255 gives "255"; unlike getSerialNumberAsString, it throws
     * NullPointerException when no serial has been set.
     */
    public String getSerialNumber() {
        return mSerialNumber.toString();
    }

    public void setKeyUsage(boolean[] keyUsage) {
        mKeyUsage = keyUsage;
    }

    /**
     * Requires at least two flags, with indexes 0 and 1 both true; a shorter array gives false and
     * a null array throws.
     */
    public boolean isValidForSigning() {
        return mKeyUsage.length >= 2 && mKeyUsage[0] && mKeyUsage[1];
    }

    /**
     * Same check using indexes 0 and 2, so the array needs at least three flags.
     */
    public boolean isValidForAuthenticating() {
        return mKeyUsage.length >= 3 && mKeyUsage[0] && mKeyUsage[2];
    }

    public boolean isValid509Certificate() {
        return mSubjectData != null && mIssuerData != null;
    }

    /**
     * Writes the certificate as PEM text into a StringWriter; close flushes the writer before the
     * text is read. Any failure only prints a stack trace and leaves pem unchanged, which is null
     * if it was never set.
     */
    public void setPem(X509Certificate certificate) {
        try {
            StringWriter stringWriter = new StringWriter();
            PEMWriter pemWriter = new PEMWriter(stringWriter);
            pemWriter.writeObject(certificate);

            pemWriter.close();
            pem = stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPem() {
        return pem;
    }

    public void setStartDate(Date date) {
        startDate = date;
    }

    public String getStartDateAsString(String dateFormat) {
        SimpleDateFormat https = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return https.format(startDate);
    }

    /**
     * Hexadecimal form without a prefix, so 255 gives "ff"; returns null when no serial has been
     * set.
     */
    public String getSerialNumberAsString() {
        if (mSerialNumber != null) return mSerialNumber.toString(16);
        return null;
    }

    /**
     * Fixed list that does not depend on instance state, with DIGITAL_ID_FL first.
     */
    public List<String> getTemplateAliases() {
        return Arrays.asList(CertTemplates.DIGITAL_ID_FL.name, CertTemplates.INDIVID.name);
    }

    /**
     * Chooses an auth alias when isValidForAuthenticating holds and a sign alias otherwise. The
     * "individ" template gives the individ aliases and any other value gives the digital_id_fl
     * ones. Example: "individ" with flags {true, false, true} gives "individ_auth".
     */
    public String getTypeAlias() {
        if (isValidForAuthenticating()) {
            if (templateAlias.equals(CertTemplates.INDIVID.name)) return CertTypeAliases.INDIVID_AUTH.name;
            else return CertTypeAliases.DIGITAL_ID_FL_AUTH.name;

        } else {
            if (templateAlias.equals(CertTemplates.INDIVID.name)) return CertTypeAliases.INDIVID_SIGN.name;
            else return CertTypeAliases.DIGITAL_ID_FL_SIGN.name;
        }
    }

}
