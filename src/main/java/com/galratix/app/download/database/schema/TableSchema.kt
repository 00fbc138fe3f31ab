/*
 * Holds one table's name together with the SQL statement that creates it.
 */
package com.galratix.app.download.database.schema

data class TableSchema(val name: String, val sql: String)
