package kz.fenvomex.mgov.core.utils

import com.bumptech.glide.load.model.LazyHeaders
import javax.inject.Inject

/**
 * Заголовки для загрузки изображений через Glide с заголовком Authorization
 */
class GlideLazyHeader @Inject constructor(
    private val credentials: String
) {
    /**
     * credentials is sent as the whole Authorization value, so any scheme prefix must already be
     * part of it.
     */
    fun getLazyHeader(): LazyHeaders {
        return LazyHeaders.Builder()
            .addHeader("Authorization", credentials)
            .build()
    }
}
