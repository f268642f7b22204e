package kz.valrinix.aitupay.mapper.common.network

/**
 * 256 MiB: 256 × 1024 × 1024 = 268,435,456 bytes.
 */
private const val DEFAULT_DISK_CACHE_SIZE = 256L * 1024 * 1024
private const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 30L
private const val DEFAULT_READ_TIMEOUT_SECONDS = 30L
