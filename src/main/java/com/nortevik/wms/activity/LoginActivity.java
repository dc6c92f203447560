/*
 * Runs the sign-in screen: it applies the stored language and font scale, pre-fills the last user
 * name when AppMgr.onlyLogin is set, validates the two fields and sends the credentials with
 * device details through AppMgr.performNewLoginRequest. On a success code it stores tokens,
 * endpoint and credentials as config rows and opens DashBoardActivity or SyncActivity. If a
 * different user signs in while onlyLogin is set, a dialog can delete the database file and
 * restart through the main activity with the typed credentials in the extras; with onlyLogin then
 * false, startLoginChangeUser reads those extras and submits them automatically.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityLoginBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.utils.InputEditText;
import com.nortevik.wms.utils.LanguageHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements Common {

    ActivityLoginBinding binding;
    /**
     * Loaded only in onlyLogin mode from the lastLogin config row; it stays null otherwise, which
     * makes startLoginAction skip the user-change check.
     */
    Struct_Config configLastLogin;
    /**
     * Cannot be cancelled by the user; the request callback dismisses it whatever the result.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Called before the binding is inflated, so the locale and font scale set by the helpers
        // are in place when the layout's strings and sizes are loaded.
        setConfigs();

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int colorDarkBlueGrey = Color.parseColor("#C5C8D2");
        int colorGreen = Color.parseColor("#01E6D3");

        int year = Calendar.getInstance().get(Calendar.YEAR);
        String version = String.format(Locale.getDefault(), "%d %s %s", year, this.getString(R.string.copyRight), "1.9.8.2");
        binding.txtCopyRight.setText(version);

        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // setFilters replaces any filters already on the fields, such as a length limit from the
        // layout, with only the emoji filter.
        binding.edtName.setFilters(new InputFilter[] {InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setFilters(new InputFilter[] {InputEditText.getEditTextFilterEmoji()});

        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEND);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(this.getString(R.string.progressDialog));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        if (AppMgr.onlyLogin) {

            configLastLogin = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");

            if (configLastLogin != null) {

                // An empty stored name leaves the fields blank; otherwise the name is filled in
                // and focus and the green style move to the password.
                if (configLastLogin.getValue().length() > 0) {

                    binding.edtName.setText(configLastLogin.getValue());
                    binding.edtPassword.requestFocus();
                    binding.edtPassword.setBackgroundResource(R.drawable.edit_bottom_line_green);
                    binding.pwIcon.setColorFilter(colorGreen);

                }

            }

        }

        binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line);
        binding.userIcon.setColorFilter(colorDarkBlueGrey);

        binding.edtName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line_green);
                binding.userIcon.setColorFilter(colorGreen);
            }
            else {
                binding.edtName.setBackgroundResource(R.drawable.edit_bottom_line);
                binding.userIcon.setColorFilter(colorDarkBlueGrey);
            }
        });

        binding.edtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.edtPassword.setBackgroundResource(R.drawable.edit_bottom_line_green);
                binding.pwIcon.setColorFilter(colorGreen);
            }
            else {
                binding.edtPassword.setBackgroundResource(R.drawable.edit_bottom_line);
                binding.pwIcon.setColorFilter(colorDarkBlueGrey);
            }
        });

        // Only the ACTION_DOWN of Enter starts login and is consumed, so one hardware key press
        // sends one request instead of two.
        binding.edtPassword.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                startLoginAction();
                return true;
            }
            return false;
        });

        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Soft-keyboard Done, or an unspecified action, also submits; returning false lets the
            // default editor handling still run.
            if (EditorInfo.IME_ACTION_DONE == actionId || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                startLoginAction();
            }
            return false;
        });

        binding.loginLayout.setOnClickListener(view -> startLoginAction());

        // Outside onlyLogin mode the screen may have been opened by the change-user restart, so
        // its extras are checked for credentials.
        if(!AppMgr.onlyLogin) {
            startLoginChangeUser();
        }

    }

    private void startLoginChangeUser() {

        Bundle getBundle = this.getIntent().getExtras();

        if (getBundle != null) {

            String newUser = getBundle.getString("newUser", null);
            String newPw= getBundle.getString("newPw", null);

            if (newUser != null && !newUser.isEmpty() &&
                    newPw != null && !newPw.isEmpty()) {

                binding.edtName.setText(newUser);
                binding.edtPassword.setText(newPw);
                progressDialog.show();
                // Delayed by 400 ms on a handler for the main thread; onlyLogin is read when the
                // task runs, and on this path it is false, so a success leads to SyncActivity.
                new Handler().postDelayed(() -> RequestLogin(AppMgr.onlyLogin), 400);

            }

        }

    }

    /**
     * Invalid fields stop here with an error shown on the field. In onlyLogin mode, a name that
     * differs from the stored lastLogin value by an exact, untrimmed compare opens the change-user
     * dialog instead: stored user1 and typed "user1 " differ, although the request would trim both
     * to the same text.
     */
    void startLoginAction() {

        if (ValidateCredentials(binding.edtName, binding.edtPassword)) {

            if (AppMgr.onlyLogin) {

                if (configLastLogin != null && configLastLogin.getValue() != null) {

                    if (!configLastLogin.getValue().equals(binding.edtName.getText().toString())) {
                        DeleteConfigConfirmation();
                        return;
                    }

                }

            }

            RequestLogin(AppMgr.onlyLogin);
            progressDialog.show();

        }

    }

    /**
     * Builds the warning dialog and wires only its btnNegative button, which carries the
     * change-user action.
     */
    private void DeleteConfigConfirmation() {

        Dialog modal;
        String textData2 = getString(R.string.app_name);
        String textData3 = getString(R.string.changeUser);
        modal = AppMgr.renderNewDialogPositiveNegative(this, "", textData2, textData3, "WARNING");

        Button cancelBtn = modal.findViewById(R.id.btnNegative);

        cancelBtn.setOnClickListener(v -> {

            // Deletes the whole database file at the helper's path; every reset and the restart
            // below depend on that delete succeeding.
            String DBPath = AppMgr.MainDBHelper.getWritableDatabase().getPath();
            File dbFile = new File(DBPath);

            if (dbFile.delete()) {

                AppMgr.isLogged = false;
                // Setting onlyLogin to false is what makes a LoginActivity created later take the
                // startLoginChangeUser path.
                AppMgr.onlyLogin = false;

                Bundle newBundle = new Bundle();
                // Keys match those read by startLoginChangeUser; the values are the raw, untrimmed
                // field texts.
                newBundle.putString("newUser", binding.edtName.getText().toString());
                newBundle.putString("newPw", binding.edtPassword.getText().toString());

                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonMainActivity.getClass(), LoginActivity.this, newBundle);

                AppMgr.MainDBHelper.setNewInstance();
                AppMgr.startDate = "";
                AppMgr.setNull();
                AppMgr.StartSyncCatalog = true;

            }
            else {
                System.out.println("Database not found");
            }

            modal.cancel();
            modal.dismiss();

        });

        modal.show();
    }

    /**
     * mainApp picks the destination after a successful login: true clears onlyLogin and opens
     * DashBoardActivity, false opens SyncActivity.
     */
    private void RequestLogin(boolean mainApp) {

        try {

            JSONObject body = new JSONObject();

            // ANDROID_ID is sent as deviceId, and the OS name joins ANDROID with the code name
            // from getOsCodeName.
            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            String android_os = "ANDROID " + getOsCodeName();
            String device_model = android.os.Build.MODEL;
            String device_os_version = android.os.Build.VERSION.RELEASE;
            String userName = binding.edtName.getText().toString();
            String passWord = binding.edtPassword.getText().toString();

            // Name and password are trimmed here, while validation and the user-change check use
            // the untrimmed text.
            body.put("user", userName.trim());
            body.put("password", passWord.trim());
            body.put("deviceId", android_id);
            body.put("deviceName", device_model);
            body.put("deviceOS", android_os);
            body.put("deviceOSVersion", device_os_version);
            body.put("appVersion", "1.9.8.2");
            body.put("appId", "1");

            // The callback gets the raw body text and the HTTP status as errorCode; the progress
            // dialog is dismissed first on every outcome.
            AppMgr.performNewLoginRequest((response, errorCode, errorDescription, headers) -> {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (errorCode == HttpURLConnection.HTTP_OK) {

                    try {

                        // A 200 response must be a JSON array whose first object holds a numeric
                        // code; an empty array, a non-array body or a missing field throws and
                        // ends in the bad response object alert.
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject jObj = jsonArray.getJSONObject(0);
                        int code = jObj.getInt("code");

                        if (code == 200) {

                            String Token = "";
                            String apiToken = "";
                            String endPoint = "";

                            Struct_Config lastLoginConfig;
                            Struct_Config listaConfig;
                            Struct_Config commonToken;
                            Struct_Config closedSession;
                            Struct_Config apiTokenConfig;
                            Struct_Config lastLoginEndPoint;

                            ArrayList<Struct_Config> newStructConfigList = new ArrayList<>();

                            Token = jObj.getString("token");
                            apiToken = jObj.getString("api_token");
                            endPoint = jObj.getString("endpoint");

                            // Stored in AppMgr before decodeTokenParts runs, so when it returns
                            // false the new values stay in memory while nothing is persisted and
                            // the screen stays open with no message.
                            AppMgr.token = Token;
                            AppMgr.ApiToken = apiToken;
                            AppMgr.baseUrlEndpoint = endPoint;

                            if (!AppMgr.decodeTokenParts(Token)) {
                                return;
                            }

                            try {

                                String userPassId = binding.edtPassword.getText().toString().trim();
                                String userNameId = binding.edtName.getText().toString().trim();

                                // Six config rows: user name, trimmed password, token,
                                // SessionClosed set to 0, API token and endpoint, each with 1 as
                                // the third argument. If building them throws, the rows added so
                                // far are still inserted.
                                lastLoginConfig = new Struct_Config("lastLogin", userNameId, 1);
                                listaConfig = new Struct_Config("listasoPrivateViaKey2020", userPassId, 1);
                                commonToken = new Struct_Config("commonToken", Token, 1);
                                closedSession = new Struct_Config("SessionClosed", "0", 1);
                                apiTokenConfig = new Struct_Config("commonApiToken", apiToken, 1);
                                lastLoginEndPoint = new Struct_Config("commonEndPoint", endPoint, 1);

                                newStructConfigList.add(lastLoginConfig);
                                newStructConfigList.add(listaConfig);
                                newStructConfigList.add(commonToken);
                                newStructConfigList.add(closedSession);
                                newStructConfigList.add(apiTokenConfig);
                                newStructConfigList.add(lastLoginEndPoint);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            AppMgr.MainDBHelper.insertConfigObjects(newStructConfigList);

                            if (mainApp) {

                                AppMgr.onlyLogin = false;
                                AppMgr.CommAppMgr().loadActivity(DashBoardActivity.class, LoginActivity.this, new Bundle());

                            }
                            else {
                                AppMgr.CommAppMgr().loadActivity(SyncActivity.class, LoginActivity.this, new Bundle());
                            }

                            finish();

                        }
                        else {
                            // A code other than 200 inside an HTTP 200 shows the descripcion text
                            // and clears only the password.
                            String text = jObj.getString("descripcion");
                            clearEdit();
                            AppMgr.CommAppMgr().ShowAlertMessage(LoginActivity.this, "Error "+ text);
                        }

                    } catch (Exception ex) {
                        AppMgr.CommAppMgr().ShowAlertMessage(LoginActivity.this, "Error: bad response object");
                    }

                }
                else {

                    // Only 500, 0 and 401 produce a message, and any other status just closes the
                    // dialog silently; 0 maps to the offline text, and 401 also clears the
                    // password.
                    switch (errorCode){

                        case 500: {
                            AppMgr.CommAppMgr().ShowAlertMessage(LoginActivity.this,  getString(R.string.error_server));
                            break;
                        }

                        case 0: {
                            AppMgr.CommAppMgr().ShowAlertMessage(LoginActivity.this, getString(R.string.error_offLine));
                            break;
                        }

                        case 401: {
                            AppMgr.CommAppMgr().ShowAlertMessage(LoginActivity.this, getString(R.string.error_token));
                            clearEdit();
                            break;
                        }

                    }

                }

            }, body);

        }
        catch(JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the name first, so at most one field gets an error per call. TextUtils.isEmpty only
     * tests for empty text, so whitespace-only input passes and is sent as an empty string after
     * trimming.
     */
    private Boolean ValidateCredentials(EditText userText, EditText passText) {

        Boolean validated = false;

        if (TextUtils.isEmpty(userText.getText())) {
            userText.setError(getString(R.string.errorUserName));
        }
        else if (TextUtils.isEmpty(passText.getText())) {
            passText.setError(getString(R.string.errorPassword));
        }
        else {
            validated = true;
        }

        return validated;
    }

    private void clearEdit(){
        // Only the password is cleared; the user name is kept for the next attempt.
        binding.edtPassword.setText("");
    }

    /**
     * Scans the public fields of Build.VERSION_CODES by reflection and returns the name of the
     * first whose int value equals SDK_INT, for example TIRAMISU for 33. Fields that cannot be
     * read as an int are skipped; if none match, the SDK number itself is returned as text.
     */
    private static String getOsCodeName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (IllegalAccessException | IllegalArgumentException | NullPointerException ignored) {
            }
        }
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Back key is swallowed; the screen is left only by a successful login or a change-user
     * restart.
     */
    @Override
    public void onBackPressed() {

    }

    public void setConfigs() {

        Configuration configuration = new Configuration();

        // Without a languageConfig row the locale is left as it is and only the font scale is
        // applied.
        if (AppMgr.MainDBHelper.getSpecificConfig("languageConfig") != null) {

            AppMgr.language = AppMgr.MainDBHelper.getSpecificConfig("languageConfig").getValue();

            switch (AppMgr.language) {
                case "en":
                    configuration.locale = new Locale("en");
                    break;
                case "es":
                    configuration.locale = new Locale("es");
                    break;
            }

            // Any stored value, not just en or es, is passed on to LanguageHelper.setAppLocale.
            LanguageHelper.setAppLocale(AppMgr.language, this);
        }

        // Font scale 1.2 is applied on every creation, whether or not a language row exists.
        AppMgr.CommAppMgr().setFontScale(this, 1.2, this.getWindowManager());

    }

}
