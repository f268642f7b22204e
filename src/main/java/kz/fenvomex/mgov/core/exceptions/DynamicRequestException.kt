/*
 * IOException carrying title and description as fields, while its inherited message stays null.
 */
package kz.fenvomex.mgov.core.exceptions

import java.io.IOException

class DynamicRequestException(val title : String,
    val description: String): IOException()
