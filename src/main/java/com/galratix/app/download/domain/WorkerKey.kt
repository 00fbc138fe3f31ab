package com.galratix.app.download.domain

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * [@WorkerKey]を付けて定義します
 *
 * ```
 * @Module
 * interface WorkerBindingModule {
 *   @Binds
 *   @IntoMap
 *   @WorkerKey(SampleWorker::class)
 *   fun bindSampleWorker(factory: SampleWorker.Factory): ChildWorkerFactory
 * }
 * ```
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class WorkerKey(val value: KClass<out ListenableWorker>)
