/*
 * Compares two motor efficiency classes for a chosen output and pole count, and estimates how long
 * the extra purchase cost takes to be recovered through lower energy bills. Catalogue rows come
 * from the global payback model. The type spinners decide which two rows are read, the pole and
 * output spinners offer only values both types share, and pole and output selections look up list
 * price, efficiency and discount. Spinner listeners and one shared TextWatcher write into instance
 * fields and then call callAll, which refreshes yearly hours, runs costCalculation and then
 * power_billCalculation. The Calculate button checks the displayed values and hands the figures to
 * GraphViewActivity as extras.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.myassetsin.Adapter.SpinnerAdapter;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.Motor_output_kw_list;
import com.zenrevo.myassetsin.Model.Payback;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;
import com.zenrevo.myassetsin.Utilities.Validation;

import java.util.ArrayList;
import java.util.Collections;

public class PaybackActivity extends AbbActivity {
    Button btn_proceed;
    Spinner spnr_mTypeSecond, spnr_mTypefirst;
    TextView tv_diffInEff, tv_powerConsumptionIE2, tv_lp1, tv_lp2, tv_eff1, tv_eff2, tv_powerConsumptionIE3, tv_energyBillIE2, tv_energyBillIE3, txt_Voltage, txt_Frequency, txt_motorOutput, txt_noOfpoles, txt_lp, txt_discount, txt_marketCost, txt_additionalCost, txt_operatingHr, txt_operatingHrPA, txt_workingDayPA, txt_energyBillPA, txt_efficiency, txt_energyCost, txt_diffInEfficiency, txt_powerConsumption,
            tv_marketCost1, tv_marketCost2, tv_marketCostIE2, tv_marketCostIE3, tv_voltage, tv_frequency, tv_operatingHrPa, tv_additionalcost, txt_powerConsumptionIE2, txt_powerConsumptionIE3;
    EditText edt_effIE2, edt_effIE3, edt_lpIE2, edt_lpIE3, edt_energyCost, edt_operatingHrPd, edt_workingDayPa;
    TextView txt_header, edt_discount;
    /**
     * operating_hrPD and working_dayPA start unset. addingDefaultValue assigns them from the
     * payback defaults, and the text watcher's multiplication relies on both having been assigned.
     */
    Integer operating_hrPD, operating_hrPA = 0, working_dayPA;
    double power_consumptionIE2, power_consumptionIE3, energy_BillPAIE2, energyBillSavingPA, energy_BillPAIE3, energy_SavingPM;
    /**
     * Fields named with IE2 and IE3 hold the values of the first and second selected type,
     * whatever those types are. additional_cost is overwritten by costCalculation with the
     * discounted price difference.
     */
    Double discount = 0.0, lpIE2 = 0.0, lpIE3 = 0.0, payback_period, eff_IE2, eff_IE3, cost_IE2, cost_IE3, additional_cost, motorOutputInKw = 0.0, noOfPoleSelected = 2.0;
    Double energyCostPKW = 0.0, effFirst = 0.0, effSecond = 0.0;
    Spinner spnr_motorOutput, spnr_noOfPoles;

    ArrayList<String> motoOutputInKW = new ArrayList<String>();
    ArrayList<String> poleData = new ArrayList<String>();
    /**
     * Filled by setDefaultValue from the global model. addingDefaultValue indexes it by position,
     * so it must be filled first.
     */
    ArrayList<Motor_output_kw_list> motor_detailList = new ArrayList<>();
    ArrayList<String> update_noOfPole = new ArrayList<String>();
    ArrayList<String> motorOpNoOfPole = new ArrayList<String>();
    ArrayAdapter<String> noOfPoleAdapter;
    ProgressDialog progressDialog;
    /**
     * Options shown in the second type spinner, rebuilt whenever the first type changes: IE2
     * offers IE3 and IE4, and IE3 offers only IE4.
     */
    String[] spnrChangedList = new String[0];
    String selectedMotorTypeFirst = "IE2";
    String selectedMotorTypeSecond = "IE3";
    /**
     * One entry per motor type, matched by getIe() against the selected type names. Each entry's
     * getItems() rows are matched by getR() against the chosen output and by getPo() against the
     * pole count.
     */
    ArrayList<Motor_output_kw_list> paybackdetails = new ArrayList<Motor_output_kw_list>();
    /**
     * Scratch lists: motorOutput and motorNoOfPole collect values for the first type, and the
     * lists ending in 1 collect them for the second. getSelectedMotorDetail and getMotorOutputList
     * clear and refill them before intersecting.
     */
    ArrayList<Double> motorOutput = new ArrayList<Double>();
    ArrayList<Double> motorNoOfPole = new ArrayList<Double>();

    ArrayList<Double> motorOutput1 = new ArrayList<Double>();
    ArrayList<Double> motorNoOfPole1 = new ArrayList<Double>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payback);
        // Runs before setLayout, which reads Utils.medTypeFace for the labels.
        Utils.init(this);
        setActionBarStuff(true, true, "Motor Master");
        // Catalogue read by getPriceListDetails, getSelectedMotorDetail and getMotorOutputList.
        paybackdetails = GlobalModel.getMmCategores().getPayback().getMotor_output_kw_list();
        //initialize view
        setLayout();
        btn_proceed = findViewById(R.id.btn_proceed);

        btn_proceed.setText("Calculate");
        //button proceed onclick listener
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidation()) {
                    // Carries the values computed by the last callAll. The "motorOutput" key holds
                    // operating_hrPA, the yearly hours, and noOfPole is sent as an int.
                    Intent graph_activity = new Intent(PaybackActivity.this, GraphViewActivity.class);
                    graph_activity.putExtra("motor1", selectedMotorTypeFirst);
                    graph_activity.putExtra("motor2", selectedMotorTypeSecond);
                    graph_activity.putExtra("motor1LP", lpIE2);
                    graph_activity.putExtra("motor2LP", lpIE3);
                    graph_activity.putExtra("motor1MRP", cost_IE2);
                    graph_activity.putExtra("motor2MRP", cost_IE3);
                    graph_activity.putExtra("discount", discount);
                    graph_activity.putExtra("motor1Eff", effFirst);
                    graph_activity.putExtra("motor2Eff", effSecond);
                    graph_activity.putExtra("motorOutput", operating_hrPA);
                    graph_activity.putExtra("noOfPole", noOfPoleSelected.intValue());
                    graph_activity.putExtra("energySavingPM", energy_SavingPM);
                    graph_activity.putExtra("paybackPeriod", payback_period);
                    graph_activity.putExtra("powerConsumptionFirst", power_consumptionIE2);
                    graph_activity.putExtra("powerConsumptionSecond", power_consumptionIE3);
                    graph_activity.putExtra("energyBillPAFirst", energy_BillPAIE2);
                    graph_activity.putExtra("energyBillPASecond", energy_BillPAIE3);

                    startActivity(graph_activity);
                } else {
                    // A failing check blocks navigation; only a toast is shown and no field is
                    // reset.
                    Toast.makeText(PaybackActivity.this, getString(R.string.txt_validationMsg), Toast.LENGTH_SHORT).show();
                }
            }
        });

        txt_energyCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label moves input focus to the energy cost field.
                edt_energyCost.requestFocus();
            }
        });
        // Overwritten first by validateField and then by callAll at the end of onCreate.
        tv_operatingHrPa.setText(String.valueOf(operating_hrPA));

        //add textwatcher to listen the text change
        edt_lpIE2.addTextChangedListener(textWatcher);
        edt_lpIE3.addTextChangedListener(textWatcher);
        edt_discount.addTextChangedListener(textWatcher);
        edt_operatingHrPd.addTextChangedListener(textWatcher);
        edt_workingDayPa.addTextChangedListener(textWatcher);
        edt_effIE2.addTextChangedListener(textWatcher);
        edt_effIE3.addTextChangedListener(textWatcher);
        edt_energyCost.addTextChangedListener(textWatcher);

        //listener for motor output spinner
        spnr_motorOutput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are Double values shown through SpinnerAdapter, so their text parses back.
                // The lookup uses the pole count currently held in noOfPoleSelected.
                motorOutputInKw = Double.valueOf(adapterView.getItemAtPosition(i).toString());
                getPriceListDetails(motorOutputInKw, noOfPoleSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to the first entry; reading getSelectedItem assumes the output list
                // is not empty.
                discount = 0.0;
                spnr_motorOutput.setSelection(0);
                motorOutputInKw = Double.valueOf(spnr_motorOutput.getSelectedItem().toString());
            }
        });

        //listener for no of pole spinner
        spnr_noOfPoles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Narrows the output spinner to outputs both types offer for this pole, then looks
                // prices up with motorOutputInKw as it stood before. An output missing for the new
                // pole matches no row and leaves the prices at zero.
                noOfPoleSelected = Double.valueOf(adapterView.getItemAtPosition(i).toString());
                getMotorOutputList(noOfPoleSelected);
                getPriceListDetails(motorOutputInKw, noOfPoleSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                spnr_noOfPoles.setSelection(0);
                discount = 0.0;
                noOfPoleSelected = Double.valueOf(spnr_noOfPoles.getSelectedItem().toString());
                getMotorOutputList(noOfPoleSelected);
                getPriceListDetails(motorOutputInKw, noOfPoleSelected);
            }
        });

        //lisetner for Motor TYPE1 Spinner
        spnr_mTypefirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedMotorTypeFirst = adapterView.getItemAtPosition(i).toString();

                // Only a later class is offered in the second spinner. Any first choice other than
                // IE2 or IE3 is rejected with a toast, and the first spinner goes back to position
                // 0.
                if (selectedMotorTypeFirst.equalsIgnoreCase("IE2")) {
                    spnrChangedList = new String[]{"IE3", "IE4"};
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(PaybackActivity.this, R.layout.spinner_list_item);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                    dataAdapter.addAll(spnrChangedList);
                    spnr_mTypeSecond.setAdapter(dataAdapter);
                } else if (selectedMotorTypeFirst.equalsIgnoreCase("IE3")) {
                    spnrChangedList = new String[]{"IE4"};
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(PaybackActivity.this, R.layout.spinner_list_item);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                    dataAdapter.addAll(spnrChangedList);
                    spnr_mTypeSecond.setAdapter(dataAdapter);
                } else {
                    Toast.makeText(PaybackActivity.this, "Comparison with same is not valid.", Toast.LENGTH_SHORT).show();
                    spnrChangedList = new String[]{"IE3", "IE4"};
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(PaybackActivity.this, R.layout.spinner_list_item);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_item);
                    dataAdapter.addAll(spnrChangedList);
                    spnr_mTypeSecond.setAdapter(dataAdapter);
                    spnr_mTypefirst.setSelection(0);
                }
                // Rebuilds the pole and output lists for the new pair. selectedMotorTypeSecond
                // still holds its earlier value until the second spinner reports an item from its
                // new adapter.
                getSelectedMotorDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                spnr_mTypefirst.setSelection(0);
                getSelectedMotorDetail();
            }
        });

        //listener for Motor TYPE2 spinner
        spnr_mTypeSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedMotorTypeSecond = adapterView.getItemAtPosition(i).toString();
                // Any change of the second type rebuilds the shared pole and output lists.
                getSelectedMotorDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                spnr_mTypeSecond.setSelection(0);
                getSelectedMotorDetail();
            }
        });

        validateField();

        // Defaults load only when the global model has payback data. callAll runs either way,
        // using whatever the fields hold at that point.
        if (Utils.getGlobalModel().getMMCategories().getPayback() != null) {
            setDefaultValue();
        }
        callAll();
    }

    /**
     * For get the List of market prices list for selected motor output, LP, discount and efficiency
     *
     * @param outputKw    : Motor Kw selected
     * @param noOfPole    : No of Pole Selected
     */
    private void getPriceListDetails(Double outputKw, Double noOfPole) {
        // Every value is zeroed first, so a type with no row for this output and pole shows 0.0
        // instead of the previous combination's figures.
        lpIE2 = 0.0;
        lpIE3 = 0.0;
        tv_lp1.setText("0.0");
        tv_lp2.setText("0.0");
        effFirst = 0.0;
        effSecond = 0.0;
        cost_IE2 = 0.0;
        cost_IE3 = 0.0;
        tv_marketCost1.setText("0.0");
        tv_marketCost2.setText("0.0");
        discount = 0.0;
        additional_cost = 0.0;
        tv_additionalcost.setText("0.0");
        tv_diffInEff.setText("0.0");
        tv_eff1.setText("0.0");
        tv_eff2.setText("0.0");

        // An entry is handled by the first branch if its name matches the first type, and by the
        // second branch otherwise. If both type names were equal, only the first-type values would
        // be filled.
        for (int i = 0; i < paybackdetails.size(); i++) {
            if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeFirst)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    // Matching is exact via Double.compare: output 5.5 with pole 4.0 hits only a
                    // row whose getR() is 5.5 and whose getPo() is 4.0.
                    if (Double.compare(outputKw, items.get(j).getR()) == 0) {
                        if (Double.compare(noOfPole, items.get(j).getPo()) == 0) {
                            tv_lp1.setText(items.get(j).getPr().toString());
                            // lpIE2 is parsed back from the text just set, that is, from
                            // getPr().toString().
                            lpIE2 = Double.valueOf(tv_lp1.getText().toString());
                            effFirst = items.get(j).getE();
                            tv_eff1.setText(effFirst.toString());
                            // Both branches write discount, so the final value comes from
                            // whichever matching row is processed last in catalogue order.
                            // costCalculation applies that single discount to both prices.
                            discount = items.get(j).getD();
                            edt_discount.setText(discount.toString());
                        }
                    }
                }
            } else if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeSecond)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    if (Double.compare(outputKw, items.get(j).getR()) == 0) {
                        if (Double.compare(noOfPole, items.get(j).getPo()) == 0) {
                            tv_lp2.setText(items.get(j).getPr().toString());
                            lpIE3 = Double.valueOf(tv_lp2.getText().toString());
                            effSecond = items.get(j).getE();
                            tv_eff2.setText(effSecond.toString());
                            discount = items.get(j).getD();
                            edt_discount.setText(discount.toString());
                        }
                    }
                }
            }
        }
        // Raw difference, for example 91.6 minus 89.6, which may print extra floating-point
        // digits. power_billCalculation replaces the text with NA when the difference is negative.
        tv_diffInEff.setText(String.valueOf(effSecond - effFirst));
        // Undiscounted difference. The callAll below has costCalculation replace additional_cost
        // and its text with the discounted difference.
        additional_cost = lpIE3 - lpIE2;
        tv_additionalcost.setText(additional_cost.toString());
        callAll();
    }

    /**
     * For get the Output kw list & NoofPole List
     */
    private void getSelectedMotorDetail() {
        // The lists come from the payback data already loaded, so they are rebuilt offline too;
        // the check only tells the user that the network is down.
        Utils.showNetworkStatus();
        // All four scratch lists are cleared so values from the previous type pair do not leak
        // into the intersection.
        motorOutput1.clear();
        motorOutput.clear();
        motorNoOfPole.clear();
        motorNoOfPole1.clear();

        // Collects every output and pole value for each type, duplicates included;
        // findCommonElement removes them.
        for (int i = 0; i < paybackdetails.size(); i++) {
            if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeFirst)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    motorOutput.add(items.get(j).getR());
                    motorNoOfPole.add(items.get(j).getPo());
                }
            } else if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeSecond)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    motorOutput1.add(items.get(j).getR());
                    motorNoOfPole1.add(items.get(j).getPo());
                }
            }
        }

        ArrayAdapter<Double> dataAdapter = new SpinnerAdapter(PaybackActivity.this, R.layout.spinner_list_item);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Only pole counts offered by both types become selectable.
        dataAdapter.addAll(findCommonElement(motorNoOfPole, motorNoOfPole1));
        spnr_noOfPoles.setAdapter(dataAdapter);

        ArrayAdapter<Double> dataAdapter2 = new SpinnerAdapter(PaybackActivity.this, R.layout.spinner_list_item);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item);
        // This output list covers all poles and is replaced right after by getMotorOutputList,
        // which filters by the current pole.
        dataAdapter2.addAll(findCommonElement(motorOutput, motorOutput1));
        spnr_motorOutput.setAdapter(dataAdapter2);

        getMotorOutputList(noOfPoleSelected);
    }

    /**
     * For get the list of motor output kw according to Noofpole
     *
     * @param noOfPole : Generic No of Pole
     */
    private void getMotorOutputList(Double noOfPole) {
        // Only the output lists are rebuilt; the pole lists filled by getSelectedMotorDetail stay
        // as they were.
        motorOutput.clear();
        motorOutput1.clear();
        for (int i = 0; i < paybackdetails.size(); i++) {
            if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeFirst)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    // Double.compareTo follows Double.compare, so a pole of 4.0 matches only 4.0
                    // exactly.
                    if (items.get(j).getPo().compareTo(noOfPole) == 0) {
                        motorOutput.add(items.get(j).getR());
                    }
                }
            } else if (paybackdetails.get(i).getIe().equalsIgnoreCase(selectedMotorTypeSecond)) {
                ArrayList<Motor_output_kw_list.PaybackDetails> items = paybackdetails.get(i).getItems();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getPo().compareTo(noOfPole) == 0) {
                        motorOutput1.add(items.get(j).getR());
                    }
                }
            }
        }
        ArrayAdapter<Double> dataAdapter2 = new SpinnerAdapter(PaybackActivity.this, R.layout.spinner_list_item);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item);
        dataAdapter2.addAll(findCommonElement(motorOutput, motorOutput1));
        // The new adapter replaces the output choices with the shared outputs for this pole,
        // sorted ascending by findCommonElement.
        spnr_motorOutput.setAdapter(dataAdapter2);
    }

    /**
     * Function for find the common element from two arraylist
     *
     * @param list1: get the first list
     * @param list2: get the second list
     * @return : return the commonelement
     */
    public ArrayList<Double> findCommonElement(ArrayList<Double> list1, ArrayList<Double> list2) {
        // Nested scan costing list1 size times list2 size; the contains check keeps each value
        // once. For example, [4.0, 2.0, 4.0] and [2.0, 4.0, 6.0] give [2.0, 4.0]. An empty list on
        // either side gives an empty result.
        ArrayList<Double> commonElement = new ArrayList<Double>();
        for (int i = 0; i < list1.size(); i++) {
            for (int j = 0; j < list2.size(); j++) {
                if (Double.compare(list1.get(i), list2.get(j)) == 0) {
                    if (!commonElement.contains(list1.get(i))) {
                        commonElement.add(list1.get(i));
                    }
                }
            }
        }
        // The ascending sort puts the smallest shared value first, which setDefaultValue and the
        // onNothingSelected fallbacks select.
        Collections.sort(commonElement);
        return commonElement;
    }

    /**
     * Applies the default values for the given list position.
     *
     * @param selectedPosition : position in the motor detail list.
     */
    private void setModelValue(int selectedPosition) {
        addingDefaultValue(selectedPosition);
    }

    /**
     * For setting default value to the layout.
     */
    private void setDefaultValue() {
        motoOutputInKW.clear();
        poleData.clear();
        // Kept for addingDefaultValue, which indexes it by position.
        motor_detailList = Utils.getGlobalModel().getMMCategories().getPayback().getMotor_output_kw_list();
        if (motor_detailList != null) {
            if (motor_detailList.size() > 0) {
                // Builds the pole and output spinners before their positions are set and read back
                // below.
                getSelectedMotorDetail();
                spnr_mTypefirst.setSelection(0);
                spnr_mTypeSecond.setSelection(1);
                spnr_motorOutput.setSelection(0);
                spnr_noOfPoles.setSelection(0);

                // Reads the chosen values back from the spinners, which assumes the shared lists
                // are not empty.
                Double selectedOutput = Double.valueOf(spnr_motorOutput.getSelectedItem().toString());
                Double selectedPole = Double.valueOf(spnr_noOfPoles.getSelectedItem().toString());
                // Prices are looked up first because addingDefaultValue copies lpIE2, lpIE3,
                // effFirst, effSecond and discount into the views.
                getPriceListDetails(selectedOutput, selectedPole);
                addingDefaultValue(0);
            }
        } else {
            Toast.makeText(PaybackActivity.this, "Please check the connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For setting default value to the layout.
     *
     * @param selectedPosition : for spinner item selected position
     */
    private void addingDefaultValue(int selectedPosition) {
        Payback payback = Utils.getGlobalModel().getMMCategories().getPayback();
        Motor_output_kw_list model = motor_detailList.get(selectedPosition);
        // Shows the discount found by the latest getPriceListDetails.
        edt_discount.setText(discount.toString());
        // Both counts are assigned before the EditTexts below are filled, because those setText
        // calls fire the watcher, which multiplies operating_hrPD by working_dayPA. For example,
        // 10 h/day and 250 days give 2500 h a year.
        operating_hrPD = Integer.valueOf(payback.getDef_daily_hours());
        working_dayPA = Integer.valueOf(payback.getDef_working_days());
        operating_hrPA = operating_hrPD * working_dayPA;
        // Results reset to zero until the next callAll computes them again.
        power_consumptionIE2 = 0;
        power_consumptionIE3 = 0;
        energy_BillPAIE2 = 0;
        energy_BillPAIE3 = 0;
        energyCostPKW = Double.valueOf(payback.getEnergy_cost_per_kwh());
        energyBillSavingPA = 0;
        energy_SavingPM = 0;
        payback_period = 0.0;

        //set Default value based on the selected item
        additional_cost = 0.0;
        // Undiscounted list prices. costCalculation replaces them with rounded discounted costs on
        // the next callAll, which the watcher triggers when the text set below is neither empty
        // nor "0".
        tv_marketCost1.setText(lpIE2.toString());
        tv_marketCost2.setText(lpIE3.toString());
        edt_operatingHrPd.setText(operating_hrPD.toString());
        edt_workingDayPa.setText(working_dayPA.toString());
        tv_eff1.setText(effFirst.toString());
        tv_eff2.setText(effSecond.toString());
        tv_voltage.setText(payback.getVoltage());
        tv_frequency.setText(payback.getFrequency());
        // Fires the watcher, which parses this text back into energyCostPKW and recalculates.
        edt_energyCost.setText(energyCostPKW.toString());
    }

    /**
     * function for checking the validation of the EditText
     *
     * @return: return true/false if EditText is empty or valid.
     */
    private boolean checkValidation() {
        // Every check runs and any failing one clears the flag, so the button proceeds only when
        // all eight pass.
        Boolean flag = true;

        if (!Validation.hasText(edt_operatingHrPd)) {
            flag = false;
        }
        if (!Validation.hasText(edt_workingDayPa)) {
            flag = false;
        }
        // The text views checked here are written by callAll, getPriceListDetails and
        // validateField, so these checks cover displayed results, not raw input.
        if (!Validation.hasTextVal(tv_diffInEff)) {
            flag = false;
        }
        if (!Validation.hasText(edt_energyCost)) {
            flag = false;
        }
        if (!Validation.hasTextVal(tv_additionalcost)) {
            flag = false;
        }
        if (!Validation.hasTextVal(tv_marketCost1)) {
            flag = false;
        }
        if (!Validation.hasTextVal(tv_marketCost2)) {
            flag = false;
        }
        if (!Validation.hasTextVal(tv_operatingHrPa)) {
            flag = false;
        }

        return flag;
    }

    /**
     * IF any textView is empty/null text showing.
     */
    private void validateField() {
        // Sets placeholder text only; the numeric fields behind these views keep their values
        // until the next calculation.
        tv_diffInEff.setText("NA");
        tv_powerConsumptionIE2.setText("NA");
        tv_powerConsumptionIE3.setText("NA");
        tv_energyBillIE2.setText("NA");
        tv_energyBillIE3.setText("NA");
        tv_additionalcost.setText("NA");

        tv_marketCost1.setText("NA");
        tv_marketCost2.setText("NA");
        tv_operatingHrPa.setText("NA");
    }

    /**
     * Motor Cost Calculation.
     */
    private void costCalculation() {
        try {
            // Both prices get the same discount percentage. For example, list prices 10000 and
            // 12000 with a discount of 20 give 8000 and 9600, so additional_cost is 1600.00.
            cost_IE2 = lpIE2 * (100.0 - discount) / 100.0;
            cost_IE3 = lpIE3 * (100.0 - discount) / 100.0;

            additional_cost = cost_IE3 - cost_IE2;
            tv_marketCost1.setText(String.valueOf(Math.round(cost_IE2)));
            tv_marketCost2.setText(String.valueOf(Math.round(cost_IE3)));
            // A negative difference is displayed as NA, but the negative value stays in
            // additional_cost and feeds the payback period.
            if (additional_cost < 0) {
                tv_additionalcost.setText("NA");
            } else {
                tv_additionalcost.setText(String.format("%.2f", additional_cost));
            }
        } catch (Exception e) {
            additional_cost = 0.0;
            tv_marketCost1.setText("0");
            tv_marketCost2.setText("0");
            tv_additionalcost.setText("0");
        }
    }

    /**
     * Power Consumption and Energy saving cost and payback period
     */
    private void power_billCalculation() {
        // Efficiency gain of the second type over the first; a negative gain is displayed as NA.
        if ((effSecond - effFirst) < 0) {
            tv_diffInEff.setText("NA");
        } else {
            tv_diffInEff.setText(String.valueOf(effSecond - effFirst));
        }
        // Yearly output energy, for example 2400 h times 5.5 kW gives 13200 kWh.
        double outputKwhPA = (operating_hrPA) * (motorOutputInKw);
        // Scaling by 100 lets a percentage efficiency act as a fraction: 1320000 / 89.6 equals
        // 13200 / 0.896. The int cast drops any fraction and clamps values beyond the int range to
        // Integer.MAX_VALUE.
        int powerOutput = (int) (outputKwhPA * 100);
        try {
            // Yearly input energy: 1320000 / 89.6 is about 14732.14 kWh and 1320000 / 91.6 is
            // about 14410.48 kWh. An efficiency of 0.0, left when no catalogue row matched, makes
            // the double division give Infinity (NaN when powerOutput is also 0) rather than
            // throw.
            power_consumptionIE2 = powerOutput / effFirst;
            power_consumptionIE3 = powerOutput / effSecond;
            // At 7.0 per kWh the yearly bills are 103125.00 and about 100873.36, a yearly saving
            // of about 2251.64.
            energy_BillPAIE2 = power_consumptionIE2 * energyCostPKW;
            energy_BillPAIE3 = power_consumptionIE3 * energyCostPKW;

            energyBillSavingPA = energy_BillPAIE2 - energy_BillPAIE3;

            // Monthly saving, about 187.64 in this example.
            energy_SavingPM = energyBillSavingPA / 12;
            tv_powerConsumptionIE2.setText(String.format("%.2f", power_consumptionIE2));
            tv_powerConsumptionIE3.setText(String.format("%.2f", power_consumptionIE3));
            tv_energyBillIE2.setText(String.format("%.2f", energy_BillPAIE2));
            tv_energyBillIE3.setText(String.format("%.2f", energy_BillPAIE3));
        } catch (Exception e) {
            power_consumptionIE2 = 0;
            power_consumptionIE3 = 0;
            energy_BillPAIE2 = 0;
            energy_BillPAIE3 = 0;
            energyBillSavingPA = 0;
            energy_SavingPM = 0;
        }

        try {
            // Months needed for the monthly saving to cover the extra discounted cost: 1600 /
            // 187.64 is about 8.53. A zero saving gives Infinity or NaN from the double division,
            // and a negative cost or saving gives a negative period.
            payback_period = additional_cost / energy_SavingPM;
        } catch (Exception e) {
            payback_period = 0.0;
        }
    }

    //initialize layout component
    private void setLayout() {
        // Binds every view the screen uses; it must run before any setText or listener call on
        // these fields.
        spnr_mTypefirst = findViewById(R.id.spnr_mType1);
        spnr_mTypeSecond = findViewById(R.id.spnr_mType2);
        txt_Voltage = findViewById(R.id.header_Voltage);
        txt_Frequency = findViewById(R.id.header_Frequency);
        txt_motorOutput = findViewById(R.id.txt_motorOutput);
        txt_noOfpoles = findViewById(R.id.txt_noOfpoles);
        txt_lp = findViewById(R.id.txt_lp);
        txt_discount = findViewById(R.id.txt_discount);
        txt_marketCost = findViewById(R.id.txt_marketCost);
        txt_additionalCost = findViewById(R.id.txt_additionalCost);
        txt_operatingHr = findViewById(R.id.txt_operatingHr);
        txt_operatingHrPA = findViewById(R.id.txt_operatingHrPA);
        txt_workingDayPA = findViewById(R.id.txt_workingDayPA);
        txt_energyCost = findViewById(R.id.txt_energyCost);
        txt_efficiency = findViewById(R.id.txt_efficiency);
        txt_diffInEfficiency = findViewById(R.id.txt_diffInEfficiency);
        txt_powerConsumption = findViewById(R.id.txt_powerConsumption);
        txt_energyBillPA = findViewById(R.id.txt_energyBillPA);

        spnr_motorOutput = findViewById(R.id.spnr_motorOutput1);
        spnr_noOfPoles = findViewById(R.id.spnr_noOfpole);

        edt_lpIE2 = findViewById(R.id.edt_lp1);
        edt_lpIE3 = findViewById(R.id.edt_lp2);
        // edt_discount is declared as a TextView and is filled by getPriceListDetails and
        // addingDefaultValue.
        edt_discount = findViewById(R.id.edt_discount);
        edt_operatingHrPd = findViewById(R.id.edt_operatingHrPday);
        edt_workingDayPa = findViewById(R.id.edt_workingDayPA);
        edt_effIE2 = findViewById(R.id.edt_effiecency1);
        edt_effIE3 = findViewById(R.id.edt_effiecency2);
        edt_energyCost = findViewById(R.id.edt_energyCostPKW);

        tv_marketCostIE2 = findViewById(R.id.txt_motorCost1);
        tv_marketCostIE3 = findViewById(R.id.txt_motorCost2);
        tv_additionalcost = findViewById(R.id.tv_additionalCost);
        tv_operatingHrPa = findViewById(R.id.tv_operatingHrPA);
        tv_diffInEff = findViewById(R.id.tv_diffInEfficiency);
        tv_powerConsumptionIE2 = findViewById(R.id.tv_powerConsumptionKWH1);
        tv_powerConsumptionIE3 = findViewById(R.id.tv_powerConsumptionKWH2);
        tv_energyBillIE3 = findViewById(R.id.tv_energyBill2);
        tv_energyBillIE2 = findViewById(R.id.tv_energyBill1);
        tv_voltage = findViewById(R.id.tv_voltage);
        tv_frequency = findViewById(R.id.tv_frequency);
        tv_lp1 = findViewById(R.id.tv_lp1);
        tv_lp2 = findViewById(R.id.tv_lp2);
        tv_eff1 = findViewById(R.id.tv_eff1);
        tv_eff2 = findViewById(R.id.tv_eff2);
        tv_marketCost1 = findViewById(R.id.tv_marketCost1);
        tv_marketCost2 = findViewById(R.id.tv_marketCost2);

        // Only the txt_ labels get the medium typeface; value views keep the layout's font.
        txt_Voltage.setTypeface(Utils.medTypeFace);
        txt_Frequency.setTypeface(Utils.medTypeFace);
        txt_motorOutput.setTypeface(Utils.medTypeFace);
        txt_noOfpoles.setTypeface(Utils.medTypeFace);
        txt_lp.setTypeface(Utils.medTypeFace);
        txt_discount.setTypeface(Utils.medTypeFace);
        txt_marketCost.setTypeface(Utils.medTypeFace);
        txt_additionalCost.setTypeface(Utils.medTypeFace);
        txt_operatingHrPA.setTypeface(Utils.medTypeFace);
        txt_operatingHr.setTypeface(Utils.medTypeFace);
        txt_workingDayPA.setTypeface(Utils.medTypeFace);
        txt_energyBillPA.setTypeface(Utils.medTypeFace);
        txt_efficiency.setTypeface(Utils.medTypeFace);
        txt_energyCost.setTypeface(Utils.medTypeFace);
        txt_diffInEfficiency.setTypeface(Utils.medTypeFace);
        txt_powerConsumption.setTypeface(Utils.medTypeFace);
    }

    //TextWatcher to listen the text changes on EditText
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Focus moves to the button on every change to a watched field.
            btn_proceed.requestFocus();
            // Empty text and exactly "0" only reset placeholders through validateField. Text such
            // as "00" passes this test and is clamped below.
            if (editable != null && !editable.toString().equalsIgnoreCase("") && !editable.toString().equalsIgnoreCase("0")) {
                // The changed field is found by comparing the hash code of its Editable with that
                // of the one passed in. Branches are tried in order and the first match wins, and
                // edits to the other five watched fields change no state.
                if (edt_workingDayPa.getText().hashCode() == editable.hashCode()) {
                    working_dayPA = Integer.valueOf(editable.toString());
                    // Zero or more than 365 days become 365. That setText re-enters this watcher
                    // with "365", so the calculation runs once for the replacement text and again
                    // on returning here.
                    if (working_dayPA == 0 || working_dayPA > 365) {
                        working_dayPA = 365;
                        edt_workingDayPa.setText("365");
                    }
                    // Yearly operating hours. For example, 8 h/day × 300 days = 2400.
                    operating_hrPA = operating_hrPD * working_dayPA;
                    tv_operatingHrPa.setText(String.valueOf(operating_hrPA));
                    callAll();
                } else if (edt_operatingHrPd.getText().hashCode() == editable.hashCode()) {

                    operating_hrPD = Integer.valueOf(editable.toString());
                    // Zero or more than 24 hours become 24, re-entering the watcher the same way.
                    if (operating_hrPD == 0 || operating_hrPD > 24) {
                        operating_hrPD = 24;
                        edt_operatingHrPd.setText("24");
                    }
                    operating_hrPA = operating_hrPD * working_dayPA;
                    tv_operatingHrPa.setText(String.valueOf(operating_hrPA));
                    callAll();
                } else if (edt_energyCost.getText().hashCode() == editable.hashCode()) {

                    // Text that does not parse resets the field to 7.0. That setText re-enters the
                    // watcher, which parses 7.0 and recalculates.
                    try {
                        energyCostPKW = Double.valueOf(editable.toString());
                        callAll();
                    } catch (NumberFormatException e) {
                        edt_energyCost.setText("7.0");
                        energyCostPKW = 7.0;
                    }

                }
            } else {
                validateField();
            }

        }
    };

    /**
     * For Call all Cost calculation formula
     */
    private void callAll() {
        // Order matters: costCalculation sets additional_cost, which power_billCalculation divides
        // by the monthly saving to get the payback period.
        tv_operatingHrPa.setText(String.valueOf(operating_hrPA));
        costCalculation();
        power_billCalculation();
    }
}
