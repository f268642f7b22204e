/*
 * Backs a bug-report screen: it loads the user's stored profile, builds a multipart form from that
 * profile, a description and an optional attachment, and sends it through
 * ServiceEvaluationRepository. Each request runs through the schedulers transformer. Each request
 * publishes ShowLoading when subscribed, then a result or Error, then StopLoading from doFinally,
 * all through one shared state stream. Other methods manage the local bug-report folder: they
 * measure its size and save, replace, delete or clear its files.
 */
package kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation

import androidx.lifecycle.MutableLiveData
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.file.FileRepository
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.repository.user.UserRepository
import kz.fenvomex.mgov.core.utils.SingleLiveEvent
import kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models.BugReportResponse
import kz.fenvomex.mgov.features.service_catalog.data.ServiceEvaluationRepository
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class BugReportViewModel @Inject constructor(
    private val serviceEvaluationRepository: ServiceEvaluationRepository,
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers,
    private val fileRepository: FileRepository) : BaseViewModel() {

    /**
     * Writes go to this private SingleLiveEvent, and observers read the same object through
     * liveData.
     */
    private val state = SingleLiveEvent<State>()
    val liveData: MutableLiveData<State> = state

    fun getLocalProfileData() {
        // The Single is added to the base class's disposables. Because doFinally sits before
        // subscribe, StopLoading is set after the success or error callback has run.
        addDisposable(userRepository.localProfileData
            .compose(schedulers.applySchedulersSingle())
            .doOnSubscribe {
                state.value = State.ShowLoading
            }
            .doFinally {
                state.value = State.StopLoading
            }
            .subscribe({
                state.value = State.ProfileInfo(it)
            }, {
                state.value = State.Error("Не удалось загрузить ваши данные")
            }
            )
        )
    }

    /**
     * firstname and lastname are joined with one space. Calling toString on email, phone or iin
     * turns a null value into the text "null".
     */
    fun reportError(profileData: ProfileData, description: String, file: File?) {
        // Both branches send the same five text fields. With a file, attachments carries the
        // file's name and contents typed as application/zip.
        val multiPart = if (file != null) {
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "username",
                    profileData.firstname + " " + profileData.lastname
                )
                .addFormDataPart("email", profileData.email.toString())
                .addFormDataPart("phone", profileData.phone.toString())
                .addFormDataPart("description", description)
                .addFormDataPart("uin", profileData.iin.toString())
                .addFormDataPart(
                    "attachments",
                    file.name,
                    file.asRequestBody("application/zip".toMediaType())
                )
                .build()
        } else {
            // Without a file, attachments is still sent, as a plain field with an empty value.
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "username",
                    profileData.firstname + " " + profileData.lastname
                )
                .addFormDataPart("email", profileData.email.toString())
                .addFormDataPart("phone", profileData.phone.toString())
                .addFormDataPart("description", description)
                .addFormDataPart("uin", profileData.iin.toString())
                .addFormDataPart("attachments", "")
                .build()
        }

        addDisposable(
            serviceEvaluationRepository.reportError(multiPart)
                .compose(schedulers.applySchedulersSingle())
                .doOnSubscribe {
                    state.value = State.ShowLoading
                }
                .doFinally {
                    state.value = State.StopLoading
                }
                .subscribe({
                    state.value = State.ReportError(it)
                }, {
                    // A throwable without a localized message gives Error with an empty string.
                    state.value = State.Error(it.localizedMessage ?: "")
                })
        )
    }

    /**
     * Returns the summed byte length of the folder's direct entries, for example 100 and 250 byte
     * files give 350. mkdir creates only the last level, so the parent must already exist.
     */
    fun getFolderSize(): Long {
        if (!serviceEvaluationRepository.getBugReportDirectory().exists()) {
            serviceEvaluationRepository.getBugReportDirectory().mkdir()
        }

        var size: Long = 0
        // A null from listFiles is replaced by an empty array, so the size is 0.
        for (file in serviceEvaluationRepository.getBugReportDirectory().listFiles() ?: arrayOf()) {
            size += file.length()
        }

        return size
    }

    fun saveData(file: File) {
        serviceEvaluationRepository.saveData(file)
    }

    fun replaceData(file: File, fileReport: File) {
        serviceEvaluationRepository.replaceData(file, fileReport)
    }

    /**
     * Removal goes through FileRepository rather than ServiceEvaluationRepository.
     */
    fun clearData() {
        fileRepository.removeBugReportDocsFolder()
    }

    fun deleteData(file: File) {
        serviceEvaluationRepository.deleteData(file)
    }

    /**
     * ProfileInfo and ReportError may carry null results.
     */
    sealed class State {
        object ShowLoading : State()
        object StopLoading : State()
        data class Error(val message: String) : State()
        data class ProfileInfo(val result: ProfileData?) : State()
        data class ReportError(val result: BugReportResponse?) : State()
    }
}
