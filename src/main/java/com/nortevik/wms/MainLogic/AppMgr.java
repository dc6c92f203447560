/*
 * Holds the app's shared session state (token, tenant flags, screen data) in static fields, with a
 * lazily built singleton for dialogs, sounds and scanner settings. Server calls are JSON bodies of
 * a token, a source and parameterName/parameterValue pairs, sent through WHttp to paths under the
 * address WebServerUL reads from config. A module name ties sync together: it picks the body in
 * performSyncProcessModules, travels with the request as its module tag, picks the parser branch
 * in insertData, and picks the date key shared by saveLastSyncDate and getLastSyncDate.
 * MainDBHelper must be set before any method that touches config.
 */
package com.nortevik.wms.MainLogic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainActivity;
import com.nortevik.wms.R;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.databinding.ModalLayoutBinding;
import com.nortevik.wms.databinding.ModalOkBinding;
import com.nortevik.wms.databinding.ModalYesNoBinding;
import com.nortevik.wms.databinding.ProgressBarBinding;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.utils.LanguageHelper;
import com.nortevik.wms.request.APIMgr;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.WHttp;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Common, from which this class reads constants such as _skip_Value (the page size sent
 * with paged sync requests) and bluetoothHID. Most state is static, so it is shared by every
 * caller. Only the dialogs, media players and scanner fields belong to the single instance
 * returned by CommAppMgr.
 */
public class AppMgr implements Common {

    /**
     * The lazily built singleton. setNull and clear both drop it, so the next CommAppMgr call
     * builds a fresh instance, and the per-instance state (open dialogs, media players,
     * CurrentScanner, ZebraScannerMode) starts over from its defaults.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppMgr commonAppMgr;
    /**
     * Every config lookup and bulk insert in this class goes through this helper. No method here
     * assigns it, so it has to be set before sync, token or config methods run, or they fail on
     * the first access.
     */
    @SuppressLint("StaticFieldLeak")
    public static DBHelper MainDBHelper;
    public static APIMgr ApiMgr;
    public static ArrayList<String> Warehouses;
    public static ArrayList<String> Operations;

    public static ArrayList<String> WorkStations;

    /**
     * The two values ZebraScannerMode can take. A new instance starts in Option1D.
     */
    public static final String Option1D = "1D";
    public static final String Option2D = "2D";

    /**
     * These activity objects are created with new in CommAppMgr rather than launched through an
     * Intent. They are plain Java objects kept on the singleton.
     */
    public LoginActivity commLoginActivity;
    public MainActivity commonMainActivity;
    public SyncActivity commonSyncActivity;
    public DashBoardActivity commonDashBoard;

    public static String userName = "";
    /**
     * Filled by getSessionToken from the commonToken config row. performSyncProcessModules and
     * refreshWarehousesItems put it in every request body under the key "token".
     */
    public static String token;
    public static String idRole;
    public static String lastSyncDate;
    public static String fontSize = "";
    public static int filesDownloaded;

    public static String imgeProduct = "";
    public static ArrayList<Struct_cFile> _catalogFiles;
    public static String catalogPath;
    public static String commonRSUrl;
    public static String commonRSToken;
    public static String rackSpaceToken;
    public static String rackSpaceApi;
    public static String rackSpaceApiKey;
    public static String containerName;
    public static Integer userAccountId;
    public static int rotationDegrees;
    /**
     * Set by getLoginForOldAPI only when its config row has a non-empty value. Otherwise it keeps
     * whatever an earlier call stored, and that value is reused in the login string.
     */
    public static String passwordCF = "";
    public static String startDate = "";
    /**
     * Reset to "" the first time CommAppMgr builds the singleton. setAppLocaleCurrent passes it to
     * LanguageHelper.
     */
    public static String language = "";
    public static Boolean onlyLogin = false;
    public static Boolean isLogged = false;
    public static Boolean renderSettings = false;
    /**
     * Compared with Common.bluetoothHID in setDispatchTouchEvent. While it holds that value,
     * touches outside edit texts leave the focus and keyboard as they are.
     */
    public int CurrentScanner = 0;
    public String ZebraScannerMode = Option1D;

    // screen info
    public static boolean isPhone = true;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Defaults for per-tenant behaviour switches. In this class only StartSyncCatalog is written,
     * by insertData, which sets it to true whenever a Files page holds at least one row.
     */
    public static boolean WMSConfirmPickAll = false;
    public static boolean WMSUPCAutoIncrement = false;
    public static boolean WMSShowOrderInvRefNumber = false;
    public static boolean WMSShowRepFilterOnMain = false;
    public static boolean ShowPickHold = false;
    public static boolean WMSSetAllQtyPicked = false;
    public static boolean isPalletRequired = true;
    public static boolean PickForceNoSkip = false;
    public static boolean PickForceNoSkipAllowQtyEdit = false;
    public static boolean PickForceNoSkipAllowAnyQty = false;
    public static boolean PickingAllowAddItems = false;
    public static boolean WMS_ADVANCE_INVENTORY = false;
    public static boolean WMS_ADVANCE_INVENTORY_LOT = false;
    public static boolean StartSyncCatalog = true;
    /**
     * Static base addresses. None of the request methods here use them; each request builds its
     * URL from WebServerUL instead.
     */
    public static String urlBase = "https://app.company.example/api2";
    public static String API_URL_RS = "https://identity.api.rackspacecloud.com/v2.0/tokens";
    public static String API_URL_RSC = "https://storage101.dfw1.clouddrive.com/v1/MossoCloudFS_";
    public static String ApiToken;
    public static String baseUrlEndpoint = "";
    public static ObjPickOrderItem currentPickItem;

    /**
     * The last dialog built by showAlertWarning or showAlertSuccess. HideAlertMessage dismisses
     * it, so only one of those two kinds is open at a time. ShowAlertMessage uses the separate
     * dialogAlert field.
     */
    AlertDialog dialog;

    /**
     * Pattern "0.####" prints up to four decimals and drops trailing zeros. For example 2.50
     * prints as "2.5", 3.0 as "3", and 1.234567 rounds to "1.2346".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.####");

    /**
     * Private, so CommAppMgr is the only way to get an instance.
     */
    private AppMgr() {
    }

    /**
     * Sets fontScale on the context's current configuration and recomputes scaledDensity as
     * fontScale times density, so sp-sized text follows the new scale. For example, a scale of 1.2
     * at density 2.0 gives a scaledDensity of 2.4. updateConfiguration then applies both values to
     * this context's resources only. The double is narrowed to float.
     */
    public void setFontScale(Context context, double scaleSize, WindowManager window) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = (float) scaleSize;

        DisplayMetrics showMetrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(showMetrics);
        showMetrics.scaledDensity = configuration.fontScale * showMetrics.density;

        context.getResources().updateConfiguration(configuration, showMetrics);
    }

    /**
     * The first call builds the instance, fills the four activity fields and resets language to
     * "". Every later call returns that same object until setNull or clear discards it.
     */
    public static AppMgr CommAppMgr() {
        if (commonAppMgr == null) {
            commonAppMgr = new AppMgr();
            commonAppMgr.commLoginActivity = new LoginActivity();
            commonAppMgr.commonMainActivity = new MainActivity();
            commonAppMgr.commonSyncActivity = new SyncActivity();
            commonAppMgr.commonDashBoard = new DashBoardActivity();
            language = "";
        }

        return commonAppMgr;
    }

    /**
     * Same effect as clear: the next CommAppMgr call rebuilds the singleton. It also resets
     * language, because that reset runs during construction.
     */
    public static void setNull() {
        commonAppMgr = null;
    }

    /**
     * Codes 500, 0, 401 and 408 replace the caller's message with a fixed text. Any other code
     * keeps the message given. The dialog is built by renderNewDialogOk with type ERROR, which
     * gives a red title and the error icon, and it is shown at once. For example, code 404 with
     * "Not found" shows "Error code: 404" over "Not found".
     */
    public static void showMessageError(int code, String message, Context context) {

        switch (code) {
            case 500:
                message = context.getString(R.string.error_server);
                break;
            case 0:
                message = context.getString(R.string.error_offLine);
                break;
            case 401:
                message = context.getString(R.string.error_token);
                break;
            case 408:
                message = "Timeout error!";
                break;
        }

        AppMgr.renderNewDialogOk(
                context,
                context.getString(R.string.error),
                "Error code: " + code,
                message,
                "ERROR"
        ).show();
    }

    /**
     * new Handler() binds to the looper of the calling thread, so this has to be called on a
     * thread that has one, such as the main thread. The returned handle's invalidate removes the
     * task if it is still pending. Once the task has run, invalidate has no effect.
     */
    public static TaskHandle setTimeout(final Runnable task, long delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(task, delayMillis);
        return () -> handler.removeCallbacks(task);
    }

    public static void clear() {
        commonAppMgr = null;
    }

    /**
     * Cancel handle returned by setTimeout. Calling invalidate drops the delayed task before it
     * runs.
     */
    public interface TaskHandle {
        void invalidate();
    }

    /**
     * Copies every entry of the bundle into the Intent extras, so the started activity reads them
     * through getIntent().getExtras(). pClassName is the activity class to open.
     */
    public void loadActivity(Class pClassName, Context pCurrentPageContext, Bundle pUserDataBundle) {
        Intent tGoto = new Intent(pCurrentPageContext, pClassName);
        tGoto.putExtras(pUserDataBundle);//here is the data to next page
        pCurrentPageContext.startActivity(tGoto);
    }

    /**
     * Reads the WebService config row and falls back to the built-in address when the row, its
     * parameter, or its text is missing or empty. It then removes every "/sqrlws/" segment, so
     * callers can append "/ApiModel/..." paths: "x/sqrlws/" becomes "x". A stored value without
     * the trailing slash, such as "x/sqrlws", is returned unchanged.
     */
    public static String WebServerUL() {
        Struct_Config tWebServiceName = MainDBHelper.getSpecificConfig("WebService");

        String sTarget = "https://app.company.example/sqrlws/";

        if (tWebServiceName != null && tWebServiceName.parameter != null && !tWebServiceName.parameter.isEmpty()) {
            sTarget = (tWebServiceName.parameter);
        }
        sTarget = sTarget.replace("/sqrlws/", "");
        return sTarget;
    }

    /**
     * Posts the caller-built body to the Sync endpoint. Method code 1 is the same code every
     * request in this class uses. No module tag is set, so the callback receives whatever WHttp
     * passes for an untagged request.
     */
    public static void performSyncDataPost(CallbackRequest pCallback, JSONObject pParams) {
        WHttp pWebRequest = new WHttp();
        pWebRequest.urlPath = AppMgr.WebServerUL() + "/apimodel/api/Sync/Post";
        pWebRequest.method = 1;
        pWebRequest.callbackRequest = pCallback;

        pWebRequest.body = pParams;
        pWebRequest.execute();
    }

    /**
     * Same request shape as performSyncDataPost, aimed at the Cloud save endpoint. The caller
     * builds the body.
     */
    public static void syncImages(CallbackRequest pCallback, JSONObject pParams) {
        WHttp webRequest = new WHttp();
        webRequest.urlPath = AppMgr.WebServerUL() + "/apimodel/api/Cloud/Save";
        webRequest.method = 1;
        webRequest.callbackRequest = pCallback;

        webRequest.body = pParams;
        webRequest.execute();
    }

    /**
     * Generic Data/Post call with a caller-built body and no module tag. performSyncProcessModules
     * uses the same path but sets the tag.
     */
    public static void performCommonPostWithCallbackRequest(CallbackRequest pCallback, JSONObject pParams) {
        WHttp pWebRequest = new WHttp();

        pWebRequest.urlPath = AppMgr.WebServerUL() + "/ApiModel/api/Data/Post";
        pWebRequest.method = 1;
        pWebRequest.callbackRequest = pCallback;

        pWebRequest.body = pParams;
        pWebRequest.execute();
    }

    /**
     * Builds one request body for the named module and posts it to Data/Post, with the module tag
     * set so the callback can tell which module answered. skip is the page number, sent as
     * currentPage in paged modules alongside pageSize from _skip_Value. A name that matches no
     * branch still sends a request, with only the token and no source or element. JSONException
     * comes from the put calls.
     */
    public static void performSyncProcessModules(String module, CallbackRequest callback, int skip) throws JSONException {
        // Read without a null check. Only the Configurations and User Security branches
        // dereference it, so those two modules need the userId row to exist.
        Struct_Config UserIdConfig = MainDBHelper.getSpecificConfig("userId");
        // Default sent as lastSync only by modules that do not read a saved date. Modules that do
        // read one overwrite it through getLastSyncDate.
        String lastSyncL = "01/01/2010 00:00:00";
        String numberFilter;
        int tenantType;
        String source = "";
        // Fixed start date used only by the Warehouse module, which always asks from this date
        // instead of a saved last-sync value.
        String warehouseStartDate = "01/22/2010";
        Struct_Config tContactId = MainDBHelper.getSpecificConfig("cContactId");

        // The contact id row, or "0" when it is missing. Depending on the module it is sent under
        // the name UserId, cContactId or cEmployeeId.
        if (tContactId != null && tContactId.parameter != null) {
            numberFilter = tContactId.parameter;
        } else {
            numberFilter = "0";
        }

        JSONObject params = new JSONObject();
        params.put("token", token);

        // The module checks are separate ifs, and every name matches exactly one block. So exactly
        // one block fills source and element, or none for an unknown name. The configuration type
        // "1" and version "1.0" are fixed.
        if (module.equals("Configurations")) {
            JSONArray element_config = new JSONArray();

            JSONObject param1 = new JSONObject();
            param1.put("parameterName", "UserId");
            param1.put("parameterValue", UserIdConfig.parameter);

            JSONObject param2 = new JSONObject();
            param2.put("parameterName", "cUserConfigTypeId");
            param2.put("parameterValue", "1");

            JSONObject param3 = new JSONObject();
            param3.put("parameterName", "Version");
            param3.put("parameterValue", "1.0");

            element_config.put(param1);
            element_config.put(param2);
            element_config.put(param3);

            params.put("source", "get_UserConfig");
            params.put("element", element_config);

            System.out.println("Config: " + element_config);
        }

        // Paged, incremental items request. The date comes from the lastSyncItems key, the same
        // key saveLastSyncDate writes for "Items".
        if (module.equals("Items")) {
            lastSyncL = getLastSyncDate("lastSyncItems");

            source = "app_wms_get_items";
            JSONArray element_items = new JSONArray();

            JSONObject itemSync = new JSONObject();
            itemSync.put("parameterName", "lastSync");
            itemSync.put("parameterValue", lastSyncL);

            JSONObject cContactId = new JSONObject();
            cContactId.put("parameterName", "UserId");
            cContactId.put("parameterValue", numberFilter);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);

            element_items.put(itemSync);
            element_items.put(cContactId);
            element_items.put(currentPage);
            element_items.put(pageSize);

            params.put("source", source);
            params.put("element", element_items);
        }

        // Incremental but not paged: the whole category list changed since the saved date comes
        // back in one response.
        if (module.equals("Categories")) {
            lastSyncL = getLastSyncDate("lastCategoriesSync");

            source = "wms_get_Category";
            JSONArray element_categories = new JSONArray();

            JSONObject categoriesLastSync = new JSONObject();
            categoriesLastSync.put("parameterName", "lastSync");
            categoriesLastSync.put("parameterValue", lastSyncL);

            element_categories.put(categoriesLastSync);

            params.put("source", source);
            params.put("element", element_categories);
        }

        // Paged and incremental like Items, but sends the contact id as cContactId instead of
        // UserId.
        if (module.equals("MultiUPC")) {
            lastSyncL = getLastSyncDate("lastMultiUPCSync");

            source = "app_wms_get_item_multi_upc";
            JSONArray element_multiUPC = new JSONArray();

            JSONObject multiLastSync = new JSONObject();
            multiLastSync.put("parameterName", "lastSync");
            multiLastSync.put("parameterValue", lastSyncL);

            JSONObject contactId = new JSONObject();
            contactId.put("parameterName", "cContactId");
            contactId.put("parameterValue", numberFilter);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);

            element_multiUPC.put(multiLastSync);
            element_multiUPC.put(contactId);
            element_multiUPC.put(currentPage);
            element_multiUPC.put(pageSize);

            params.put("source", source);
            params.put("element", element_multiUPC);
        }

        // Not paged and not incremental. It always sends the fixed warehouseStartDate, so every
        // call fetches the same range.
        if (module.equals("Warehouse")) {

            source = "wms_get_InvWarehouse";
            JSONArray element_category = new JSONArray();

            JSONObject startDate = new JSONObject();
            startDate.put("parameterName", "startDate");
            startDate.put("parameterValue", warehouseStartDate);

            element_category.put(startDate);

            params.put("source", source);
            params.put("element", element_category);
        }

        // Paged without any date, so each sync walks every location page from the page number the
        // caller passes.
        if (module.equals("Warehouse Location")) {

            source = "wms_get_warehouselocation";
            JSONArray element_category = new JSONArray();

            JSONObject contactId = new JSONObject();
            contactId.put("parameterName", "cEmployeeId");
            contactId.put("parameterValue", numberFilter);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);

            element_category.put(contactId);
            element_category.put(currentPage);
            element_category.put(pageSize);

            params.put("source", source);
            params.put("element", element_category);
        }

        // cTruckId "0" is sent as a fixed value for every request.
        if (module.equals("Trucks")) {

            source = "wms_get_TrucksToLoad";
            JSONArray element_category = new JSONArray();

            JSONObject cTruckId = new JSONObject();
            cTruckId.put("parameterName", "cTruckId");
            cTruckId.put("parameterValue", "0");

            element_category.put(cTruckId);

            params.put("source", source);
            params.put("element", element_category);
        }

        // Single request with only the contact id, sent as cEmployeeId.
        if (module.equals("Employees")) {

            source = "get_Employees";
            JSONArray element_category = new JSONArray();

            JSONObject cEmployeeId = new JSONObject();
            cEmployeeId.put("parameterName", "cEmployeeId");
            cEmployeeId.put("parameterValue", numberFilter);

            element_category.put(cEmployeeId);

            params.put("source", source);
            params.put("element", element_category);
        }

        // The saved date goes out under the name startDate rather than lastSync, on the paged
        // source. refreshWarehousesItems uses a different source name with only startDate.
        if (module.equals("Warehouse Items")) {
            lastSyncL = getLastSyncDate("lastWarehouseItemsSync");

            source = "app_wms_get_stock_item_warehouse";
            JSONArray element_category = new JSONArray();

            JSONObject startDate = new JSONObject();
            startDate.put("parameterName", "startDate");
            startDate.put("parameterValue", lastSyncL);

            JSONObject cEmployeeId = new JSONObject();
            cEmployeeId.put("parameterName", "UserId");
            cEmployeeId.put("parameterValue", numberFilter);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);

            element_category.put(startDate);
            element_category.put(cEmployeeId);
            element_category.put(currentPage);
            element_category.put(pageSize);

            params.put("source", source);
            params.put("element", element_category);
        }

        // Location type "2" and active "1" are fixed strings, so only that type and active rows
        // are requested.
        if (module.equals("Staging Location")) {

            source = "wms_get_WarehouseStagingLocations";
            JSONArray element_category = new JSONArray();

            JSONObject cWarehouseLocationTypeId = new JSONObject();
            cWarehouseLocationTypeId.put("parameterName", "cWarehouseLocationTypeId");
            cWarehouseLocationTypeId.put("parameterValue", "2");

            JSONObject active = new JSONObject();
            active.put("parameterName", "active");
            active.put("parameterValue", "1");

            element_category.put(cWarehouseLocationTypeId);
            element_category.put(active);

            params.put("source", source);
            params.put("element", element_category);
        }

        // App id "4" is fixed. The user id comes from the userId row, not from the contact id
        // filter.
        if (module.equals("User Security")) {

            source = "get_UserSecurity";
            JSONArray element_category = new JSONArray();

            JSONObject appId = new JSONObject();
            appId.put("parameterName", "appId");
            appId.put("parameterValue", "4");

            JSONObject cEmployee = new JSONObject();
            cEmployee.put("parameterName", "UserId");
            cEmployee.put("parameterValue", UserIdConfig.parameter);

            element_category.put(appId);
            element_category.put(cEmployee);

            params.put("source", source);
            params.put("element", element_category);
        }

        // tenantType is reused here to hold the local file count. type is -1 when no files are
        // stored yet and 1 otherwise. For example, an empty table sends -1 and 57 stored files
        // send 1.
        if (module.equals("Files")) {
            lastSyncL = getLastSyncDate("lastFilesSync");
            tenantType = MainDBHelper.getFilesCount();

            source = "app_wms_get_item_files";
            JSONArray element_category = new JSONArray();

            JSONObject cContactId = new JSONObject();
            cContactId.put("parameterName", "cContactId");
            cContactId.put("parameterValue", numberFilter);

            JSONObject lastSync = new JSONObject();
            lastSync.put("parameterName", "lastSync");
            lastSync.put("parameterValue", lastSyncL);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);

            JSONObject type = new JSONObject();
            type.put("parameterName", "type");
            type.put("parameterValue", tenantType == 0 ? -1 : 1);

            element_category.put(cContactId);
            element_category.put(lastSync);
            element_category.put(currentPage);
            element_category.put(pageSize);
            element_category.put(type);

            params.put("source", source);
            params.put("element", element_category);
        }

        // Both unit-of-measure modules share one source and differ only by type: 1 for Item UM and
        // 2 for Item UM Xref. The module tag keeps the two responses apart in insertData.
        if (module.equals("Item UM") || module.equals("Item UM Xref")) {

            source = "app_wms_get_itemUM";
            JSONArray element_category = new JSONArray();

            JSONObject cContactId = new JSONObject();
            cContactId.put("parameterName", "cContactId");
            cContactId.put("parameterValue", numberFilter);
            element_category.put(cContactId);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);
            element_category.put(currentPage);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);
            element_category.put(pageSize);

            JSONObject type = new JSONObject();
            type.put("parameterName", "type");
            type.put("parameterValue", module.equals("Item UM") ? 1 : 2);
            element_category.put(type);

            params.put("source", source);
            params.put("element", element_category);
        }

        // Vendors come from the generic dropdown source, with dropdown type 23 and no paging or
        // date.
        if (module.equals("Vendor")) {

            source = "get_DropdownListV2";
            JSONArray element_category = new JSONArray();

            JSONObject cEmployeeId = new JSONObject();
            cEmployeeId.put("parameterName", "DropdownTypeId");
            cEmployeeId.put("parameterValue", 23);

            element_category.put(cEmployeeId);

            params.put("source", source);
            params.put("element", element_category);
        }

        if (module.equals("Item Vendor")) {
            lastSyncL = getLastSyncDate("lastItemVendorSync");
            source = "app_wms_get_item_vendor";
            JSONArray elements = new JSONArray();

            JSONObject lastSync = new JSONObject();
            lastSync.put("parameterName", "lastSync");
            lastSync.put("parameterValue", lastSyncL);
            elements.put(lastSync);

            JSONObject cContactId = new JSONObject();
            cContactId.put("parameterName", "cContactId");
            cContactId.put("parameterValue", numberFilter);
            elements.put(cContactId);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);
            elements.put(currentPage);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);
            elements.put(pageSize);

            params.put("source", source);
            params.put("element", elements);
        }

        // The four tracking modules share one source. The switch sets both the saved-date key and
        // a type from 1 to 4, sent as text. The default branch cannot run, because the outer test
        // admits only these four names.
        if (module.equals("Tracking Types")
                || module.equals("Tracking")
                || module.equals("Tracking Values")
                || module.equals("Tag Tracking Items")) {

            switch (module) {
                case "Tracking Types":
                    lastSyncL = getLastSyncDate("lastSyncTrackingTypes");
                    tenantType = 1;
                    break;
                case "Tracking":
                    lastSyncL = getLastSyncDate("lastSyncTracking");
                    tenantType = 2;
                    break;
                case "Tracking Values":
                    lastSyncL = getLastSyncDate("lastSyncTrackingXref");
                    tenantType = 3;
                    break;
                case "Tag Tracking Items":
                    lastSyncL = getLastSyncDate("lastSyncTrackingItems");
                    tenantType = 4;
                    break;
                default:
                    tenantType = 1;
            }

            source = "app_wms_get_tracking_item";
            JSONArray elements = new JSONArray();

            JSONObject type = new JSONObject();
            type.put("parameterName", "type");
            type.put("parameterValue", String.valueOf(tenantType));
            elements.put(type);

            JSONObject lastSync = new JSONObject();
            lastSync.put("parameterName", "lastSync");
            lastSync.put("parameterValue", lastSyncL);
            elements.put(lastSync);

            JSONObject cContactId = new JSONObject();
            cContactId.put("parameterName", "UserId");
            cContactId.put("parameterValue", numberFilter);
            elements.put(cContactId);

            JSONObject currentPage = new JSONObject();
            currentPage.put("parameterName", "currentPage");
            currentPage.put("parameterValue", skip);
            elements.put(currentPage);

            JSONObject pageSize = new JSONObject();
            pageSize.put("parameterName", "pageSize");
            pageSize.put("parameterValue", AppMgr._skip_Value);
            elements.put(pageSize);

            params.put("source", source);
            params.put("element", elements);
        }

        // Every branch ends in this one request. module is copied onto it so the callback can
        // route the response.
        WHttp webRequest = new WHttp();

        webRequest.method = 1;
        webRequest.module = module;
        webRequest.callbackRequest = callback;
        webRequest.body = params;
        webRequest.urlPath = AppMgr.WebServerUL() + "/ApiModel/api/Data/Post";
        webRequest.execute();
    }

    /**
     * Returns the saved value for the key, or "01/01/2010 00:00:00" when there is no row or no
     * value. Once saveLastSyncDate has written the key, the stored text is in yyyy-MM-dd form, so
     * the server can receive either form.
     */
    private static String getLastSyncDate(String parameter) {

        String tLastSync = "01/01/2010 00:00:00";

        //check if we previous or none Sync
        Struct_Config tLastSyncConf = MainDBHelper.getSpecificConfig(parameter);
        if (tLastSyncConf != null && tLastSyncConf.parameter != null) {
            tLastSync = tLastSyncConf.parameter;
        }
        return tLastSync;
    }

    /***
     * Saves the date of the last sync of the given module
     */
    public static void saveLastSyncDate(String moduleName) {

        // Maps each incremental module to the key its request branch reads. The two lists have to
        // stay in step, or a module would keep syncing from the default date. Modules without a
        // key, such as Warehouse or Employees, return without writing. The stored value is today's
        // date in yyyy-MM-dd form, day precision only, and the third constructor argument is 0.
        String parameter;
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        switch (moduleName) {
            case "Items":
                parameter = "lastSyncItems";
                break;
            case "MultiUPC":
                parameter = "lastMultiUPCSync";
                break;
            case "Categories":
                parameter = "lastCategoriesSync";
                break;
            case "Warehouse Items":
                parameter = "lastWarehouseItemsSync";
                break;
            case "Files":
                parameter =  "lastFilesSync";
                break;
            case "Item Vendor":
                parameter = "lastItemVendorSync";
                break;
            case "Tracking Types":
                parameter = "lastSyncTrackingTypes";
                break;
            case "Tracking":
                parameter = "lastSyncTracking";
                break;
            case "Tracking Values":
                parameter = "lastSyncTrackingXref";
                break;
            case "Tag Tracking Items":
                parameter = "lastSyncTrackingItems";
                break;
            default:
                // Salir si el módulo no es reconocido
                return;
        }
        Struct_Config config = new Struct_Config(parameter, currentDate, 0);
        MainDBHelper.insertOrUpdateSpecificConfig(config);
    }

    /**
     * Builds "id=<lastLogin>&pw=<password>&db=SQRL_<tenantId>" from config rows, inserting the
     * values as they are. Missing rows leave their part empty, so with no rows at all the result
     * is "id=&pw=&db=SQRL_". The password part comes from passwordCF, which may hold a value from
     * an earlier call.
     */
    public static String getLoginForOldAPI() {
        Struct_Config rLast = MainDBHelper.getSpecificConfig("lastLogin");
        Struct_Config tenantId = MainDBHelper.getSpecificConfig("tenantId");
        Struct_Config pa_nortevik = MainDBHelper.getSpecificConfig("listasoPrivateViaKey2020");

        if (pa_nortevik != null && pa_nortevik.getValue().length() > 0) {
            passwordCF = pa_nortevik.getValue();
        }

        String pemail = "";
        if (rLast != null) {
            pemail = rLast.getValue();
        }

        String rcompanyID = "";
        if (tenantId != null) {
            rcompanyID = tenantId.getValue();
        }

        String pExPassword = "";
        if (passwordCF.length() > 0) {
            pExPassword = passwordCF;
        }
        return String.format(Locale.getDefault(), "id=%s&pw=%s&db=SQRL_%s", pemail, pExPassword, rcompanyID);
    }

    /**
     * Produces "&spName=<name>&params=<params>", meant to follow the login string.
     */
    private static String getParamOldAPIWithSP(String spName, String params) {
        return String.format(Locale.getDefault(), "&spName=%s&params=%s", spName, params);
    }

    /**
     * Login request tagged "Login" so the callback can tell it apart. The caller supplies the
     * whole body, so no token is added here.
     */
    public static void performNewLoginRequest(CallbackRequest pCallback, JSONObject body) {
        WHttp pWebRequest = new WHttp();

        pWebRequest.callbackRequest = pCallback;
        pWebRequest.body = body;
        pWebRequest.module = "Login";
        pWebRequest.method = 1;
        pWebRequest.urlPath = AppMgr.WebServerUL() + "/ApiModel/api/Login/Post";
        pWebRequest.execute();
    }

    /**
     * Tagged "Warehouse Items" so the response matches that branch of insertData. The URL is the
     * same Data/Post path the module sync uses.
     */
    public static void performRefreshWarehouseItems(CallbackRequest pCallback, JSONObject pParams) {
        WHttp Request = new WHttp();
        Request.method = 1;
        Request.module = "Warehouse Items";
        Request.callbackRequest = pCallback;

        Request.body = pParams;
        Request.urlPath = AppMgr.WebServerUL() + "/ApiModel/api/Data/Post";
        Request.execute();
    }

    public Boolean validateToken() {
        // Reads expriresOn, the key that decodeTokenParts writes, and falls back to expriresDate
        // when that row is missing.
        Struct_Config rTimeConfig = MainDBHelper.getSpecificConfig("expriresOn");

        if (rTimeConfig == null) {
            rTimeConfig = MainDBHelper.getSpecificConfig("expriresDate");
        }

        String expTime = rTimeConfig.getValue();

        Struct_Config closeSession = MainDBHelper.getSpecificConfig("SessionClosed");
        // A closed-session flag of "1" makes the token invalid before any date is compared.
        if (closeSession != null && closeSession.getValue().equals("1")) {
            return false;
        }

        // Expiry and now are parsed with the same pattern in the default time zone. parse reads
        // only up to the seconds and ignores any trailing fraction or zone suffix, so that suffix
        // does not shift the time.
        SimpleDateFormat sdfLog = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        try {

            Date dExpire = sdfLog.parse(expTime);
            // Formatting now and parsing it back drops the milliseconds, so the comparison is made
            // in whole seconds. If now equals the expiry second, the token counts as expired.
            String timeNowString = sdfLog.format(new Date());

            Log.i("DATE", "dateExpire: " + expTime);
            Date dNow = sdfLog.parse(timeNowString);

            if (dNow.before(dExpire)) {
                Log.i("DATE", "TOKEN VALIDO");
                return true;
            } else {
                Log.i("DATE", "TOKEN NO VALIDO");
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Splits the token on dots and decodes every part as Base64: the URL-safe decoder from API 26
     * on, Android's default alphabet before that. Each part whose text is a JSON array has its
     * first object's five fields saved as config rows. A part that is not such an array sets the
     * result to false but does not stop the loop. For example, with a three-part token where only
     * the middle part holds such an array, its values are saved and the method still returns
     * false.
     */
    public static boolean decodeTokenParts(String sToken) {
        boolean ret = true;
        byte[] data = null;
        String sAccount = "";

        String[] parts = sToken.split("\\.", 0);
        for (String s1 : parts) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                data = java.util.Base64.getUrlDecoder().decode(s1);
            } else {
                data = android.util.Base64.decode(s1, android.util.Base64.DEFAULT);
            }

            sAccount = new String(data, StandardCharsets.UTF_8);

            String[] configArray = {
                    "userId",
                    "tenantId",
                    "currentTime",
                    "expriresOn",
                    "cContactId"
            };

            try {

                JSONObject rSecondLevel = new JSONArray(sAccount).getJSONObject(0);
                ArrayList<Struct_Config> configs = new ArrayList<>();

                for (String item : configArray) {
                    Struct_Config config = new Struct_Config();
                    config.name  = item;
                    config.parameter = rSecondLevel.getString(item);
                    configs.add(config);
                }

                // Inserted for every part that parses, so a later failing part does not undo rows
                // already written.
                MainDBHelper.insertConfigObjects(configs);

            } catch (JSONException rEx) {
                ret = false;
                rEx.printStackTrace();
            }

        }
        return ret;
    }

    /**
     * Closes any earlier dialog from this method first, so only one such alert is open. The OK
     * button has an empty handler because AlertDialog dismisses itself after a button press.
     */
    public void ShowAlertMessage(Context Context, String AlertMessage) {

        if (dialogAlert != null && dialogAlert.isShowing()) {
            dialogAlert.dismiss();
            dialogAlert = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Context, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Alert")
                .setMessage(AlertMessage)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        dialogAlert = builder.create();
        dialogAlert.show();
    }

    /**
     * Written only by ShowAlertMessage. HideAlertMessage works on the separate dialog field and
     * leaves this one open.
     */
    Dialog dialogAlert;

    public void showAlertWarning(final Activity activity, String text) {

        // Closes the previous warning or success dialog, so repeated calls replace it rather than
        // stack.
        HideAlertMessage();

        ModalLayoutBinding layoutBinding = ModalLayoutBinding.inflate(activity.getLayoutInflater(), null, false);
        layoutBinding.content.setText(text);

        layoutBinding.tvTitle.setText(activity.getString(R.string.alert));
        layoutBinding.lineTop.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorWarning)));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layoutBinding.getRoot())
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                });

        // The keypad background replaces the window's default frame, so the custom layout's shape
        // shows.
        dialog = builder.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        Window dialogWindow = (Window) window;
        window.setBackgroundDrawableResource(R.drawable.buttonbg_keypad);

        // The positive button is styled only once the dialog is shown, because AlertDialog creates
        // its buttons then, and getButton returns null before that.
        dialog.setOnShowListener(dialogInterface -> {

            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setBackground(activity.getResources().getDrawable(R.drawable.btn_green_radius_four));//Button add backgournd
            button.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorWarning)));
            button.setTextColor(activity.getResources().getColor(R.color.white));
            // A height of 32 dp and 8 dp of side padding are converted to pixels for this screen
            // through getPixels.
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixels(32, activity)));
            button.setPadding(getPixels(8, activity), 0, getPixels(8, activity), 0);
        });
        dialog.show();
    }

    /**
     * Same construction as showAlertWarning, with the success title, the green line and button,
     * and the info icon tinted green.
     */
    public void showAlertSuccess(final Activity activity, String text) {

        HideAlertMessage();

        ModalLayoutBinding layoutBinding = ModalLayoutBinding.inflate(activity.getLayoutInflater(), null, false);
        layoutBinding.content.setText(text);

        layoutBinding.tvTitle.setText(activity.getString(R.string.success));
        layoutBinding.lineTop.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.mainGreenNortevik)));
        layoutBinding.imageTitle.setImageResource(R.drawable.ic_info);
        layoutBinding.imageTitle.setColorFilter(activity.getResources().getColor(R.color.mainGreenNortevik));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layoutBinding.getRoot())
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                });

        dialog = builder.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        Window dialogWindow = (Window) window;
        window.setBackgroundDrawableResource(R.drawable.buttonbg_keypad);

        // Button styling waits for the show event for the same reason as in showAlertWarning: the
        // button does not exist before it.
        dialog.setOnShowListener(dialogInterface -> {

            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setBackground(activity.getResources().getDrawable(R.drawable.btn_green_radius_four));//Button add background
            button.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.mainGreenNortevik)));
            button.setTextColor(activity.getResources().getColor(R.color.white));
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixels(32, activity)));
            button.setPadding(getPixels(8, activity), 0, getPixels(8, activity), 0);
        });
        dialog.show();
    }

    /**
     * Multiplies by the screen density and truncates toward zero. For example, 32 dp at density
     * 2.75 gives 88 px, and 5 dp at 1.5 gives 7.5, returned as 7.
     */
    public int getPixels(int dps, Activity activity) {
        return (int) (dps * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Only acts on a dialog that is still showing. Afterwards it clears the field, so a second
     * call does nothing.
     */
    public void HideAlertMessage() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Emits an outer element tag, then one element tag per row holding one child per column, where
     * column l takes the row's value at index l. For example, columns {"a","b"}, element "r" and
     * one row ["1","2"] give "<r><r><a>1</a><b>2</b></r></r>". Values are inserted without
     * escaping. No columns gives "", and columns with no rows give "<r></r>".
     */
    public String getXMLStringFromObjectStartElement(String[] columns, ArrayList<JSONArray> dataSet, String element) {
        String xml = "";
        if (columns.length > 0) {
            xml += String.format(Locale.getDefault(), "<%s>", element);
            boolean validConversion = true;
            try {
                for (int i = 0; i < dataSet.size(); i++) {
                    JSONArray result = dataSet.get(i);
                    xml += String.format(Locale.getDefault(), "<%s>", element);
                    for (int l = 0; l < columns.length; l++) {
                        String column = columns[l];
                        String value = result.getString(l);
                        xml += String.format(Locale.getDefault(), "<%s>", column);
                        xml += value;
                        xml += String.format(Locale.getDefault(), "</%s>", column);
                    }
                    xml += String.format(Locale.getDefault(), "</%s>", element);
                }
                System.out.println("XML  " + xml);
            } catch (Exception e) {
                validConversion = false;
                e.printStackTrace();
            }
            if (validConversion)
                xml += String.format(Locale.getDefault(), "</%s>", element);
        }
        return xml;
    }

    /**
     * Picks the branch by module name, turns each JSON row into a model object, then makes one
     * bulk insert per page. Because the insert comes after the loop, a JSONException on any row
     * means nothing from that page is stored. The exception is logged and the caller is not told.
     * Gson parse errors are not JSONException and are not caught here. An unknown module name does
     * nothing.
     */
    public static void insertData(JSONArray result, String moduleName) {
        try {
            Gson gson = new GsonBuilder().create();
            switch (moduleName) {
                case "Configurations":
                    ArrayList<Struct_Config> configs = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        Struct_Config auxConfig = new Struct_Config();
                        JSONObject jsonObjectConfig = result.getJSONObject(i);
                        // Name and Parameter are required, and a row without them ends the page.
                        // syncFlag is optional and, when present, goes through getBooleanInt.
                        auxConfig.setName(jsonObjectConfig.getString("Name"));
                        auxConfig.setValue(jsonObjectConfig.getString("Parameter"));

                        if (!jsonObjectConfig.isNull("syncFlag")) {
                            auxConfig.setSyncFlag(getBooleanInt(jsonObjectConfig.get("syncFlag")));
                        }

                        configs.add(auxConfig);
                    }
                    MainDBHelper.insertConfigObjects(configs);
                    break;
                case "Items":
                    ArrayList<Struct_Item> itemArrayList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        // Gson fills the fields whose names match the JSON keys. Each row is
                        // turned back into text before it is mapped.
                        itemArrayList.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_Item.class));
                    }
                    MainDBHelper.insertItems(itemArrayList);
                    break;
                case "Categories":
                    ArrayList<Struct_Category> categories = new ArrayList<>();

                    // The synthetic "All" category with id 0 is put ahead of the page's rows. The
                    // flag belongs to MainDBHelper and nothing here sets it, so the row is added
                    // on every page until the helper reports it.
                    if (!MainDBHelper.isZeroCategoryAdded) {
                        Struct_Category zeroCategory = new Struct_Category();
                        zeroCategory.setcItemGroupId(0);
                        zeroCategory.setNameCategory("All");
                        zeroCategory.setOldName("All");
                        zeroCategory.setParentName("");
                        zeroCategory.setOrgChartPathLabel("");
                        zeroCategory.setActive(1);
                        zeroCategory.setcParentItemGroupId(0);
                        zeroCategory.setSortId(0);
                        categories.add(zeroCategory);
                    }

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        Struct_Category auxCategory = new Struct_Category();
                        auxCategory.setcItemGroupId(jsonObjectCategory.getInt("cItemGroupId"));
                        auxCategory.setNameCategory(jsonObjectCategory.getString("name"));
                        auxCategory.setOldName(jsonObjectCategory.getString("oldname"));
                        auxCategory.setParentName(jsonObjectCategory.getString("ParentName"));
                        auxCategory.setOrgChartPathLabel(jsonObjectCategory.getString("OrgChartPathLabel"));
                        auxCategory.setActive(getBooleanInt(jsonObjectCategory.get("active")));
                        // cParentItemGroupId and sortId must be integers, or the page is dropped.
                        auxCategory.setcParentItemGroupId(result.getJSONObject(i).getInt("cParentItemGroupId"));
                        auxCategory.setSortId(result.getJSONObject(i).getInt("sortId"));
                        categories.add(auxCategory);
                    }
                    MainDBHelper.insertItemsCategory(categories);
                    break;
                case "MultiUPC":
                    ArrayList<Struct_ItemUpc> itemUpcArrayList = new ArrayList<>();

                    for (int i = 0; i < result.length(); i++) {
                        itemUpcArrayList.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_ItemUpc.class));
                    }
                    MainDBHelper.insertcItemUpcObjects(itemUpcArrayList);
                    break;
                case "Warehouse":
                    ArrayList<Struct_Warehouse> warehouseArrayList = new ArrayList<>();

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        Struct_Warehouse auxWarehouse = new Struct_Warehouse();
                        // warehouseId, code, name and active are all required. active may be a
                        // boolean, an integer or text, and getBooleanInt turns it into 0 or 1.
                        auxWarehouse.setWarehouseId(jsonObjectCategory.getInt("warehouseId"));
                        auxWarehouse.setCode(jsonObjectCategory.getString("code"));
                        auxWarehouse.setName(jsonObjectCategory.getString("name"));
                        auxWarehouse.setActive(getBooleanInt(jsonObjectCategory.get("active")));
                        warehouseArrayList.add(auxWarehouse);
                    }
                    MainDBHelper.insertWareHouseObjs(warehouseArrayList);
                    break;
                case "Trucks":
                    ArrayList<Struct_cTruck> trucksArrayList = new ArrayList<>();

                    // Only the id, name, barCode, sortId (kept as text) and code fields are copied
                    // into each truck.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        int id = jsonObjectCategory.getInt("cTruckId");
                        int activeSync = getBooleanInt(jsonObjectCategory.get("active"));

                        Struct_cTruck auxTrucks = new Struct_cTruck();
                        auxTrucks.setcTruckId(result.getJSONObject(i).getInt("cTruckId"));
                        auxTrucks.setName(result.getJSONObject(i).getString("name"));
                        auxTrucks.setBarcode(result.getJSONObject(i).getString("barCode"));
                        auxTrucks.setSortId(result.getJSONObject(i).getString("sortId"));
                        auxTrucks.setCode(result.getJSONObject(i).getString("code"));

                        trucksArrayList.add(auxTrucks);
                    }
                    MainDBHelper.insertTrucks(trucksArrayList);
                    break;
                case "Files":
                    ArrayList<Struct_cFile> files = new ArrayList<>();

                    // An empty page inserts nothing and leaves StartSyncCatalog as it was. Any row
                    // at all sets it to true.
                    if (result.length() > 0) {
                        AppMgr.StartSyncCatalog = true;
                        for (int i = 0; i < result.length(); i++) {
                            Struct_cFile itemFile = new Struct_cFile();
                            // The three ids default to 0 when they are absent. nameFile, UrlImage,
                            // IsPrimary and active are required.
                            itemFile.cItemFileXrefId = result.getJSONObject(i).optInt("cItemFileXrefId", 0);
                            itemFile.setcItemId(result.getJSONObject(i).optInt("cItemId", 0));
                            itemFile.setcFileId(result.getJSONObject(i).optInt("cFileId", 0));
                            itemFile.setNameFile(result.getJSONObject(i).getString("nameFile"));
                            itemFile.UrlImage = result.getJSONObject(i).getString("UrlImage");
                            itemFile.setPrimary(getBooleanInt(result.getJSONObject(i).get("IsPrimary")));
                            itemFile.setActive(getBooleanInt(result.getJSONObject(i).get("active")));
                            files.add(itemFile);
                        }
                        MainDBHelper.insertFiles(files);
                    }
                    break;
                case "Employees":
                    ArrayList<Struct_Employee> employeeArrayList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        int contactId = jsonObjectCategory.getInt("cContactId");

                        // Rows with a contact id of 0 or below are skipped, so a page made only of
                        // such rows inserts an empty list.
                        if (contactId > 0) {
                            Struct_Employee empData = new Struct_Employee();

                            empData.cContactId = contactId;
                            empData.name = jsonObjectCategory.getString("name");
                            empData.cEmployeeId = result.getJSONObject(i).getInt("cEmployeeId");
                            empData.cDeptId = (result.getJSONObject(i).getInt("cDeptId"));
                            empData.active = getBooleanInt(jsonObjectCategory.get("active"));
                            employeeArrayList.add(empData);
                        }
                    }
                    MainDBHelper.insertEmployeesList(employeeArrayList);
                    break;
                case "Warehouse Items":
                    ArrayList<Struct_WareHouseItems> wItemsArrayList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        int id = jsonObjectCategory.getInt("cItemWarehouseId");

                        // Rows with an item-warehouse id of 0 or below are skipped.
                        if (id > 0) {
                            Struct_WareHouseItems auxItemWarehouse = new Struct_WareHouseItems();

                            auxItemWarehouse.setcItemWarehouseId(id);
                            auxItemWarehouse.setcItemId(result.getJSONObject(i).getInt("cItemId"));
                            auxItemWarehouse.setcWarehouseId(result.getJSONObject(i).getInt("cWarehouseId"));
                            auxItemWarehouse.setcWarehouseLocationId(result.getJSONObject(i).getInt("cWarehouseLocationId"));
                            auxItemWarehouse.setWarehouseCode(result.getJSONObject(i).getString("warehouseCode"));
                            auxItemWarehouse.setItemCode(result.getJSONObject(i).getString("itemCode"));
                            auxItemWarehouse.setItemName(result.getJSONObject(i).getString("itemName"));
                            auxItemWarehouse.setBinLocation(result.getJSONObject(i).getString("binLocation"));
                            auxItemWarehouse.setQuantity(result.getJSONObject(i).getDouble("quantityOnHand"));

                            // quantityUnits is not in the response and always starts at 0.0.
                            auxItemWarehouse.setQuantityUnits(0.0);
                            auxItemWarehouse.setQuantityOnPurchaseOrder(result.getJSONObject(i).getDouble("quantityOnPurchaseOrder"));
                            auxItemWarehouse.setQuantityOnSalesOrder(result.getJSONObject(i).getDouble("quantityOnSalesOrder"));
                            auxItemWarehouse.setQuantityOnBackOrder(result.getJSONObject(i).getDouble("quantityOnBackOrder"));

                            auxItemWarehouse.setAverageCost(result.getJSONObject(i).getDouble("averageCost"));
                            auxItemWarehouse.setReorderPointQty(result.getJSONObject(i).getDouble("reorderPointQty"));
                            auxItemWarehouse.setLastPhysicalCountDate(result.getJSONObject(i).getString("lastPhysicalCountDate"));
                            auxItemWarehouse.setPackSize(result.getJSONObject(i).getInt("packSize"));
                            auxItemWarehouse.setUpcCode(result.getJSONObject(i).getString("upcCode"));
                            auxItemWarehouse.setUnitWeight(result.getJSONObject(i).getDouble("unitWeight"));
                            auxItemWarehouse.setGrossWeight(result.getJSONObject(i).getDouble("grossWeight"));

                            auxItemWarehouse.setHasLot(getBooleanInt(jsonObjectCategory.get("hasLot")));

                            auxItemWarehouse.setHasSerial(getBooleanInt(jsonObjectCategory.get("hasSerial")));

                            // isRandomW is the one optional flag and defaults to 0. hasLot,
                            // hasSerial, hasCatchWeight and hasExpDate must be present, or the
                            // page is dropped.
                            if (jsonObjectCategory.has("isRandomW"))
                                auxItemWarehouse.setIsRandomW(getBooleanInt(jsonObjectCategory.get("isRandomW")));
                            else
                                auxItemWarehouse.setIsRandomW(0);

                            auxItemWarehouse.setHasCatchWeight(getBooleanInt(jsonObjectCategory.get("hasCatchWeight")));
                            auxItemWarehouse.setHasExpDate(getBooleanInt(jsonObjectCategory.get("hasExpDate")));
                            auxItemWarehouse.setNote(result.getJSONObject(i).getString("note"));
                            wItemsArrayList.add(auxItemWarehouse);
                        }
                    }
                    MainDBHelper.insertWHItems(wItemsArrayList);
                    break;
                case "User Security":
                    ArrayList<Struct_Security> listSecurity = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObjectCategory = result.getJSONObject(i);
                        Struct_Security userSecurity = new Struct_Security();
                        // Each row stores the area id, name and access text as received.
                        userSecurity.appAreaId = jsonObjectCategory.getInt("cAppAreaId");
                        userSecurity.name = jsonObjectCategory.getString("name");
                        userSecurity.access = jsonObjectCategory.getString("access");
                        listSecurity.add(userSecurity);
                    }
                    MainDBHelper.saveUserSecurity(listSecurity);
                    break;
                case "Staging Location":
                    ArrayList<Struct_StagingLocation> StagingLocationArrayList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsStagingLocation = result.getJSONObject(i);
                        // getBoolean accepts a JSON boolean or the text "true"/"false". A missing
                        // or other value ends the page.
                        Boolean active = jsStagingLocation.getBoolean("active");
                        int activeSync = active ? 1 : 0;

                        Struct_StagingLocation auxStagingLocation = new Struct_StagingLocation();

                        auxStagingLocation.setcWarehouseLocationId(jsStagingLocation.getInt("cWarehouseLocationId"));
                        auxStagingLocation.setcWarehouseLocationTypeId(jsStagingLocation.getInt("cWarehouseLocationTypeId"));

                        // The staging type is kept only when the JSON value is an Integer. A null,
                        // text, decimal or Long value gives 0.
                        if (jsStagingLocation.get("cWarehouseStagingTypeId").getClass() == Integer.class)
                            auxStagingLocation.setcWarehouseStagingTypeId(jsStagingLocation.getInt("cWarehouseStagingTypeId"));
                        else
                            auxStagingLocation.setcWarehouseStagingTypeId(0);

                        auxStagingLocation.setcWarehouseId(jsStagingLocation.getInt("cWarehouseId"));
                        auxStagingLocation.setCode(jsStagingLocation.getString("code"));
                        auxStagingLocation.setName(jsStagingLocation.getString("name"));
                        auxStagingLocation.setDisplayName(jsStagingLocation.getString("displayName"));
                        auxStagingLocation.setcWarehouseName(jsStagingLocation.getString("cWarehouseName"));
                        auxStagingLocation.setActive(activeSync);
                        auxStagingLocation.setStagingTypeName(jsStagingLocation.getString("stagingTypeName"));

                        StagingLocationArrayList.add(auxStagingLocation);
                    }
                    MainDBHelper.insertWarehouseAndStaginLocations(StagingLocationArrayList, moduleName);

                    break;
                case "Warehouse Location":

                    ArrayList<Struct_WHLocation> WarehouseLocationArrayList = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        Struct_WHLocation auxStruct = gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_WHLocation.class);
                        // Gson fills the boolean active field, and activeSync stores it as 1 or 0
                        // for the database.
                        auxStruct.activeSync = auxStruct.active ? 1 : 0;
                        WarehouseLocationArrayList.add(auxStruct);
                    }
                    MainDBHelper.insertWarehouseLocations(WarehouseLocationArrayList, moduleName);
                    break;
                case "Item UM":
                    System.out.println("RESULT ARRAY FOR ITEM UM" + result);
                    if (result != null && result.length() > 0) {
                        // The whole array is mapped in one Gson call rather than row by row. An
                        // empty array stores nothing.
                        Struct_UM[] items = gson.fromJson(String.valueOf(result), Struct_UM[].class);
                        if (items != null && items.length > 0) {
                            ArrayList<Struct_UM> itemList = new ArrayList<>(Arrays.asList(items));
                            MainDBHelper.insertOrReplaceItemUMs(itemList);
                        }
                    }
                    break;
                case "Item UM Xref":
                    System.out.println("RESULT ARRAY FOR ITEM UM XREF" + result);
                    if (result != null && result.length() > 0) {
                        Struct_ItemUMXref[] items = gson.fromJson(String.valueOf(result), Struct_ItemUMXref[].class);
                        if (items != null && items.length > 0) {
                            ArrayList<Struct_ItemUMXref> itemList = new ArrayList<>(Arrays.asList(items));
                            MainDBHelper.insertOrReplaceItemUMXrefs(itemList);
                        }
                    }
                    break;
                case "Vendor":
                    System.out.println("RESULT ARRAY FOR VENDOR" + result);
                    ArrayList<Struct_Vendor> vendorsList = new ArrayList<>();
                    if (result != null && result.length() > 0) {
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObjectCategory = result.getJSONObject(i);

                            Struct_Vendor vendorItem = new Struct_Vendor();
                            // Dropdown rows carry ValueID and Description, which are stored as the
                            // vendor's account id and company name.
                            vendorItem.cAccountId = jsonObjectCategory.getInt("ValueID");
                            vendorItem.company = jsonObjectCategory.getString("Description");

                            vendorsList.add(vendorItem);
                        }

                        MainDBHelper.insertVendors(vendorsList);
                    }
                    break;
                case "Item Vendor":
                    System.out.println("RESULT ARRAY FOR ITEM VENDOR" + result);
                    if (result != null && result.length() > 0) {
                        // Same whole-array mapping as Item UM. Rows are inserted or replaced, so a
                        // repeated page overwrites the same rows.
                        Struct_ItemVendor[] items = gson.fromJson(String.valueOf(result), Struct_ItemVendor[].class);
                        if (items != null && items.length > 0) {
                            ArrayList<Struct_ItemVendor> itemList = new ArrayList<>(Arrays.asList(items));
                            MainDBHelper.insertOrReplaceItemVendors(itemList);
                        }
                    }
                    break;
                case "Tracking Types":
                    ArrayList<Struct_TagTracking_Type> tracking_types = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        // The four tracking branches map each row with Gson and make one insert
                        // per page, each into its own table.
                        tracking_types.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_TagTracking_Type.class));
                    }
                    MainDBHelper.insertTrackingTypes(tracking_types);
                    break;
                case "Tracking":
                    ArrayList<Struct_Tag_Tracking> trackings = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        trackings.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_Tag_Tracking.class));
                    }
                    MainDBHelper.insertTracking(trackings);
                    break;
                case "Tracking Values":
                    ArrayList<Struct_TagTracking_Xref> tag_trackings_xref = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        tag_trackings_xref.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_TagTracking_Xref.class));
                    }
                    MainDBHelper.insertTrackingXref(tag_trackings_xref);
                    break;
                case "Tag Tracking Items":
                    ArrayList<Struct_TagTracking_Items> tracking_items = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        tracking_items.add(gson.fromJson(String.valueOf(result.getJSONObject(i)), Struct_TagTracking_Items.class));
                    }
                    MainDBHelper.insertTrackItems(tracking_items);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("JSONException", "JSONException: " + e);
        }
    }

    /**
     * Copies three session values from config into static fields. A field whose row is missing or
     * empty keeps its current value, so a field never set before stays null.
     */
    public static void getSessionToken() {
        Struct_Config tokenConfig = MainDBHelper.getSpecificConfig("commonToken");
        if (tokenConfig != null && tokenConfig.parameter != null && tokenConfig.parameter.length() > 0) {
            token = tokenConfig.parameter;
        }

        Struct_Config commonApiToken = MainDBHelper.getSpecificConfig("commonApiToken");
        if (commonApiToken != null && commonApiToken.parameter != null && commonApiToken.parameter.length() > 0) {
            ApiToken = commonApiToken.parameter;
        }

        Struct_Config commonEndPoint = MainDBHelper.getSpecificConfig("commonEndPoint");
        if (commonEndPoint != null && commonEndPoint.parameter != null && commonEndPoint.parameter.length() > 0) {
            baseUrlEndpoint = commonEndPoint.parameter;
            System.out.println("Base EndPoint  " + baseUrlEndpoint);
        }
    }

    /**
     * A Boolean maps to 1 or 0 and an Integer is returned as it is, so 2 stays 2. Text maps to 1
     * only for "true" after trimming and ignoring case, so "1" gives 0. Any other type, such as
     * Long, Double or JSONObject.NULL, gives 0. A null argument throws NullPointerException from
     * getClass.
     */
    public static int getBooleanInt(Object anObject) {
        if (anObject.getClass() == Boolean.class || anObject.getClass() == boolean.class) {
            Boolean active = (Boolean) anObject;
            return active ? 1 : 0;
        } else if (anObject.getClass() == Integer.class || anObject.getClass() == int.class) {
            return (int) anObject;
        } else if (anObject.getClass() == String.class) {
            return ((String) anObject).toLowerCase().trim().equals("true") ? 1 : 0;
        }
        return 0;
    }

    /**
     * Both players are created on the first call, from that call's context, and reused afterwards.
     * A sound that is still playing is not restarted, so quick repeated scans play one sound until
     * it ends.
     */
    public void PlaySoundS(Boolean success, Context context) {
        if (mpSuccess == null) {
            mpSuccess = MediaPlayer.create(context, R.raw.scan);
        }

        if (mpFailure == null) {
            mpFailure = MediaPlayer.create(context, R.raw.alert);
        }

        if (success) {

            if (mpSuccess.isPlaying()) {
                return;
            }
            mpSuccess.start();
        } else {

            if (mpFailure.isPlaying()) {
                return;
            }
            mpFailure.start();
        }
    }

    MediaPlayer mpSuccess;
    MediaPlayer mpFailure;

    /***
     * Performs a deep copy of a Struct_Item object.
     * @param pItem The source object to duplicate.
     * @return A new instance of Struct_Item with the same values as the original object.
     */
    public Struct_Item deepCopyItemPO(Struct_Item pItem) {

        Struct_Item newItem = new Struct_Item();

        newItem.cPOItemXrefId = pItem.cPOItemXrefId;
        newItem.receiveItemXrefId = pItem.receiveItemXrefId;
        newItem.cPoId = pItem.cPoId;
        newItem.itemId = pItem.itemId;
        newItem.cItemGroupId = pItem.cItemGroupId;
        newItem.category = pItem.category;
        newItem.vendorCode = pItem.vendorCode;
        newItem.itemCode = pItem.itemCode;
        newItem.upcCode = pItem.upcCode;
        newItem.itemName = pItem.itemName;
        newItem.itemLineNumber = pItem.itemLineNumber;
        newItem.unitPrice = pItem.unitPrice;
        newItem.packSize = pItem.packSize;
        newItem.unitTypeCode = pItem.unitTypeCode;
        newItem.quantity = pItem.quantity;
        newItem.quantityReceived = pItem.quantityReceived;
        newItem.cWarehouseLocationId = pItem.cWarehouseLocationId;
        newItem.unitWeight = pItem.unitWeight;
        newItem.isRandomWeight = pItem.isRandomWeight;
        newItem.totalWeight = pItem.totalWeight;
        newItem.detailRandomWeight = pItem.detailRandomWeight;
        newItem.nameFile = pItem.nameFile;
        newItem.base64Img = pItem.base64Img;
        newItem.itemNote = pItem.itemNote;
        newItem.isAddInZero = pItem.isAddInZero;

        return newItem;
    }

    /***
     * Update WarehousesItems
     */
    public static void refreshWarehousesItems(Context context) throws JSONException {

        JSONObject params = new JSONObject();

        params.put("token", AppMgr.token);

        String lastSync = "01/01/2010 00:00:00";
        Struct_Config wiConfig = MainDBHelper.getSpecificConfig("lastWarehouseItemsSync");
        if (wiConfig != null && wiConfig.parameter != null) {
            lastSync = wiConfig.parameter;
        }

        JSONArray objectElement = new JSONArray();

        JSONObject startDate = new JSONObject();
        startDate.put("parameterName", "startDate");
        startDate.put("parameterValue", lastSync);

        objectElement.put(startDate);

        params.put("source", "wms_get_ItemWarehouse");
        params.put("element", objectElement);

        performRefreshWarehouseItems(
                (response, statusCode, module, callback) -> {

                    switch (statusCode) {
                        case HttpURLConnection.HTTP_OK:
                            try {
                                // Parse and insert errors are printed and swallowed, so an OK
                                // status with a bad body shows no alert.
                                insertData(new JSONArray(response), "Warehouse Items");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // no connection
                        case 0:
                            CommAppMgr().ShowAlertMessage(context, context.getString(R.string.error_offLine));
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            CommAppMgr().ShowAlertMessage(context, context.getString(R.string.error_token));
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            CommAppMgr().ShowAlertMessage(context, context.getString(R.string.error_server));
                            break;
                        default:
                            // Any other status shows only its number as the alert text.
                            CommAppMgr().ShowAlertMessage(context, String.valueOf(statusCode));
                            break;
                    }
                }, params);
    }

    /***
     * Parses a GS1-128 weight barcode and returns its GTIN and weight in pounds
     */
    public JSONObject isGS1B(String barcode) {

        // Trimmed first, so scanner padding does not break the fixed offsets below.
        barcode = barcode.trim();

        // Pattern 1: AI 01 with a 14-digit GTIN, a six-digit date AI (11 to 13), then a weight AI
        // 310 or 320 with a decimals digit and six digits. Pattern 2 is the same without the date.
        // Pattern 3 is a dotted text form with a dash. Pattern 4 uses AI 00 with 18 digits.
        // Patterns 1, 2 and 4 end with at least one extra digit.
        Pattern patternGS1B1 = Pattern.compile("01(\\d{14})1([1-3])(\\d{6})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");
        Pattern patternGS1B2 = Pattern.compile("01(\\d{14})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");
        Pattern patternGS1B3 = Pattern.compile("(\\d{2})\\.(\\d{2})(\\d{8})(\\d{5}|\\d{4})(\\d)-(\\d{3})");
        Pattern patternGS1B4 = Pattern.compile("00(\\d{18})3([1-2])0(\\d)(\\d{6})(\\d{1,1000})");

        Matcher matcher1 = patternGS1B1.matcher(barcode);
        Matcher matcher2 = patternGS1B2.matcher(barcode);
        Matcher matcher3 = patternGS1B3.matcher(barcode);
        Matcher matcher4 = patternGS1B4.matcher(barcode);

        String GTIN = null;
        double librasBagged = 0.0;

        try {
            // Tried in order, and the first match wins. find searches anywhere, but the offsets
            // below count from index 0, so they assume the match starts there.
            if (matcher1.find()) {
                System.out.println("MATCH FORMAT 1");
                int start = 2;
                int end = start + 14;
                GTIN = barcode.substring(start, end);
                // 24 is 2 for the AI, plus 14 for the GTIN, plus 8 for the date AI and its six
                // digits. For example, "01"+GTIN+"11"+six digits+"3102001234"+"9" reads 12.34 kg.
                librasBagged = getWeightGS1(barcode, 24);
            } else if (matcher2.find()) {
                System.out.println("MATCH FORMAT 2");
                int start = 2;
                int end = start + 14;
                GTIN = barcode.substring(start, end);
                // For example, "01"+14 digits+"3203012345"+"7" gives the GTIN from characters 2 to
                // 15 and a weight of 12.345 lb.
                librasBagged = getWeightGS1(barcode, end);
            } else if (matcher3.find()) {
                System.out.println("MATCH FORMAT 3");

                if (barcode.contains("-")) {
                    // The GTIN here is the text from one character before the first dash to the
                    // end. For "12.3412345678123459-001" that is "9-001", and the weight is 12.34.
                    GTIN = barcode.substring(barcode.indexOf("-") - 1);
                }
                librasBagged = getWeightFromBarcodeF3(barcode);
            } else if (matcher4.find()) {
                System.out.println("MATCH FORMAT 4");
                int start = 2;
                int end = start + 18;
                GTIN = barcode.substring(start, end);
                librasBagged = getWeightGS1(barcode, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error parsing data GS1-128: " + e.getMessage());
        }

        JSONObject gs1 = null;
        try {
            gs1 = new JSONObject();
            // JSONObject.put with a null value removes the key. When nothing matched, the result
            // has no GTIN entry, pounds is 0.0, and the date and serial fields are always "".
            gs1.put("GTIN", GTIN);
            gs1.put("Production_Date", "");
            gs1.put("Packaging_Date", "");
            gs1.put("pounds", librasBagged);
            gs1.put("serial", "");

            System.out.println(gs1.toString());

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error created JSON GS1-128: " + e.getMessage());
        }
        return gs1;
    }

    /**
     * Reads the three-character AI at index. Only 310 and 320 are handled; anything else returns
     * 0.0. The next digit d gives the decimal places, and the six digits after it split into the
     * first 6-d integer digits and the last d decimal digits. For example, 3203 with "012345"
     * gives 12 plus 0.345, which is 12.345. With d of 0 the text "0." parses to 0.0. A d above 5
     * makes the split throw, which isGS1B catches.
     */
    private double getWeightGS1(String barcode, int index) {

        double weight = 0.0;

        int start = index;
        int end = start + 3;
        String weightCode = barcode.substring(start, end);
        int weightInt = Integer.parseInt(weightCode);

        if (weightInt == 320 || weightInt == 310) {

            // single digit giving the number of decimal places
            start = end;
            end = start + 1;
            String pesage = barcode.substring(start, end);
            int pesageInt = Integer.parseInt(pesage);

            start = end;
            end = start + 6;

            String weightbarcode = barcode.substring(start, end);
            int integer = Integer.parseInt(weightbarcode.substring(0, 6 - pesageInt));

            // The decimal digits are rebuilt as "0.<digits>" text so their leading zeros keep
            // their place: "05" becomes 0.05, not 0.5.
            String decimal = barcode.substring(start, end).substring(6 - pesageInt);

            String format = String.format(Locale.getDefault(), "0.%s", decimal);
            double decimalD = Double.parseDouble(format);
            weight = (integer + decimalD);

            // 310 is in kilograms, converted to pounds
            if (weightInt == 310)
                weight = (weight * 2.20462);
        }

        return weight;
    }

    /**
     * Integer digits are everything before the first dot, and the hundredths are the two
     * characters after it. For example, "12.34..." gives 12.34 with no unit conversion. Text
     * without a dot gives 0.0.
     */
    private double getWeightFromBarcodeF3(String barcode) {

        double weight = 0.0;

        if (barcode.contains(".")) {

            int index = barcode.indexOf(".");

            String str = barcode.substring(0, index);
            int integer = Integer.parseInt(str);

            int start = index + 1;

            int end = start + 2;
            String decimal = barcode.substring(start, end);

            String format = String.format(Locale.getDefault(), "0.%s", decimal);
            double decimalD = Double.parseDouble(format);
            weight = (integer + decimalD);
        }
        return weight;
    }

    public static Drawable getDrawableStatus(int status, Resources resources) {

        // Statuses 1 to 5 have their own drawable. Any other value, like 3, gets the pending
        // indicator.
        Drawable auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_pending, null);

        switch (status) {
            case 1:
                auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_new, null);
                break;
            case 2:
                auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_incomplete, null);
                break;
            case 3:
                auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_pending, null);
                break;
            case 4:
                auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_complete, null);
                break;
            case 5:
                auxDrawable = ResourcesCompat.getDrawable(resources, R.drawable.indicator_status_commited, null);
                break;
        }
        return auxDrawable;
    }

    /**
     * 2 is red, 3 started, 4 dark green and 5 committed. Status 1 and every unlisted value get the
     * "new" colour.
     */
    public static int getColorStatus(int status, Resources resources) {
        int color;
        switch (status) {
            case 2:
                color = resources.getColor(R.color.mainRedNortevik);
                break;
            case 3:
                color = resources.getColor(R.color.indicator_status_started);
                break;
            case 4:
                color = resources.getColor(R.color.mainGreenDarkNortevik);
                break;

            case 5:
                color = resources.getColor(R.color.indicator_status_commited);
                break;
            default:
                color = resources.getColor(R.color.indicator_status_new);
        }
        return color;
    }

    /**
     * The title starts as the configureHeader string and the other lines start empty. A company
     * name row, when present, replaces the title in upper case.
     */
    public static Struct_Company getCompanyHeader(Context context) {

        String company = "";
        String address = "";
        String city = "";
        String phone = "";

        Struct_Config companyName = MainDBHelper.getSpecificConfig("CompanyName");
        Struct_Config companyAddress = MainDBHelper.getSpecificConfig("CompanyAddress");

        Struct_Company rHeader = new Struct_Company(context.getString(R.string.configureHeader), "", "", "");

        if (companyName != null && companyName.parameter != null) {
            company = companyName.parameter;
            rHeader.companyName = company.toUpperCase();
        }

        if (companyAddress != null && companyAddress.parameter != null) {

            String cAddress = companyAddress.parameter;
            int index1 = cAddress.indexOf(",");
            int indexTel = cAddress.indexOf("Tel:");
            int indexFax = cAddress.indexOf("Fax:");

            // The address is split only when a comma, "Tel:" and "Fax:" all appear after index 0.
            // For example, "Street 1, Town Tel: 111 2222 Fax: 3" gives "STREET 1", "TOWN " and
            // "(111) 2222 ". The city starts two characters after the comma, the area code is the
            // three characters after "Tel: ", and the number runs up to "Fax:".
            if (index1 > 0 && indexTel > 0 && indexFax > 0) {
                address = cAddress.substring(0, index1);
                city = cAddress.substring(index1 + 2, indexTel);
                phone = String.format(Locale.getDefault(), "(%s) %s", cAddress.substring(indexTel + 5, indexTel + 8)
                        , cAddress.substring(indexTel + 9, indexFax));

                rHeader.lineAddress = (address.toUpperCase());
                rHeader.lineCity = (city.toUpperCase());
                rHeader.linePhone = (phone.toUpperCase());
            }
        }
        return rHeader;
    }

    /**
     * Returns the dialog without showing it. Both buttons only dismiss it here. The secondary line
     * is hidden when it is null or empty. ERROR gives a red title and the error icon. SUCCESS
     * keeps the green title and check icon and turns the negative button green. WARNING and any
     * other type text use the warning colour and icon. A touch outside does not close it.
     */
    public static Dialog renderNewDialogPositiveNegative(Context context, String title, String primary, String secondary, String type) {

        Dialog newDialog = new Dialog(context, R.style.PauseDialog);
        ModalYesNoBinding layoutBinding = ModalYesNoBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);

        Window window = newDialog.getWindow();
        Objects.requireNonNull(window);
        Window dialogWindow = (Window) window;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layoutBinding.titleDialog.setText(title);
        layoutBinding.messagePrimaryDialog.setText(primary);
        layoutBinding.messageSecondaryDialog.setText(secondary);
        layoutBinding.messageSecondaryDialog.setVisibility((secondary != null && !secondary.isEmpty()) ? View.VISIBLE : View.GONE);

        layoutBinding.btnNegative.setOnClickListener(view -> newDialog.dismiss());
        layoutBinding.btnPositive.setOnClickListener(view -> newDialog.dismiss());

        newDialog.setCanceledOnTouchOutside(false);
        newDialog.setContentView(layoutBinding.getRoot());

        int colorBackgroundTitle = R.color.mainGreenDarkNortevik;
        int iconBackground = R.drawable.icon_success_check;
        switch (type) {
            case "ERROR":
                colorBackgroundTitle = R.color.mainRedNortevik;
                iconBackground = R.drawable.icon_error;
                break;
            case "SUCCESS":
                layoutBinding.btnNegative.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.mainGreenDarkNortevik)));
                break;
            case "WARNING":
            default:
                colorBackgroundTitle = R.color.colorWarning;
                iconBackground = R.drawable.icon_warning;
                break;
        }

        layoutBinding.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorBackgroundTitle)));
        layoutBinding.iconMessage.setImageResource(iconBackground);
        return newDialog;
    }

    /**
     * Same layout rules as the yes/no dialog, but a touch outside closes it. The OK button is red
     * except for SUCCESS, where it turns green. showMessageError uses this dialog with type ERROR.
     */
    public static Dialog renderNewDialogOk(Context context, String title, String primary, String secondary, String type) {

        Dialog newDialog = new Dialog(context, R.style.PauseDialog);
        ModalOkBinding layoutBinding = ModalOkBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);

        Window window = newDialog.getWindow();
        Objects.requireNonNull(window);
        Window dialogWindow = (Window) window;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layoutBinding.titleDialog.setText(title);
        layoutBinding.messagePrimaryDialog.setText(primary);
        layoutBinding.messageSecondaryDialog.setText(secondary);
        layoutBinding.messageSecondaryDialog.setVisibility((secondary != null && !secondary.isEmpty()) ? View.VISIBLE : View.GONE);

        layoutBinding.btnOk.setOnClickListener(view -> newDialog.dismiss());

        newDialog.setCanceledOnTouchOutside(true);
        newDialog.setContentView(layoutBinding.getRoot());

        int colorBackgroundTitle = R.color.mainGreenDarkNortevik;
        int colorButton = R.color.mainRedNortevik;
        int iconBackground = R.drawable.icon_success_check;
        switch (type) {
            case "ERROR":
                colorBackgroundTitle = R.color.mainRedNortevik;
                iconBackground = R.drawable.icon_error;
                break;
            case "SUCCESS":
                colorButton = R.color.mainGreenDarkNortevik;
                break;
            case "WARNING":
            default:
                colorBackgroundTitle = R.color.colorWarning;
                iconBackground = R.drawable.icon_warning;
                break;
        }

        layoutBinding.titleDialog.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorBackgroundTitle)));
        layoutBinding.iconMessage.setImageResource(iconBackground);
        layoutBinding.btnOk.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(colorButton)));
        return newDialog;
    }

    /**
     * Opens on today's date. DatePicker months count from 0, hence the +1. The text is
     * month-day-year without zero padding: month index 2 and day 5 give "3-5-" followed by the
     * year. Any error shown on the field is cleared.
     */
    public void datePicker(EditText edDelivery, Context context) {

        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog datePicker = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            edDelivery.setText((month + 1) + "-" + dayOfMonth + "-" + year);
            edDelivery.setError(null, null);
        }, mYear, mMonth, mDay);
        datePicker.show();
    }

    /**
     * Disables the view for 500 ms so a quick second tap is ignored. The handler uses the calling
     * thread's looper, so this has to be called on the main thread.
     */
    public static void disableView(View view) {

        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> view.setEnabled(true), 500);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static void makeVisible(View view, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
    }

    /** ZPL hex image of the printer logo for labels; empty until one is loaded. */
    public static String logoHexa = "";
    /** Base64 signature printed after a document when the caller gives none. */
    public static String signature = "";

    /**
     * The cConfig row's value, or defaultValue when the row or its value is missing.
     */
    public static String getConfigValue(String name, String defaultValue) {
        Struct_Config config = MainDBHelper.getSpecificConfig(name);
        // An empty value is returned as it is; only a missing row or a null value falls back to
        // defaultValue.
        if (config == null || config.getValue() == null) return defaultValue;
        return config.getValue();
    }

    /**
     * True when the cConfig row holds "true" or "1", false for any other value, defaultValue when
     * the row or its value is missing.
     */
    public static boolean isConfigActive(String name, boolean defaultValue) {
        Struct_Config config = MainDBHelper.getSpecificConfig(name);
        if (config == null || config.getValue() == null) return defaultValue;
        // Trimmed and case-insensitive for "true", so " 1 " and "TRUE" count as active, while
        // "yes" or "2" do not.
        String value = config.getValue().trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /**
     * The printer set in the printer settings (rows TypeConnectionDevicePrint, ModelDevicePrint,
     * IPAddressDevicePrint, MACAddressDevicePrint, portDevicePrint); fields of missing rows stay
     * empty.
     */
    public static Struct_Device getDataPrinter() {
        Struct_Device device = new Struct_Device();
        device.typeConnection = getConfigValue("TypeConnectionDevicePrint", "");
        device.model = getConfigValue("ModelDevicePrint", "");
        device.ipWifiAddress = getConfigValue("IPAddressDevicePrint", "");
        device.bluetoothAddress = getConfigValue("MACAddressDevicePrint", "");
        try {
            // A port that is missing, empty or not a number, such as "abc", becomes 0.
            device.portNumber = Integer.parseInt(getConfigValue("portDevicePrint", "0"));
        } catch (NumberFormatException e) {
            device.portNumber = 0;
        }
        return device;
    }

    /**
     * One progress dialog for the whole app, shared by the three progress methods. The binding is
     * kept so updateTextProgressBar can change its text.
     */
    @SuppressLint("StaticFieldLeak")
    private static Dialog progressDialog;
    @SuppressLint("StaticFieldLeak")
    private static ProgressBarBinding progressBinding;

    /**
     * Shows a modal progress dialog (one at a time) until dismissProgress.
     */
    public static void showProgressBar(Context context) {
        // Closing any earlier dialog first means a second call replaces the first instead of
        // stacking. Back and outside touches are both blocked, so dismissProgress is the only way
        // to close it.
        dismissProgress();
        progressBinding = ProgressBarBinding.inflate(LayoutInflater.from(context));
        progressDialog = new Dialog(context, R.style.PauseDialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(progressBinding.getRoot());
        Window window = progressDialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    public static void updateTextProgressBar(String text) {
        // Does nothing when no progress dialog exists.
        if (progressBinding != null) progressBinding.status.setText(text);
    }

    public static void dismissProgress() {
        // Clears both references even when the dialog was not showing, so it can be called any
        // number of times.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
        progressBinding = null;
    }

    public static boolean isInternetAvailable(Context context) {
        // Reports only whether the active network says it is connected. It does not check that the
        // server can be reached.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Applies the app language (AppMgr.language) to the activity.
     */
    public static void setAppLocaleCurrent(Activity activity) {
        LanguageHelper.setAppLocale(language, activity);
    }

    /**
     * A touch outside every edit text clears the focused one and hides the keyboard (not with the
     * keyboard-wedge scanner, type 1, which needs the focus).
     */
    public static void setDispatchTouchEvent(MotionEvent event, Activity activity) {
        // Acts only on ACTION_DOWN. A touch that lands inside any visible touchable edit text,
        // even a different one, keeps the focus. The event's x and y are compared with each
        // field's global visible rectangle.
        if (event.getAction() != MotionEvent.ACTION_DOWN || CommAppMgr().CurrentScanner == Common.bluetoothHID) return;
        View focused = activity.getCurrentFocus();
        if (!(focused instanceof EditText)) return;
        for (View view : focused.getRootView().getTouchables()) {
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                if (rect.contains((int) event.getX(), (int) event.getY())) return;
            }
        }
        focused.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
