/*
 * Runs database work against an AppDatabase. withSession opens a session for a SQL string, applies
 * the callback and closes the session whether the callback returns or throws. runTransaction
 * delegates to executeTransaction, which calls the WAL controller's open, begins according to the
 * mode's ordinal, and runs the suspend body with a TransactionScope holding this runner. Success
 * is marked only when the body returns normally. The finally block always ends the transaction and
 * then calls open again.
 */
package unnamed

import java.lang.reflect.Method

class TransactionRunner(private val database: AppDatabase) : TransactionHost, SessionSource {

  override suspend fun runTransaction(
      mode: TransactionMode,
      function: suspend (TransactionScope) -> Any?
  ): Any? = executeTransaction(mode, function)

  /**
   * The callback's error is handed to closeSession before it is rethrown, so the session is closed
   * on failure too. On a normal return, closeSession receives null instead.
   */
  override suspend fun withSession(sql: String, function: (DatabaseSession) -> Any?): Any? {
    val session = database.openSession(sql)
    val result: Any?
    try {
      result = function(session)
    } catch (th: Throwable) {
      CursorUtils.closeSession(session, th)
      throw th
    }
    CursorUtils.closeSession(session, null)
    return result
  }

  override fun getDatabase(): DatabaseConnection? {
    return database
  }

  override suspend fun getVersion(): Any? {
    return database.transactions.open()
  }

  suspend fun executeTransaction(
      mode: TransactionMode,
      function: suspend (TransactionScope) -> Any?
  ): Any? {
    val transactions: WalTransactionController = database.transactions
    transactions.open()
    // Ordinal 1 calls commit and ordinal 2 calls prepare before the body runs. Any other ordinal
    // goes to the no-branch handler and returns null without running the body or marking success.
    when (mode.ordinal) {
      0 -> {
        // Uses the reflective session methods when both are available, otherwise falls back.
        val sqlite = transactions.sqlite
        val innerMethod: Method? = WalTransactionController.innerMethod.value as Method?
        if (innerMethod != null) {
          val outerMethod: Method? = WalTransactionController.outerMethod.value as Method?
          if (outerMethod != null) {
            val threadSession: Any? = outerMethod.invoke(sqlite)
            if (threadSession != null) {
              innerMethod.invoke(threadSession, 0, null, 0, null)
            } else {
              Assertions.throwIllegalState("Required value was null.")
            }
          } else {
            transactions.prepare()
          }
        } else {
          transactions.prepare()
        }
      }

      1 -> {
        transactions.commit()
      }

      2 -> {
        transactions.prepare()
      }

      else -> {
        DispatchFunction2.throwNoWhenBranch()
        return null
      }
    }
    try {
      // If the body throws, markSuccessful is skipped, but the finally block still runs end and
      // open.
      val result = function(TransactionScope(this, 1.toByte()))
      transactions.markSuccessful()
      return result
    } finally {
      transactions.end()
      transactions.open()
    }
  }
}
