package kz.fenvomex.mgov.features.service_catalog.data

import io.reactivex.Single

import java.io.IOException

interface UIServicesRepository {

    fun getServicesByType(serviceId: String, type: String?): Single<ArrayList<UIServiceItem>>

    /**
     * Функция делает запрос на то чтобы получить JSON со всеми услугами
     */
    fun getMenuServicesItem(): Single<List<UIServiceItem>>

    @Throws(IOException::class)
    fun getMenuServicesItemLocal(): Single<List<UIServiceItem>>

    /**
     * Функция для того чтобы получить все запросы по конфигам
     */
    fun getRemoteConfig(): Single<String>

    fun searchServicesItem(text: String?): Single<List<UIServiceItem>>
}
