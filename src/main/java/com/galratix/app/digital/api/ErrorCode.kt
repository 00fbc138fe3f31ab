/*
 * Maps numeric error codes to an ErrorBehavior category. In the 300s, the tens digit selects the
 * database and the units digit the failure: 0 maintenance, 1 connection, 2 query. 400s are auth,
 * 500 is parameter and 600s are domain.
 */
package com.galratix.app.digital.api

enum class ErrorCode(val code: Int, val type: ErrorBehavior) {
    DIGITAL_DB_MAINTENANCE(300, ErrorBehavior.MAINTENANCE),
    MONTHLY_DB_MAINTENANCE(310, ErrorBehavior.MAINTENANCE),
    CONTENT_DB_MAINTENANCE(320, ErrorBehavior.MAINTENANCE),
    LICENSE_LOG_DB_MAINTENANCE(330, ErrorBehavior.MAINTENANCE),
    MONTHLY_BOOKMARK_DB_MAINTENANCE(340, ErrorBehavior.MAINTENANCE),
    VM_DB_MAINTENANCE(350, ErrorBehavior.MAINTENANCE),

    /**
     * Example: 341 has tens digit 4 (monthly bookmark) and units digit 1 (connection), giving
     * MONTHLY_BOOKMARK_DB_CONNECTION_FAILED, which maps to RETRY.
     */
    DIGITAL_DB_CONNECTION_FAILED(301, ErrorBehavior.RETRY),
    DIGITAL_DB_QUERY_FAILED(302, ErrorBehavior.RETRY),
    MONTHLY_DB_CONNECTION_FAILED(311, ErrorBehavior.RETRY),
    MONTHLY_DB_QUERY_FAILED(312, ErrorBehavior.RETRY),
    CONTENT_DB_CONNECTION_FAILED(321, ErrorBehavior.RETRY),
    CONTENT_DB_QUERY_FAILED(322, ErrorBehavior.RETRY),
    LICENSE_LOG_DB_CONNECTION_FAILED(331, ErrorBehavior.RETRY),
    LICENSE_LOG_DB_QUERY_FAILED(332, ErrorBehavior.RETRY),
    MONTHLY_BOOKMARK_DB_CONNECTION_FAILED(341, ErrorBehavior.RETRY),
    MONTHLY_BOOKMARK_DB_QUERY_FAILED(342, ErrorBehavior.RETRY),
    VM_DB_CONNECTION_FAILED(351, ErrorBehavior.RETRY),
    VM_DB_QUERY_FAILED(352, ErrorBehavior.RETRY),

    AUTH_GENERAL_PURPOSE(400, ErrorBehavior.AUTH),
    AUTH_FAILED(401, ErrorBehavior.AUTH),

    PARAMETER_ERROR(500, ErrorBehavior.API_PARAM),

    /**
     * Domain codes run consecutively from 600 to 606.
     */
    NOT_PURCHASED(600, ErrorBehavior.DOMAIN),
    EXPIRED(601, ErrorBehavior.DOMAIN),
    DISCONTINUED_PRODUCT(602, ErrorBehavior.DOMAIN),
    INCOMPATIBLE_DEVICE(603, ErrorBehavior.DOMAIN),
    RESERVE(604, ErrorBehavior.DOMAIN),
    GATE_CLOSE(605, ErrorBehavior.DOMAIN),
    END_OF_DELIVERY(606, ErrorBehavior.DOMAIN),

}
