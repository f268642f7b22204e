package kz.gov.quaberex.reference;

/**
 * В данном классе хранятся OIDы политик удостоверяющего центра НУЦ РК
 *
 */

public class KNCAOids {
	/**
	 * Each OID is a compile-time constant built by concatenation. So the policy OIDs below can
	 * read KNCA_POLICY before its declaration and still get 1.2.398.3.3.2, e.g. KNCA_POLICY_SSL is
	 * 1.2.398.3.3.2.5. If any of these stopped being constant, that forward read would give null.
	 */
	public static final String KNCA_OID="1.2.398.3.3";
	// users
	public static final String KNCA_USERS=KNCAOids.KNCA_OID+".4";
	/**
	 * Resolves to 1.2.398.3.3.4.1.
	 */
	public static final String KNCA_PERSON=KNCAOids.KNCA_USERS+".1";
	public static final String KNCA_COMPANY=KNCAOids.KNCA_USERS+".2";
	public static final String KNCA_OPERATOR=KNCAOids.KNCA_USERS+".2.3";
	public static final String KNCA_ADMINISTRATOR=KNCAOids.KNCA_USERS+".2.1";
	public static final String KNCA_MANAGER=KNCAOids.KNCA_USERS+".2.2";
	/**
	 * Built on KNCA_COMPANY (1.2.398.3.3.4.2), giving 1.2.398.3.3.4.2.2.
	 */
	public static final String KNCA_COMPANY_AUTHORIZED_TO_SIGN=KNCAOids.KNCA_COMPANY+".2";
	public static final String KNCA_COMPANY_AUTHORIZED_TO_SIGN_FIN_DOCS=KNCAOids.KNCA_COMPANY+".3";
	public static final String KNCA_COMPANY_HEAD=KNCAOids.KNCA_COMPANY+".1";
	public static final String KNCA_COMPANY_HR=KNCAOids.KNCA_COMPANY+".4";
	public static final String KNCA_COMPANY_EMPLOYEE=KNCAOids.KNCA_COMPANY+".5";
	
	/** 
	 * РС по подписанию ЭЦП + РС по аутентификации
	 */
	public static final String KNCA_POLICY_COMPANY_SIGN=KNCAOids.KNCA_POLICY+".1";
	
	/** 
	 * РС по аутентификации пользователя или оорагнизации
	 */
	public static final String KNCA_POLICY_COMPANY_AUTH=KNCAOids.KNCA_POLICY+".2";
	
	/** 
	 * Политика для подписания ЭЦП
	 */
	public static final String KNCA_POLICY_INDIVIDUAL_SIGN=KNCAOids.KNCA_POLICY+".3";
	
	/** 
	 * Политика для аутентификации
	 */
	public static final String KNCA_POLICY_INDIVIDUAL_AUTH=KNCAOids.KNCA_POLICY+".4";
	
	/** 
	 * Политика для ssl сертфикатов
	 */
	public static final String KNCA_POLICY_SSL=KNCAOids.KNCA_POLICY+".5";
	
	/** 
	 * РС сертификатов по подписанию для УГД и УГК
	 */
	public static final String KNCA_POLICY_KAZNACHEYSTVO_SIGN="1.2.398.5.19.1.2.2.1.2";

	/** 
	 * РС сертификатов по аутентификации для УГД и УГК
	 */
	public static final String KNCA_POLICY_KAZNACHEYSTVO_AUTH="1.2.398.5.19.1.2.2.1.3";

	
	/** 
	 * Общий OID "Политики сертификации" для удостоверяющего центра НУЦ РК
	 */
	public static final String KNCA_POLICY=KNCAOids.KNCA_OID+".2";
}
