/*
 * Collects the outcome of checking one X.509 certificate: identifying fields set by the caller,
 * per-check VerifierResult entries, and an overall valid flag that starts true and is only ever
 * cleared, by addVerifierResult. setMapRdnOidValue takes the subject's RDN map keyed by OID and
 * copies e-mail, BIN, IIN and common name out of it into their own fields, which have getters but
 * no setters. toString prints a block of the non-empty fields. toString(int) widens the
 * indentation through the shared tab field so the text can be nested inside another result's text,
 * then resets it.
 */
package kz.gov.quaberex.provider.utils.verifier;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.reference.KNCACertificateType;

/**
 * Класс представляющий результат верификации сертификата
 * 
 */

public class VerifyX509CertifcateResult {

	/**
	 * Флаг целостности сертифката
	 */
	private boolean valid=true;
	/**
	 * Идентификатор сертификата
	 */
	private String serialNumber;
	/**
	 * Идентификатор ключа, принадлежаший владельцу закрытого ключа
	 */
	private String subjectKeyIdentifier;
	/**
	 * Идентификатор ключа, принадлежаший удостоверяющему центру
	 */
	private String authorityKeyIdentifier;
	/**
	 * DN владельца сертификата
	 */
	private String subjectDN;
	/**
	 * DN удоставеряющего центра
	 */
	private String issuerDN;
	/**
	 * Расширенное использование ключа
	 */
	private List<String> listExtKeyUsageOid;
	/**
	  * Типы сертификатов удостоверяющего центра НУЦ РК 
	  */
	private Set<KNCACertificateType>setKNCACertificateType;
	/**
	 * Флаг физического или юридического лица сертификата
	 */
	private boolean personCert;
	/**
	 *  Тип текущей верификации
	 */
	private String currentVerificationType;
	/**
	 * Результаты верификации сертификата
	 */
	private List<VerifierResult> listVerifierResult;
	/**
	 *  Сертификат в формате стандарта X.509 для верификации
	 */
	private X509Certificate x509Certificate;
	/**
	 *  Мап полей и значении владельца сертификата
	 */
	private Map<String,String[]> mapRdnOidValue;

	/**
	 * Filled only by setMapRdnOidValue from the first value under the E OID, and stays null when
	 * the map has no such entry.
	 */
	private String email;

	/**
	 * Set from an OU value of exactly 15 characters containing "BIN" or "bin", with its first
	 * three characters dropped, leaving 12.
	 */
	private String bin;

	/**
	 * Set from the first SERIALNUMBER value with its first three characters dropped.
	 */
	private String iin;

	private String commonName;

	/**
	 * Unlike the fields above, filled only through setIssuerCommonName, not from the subject map.
	 */
	private String issuerCommonName;

	/**
	 * Indentation put before each field line by toString; toString(int) grows it for one call and
	 * then resets it to a single tab.
	 */
	private String tab = "\t";

	/**
	 * Returns null until the first addVerifierResult call, because the list is created lazily.
	 */
	public List<VerifierResult> getListVerifierResult() {
		return listVerifierResult;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * The result is added to the list before its code is read, so a null argument is stored and
	 * then throws on getCode(). Any code other than NOT_VERIFIED and SUCCESS sets valid to false,
	 * and a later SUCCESS does not set it back to true.
	 */
	public void addVerifierResult(VerifierResult verifierResult) {
		// Created on the first add only, so a result with no checks has a null list rather than an
		// empty one, and toString then skips the list line.
		if(this.listVerifierResult==null) {
			this.listVerifierResult=new ArrayList<VerifierResult>();
		}
		this.listVerifierResult.add(verifierResult);
		// A NOT_VERIFIED result is recorded but leaves the flag as it was; for example, adding
		// SUCCESS, NOT_VERIFIED, SUCCESS keeps valid true.
		if(!verifierResult.getCode().equals(VerifierResultCode.NOT_VERIFIED)) {
			this.valid=this.valid && verifierResult.getCode().equals(VerifierResultCode.SUCCESS);
		}
	}

	public String getAuthorityKeyIdentifier() {
		return authorityKeyIdentifier;
	}

	public void setAuthorityKeyIdentifier(String authorityKeyIdentifier) {
		this.authorityKeyIdentifier = authorityKeyIdentifier;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSubjectDN() {
		return subjectDN;
	}

	public void setSubjectDN(String subjectDN) {
		this.subjectDN = subjectDN;
	}

	public String getIssuerDN() {
		return issuerDN;
	}

	public void setIssuerDN(String issuerDN) {
		this.issuerDN = issuerDN;
	}

	public List<String> getListExtKeyUsageOid() {
		return listExtKeyUsageOid;
	}

	public void setListExtKeyUsageOid(List<String> listExtKeyUsageOid) {
		this.listExtKeyUsageOid = listExtKeyUsageOid;
	}

	public Map<String, String[]> getMapRdnOidValue() {
		return mapRdnOidValue;
	}

	/**
	 *  Метод для записи значений из мап
	 *  Записываем значения (email, bin, iin, commonName) из мап в поля класс
	 */
	public void setMapRdnOidValue(Map<String, String[]> mapRdnOidValue) {
		// Stored even when null; extraction below runs only for a non-null map, and a field whose
		// key is absent keeps any value from an earlier call.
		this.mapRdnOidValue = mapRdnOidValue;
		if (this.getMapRdnOidValue() != null) {
			String[] emailArray = this.getMapRdnOidValue().get(X509Name.E.getId());

			if (emailArray != null && emailArray.length > 0){
				this.email = emailArray[0];
			}

			String[] ouArray = this.getMapRdnOidValue().get(X509Name.OU.getId());

			if (ouArray != null){
				// Every OU value is checked, so if several match, the last one in array order
				// wins.
				for (String ou : ouArray) {
					// Length 15 with a three-character prefix leaves a 12-character number after
					// substring(3); a 14- or 16-character value is ignored.
					if ((ou.contains("BIN") || ou.contains("bin")) && ou.length() == 15){
						this.bin = ou.substring(3);
					}
				}
			}

			String[] serialNumberArray = this.getMapRdnOidValue().get(X509Name.SERIALNUMBER.getId());

			if (serialNumberArray != null && serialNumberArray.length > 0){
				// Only the first value is used, and its first three characters are dropped; a
				// value like "XYZ123456789012" yields "123456789012".
				this.iin = serialNumberArray[0].substring(3);
			}

			String[] commonNameArray = this.getMapRdnOidValue().get(X509Name.CN.getId());

			if (commonNameArray != null && commonNameArray.length > 0){
				this.commonName = commonNameArray[0];
			}
		}
	}

	public String getCurrentVerificationType() {
		return currentVerificationType;
	}

	public void setCurrentVerificationType(String currentVerificationType) {
		this.currentVerificationType = currentVerificationType;
	}

	public X509Certificate getX509Certificate() {
		return x509Certificate;
	}

	public void setX509Certificate(X509Certificate x509Certificate) {
		this.x509Certificate = x509Certificate;
	}

	public Set<KNCACertificateType> getSetKNCACertificateType() {
		return setKNCACertificateType;
	}

	public void setSetKNCACertificateType(Set<KNCACertificateType> setKNCACertificateType) {
		this.setKNCACertificateType = setKNCACertificateType;
	}

	public boolean isPersonCert() {
		return personCert;
	}

	public void setPersonCert(boolean personCert) {
		this.personCert = personCert;
	}

	public String getSubjectKeyIdentifier() {
		return subjectKeyIdentifier;
	}

	public void setSubjectKeyIdentifier(String subjectKeyIdentifier) {
		this.subjectKeyIdentifier = subjectKeyIdentifier;
	}

	/**
	 * Поле организации сертификата
	 * @return
	 */
	public String getBin() {
		return bin;
	}

	/**
	 * Поле физического лица сертификата
	 * @return
	 */
	public String getIin() {
		return iin;
	}

	/**
	 * Поле почтового адреса владельца сертификата
	 * @return
	 */
	public String getEmail() {
		return email;
	}

	/**
	* Поле имя и фамилия владельца сертификата
	* @return
	*/
	public String getCommonName() {
		return commonName;
	}

	/**
	 * Поле имя удостоверяющего центра 
	 * @return
	 */
	public String getIssuerCommonName() {
		return issuerCommonName;
	}

	public void setIssuerCommonName(String issuerCommonName) {
		this.issuerCommonName = issuerCommonName;
	}

	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		String newLine = System.getProperty("line.separator");
		// With the default single tab, replaceFirst removes it and the header starts at column
		// zero; when toString(1) has made tab two tabs, one remains, so the header sits one level
		// left of the fields.
		string.append(tab.replaceFirst("\t", ""));
		string.append(this.getClass().getName());
		string.append(" Object {");
		string.append(newLine);
		
		if(this.serialNumber!=null && !this.serialNumber.isEmpty()) {
			string.append(tab);
			string.append("serialNumber: ");
			string.append(this.serialNumber);
			string.append(newLine);
		}

		if(this.subjectKeyIdentifier!=null && !this.subjectKeyIdentifier.isEmpty()) {
			string.append(tab);
			string.append("subjectKeyIdentifier: ");
			string.append(this.subjectKeyIdentifier);
			string.append(newLine);
		}

		if(this.authorityKeyIdentifier!=null && !this.authorityKeyIdentifier.isEmpty()) {
			string.append(tab);
			string.append("authorityKeyIdentifier: ");
			string.append(this.authorityKeyIdentifier);
			string.append(newLine);
		}

		if(this.subjectDN!=null && !this.subjectDN.isEmpty()) {
			string.append(tab);
			string.append("subjectDN: ");
			string.append(this.subjectDN);
			string.append(newLine);
		}

		if(this.setKNCACertificateType!=null && !this.setKNCACertificateType.isEmpty()) {
			string.append(tab);
			string.append("setKNCACertificateType: ");
			string.append(this.setKNCACertificateType.toString());
			string.append(newLine);
		}

		if(this.listExtKeyUsageOid!=null && !this.listExtKeyUsageOid.isEmpty()) {
			string.append(tab);
			string.append("listExtKeyUsageOid: ");
			string.append(this.listExtKeyUsageOid.toString());
			string.append(newLine);
		}
		
		// personCert and valid are always printed, while the other fields appear only when
		// non-null and non-empty.
		string.append(tab);
		string.append("personCert: ");
		string.append(this.personCert);
		string.append(newLine);
		
		if(this.currentVerificationType!=null && !this.currentVerificationType.isEmpty()) {
			string.append(tab);
			string.append("currentVerificationType: ");
			string.append(this.currentVerificationType);
			string.append(newLine);
		}

		if(this.listVerifierResult!=null && !this.listVerifierResult.isEmpty()) {
			string.append(tab);
			string.append("listVerifierResult: ");
			// Each entry is rendered by VerifierResult's own toString through List.toString.
			string.append(this.listVerifierResult.toString());
			string.append(newLine);
		}

		string.append(tab);
		string.append("valid x509certificate: ");
		string.append(this.valid);
		string.append(newLine);
		
		// The closing brace gets the same reduced indentation as the header line.
		string.append(tab.replaceFirst("\t", ""));
		string.append("}");
		
		return string.toString();
	}
	
	public String toString(int tabCount){
		// The loop doubles tab rather than adding one tab, so tabCount 1 gives two tabs and
		// tabCount 2 gives four; zero or a negative count leaves one tab.
		if(tabCount>0) {
			for(int i=0;i<tabCount;i++) {
				this.tab=this.tab+this.tab;
			}
		}
		String string=this.toString();
		// Reset after formatting so that later toString() calls use the default indentation again.
		this.tab="\t";
		return string;
	}
}
