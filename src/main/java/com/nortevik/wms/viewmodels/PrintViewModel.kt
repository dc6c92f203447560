/*
 * Holds the state of the label-printing screen: selected options, known printers, label types,
 * chosen pages, orders and copy counts. setupLabelType chooses the label types for the current
 * order type, and setupPrinter fills printersBK from two "ip|port" configuration entries and the
 * configured default device. notifyPrint sends the box total for an invoice to the backend through
 * AppMgr, and shareFiles and shareFile open the system chooser for generated files. Configuration
 * values are read lazily, once per instance.
 */
package com.nortevik.wms.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.request.CallbackRequest
import com.nortevik.wms.service.print.main.Utils
import com.nortevik.wms.service.print.models.StructLabel
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.service.print.models.Struct_Device
import java.io.File
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PrintViewModel : ViewModel() {

    var optionPrintSelected: OptionPrint = OptionPrint.ALL
    var optionPrintBySelected: PrintBy = PrintBy.LINE
    var printerSelect: Struct_Device? = null
    /**
     * setupPrinter rebuilds printersBK from scratch on each call; printers is a separate list.
     */
    var printersBK: ArrayList<Struct_Device> = arrayListOf()
    var printers: ArrayList<Struct_Device> = arrayListOf()
    var typesLabel: ArrayList<StructLabel> = arrayListOf()
    var typeLabelSelected: StructLabel? = null
    /**
     * Page numbers, kept unique and in ascending order by addLabelToPrint.
     */
    var labelsToPrint: ArrayList<Int> = arrayListOf()
    var indexLabelSelected = 0
    var orders: ArrayList<Struct_Order> = arrayListOf()
    var orderSelected: Struct_Order? = null
    var cOrderId = 0
    var companyInfo = Struct_Company()
    var countLabels = 1
    var countCopies = 1
    /**
     * Format pattern with two positional placeholders: the first takes a floating-point number and
     * the second takes a string.
     */
    val urlEncodeZpl = "http://api.labelary.com/v1/printers/8dpmm/labels/4x%1\$f/0/ --data-urlencode '%2\$s' > label.png"
    var cOrderType = OrderType.ORDER

    /**
     * Each order type carries a numeric id; RECEIVE uses 16, not the next number in sequence.
     */
    enum class OrderType(val id: Int){
        ORDER(1),
        INVOICE(2),
        RECEIVE(16)
    }

    enum class OptionPrint(val label: String){
        ALL("ALL"),
        CUSTOM("CUSTOM"),
    }

    enum class PrintBy(val id:Int , val label: String){
        LINE(1, "Line"),
        QTY_PO(2, "Qty PO"),
        QTY_RECEIVE(3, "Qty Received"),

    }

    /**
     * Evaluated once on first access, so a tenantId changed later has no effect on this instance;
     * setupLabelType depends on it.
     */
    val isLabelBackers : Boolean by lazy {
        AppMgr.getConfigValue("tenantId","") == "7873"
    }

    /**
     * Expected format is "ip|port"; it is read once, lazily, and empty means no printer is added.
     */
    private val printLabel1 : String by lazy {
        AppMgr.getConfigValue("PrintLabel1","")
    }

    private val printLabel2 : String by lazy {
        AppMgr.getConfigValue("PrintLabel2","")
    }

    /**
     * Returns true only for a WIFI device with a non-empty IP and a port above 0, or a BLUETOOTH
     * device with a non-empty address. Any other typeConnection value gives false, and so does a
     * WIFI device with port 0.
     */
    private fun validatePrinter( printer: Struct_Device): Boolean{

        var result = false
        printer.let {
            if(it.typeConnection == "WIFI"){
                if(it.ipWifiAddress != null &&
                    it.ipWifiAddress.isNotEmpty() &&
                    it.portNumber > 0){
                    result = true
                }
            }else if(it.typeConnection == "BLUETOOTH"){
                if(it.bluetoothAddress != null &&
                    it.bluetoothAddress.isNotEmpty()
                ){
                    result = true
                }
            }

        }
        return result
    }

    /**
     * Builds {"token", "source", "element": [three parameterName/parameterValue objects]} and
     * posts it; the parameters are in the order cInvoiceId, TotalBoxes, cContactId. If building
     * the JSON throws, nothing is posted.
     */
    fun notifyPrint(invoiceId: Int, totalBoxes: Int, cContactId: String, callback: CallbackRequest){

        val obj = JSONObject()
        try{
            val parameters = JSONArray()
            val invoice = JSONObject().apply {
                put("parameterName","cInvoiceId")
                put("parameterValue",invoiceId)
            }
            val totalBox = JSONObject().apply {
                put("parameterName","TotalBoxes")
                put("parameterValue",totalBoxes)
            }
            val contactId = JSONObject().apply {
                put("parameterName","cContactId")
                put("parameterValue",cContactId)
            }

            parameters.put(invoice)
            parameters.put(totalBox)
            parameters.put(contactId)


            obj.put("token",AppMgr.token)
            obj.put("source","app_wms_save_total_boxes")
            obj.put("element",parameters)
            println(obj)

            AppMgr.performCommonPostWithCallbackRequest( callback, obj )

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The switch from ORDER to INVOICE changes cOrderType itself, so later calls stay on INVOICE.
     * An empty label list leaves typeLabelSelected as it was.
     */
    fun setupLabelType(){
        if(isLabelBackers && cOrderType == OrderType.ORDER){
            cOrderType = OrderType.INVOICE
        }
        typesLabel = Utils.getLabels(cOrderType)
        if(typesLabel.isNotEmpty()){
            typeLabelSelected = typesLabel[0]
        }
    }



    /**
     * printersBK ends up ordered PrintLabel1, PrintLabel2, then the default device, each added
     * only if valid.
     */
    fun setupPrinter() {
        try{

            printersBK = arrayListOf()

            //PrintLabel1, configured as "ip|port"
            if(printLabel1.isNotEmpty()){
                // For example, "printerhost|9100" splits into two parts with port 9100. "a|b|c"
                // (three parts) or "printerhost|abc" (port not numeric) is skipped.
                val data = printLabel1.split("|")
                if(data.size == 2 && data[1].toIntOrNull() != null){
                    val wifiPrinter = Struct_Device().apply {
                        ipWifiAddress = data[0]
                        portNumber = data[1].toInt()
                        typeLabel = Utils.LABEL.ANS
                        typeConnection = "WIFI"
                        model = "PrintLabel1"
                    }
                    printersBK.add(wifiPrinter)
                }
            }
            //PrintLabel2, configured as "ip|port"
            if(printLabel2.isNotEmpty()){
                val data = printLabel2.split("|")
                if(data.size == 2 && data[1].toIntOrNull() != null){
                    val wifiPrinter = Struct_Device().apply {
                        ipWifiAddress = data[0]
                        portNumber = data[1].toInt()
                        typeLabel = Utils.LABEL.SOBLBL
                        typeConnection = "WIFI"
                        model = "PrintLabel2"
                    }
                    printersBK.add(wifiPrinter)
                }
            }

            //Configured
            val defaultPrinter = AppMgr.getDataPrinter()!!
            if(validatePrinter(defaultPrinter)) {
                // This sets typeLabel on the object that AppMgr returned.
                defaultPrinter.typeLabel = Utils.LABEL.ALL
                printersBK.add(defaultPrinter)
            }

        }catch (ex: Exception){
            System.out.println("Error load printer config. ${ex.message}" )
        }
    }


    /**
     * A positive page is added once and the list is re-sorted, while zero or a negative value
     * clears every selection. For example, [1, 3] plus 2 gives [1, 2, 3], and then 0 gives [].
     */
    fun addLabelToPrint(numberPage: Int){
        if(numberPage > 0){
            if(!labelsToPrint.contains(numberPage)){
                labelsToPrint.add(numberPage)
            }
            labelsToPrint.sort()
        }else{
            labelsToPrint = arrayListOf()
        }

    }



    /**
     * Returns 0 for any input that does not parse, so "abc" and "0" both give 0.
     */
    fun convertStringToInt(number: String): Int{
        var intResult = 0
        try{
            intResult = number.toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
        return intResult
    }


    fun shareFiles(uris: ArrayList<Uri>, activity: Activity) {

        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "application/pdf"
        // Lets the receiving app read the content URIs in the list.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Labels"))

    }

    fun shareFile(context: Context, file: File) {

        // From API 24 on, the file goes through FileProvider using the authority packageName +
        // ".provider", which must match a provider declared in the manifest. Uri.fromFile is used
        // only below that level.
        var uri: Uri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
        }else{
            Uri.fromFile(file)
        }


        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type comes from the file name's extension, and it is null when the
            // extension is unknown.
            type = URLConnection.guessContentTypeFromName(file.name)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

    /**
     * Returns the display text, for example QTY_PO gives "Qty PO".
     */
    fun getLabelByPrintBy(printBy: PrintBy): String{
        return printBy.label
    }
}
