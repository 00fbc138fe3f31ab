/*
 * Wraps an SDK HTTP error from login as a throwable.
 */
package com.galratix.app.digital.auth.domain

import com.galratix.android.lib.auth.model.HttpError

class LoginFailure(val error: HttpError) : Throwable()
