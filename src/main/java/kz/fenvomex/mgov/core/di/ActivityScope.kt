/*
 * A Dagger scope annotation that is retained at runtime.
 */
package kz.fenvomex.mgov.core.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
