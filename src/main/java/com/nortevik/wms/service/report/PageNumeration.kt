/*
 * Draws a footer on each page of an iText PDF once registered as the writer's page event: at every
 * page end it builds a two-column table with the current time as a date string on the left and the
 * page number on the right, and writes it below the bottom margin.
 */
package com.nortevik.wms.service.report

import com.itextpdf.text.Anchor
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter
import com.nortevik.wms.utils.toDateString

/**
 * Genera el evento por cada pagina para escribir el footer
 */
class PageNumeration : PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter, document: Document) {
        try {
            val tableFooter = PdfPTable(2)
            tableFooter.widthPercentage = 100f
            tableFooter.setWidths(floatArrayOf(3f, 1f))

            //Inicializar formato
            val anchor = Anchor(Phrase(System.currentTimeMillis().toDateString(), FONT_FOOTER))
            anchor.reference = " "
            val cell1 = PdfPCell(anchor)
            cell1.horizontalAlignment = Element.ALIGN_LEFT
            cell1.border = Rectangle.NO_BORDER
            cell1.setPadding(2f)
            tableFooter.addCell(cell1)
            // Absolute writing uses totalWidth rather than widthPercentage; a 595-point page with
            // 36-point margins gives 523, split 392.25 and 130.75 by the 3:1 widths.
            tableFooter.totalWidth = (document.pageSize.width - document.leftMargin()
                    - document.rightMargin())

            tableFooter.writeSelectedRows(0, -1, document.leftMargin(),
                    document.bottomMargin() - 5, writer.directContent)

            val cell2 = PdfPCell(Phrase("Page - ${writer.pageNumber}", FONT_FOOTER))
            cell2.horizontalAlignment = Element.ALIGN_RIGHT
            cell2.border = Rectangle.NO_BORDER
            cell2.setPadding(2f)
            tableFooter.addCell(cell2)
            tableFooter.totalWidth = (document.pageSize.width - document.leftMargin()
                    - document.rightMargin())

            // The y value is the table's top edge, 5 points under the bottom margin, so a 36-point
            // margin puts the row's top at 31.
            tableFooter.writeSelectedRows(0, -1, document.leftMargin(),
                    document.bottomMargin() - 5, writer.directContent)
        } catch (e: Exception) {
            // Errors only print a stack trace, so a failed footer does not stop the page.
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = PageNumeration::class.java.simpleName
        private val FONT_FOOTER = Font(Font.FontFamily.TIMES_ROMAN, 8f, Font.NORMAL, BaseColor.DARK_GRAY)
    }
}
