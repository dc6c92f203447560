/*
 * Formats text for fixed-width print lines and supplies fixed catalogs of label sizes and printer
 * devices for the printing service. fullString pads one string to a column width with a left,
 * right or centered layout. wrapString splits long text into pieces of at most a given number of
 * characters, preferring breaks just after spaces. getLabels picks the label sizes for an order
 * type, and getPrinters builds the device list, adding extra PDF devices only for certain tenant
 * ids read from AppMgr configuration. All members sit in a companion object with no stored state,
 * so calls need no order and each catalog call returns a new list.
 */
package com.nortevik.wms.service.print.main

import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.service.print.models.StructLabel
import com.nortevik.wms.service.print.models.Struct_Device
import com.nortevik.wms.viewmodels.PrintViewModel

class Utils {

    companion object{

        // Pads text to the given width; centered text gets half of the free space on the left
        @JvmStatic
        fun fullString(text: String, length: Int, align: String): String {
            // set holds the optional format flag; an empty value leaves String.format's default
            // right justification.
            var set = ""
            // width is the total field width handed to String.format, which only pads and never
            // cuts, so text longer than the width comes back whole.
            var width: Int = length

            if(align == TEXT_CENTER){
                // Only the left half of the free space is added, and integer division drops an odd
                // column. Example: length 10 and "abc" give (10 - 3)/2 + 3 = 6, so the result is "
                // abc", six characters with no padding on the right.
                width = (length - text.length)/2 + text.length
            }

            // Only L takes the "-" flag; any other value, TEXT_RIGHT included, is right-justified.
            if (align == TEXT_LEFT) {
                set = "-"
            }
            // Builds a pattern such as "%-10s" or "%6s" at run time. Example: fullString("ab", 5,
            // TEXT_RIGHT) uses "%5s" and gives "   ab".
            return String.format("%" + set + width + "s", text)
        }

        @JvmStatic
        fun wrapString(sourceString: String, maxLength: Int): ArrayList<String>{
            val words = sourceString
            var startIndex = 0
            // Pieces are appended in reading order, and joining them gives back sourceString
            // unchanged, since no character is dropped or trimmed.
            var line = ArrayList<String>()

            // Text no longer than maxLength is returned as a single line, the empty string
            // included.
            if( words.length > maxLength) {
                // endIndex is the exclusive end of the current piece and is first tried as a hard
                // cut of maxLength characters.
                var endIndex = maxLength

                while (true) {
                    // break at the last space before the limit, if there is one
                    if (endIndex < words.length && words[endIndex] != ' ') {
                        val lastSpace = words.substring(startIndex, endIndex).lastIndexOf(" ")
                        // A result of 0 (a space as the piece's first character) or -1 (no space)
                        // keeps the hard cut, so a word longer than maxLength is split mid-word.
                        if (lastSpace > 0) {
                            endIndex = lastSpace + startIndex + 1
                        }
                    }

                    // endIndex is exclusive and is set just past a space, so a line that breaks at a
                    // space keeps that space. Example: "hello world foo" with maxLength 8 has 'r'
                    // at index 8 and its last space before that at index 5, so the first line is
                    // "hello ".
                    line.add(words.substring(startIndex, endIndex))

                    val lastIndex = words.length - 1
                    // nextEnd is clamped to the string length; words[endIndex] is only read while
                    // endIndex is below it.
                    val nextEnd = Math.min(endIndex + maxLength, lastIndex + 1)
                    // Continuing the example above: after "hello " the next cut is 6 + 8 = 14,
                    // backed up to 12 to give "world "; nextEnd is then clamped to 15, the last
                    // piece is "foo", and endIndex 15 exceeds lastIndex 14, ending the loop.
                    if (endIndex > lastIndex) {
                        break
                    }
                    // The next piece starts exactly where this one ended, so no character is
                    // skipped or repeated.
                    startIndex = endIndex
                    endIndex = nextEnd
                }
            }else{
                line.add(sourceString)
            }

            return line
        }

        @JvmStatic
        fun getLabels(orderType: PrintViewModel.OrderType): ArrayList<StructLabel> {
            // A new list per call; the order of the adds is the order callers receive.
            var labels = ArrayList<StructLabel>()

            // By type: INVOICE gets ANS, SOBLBL, BOX_BASIC and BOX_ADDRESS; ORDER gets BOX_BASIC
            // and BOX_ADDRESS; RECEIVE gets only PRODUCT_BASIC; any other type yields an empty
            // list.
            if(orderType == PrintViewModel.OrderType.INVOICE)
            {
                // Each StructLabel takes a display name, a Double equal to the second size in that
                // name (2.5 for "4 x 2.5"), an Int, and the LABEL key of the layout.
                labels.add(
                    StructLabel(
                        "ANS (4 x 2.5)",
                        2.5,
                        530,
                        LABEL.ANS
                    )
                )

                labels.add(
                    StructLabel(
                        "SOBLBL (4 x 5.8)",
                        5.8,
                        1200,
                        LABEL.SOBLBL
                    )
                )
            }

            // Shared by ORDER and INVOICE, so for invoices these two entries follow the two
            // invoice-only ones.
            if(orderType == PrintViewModel.OrderType.ORDER ||
                orderType == PrintViewModel.OrderType.INVOICE)
            {
                labels.add(
                    StructLabel(
                        "BOXLBL (4 x 1)",
                        1.0,
                        250,
                        LABEL.BOX_BASIC
                    )
                )
                labels.add(
                    StructLabel(
                        "BOX ADDRESS (4 x 3)",
                        3.0,
                        620,
                        LABEL.BOX_ADDRESS
                    )
                )
            }
            if(orderType == PrintViewModel.OrderType.RECEIVE)
            {
                labels.add(
                    StructLabel(
                        "Product (4 x 2)",
                        2.0,
                        406,
                        LABEL.PRODUCT_BASIC
                    )
                )
            }

            return labels
        }

        /**
         * Format choices for callers; nothing in this file reads them.
         */
        const val FORMAT_FULL_SIZE = 1
        const val FORMAT_COMPACT = 2

        /**
         * Alignment codes compared by fullString; any other string, TEXT_RIGHT included, takes the
         * right-justified path.
         */
        const val TEXT_CENTER = "C"
        const val TEXT_LEFT = "L"
        const val TEXT_RIGHT = "R"

        /**
         * Raw printer command text in ZPL syntax; only the numbers after the first comma change
         * between sizes.
         */
        const val FONT_SIZE_XL = "^ADN,36,20"
        const val FONT_SIZE_L = "^ADN,30,10"
        const val FONT_SIZE_M = "^ADN,26,10"
        const val FONT_SIZE_S = "^ADN,18,10"

        @JvmStatic
        fun getPrinters():ArrayList<Struct_Device>{
            // Fresh list and fresh Struct_Device objects on every call, so changes a caller makes
            // to an entry do not reach later calls.
            val structDevices = ArrayList<Struct_Device>()

            // device is only a reused variable; each entry gets a new Struct_Device before its
            // fields are set, so no two entries share an object.
            var device = Struct_Device()
            device.model = "ZEBRA iMZ220"
            device.inch =1.9f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 48.3
            // widthLabel is not always widthMillimeters times dopByMillimeter: here 48.3 × 8.0 =
            // 386.4 against 385, and the 104.0 mm entries with isZPL true use 812 where the
            // product is 832.
            device.widthLabel = 385

            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 30
            device.isZPL = true
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()
            device.model = "ZEBRA iMZ320"
            device.inch =2.9f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 73.7
            device.widthLabel = 588
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 46
            device.isZPL = true
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)


            device = Struct_Device()
            device.model = "ZEBRA ZM400"
            // inch agrees with convertMillimetersToInch(widthMillimeters) rounded to two places:
            // 104.0 / 25.4 ≈ 4.094, giving 4.09.
            device.inch =4.09f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 104.0
            device.widthLabel = 812
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 30
            device.iCPL = 62
            device.isZPL = true
            device.typeConnection = "WIFI"
            structDevices.add(device)

            device = Struct_Device()
            device.model = "ZEBRA ZQ510/ZQ511"
            device.inch =2.83f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 72.0
            device.widthLabel = 574
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 42
            device.isZPL = true
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()
            device.model = "ZEBRA ZQ520/ZQ521"
            device.inch =4.09f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 104.0
            device.widthLabel = 812
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 30
            device.iCPL = 62
            device.isZPL = true
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()

            device.model = "ZEBRA ZT411"
            device.inch =4.09f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 104.0
            device.widthLabel = 812
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 30
            device.iCPL = 62
            device.isZPL = true
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()
            // From here entries set isZPL to false; the nine entries before the tenant check are
            // returned on every call in this fixed order.
            device.model = "WOOSIM 2'' Printer"
            device.inch =2.0f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 48.0
            // Here widthLabel equals the product exactly: 48.0 × 8.0 = 384, as do 72.0 × 8.0 = 576
            // and 104.0 × 8.0 = 832 in the next entries.
            device.widthLabel = 384
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 32
            device.isZPL = false
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()
            device.model = "WOOSIM 3'' Printer"
            device.inch =3.0f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 72.0
            device.widthLabel = 576
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 48
            device.isZPL = false
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            device = Struct_Device()
            device.model = "WOOSIM 4'' Printer"
            device.inch =4.0f
            device.dopByMillimeter = 8.0

            device.widthMillimeters = 104.0
            device.widthLabel = 832
            device.positionHomeX = 0
            device.positionHomeY = 0
            device.marginLeft = 10
            device.iCPL = 69
            device.isZPL = false
            device.typeConnection = "BLUETOOTH"
            structDevices.add(device)

            // Brother PDF printers, each with a different working path
            val brotherInt = Struct_Device()
            // The six PDF entries share every size field and differ only in model, workPath (0 to
            // 4) and connection type; they are built on every call even when the tenant check
            // leaves them out.
            brotherInt.model = "BROTHER QL-1110NWB - Int"
            brotherInt.inch =4.0f
            brotherInt.dopByMillimeter = 8.0

            brotherInt.widthMillimeters = 104.0
            brotherInt.widthLabel = 832
            brotherInt.positionHomeX = 0
            brotherInt.positionHomeY = 0
            brotherInt.marginLeft = 10
            brotherInt.iCPL = 69
            brotherInt.isZPL = false
            brotherInt.isPrintPDF = true
            brotherInt.workPath = 0
            brotherInt.typeConnection = "BLUETOOTH"

            val brotherExt = Struct_Device()
            brotherExt.model = "BROTHER QL-1110NWB - Ext"
            brotherExt.inch =4.0f
            brotherExt.dopByMillimeter = 8.0
            brotherExt.widthMillimeters = 104.0
            brotherExt.widthLabel = 832
            brotherExt.positionHomeX = 0
            brotherExt.positionHomeY = 0
            brotherExt.marginLeft = 10
            brotherExt.iCPL = 69
            brotherExt.isZPL = false
            brotherExt.isPrintPDF = true
            brotherExt.workPath = 1
            brotherExt.typeConnection = "BLUETOOTH"

            val brotherIntCache = Struct_Device()
            brotherIntCache.model = "BROTHER QL-1110NWB - IntCache"
            brotherIntCache.inch =4.0f
            brotherIntCache.dopByMillimeter = 8.0
            brotherIntCache.widthMillimeters = 104.0
            brotherIntCache.widthLabel = 832
            brotherIntCache.positionHomeX = 0
            brotherIntCache.positionHomeY = 0
            brotherIntCache.marginLeft = 10
            brotherIntCache.iCPL = 69
            brotherIntCache.isZPL = false
            brotherIntCache.isPrintPDF = true
            brotherIntCache.workPath = 2
            brotherIntCache.typeConnection = "BLUETOOTH"

            val brotherExtCache = Struct_Device()
            brotherExtCache.model = "BROTHER QL-1110NWB - ExtCache"
            brotherExtCache.inch =4.0f
            brotherExtCache.dopByMillimeter = 8.0

            brotherExtCache.widthMillimeters = 104.0
            brotherExtCache.widthLabel = 832
            brotherExtCache.positionHomeX = 0
            brotherExtCache.positionHomeY = 0
            brotherExtCache.marginLeft = 10
            brotherExtCache.iCPL = 69
            brotherExtCache.isZPL = false
            brotherExtCache.isPrintPDF = true
            brotherExtCache.workPath = 3
            brotherExtCache.typeConnection = "BLUETOOTH"

            val brotherExtCacheS = Struct_Device()
            brotherExtCacheS.model = "BROTHER QL-1110NWB - ExtCacheS"
            brotherExtCacheS.inch =4.0f
            brotherExtCacheS.dopByMillimeter = 8.0

            brotherExtCacheS.widthMillimeters = 104.0
            brotherExtCacheS.widthLabel = 832
            brotherExtCacheS.positionHomeX = 0
            brotherExtCacheS.positionHomeY = 0
            brotherExtCacheS.marginLeft = 10
            brotherExtCacheS.iCPL = 69
            brotherExtCacheS.isZPL = false
            brotherExtCacheS.isPrintPDF = true
            brotherExtCacheS.workPath = 4
            brotherExtCacheS.typeConnection = "BLUETOOTH"

            val brotherWifi = Struct_Device()
            brotherWifi.model = "BROTHER QL-1110NWB"
            brotherWifi.inch =4.0f
            brotherWifi.dopByMillimeter = 8.0
            brotherWifi.widthMillimeters = 104.0
            brotherWifi.widthLabel = 832
            brotherWifi.positionHomeX = 0
            brotherWifi.positionHomeY = 0
            brotherWifi.marginLeft = 10
            brotherWifi.iCPL = 69
            brotherWifi.isZPL = false
            brotherWifi.isPrintPDF = true
            // brotherWifi never sets workPath, so it keeps whatever default Struct_Device gives
            // that field.
            brotherWifi.typeConnection = "WIFI"

            // Brother printers are only offered to these tenants
            if(AppMgr.getConfigValue("tenantId","") == "1214" || AppMgr.getConfigValue("tenantId","") == "5213" ) {
                // The tenant id is read twice with "" as default, so a missing id matches neither
                // value and the list keeps nine entries. On a match it grows to fifteen, with the
                // PDF entries appended in this order rather than the order they were built.
                structDevices.add(brotherInt)
                structDevices.add(brotherWifi)
                structDevices.add(brotherExt)
                structDevices.add(brotherIntCache)
                structDevices.add(brotherExtCache)
                structDevices.add(brotherExtCacheS)
            }

            return structDevices
        }

        fun convertMillimetersToInch(millimeters: Double): Double {
            return millimeters / 25.4
        }

    }

    /**
     * Keys that tie a StructLabel to its layout; getLabels never produces ALL.
     */
    enum class LABEL { ALL, ANS, SOBLBL, BOX_BASIC, BOX_ADDRESS, PRODUCT_BASIC}

}
