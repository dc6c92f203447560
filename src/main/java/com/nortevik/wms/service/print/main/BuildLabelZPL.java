/*
 * Builds ZPL command strings, each wrapped in ^XA ... ^XZ, for five label layouts. generateLabel
 * picks one builder by label type, and each builder fills a fixed layout from order, company or
 * item data through String.format, so argument order must match placeholder order. When print is
 * false a builder prepends the getConfig prefix with orientation, label length and copy count;
 * when it is true that prefix stays empty. Long text is split by Utils.wrapString, and the number
 * of resulting lines decides which y positions the text fields use.
 */
package com.nortevik.wms.service.print.main;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.models.StructLabel;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ExtensionsKt;
import com.nortevik.wms.viewmodels.PrintViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class BuildLabelZPL {
    /**
     * Returns an empty string for any label type without a case below. daoCompany is read only by
     * the SOBLBL and ANS builders, and printBy only by PRODUCT_BASIC.
     */
    public static String generateLabel(boolean print, Struct_Company daoCompany,
                                       Struct_Order order, int labelToPrint, StructLabel labelType,
                                       PrintViewModel.PrintBy printBy) {
        String label = "";
        if (AppMgr.logoHexa == null || AppMgr.logoHexa.isEmpty()) {
            new File(AppMgr.catalogPath, "printerLogo.jpg").exists();
        }
        switch (labelType.getLabelType()) {
            case SOBLBL:
                label = getLabelSOBLBL(print, daoCompany, order, labelToPrint, labelType);
                break;
            case ANS:
                label = getLabelANS(print, daoCompany, order, labelToPrint, labelType);
                break;
            case BOX_BASIC:
                label = getLabelBOXBASIC(print, order, labelToPrint, labelType);
                break;
            case BOX_ADDRESS:
                label = getLabelBOXADDRESS(print, order, labelToPrint, labelType);
                break;
            case PRODUCT_BASIC:
                label = getLabelPRODUCTBASIC(print, order, labelToPrint, labelType, printBy);
                break;
        }
        return label;
    }
    /**
     * Product label for one item of the order: item code, wrapped name, size line, UPC barcode
     * and, for some tenants, a logo.
     */
    private static String getLabelPRODUCTBASIC(boolean print, Struct_Order order, int labelToPrint,
                                               StructLabel labelType, PrintViewModel.PrintBy printBy) {
        // order.cartonNo is read as a 1-based index into detailPickItems: "3" selects get(2). A
        // non-numeric value throws NumberFormatException, and a value outside 1..size throws
        // IndexOutOfBoundsException.
        Struct_Item itemToPrint = order.detailPickItems.get(Integer.parseInt(order.cartonNo)-1);
        // One copy per label unless printBy asks for the PO or received quantity; the int cast
        // truncates those doubles, so 4.9 becomes 4.
        int qty = 1;
        switch (printBy){
            case QTY_PO:
                qty = (int)itemToPrint.quantity;
                break;
            case QTY_RECEIVE:
                qty = (int)itemToPrint.quantityReceived;
                break;
            default:
                break;
        }
        // With a zero or negative quantity and print false, no label is produced at all. With
        // print true, the label is still built, only without a copy count.
        if(qty <= 0 && !print)
            return "";

        String tenantId = AppMgr.getConfigValue("tenantId","");

        String config = "";
        if (!print) {
            // Copies are the requested label count times the item quantity, e.g. labelToPrint 2
            // and qty 6 give ^PQ12.
            config = getConfig(labelType.getHeightDots(), labelToPrint*qty);
        }
        String logo = getLogo(tenantId);
        String itemSize = "";
        String space = "";
        String itemName = "";
        // The size line is filled only when cMeasurementId is above zero. It is packSize, the
        // formatted unitWeight and cMeasurement joined as "%s x %s %s", so packSize 12 yields a
        // line starting "12 x ".
        if(itemToPrint.cMeasurementId > 0) {
            itemSize = String.format(Locale.getDefault(), "%s x %s %s", itemToPrint.packSize, ExtensionsKt.toDecimalFormat(itemToPrint.unitWeight), itemToPrint.cMeasurement);
        }
        // Name wrapped at 30 characters. With one line, the name sits at y=80 and the size at
        // y=125. With two or more lines, the first two go to 80 and 125, the size moves down to
        // 170, and any further lines are dropped. An empty list leaves both name and size off the
        // label.
        ArrayList<String> descriptionLines = Utils.wrapString(itemToPrint.itemName, 30);
        if(descriptionLines.size() ==1) {
            space = "^FO40,125^FD"+itemSize+"^FS";
            itemName = "^FO40,80^ASN^FB600,1,0,L,0^FD"+descriptionLines.get(0)+"^FS";
        }else if(descriptionLines.size() > 1) {
            space = "^FO40,170^FD"+itemSize+"^FS";
            itemName = "^FO40,80^ASN^FB600,1,0,L,0^FD"+descriptionLines.get(0)+"^FS";
            itemName += "^FO40,125^ASN^FB600,1,0,L,0^FD"+descriptionLines.get(1)+"^FS";
        }
        // ^CI28 before the name selects UTF-8 for the text that follows. ^BC draws a Code 128
        // barcode of upcCode with module width 2 and height 120 dots, and the ^GB draws an
        // outlined 346 by 163 box at 426,203.
        return "^XA" +
                " " +
                " "+ config + // CONFIG
                "^FX ItemCode" +
                " ^CFA,30" +
                " ^FO40,40^FD"+itemToPrint.itemCode+ "^FS" + // ItemCode
                "^FX ItemName" +
                "^CF0,40" +
                "^CI28"+
                itemName+ // ItemName
                "^FX Size" +
                "^CFA,30" +
                space + // Size and x
                "^FX Barcode" +
                "^BY2,2.9,120" +
                "^FO40,223^BC^FD"+itemToPrint.upcCode+"^FS" + // Barcode
                "^FX Space" +
                "^CFA,15" +
                "^FO426,203^GB346,163,2^FS" +
                logo + // LOGO
                "^XZ";
    }

    /**
     * Returns a ^GFA graphic field placed at 580,40 only for the two tenant ids compared here;
     * every other tenant gets an empty string and no logo.
     */
    private static String getLogo(String tenantId) {
        String logo = "";
        if (Objects.equals(tenantId, "7736") || Objects.equals(tenantId, "1216")) {
            logo = "^FO580,40^GFA,3325,3325,25,,:::::gL02,gL06,:gL0F,gK01F,gK03F,gK03F8,gK07F8,gK0FF8,gK0FFC,gJ01FFC,:gJ03FFE,gJ07FFE,gJ07IF,gJ0JF,gI01JF,gI01JF8,gI03JF8,gI03JFC,gI07JFC,gI07JFE,gI0KFE,gI0LF,gH01LF,gH01LF8,gH03LF8,gH07LFC,:gH07LFE,gH0MFE,gH0NF,gH0NF8,gG01NF8,gG01NFC,:gG01NFE,gH0OF,:gH07NF8,gH03NFC,gI0NFC,gI07MFE,gJ0NF,gJ03MF,gK03LF88,gL03KFC4,gM03JFE2,gN03JF18,gO03IF1C,gP07FF8F,gP01FFC78,gQ03FE3E,gR07E1F8,gR01F1FF,gS078FFC,gS01C7FF8,gT063FFE,gT033IFC,gU01JFC,gV0KF8,gV07KF,gV03LF,gV03LFE,gV01MF8,gV01MFE,gW0NF8,gW07MFC,gW07MFE,M03EgN03NF,L01FFEJ03F8I03CK07F8I0FE001NF,L07IFJ03F8I03CK07F8001FE001NF,L0JFCI07FCI03CK07F8001FFI0NF8,K01JFCI07FCI03CK07FC001FFI07MF8,K03FC0FEI07FCI03CK07FC003FFI07MF8,K03F003CI0FFEI03CK07FC003FFI03MF8,K07E0018I0FBEI03CK07FE007FFI03MF,K07CM0FBEI03CK07FE007FFI01MF,K07CL01F1FI03CK07FE007FFI01MF,K0F8L01F1FI03CK07DF00IFJ0MF,K0F8L01F1FI03CK07DF00F9FJ0LFE,K0F8L03E0F8003CK07CF80F9FJ07KFE,K0F8L03E0F8003CK07CF81F1FJ03KFE,K0F8L03E0F8003CK07CF81F1FJ03KFC,K0F8L07C078003CK07C781F1FJ03KFC,K0F8L07C07C003CK07C7C1E1FJ01KFC,K0F8L07C07C003CK07C7C3E1FJ01KF8,K0F8L0FC07E003CK07C3E3E1FK0KF8,K0F8L0F803E003CK07C3E7C1FK0KF,K0F8L0F803E003CK07C1E7C1FK0KF,K0F8K01F803F003CK07C1F781FK07IFE,K0F8K01F001F003CK07C1FF81FK07IFE,K0F8K01F001F003CK07C1FF81FK03IFE,K0F8K01FC01F003CK07C0FF01FK03IFC,K0F8K03FF00F803CK07C0FF01FK03IFC,K0F8K03FF80F803CK07C07F01FK01IF8,K0F8K07FFE0F803CK07C07E01FK01IF8,K0FCK07IF8FC03CK07CJ01FK01IF,K07CK07C7FC7C03CK07CJ01FL0IF,K07CK07C1IFC03CK07CJ01FL0FFE,K07E001C0FC07FFE03CK07CJ01FL0FFE,K03F007E0F803FFE03EK07CJ01FL0FFC,K01FC1FE0F800FFE03JFE07CJ01FL07FC,K01JFC1F8003FF03KF07CJ01FL07F8,L0JFC1FI01FF03KF07CJ01FL07F8,L03IF01FJ07F03KF07CJ01EL07F,M0FFC01FJ01E03JFE078J01EL07F,hG03E,:hG03C,:hG038,:hG03,W0D8R0840AL03,W08802J01K0841M02,W0803310E018C240841,W081022484912480841,W0812204149204C0841,W089120414920420841,W0F11304A29964A0F38A,,:::::^FS";
        }
        return logo;
    }
    /**
     * Sales-order label: company header, customer block, a large stop-box number and the sales
     * order number in the right footer.
     */
    public static String getLabelANS(boolean print, Struct_Company company, Struct_Order order, int labelToPrint, StructLabel labelType) {

        String config = "";
        if (!print) {
            config = getConfig(labelType.getHeightDots(), labelToPrint);
        }

        String custName = order.accountName;

        // Combines customer number and account name, e.g. customerNo 881 and name BLUE MART give
        // "Cust#: 881 (BLUE MART)". A null name prints as "null".
        String customer = String.format(Locale.getDefault(), "Cust#: %s (%s)", order.customerNo, custName);

        StringBuilder customerData = new StringBuilder(customer);
        ArrayList<String> customerList = Utils.wrapString(customerData.toString(), 46);

        // Y = 200, intervalo de 25 por cada linea
        int y = 200;
        StringBuilder customerSB = new StringBuilder();

        // Each wrapped piece of up to 46 characters becomes its own single-line ^FB field, 695
        // dots wide at x=70.
        for (String clientSplit : customerList) {
            customerSB.append(String.format(Locale.getDefault(),
                    "^FO70,%d^FB695,1,0,L,0^FD%s\\&^FS ",
                    y, clientSplit));
            y += 25;
        }

        String header = String.format(Locale.getDefault(), "Sales Order #: %s", order.invoiceNo);
        // The large centred number is stop and box joined by a hyphen, e.g. stopNo 4 and boxNo 12
        // give "4-12".
        String cartonNo = String.format(Locale.getDefault(), "%s-%s", order.stopNo, order.boxNo);
        // The left footer stays blank; the sales order header is the last format argument and
        // prints in the right footer.
        String helpInfo = "";

        // The nine %s placeholders take, in order: config, the four company lines, customer block,
        // stop-box number, left and right footer. In the Java source "\\&" is ZPL's \&, the line
        // break inside ^FB fields.
        return String.format(Locale.getDefault(),

                "^XA" +

                        " %s" + // CONFIG

                        "^FX borders." +
                        " ^FO50,30^GB735,445,6^FS" +
                        " ^FO60,40^GB715,425,3^FS" +

                        // SECTION 1
                        " ^FX Section 1: Header" +
                        " ^CF0,30,35" + // COMPANY NAME
                        " ^FO70,60^FB695,1,0,C,0^FD%s\\&^FS" +
                        " ^CF0,20,25" + // COMPANY ADDRESS
                        " ^FO70,95^FB695,1,0,C,0^FD%s\\&^FS" +
                        " ^FO70,120^FB695,1,0,C,0^FD%s\\&^FS" +
                        " ^FO70,145^FB695,1,0,C,0^FD%s\\&^FS" +
                        " ^FX lines" +  // UNDERLINE
                        " ^FO70,170^GB695,3,1^FS" +
                        " ^FO70,178^GB695,3,1^FS" +

                        " ^FX Customer" + // Customer
                        " ^CF0,25,30" +
                        " %s\\&" +

                        " ^FX Number" + // Number
                        " ^CF0,160" +
                        " ^FO70,270^FB695,1,0,C,0^FD%s\\&^FS" +

                        " ^FX Footer" + // LEFT INFO
                        " ^CF0,25,30" +
                        " ^FO70,430^FB345,1,0,L,0^FD%s^FS" +

                        " ^FO390,430^FB350,1,0,R,0^FD%s^FS" + // RIGHT INFO

                        " ^XZ",

                config, // conf

                // Company name and location
                company.companyName,
                company.lineAddress,
                company.lineCity,
                company.linePhone,

                // CUSTOMER
                customerSB,

                // STOP NUMBER AND BOX
                cartonNo,

                // LEFT INFO
                helpInfo,

                // Invoice
                header);
    }

    /**
     * Box label with the current date, the stop number, up to three lines of account name and the
     * box number.
     */
    public static String getLabelBOXBASIC(boolean print, Struct_Order order, int labelToPrint, StructLabel labelType) {
        String config = "";
        if (!print) {
            config = getConfig(labelType.getHeightDots(), labelToPrint);
        }

        // CUSTOMER
        StringBuilder customerData = new StringBuilder();
        // Account name wrapped at 20 characters. One line is drawn at y=70, two at 45 and 95, and
        // three or more at 20, 70 and 120, with later lines dropped. Each line goes through
        // Utils.fullString with width 20, and an empty list prints no customer at all.
        ArrayList<String> customerList = Utils.wrapString(order.accountName, 20);

        if (customerList.size() == 1) {
            customerData.append(String.format("^FO260,70^FD%s^FS", Utils.fullString(customerList.get(0), 20, "C")));
        } else if (customerList.size() == 2) {
            customerData.append(String.format("^FO260,45^FD%s^FS", Utils.fullString(customerList.get(0), 20, "C")));
            customerData.append(String.format("^FO260,95^FD%s^FS", Utils.fullString(customerList.get(1), 20, "C")));
        } else if (customerList.size() >= 3) {
            customerData.append(String.format("^FO260,20^FD%s^FS", Utils.fullString(customerList.get(0), 20, "C")));
            customerData.append(String.format("^FO260,70^FD%s^FS", Utils.fullString(customerList.get(1), 20, "C")));
            customerData.append(String.format("^FO260,120^FD%s^FS", Utils.fullString(customerList.get(2), 20, "C")));
        }

        // The date is the device's current date when the label is built, formatted MM/dd/yyyy and
        // passed through fullString with width 18.
        String currentDate = Utils.fullString(DateConvert.dateToStringWithFormat(new Date(), "MM/dd/yyyy"), 18, "C");

        // The route indicator printed in font B is order.stopNo passed through fullString with
        // width 5.
        String shortAccountId = Utils.fullString(order.stopNo, 5, "C");
        String cartonNo = Utils.fullString(String.format("Box #: %s", order.cartonNo), 32, "L");

        // Five placeholders, in order: config, date, stop, customer fields, box line. customerData
        // is a StringBuilder, whose text %s inserts.
        return String.format(Locale.getDefault(),

                "^XA" +

                        " %s" + // CONFIG

                        " ^FX PICKING DATE." +
                        " ^CF 0,25" +
                        " ^FO20,45^FD%s^FS" +

                        " ^FX INDICATOR ROUTE." +
                        " ^CF B,45" +
                        " ^FO 20,100^FD%s^FS" +

                        " ^FX CUSTOMER." +
                        " ^CF 0,50" +
                        " %s" +

                        " ^FX BOX NUMBER." +
                        " ^CF F,25" +
                        " ^FO260,170^FD%s^FS" +

                        " ^XZ",

                config,

                // PiCKING DATE
                currentDate,

                // STOP NUMBER
                shortAccountId,

                // CUSTOMER LINES
                customerData,

                // BOX NUMBER
                cartonNo);
    }

    /**
     * Pallet label: customer name, ship-to address, truck in parentheses and a "PALLET x OF y"
     * line inside a border.
     */
    public static String getLabelBOXADDRESS(boolean print, Struct_Order order, int labelToPrint, StructLabel labelType) {

        String config = "";
        if (!print) {
            config = getConfig(labelType.getHeightDots(), labelToPrint);
        }

        // A null address becomes empty. "\n\n" is replaced before "\n", so a blank line turns into
        // one space rather than two, and the address is then rewrapped into fixed lines.
        String address = "";
        if (order.shipToAddress != null) {
            address = order.shipToAddress.replace("\n\n", " ")
                    .replace("\n", " ")
                    .replace("\r\r", " ");

        }


        // SINGLE CUSTOMER
        ArrayList<String> customerList = Utils.wrapString(order.accountName, 18);
        StringBuilder customerData = new StringBuilder();

        // ADDRESS
        ArrayList<String> addressList = Utils.wrapString(address, 36);
        StringBuilder addressData = new StringBuilder();

        // Customer lines are wrapped at 18: one goes at y=115, two or more at 80 and 150 with
        // later lines dropped. Address lines are wrapped at 36 but passed to fullString with 18:
        // one at 290, two at 265 and 315, three or more at 240, 290 and 340.
        if (customerList.size() == 1) {
            customerData.append(String.format("^FO45,115^FB730,1,30,C,0^FD%s^FS", Utils.fullString(customerList.get(0), 18, "C")));
        } else if (customerList.size() >= 2) {
            customerData.append(String.format("^FO45,80^FB730,1,30,C,0^FD%s^FS", Utils.fullString(customerList.get(0), 18, "C")));
            customerData.append(String.format("^FO45,150^FB730,1,30,C,0^FD%s^FS", Utils.fullString(customerList.get(1), 18, "C")));
        }
        if (addressList.size() == 1) {
            addressData.append(String.format("^FO45,290^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(0), 18, "C")));
        } else if (addressList.size() == 2) {
            addressData.append(String.format("^FO45,265^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(0), 18, "C")));
            addressData.append(String.format("^FO45,315^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(1), 18, "C")));
        } else if (addressList.size() >= 3) {
            addressData.append(String.format("^FO45,240^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(0), 18, "C")));
            addressData.append(String.format("^FO45,290^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(1), 18, "C")));
            addressData.append(String.format("^FO45,340^FB730,3,20,C,0^FD%s^FS", Utils.fullString(addressList.get(2), 18, "C")));
        }

        String Truck = "";

        // A null truck prints as empty parentheses "()".
        if (order.truck != null)
            Truck = order.truck;

        String cartonNo = order.cartonNo;
        // The footer reads "PALLET <cartonNo> OF <boxNo>", e.g. cartonNo "2" and boxNo 5 give
        // "PALLET 2 OF 5"; a null cartonNo prints "null".
        String boxes = String.valueOf(order.boxNo);

        return String.format(Locale.getDefault(),

                "^XA" +

                        " %s" + // CONFIG

                        " ^FX borders." +
                        " ^FO40,40^GB730,530,5^FS" +

                        " ^FX Section 1: STORE NAME" +
                        " ^CFB,45,25" +
                        " %s" +
                        " ^CFS,54,30" +
                        " %s" +
                        " ^CFB,45,25" +
                        " ^FO45,400^FB730,1,0,C,0^FD(%s)^FS" +
                        " ^FO45,490^FB730,1,0,C,0^FD PALLET %s OF %s^FS" +

                        " ^XZ",

                //config
                config,
                // CUSTOMER DATA
                customerData,
                // ADDRESS DATA
                addressData,
                // TRUCK
                Truck,
                // BOX
                cartonNo,
                // TOTAL BOXES
                boxes);

    }

    /**
     * Shipping label with sender, recipient, PO, store id and carton counts. It writes "" back
     * into order.shipToAddress and order.CustomerPO when they are null, so the caller's order
     * object is changed.
     */
    public static String getLabelSOBLBL(boolean print, Struct_Company company, Struct_Order order, int labelToPrint, StructLabel labelType) {

        String config = "";
        if (!print) {
            config = getConfig(labelType.getHeightDots(), labelToPrint);
        }


        if (order.shipToAddress == null)
            order.shipToAddress = "";

        if (order.CustomerPO == null)
            order.CustomerPO = "";

        // The PO is split on single spaces. If there is a second token, it is uppercased and
        // replaces customerNo as the store id, e.g. CustomerPO "4471 st09" gives store "ST09".
        // "4471" alone keeps customerNo.
        String[] pos = order.CustomerPO.split(" ");
        String custName = "";

        if (order.accountName != null)
            custName = order.accountName.toUpperCase();

        // PO and customer number are joined by a space and trimmed, so an empty PO with customerNo
        // 881 gives "881" rather than " 881".
        String custNumber = String.format(Locale.getDefault(),
                "%s %s", order.CustomerPO, order.customerNo)
                .trim();

        String accountId;

        accountId = order.customerNo;

        String pickingDate = order.shipDate;

        // Line breaks become \& so that the ^FB block (730 wide, at most 4 lines, 15 extra dots
        // between lines, left aligned) breaks the address at those points.
        String addressReplaced = order.shipToAddress
                .replace("\n\n", "\\&")
                .replace("\n", "\\&")
                .replace("\r\r", "\\&");


        if (pos.length > 1) {
            accountId = pos[1].trim().toUpperCase();
        }

        String cartonNo = order.cartonNo;
        // A null or empty carton number prints as 0, and 0 also keeps the carton id lookup below
        // from reading the list.
        if (cartonNo == null || order.cartonNo.isEmpty()) {
            cartonNo = "0";
        }

        String totalBoxes = "0";
        // A zero or negative box count prints as 0.
        if (order.boxNo > 0) {
            totalBoxes = String.valueOf(order.boxNo);
        }

        String cartonID = "0";

        if (order.boxList != null) {
            // cartonNo is a 1-based index into boxList: "2" with three boxes reads
            // boxList.get(1).cartonID, while 0 or a number past the list keeps "0". A non-numeric
            // cartonNo throws NumberFormatException here.
            if (Integer.parseInt(cartonNo) > 0 && Integer.parseInt(cartonNo) - 1 < order.boxList.size()) {
                cartonID = order.boxList.get(Integer.parseInt(cartonNo) - 1).cartonID;
            }
        }

        // Twelve placeholders, in order: config, three company lines, customer name, address, PO
        // line, ship date (printed as PO Date), store id, carton id, carton number and total
        // boxes.
        return String.format(Locale.getDefault(),

                "^XA" +

                        " %s" + // CONFIG

                        // SECTION FROM
                        " ^FX Section From:" +
                        " ^CFA,20,10" +
                        " ^FO50,30"  +
                        "^FDFrom:^FS" +
                        " ^FO50,60^FD%s^FS" + // COMPANY NAME
                        " ^FO50,90^FD%s^FS" + // COMPANY ADDRESS
                        " ^FO50,120^FD%s^FS" + // COMPANY CITY

                        // UNDERLINE
                        " ^FO40,220" +
                        "^GB730,5,3^FS" +

                        // SECTION TO
                        " ^FO50,240" +
                        "^FDTo:^FS" +
                        " ^FO50,270" + // CUSTOMER NAME
                        "^FD%s^FS" +

                        // CUSTOMER ADDRESS CANT LINES, SEPARACION DE LINEAS, ALIGNMENT
                        " ^FB730,4,15,L" +
                        " ^FO50,320" +
                        "^FD%s^FS" + // CUSTOMER ADDRESS

                        // SECOND DIVISION
                        " ^FO40,450" +
                        "^GB730,5,3^FS" +

                        // CUSTOMER PO
                        " ^CF0,60" +
                        " ^FO50,500" +
                        "^FD PO: %s^FS" +

                        // DATE OF PO
                        " ^FO50,570" +
                        "^FD PO Date: %s^FS" +

                        // STORE (CUSTOMERID)"
                        " ^CF0,90" +
                        " ^FO50,770" +
                        "^FDStore:^FS" +

                        // STORE ID
                        " ^CF0,150" +
                        " ^FO280,730" +
                        "^FD%s^FS" +

                        // CARTON ID
                        // TITLE
                        " ^CF0,40" +
                        " ^FO50,890" +
                        "^FDCarton ID:^FS" +

                        // CARTON ID NUMBER
                        " ^CF0,50" +
                        " ^FO50,940" +
                        "^FD%s^FS " +

                        // CARTON NUMBER: 1 OF 5 (TOTAL BOX)
                        " ^CF0,70" +
                        " ^FO50,1030" +

                        "^FDCarton #: %s of %s ^FS" +

                        " ^XZ",

                config, // LABEL LENGTH

                company.companyName, // COMPANY NAME
                company.lineAddress, // COMPANY ADDRESS
                company.lineCity, // COMPANY CITY

                custName, // CUSTOMER NAME
                addressReplaced, // CUSTOMER ADRESS

                custNumber, // PO
                pickingDate, // PO DATE

                accountId, // ACCOUNT ID

                cartonID, // Carton ID NUMBER

                cartonNo, // CARTON NUMBER

                totalBoxes); // TOTAL BOXES
    }

    /**
     * ^POI prints the label rotated 180 degrees, ^LL sets the label length in dots and ^PQ the
     * copy count; e.g. getConfig(1218, 3) returns "^POI ^LL1218 ^PQ3".
     */
    public static String getConfig(int heightDots, int labelToPrint) {
        return String.format(Locale.getDefault(), "^POI ^LL%d ^PQ%d", heightDots, labelToPrint);
    }
}
