/*
 * A single shared instance for the Monthly_Api_Channel.getBasicFloorList call, adding no fields.
 */
package com.galratix.app.digital.api.data

object MonthlyGetBasicFloorListRequestParams : BaseRequestParams(
    act = "Monthly_Api_Channel.getBasicFloorList"
)
