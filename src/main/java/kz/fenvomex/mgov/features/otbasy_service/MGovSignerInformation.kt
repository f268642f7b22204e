package kz.fenvomex.mgov.features.otbasy_service

/**
 * Класс для хранения результатов верификации подписанта.
 *
 * @param fullName Ф.И.О подписанта
 * @param isValidSignerSign Действительна ли подпись
 * @param signerCertStatus Статус действительности сертификата (подписанта). Описание статусов [CertStatus]
 * @param signerTspStatus Статус проверки временной метки
 * @param signingDate Дата подачи подписи
 * @param certType Тип сертификата. Описание [CertType]
 * */
data class MGovSignerInformation(
    val fullName: String?,
    var signerCertStatus: CertStatus,
    var isValidSignerSign: Boolean,
    var signerTspStatus: TSPStatus,
    val signingDate: String?,
    val certType: CertType
)
