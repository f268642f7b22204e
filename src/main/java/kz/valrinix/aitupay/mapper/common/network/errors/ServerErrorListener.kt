package kz.valrinix.aitupay.mapper.common.network.errors

import okhttp3.Request

interface ServerErrorListener {

    /**
     * Returns true when the listener has handled the error, so the caller is not told of it.
     */
    fun onServerError(request: Request, e: ServerError): Boolean
}
