/*
 * Shows an expandable form of personal, financial, insurance-policy and service details, and keeps
 * each section in the private SharedPreferences file "SP_DIARY". onCreate looks up every view,
 * wires the arrow images to open or close their section, attaches date pickers to seven date
 * fields, wires four save buttons, and then fills every field from the stored values. Each save
 * button writes only its own section's keys, shows a toast and closes that section. All listeners
 * share the activity's fields: the picker fields (calendar, year, month, dayOfMonth,
 * datePickerDialog) and cStartDate are overwritten by whichever date field was last used. Leaving
 * the screen goes through onBackPressed, which calls QuickHelp.showFBAds before finishing.
 */
package com.seldevex.mypayslip.activities;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.QuickHelp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A single activity holds all the form state. Nothing is passed in or returned through intents;
 * the only lasting output is the "SP_DIARY" preferences file, which this activity both writes and
 * reads.
 */
public class MyDiaryActivity extends AppCompatActivity {
    /**
     * Each section has a down arrow and an up arrow. The click handlers keep exactly one of the
     * two visible: down shows while the section is closed, up shows while it is open.
     */
    ImageView img_down_arrow_personal, img_up_arrow_personal, img_down_arrow_financial, img_up_arrow_financial,
            img_down_arrow_policy, img_up_arrow_policy, img_down_arrow_service, img_up_arrow_service;

    /**
     * Section containers start hidden or shown as the layout decides. The arrow handlers only
     * switch them between GONE and VISIBLE, and each handler checks the current state first.
     */
    private RelativeLayout personal_info_relative, financial_info_relative, policy_info_relative, service_info_relative;
    private TextView txt_personal, txt_service;

    /**
     * Free-text fields. Their text is saved as plain strings with no validation, so any input,
     * including empty text, is stored as typed.
     */
    private EditText etx_adhar_card, etx_pancard, etx_voterId, etx_email_id, etx_driving_licence_number,
            etx_blood_group, etx_gpf_dcps, etx_society, etx_loanAC, etx_bank_name, etx_ac_no, etx_ifsc_code, etx_branch,
            etx_lic_policy, etx_car_insurance, etx_bike_insurance, etx_health_insurance, etx_other_insurance;

    /**
     * Seven of these fields are filled by date pickers. The education and professional
     * qualification fields have no picker and are typed by hand, even though they are saved
     * together with the dates.
     */
    private EditText etx_date_of_birth, etx_date_of_joining, etx_date_of_joining_this_dist, etx_date_of_joining_this_ofc_school,
            etx_date_of_promotion, etx_date_of_retirement, etx_edu_qualification, etx_prof_qualification, etx_mscit_pass_date;

    /**
     * Each button saves only its own section and leaves the other sections' keys in the shared
     * file as they were.
     */
    private Button btn_save_personal_info, btn_save_financial_info, btn_save_policy_info, btn_service_info;

    /**
     * cStartDate is shared by all seven date pickers and holds the last date any of them produced.
     * It starts as null until a date has been parsed.
     */
    private String cStartDate, cEndDate;
    /**
     * Reset to the current time on every date-field click, so a picker always opens on today
     * rather than on the date already in the field.
     */
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Outer copies of today's date, passed to the DatePickerDialog constructor. Inside onDateSet
     * they are shadowed by the parameters of the same names, which carry the picked date instead.
     */
    int year;
    int month;
    int dayOfMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise those lookups
        // return null and the listener setup fails.
        setContentView(R.layout.activity_my_diary);
        // The action bar can be absent, for example with a NoActionBar theme, so it is configured
        // only when present.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            // Turns the home icon into an up button. Its clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("My Diary");
        }
        // Called once per creation, before the views are wired. The matching QuickHelp.showFBAds
        // call happens in onBackPressed.
        QuickHelp.loadFBAds(this);
        // Every view is looked up here before any listener is attached. A listener registered on a
        // null reference would throw at startup.
        txt_personal = findViewById(R.id.txt_personal);
        personal_info_relative = findViewById(R.id.personal_info_relative);
        img_down_arrow_personal = findViewById(R.id.img_down_arrow_personal);
        img_up_arrow_personal = findViewById(R.id.img_up_arrow_personal);

        img_down_arrow_financial = findViewById(R.id.img_down_arrow_financial);
        img_up_arrow_financial = findViewById(R.id.img_up_arrow_financial);

        img_down_arrow_policy = findViewById(R.id.img_down_arrow_policy);
        img_up_arrow_policy = findViewById(R.id.img_up_arrow_policy);

        policy_info_relative = findViewById(R.id.policy_info_relative);

        etx_adhar_card = findViewById(R.id.etx_adhar_card);
        etx_pancard = findViewById(R.id.etx_pancard);
        etx_voterId = findViewById(R.id.etx_voterId);
        etx_email_id = findViewById(R.id.etx_email_id);
        etx_driving_licence_number = findViewById(R.id.etx_driving_licence_number);
        etx_blood_group = findViewById(R.id.etx_blood_group);

        // The personal and financial save buttons are looked up early. The policy and service
        // buttons are looked up with their own sections below.
        btn_save_personal_info = findViewById(R.id.btn_save_personal_info);
        btn_save_financial_info = findViewById(R.id.btn_save_financial_info);

        //===================financial info==============
        etx_gpf_dcps = findViewById(R.id.etx_gpf_dcps);
        etx_society = findViewById(R.id.etx_society);
        etx_loanAC = findViewById(R.id.etx_loanAC);
        etx_bank_name = findViewById(R.id.etx_bank_name);
        etx_ac_no = findViewById(R.id.etx_ac_no);
        etx_ifsc_code = findViewById(R.id.etx_ifsc_code);
        etx_branch = findViewById(R.id.etx_branch);

        financial_info_relative = findViewById(R.id.financial_info_relative);

        //==================policy===================
        etx_lic_policy = findViewById(R.id.etx_lic_policy);
        etx_car_insurance = findViewById(R.id.etx_car_insurance);
        etx_bike_insurance = findViewById(R.id.etx_bike_insurance);
        etx_health_insurance = findViewById(R.id.etx_health_insurance);
        etx_other_insurance = findViewById(R.id.etx_other_insurance);

        btn_save_policy_info = findViewById(R.id.btn_save_policy_info);

        //=================service information=====================
        service_info_relative = findViewById(R.id.service_info_relative);
        txt_service = findViewById(R.id.txt_service);

        img_down_arrow_service = findViewById(R.id.img_down_arrow_service);
        img_up_arrow_service = findViewById(R.id.img_up_arrow_service);

        etx_date_of_birth = findViewById(R.id.etx_date_of_birth);
        etx_date_of_joining = findViewById(R.id.etx_date_of_joining);
        etx_date_of_joining_this_dist = findViewById(R.id.etx_date_of_joining_this_dist);
        etx_date_of_joining_this_ofc_school = findViewById(R.id.etx_date_of_joining_this_ofc_school);
        etx_date_of_promotion = findViewById(R.id.etx_date_of_promotion);
        etx_date_of_retirement = findViewById(R.id.etx_date_of_retirement);
        etx_edu_qualification = findViewById(R.id.etx_edu_qualification);
        etx_prof_qualification = findViewById(R.id.etx_prof_qualification);
        etx_mscit_pass_date = findViewById(R.id.etx_mscit_pass_date);

        btn_service_info = findViewById(R.id.btn_service_info);

        // Expanding: opens the section only if it is currently GONE, then swaps the arrows so the
        // up arrow can close it again.
        img_down_arrow_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the section is already visible, the click does nothing, so repeated taps
                // never flip the arrows out of step with the section.
                if (personal_info_relative.getVisibility() == View.GONE) {
                    //it's expanding
                    personal_info_relative.setVisibility(View.VISIBLE);
                    img_up_arrow_personal.setVisibility(View.VISIBLE);
                    img_down_arrow_personal.setVisibility(View.GONE);
                    // The container is made focusable and then given focus. This moves focus out
                    // of whichever field had it, and in a scrolling layout the newly opened
                    // section can be brought into view.
                    personal_info_relative.setFocusable(true);
                    personal_info_relative.setFocusableInTouchMode(true);
                    personal_info_relative.requestFocus();
                }
            }
        });

        // Collapsing reverses the expand step. It only acts while the section is VISIBLE, then
        // restores the down arrow.
        img_up_arrow_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personal_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    personal_info_relative.setVisibility(View.GONE);
                    personal_info_relative.setVisibility(View.GONE);
                    img_up_arrow_personal.setVisibility(View.GONE);
                    img_down_arrow_personal.setVisibility(View.VISIBLE);
                    // Drops the focus given on expand, so a closed section holds no focus.
                    personal_info_relative.clearFocus();
                }
            }
        });

        //-----------------financial info--------------------------
        img_down_arrow_financial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Financial section: same expand rule as the personal section, using the financial
                // container and arrows.
                if (financial_info_relative.getVisibility() == View.GONE) {
                    //it's expanding
                    financial_info_relative.setVisibility(View.VISIBLE);
                    img_up_arrow_financial.setVisibility(View.VISIBLE);
                    img_down_arrow_financial.setVisibility(View.GONE);
                    financial_info_relative.setFocusable(true);
                    financial_info_relative.setFocusableInTouchMode(true);
                    financial_info_relative.requestFocus();
                }
            }
        });

        img_up_arrow_financial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Financial collapse: the mirror of the expand above. The save button for this
                // section runs the same steps after saving.
                if (financial_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    financial_info_relative.setVisibility(View.GONE);
                    financial_info_relative.setVisibility(View.GONE);
                    img_up_arrow_financial.setVisibility(View.GONE);
                    img_down_arrow_financial.setVisibility(View.VISIBLE);
                    financial_info_relative.clearFocus();
                }
            }
        });
        //-----------------End financial info---------------------------

//-----------------policy info--------------------------
        img_down_arrow_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Policy section expand: acts only from GONE and moves focus onto the container.
                if (policy_info_relative.getVisibility() == View.GONE) {
                    //it's expanding
                    policy_info_relative.setVisibility(View.VISIBLE);
                    img_up_arrow_policy.setVisibility(View.VISIBLE);
                    img_down_arrow_policy.setVisibility(View.GONE);
                    policy_info_relative.setFocusable(true);
                    policy_info_relative.setFocusableInTouchMode(true);
                    policy_info_relative.requestFocus();
                }
            }
        });

        img_up_arrow_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Policy collapse: acts only from VISIBLE and restores the down arrow.
                if (policy_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    policy_info_relative.setVisibility(View.GONE);
                    policy_info_relative.setVisibility(View.GONE);
                    img_up_arrow_policy.setVisibility(View.GONE);
                    img_down_arrow_policy.setVisibility(View.VISIBLE);
                    policy_info_relative.clearFocus();
                }
            }
        });
        //-----------------End policy info---------------------------

//-----------------service info--------------------------
        img_down_arrow_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service section expand. This section holds the date fields and the two
                // qualification fields.
                if (service_info_relative.getVisibility() == View.GONE) {
                    //it's expanding
                    service_info_relative.setVisibility(View.VISIBLE);
                    img_up_arrow_service.setVisibility(View.VISIBLE);
                    img_down_arrow_service.setVisibility(View.GONE);
                    service_info_relative.setFocusable(true);
                    service_info_relative.setFocusableInTouchMode(true);
                    service_info_relative.requestFocus();
                }
            }
        });

        img_up_arrow_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service collapse. The service save button repeats these steps after it writes
                // the dates.
                if (service_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    service_info_relative.setVisibility(View.GONE);
                    service_info_relative.setVisibility(View.GONE);
                    img_up_arrow_service.setVisibility(View.GONE);
                    img_down_arrow_service.setVisibility(View.VISIBLE);
                    service_info_relative.clearFocus();
                }
            }
        });
        //-----------------End service info---------------------------

        //===================Date picker================
        etx_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is read fresh on each click and used as the dialog's starting
                // selection.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // DatePickerDialog expects a zero-based month, the same as Calendar.MONTH, so
                // month is passed through unchanged.
                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1. Picking 5 March 2020
                                // gives year 2020, monthOfYear 2 and dayOfMonth 5, so the field
                                // briefly reads "2020-3-5".
                                etx_date_of_birth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                // Both formats use the same pattern. The parse-then-format round
                                // trip only adds zero padding: "2020-3-5" parses, then formats as
                                // "2020-03-05".
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // SimpleDateFormat parses leniently by default, so
                                    // single-digit months and days are accepted under the "MM" and
                                    // "dd" pattern letters.
                                    Date date_time = inputFormat.parse(etx_date_of_birth.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Replaces the unpadded text with the padded form, so the value
                                // stored on save is always "yyyy-MM-dd" when parsing succeeds.
                                etx_date_of_birth.setText(cStartDate);
                                // Written to standard output, which on Android normally ends up in
                                // logcat.
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                // Caps the picker at the current moment, so a birth date cannot be later than
                // today.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        etx_date_of_joining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining date: same flow as the birth date, ending in a padded "yyyy-MM-dd"
                // string and the same cap at today.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Writes into the joining field, but still goes through the shared
                                // cStartDate field, so it overwrites the date left there by any
                                // earlier picker.
                                etx_date_of_joining.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_date_of_joining.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_date_of_joining.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        etx_date_of_joining_this_dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // District joining date: same picker flow and the same today cap.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                etx_date_of_joining_this_dist.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_date_of_joining_this_dist.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_date_of_joining_this_dist.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        etx_date_of_joining_this_ofc_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Office or school joining date: same picker flow and the same today cap.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                etx_date_of_joining_this_ofc_school.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_date_of_joining_this_ofc_school.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_date_of_joining_this_ofc_school.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        etx_date_of_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Promotion date: same picker flow, and it also cannot go past today.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                etx_date_of_promotion.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_date_of_promotion.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_date_of_promotion.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        etx_date_of_retirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retirement date: same picker flow as the others.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                etx_date_of_retirement.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_date_of_retirement.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_date_of_retirement.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                // Unlike the other six pickers, no maximum date is set here, so dates after today
                // can be chosen.
                datePickerDialog.show();
            }
        });

        etx_mscit_pass_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass date field: same picker flow and the same today cap.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(MyDiaryActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                etx_mscit_pass_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date_time = inputFormat.parse(etx_mscit_pass_date.getText().toString());
                                    cStartDate = outputFormat.format(date_time);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                etx_mscit_pass_date.setText(cStartDate);
                                System.out.println("start Date = " + cStartDate);
                            }
                        }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        //===================End Date picker================

        //===================Save button click================
        btn_save_financial_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four save buttons open the same private "SP_DIARY" file. Each writes only
                // its own keys, so saving one section never clears another section's stored
                // values.
                SharedPreferences.Editor editor = getSharedPreferences("SP_DIARY", MODE_PRIVATE).edit();
                editor.putString("gpf_dcps", etx_gpf_dcps.getText().toString());
                editor.putString("society", etx_society.getText().toString());
                editor.putString("loanAc", etx_loanAC.getText().toString());
                editor.putString("bankName", etx_bank_name.getText().toString());
                editor.putString("accountNumber", etx_ac_no.getText().toString());
                editor.putString("ifscCode", etx_ifsc_code.getText().toString());
                editor.putString("bankBranch", etx_branch.getText().toString());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A later read in this process sees the new values even before the
                // write finishes.
                editor.apply();

                // The toast is shown right after apply(), which returns nothing, so it appears
                // whether or not the background write later succeeds.
                Toast.makeText(MyDiaryActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();

                //-------------close view----------------
                if (financial_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    financial_info_relative.setVisibility(View.GONE);
                    financial_info_relative.setVisibility(View.GONE);
                    // After saving, the section closes with the same steps as its up arrow,
                    // provided it is open.
                    img_up_arrow_financial.setVisibility(View.GONE);
                    img_down_arrow_financial.setVisibility(View.VISIBLE);
                    financial_info_relative.clearFocus();
                }
            }
        });

        // The personal keys written here must match the getString keys in the loading block at the
        // end of onCreate; a renamed key on only one side would leave the field empty on the next
        // visit.
        btn_save_personal_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("SP_DIARY", MODE_PRIVATE).edit();
                editor.putString("adharNumber", etx_adhar_card.getText().toString());
                editor.putString("panNumber", etx_pancard.getText().toString());
                editor.putString("voterId", etx_voterId.getText().toString());
                // The driving licence goes under "driving_licence" and the email under
                // "email_ids". These exact spellings are what the loading block reads back.
                editor.putString("driving_licence", etx_driving_licence_number.getText().toString());
                editor.putString("email_ids", etx_email_id.getText().toString());
                editor.putString("blood_group", etx_blood_group.getText().toString());
                editor.apply();

                Toast.makeText(MyDiaryActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();

                //-------------close view----------------
                if (personal_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    personal_info_relative.setVisibility(View.GONE);
                    personal_info_relative.setVisibility(View.GONE);
                    img_up_arrow_personal.setVisibility(View.GONE);
                    img_down_arrow_personal.setVisibility(View.VISIBLE);
                    personal_info_relative.clearFocus();
                }
            }
        });

        // Saves the five insurance and policy fields, then closes the policy section.
        btn_save_policy_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("SP_DIARY", MODE_PRIVATE).edit();
                editor.putString("lic", etx_lic_policy.getText().toString());
                editor.putString("carInsu", etx_car_insurance.getText().toString());
                editor.putString("bike_insu", etx_bike_insurance.getText().toString());
                editor.putString("healthInsu", etx_health_insurance.getText().toString());
                editor.putString("otherInsu", etx_other_insurance.getText().toString());
                editor.apply();

                Toast.makeText(MyDiaryActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();

                //-------------close view----------------
                if (policy_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    policy_info_relative.setVisibility(View.GONE);
                    policy_info_relative.setVisibility(View.GONE);
                    img_up_arrow_policy.setVisibility(View.GONE);
                    img_down_arrow_policy.setVisibility(View.VISIBLE);
                    policy_info_relative.clearFocus();
                }
            }
        });

        // Saves all nine service fields, meaning the seven picked dates plus the two typed
        // qualifications. A date field that was never picked is saved as whatever text it holds,
        // possibly empty.
        btn_service_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("SP_DIARY", MODE_PRIVATE).edit();
                editor.putString("dateofbirth", etx_date_of_birth.getText().toString());
                editor.putString("dateofjoining", etx_date_of_joining.getText().toString());
                editor.putString("dateofjoiningdist", etx_date_of_joining_this_dist.getText().toString());
                editor.putString("dateofjoiningschool", etx_date_of_joining_this_ofc_school.getText().toString());
                editor.putString("dateofpromotion", etx_date_of_promotion.getText().toString());
                editor.putString("dateofretirement", etx_date_of_retirement.getText().toString());
                // The two qualification values are stored under "dateofeduquali" and
                // "dateofprofquali", and the loading block reads them back under those same keys.
                editor.putString("dateofeduquali", etx_edu_qualification.getText().toString());
                editor.putString("dateofprofquali", etx_prof_qualification.getText().toString());
                editor.putString("dateofmscit", etx_mscit_pass_date.getText().toString());
                editor.apply();

                Toast.makeText(MyDiaryActivity.this, "Saved successfully", Toast.LENGTH_SHORT).show();

                //-------------close view----------------
                if (service_info_relative.getVisibility() == View.VISIBLE) {
                    //it's collapsing
                    service_info_relative.setVisibility(View.GONE);
                    service_info_relative.setVisibility(View.GONE);
                    img_up_arrow_service.setVisibility(View.GONE);
                    img_down_arrow_service.setVisibility(View.VISIBLE);
                    service_info_relative.clearFocus();
                }
            }
        });

        //==============set all data======================
        SharedPreferences sharedPreferences = getSharedPreferences("SP_DIARY", MODE_PRIVATE);

        // Loading happens after all listeners are attached. setText does not fire click listeners,
        // so no picker opens and nothing is saved here. A key that was never saved returns the
        // null default, which leaves the field empty.
        etx_adhar_card.setText(sharedPreferences.getString("adharNumber", null));
        etx_pancard.setText(sharedPreferences.getString("panNumber", null));
        etx_voterId.setText(sharedPreferences.getString("voterId", null));
        etx_driving_licence_number.setText(sharedPreferences.getString("driving_licence", null));
        etx_email_id.setText(sharedPreferences.getString("email_ids", null));
        etx_blood_group.setText(sharedPreferences.getString("blood_group", null));

        // Financial fields are restored from the keys written by the financial save button.
        etx_gpf_dcps.setText(sharedPreferences.getString("gpf_dcps", null));
        etx_society.setText(sharedPreferences.getString("society", null));
        etx_loanAC.setText(sharedPreferences.getString("loanAc", null));
        etx_bank_name.setText(sharedPreferences.getString("bankName", null));
        etx_ac_no.setText(sharedPreferences.getString("accountNumber", null));
        etx_ifsc_code.setText(sharedPreferences.getString("ifscCode", null));
        etx_branch.setText(sharedPreferences.getString("bankBranch", null));

        // Policy fields are restored from the keys written by the policy save button.
        etx_lic_policy.setText(sharedPreferences.getString("lic", null));
        etx_car_insurance.setText(sharedPreferences.getString("carInsu", null));
        etx_bike_insurance.setText(sharedPreferences.getString("bike_insu", null));
        etx_health_insurance.setText(sharedPreferences.getString("healthInsu", null));
        etx_other_insurance.setText(sharedPreferences.getString("otherInsu", null));

        // Dates come back exactly as saved, normally padded "yyyy-MM-dd" strings. They are shown
        // as text and are not re-parsed.
        etx_date_of_birth.setText(sharedPreferences.getString("dateofbirth", null));
        etx_date_of_joining.setText(sharedPreferences.getString("dateofjoining", null));
        etx_date_of_joining_this_dist.setText(sharedPreferences.getString("dateofjoiningdist", null));
        etx_date_of_joining_this_ofc_school.setText(sharedPreferences.getString("dateofjoiningschool", null));
        etx_date_of_promotion.setText(sharedPreferences.getString("dateofpromotion", null));
        etx_date_of_retirement.setText(sharedPreferences.getString("dateofretirement", null));
        etx_edu_qualification.setText(sharedPreferences.getString("dateofeduquali", null));
        etx_prof_qualification.setText(sharedPreferences.getString("dateofprofquali", null));
        etx_mscit_pass_date.setText(sharedPreferences.getString("dateofmscit", null));

        //==============End set all data======================
    }

    /**
     * Handles the up button enabled in onCreate by routing it through onBackPressed, so leaving by
     * either path runs the same ad call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed finishes the activity, but the method still falls through to the
            // superclass call below.
            onBackPressed();
        }
        // The superclass result is returned for every item, including home after it has already
        // been handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs before the superclass call finishes the activity, so it fires on every exit through
        // the back key or the up button.
        QuickHelp.showFBAds();
        super.onBackPressed();
    }
}
