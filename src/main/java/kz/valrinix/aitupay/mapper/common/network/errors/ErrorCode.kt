/*
 * Maps the string codes in server error JSON to constants through Gson @SerializedName, covering
 * both six-digit numeric strings and symbolic names; ServerError.contains and get compare
 * ErrorDetail codes against these constants. Gson maps a value only when it equals a serialized
 * name exactly, and with its default enum adapter a value not listed here deserializes to null.
 * Declaration order is not sorted by code, so anything relying on ordinal depends on this order.
 */
package kz.valrinix.aitupay.mapper.common.network.errors

import com.google.gson.annotations.SerializedName

/**
 * Все возможные коды ошибок возвращаемые сервером
 */
enum class ErrorCode {

    /**
     * 400000
     */
    @SerializedName("400000")
    METHOD_ARGUMENT_NOT_VALID,

    /**
     * 400001
     */
    @SerializedName("400001")
    WEB_EXCHANGE_BIND,

    /**
     * 400104
     */
    @SerializedName("400104")
    CARD_INVALID,

    /**
     * 400105
     */
    @SerializedName("400105")
    LIMIT_EXCEEDED_NOT_IDENTIFIED,

    /**
     * 400106
     */
    @SerializedName("400106")
    LIMIT_EXCEEDED_IDENTIFIED,

    /**
     * 400199
     */
    @SerializedName("400199")
    REQUEST_PROCESS_FAILED,

    /**
     * 403002
     */
    @SerializedName("403002")
    REGISTRATION_MAX_COUNT_EXCEEDED,

    /**
     * 400666
     */
    @SerializedName("400666")
    PAY_UNDEFINED,

    /**
     * 401000
     */
    @SerializedName("401000")
    USER_CREDENTIALS,

    /**
     * 404000
     */
    @SerializedName("404000")
    NOT_FOUND,

    /**
     * 405000
     */
    @SerializedName("405000")
    METHOD_NOT_ALLOWED,

    /**
     * 406000
     */
    @SerializedName("406000")
    TEMPORARY_BLOCKED,

    /**
     * 406001
     */
    @SerializedName("406001")
    TTL_TEMPORARY_BLOCKED,

    /**
     * 406002
     */
    @SerializedName("406002")
    FOREVER_BLOCKED,

    /**
     * 415000
     */
    @SerializedName("415000")
    MEDIA_TYPE_NOT_SUPPORTED_STATUS,

    /**
     * 500000
     */
    @SerializedName("500000")
    METHOD_ARGUMENT_TYPE_MISMATCH,

    /**
     * 401009
     */
    @SerializedName("401009")
    EXPIRED_SESSION,

    /**
     * 401010
     */
    @SerializedName("401010")
    SESSION_COOKIE_EXPIRED,

    /**
     * 403003
     */
    @SerializedName("403003")
    WORKSPACE_NOT_ACTIVE,

    /**
     * 403013
     */
    @SerializedName("403013")
    POS_ASSIGNED_TO_ANOTHER_WORKSPACE,

    /**
     * 404003
     */
    @SerializedName("404003")
    WORKSPACE_NOT_FOUND,

    /**
     * 400102
     */
    @SerializedName("400102")
    INVALID_IBAN,

    /**
     * 404101
     */
    @SerializedName("404101")
    BANK_NOT_FOUND,

    /**
     * 400101
     */
    @SerializedName("400101")
    ACCOUNT_NUMBER_ALREADY_ADDED,

    /**
     * 400100
     */
    @SerializedName("400100")
    FI_ALREADY_EXISTS,

    /**
     * 403001
     */
    @SerializedName("403001")
    USER_NOT_APPROVED_AGREEMENT,

    /**
     * NEED_VERIFY_ACCOUNT
     */
    @SerializedName("NEED_VERIFY_ACCOUNT")
    NEED_VERIFY_ACCOUNT,

    /**
     * 400310
     */
    @SerializedName("400310")
    DIFFERENT_REGISTRATION_AND_IDENTIFICATION_PHONES,

    /**
     * MASTER_KEY_OBSOLETE
     */
    @SerializedName("MASTER_KEY_OBSOLETE")
    MASTER_KEY_OBSOLETE,

    /**
     * MASTER_KEY_EXPIRED
     */
    @SerializedName("MASTER_KEY_EXPIRED")
    MASTER_KEY_EXPIRED,

    /**
     * SESSION_KEY_EXPIRED
     */
    @SerializedName("SESSION_KEY_EXPIRED")
    SESSION_KEY_EXPIRED,

    /**
     * MASTER_KEY_ABSENT
     */
    @SerializedName("MASTER_KEY_ABSENT")
    MASTER_KEY_ABSENT,

    /**
     * SESSION_KEY_ABSENT
     */
    @SerializedName("SESSION_KEY_ABSENT")
    SESSION_KEY_ABSENT,

    /**
     * INVALID_KEY
     */
    @SerializedName("INVALID_KEY")
    INVALID_KEY,

    /**
     * DECODE_ERROR
     */
    @SerializedName("DECODE_ERROR")
    DECODE_ERROR,

    /**
     * KP_REFUND_0
     */
    @SerializedName("KP_REFUND_0")
    KP_REFUND_0,

    /**
     * From here on the serialized names equal the constant names, so the annotation gives the same
     * mapping as Gson's default naming but stays fixed if a constant is renamed.
     */
    @SerializedName("KP_REFUND_41")
    KP_REFUND_41,

    @SerializedName("KP_REFUND_42")
    KP_REFUND_42,

    @SerializedName("KP_REFUND_43")
    KP_REFUND_43,

    @SerializedName("KP_REFUND_44")
    KP_REFUND_44,

    /**
     * KP_REFUND_17, KP_REFUND_171 and KP_REFUND_172 are separate strings; matching is exact, so
     * "KP_REFUND_171" never maps to KP_REFUND_17.
     */
    @SerializedName("KP_REFUND_17")
    KP_REFUND_17,

    @SerializedName("KP_REFUND_171")
    KP_REFUND_171,

    @SerializedName("KP_REFUND_172")
    KP_REFUND_172,

    /**
     * Suffixes are not in numeric order: 17, 171 and 172 sit between 44 and 45.
     */
    @SerializedName("KP_REFUND_45")
    KP_REFUND_45,

    @SerializedName("KP_REFUND_46")
    KP_REFUND_46,

    @SerializedName("KP_REFUND_47")
    KP_REFUND_47,

    @SerializedName("KP_REFUND_48")
    KP_REFUND_48,

    @SerializedName("KP_REFUND_50")
    KP_REFUND_50,

    @SerializedName("KP_REFUND_51")
    KP_REFUND_51,

    @SerializedName("KP_REFUND_52")
    KP_REFUND_52,

    /**
     * Last constant, so it has no trailing comma; a constant added after it needs a comma here
     * first.
     */
    @SerializedName("KP_REFUND_53")
    KP_REFUND_53

}
