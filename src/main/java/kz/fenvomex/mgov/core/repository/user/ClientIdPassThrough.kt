/*
 * Wraps the given ClientInfo unchanged in a Single, with no request or transformation.
 */
package kz.fenvomex.mgov.core.repository.user

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ClientIdPassThrough : Function1<ClientInfo, SingleSource<out ClientInfo>> {
    override fun invoke(response: ClientInfo): SingleSource<out ClientInfo> = Single.just(response)
}
