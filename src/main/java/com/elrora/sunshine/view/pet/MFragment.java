/*
 * Base fragment whose handler is bound to the looper of the constructing thread and calls the
 * subclass's updateUI on any message; exceptions from updateUI are caught and dropped.
 */
package com.elrora.sunshine.view.pet;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

public abstract class MFragment extends Fragment {

    protected abstract void updateUI();

    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try{
                updateUI();
            }catch (Exception e){ }
        }
    };

}
