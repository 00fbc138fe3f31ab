/*
 * Groups the bindings of InfraModule so that the component can list them as one module.
 */
package com.galratix.app.updatenotify

import com.galratix.app.updatenotify.infra.InfraModule
import dagger.Module

@Module(includes = [InfraModule::class])
class UpdateNotifyModule
