/*
 * Callback that receives the clicked View and an int position from its caller.
 */
package com.seldevex.mypayslip.interfaces;

import android.view.View;

public interface ClickListener {
    public void itemClicked(View v, int position);
}
