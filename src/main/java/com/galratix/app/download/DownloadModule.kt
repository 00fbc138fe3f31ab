/*
 * Groups the infra and domain modules into the one module that DownloadComponent includes. It
 * declares no bindings of its own.
 */
package com.galratix.app.download

import com.galratix.app.download.domain.DomainModule
import com.galratix.app.download.infra.InfraModule
import dagger.Module

/**
 * Dagger2モジュール
 * DownloadComponent を構成するためのモジュールクラス
 */
@Module(
        includes = [
            InfraModule::class,
            DomainModule::class
        ]
)
class DownloadModule
