/*
 * Downloads a PDF from a URL given in the fragment arguments through the system DownloadManager
 * into the public Downloads folder, then displays it and lets the user view or share it elsewhere.
 * onCreate reads the URL, and onCreateView enqueues the download when storage permissions allow it
 * and registers a receiver for finished downloads. That receiver calls openPDF, which queries the
 * download's status and local URI and passes the URI to renderPdf. renderPdf stores the URI in the
 * shared uri field, which sharePdf later turns into a FileProvider content URI. The progress bar,
 * retry button and share menu item are toggled at each of these steps.
 */
package com.nortevik.wms.fragments.utils

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.nortevik.wms.R
import com.nortevik.wms.databinding.FragmentPDFViewerBinding
import com.nortevik.wms.viewmodels.PDFViewerViewModel
import java.io.File

class PDFViewerFragment : Fragment() {

    private val viewModel: PDFViewerViewModel by viewModels()

    private var _binding: FragmentPDFViewerBinding? = null
    /**
     * Set only by renderPdf; sharePdf shows a toast instead of a chooser while it is still null.
     */
    private var uri: Uri? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Stays empty when there are no arguments or no "URL" key; the retry button reuses it.
     */
    private var url: String = ""
    /**
     * Non-null only while registered; actionBack and onDestroyView both null it after
     * unregistering, so the second of them finds nothing to unregister.
     */
    private var onComplete: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("URL","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPDFViewerBinding.inflate(inflater, container, false)
        val v = binding.root

        // Retry enqueues the same URL again, and the receiver registered below handles that
        // download's completion the same way.
        binding.retryButton.setOnClickListener {
            downloadFile(url)
        }

        binding.toolbar.setOnClickListener {
            actionBack()
        }

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            setupActions(menuItem)

        }

        // Up to API 32 the download starts only if the storage permissions are already granted;
        // this code checks them but does not request them, and shows a toast instead. From API 33
        // the download always starts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val PERMISSIONS = mutableListOf<String>().apply {
                // WRITE_EXTERNAL_STORAGE is added only up to API 28; for example, on API 30 the
                // array holds just READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }.toTypedArray()

            if (allPermissionsGranted(PERMISSIONS)) {
                downloadFile(url)
                println(url)
            } else {
                Toast.makeText(requireContext(), "Permission", Toast.LENGTH_SHORT).show()
            }

        } else {
            downloadFile(url)
        }

        // Registered on every view creation; onDestroyView releases it.
        setupBroadcastReceiver()

        return v
    }

    private fun allPermissionsGranted(permissions: Array<String>): Boolean {
        // all would be true for an empty array, but the array built above always contains
        // READ_EXTERNAL_STORAGE.
        return permissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Returning true marks the click as consumed by the toolbar; any other item id yields false.
     */
    private fun setupActions(menuItem: MenuItem) =
        when (menuItem.itemId) {
            R.id.share -> {
                sharePdf()
                true
            }

            else -> false
        }

    /**
     * Unregisters the completion receiver before removing this fragment with slide animations, so
     * a download that finishes after leaving does not reach openPDF.
     */
    fun actionBack() {

        onComplete?.let {
            requireActivity().unregisterReceiver(it)
        }
        onComplete = null


        val fragmentmanager = parentFragmentManager
        val fragmenttransaction =  fragmentmanager.beginTransaction()
        fragmenttransaction.setCustomAnimations(
            R.anim.slide_in_up,
            R.anim.slide_out_down
        )
        fragmenttransaction.remove(this)
        fragmenttransaction.commit()

    }

    /**
     * Also runs after actionBack's removal; onComplete is already null by then, so nothing is
     * unregistered twice.
     */
    override fun onDestroyView() {
        onComplete?.let {
            requireContext().unregisterReceiver(it)
        }
        onComplete = null
        super.onDestroyView()
    }

    /**
     * Deletes the fixed-name file in the public Downloads folder and logs whether it existed and
     * whether the deletion succeeded.
     */
    private fun deleteOldFile() {
        val downloadFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadFolder, "invoicesPrint.pdf")

        if (file.exists()) {
            if (file.delete()) {
                println("Archivo '${file.path}' ha sido borrado exitosamente.")
            } else {
                println("No se pudo borrar el archivo '${file.path}'.")
            }
        } else {
            println("Archivo '${file.path}' no existe.")
        }
    }

    /**
     * Switches to the loading state before enqueueing; the id returned by enqueue is not kept, so
     * completion is matched only through the id carried by the broadcast.
     */
    private fun downloadFile(url: String) {

        binding.progressBar.visibility = View.VISIBLE
        binding.retryButton.visibility = View.GONE
        binding.toolbar.menu.findItem(R.id.share).isVisible = false

        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))

        // Both Wi-Fi and mobile networks are allowed, and the notification stays visible during
        // the download and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle("invoicesPrint.pdf")
            .setMimeType("application/pdf")
            .addRequestHeader("Cookie", "AspxAutoDetectCookieSupport=1")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription("Downloading report")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoicesPrint.pdf")

        downloadManager.enqueue(request)
    }

    private fun setupBroadcastReceiver() {
        onComplete = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context?, intent: Intent) {
                // -1 is the default when the extra is missing, so such broadcasts are ignored.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId != -1L) {
                    openPDF(downloadId)
                }
            }
        }

        // The receiver is exported so the system DownloadManager broadcast can reach it. It fires
        // for any finished download, so openPDF queries by the given id.
        // core 1.6.0 has no ContextCompat.registerReceiver; the flag overload is API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) requireContext().registerReceiver(
            onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        ) else requireContext().registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun openPDF(downloadId: Long) {
        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }
        // Filtering by a single id gives at most one row.
        val cursor = downloadManager.query(query)


        // Only a row with STATUS_SUCCESSFUL is rendered; a STATUS_FAILED row shows the retry button,
        // and any other status leaves the UI as it is.
        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
            val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)

            // getColumnIndex returns -1 when the column is absent; nothing is rendered then, and
            // the progress bar stays visible.
            if (uriIndex >= 0) {
                val fileUriString = cursor.getString(uriIndex)
                renderPdf(fileUriString)
            }

        } else if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
            binding.progressBar.visibility = View.GONE
            binding.retryButton.visibility = View.VISIBLE
        }

        cursor.close()
    }


    /**
     * Uses the same load callbacks as renderPdf but reads a File directly and never sets uri, so
     * sharePdf still reports no file after loading this way.
     */
    private fun showPdf(file: File) {
        binding.pdfView.fromFile(file)
            .spacing(10) // in dp
            .onLoad {
                binding.progressBar.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE
                binding.toolbar.menu.findItem(R.id.share).isVisible = true
            }
            .onError {
                binding.progressBar.visibility = View.GONE
                binding.retryButton.visibility = View.VISIBLE
            }
            .load()
    }

    private fun renderPdf(stringUri: String) {
        // Stored before loading so that sharePdf can use it once onLoad reveals the share item.
        uri = Uri.parse(stringUri)
        binding.pdfView.fromUri(uri)
            .spacing(10) // in dp
            .onLoad {
                binding.progressBar.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE
                // The share item appears only after a successful load; onError shows the retry
                // button instead.
                binding.toolbar.menu.findItem(R.id.share).isVisible = true
            }
            .onError {
                binding.progressBar.visibility = View.GONE
                binding.retryButton.visibility = View.VISIBLE
            }
            .load()
    }

    /**
     * The authority is the package name plus ".provider"; for package a.b it is a.b.provider,
     * which has to match a FileProvider declared for the app.
     */
    private fun getUriFromFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "${requireActivity().packageName}.provider",
            file
        )
    }

    private fun convertUriToSecureUri(context: Context, uri: Uri?): Uri? {
        uri?.let { it1 ->
            val file = it1.path?.let { File(it) }

            file?.let { myFile ->
                return getUriFromFile(context, myFile)
            }
        }

        // Reached when either the URI or its path is null.
        return null
    }


    private fun sharePdf() {
        uri?.let {
            // Content URI from the FileProvider so other apps can read the file
            val secureUri = convertUriToSecureUri(requireContext(), it)


            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, secureUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // The chooser is built around this view intent, and the send intent is added as an
            // extra initial choice, so viewer and sharing apps appear in one list. Both intents
            // grant read access to the content URI.
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(secureUri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(viewIntent, "Share PDF").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(shareIntent))
            })
        } ?: run {
            Toast.makeText(requireContext(), "File PDF no available", Toast.LENGTH_SHORT).show()
        }
    }


    companion object {
        /**
         * Sets no arguments, so url stays empty unless a Bundle with a "URL" key is set as the
         * fragment's arguments before onCreate.
         */
        fun newInstance(): PDFViewerFragment {
            return PDFViewerFragment()
        }
    }
}
