/*
 * Registers a Koin singleton FilesInteractor built from the injected Context and its
 * ContentResolver, so every injection shares one instance.
 */
package kz.valrinix.aitupay.mapper.common.files

import android.content.Context
import kz.valrinix.aitupay.mapper.common.core.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonFilesModule : InjectionModule {

    override fun create(): Module = module {
        single {
            val context = get<Context>()
            FilesInteractor(context, context.contentResolver)
        }
    }
}
