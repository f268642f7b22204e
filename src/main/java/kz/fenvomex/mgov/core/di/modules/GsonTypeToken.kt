package kz.fenvomex.mgov.core.di.modules

import com.google.gson.reflect.TypeToken

/**
 * The type of free-form JSON objects read as maps.
 */
internal class GsonTypeToken : TypeToken<Map<String, Any>>()
