package com.galratix.app.helper

import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

/**
 * Returns an object instance that maps a json file with a [Gson]
 * instance. Doesn't create a new [Gson] object for every instance.
 * You simply need to call:
 *
 *      JsonFileLoader.load("content/test.json", TestClass::class.java)
 */
object JsonFileLoader {

    private val gson: Gson = Gson()

    fun <T> load(path: String, classToMapped: Class<T>): T {
        // Resolved through the system class loader. A missing resource gives a null stream, and
        // the reader constructor then throws.
        val classLoader = ClassLoader.getSystemResourceAsStream(path)
        return InputStreamReader(classLoader, Charsets.UTF_8).use { gson.fromJson(it, classToMapped) }
    }

    /**
     * @param fileInputStream Shouldn't be active once created with the function.
     * This means when you create an inputStream with your file, its functions
     * has to be in order and it should be once used.
     */
    @JvmStatic
    fun <T> load(fileInputStream: InputStream, classToMapped: Class<T>): T {
        // Decodes with the platform default charset, unlike the path overload's UTF-8. The caller
        // closes the stream.
        return gson.fromJson(InputStreamReader(fileInputStream), classToMapped)
    }

}
