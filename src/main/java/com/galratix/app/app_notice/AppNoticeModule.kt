/*
 * Dagger module that pulls in the infrastructure bindings, including the repository.
 */
package com.galratix.app.app_notice

import com.galratix.app.app_notice.infra.InfraModule
import dagger.Module

@Module(includes = [InfraModule::class])
internal class AppNoticeModule
