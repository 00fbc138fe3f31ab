/*
 * A second singleton that passes the same getCurrentDatetime method name as
 * GetCurrentDateTimeRequestParams.
 */
package com.galratix.app.digital.api.data

object GetCurrentServerTimeRequestParams : BaseRequestParams(
    "Digital_Util_Date.getCurrentDatetime"
)
