/*
 * Builds three PDF reports (load summary, differences and packing list) with iText and hands the
 * finished file to a callback. Each public method follows the same sequence: createFile picks a
 * fixed-name file, createDocument sets A4 and margins, setupPdfWriter binds a writer and opens the
 * document, then tables and paragraphs are added, the document and writer are closed, and onFinish
 * or onError runs. The writer is held in the shared `pdf` field between setupPdfWriter and the
 * final close, so one instance must not run two reports at once. Fixed file names mean each run
 * replaces the previous report of the same kind.
 */
package com.nortevik.wms.service.report

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.StrictMode
import com.itextpdf.text.BadElementException
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.R
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.service.print.models.Struct_Company
import com.nortevik.wms.service.print.models.Struct_Field
import com.nortevik.wms.utils.toDateString
import com.nortevik.wms.utils.toDecimalFormat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds the font set and the current writer; every report method rebuilds its file, document and
 * tables from scratch, so only `pdf` carries state between calls.
 */
class PdfService 
{
    // Loads the bundled TTF with Identity-H encoding and embedding on, so any glyph in the font
    // can be drawn and the PDF renders without the font installed; all Font fields below share
    // this base font.
    private val baseFont =
        FontFactory.getFont("/fonts/montserrat.ttf", BaseFont.IDENTITY_H, true).baseFont

    // Sizes are in points; the fields differ only in size and weight, from 18 pt bold titles down
    // to 7.9 pt body text.
    private val titleXl = Font(baseFont, 18f, Font.BOLD)
    private val titleL = Font(baseFont, 16f, Font.BOLD)
    private val titleM = Font(baseFont, 11f, Font.BOLD)
    private val titleS = Font(baseFont, 10.2f, Font.BOLD)
    private val titleXs = Font(baseFont, 7.9f, Font.BOLD)
    private val bodyM = Font(baseFont, 11f, Font.NORMAL)
    private val bodyS = Font(baseFont, 10.2f, Font.NORMAL)
    private val bodyXs = Font(baseFont, 7.9f, Font.NORMAL)
    // Set by setupPdfWriter and read by each report method's final close, so it must be assigned
    // before any report reaches its footer.
    private lateinit var pdf: PdfWriter

    private fun createFile(context: Context, title: String): File
    {
        // Requires external storage to be available, since a null directory fails the non-null
        // assertion before any file is made.
        val path = context.getExternalFilesDir(null)!!.absolutePath
        val file = File(path, title)
        // An existing file is reused rather than recreated; the FileOutputStream opened later
        // truncates it, so old content never survives.
        if (!file.exists())
        {
            file.createNewFile()
        }
        return file
    }

    private fun createDocument(): Document
    {
        val document = Document()
        // Order is left, right, top, bottom in points: 24 pt at the sides and 32 pt at top and
        // bottom of each A4 page.
        document.setMargins(24f, 24f, 32f, 32f)
        document.setPageSize(PageSize.A4)
        return document
    }

    private fun setupPdfWriter(document: Document, file: File)
    {
        // The writer must be attached before document.open(); the stream stays open until the
        // writer is closed in the report method's footer.
        pdf = PdfWriter.getInstance(document, FileOutputStream(file))
        pdf.setFullCompression()
        // Registered before open so the event fires for every page, including the first.
        pdf.pageEvent = PageNumeration()
        document.open()
    }

    private fun createTable(columnsWidth: FloatArray): PdfPTable
    {
        // Widths are relative, so the array's size sets the column count and its values only set
        // proportions of the full page width.
        val table = PdfPTable(columnsWidth.size)
        table.widthPercentage = 100f
        table.setWidths(columnsWidth)
        // Marks the first row as a header, which iText repeats at the top of each page when the
        // table breaks across pages.
        table.headerRows = 1
        table.defaultCell.verticalAlignment = Element.ALIGN_LEFT
        table.defaultCell.horizontalAlignment = Element.ALIGN_LEFT
        return table
    }

    // Centered by default; callers override alignment per column, for example right-aligning
    // numeric cells.
    private fun createCell(content: String, font: Font = bodyM): PdfPCell
    {
        val cell = PdfPCell(Phrase(content, font))
        cell.horizontalAlignment = Element.ALIGN_CENTER
        cell.verticalAlignment = Element.ALIGN_MIDDLE

        cell.setPadding(8f)
        // Positions the first line by the font's ascender so text sits inside the padding instead
        // of touching the top edge.
        cell.isUseAscender = true
        // These four side paddings replace the 8 pt set above, leaving 4 pt horizontally and 5 pt
        // vertically.
        cell.paddingLeft = 4f
        cell.paddingRight = 4f
        cell.paddingTop = 5f
        cell.paddingBottom = 5f
        return cell
    }

    private fun addLineSpace(document: Document, number: Int = 1)
    {
        // Each blank paragraph adds one line of default leading; a number of zero or less adds
        // nothing.
        for (i in 0 until number)
        {
            document.add(Paragraph(" "))
        }
    }

    /**
     * It's create the load summary report on the PDF
     * @param data is a List of Struct_Item
     * @param company is a Struct_Company
     */
    fun createLoadSummaryTable(
        data: List<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    )
    {
        // Each call overwrites the previous load_summary.pdf in the app's external files
        // directory.
        val file = createFile(context, "load_summary.pdf")
        val document = createDocument()
        setupPdfWriter(document, file)
        val pageNumeration = PageNumeration()
        // A second PageNumeration instance, separate from the registered page event, is called
        // once directly, right after the document opens and before any content is added.
        pageNumeration.onEndPage(pdf, document)

        // region header
        val title = Paragraph(company.companyName, titleL)
        title.alignment = Element.ALIGN_CENTER
        document.add(title)

        val title2 = Paragraph("Load Summary", titleL)
        title2.alignment = Element.ALIGN_CENTER
        document.add(title2)

        // Stamps the time of generation, not any date taken from the items.
        val subTitle = Paragraph(String.format("Report Date: %s", (System.currentTimeMillis()).toDateString()), bodyM)
        subTitle.alignment = Element.ALIGN_CENTER
        document.add(subTitle)
        // endregion

        // region body
        addLineSpace(document)

        // Proportions 0.3 : 3.0 : 0.8 sum to 4.1, giving about 7.3% of the width to Qty, 73.2% to
        // Product and 19.5% to Code.
        val tableColumnsHeaderWidth = floatArrayOf(0.3f, 3.0f, 0.8f)
        val table = createTable(tableColumnsHeaderWidth)
        // Header cells must come first because createTable marks row one as the repeating header;
        // three cells fill exactly one row.
        val header = listOf("Qty", "Product", " Code")

        for (text in header)
        {
            table.addCell(createCell(text))
        }

        // Each item adds exactly three cells, one per column, keeping rows aligned; an empty list
        // yields a table with only the header row.
        for (item in data)
        {
            createCell(item.quantity.toDecimalFormat()).let {
                it.horizontalAlignment = Element.ALIGN_RIGHT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }

            createCell(item.itemName).let {
                it.horizontalAlignment = Element.ALIGN_LEFT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }

            createCell(item.itemCode).let {
                it.horizontalAlignment = Element.ALIGN_LEFT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }

        }

        document.add(table)
        // endregion

        // region footer
        document.close()
        // Only pdf.close() is guarded here. An exception from document.add or document.close above
        // goes straight to the caller and calls neither callback. A failed close calls only
        // onError.
        try
        {
            pdf.close()
        }
        catch (e: Exception)
        {
            onError(e)
            return
        }
        onFinish(file)
        // endregion
    }

    /**
     * It's create the differences report on the PDF
     * @param data is a List of Struct_Item
     * @param company is a Struct_Company
     */
    fun createDifferencesSummaryTable(
        data: List<Struct_Item>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    )
    {
        // Each call overwrites the previous differences_report.pdf.
        val file = createFile(context, "differences_report.pdf")
        val document = createDocument()
        setupPdfWriter(document, file)
        val pageNumeration = PageNumeration()
        pageNumeration.onEndPage(pdf, document)

        // region header
        val title = Paragraph(company.companyName, titleL)
        title.alignment = Element.ALIGN_CENTER
        document.add(title)

        val title2 = Paragraph("DIFFERENCE REPORT", titleL)
        title2.alignment = Element.ALIGN_CENTER
        document.add(title2)

        val subTitle = Paragraph(String.format("Report Date: %s", (System.currentTimeMillis()).toDateString()), bodyM)
        subTitle.alignment = Element.ALIGN_CENTER
        document.add(subTitle)
        // endregion

        // region body
        addLineSpace(document)

        // Six columns with the Product column widest; the weights sum to 4.9, so Product gets
        // about 40.8% of the width.
        val tableColumnsHeaderWidth = floatArrayOf(0.6f, 0.8f, 2.0f, 0.5f, 0.5f, 0.5f)
        val table = createTable(tableColumnsHeaderWidth)
        val header = listOf("Invoice #", "Code", "Product", "Qty Invoiced", "Qty loaded", "Diff")

        for (text in header)
        {
            // Headers here use the bold titleM font, unlike the load summary's regular header
            // text.
            table.addCell(createCell(text, titleM))
        }

        // Six cells per item, in header order; a mismatch in count would shift every following
        // cell into the wrong column.
        for (item in data)
        {
            // region Invoice
            createCell(item.cInvoiceId.toString()).let {
                it.horizontalAlignment = Element.ALIGN_LEFT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

            // region Item Code
            createCell(item.itemCode).let {
                it.horizontalAlignment = Element.ALIGN_LEFT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

            // region Item Name
            createCell(item.itemName).let {
                it.horizontalAlignment = Element.ALIGN_LEFT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

            // region Quantity
            createCell(item.quantity.toDecimalFormat()).let {
                it.horizontalAlignment = Element.ALIGN_RIGHT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

            // region New Quantity
            createCell(item.newQty.toDecimalFormat()).let {
                it.horizontalAlignment = Element.ALIGN_RIGHT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

            // region Diff
            createCell((item.quantity - item.newQty).toDecimalFormat()).let {
                it.horizontalAlignment = Element.ALIGN_RIGHT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                table.addCell(it)
            }
            // endregion

        }

        document.add(table)
        // endregion

        // region footer
        document.close()
        // Same footer order as the load summary: document.close() first, then the writer.
        try
        {
            pdf.close()
        }
        catch (e: Exception)
        {
            onError(e)
            return
        }
        onFinish(file)
        // endregion
    }

    fun createPackingListTable(
        data: List<PackingList>,
        company: Struct_Company,
        onFinish: (File) -> Unit,
        onError: (Exception) -> Unit,
        context: Context
    )
    {
        // Each call overwrites the previous packing_list.pdf.
        val file = createFile(context, "packing_list.pdf")
        val document = createDocument()
        setupPdfWriter(document, file)
        val pageNumeration = PageNumeration()
        pageNumeration.onEndPage(pdf, document)

        // Replaces the current thread's StrictMode policy with one that flags nothing, so the disk
        // reads for the logo below raise no StrictMode penalty; the policy stays in effect on this
        // thread after the method returns.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build());
        // region header
        val path = File(AppMgr.catalogPath, "printerLogo.jpg").absolutePath
        // A printer logo in the catalog directory takes priority; otherwise the bundled drawable
        // is used, which getImageDefault may return as null.
        val logoImage = if (File(path).exists())
        {
            Image.getInstance(path)
        }
        else
        {
            getImageDefault(context)
        }

        // The true flag scales the image to fit the cell's width.
        val cellLogo = PdfPCell(logoImage, true)
        cellLogo.border = Rectangle.NO_BORDER
        cellLogo.verticalAlignment = Element.ALIGN_TOP
        cellLogo.horizontalAlignment = Element.ALIGN_LEFT

        val cellCompany = PdfPCell()
        val titleParagraph = Paragraph(company.companyName, titleL)
        titleParagraph.alignment = Element.ALIGN_CENTER
        cellCompany.addElement(titleParagraph)

        val space = Paragraph(" ")
        space.paddingTop = 1f
        cellCompany.paddingBottom = 1f
        cellCompany.addElement(space)

        "${company.lineAddress},\n${company.slogan}\n${company.linePhone}".let {

            val paragraph = Paragraph(it, bodyS)
            paragraph.alignment = Element.ALIGN_CENTER
            paragraph.multipliedLeading = 1.1f
            cellCompany.addElement(paragraph)
        }

        cellCompany.border = Rectangle.NO_BORDER

        // Spans all three columns of the header tables and draws only a light gray bottom border,
        // serving as a separator row.
        val blankLine = createCell(" ").apply {
            border = Rectangle.BOTTOM
            borderColor = BaseColor.LIGHT_GRAY
            colspan = 3
            paddingTop = 0f
            paddingBottom = 0f
        }

        // endregion

        val cellNote = PdfPCell()
        cellNote.addElement(Paragraph(context.getString(R.string.packingListNoteTitle), titleS))
        val content = Paragraph(context.getString(R.string.packingListNoteDescription), bodyXs)
        content.multipliedLeading = 1.1f
        cellNote.addElement(content)
        cellNote.border = Rectangle.NO_BORDER
        cellNote.verticalAlignment = Element.ALIGN_BOTTOM
        cellNote.horizontalAlignment = Element.ALIGN_LEFT

        // region body
        for (packingListInvoice in data)
        {
            val invoice = packingListInvoice.invoice
            val items = packingListInvoice.items

            // region invoice header
            val tableHeaderInvoiceWidth = floatArrayOf(1.6F, 6f, 2.8f)
            val tableHeaderInvoice = createTable(tableHeaderInvoiceWidth)
            // The same logo and company cells are added for every invoice.
            tableHeaderInvoice.addCell(cellLogo)
            tableHeaderInvoice.addCell(cellCompany)

            val dataInvoice = PdfPCell()
            val packingListTitle = Paragraph("Packing List", titleXl)
            packingListTitle.alignment = Element.ALIGN_RIGHT
            dataInvoice.addElement(packingListTitle)
            dataInvoice.addElement(Paragraph(" "))

            val invoiceTable = createTable(floatArrayOf(1f, 1f))

            // Each field becomes one two-cell row in invoiceTable: bold label, then value, both
            // right-aligned without borders.
            val invoiceList = arrayListOf<Struct_Field>()
            invoiceList.add(Struct_Field("Invoice #:", invoice.invoiceId.toString()))
            // A null invoice date prints as an empty cell.
            invoiceList.add(Struct_Field("Invoice Date:", invoice.invoiceDate ?: ""))
            invoiceList.add(Struct_Field("Account #:", invoice.cAccountId.toString()))

            for (item in invoiceList)
            {
                invoiceTable.addCell(createCell(item.label, titleS).apply {
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_CENTER
                    border = Rectangle.NO_BORDER
                    paddingTop = 2f
                    paddingBottom = 2f
                })

                invoiceTable.addCell(createCell(item.value, bodyS).apply {
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_CENTER
                    border = Rectangle.NO_BORDER
                    paddingTop = 2f
                    paddingBottom = 2f
                })
            }
            dataInvoice.addElement(invoiceTable)

            dataInvoice.border = Rectangle.NO_BORDER
            tableHeaderInvoice.addCell(dataInvoice)
            // endregion

            // region Client
            tableHeaderInvoice.addCell(blankLine)
            val tableHeaderClientWidth = floatArrayOf(3.8f, 3.8f, 2.8f)
            val tableHeaderClient = createTable(tableHeaderClientWidth)

            val cellBillTo = PdfPCell()
            cellBillTo.addElement(Paragraph("Bill To:", titleM))
            val billToContent = Paragraph(invoice.billToAddress ?: "", bodyS)
            billToContent.multipliedLeading = 1.1f
            cellBillTo.addElement(billToContent)
            cellBillTo.border = Rectangle.NO_BORDER
            tableHeaderClient.addCell(cellBillTo)

            val cellShipTo = PdfPCell()
            cellShipTo.addElement(Paragraph("Ship To:", titleM))
            val shipToContent = Paragraph(invoice.shipToAddress ?: "", bodyS)
            shipToContent.multipliedLeading = 1.1f
            cellShipTo.addElement(shipToContent)
            cellShipTo.border = Rectangle.NO_BORDER
            tableHeaderClient.addCell(cellShipTo)

            val cellInvoiceExtraData = PdfPCell()

            val invoiceExtraDataTable = createTable(floatArrayOf(1f, 1f))

            // Six label/value rows; Terms is always empty, and a null customer PO prints as blank.
            val invoiceDataList = arrayListOf<Struct_Field>()
            invoiceDataList.add(Struct_Field("Order No.:", invoice.cOrderId.toString()))
            invoiceDataList.add(Struct_Field("Due Date:", invoice.dueDate))
            invoiceDataList.add(Struct_Field("Ship Date:", invoice.shipDate))
            invoiceDataList.add(Struct_Field("Terms:", ""))
            invoiceDataList.add(Struct_Field("PO No.:", invoice.CustomerPO ?: ""))
            invoiceDataList.add(Struct_Field("Sales Rep:", invoice.accountRepName))

            for (item in invoiceDataList)
            {
                invoiceExtraDataTable.addCell(createCell(item.label, titleXs).apply {
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_CENTER
                    border = Rectangle.NO_BORDER
                    paddingTop = 2f
                    paddingBottom = 2f
                })

                invoiceExtraDataTable.addCell(createCell(item.value, bodyXs).apply {
                    horizontalAlignment = Element.ALIGN_RIGHT
                    verticalAlignment = Element.ALIGN_CENTER
                    border = Rectangle.NO_BORDER
                    paddingTop = 2f
                    paddingBottom = 2f
                })
            }

            cellInvoiceExtraData.addElement(invoiceExtraDataTable)

            cellInvoiceExtraData.border = Rectangle.NO_BORDER
            tableHeaderClient.addCell(cellInvoiceExtraData)
            // Appended after the three client cells, so the gray separator closes the client
            // block.
            tableHeaderClient.addCell(blankLine)
            // endregion

            // region body
            val tableWidth = floatArrayOf(1.5f, 7f, 1f, 1f)
            val tableBody = createTable(tableWidth)
            // Registers TableEventBorder as this table's event, so it runs when iText renders the
            // item table.
            tableBody.setTableEvent(TableEventBorder())

            val headerTitle = listOf("Item", "Description", "Qty", "Unit")
            val headerColor = BaseColor(248, 248, 251)

            for (header in headerTitle)
            {
                createCell(header, titleS).let {
                    // Only side borders are drawn; with headerRows = 1 this shaded row repeats on
                    // each page the item list spans.
                    it.border = Rectangle.LEFT or Rectangle.RIGHT
                    it.backgroundColor = headerColor
                    tableBody.addCell(it)
                }
            }

            for ((index, item) in items.withIndex())
            {
                // alternate row background
                val bgColor = if (index % 2 == 0) BaseColor.WHITE else headerColor

                createCell(item.itemCode, bodyS).let {
                    it.horizontalAlignment = Element.ALIGN_LEFT
                    it.verticalAlignment = Element.ALIGN_MIDDLE
                    it.border = Rectangle.LEFT or Rectangle.RIGHT
                    it.backgroundColor = bgColor
                    tableBody.addCell(it)
                }

                createCell(item.itemName, bodyS).let {
                    it.horizontalAlignment = Element.ALIGN_LEFT
                    it.verticalAlignment = Element.ALIGN_MIDDLE
                    it.border = Rectangle.LEFT or Rectangle.RIGHT
                    it.backgroundColor = bgColor
                    tableBody.addCell(it)
                }

                // The Qty column shows the loaded quantity newQty, not the invoiced quantity.
                createCell((item.newQty).toDecimalFormat(), bodyS).let {
                    it.horizontalAlignment = Element.ALIGN_RIGHT
                    it.verticalAlignment = Element.ALIGN_MIDDLE
                    it.border = Rectangle.LEFT or Rectangle.RIGHT
                    it.backgroundColor = bgColor
                    tableBody.addCell(it)
                }

                // Units are loaded quantity times pack size: newQty 3 with packSize 12 prints 36.
                createCell((item.newQty * item.packSize).toDecimalFormat(), bodyS).let {
                    it.horizontalAlignment = Element.ALIGN_RIGHT
                    it.verticalAlignment = Element.ALIGN_MIDDLE
                    it.border = Rectangle.LEFT or Rectangle.RIGHT
                    it.backgroundColor = bgColor
                    tableBody.addCell(it)
                }
            }
            // endregion

            // region Totals
            val invoiceTotals = createTable(floatArrayOf(1f)).apply {
                // Overrides createTable's header row so the totals cell is not treated as a
                // repeating header.
                headerRows = 0
                // Stretches the last row, the note cell, down to the bottom margin, so the note
                // sits at the foot of the page and whatever is added next begins on a new page.
                setExtendLastRow(true)
            }

            // A null total weight leaves the space before Lb. empty.
            val totals = "Total Qty: ${invoice.totalQty}    Total Weight: ${invoice.totalWeight ?: ""} Lb.    Total Unis: ${invoice.totalUnits}"
            createCell(totals , titleS).let {
                it.border = Rectangle.NO_BORDER
                it.horizontalAlignment = Element.ALIGN_RIGHT
                it.verticalAlignment = Element.ALIGN_MIDDLE
                invoiceTotals.addCell(it)
            }
            invoiceTotals.addCell(cellNote)
            // endregion

            document.add(tableHeaderInvoice)
            // Sets the document's page counter to 1 after each invoice's header table has been
            // added.
            document.setPageCount(1)
            document.add(tableHeaderClient)
            addLineSpace(document)
            document.add(tableBody)
            document.add(invoiceTotals)

        }
        // endregion

        document.close()
        try
        {
            pdf.close()
        }
        catch (e: Exception)
        {
            onError(e)
            return
        }
        onFinish(file)
    }

    private fun getImageDefault(context: Context): Image?
    {
        // Decodes the bundled logo drawable to a bitmap so it can be re-encoded into bytes iText
        // accepts.
        val bm = BitmapFactory.decodeResource(context.resources, R.drawable.nortevik_logo)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray: ByteArray = stream.toByteArray()
        var image: Image? = null
        try
        {
            // On either caught exception the stack trace is printed and null is returned, so
            // callers get either a usable Image or null.
            image = Image.getInstance(byteArray)
        }
        catch (e: BadElementException)
        {
            e.printStackTrace()
        }
        catch (e: IOException)
        {
            e.printStackTrace()
        }
        return image
    }
}
