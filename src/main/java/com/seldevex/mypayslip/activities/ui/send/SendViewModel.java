/*
 * Keeps a constant placeholder string in LiveData from construction onward; getText hands it out
 * as read-only LiveData for a view to observe.
 */
package com.seldevex.mypayslip.activities.ui.send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SendViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is send fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
