/*
 * Launch activity that sets up shared application state held in AppMgr, then opens the next
 * screen. It sets the database helper, catalog folder path, screen size and API manager, and makes
 * sure the catalog folder exists. It decides between phone and tablet from the inflated layout and
 * sends the user to the dashboard or the login screen based on the "dataSynced" config row.
 * Finally it loads the language and font size settings, or stores defaults when those rows are
 * missing.
 */
package com.nortevik.wms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.databinding.ActivityMainBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.APIMgr;

import java.io.File;

public class MainActivity extends AppCompatActivity  {
    private final int OVERLAY_PERMISSION_REQ_CODE = 300;
    public Context AppContext;
    ActivityMainBinding binding;
    FlingAnimation flingAnimation;
    SpringAnimation springAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Stores this activity itself as the context held in the public field.
        AppContext=this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        AppMgr.MainDBHelper = DBHelper.getInstance(this);
        // The catalog folder lives inside the app's private files directory.
        AppMgr.catalogPath = (getFilesDir().getPath())+("/Catalog");
        AppMgr.filesDownloaded=0;
        AppMgr.screenWidth = getScreenWidthPixels();
        AppMgr.screenHeight = getHeightPixels();

        File catalogDir =new File(AppMgr.catalogPath);

        // mkdir creates only the last path level; the files directory above it is expected to
        // exist. The result is only printed.
        if(!catalogDir.exists()){
            boolean resCreate = catalogDir.mkdir();
            System.out.println("CATALOG FOLDER CREATED   "+ resCreate);
        }

        // Calling getWritableDatabase here opens or creates the database before the config reads
        // below use it.
        if(AppMgr.MainDBHelper.getWritableDatabase().isOpen())
            System.out.println("DATABASE VERSION  "+AppMgr.MainDBHelper.getWritableDatabase().getVersion());
        else
            System.out.println("Database is closed ");

        AppMgr.ApiMgr = APIMgr.getInstance(this);

        //If we have found a layout for sw600dp folder, this means that this is a Tablet

        AppMgr.isPhone = binding.isPhone!=null;

        // Only phones are locked to portrait; tablets keep the default orientation.
        if(AppMgr.isPhone)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppMgr.getSessionToken();

        // The dashboard opens only when the row exists and its parameter equals "1". A missing
        // row, or any other value, leads to login, and the row's parameter must not be null.
        Struct_Config oConfig = AppMgr.MainDBHelper.getSpecificConfig("dataSynced");
        if(oConfig!=null && oConfig.parameter.equals("1")) {
            AppMgr.isLogged = true;
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonDashBoard.getClass(), this, new Bundle());
        } else {
            AppMgr.isLogged = false;
            Bundle oBundle = new Bundle();
            // Any extras this activity was launched with are passed on to the login screen;
            // otherwise it gets an empty Bundle.
            Bundle extra = getIntent().getExtras();
            if (extra != null) { oBundle=extra; }
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(),this,oBundle);
        }

        oConfig = AppMgr.MainDBHelper.getSpecificConfig("languageConfig");
        if(oConfig!=null) {
            AppMgr.language = oConfig.getValue();
        }
        else {
            // When the row is missing, "en" is stored in the database for the next launch.
            oConfig = new Struct_Config();
            oConfig.name = "languageConfig";
            oConfig.parameter = "en";
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(oConfig);
        }

        oConfig = AppMgr.MainDBHelper.getSpecificConfig("fontSizeConfig");
        if(oConfig!=null) {
            AppMgr.fontSize = oConfig.getValue();
        }
        else {
            // When the row is missing, "Medium" is both applied to AppMgr and stored, with its
            // sync flag set to 1.
            oConfig = new Struct_Config();
            AppMgr.fontSize = "Medium";
            oConfig.setName("fontSizeConfig");
            oConfig.setValue("Medium");
            oConfig.setSyncFlag(1);
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(oConfig);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int getScreenWidthPixels() {
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthXP = size.x*2;
        return widthXP;
    }

    /**
     * Returns the default display's height in pixels, as reported by Display.getSize.
     */
    public int getHeightPixels() {
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

}
