/*
 * Shows a short toast from any thread by posting to the activity's UI thread. It then cancels the
 * toast after 1000 ms, so it disappears sooner than LENGTH_SHORT alone would allow.
 */
package com.garvito.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Bound to the main Looper, so the class loads from any thread; the delayed cancel runs there.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());


    public static void showToast(final Activity activity, final String msg) {
        // Exceptions thrown while posting are printed, not rethrown. Errors inside run() occur
        // later on the UI thread and are not caught here.
        try{
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    final Toast toast=Toast.makeText(activity,msg, Toast.LENGTH_SHORT);
                    toast.show();
                    // The toast is captured as a final local, so the delayed task cancels this
                    // exact instance and not one shown later.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 1000);
                }
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
