/*
 * Declares an empty FileProvider subclass that keeps all inherited content-URI file sharing
 * unchanged.
 */
package kz.valrinix.aitupay.mapper.common.files

import androidx.core.content.FileProvider

class MapperFileProvider : FileProvider()
