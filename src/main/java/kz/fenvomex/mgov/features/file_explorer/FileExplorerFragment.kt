/*
 * Shows one directory level as a list and hands a picked file back to the calling activity.
 * Settings arrive as arguments, which setArguments unpacks into fields as soon as they are
 * assigned. After the view is built, the title is set, the view model is asked for the listing of
 * currentFile's path, and each Result is pushed into the adapter. A click on the parent entry goes
 * back; a click on a folder pushes a new instance onto the back stack with copied arguments. A
 * click on a file finishes the activity with RESULT_OK and the path.
 */
package kz.fenvomex.mgov.features.file_explorer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentFileExplorerBinding
import kz.fenvomex.mgov.databinding.RecyclerViewBinding

class FileExplorerFragment : BaseFragment(), Injectable {

    private var _binding: FragmentFileExplorerBinding? = null
    private val binding: FragmentFileExplorerBinding get() = _binding!!
    private lateinit var includedBinding: RecyclerViewBinding

    /**
     * Null means the root level, which the title shows as "Root".
     */
    private var currentFile: FileItem? = null
    private var fileExplorerAdapter: FileExplorerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val fileExplorerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FileExplorerViewModel::class.java]
    }
    /**
     * Stays true when there are no arguments or "only_p12" is absent; it limits returnable files
     * to those passing isESignFile.
     */
    private var onlyP12Selectable = true
    /**
     * Returned under "key" only when onlyP12Selectable is false.
     */
    private var documentId = ""
    private var fileReport: File? = null

    /**
     * getInt yields 0 when "FILE_POSITION" is missing, so once arguments are set this is never
     * null. With no key, 0 passes the -1 check and the position and report are returned.
     */
    private var filePosition: Int? = null
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            currentFile = it.getSerializable("path") as? FileItem
            onlyP12Selectable = it.getBoolean("only_p12", true)
            documentId = it.getString("key") ?: ""
            filePosition = it.getInt("FILE_POSITION")
            // The null check comes first because casting a null to File would throw.
            fileReport = if (it.getSerializable("FILE_REPORT") != null) {
                it.getSerializable("FILE_REPORT") as File
            } else {
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFileExplorerBinding.inflate(inflater, container, false)

        // The recycler view sits in an included layout, whose root is the recycler view itself.
        includedBinding = RecyclerViewBinding.bind(binding.root.findViewById(R.id.recycler_view))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        setData()
        setAdapter()
    }

    private fun bindViews() {
        // Vertical list with dividers; a fixed size lets the view skip re-measuring itself when
        // the adapter's data changes.
        val rv = includedBinding.recyclerView

        rv.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        }

        binding.imageButton.setOnClickListener {
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                // Pops one folder level if a deeper level was pushed. Otherwise it finishes
                // without setting a result, so the caller gets RESULT_CANCELED.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack()
                } else {
                    it.finish()
                }
            }

        }
    }

    private fun setData() {
        if (currentFile == null) {
            binding.fileExplorerTitle.text = getString(R.string.current_folder) + " Root"
        } else {
            binding.fileExplorerTitle.text =
                getString(R.string.current_folder) + " " + currentFile?.name
        }
        // At the root the path passed is null.
        fileExplorerViewModel.getFiles(currentFile?.filePath)
        // Tied to the view's lifecycle. Loading states are ignored and errors are shown as a
        // toast.
        fileExplorerViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is FileExplorerViewModel.State.ShowLoading -> {}
                is FileExplorerViewModel.State.HideLoading -> {}
                is FileExplorerViewModel.State.Result -> {
                    // The adapter is reached through a nullable field, so a result updates the
                    // list only once setAdapter has stored it.
                    fileExplorerAdapter?.updateList(it.list)
                }
                is FileExplorerViewModel.State.Error -> {
                    showToast(it.error)
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        val adapter = FileExplorerAdapter(R.layout.row_item_file)
        fileExplorerAdapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            val fileItem = adapter.data[i]
            when {
                // Goes through the activity's back handling, which pops this level or closes the
                // activity.
                fileItem.isOpenParentDirectory() -> {
                    (activity as FileExplorerActivity).onBackPressed()
                }
                fileItem.isFile() -> {
                    // In this mode a file that fails isESignFile is ignored, and the click does
                    // nothing.
                    if (onlyP12Selectable) {
                        if (fileItem.isESignFile()) {
                            Intent().apply {
                                putExtra("path", fileItem.filePath)
                            }.also {
                                activity?.setResult(Activity.RESULT_OK, it)
                                activity?.finish()
                            }
                        }
                    } else {
                        Intent().apply {
                            putExtra("path", fileItem.filePath)
                            putExtra("key", documentId)

                            // A position of -1 marks "no position", so only "path" and "key" are
                            // returned.
                            if (filePosition != null && filePosition != -1) {
                                putExtra("FILE_POSITION", filePosition)
                                putExtra("FILE_REPORT", fileReport)
                            }

                        }.also {
                            activity?.setResult(Activity.RESULT_OK, it)
                            activity?.finish()
                        }
                    }
                }
                else -> {
                    // The bundle is copied so this level keeps its own "path" when the back stack
                    // returns to it.
                    openNewFolder(arguments?.let { Bundle(it) }, fileItem)
                }
            }

        }


        includedBinding.recyclerView.adapter = fileExplorerAdapter
    }

    private fun openNewFolder(data: Bundle?, fileItem: FileItem) {
        // A copy of the current arguments bundle is changed and handed to the next level. "key",
        // "FILE_POSITION" and "FILE_REPORT" therefore carry into every subfolder.
        data?.putSerializable("path", fileItem)
        data?.putBoolean("only_p12", onlyP12Selectable)

        // Replacing and adding to the back stack lets back or the image button return to the
        // parent listing.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fileContainer, newInstance(
                    data
                )
            )
            ?.addToBackStack(null)
            ?.commit()
    }


    companion object {
        /**
         * Assigning arguments triggers the setArguments override, so fields are filled before the
         * fragment is attached.
         */
        fun newInstance(
            data: Bundle? = null,
        ): FileExplorerFragment {
            return FileExplorerFragment().apply {
                arguments = data
            }
        }
    }

}
