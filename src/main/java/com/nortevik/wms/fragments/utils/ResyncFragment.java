/*
 * Downloads data for a list of modules in turn, paging through large modules and storing each page
 * locally, then closes itself. On view creation it checks the token; if the token is valid,
 * startSyncProcess starts a KRunnable on the first module. The shared callback in event() then
 * decides, for each response, whether to ask for the next page, move to the next module or finish.
 * The static counters i and j carry that position between callbacks. After the last module it
 * stores config rows, posts a result on the parent fragment manager and removes itself; an invalid
 * token, a 401 or a 500 sends the user to login instead.
 */
package com.nortevik.wms.fragments.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentResyncBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.KRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResyncFragment extends Fragment {

    private RemoveCallBack RemoveCallBackListener;

    FragmentResyncBinding binding;
    /**
     * Module names in request order, either given through setSyncModules or filled with the
     * default list by startSyncProcess. Index 0 is requested first, and i then points at the next
     * one.
     */
    List<String> syncModules;
    // i: index of the next module to sync, j: current page of the module being synced
    public static int i;
    /**
     * Both counters are static, so every instance of this fragment shares them; startSyncProcess
     * resets them to 1 on each run.
     */
    public static int j;

    /**
     * Worker that performs the requests; the callback drives it with nextPage and nextModule, and
     * the retry buttons call run.
     */
    KRunnable runObj;

    public ResyncFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResyncBinding.inflate(inflater, container, false);
        // Sync starts as soon as the view is inflated, before onViewCreated runs.
        event();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof RemoveCallBack) {
            RemoveCallBackListener = (RemoveCallBack) getActivity();
        }

    }

    private void event(){
        // Without a valid token no request is made: the login screen opens and the fragment is
        // removed without posting a result.
        if (AppMgr.CommAppMgr().validateToken()){
            startSyncProcess((StringHttpResponses, statusCode, error, strModule) -> {
                switch (statusCode){
                    // Status 0 carries an error text instead of data; the retry button re-runs the
                    // worker, and the dialog can't be dismissed by an outside tap.
                    case 0:
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.nortevik))
                                .setMessage(error)
                                .setPositiveButton(getString(R.string.retry), (dialog, which) -> runObj.run())
                                .show()
                                .setCanceledOnTouchOutside(false);
                        break;
                    case 200:
                        JSONArray responseArray= new JSONArray();
                        JSONObject jsonItem;
                        int JSum, JRes, ModuloPag, totalSincronizar;
                        Boolean SaltarModulo;
                        try {
                            responseArray= new JSONArray(StringHttpResponses);
                            if (responseArray.length()>0){
                                jsonItem = responseArray.getJSONObject(0);
                                // Every non-empty page is stored before the paging decision, so a
                                // page is still saved after the final block has run.
                                AppMgr.insertData(responseArray, strModule);
                                if (i <= syncModules.size()){
                                    // The page count comes from the number of keys in the first
                                    // row, not the row count. For example, 25 keys with
                                    // _skip_Value 10 gives ModuloPag 2, JRes 5 and JSum 3, while
                                    // 20 keys gives JRes 0 and so JSum 0.
                                    totalSincronizar = jsonItem.length();
                                    ModuloPag=totalSincronizar/Common._skip_Value;
                                    JRes=totalSincronizar%Common._skip_Value;
                                    JSum= JRes>0?ModuloPag+1:0;
                                    JSum= JRes>=0?JSum:ModuloPag;

                                    // True for any module outside the twelve named here, or for
                                    // any module once a page returns fewer than _skip_Value rows,
                                    // because the && chain binds before the ||.
                                    SaltarModulo=!strModule.equals("Warehouse Items") && !strModule.equals("Warehouse Location") && !strModule.equals("Items") && !strModule.equals("MultiUPC") && !strModule.equals("Item UM") && !strModule.equals("Item UM Xref") && !strModule.equals("Item Vendor") && !strModule.equals("Files")
                                            && !strModule.equals("Tracking Types") && !strModule.equals("Tracking") && !strModule.equals("Tracking Values") && !strModule.equals("Tag Tracking Items") ||
                                            responseArray.length()<Common._skip_Value;
                                    // A module ends only when j has reached JSum and SaltarModulo
                                    // holds, so a named module that returns a full page always
                                    // asks for one more page.
                                    if(j>=JSum && SaltarModulo){
                                        j=1;
                                        AppMgr.saveLastSyncDate(strModule);
                                        if(syncModules.size()>i){
                                            binding.txtModule.setText(syncModules.get(i));
                                            // i indexes the module to request next. It is
                                            // incremented even when no module is left, which is
                                            // how the finish check below detects the end.
                                            runObj.nextModule(syncModules.get(i));
                                        }
                                        i++;
                                    }else{
                                        // Passes _skip_Value * j and j + 1; for example, with
                                        // _skip_Value 10 and j = 2 it passes 20 and 3.
                                        Integer _total = Common._skip_Value * j;
                                        runObj.nextPage(_total, j + 1);

                                        // Named modules that still get full pages show only the
                                        // page number, since their total isn't known; the others
                                        // show j/JSum.
                                        if (!SaltarModulo){
                                            binding.txtModule.setText(String.format(Locale.getDefault(), strModule + " %d",  j));
                                        }else{
                                            binding.txtModule.setText(String.format(Locale.getDefault(), strModule + " %d/%d",  j, JSum));
                                        }
                                        j++;
                                        Log.i("VALUESKIP", "Iteracion: " + j);
                                    }
                                }
                            }else{
                                // An empty page ends the current module at once, without saving
                                // its last sync date.
                                j= 1;
                                if(syncModules.size()>i){
                                    binding.txtModule.setText(syncModules.get(i));
                                    runObj.nextModule(syncModules.get(i));
                                }
                                i++;
                            }

                            // Runs once, as soon as the last module has been answered; i++ keeps
                            // it from repeating. It writes config rows that mark the data as
                            // synced and the session as open, then removes the fragment.
                            if(i == syncModules.size() + 1){
                                i++;

                                ArrayList<Struct_Config> addConfigList = new ArrayList<>();

                                Struct_Config addConfig = new Struct_Config("dataSynced", String.valueOf(1), 1);
                                Struct_Config addConfigSync = new Struct_Config("SessionClosed", String.valueOf(0), 1);
                                Struct_Config langSpec = new Struct_Config("langSpec", "en", 1);
                                Struct_Config fontSpec = new Struct_Config("fontSpec", "Medium", 1);
                                // GMT with a US locale keeps the day and month names and the time
                                // independent of device settings.
                                SimpleDateFormat syncFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                                syncFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                String syncDate = syncFormat.format(new Date());

                                Struct_Config sLstSync = new Struct_Config("lastFullSync", syncDate, 1);

                                addConfigList.add(addConfig);
                                addConfigList.add(addConfigSync);
                                addConfigList.add(langSpec);
                                addConfigList.add(fontSpec);
                                addConfigList.add(sLstSync);

                                // The rows are written before removal, so they are in place when
                                // the result is posted.
                                DBHelper.getInstance(getActivity()).insertConfigObjects(addConfigList);
                                removeResyncFragment(true);
                            }
                        }catch (Exception ex){
                            // Any failure in parsing, storing or updating the label lands here and
                            // offers the same retry as status 0.
                            ex.printStackTrace();
                            Log.i("RealmData", "JSONException: " + ex);
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getString(R.string.nortevik))
                                    .setMessage(String.valueOf(ex.getMessage()))
                                    .setPositiveButton(getString(R.string.retry), (dialog, which) -> runObj.run())
                                    .show()
                                    .setCanceledOnTouchOutside(false);
                        }
                        break;
                    // Status codes other than 0, 200, 401 and 500 match no case, so nothing is
                    // shown and no further request is made here.
                    case 401:
                    case 500:
                        customDialog(statusCode);
                        break;
                }
            });
        }else{
            AppMgr.onlyLogin=true;
            Bundle bundle = new Bundle();
            AppMgr.CommAppMgr()
                    .loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), getActivity(), bundle);
            removeResyncFragment(false);
            return;
        }
    }

    /**
     * Needs binding to be set because it writes the first module name to the label, and needs a
     * non-empty list because get(0) is read.
     */
    private void startSyncProcess(CallbackRequest callback) {
        i = 1;
        j =1;
        if(syncModules == null){
            syncModules = new ArrayList<>();
            syncModules.add("Configurations");
            syncModules.add("Items");
            syncModules.add("Categories");
            syncModules.add("MultiUPC");
            syncModules.add("Warehouse");
            syncModules.add("Warehouse Location");
            syncModules.add("Trucks");
            syncModules.add("Employees");
            syncModules.add("Warehouse Items");
            syncModules.add("Item UM");
            syncModules.add("Item UM Xref");
            syncModules.add("Vendor");
            syncModules.add("Item Vendor");
            syncModules.add("Staging Location");
            syncModules.add("User Security");
            syncModules.add("Files");
            syncModules.add("Tracking Types");
            syncModules.add("Tracking");
            syncModules.add("Tracking Values");
            syncModules.add("Tag Tracking Items");
        }
        // The worker starts on index 0 with page 1, which matches i = 1 and j = 1 set above.
        runObj = new KRunnable(syncModules.get(0), callback, 1);
        runObj.start();
        binding.txtModule.setText(syncModules.get(0));
    }

    public void setSyncModules(List<String> modules) {
        // Only takes effect if called before the view is created, since startSyncProcess runs from
        // onCreateView and keeps any non-null list; the list is held by reference.
        this.syncModules = modules;
    }

    /**
     * Blocking error dialog for 401 and 500; its OK button removes this fragment without a result
     * and opens login with onlyLogin set.
     */
    private void customDialog(int code) {
        Dialog customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_error_dialog);
        customDialog.setTitle(getString(R.string.nortevik));
        TextView txtMessage = customDialog.findViewById(R.id.txt_message);
        switch (code) {
            case 401:
                txtMessage.setText(getString(R.string.sesionExpired));
                break;
            case 500:
                txtMessage.setText(getString(R.string.error_server));
                break;
        }
        Button btnOkCustomDialog = customDialog.findViewById(R.id.customDialogOk);
        btnOkCustomDialog.setOnClickListener(view -> {
            customDialog.dismiss();
            removeResyncFragment(false);
            AppMgr.onlyLogin=true;
            Bundle bundle = new Bundle();
            AppMgr.CommAppMgr()
                    .loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), getActivity(), bundle);
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void removeResyncFragment(boolean synced){
        // The result is set before removal, so a listener on the parent manager gets the empty
        // bundle as the signal that resync ended; a sync cut short by the session posts none.
        if (synced) getParentFragmentManager().setFragmentResult("RESYNC_DATA_RESULT", new Bundle());
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_up,   // animación de entrada
                        R.anim.slide_out_down // animación de salida
                )
                .remove(this)
                .commit();
    }

    /**
     * Host activities can implement this; onViewCreated keeps such an activity in
     * RemoveCallBackListener.
     */
    public interface RemoveCallBack {
        void onRemove();
    }

}
