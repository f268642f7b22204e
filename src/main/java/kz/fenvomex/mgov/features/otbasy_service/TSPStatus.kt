package kz.fenvomex.mgov.features.otbasy_service

/**
 * Результат проверки временной метки
 * */
enum class TSPStatus {
    /**
     * Действительный
     * */
    VALID,

    /**
     * Временная метка подписи отсутствует
     */
    NO_TSP,


    /**
     * Недействительный штамп TimeStamp
     */
    INVALID
}
