package com.lanvelio.Cosmos.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;

import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.LoginActivity;

public class TimerSessionService extends Service {
    String sessionTime;
    private static CountDownTimer ctimer;
    int timeoutMinutes;
    Context context;
    long started = SystemClock.elapsedRealtime();

    public TimerSessionService() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        return Service.START_NOT_STICKY ;
    }

    @Override
    public void onCreate() {
        context = this;
        // after the app timeout chosen in Settings (TimeoutTime, "30 Minutes" by default) the session ends and the login screen is shown
        sessionTime = new SharedPrefResponses().getTimeout(context);
        timeoutMinutes = Integer.parseInt(sessionTime.replaceAll("[^0-9]", ""));
        ctimer = new CountDownTimer(timeoutMinutes * 60000L - (SystemClock.elapsedRealtime() - started), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // a timeout chosen in Settings meanwhile sets the timer again, counted from the session's start
                if (!sessionTime.equals(new SharedPrefResponses().getTimeout(context))) {
                    cancel();
                    onCreate();
                }
            }

            @Override
            public void onFinish() {

                if (ctimer != null) {
                    ctimer.cancel();
                }
                final Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TimerSessionService.this.startActivity(intent);
                // ends here, so that the next session's home screen starts a new timer
                stopSelf();
            }
        }.start();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Return the communication channel to the service.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public void onDestroy() {

        ctimer.cancel();
        ctimer = null;
        stopSelf();
        super.onDestroy();
    }
}
