package kz.valrinix.aitupay.mapper.common.network.provider

import java.security.cert.X509Certificate

/**
 * Интерфейс для предоставления корневого сертификата.
 */
interface RootCertificateProvider {

    /**
     * Получить корневой сертификат.
     *
     * @return Корневой сертификат.
     */
    fun getRootCertificate(): X509Certificate
}
