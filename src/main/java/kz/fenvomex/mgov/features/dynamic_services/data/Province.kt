package kz.fenvomex.mgov.features.dynamic_services.data

/**
 * A reply of the SR.06 dictionaries (KATO levels, service centres): its entries, in the order the
 * server sends them. Gson can leave items null when the key is absent.
 */
data class Province(
    val items: List<Item>?
)
