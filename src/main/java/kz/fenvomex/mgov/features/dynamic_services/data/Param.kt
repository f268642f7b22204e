package kz.fenvomex.mgov.features.dynamic_services.data

/**
 * A service parameter (id, title, type, value, nested payload) as the widgets and status screens
 * read it: the same record as StatusInfo2, whose payload is already a List<Param>.
 */
typealias Param = StatusInfo2
