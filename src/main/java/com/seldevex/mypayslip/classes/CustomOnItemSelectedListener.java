/*
 * Selection listener for an adapter view that shows a short toast with the chosen item's text.
 * Clearing the selection does nothing.
 */
package com.seldevex.mypayslip.classes;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // toString is called directly on the item at pos, so the adapter must not return null
        // there.
        Toast.makeText(parent.getContext(),
                "OnItemSelectedListener : " + parent.getItemAtPosition(pos).toString(),
                Toast.LENGTH_SHORT).show();
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
