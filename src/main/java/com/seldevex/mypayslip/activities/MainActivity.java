/*
 * Home screen wiring: each of five buttons starts one screen on top of this one, so Back from any
 * of them returns here. No extras are passed, so each opened screen gets what it needs by itself,
 * as the pay-slip screen does by reading the signed-in number from preferences.
 */
package com.seldevex.mypayslip.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.seldevex.mypayslip.R;

/**
 * Home screen: one button for each screen of the app.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate and kept as fields only to attach the click listeners there.
     */
    private Button btn_pay_slips, btn_manage_payment_details, btn_tax_calculator, btn_notification, btn_my_diary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btn_pay_slips = findViewById(R.id.btn_pay_slips);
        btn_manage_payment_details = findViewById(R.id.btn_manage_payment_details);
        btn_tax_calculator = findViewById(R.id.btn_tax_calculator);
        btn_notification = findViewById(R.id.btn_notification);
        btn_my_diary = findViewById(R.id.btn_my_diary);

        // Listeners are independent; adding a screen means a layout button, a field, a
        // findViewById and one more listener like these.
        btn_pay_slips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PaySlipActivity starts loading as soon as its year spinner reports its first
                // selection.
                startActivity(new Intent(MainActivity.this, PaySlipActivity.class));
            }
        });
        btn_manage_payment_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ManagePaymentDetailsActivity.class));
            }
        });
        btn_tax_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TaxCalculatorActivity.class));
            }
        });
        btn_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
            }
        });
        btn_my_diary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyDiaryActivity.class));
            }
        });
    }
}
