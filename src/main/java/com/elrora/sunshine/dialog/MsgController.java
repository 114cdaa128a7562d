/*
 * Shows toasts through the shared app context and keeps a static list of earlier ones. Each call
 * shows the new toast, cancels and removes listed toasts in the loop, then records the new toast.
 * The one-argument form uses LENGTH_LONG.
 */
package com.elrora.sunshine.dialog;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MsgController {
    public static List<Toast> toasts = new ArrayList<>();

    public static void show(String message, int duration) {
        Toast toast = Toast.makeText(ActivityData.context, message, duration);
        toast.show();
        int i,ci=0;
        for(i = 0; i < toasts.size(); i++){
            Toast _toast = toasts.get(i);
            if(_toast!=null){
                _toast.cancel();
                toasts.remove(i-ci);
            }
            ci++;
        }
        toasts.add(toast);
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_LONG);
    }
}
