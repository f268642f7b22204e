/*
 * Logs the change-phone XML under the change_phone_xml tag and passes it through unchanged as a
 * Single.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import kz.fenvomex.mgov.core.extensions.logger

internal object XmlToChangePhoneMapper : (String) -> Single<String> {
    override fun invoke(xml: String): Single<String> {
        logger("change_phone_xml", xml)
        return Single.just(xml)
    }
}
