/*
 * Registers two app-private SharedPreferences singletons in a Koin module, each created from the
 * injected Context and told apart by the DEFAULT or NATIVE qualifier.
 */
package kz.valrinix.aitupay.mapper.common.core.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

object CommonModule : InjectionModule {

    val DEFAULT: StringQualifier = named("default")

    val NATIVE: StringQualifier = named("native")

    override fun create() = module {

        single(DEFAULT) {
            get<Context>().run { getSharedPreferences("${packageName}_mapper_preferences", Context.MODE_PRIVATE) }
        } bind SharedPreferences::class

        // The file name adds a "_native" suffix to the default name, so the two stores keep
        // separate keys.
        single(NATIVE) {
            get<Context>().run { getSharedPreferences("${packageName}_mapper_preferences_native", Context.MODE_PRIVATE) }
        } bind SharedPreferences::class
    }
}
