/*
 * Lists production job cards fetched from the server, lets the user search, sort and filter them
 * by status, and opens a time-log panel for one card where a chronometer starts and ends work
 * sessions. onCreateView reads the contact id from local config and then fires three independent
 * POST requests for job cards, employees and statuses. Their callbacks replace jobCardsList,
 * employeesList and statusList and redraw the views. The fragment passes itself to
 * JobCardsAdapter. Each change to isSortSelected, isDescending or statusSelected is followed by
 * re-running the adapter filter with the current search query. renderTimeLogs records
 * jobCardSelected, which the chronometer button and the sendTimeLog callback dereference, so a
 * card must be rendered before either is used.
 */
package com.nortevik.wms.fragments;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.production.JobCardsAdapter;
import com.nortevik.wms.adapter.production.TimeLogAdapter;
import com.nortevik.wms.databinding.FragmentJobCardBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.production.Struct_Employee;
import com.nortevik.wms.model.production.Struct_JobCard;
import com.nortevik.wms.model.production.Struct_JobCardStatus;
import com.nortevik.wms.model.production.Struct_TimeLog;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobCardFragment extends Fragment {
    public FragmentJobCardBinding binding;

    /**
     * Read from the "cContactId" config entry and left null when that entry or its parameter is
     * missing. It is sent as the cContactId request parameter, matched against employee ids, and
     * used as the employee id for time logs that carry 0.
     */
    String cContactId;
    /**
     * Replaced as a whole by each successful job-card reply, never appended to.
     */
    ArrayList<Struct_JobCard> jobCardsList = new ArrayList<>();
    /**
     * Replaced only when the employee reply is non-empty, so an empty reply keeps the previous
     * list.
     */
    public ArrayList<Struct_Employee> employeesList = new ArrayList<>();
    public ArrayList<Struct_JobCardStatus> statusList = new ArrayList<>();

    /**
     * The employee whose ValueID, compared as a string, equals cContactId. It stays null when no
     * row matches.
     */
    public Struct_Employee employeeLogged;

    JobCardsAdapter jobCardsAdapter;
    TimeLogAdapter timeLogAdapter;

    public Typeface face;

    /**
     * Resolved once in onCreateView so the sort and chronometer styling does not look up resources
     * on every click.
     */
    int colorBlue, colorGrey, colorRed, colorYellow, colorGreen, colorBlueDark, colorWhite;
    /**
     * Set only by renderTimeLogs. Both the chronometer click and the sendTimeLog callback assume
     * it is already non-null.
     */
    Struct_JobCard jobCardSelected;
    /**
     * Read only by hideKeBoard to decide whether focus goes back to the search box.
     */
    boolean isScanActive = false;

    /**
     * 1 means no sort (Clear), 2 sort by name and 3 sort by code, matching the values passed by
     * the three sort buttons.
     */
    public int isSortSelected = 1;
    public boolean isDescending = false;
    /**
     * Position of employeeLogged in the employee reply. It keeps its previous value, 0 initially,
     * when no row matches.
     */
    public int indexEmployeeLogged = 0;

    /**
     * Null until a status row in the filter list is tapped. The synthetic Clear entry has statusId
     * -1.
     */
    public Struct_JobCardStatus statusSelected;

    public static JobCardFragment newInstance() {
        return new JobCardFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned root view
        // itself.
        binding = FragmentJobCardBinding.inflate(inflater, container, false);

        colorBlue = getResources().getColor(R.color.mainBlueNortevik);
        colorGrey = getResources().getColor(R.color.mainGrayNortevik);
        colorRed = getResources().getColor(R.color.mainRedNortevik);
        colorYellow = getResources().getColor(R.color.yellowHold);
        colorGreen = getResources().getColor(R.color.mainGreenNortevik);
        colorBlueDark = getResources().getColor(R.color.blueDark);
        colorWhite = getResources().getColor(R.color.white);

        // An entry without a parameter is treated like a missing one, so cContactId is only
        // overwritten with a real value.
        Struct_Config contactId = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if(contactId != null && contactId.parameter != null) cContactId = contactId.parameter;

        // load job cards, employees and statuses
        refreshJobCards();
        getEmployees();
        getStatus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = this.getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.montserrat_semibold);
        }

        // =============================
        // events click
        // =============================
        binding.sortLayout.setOnClickListener (v -> {
            disableView(binding.sortLayout);
            binding.sortLayout.setVisibility(View.GONE);
        });

        // The panel highlight is synced with isSortSelected before it is shown, so it reflects the
        // current sort.
        binding.sort.setOnClickListener (v -> {
            disableView(binding.sort);
            setViewModalSort();
            binding.sortLayout.setVisibility(View.VISIBLE);
        });

        // Clear (1) restores the default sort icon. Name (2) and code (3) both show the code icon.
        binding.sortClear.setOnClickListener (v -> sortJobCarts(R.drawable.icon_sort2, 1));

        binding.sortName.setOnClickListener (v -> sortJobCarts(R.drawable.icon_code_item, 2));
        binding.sortCode.setOnClickListener (v -> sortJobCarts(R.drawable.icon_code_item, 3));

        // Only the flag changes here; the adapter reads it when the filter re-runs with the
        // current query.
        binding.switchDescending.setOnCheckedChangeListener ((buttonView, isChecked) -> {
            isDescending = isChecked;
            if(jobCardsAdapter != null)  jobCardsAdapter.getFilter().filter(binding.search.getQuery());
        });

        binding.statusFilter.setOnClickListener(v -> {
            disableView(binding.statusFilter);
            binding.filterLayout.setVisibility(View.VISIBLE);
        });
        binding.filterLayout.setOnClickListener (v -> {
            disableView(binding.filterLayout);
            binding.filterLayout.setVisibility(View.GONE);
        });

        // Both submit and each keystroke filter the list. Returning false leaves the SearchView's
        // default handling, such as collapsing the keyboard on submit, in place.
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if(jobCardsAdapter != null)
                    jobCardsAdapter.getFilter().filter(query);

                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                if(jobCardsAdapter != null)
                    jobCardsAdapter.getFilter().filter(newText);

                return false;
            }
        });

        // With the time-log panel open, close acts as back from the panel, which also reloads the
        // list. Otherwise it removes the whole fragment.
        binding.iconClose.setOnClickListener(v -> {
            disableView(binding.iconClose);
            if(timeLogIsVisible()) hideTimeLogs();  else actionBack();
        });

        // When the card already has a running session, the adapter asks for the quantity produced.
        // Otherwise it starts a new timer.
        binding.actionChronometer.setOnClickListener(v -> {
            disableView(binding.actionChronometer);
            if(jobCardSelected.isTimeInit()){
                jobCardsAdapter.showQuantityProduced(jobCardSelected);
            } else { jobCardsAdapter.showTimer(jobCardSelected); }
        });

        binding.refreshJobCards.setOnClickListener(v -> refreshJobCards());

        return binding.getRoot();
    }

    /**
     * Only the contact id narrows the query. The id filters are sent as "-1" and both time bounds
     * as empty strings.
     */
    private void refreshJobCards(){
        getJobCards (cContactId, "-1", "-1", "-1", "-1",
                "", "" );
    }

    public void showLoading(boolean visibility){
        binding.loading.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the request as an "element" array of parameterName/parameterValue pairs, sends it
     * with the shared token and the "app_get_job_card" source, and on success replaces
     * jobCardsList and re-renders the list.
     */
    public void getJobCards(String cContactId, String WMSJobCardIds, String WMSJobCardStatusIds, String WMSOperationIds, String accountRepIds, String startTime, String EndTime){
        showLoading(true);
        ArrayList<Struct_JobCard> jobCards = new ArrayList<>();

        JSONObject jsonPost = new JSONObject();
        JSONArray jsonArray;

        // params and values are parallel arrays indexed together, so both must keep the same
        // length and order.
        String[] params = {"cContactId", "WMSJobCardIds", "WMSJobCardStatusIds", "WMSOperationIds", "accountRepIds", "StartTime", "EndTime"};
        String[] values = {cContactId, WMSJobCardIds, WMSJobCardStatusIds, WMSOperationIds, accountRepIds, startTime, EndTime};

        try {
            jsonArray = new JSONArray();
            for (int i = 0; i < params.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", params[i]);
                param.put("parameterValue", values[i]);
                jsonArray.put(param);
            }
            jsonPost.put("token", AppMgr.token);
            jsonPost.put("source", "app_get_job_card");
            jsonPost.put("element", jsonArray);
        } catch (Exception e) { e.printStackTrace(); }

        // Logs the outgoing parameter array to standard output for every request.
        System.out.println("JSON-JOB-CARDS:"+jsonPost.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((res, status, type, error) -> {
            // A reply that arrives after the screen has closed is dropped, here and in the
            // requests below.
            if (!isAdded()) return;
            if(status == 200){
                try {
                    // The reply is a JSON array of cards. Each element is parsed twice: once as a
                    // whole into Struct_JobCard, and once to pull its "Detail" string, which is
                    // itself parsed as an array of time logs.
                    JSONArray jsonJobCards = new JSONArray(res);
                    if(jsonJobCards.length() > 0){
                        Gson gson = new GsonBuilder().create();
                        Struct_JobCard jobCard;

                        for(int i = 0; i < jsonJobCards.length(); i++){
                            jobCard = gson.fromJson(jsonJobCards.getString(i), Struct_JobCard.class);
                            JSONObject jsonObject = jsonJobCards.getJSONObject(i);
                            // getString throws JSONException when "Detail" is absent. That is
                            // caught below, which skips both the list replacement and the render
                            // for the whole reply.
                            if(jsonObject.getString("Detail") != null){
                                Struct_TimeLog[] detail = gson.fromJson(jsonObject.getString("Detail"), Struct_TimeLog[].class);
                                if (detail != null) jobCard.detail = new ArrayList<>(Arrays.asList(detail));
                            }
                            jobCards.add(jobCard);
                        }
                    }
                    // An empty reply still lands here, replacing the list with an empty one and
                    // clearing the rows on screen.
                    jobCardsList = jobCards;
                    renderJobCards();
                } catch (JSONException e) {  e.printStackTrace(); }
            } else {
                showMessageError(status);
            }
            // Hides the spinner one second after any reply, including errors. On success
            // renderJobCards has already hidden it.
            new Handler().postDelayed(() -> showLoading(false), 1000);
        }, jsonPost);

    }

    /**
     * Posts one time-log row with source "app_put_job_card_xref". A WMSJobCardXrefId of "0" opens
     * a new session; any other id closes that existing session.
     */
    public void sendTimeLog(Struct_TimeLog timeLog) {

        JSONObject jsonPost = new JSONObject();
        JSONArray jsonArray;

        String[] params = {"WMSJobCardXrefId", "WMSJobCardId", "cEmployeeId", "StartTime", "EndTime", "QtyCompleted"};
        // An employee id of 0 falls back to cContactId. For a new log (xref "0"), StartTime is the
        // current time and EndTime is taken from the log. For an open log, StartTime is kept from
        // the log and EndTime is the current time.
        String[] values = {timeLog.WMSJobCardXrefId, String.valueOf(timeLog.WMSJobCardId), timeLog.cEmployeeId == 0 ? cContactId : String.valueOf(timeLog.cEmployeeId),
                !timeLog.WMSJobCardXrefId.equals("0") ? timeLog.StartTime : DateConvert.dateToStringTimeLog(new Date()),
                timeLog.WMSJobCardXrefId.equals("0") ? timeLog.EndTime : DateConvert.dateToStringTimeLog(new Date()),
                String.valueOf(timeLog.QtyCompleted)};

        try {
            jsonArray = new JSONArray();
            for (int i = 0; i < params.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", params[i]);
                param.put("parameterValue", values[i]);
                jsonArray.put(param);
            }
            jsonPost.put("token", AppMgr.token);
            jsonPost.put("source", "app_put_job_card_xref");
            jsonPost.put("element", jsonArray);
        } catch (Exception e) { e.printStackTrace(); }

        System.out.println("JSON-TIME-LOGS:"+jsonPost.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((res, status, type, error) -> {
            if (!isAdded()) return;
            if(status == 200){
                try {
                    JSONArray jsonJobCard = new JSONArray(res);
                    if(jsonJobCard.length() > 0) {
                        JSONObject jsonObject = jsonJobCard.getJSONObject(0);
                        // For a new session the server returns the assigned xref id and its start
                        // time. The selected card is then marked In Progress with status id 3.
                        if (timeLog.WMSJobCardXrefId.equals("0")) {
                            timeLog.WMSJobCardXrefId = jsonObject.getString("WMSJobCardXrefId");
                            timeLog.StartTime = jsonObject.getString("StartTime");
                            jobCardSelected.JobCardStatus = "In Progress";
                            jobCardSelected.WMSJobCardStatusId = 3;
                        } else {
                            // closing an open time log
                            timeLog.EndTime = jsonObject.getString("EndTime");
                            // The duration can be computed only after EndTime holds the server
                            // value.
                            timeLog.setTimeInMinutes();
                            // Completion compares the card totals. For example, with Quantity 10
                            // and QtyCompleted 10 the card becomes Completed, status id 4, and a
                            // success alert shows 10.
                            if(jobCardSelected.QtyCompleted >= jobCardSelected.Quantity){
                                jobCardSelected.JobCardStatus = "Completed";
                                jobCardSelected.WMSJobCardStatusId = 4;
                                AppMgr.CommAppMgr().showAlertSuccess(requireActivity(), String.format(Locale.getDefault(), getString(R.string.jobCardComplete), String.valueOf(jobCardSelected.QtyCompleted)));
                            }
                        }
                    }
                } catch (JSONException e) {  e.printStackTrace(); }
            } else {
                showMessageError(status);
            }
            // Runs after errors too, so the panel and list redraw from the card's local state
            // whatever the reply was.
            renderTimeLogs(jobCardSelected);
            jobCardsAdapter.notifyDataSetChanged();
        }, jsonPost);
    }

    /**
     * Status 0 is reported as offline, 500 as a server error and 401 as a token error. Any other
     * code is shown as its bare number.
     */
    private void showMessageError(int status){
        switch (status) {
            case 500: AppMgr.CommAppMgr().ShowAlertMessage( getContext(), getString(R.string.error_server )); break;
            case   0: AppMgr.CommAppMgr().ShowAlertMessage( getContext(), getString(R.string.error_offLine )); break;
            case 401: AppMgr.CommAppMgr().ShowAlertMessage( getContext(), getString(R.string.error_token )); break;
            default: AppMgr.CommAppMgr().ShowAlertMessage( getContext(), String.valueOf( status )); break;
        }
    }

    /**
     * Requests dropdown list "34" and maps each row's ValueID and Description into an employee.
     * The matching row for cContactId is remembered.
     */
    public void getEmployees(){
        ArrayList<Struct_Employee> employees = new ArrayList<>();

        JSONObject jsonPost = new JSONObject();
        JSONArray jsonArray;

        String[] params = {"DropdownListId", "Parameters"};
        String[] values = {"34", ""};

        try {
            jsonArray = new JSONArray();
            for (int i = 0; i < params.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", params[i]);
                param.put("parameterValue", values[i]);
                jsonArray.put(param);
            }
            jsonPost.put("token", AppMgr.token);
            jsonPost.put("source", "get_DropdownList");
            jsonPost.put("element", jsonArray);
        } catch (Exception e) { e.printStackTrace(); }

        System.out.println("JSON-EMPLOYEES:"+jsonPost.optJSONArray("element"));

        AppMgr.performCommonPostWithCallbackRequest((res, status, type, error) -> {
            if (!isAdded()) return;
            if(status == 200){
                try {
                    JSONArray jsonJobCards = new JSONArray(res);
                    if(jsonJobCards.length() > 0) {
                        for (int i = 0; i < jsonJobCards.length(); i++) {
                            JSONObject jsonObject = jsonJobCards.getJSONObject(i);
                            Struct_Employee employee = new Struct_Employee();
                            employee.employeeId = jsonObject.getInt("ValueID");
                            employee.employeeName = jsonObject.getString("Description");
                            if(String.valueOf(employee.employeeId).equals(cContactId)){
                                // Every row is added, so i is also the employee's index in
                                // employeesList.
                                indexEmployeeLogged = i;
                                employeeLogged = employee;
                            }
                            employees.add(employee);
                        }
                        employeesList = employees;
                    }
                } catch (JSONException e) {  e.printStackTrace(); }
            } else {
                showMessageError(status);
            }
        }, jsonPost);

    }

    /**
     * Seeds the list with a Clear entry of id -1 ahead of the server rows, so the filter menu
     * always offers a way to reset.
     */
    public void getStatus(){
        ArrayList<Struct_JobCardStatus> status = new ArrayList<>();
        Struct_JobCardStatus jobCardStatus = new Struct_JobCardStatus();
        jobCardStatus.statusId = -1;
        jobCardStatus.status = getString(R.string.clear);
        status.add(jobCardStatus);

        JSONObject jsonPost = new JSONObject();
        JSONArray jsonArray;

        String[] params = {"DropdownListId", "Parameters"};
        String[] values = {"32", ""};

        try {
            jsonArray = new JSONArray();
            for (int i = 0; i < params.length; i++) {
                JSONObject param = new JSONObject();
                param.put("parameterName", params[i]);
                param.put("parameterValue", values[i]);
                jsonArray.put(param);
            }
            jsonPost.put("token", AppMgr.token);
            jsonPost.put("source", "get_DropdownList");
            jsonPost.put("element", jsonArray);
        } catch (Exception e) { e.printStackTrace(); }

        System.out.println("JSON-STATUS:"+jsonPost.optJSONArray("element"));

        // The reply status is named status_ because status already names the list being filled.
        AppMgr.performCommonPostWithCallbackRequest((res, status_, type, error) -> {
            if (!isAdded()) return;
            if(status_ == 200){
                try {
                    JSONArray jsonJobCardStatus = new JSONArray(res);
                    if(jsonJobCardStatus.length() > 0) {
                        for (int i = 0; i < jsonJobCardStatus.length(); i++) {
                            JSONObject jsonObject = jsonJobCardStatus.getJSONObject(i);
                            Struct_JobCardStatus status1 = new Struct_JobCardStatus();
                            status1.statusId = jsonObject.getInt("ValueID");
                            status1.status = jsonObject.getString("Description");
                            status.add(status1);
                        }
                        statusList = status;
                        // The filter rows are rebuilt only when the reply has rows; otherwise the
                        // menu keeps its previous entries.
                        renderStatus();
                    }
                } catch (JSONException e) {  e.printStackTrace(); }
            } else {
                showMessageError(status_);
            }
        }, jsonPost);
    }

    /**
     * A new adapter is built over the current jobCardsList on every refresh. The current search
     * query is re-applied so the visible rows stay filtered after a reload.
     */
    public void renderJobCards(){
        jobCardsAdapter = new JobCardsAdapter(this, jobCardsList);

        binding.recyclerJobCards.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerJobCards.setAdapter(jobCardsAdapter);

        jobCardsAdapter.getFilter().filter(binding.search.getQuery());

        showLoading(false);
    }

    @SuppressLint("SetTextI18n")
    public void renderTimeLogs(Struct_JobCard jobCard){

        // Stored before anything else, because the chronometer button and the sendTimeLog callback
        // act on this card.
        jobCardSelected = jobCard;

        // For a card with id 15 and WorkOrderNo "A7", the header reads "15-A7".
        binding.codeJobCardDetail.setText(String.format(Locale.getDefault(), "%d-%s",
                jobCardSelected.WMSJobCardId, jobCardSelected.WorkOrderNo));
        binding.quantitySummary.setText(String.format(Locale.getDefault(), getString(R.string.QuantityInfo), AppMgr.decimalFormat.format(jobCardSelected.Quantity)));
        binding.diffSummary.setText(String.format(Locale.getDefault(), getString(R.string.DiffInfo), AppMgr.decimalFormat.format(jobCardSelected.getDiff())));
        timeLogAdapter = new TimeLogAdapter(jobCardSelected.detail, getContext());
        binding.recyclerTimeLogs.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerTimeLogs.setAdapter(timeLogAdapter);
        timeLogAdapter.reverseOrder();

        // The timer is hidden for status ids 4 and 2, the same two statuses renderStatus leaves
        // out of the filter menu.
        if(jobCardSelected.WMSJobCardStatusId != 4 &&
                jobCardSelected.WMSJobCardStatusId != 2){
            binding.layoutTimer.setVisibility(View.VISIBLE);
            if(jobCardSelected.isTimeInit()){
                // Moving the base back by getBaseTime() makes the chronometer show time already
                // elapsed. For example, 90000 ms makes it start at 01:30.
                binding.cmTimeLog.setBase(SystemClock.elapsedRealtime() - jobCardSelected.getBaseTime());
                binding.cmTimeLog.start();
                binding.actionChronometer.setBackgroundTintList(ColorStateList.valueOf(colorRed));
                binding.actionChronometer.setText(getString(R.string.end));
            } else {
                // With no open session, the chronometer is stopped at zero and the button becomes
                // a green Start.
                binding.cmTimeLog.stop();
                binding.cmTimeLog.setBase(SystemClock.elapsedRealtime());
                binding.actionChronometer.setBackgroundTintList(ColorStateList.valueOf(colorGreen));

                binding.actionChronometer.setText(getString(R.string.start));
            }

        } else {
            binding.layoutTimer.setVisibility(View.GONE);
        }

        // The slide-in plays only when the panel is hidden, so redrawing an open panel after
        // sendTimeLog does not replay the animation.
        if(binding.timeLogLayout.getVisibility() == View.GONE){
            SlideAnimationUtils.slideFromBottom(getActivity(), binding.timeLogLayout);
            binding.timeLogLayout.setVisibility(View.VISIBLE);
        }
    }

    public boolean timeLogIsVisible(){
        return binding.timeLogLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Reloads the list first, so changes made in the panel come back from the server.
     */
    public void hideTimeLogs(){
        refreshJobCards();
        binding.timeLogLayout.setVisibility(View.GONE);
        SlideAnimationUtils.slideOutBottom(getActivity(), binding.timeLogLayout);
    }

    /**
     * Stores the chosen sort, re-filters with the current query, then refreshes the panel's
     * highlight.
     */
    public void sortJobCarts(int icon, int isSort){
        binding.sort.setImageResource(icon);
        isSortSelected = isSort;

        if(jobCardsAdapter != null) jobCardsAdapter.getFilter().filter(binding.search.getQuery());
        setViewModalSort();
    }

    /**
     * The filter icon is tinted with the chosen status colour. The Clear entry (-1) gets the
     * default pending grey.
     */
    public void filterJobCarts(Struct_JobCardStatus status){
        statusSelected = status;
        binding.statusFilter.setImageResource(R.drawable.icon_sort);
        binding.statusFilter.setColorFilter(getColorStatus(statusSelected.statusId));

        if(jobCardsAdapter != null) jobCardsAdapter.getFilter().filter(binding.search.getQuery());

        binding.filterLayout.setVisibility(View.GONE);
    }

    /**
     * The descending switch shows only for sorts 2 and 3. Only sort 3 gets its own highlight; 1
     * and 2 highlight Clear.
     */
    private void setViewModalSort(){
        binding.sortDescending.setVisibility(isSortSelected != 1 ? View.VISIBLE : View.GONE);
        binding.iconSortCode.setColorFilter(colorGrey);
        binding.tvSortCode.setTextColor(colorGrey);
        binding.iconClear.setColorFilter(colorGrey);
        binding.tvClear.setTextColor(colorGrey);

        switch (isSortSelected) {
            case 3:
                binding.sort.setImageResource(R.drawable.icon_code_item);
                binding.iconSortCode.setColorFilter(colorBlue);
                binding.tvSortCode.setTextColor(colorBlue);
                binding.switchDescending.setChecked(isDescending);
                break;
            default:
                binding.sort.setImageResource(R.drawable.icon_sort2);
                binding.iconClear.setColorFilter(colorBlue);
                binding.tvClear.setTextColor(colorBlue);
                // If the switch was on, unchecking it here fires its listener, which resets
                // isDescending to false and re-filters.
                binding.switchDescending.setChecked(false);
                break;
        }
    }

    /**
     * Rebuilds the status menu from statusList: one icon-and-label row per status, each followed
     * by a 1-pixel grey divider.
     */
    private void renderStatus(){

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // param1, param2 and param3 are shared by every row, icon and divider built in the loop
        // below.
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.smallIcon), (int) getResources().getDimension(R.dimen.smallIcon));
        param1.setMargins(10, 10, 10, 10);


        // Cleared first so a repeated status reply does not duplicate rows.
        binding.listStatus.removeAllViews();
        for (Struct_JobCardStatus item : statusList) {
            // Statuses 2 and 4, the same ones that hide the timer, are never offered as filters.
            if(item.statusId == 2 || item.statusId == 4) continue;
            LinearLayout row = new LinearLayout(getContext());
            // The row's view id is set to its status id, so the Clear row gets id -1.
            row.setId(item.statusId);
            row.setLayoutParams(param1);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            ImageView icon = new ImageView(getContext());
            // The Clear entry uses the sort icon; real statuses use the code icon, tinted by
            // status.
            icon.setImageResource(item.statusId == -1 ? R.drawable.icon_sort : R.drawable.icon_code_item);
            icon.setColorFilter(getColorStatus(item.statusId));
            icon.setLayoutParams(param2);

            row.addView(icon);

            TextView text = new TextView(getContext());
            text.setText(item.status);
            text.setTextColor(colorGrey);
            text.setTextSize(13);
            text.setTypeface(face);
            text.setPadding(15, 0, 0, 0);

            row.addView(text);

            row.setOnClickListener (v -> filterJobCarts(item));

            LinearLayout line = new LinearLayout(getContext());
            line.setBackgroundColor(colorGrey);
            line.setLayoutParams(param3);

            binding.listStatus.addView(row);
            binding.listStatus.addView(line);
        }
    }

    /**
     * Maps status ids 1 to 4 to fixed colours. Any other id, including -1, falls back to
     * greyPending.
     */
    public int getColorStatus(int statusId){
        int color;
        switch (statusId){
            case 1: color = getResources().getColor(R.color.mainRedNortevik); break;
            case 2: color = getResources().getColor(R.color.yellowHold); break;
            case 3: color = getResources().getColor(R.color.indicator_status_new); break;
            case 4: color = getResources().getColor(R.color.mainGreenNortevik); break;
            default: color = getResources().getColor(R.color.greyPending);
        }
        return color;
    }

    /**
     * Removes this fragment with a slide-down animation instead of popping the back stack.
     */
    private void actionBack(){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).remove(this).commit();
    }

    /**
     * Hides the soft keyboard and drops focus from the search box.
     */
    public void hideKeBoard(){
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.search.clearFocus();

        // With a Bluetooth HID scanner, search focus is restored after 200 ms so scanned text
        // keeps landing in the search box.
        if(isScanActive && AppMgr.CommAppMgr().CurrentScanner == Common.bluetoothHID) {
            new Handler().postDelayed(() -> binding.search.requestFocus(), 200);
        }
    }

    // =============================
    // * Methods to general use
    // =============================

    private void disableView(View v){
        // Debounces taps by disabling the view for 500 ms. The view is re-enabled on the main
        // thread by the handler.
        v.setEnabled(false);
        new Handler().postDelayed(() -> v.setEnabled(true), 500);
    }

}
