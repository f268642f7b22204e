/*
 * Wraps a parsed ServerError in an IOException so I/O failure paths carry it.
 */
package kz.valrinix.aitupay.mapper.common.network.errors

import java.io.IOException

class HandledServerException constructor(val reason: ServerError) : IOException()
