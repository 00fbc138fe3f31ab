/*
 * Common type for the row models held by the parts list adapter.
 */
package com.galratix.app.parts

interface PartBindingModel
