package kz.gov.quaberex.provider.utils.verifier;

/**
 * Класс представляющий результат целостности доверенной подписи XML документа
 * 
 */

public class VerifyXMLSignatureResult {

	/**
	 * Флаг целостности XML подписи
	 */
	private boolean valid=true;
	/**
	 * Идентификатор XML документа
	 */
	private String id;
	/**
	 * Содержимое XML документа
	 */
	private String xmlDataAsString;
	/**
	 * Результат выполения проверки сертификата подписанта
	 */
	private VerifyX509CertifcateResult verifyX509CertifcateResult;

	/**
	 * Метод возвращает результат целостности подписи/подписей.
	 * @return результат целостности подписи/подписей.
	 */
	public boolean isValid() {
		// Set independently of the certificate result's own valid flag. It stays true unless
		// setValid(false) is called.
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid=valid;
	}

	/**
	 * Метод возвращает наименование подписи/подписей
	 * @return наименование подписи/подписей
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id=id;
	}

	/**
	 * Метод возвращает результат верификации сертификата.
	 * @return результат верификации сертификата.
	 */
	public VerifyX509CertifcateResult getVerifyX509CertifcateResult() {
		return verifyX509CertifcateResult;
	}

	public void setVerifyX509CertifcateResult(
			VerifyX509CertifcateResult verifyX509Certifcate) {
		this.verifyX509CertifcateResult=verifyX509Certifcate;
	}

	public String getXmlDataAsString() {
		return xmlDataAsString;
	}

	public void setXmlDataAsString(String xmlDataAsString) {
		this.xmlDataAsString=xmlDataAsString;
	}
	
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		String newLine = System.getProperty("line.separator");
		string.append(this.getClass().getName());
		string.append(" Object {");
		string.append(newLine);

		if(this.id!=null && !this.id.isEmpty()) {
			// A literal tab character, matching the one-tab indent used by
			// VerifyX509CertifcateResult fields.
			string.append("	");
			string.append("id: ");
			string.append(this.id);
			string.append(newLine);
		}

		if(this.xmlDataAsString!=null && !this.xmlDataAsString.isEmpty()) {
			string.append("	");
			string.append("xmlDataAsString: ");
			string.append(this.xmlDataAsString);
			string.append(newLine);
		}

		if(this.verifyX509CertifcateResult!=null) {
			// With toString(1) the nested certificate header gets one tab and its fields two, so
			// it sits under this object's one-tab fields.
			string.append(this.verifyX509CertifcateResult.toString(1));
			string.append(newLine);
		}

		string.append("	");
		string.append("valid xml siganture: ");
		string.append(this.valid);
		string.append(newLine);

		string.append("}");
		
		return string.toString();
	}
}
