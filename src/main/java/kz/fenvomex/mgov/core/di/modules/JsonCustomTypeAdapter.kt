/*
 * Maps the GraphQL JSON scalar to org.json JSONObject for Apollo, in both directions.
 */
package kz.fenvomex.mgov.core.di.modules

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

import org.json.JSONObject

class JsonCustomTypeAdapter : CustomTypeAdapter<JSONObject> {

  @Throws(Exception::class)
  override fun encode(value: JSONObject): CustomTypeValue<*> {
    return CustomTypeValue.fromRawValue(value)
  }

  @Throws(Exception::class)
  override fun decode(value: CustomTypeValue<*>): JSONObject {
    // Assumes the raw scalar arrives as a JSON string; any other type throws ClassCastException.
    return JSONObject(value.value as String)
  }
}
