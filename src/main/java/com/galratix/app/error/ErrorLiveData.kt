/*
 * Carries throwables as LiveData so screens can react to errors. catchIfThrow runs a suspend block
 * and posts anything it throws. Each observe overload attaches an ErrorObserver that offers the
 * error first to an optional listener, then to the shared ErrorHandler.
 */
package com.galratix.app.error

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

class ErrorLiveData(private val errorHandler: ErrorHandler) : MutableLiveData<Throwable>() {

    suspend fun catchIfThrow(coroutineScope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        try {
            block(coroutineScope)
        } catch (t: Throwable) {
            // postValue may be called from any thread; observers receive the value on the main
            // thread.
            this.postValue(t)
        }
    }

    fun observe(fragment: Fragment, onError: OnErrorListener? = null) {
        val context: Context = fragment.requireContext()
        // Binding to viewLifecycleOwner stops delivery once the fragment's view is destroyed;
        // requireContext throws if the fragment is detached.
        super.observe(fragment.viewLifecycleOwner, ErrorObserver(context, errorHandler, onError))
    }

    fun observe(activity: AppCompatActivity, onError: OnErrorListener? = null) {
        observe(activity, activity, onError)
    }

    fun observe(lifecycleOwner: LifecycleOwner, activity: Activity, onError: OnErrorListener? = null) =
            super.observe(lifecycleOwner, ErrorObserver(activity, errorHandler, onError))
}
