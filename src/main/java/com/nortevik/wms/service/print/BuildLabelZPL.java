/*
 * Builds ZPL label text for pick orders, returned as strings ready for a printer. Each builder can
 * prefix a settings block from getConfig, covering orientation, label length in dots and copy
 * count. It then fills a fixed ZPL template through String.format with company header lines and
 * order fields. getLabelANS wraps the customer line with wrapString and lays each piece on its own
 * row. getLabelANSTest fills the same layout with fixed sample values, and getLabelSOBLBL builds a
 * taller from/to shipping label with PO, store and carton details.
 */
package com.nortevik.wms.service.print;

import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.model.print.Struct_Company;

import java.util.ArrayList;
import java.util.Locale;

public class BuildLabelZPL {

    /**
     * Label lengths in dots, passed to ^LL through getConfig for the ANS and SOBLBL layouts.
     */
    final static int LABEL_ANS_HEIGHT_DOTS = 530;
    final static int LABEL_SOBLBL_HEIGHT_DOTS = 1200;

    public static String getLabelANS(boolean replaceConfig, Struct_Company company, Struct_PickOrder order, int quantity) {
        String lblZPL = "";
        String body = "";
        int y = 200;
        if (!replaceConfig)
            lblZPL = getConfig(LABEL_ANS_HEIGHT_DOTS, quantity);

        // Line breaks are flattened to spaces so the whole customer line can be wrapped by length;
        // a null address becomes empty.
        String address = order.shipToAddress == null ? "" : order.shipToAddress.replace("\n ", "").replace("\r ", "").replace("\r\r", " ").replace("\n", " ").replace("\r", " ");
        // Example: account 42 with address "MAIN ST" gives "Cust#: 42 (MAIN ST)", which fits on
        // one 48-character line.
        ArrayList<String> text = wrapString(new StringBuilder(String.format(Locale.getDefault(), "Cust#: %d (%s)", order.cAccountId, address)).toString(), 48);
        StringBuilder sb = new StringBuilder();
        for (String s : text) {
            // Each wrapped piece gets its own one-line field block, starting at y=200 and stepping
            // 25 dots, so three pieces land at 200, 225 and 250.
            sb.append(String.format(Locale.getDefault(), "^FO70,%d^FB695,1,0,L,0^FD%s\\&^FS ", y, s));
            y += 25;
        }
        body = sb.toString();

        String invNo = String.format(Locale.getDefault(), "Invoice #: %s", order.invoiceNo);
        String poNo = String.format(Locale.getDefault(), "PO #: %s", order.customerNo);
        // Stop 546 with box 1 becomes "546-1", which fills the large centred number field.
        String stopNo = String.format(Locale.getDefault(), "%s-%s", order.stopNo, order.boxNo);

        String newZpl =
                "^XA " +
                        "%s" +
                        "^FX borders. " +
                        "^FO50,30^GB735,445,6^FS " +
                        "^FO60,40^GB715,425,3^FS " +

                        "^FX Section 1: Header " +
                        "^CF0,30,35 " +
                        "^FO70,60^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^CF0,20,25 " +
                        "^FO70,95^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^FO70,120^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^FO70,145^FB695,1,0,C,0^FD%s\\&^FS " +

                        "^FX lines " +
                        "^FO70,170^GB695,3,1^FS " +
                        "^FO70,178^GB695,3,1^FS " +

                        "^FX Customer " +
                        "^CF0,25,30 " +
                        "%s\\& " +

                        "^FX Number " +
                        "^CF0,160 " +
                        "^FO70,270^FB695,1,0,C,0^FD%s\\&^FS " +

                        "^FX Footer " +
                        "^CF0,25,30 " +
                        "^FO70,430^FB345,1,0,L,0^FD%s^FS " +
                        "^FO390,430^FB350,1,0,R,0^FD%s^FS " +

                        "^XZ";

        // Arguments fill the nine %s slots in order: the config prefix, four header lines, the
        // prebuilt customer rows, the stop-box number, an empty left footer, and the invoice
        // number on the right.
        return String.format(Locale.getDefault(), newZpl, lblZPL, company.companyName, company.lineAddress, company.lineCity, company.linePhone,
                body, stopNo, "", invNo);
    }

    /**
     * Splits text into lines for ^FB rows, breaking after the last space before the limit when one
     * exists. Each line keeps its trailing space and can hold up to max+1 characters, because the
     * slice runs to endPos inclusive. Example with max 6 and "aaaa bbbb cccc": limit index 6 falls
     * inside "bbbb", so the cut moves back to the space at 4 and gives "aaaa ". The next limit,
     * 10, gives "bbbb ", and the last limit, clamped to 13, gives "cccc". Null text returns an
     * empty list.
     */
    public static ArrayList<String> wrapString(String text, int max) {
        ArrayList<String> lines = new ArrayList<>();
        if (text != null) {
            int length = text.length();

            if (length <= max) {
                // It didn't need to be split, but of course, it was requested.
                lines.add(text);
            } else {
                int startPos = 0;
                int endPos = max;

                while (true) {
                    // No search is needed when the limit already sits on a space or on the final
                    // character.
                    if (text.charAt(endPos) != ' ' && endPos != length - 1) {
                        String chunk = text.substring(startPos, endPos);
                        int spacePos = chunk.lastIndexOf(" ");
                        // When the chunk has no space, or its only space is at index 0, the cut
                        // stays at the limit and splits the word there.
                        if (spacePos > 0) {
                            endPos = startPos + spacePos;
                        }
                    }

                    lines.add(text.substring(startPos, endPos + 1));
                    startPos = endPos + 1;

                    // The next limit is clamped to the last index, so charAt never reads past the
                    // end.
                    int nextEnd = Math.min(endPos + max, length - 1);
                    endPos = nextEnd;
                    if (startPos >= length) {
                        break;
                    }

                }
            }
        }

        return lines;
    }

    /**
     * Uses the same layout as getLabelANS, filled with fixed sample values. company and order are
     * ignored; only replaceConfig and quantity take effect, and the PO goes in the left footer.
     */
    public static String getLabelANSTest(boolean replaceConfig, Struct_Company company, Struct_PickOrder order, int quantity) {
        String lblZPL = "";
        if (!replaceConfig)
            lblZPL = getConfig(LABEL_ANS_HEIGHT_DOTS, quantity);


        String customerNo = String.format(Locale.getDefault(), "Cust#: %d (%s)", 8427, "#0001 Sample Market");
        String invNo = String.format(Locale.getDefault(), "Invoice #: %d", 661906);
        String customerPO = String.format(Locale.getDefault(), "PO #: %s", "000001");
        String stopNo = String.format(Locale.getDefault(), "%d-%d", 546, 1);


        String newZpl =
                "^XA " +
                        "%s" +
                        "^FX borders. " +
                        "^FO50,30^GB735,445,6^FS " +
                        "^FO60,40^GB715,425,3^FS " +

                        "^FX Section 1: Header " +
                        "^CF0,30,35 " +
                        "^FO70,60^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^CF0,20,25 " +
                        "^FO70,95^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^FO70,120^FB695,1,0,C,0^FD%s\\&^FS " +
                        "^FO70,145^FB695,1,0,C,0^FD%s\\&^FS " +

                        "^FX lines " +
                        "^FO70,170^GB695,3,1^FS " +
                        "^FO70,178^GB695,3,1^FS " +

                        "^FX Customer " +
                        "^CF0,25,30 " +
                        "^FO70,200^FB695,1,0,L,0^FD%s^FS " +

                        "^FX Number " +
                        "^CF0,160 " +
                        "^FO70,260^FB695,1,0,C,0^FD%s\\&^FS " +

                        "^FX Footer " +
                        "^CF0,25,30 " +
                        "^FO70,430^FB345,1,0,L,0^FD%s^FS " +
                        "^FO390,430^FB350,1,0,R,0^FD%s^FS " +

                        "^XZ";

        return String.format(Locale.getDefault(), newZpl, lblZPL, "SAMPLE FOODS DISTRIBUTION, INC.", "100 Example Road", "Sampletown, ST 00000", "(555) 010-0100",
                customerNo, stopNo, customerPO, invNo);
    }


    public static String getLabelSOBLBL(boolean replaceConfig, Struct_Company company, Struct_PickOrder order, int quantity) {
        String lblZPL = "";
        if (!replaceConfig)
            lblZPL = getConfig(LABEL_SOBLBL_HEIGHT_DOTS, quantity);

        // A null address or PO is written back to the order as an empty string, so the caller's
        // object is changed.
        if (order.shipToAddress == null)
            order.shipToAddress = "";

        if (order.CustomerPO == null)
            order.CustomerPO = "";
        // Example: CustomerPO "12345 STORE7" splits into two tokens, so the store field below
        // shows "STORE7" instead of order.customerNo.
        String[] splitPONo = order.CustomerPO.split(" ");
        String upCompany = "";
        if (order.Company != null)
            upCompany = order.Company.toUpperCase();

        // trim drops the separating space when either part is empty.
        String poNo = String.format(Locale.getDefault(), "%s %s", order.CustomerPO, order.customerNo).trim();
        String customerNo = order.customerNo;
        String poDate = order.shipDate;
        // Newlines become \& so the ^FB730,4 block renders the address on up to four lines.
        String shipTo = order.shipToAddress.replace("\n\n", "\\&").replace("\n", "\\&").replace("\r\r", "\\&");

        if (splitPONo.length > 1) {
            customerNo = splitPONo[1].trim().toUpperCase();
        }

        String cartonNo = order.cartonNo;
        String cartonIDLbl = "0";
        String boxNoStr = "0";
        // A null or empty carton number becomes "0", and a box count that is not positive also
        // prints as "0".
        cartonNo = cartonNo != null && !order.cartonNo.isEmpty() ? order.cartonNo : "0";
        boxNoStr = order.boxNo > 0 ? String.valueOf(order.boxNo) : "0";
        // cartonNo must parse as an integer, or NumberFormatException is thrown. It is a 1-based
        // index: carton "2" with three boxes reads boxList.get(1).cartonID, while an out-of-range
        // value keeps "0".
        if (order.boxList != null && Integer.parseInt(cartonNo) > 0 && Integer.parseInt(cartonNo) - 1 < order.boxList.size())
            cartonIDLbl = order.boxList.get(Integer.parseInt(cartonNo) - 1).cartonID;


        String newZpl = "^XA " +
                "%s " +
                "^FX Section From: " +
                "^CFA,20,10 " +
                "^FO50,30^FDFrom:^FS " +
                "^FO50,60^FD%s^FS " +
                "^FO50,90^FD%s^FS " +
                "^FO50,120^FD%s^FS " +
                "^FO40,220^GB730,5,3^FS " +

                "^FO50,240^FDTo:^FS " +
                "^FO50,270^FD%s^FS " +
                "^FB730,4,15,L " +
                "^FO50,320^FD%s^FS " +
                "^FO40,450^GB730,5,3^FS " +

                "^CF0,60 " +
                "^FO50,500^FDPO: %s^FS " +
                "^FO50,570^FDPO Date: %s^FS " +
                "^CF0,90 " +
                "^FO50,770^FDStore:^FS " +

                "^CF0,190 " +
                "^FO300,700^FD%s^FS " +
                "^CF0,40 " +
                "^FO50,890^FDCarton ID:^FS " +
                "^CF0,50 " +
                "^FO50,940^FD%s^FS  " +

                "^CF0,70 " +
                "^FO50,1030^FDCarton #: %s of %s ^FS " +
                "^XZ";

        // Twelve slots in order: the prefix, three company lines, the upper-cased company under
        // "To:", the ship-to, PO, PO date, the store value, the carton ID, and the carton number
        // of the box count.
        return String.format(Locale.getDefault(), newZpl, lblZPL, company.companyName, company.lineAddress, company.lineCity, upCompany,
                shipTo, poNo, poDate, customerNo, cartonIDLbl, cartonNo, boxNoStr);

    }


    /**
     * Builds the settings prefix: ^POI inverts print orientation, ^LL sets the length in dots and
     * ^PQ sets the copy count. getConfig(530, 2) gives "^POI ^LL530 ^PQ2".
     */
    public static String getConfig(int labelDotLength, int quantity) {
        return String.format(Locale.getDefault(), "^POI ^LL%d ^PQ%d", labelDotLength, quantity);
    }
}
