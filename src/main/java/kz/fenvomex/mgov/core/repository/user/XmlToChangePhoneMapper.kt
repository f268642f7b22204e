package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.core.extensions.logger

internal object XmlToChangePhoneMapper : (String) -> Single<String> {
    override fun invoke(response: String): Single<String> {
        // Logs the XML, then passes it on unchanged.
        logger("change_phone_xml", response)
        return Single.just(response)
    }
}
