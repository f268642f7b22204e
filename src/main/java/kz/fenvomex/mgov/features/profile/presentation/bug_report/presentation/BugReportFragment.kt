/*
 * Collects a written bug report with attached photos and videos, then hands it to the
 * activity-scoped view model for sending. A file picked in FileExplorerActivity comes back through
 * onActivityResult. handleFileError checks its extension, its size, the total size and duplicate
 * names. Videos are compressed first, then uploadFile adds the file to the adapter and the view
 * model. On send, the description must be at least 50 characters, and any files in the bug_report
 * folder under filesDir are zipped into report.zip off the main thread and passed to reportError.
 * View model states drive the loading dialog, toasts and the clearing of the form.
 */
package kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.iceteck.silicompressorr.SiliCompressor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.databinding.FragmentBugReportBinding
import kz.fenvomex.mgov.features.file_explorer.FileExplorerActivity
import kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models.BugReportFile

class BugReportFragment : BaseFragment(), Injectable {

    private var _binding: FragmentBugReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private var adapter: BugReportFilesAdapter? = null
    /**
     * Set only by a ProfileInfo state with a non-null result; while it is null the send button
     * does nothing.
     */
    private var profileData : ProfileData? = null

    private var loadingDialog: LoadingDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity rather than the fragment, so its data outlives this view; that is why
     * onDestroyView calls clearData. The lazy delegate delays creation until first use in
     * onViewCreated, after injection has filled viewModelFactory.
     */
    private val viewModel: BugReportViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[BugReportViewModel::class.java]
    }

    companion object {
        /**
         * Decimal megabytes: 40,000,000 bytes in total and 20,000,000 per file, so a
         * 20,000,001-byte file fails the single-file check.
         */
        const val MAX_FILES_SIZE = 40 * 1000 * 1000
        const val MAX_ONE_FILE_SIZE = 20 * 1000 * 1000

        fun newInstance(data: Bundle? = null): BugReportFragment {
            val fragment = BugReportFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 15030 is the request code openFileChooser passes to FileExplorerActivity, so only
        // explorer results are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 15030) {
            val path = data?.getStringExtra("path")
            // Extension including the dot, taken from the last "."; for example "/x/clip.mp4"
            // gives ".mp4". A null path gives a null type, which handleFileError rejects before
            // the file is used.
            val fileType = path?.substring(path.lastIndexOf(".").coerceAtLeast(0))
            val file = File(path ?: "")
            val key = data?.getStringExtra("key")
            // -1 means a new file; any other value is the adapter position to replace, echoed back
            // from the bundle built in openFileChooser.
            val filePosition = data?.getIntExtra("FILE_POSITION", -1)
            // The file previously shown at FILE_POSITION, also echoed back, used to tell the view
            // model which entry is replaced.
            val fileReport = (data?.getSerializableExtra("FILE_REPORT") as File?)

            handleFileError(fileType, file, key, filePosition, fileReport)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBugReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        // The result arrives later as a ProfileInfo state through the observer set up next.
        viewModel.getLocalProfileData()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the view model lives with the activity, its stored files are dropped here so a
        // reopened screen starts empty.
        viewModel.clearData()
        _binding = null
    }

    private fun bindViews() = with(binding) {
        loadingDialog = LoadingDialog(bugReportMGovToolbar.context)
        // Tapping an existing item reopens the chooser with that item's position and file, so the
        // returned result replaces it instead of adding a new one.
        adapter = BugReportFilesAdapter(
            list = ArrayList(),
            onFileClick = { position, file -> openFileChooser("trusted", position, file) },
            onFileDelete = { file -> viewModel.deleteData(file) }
        ).also { bugReportFilesList.adapter = it }

        with(bugReportMGovToolbar) {
            setTitle(R.string.bug_report)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        btnAddDocument?.setOnClickListener {
            openFileChooser("trusted")
        }

        btnSendFiles.setOnClickListener {

            // Taps before the profile has loaded are ignored without feedback.
            if (profileData != null) {

                // Fewer than 50 characters gives a 200 ms vibration and an explanatory dialog, and
                // nothing is sent.
                if (bugReportEtBugDescription.text.length < 50) {
                    val vibe =
                        context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe.vibrate(
                            VibrationEffect.createOneShot(
                                200,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibe.vibrate(200)
                    }
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.describe_in_detail)
                    builder.setMessage(R.string.limit_of_symbols)
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, _ -> dialog.dismiss() }
                    builder.setCancelable(true)
                    builder.create().show()
                } else {
                    startLoading()
                    // The folder whose current contents become the attachment.
                    val directory = File("${context?.filesDir}/bug_report")
                    val description = bugReportEtBugDescription.text.toString()
                    // The archive is built only when the folder holds files. Otherwise the report
                    // is sent without an attachment.
                    if (directory.exists() && (directory.listFiles()
                            ?.isNotEmpty() == true)
                    ) {
                        val file = File("${context?.filesDir}/bug_report", "report.zip")
                        // Zipping runs on the io scheduler and always emits report.zip. On success
                        // the file goes to reportError and the loading dialog is left to the view
                        // model's states. On error, loading stops here and the exception text is
                        // shown.
                        Single.fromCallable {
                            directory.listFiles()?.let { files -> zipFiles(files.map { it.path }) }
                            file
                        }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { viewModel.reportError(profileData ?: ProfileData(), description, it) },
                                { stopLoading(); showToast(it.toString()) }
                            )
                    } else {
                        viewModel.reportError(
                            profileData ?: ProfileData(),
                            description,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Each entry is named by file name only, so the archive is flat. IO errors are printed and
     * rethrown to the caller.
     */
    private fun zipFiles(files: List<String>) {
        // Files are copied in 4096-byte chunks.
        val BUFFER_SIZE = 4096
        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream("${context?.filesDir}/bug_report/report.zip")
            val zos = ZipOutputStream(BufferedOutputStream(fos))
            for (filePath in files) {
                if (filePath.isEmpty()) {
                    return
                }
                val file = File(filePath)

                val fis = FileInputStream(file)
                val entry = ZipEntry(file.name)
                zos.putNextEntry(entry)

                var bytesRead: Int
                val bytesIn = ByteArray(BUFFER_SIZE)
                // read returns the count actually read, and only that many bytes are written, so a
                // short final chunk adds no stale bytes.
                while (fis.read(bytesIn).also { bytesRead = it } != -1) {
                    zos.write(bytesIn, 0, bytesRead)
                }
                zos.flush()
                fis.close()
            }

            // Closing the zip stream writes the archive's central directory; without it the zip is
            // unreadable.
            zos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // After zos.close the file stream is already closed; this close only matters when an
            // exception skipped it, and its own failure is ignored.
            try {
                fos?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Error and ReportError both reset the form: view model data, description text and adapter
     * list. Only ReportError also shows the green success snackbar.
     */
    private fun setupObservers() = with(binding) {
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is BugReportViewModel.State.StopLoading -> {
                    stopLoading()
                }
                is BugReportViewModel.State.ShowLoading -> {
                    startLoading()
                }
                is BugReportViewModel.State.Error -> {
                    showToast(it.message)
                    viewModel.clearData()
                    bugReportEtBugDescription.text.clear()
                    adapter?.clear()
                }
                is BugReportViewModel.State.ProfileInfo -> {
                    // A null result leaves profileData unset, so sending stays blocked.
                    it.result?.let { profile ->
                        profileData = profile
                        binding.bugReportEtName.setText(profile.fullName)
                        binding.bugReportEtContact.setText(profile.email)
                    }
                }
                is BugReportViewModel.State.ReportError -> {
                    viewModel.clearData()
                    bugReportEtBugDescription.text.clear()
                    adapter?.clear()

                    Snackbar
                        .make(
                            bugReportEtBugDescription,
                            getString(R.string.bug_report_send_success),
                            Snackbar.LENGTH_LONG
                        )
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.statusGreenColor
                            )
                        )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorStatusSuccessLight
                            )
                        )
                        .show()
                }
            }
        }
    }

    /**
     * documentViewId travels as "key" and comes back unchanged in the result. The defaults (-1 and
     * null) mean a new file rather than a replacement.
     */
    private fun openFileChooser(
        documentViewId: String,
        changeFilePosition: Int = -1,
        file: File? = null
    ) {
        // From API 33 the broad storage permission is replaced by per-media-type permissions:
        // images for the photos and video for the mp4 files a report takes.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        // The explorer opens only when the permissions are already granted. Otherwise only the
        // permission request is made.
        if (permissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            val data = Bundle()
            data.putString("SCREEN", "FILE_EXPLORER")
            data.putBoolean("only_p12", false)
            data.putString("key", documentViewId)
            data.putInt("FILE_POSITION", changeFilePosition)
            data.putSerializable("FILE_REPORT", file)

            FileExplorerActivity.start(
                fragment = this,
                data = data,
                requestCode = 15030,
                NavigationAnimation.SLIDE
            )
        } else {
            // This class handles no permission result, so after granting, the user must tap again
            // to open the explorer.
            requestPermissions(permissions, 1001)
        }
    }

    /**
     * A -1 position appends the item and saves the file in the view model. Any other position
     * replaces the adapter item there, and the view model entry too when the old file is known.
     */
    private fun uploadFile(
        file: File,
        elementId: String?,
        filePosition: Int,
        fileReport: File? = null
    ) {
        // A null element id becomes an empty string; the file name fills both name fields.
        val item =
            BugReportFile(
                elementId ?: "",
                file.name,
                file.name,
                file
            )
        if (filePosition != -1) {
            adapter?.replaceItem(item, filePosition)
            if (fileReport != null) {
                viewModel.replaceData(file, fileReport)
            }
        } else {
            adapter?.addFile(item)
            viewModel.saveData(file)
        }
    }

    /**
     * Checks run in order and stop at the first failure: extension, single-file size, total size,
     * then duplicate name. For example, if getFolderSize reports 35,000,000 and the file is
     * 6,000,000 bytes, the sum of 41,000,000 exceeds MAX_FILES_SIZE and the file is rejected. For
     * videos the limits apply to the size before compression.
     */
    private fun handleFileError(
        fileType: String?,
        file: File,
        elementId: String?,
        filePosition: Int?,
        fileReport: File? = null
    ) {
        when (fileType) {
            ".jpg", ".png", ".jpeg", ".mp4" -> {}
            else -> {
                showToast(getString(R.string.file_error_extension))
                return
            }
        }
        if (file.length() > MAX_ONE_FILE_SIZE) {
            showToast(getString(R.string.file_error_20))
            return
        }

        if (viewModel.getFolderSize() + file.length() > MAX_FILES_SIZE) {
            showToast(getString(R.string.file_error_40))
            return
        }

        // A file with the same name already in the bug_report folder counts as a duplicate,
        // whatever its contents.
        val isFromDeviceStorage =
            File("${requireContext().filesDir}/bug_report", file.name)
        if (isFromDeviceStorage.exists()) {
            showToast(getString(R.string.file_error_twice))
            return
        }

        // Videos go through compression and only the compressed output is added, so uploadFile is
        // reached asynchronously for them.
        if (fileType == ".mp4") {
            val uri = Uri.fromFile(file)
            compressVideo(
                uri.toString(),
                requireContext().cacheDir.path,
                filePosition ?: -1,
                elementId,
                fileReport
            )
            return
        }

        uploadFile(file, elementId, filePosition ?: -1, fileReport)
    }

    private fun compressVideo(
        uri: String,
        path: String,
        filePosition: Int,
        elementId: String?,
        fileReport: File? = null
    ) {
        // Compression runs on the io scheduler and writes into cacheDir, returning the output
        // path. The loading dialog shows on subscribe and hides on both success and error.
        // Failures are shown as a toast and nothing is added.
        Single.fromCallable { SiliCompressor.with(requireContext()).compressVideo(Uri.parse(uri), path) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startLoading() }
            .doFinally { stopLoading() }
            .subscribe( { uploadFile(File(it), elementId, filePosition, fileReport) }, { showToast(it.toString()) })
    }

    /**
     * loadingDialog is null until bindViews runs, so earlier calls do nothing.
     */
    private fun stopLoading() {
        loadingDialog?.hideLoading()
    }

    private fun startLoading() {
        loadingDialog?.showLoading()
    }
}
