/*
 * Contract for a Google Fit helper over type T: bulk download and save, update or delete of one
 * item, and a delete with no argument; each method may throw InterruptedException or
 * ExecutionException.
 */
package io.sydarix.strong.common.google_fit.internal

import java.util.concurrent.ExecutionException

interface GoogleFitHelperContract<T> {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun downloadAll()

    @Throws(InterruptedException::class, ExecutionException::class)
    fun saveAll()

    @Throws(InterruptedException::class, ExecutionException::class)
    fun updateData(data: T)

    @Throws(InterruptedException::class, ExecutionException::class)
    fun deleteData()

    @Throws(InterruptedException::class, ExecutionException::class)
    fun delete(data: T)

}
