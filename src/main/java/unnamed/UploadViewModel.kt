package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A view model that uploads files (SuspendLambdaTask 9 uploads one for a target under a key,
 * with the session's settings, and adds the returned url to uploadState's urls).
 */
interface UploadViewModel {
    val uploadState: MutableLiveData<UploadState>
    val repository: UploadRepository

    fun currentSession(): UploadSession
}
