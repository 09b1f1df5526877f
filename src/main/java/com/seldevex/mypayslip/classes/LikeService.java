/*
 * An Android Service whose onBind returns null, so clients cannot bind to it.
 */
package com.seldevex.mypayslip.classes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LikeService extends Service {

    private static final String NOTIFICATION_ID_EXTRA = "notificationId";
    private static final String IMAGE_URL_EXTRA = "imageUrl";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
