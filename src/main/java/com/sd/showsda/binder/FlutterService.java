package com.sd.showsda.binder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sd.showsda.mainview.MainActivity;

import ipc.ServiceHelper;

/** Bound service that hands its clients an IFlutterService, which forwards pages to the Flutter side. */
public class FlutterService extends Service {
    private final IFlutterService service = (pageName, params) -> MainActivity.PAGE_REQUESTS.open(pageName, params);

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceHelper.LocalBinder(service);
    }
}
