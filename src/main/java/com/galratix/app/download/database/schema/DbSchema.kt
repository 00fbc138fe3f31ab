/*
 * Pairs a database version number with the table schemas it defines.
 */
package com.galratix.app.download.database.schema

data class DbSchema(val version: Int, val tableList: List<TableSchema>)
