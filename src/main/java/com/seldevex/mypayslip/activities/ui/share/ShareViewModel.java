/*
 * Stores a single placeholder label in LiveData at construction; getText returns it as read-only
 * LiveData, and nothing here ever changes it afterwards.
 */
package com.seldevex.mypayslip.activities.ui.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShareViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is share fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
