/*
 * Adapts one upstream flow for a downstream collector by converting each emitted value according
 * to mode, then passing the result on. Each mode casts the incoming value to the type it expects,
 * so a value of another type fails with a ClassCastException. Work lists become Boolean flags,
 * nullable values become ids or flags, and store states are unwrapped or rethrown. Modes outside 0
 * to 7 map work records to work info.
 */
package unnamed

import io.sydarix.data.user.UserRealm

class ProbeStateMapper(
    val downstream: FlowCollector2,
    val mode: Byte,
) : FlowCollector2 {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Read once per emit and shared by modes 0 and 1.
        val running = WorkState.RUNNING

        when (mode.toInt()) {
            0 -> {
                val items = value as List<WorkInfoItem>

                // True only if some item is RUNNING, so an empty list emits false.
                downstream.emit(items.any { it.state == running })
            }
            1 -> {
                val items = value as List<WorkInfoItem>

                // Also counts queued work: [SUCCEEDED, ENQUEUED] emits true.
                downstream.emit(items.any { it.state == running || it.state == WorkState.ENQUEUED })
            }
            2 -> {
                // A null value is dropped and nothing is emitted for it.
                if (value != null) {
                    downstream.emit(value)
                }
            }

            3 -> {
                // A snapshot with no current realm emits null instead of a mapped value.
                val realm = (value as RealmSnapshot).current() as UserRealm?
                downstream.emit(realm?.let { AppHelpers2.mapUserRealm(it) })
            }

            4 -> {
                val ti = value as StoreState

                // Failed and closed states rethrow their stored error, which ends the collection;
                // only a loaded state reaches downstream.
                when (ti) {
                    is ReadFailureState -> {
                        throw ti.error
                    }
                    is ClosedState -> {
                        throw ti.error
                    }
                    is LoadedState -> {
                        downstream.emit(ti.value)
                    }
                    is UninitializedState -> {
                        MultiTypeDispatcher.throwIllegalState(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                    else -> DispatchFunction2.throwNoWhenBranch()
                }
            }

            5 -> {
                val holder = value as ItemsHolder
                // Both kinds of holder emit a list built from holder.items.
                downstream.emit(
                    CollectionHelpers.toList(
                        when (holder.kind) {
                            0 -> holder.items
                            else -> holder.items
                        }
                    )
                )
            }

            6 -> {
                val account = value as UserAccount?
                downstream.emit(account?.id)
            }

            7 -> {
                val account = value as UserAccount?
                downstream.emit(if (account != null) account.settings.enabled else true)
            }

            else -> {
                // Any mode other than 0 to 7 lands here.
                val records = value as List<WorkRecord>
                downstream.emit(records.map { it.toWorkInfo() })
            }
        }
    }
}
