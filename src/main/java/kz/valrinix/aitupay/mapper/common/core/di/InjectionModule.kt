/*
 * Contract for objects that supply their Koin bindings through create().
 */
package kz.valrinix.aitupay.mapper.common.core.di

import org.koin.core.module.Module

interface InjectionModule {

    fun create(): Module
}
