/*
 * Opens one BaseDao when the process starts and closes it in onTerminate, which Android calls only
 * in emulated process environments. At launch it also starts the alarm service if needed.
 */
package com.evreza;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.evreza.core.BaseDao;
import com.evreza.utils.AppUtils;
import com.evreza.services.AlarmService;

/**
 * 앱 실행 시 AlarmService를 시작한다.
 * 이미 AlarmService가 실행되어 있다면 실행하지 않는다.
 */
public class MyApplication extends MultiDexApplication {

    private static final String TAG = MyApplication.class.getSimpleName();


    private BaseDao database;



    /**
     * Alarm Service 재수행(종료상태일 경우만 해당)
     *
     * @param context
     */
    private void startAlarmIfNotRunning(Context context){
        boolean isServiceRunning =  AppUtils.isServiceRunning(context, AlarmService.class);
        Intent intent = new Intent(context,AlarmService.class);
        if(isServiceRunning == false) {

            // From Android 8.0 a background startService call can fail, so the service is started
            // through ReStartSetAlarm instead. intent.getAction() is null here because the intent
            // was built from a class only.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                AlarmService.ReStartSetAlarm(context,intent.getAction(),1);
            }else{
                //Pre-O behavior.
                context.startService(intent);
            }
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();
        database = new BaseDao();
        startAlarmIfNotRunning(getApplicationContext());

    }


    @Override
    public void onTerminate() {
        database.closeDatabase();
        super.onTerminate();
    }



}
