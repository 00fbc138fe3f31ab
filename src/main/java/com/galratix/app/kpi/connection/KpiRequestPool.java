/*
 * Declares an empty class with no fields or methods.
 */
package com.galratix.app.kpi.connection;

public class KpiRequestPool {
}
