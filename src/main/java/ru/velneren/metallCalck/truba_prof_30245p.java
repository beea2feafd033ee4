/*
 * A weight calculator for rectangular profile tubes. The spinner index picks a per-metre weight
 * from the vesArr table, and onClick uses it in one of two modes chosen by flag. In length mode it
 * turns length, piece count and an optional price per kilogram into mass and cost. In mass mode it
 * turns mass and piece count into length. The spinner listener updates vesMetra and the radio
 * handler updates flag, and both then call button.performClick() so the shown results are
 * recomputed from the current inputs without a separate tap.
 */
package ru.velneren.metallCalck;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * The activity is its own click listener for the calculate button. onClick reads the input fields
 * directly each time, so results always reflect the current text rather than cached values.
 */
public class truba_prof_30245p extends AppCompatActivity implements View.OnClickListener {
    Button button;
    TextView otvet, otvetAll, obozn;
    EditText dlina, massa, kolvo, coast;
    LinearLayout lDlina;
    LinearLayout lMassa, linCoast;
    ImageView img;
    /**
     * Last parsed piece count. It is a float, so string concatenation in the result text prints it
     * with a decimal part, e.g. 10 becomes "10.0".
     */
    float kolich;
    /**
     * Weight of one metre of the selected size, parsed from vesArr. It stays 0 until the spinner
     * listener first runs, and both calculation branches multiply or divide by it.
     */
    float vesMetra;
    final String LOG_TAG = "myLogs";
    /**
     * Mode switch: true runs the length-to-mass branch of onClick, false runs the mass-to-length
     * branch. chekButton and onRadioButtonClicked keep the visible input rows in step with it.
     */
    boolean flag = true;

    /**
     * Spinner labels. Position i here must correspond to position i in vesArr, because
     * onItemSelected indexes vesArr with the spinner position. Inserting or removing an entry in
     * one array without the other shifts every later weight or can index past the end of vesArr.
     */
    String[] nomer = {"50х25х2", "50х25х2.5", "50х25х3", "50х25х3.5", "50х25х4", "50х30х2", "50х30х2.5", "50х30х3", "50х30х3.5", "50х30х4", "50х30х5",
            "50х40х2", "50х40х2.5", "50х40х3", "50х40х3.5", "50х40х4", "50х40х4.5", "50х40х5", "60х30х2", "60х30х2.5", "60х30х3", "60х30х3.5", "60х30х4",
            "60х30х4.5", "60х30х5", "60х30х5.5", "60х30х6", "60х40х2", "60х40х2.5", "60х40х3", "60х40х3.5", "60х40х4", "60х40х4.5", "60х40х5", "60х40х5.5",
            "60х40х6", "70х50х2", "70х50х2.5", "70х50х3", "70х50х3.5", "70х50х4", "70х50х4.5", "70х50х5", "70х50х5.5", "70х50х6", "80х40х2", "80х40х2.5",
            "80х40х3", "80х40х3.5", "80х40х4", "80х40х4.5", "80х40х5", "80х40х5.5", "80х40х6", "80х60х2", "80х60х2.5", "80х60х3", "80х60х3.5", "80х60х4",
            "80х60х4.5", "80х60х5", "80х60х5.5", "80х60х6", "80х60х6.5", "80х60х7", "80х70х3", "80х70х3.5", "80х70х4", "80х70х4.5", "80х70х5", "80х70х5.5",
            "80х70х6", "80х70х6.5", "80х70х7", "90х50х3", "90х50х3.5", "90х50х4", "90х50х4.5", "90х50х5", "90х50х5.5", "90х50х6", "90х50х6.5", "90х50х7",
            "90х60х3", "90х60х3.5", "90х60х4", "90х60х4.5", "90х60х5", "90х60х5.5", "90х60х6", "90х60х7", "100х40х3", "100х40х3.5", "100х40х4", "100х40х4.5",
            "100х40х5", "100х40х5.5", "100х40х6", "100х40х6.5", "100х40х7", "100х50х3", "100х50х3.5", "100х50х4", "100х50х4.5", "100х50х5", "100х50х5.5",
            "100х50х6", "100х50х6.5", "100х50х7", "100х60х3", "100х60х3.5", "100х60х4", "100х60х4.5", "100х60х5", "100х60х5.5", "100х60х6", "100х60х6.5",
            "100х60х7", "120х40х3", "120х40х3.5", "120х40х4", "120х40х4.5", "120х40х5", "120х40х5.5", "120х40х6", "120х40х6.5", "120х40х7", "120х60х3",
            "120х60х3.5", "120х60х4", "120х60х4.5", "120х60х5", "120х60х5.5", "120х60х6", "120х60х6.5", "120х60х7", "120х80х3", "120х80х3.5", "120х80х4",
            "120х80х4.5", "120х80х5", "120х80х5.5", "120х80х6", "120х80х6.5", "120х80х7", "140х60х3", "140х60х3.5", "140х60х4", "140х60х4.5", "140х60х5",
            "140х60х5.5", "140х60х6", "140х60х6.5", "140х60х7", "140х100х4", "140х100х4.5", "140х100х5", "140х100х5.5", "140х100х6", "140х100х6.5", "140х100х7",
            "140х120х4", "140х120х4.5", "140х120х5", "140х120х5.5", "140х120х6", "140х120х6.5", "140х120х7", "140х120х7.5", "140х120х8", "150х100х4", "150х100х4.5",
            "150х100х5", "150х100х5.5", "150х100х6", "150х100х6.5", "150х100х7", "160х40х3", "160х40х3.5", "160х40х4", "160х40х4.5", "160х40х5", "160х40х5.5",
            "160х40х6", "160х40х6.5", "160х40х7", "160х80х4", "160х80х4.5", "160х80х5", "160х80х5.5", "160х80х6", "160х80х6.5", "160х80х7", "160х100х4",
            "160х100х4.5", "160х100х5", "160х100х5.5", "160х100х6", "160х100х6.5", "160х100х7", "160х100х7.5", "160х100х8", "160х120х4", "160х120х4.5",
            "160х120х5", "160х120х5.5", "160х120х6", "160х120х6.5", "160х120х7", "160х120х7.5", "160х120х8", "160х140х5", "160х140х5.5", "160х140х6",
            "160х140х6.5", "160х140х7", "160х140х7.5", "160х140х8", "180х60х4", "180х60х4.5", "180х60х5", "180х60х5.5", "180х60х6", "180х60х6.5",
            "180х60х7", "180х60х7.5", "180х60х8", "180х80х4", "180х80х4.5", "180х80х5", "180х80х5.5", "180х80х6",
            "180х80х6.5", "180х80х7", "180х80х7.5", "180х80х8", "180х100х4", "180х100х4.5", "180х100х5", "180х100х5.5", "180х100х6", "180х100х6.5",
            "180х100х7", "180х100х7.5", "180х100х8", "180х140х4", "180х140х4.5", "180х140х5", "180х140х5.5", "180х140х6", "180х140х6.5",
            "180х140х7", "180х140х7.5", "180х140х8", "200х40х4", "200х40х4.5", "200х40х5", "200х40х5.5", "200х40х6", "200х40х6.5", "200х40х7",
            "200х80х4", "200х80х4.5", "200х80х5", "200х80х5.5", "200х80х6", "200х80х6.5", "200х80х7", "200х80х7.5", "200х80х8", "200х100х4",
            "200х100х4.5", "200х100х5", "200х100х5.5", "200х100х6", "200х100х6.5", "200х100х7", "200х100х7.5", "200х100х8", "200х120х4",
            "200х120х4.5", "200х120х5", "200х120х5.5", "200х120х6", "200х120х6.5", "200х120х7", "200х120х7.5", "200х120х8", "200х160х5",
            "200х160х5.5", "200х160х6", "200х160х6.5", "200х160х7", "200х160х7.5", "200х160х8", "200х160х8.5", "200х160х9", "200х160х9.5",
            "200х160х10", "220х100х4", "220х100х4.5", "220х100х5", "220х100х5.5", "220х100х6", "220х100х6.5", "220х100х7", "220х100х7.5",
            "220х100х8", "220х140х5", "220х140х5.5", "220х140х6", "220х140х6.5", "220х140х7", "220х140х7.5", "220х140х8", "240х120х5",
            "240х120х5.5", "240х120х6", "240х120х6.5", "240х120х7", "240х120х7.5", "240х120х8", "240х160х6", "240х160х6.5",
            "240х160х7", "240х160х7.5", "240х160х8", "240х160х8.5", "240х160х9", "240х160х9.5", "240х160х10", "240х160х10.5", "240х160х11",
            "240х160х11.5", "240х160х12", "250х150х6", "250х150х6.5", "250х150х7", "250х150х7.5", "250х150х8", "260х130х6", "260х130х6.5",
            "260х130х7", "260х130х7.5", "260х130х8", "260х130х8.5", "260х130х9", "260х130х9.5", "260х130х10", "260х130х10.5", "260х130х11",
            "260х130х11.5", "260х130х12", "300х100х6", "300х100х6.5", "300х100х7", "300х100х7.5", "300х100х8", "300х100х8.5", "300х100х9",
            "300х100х9.5", "300х100х10", "300х200х6", "300х200х6.5", "300х200х7", "300х200х7.5", "300х200х8", "300х200х8.5", "300х200х9",
            "300х200х9.5", "300х200х10", "300х200х10.5", "300х200х11", "300х200х11.5", "300х200х12", "320х180х6", "320х180х6.5", "320х180х7",
            "320х180х7.5", "320х180х8", "320х180х8.5", "320х180х9", "320х180х9.5", "320х180х10", "320х180х10.5", "320х180х11",
            "320х180х11.5", "320х180х12", "350х250х6", "350х250х6.5", "350х250х7", "350х250х7.5", "350х250х8", "350х250х8.5", "350х250х9",
            "350х250х9.5", "350х250х10", "350х250х10.5", "350х250х11", "350х250х11.5", "350х250х12", "350х300х6", "350х300х6.5", "350х300х7",
            "350х300х7.5", "350х300х8", "350х300х8.5", "350х300х9", "350х300х9.5", "350х300х10", "350х300х10.5", "350х300х11", "350х300х11.5",
            "350х300х12", "380х220х6", "380х220х6.5", "380х220х7", "380х220х7.5", "380х220х8", "400х200х10", "400х200х10.5", "400х200х11",
            "400х200х11.5", "400х200х12"};

    /**
     * Per-metre weights as strings, parsed with Float.parseFloat on selection. Each entry must be
     * a plain decimal with a dot separator, or parsing throws NumberFormatException.
     */
    String[] vesArr = {"2.15", "2.62", "3.07", "3.49", "3.88", "2.31", "2.82", "3.3", "3.76", "4.2", "4.99", "2.62", "3.21", "3.77", "4.31", "4.83", "5.31", "5.77",
            "2.62", "3.21", "3.77", "4.31", "4.83", "5.31", "5.77", "6.21", "6.62", "2.93", "3.6", "4.25", "4.86", "5.45", "6.02", "6.56", "7.07", "7.56",
            "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45", "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45",
            "4.19", "5.17", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27",
            "12.84", "13.63", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27",
            "13.63", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53", "6.6", "7.61", "8.59", "9.55", "10.48", "11.39", "12.27", "12.84", "13.63",
            "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "8.01",
            "9.26", "10.48", "11.67", "12.84", "13.98", "15.1", "15.9", "16.92", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "8.96", "10.36",
            "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "15.5", "17.32", "19.12", "20.89",
            "22.63", "24.07", "25.71", "27.33", "28.92", "14.87", "16.62", "18.33", "20.03", "21.69", "23.05", "24.62", "8.96", "10.36", "11.73", "13.08", "14.41", "15.71",
            "16.98", "17.94", "19.12", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "15.5", "17.32", "19.12", "20.89", "22.63", "24.07", "25.71", "27.33", "28.92",
            "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95", "14.25", "15.91",
            "17.55", "19.16", "20.75", "22.03", "23.52", "24.98", "26.41", "15.5", "17.32", "19.12", "20.89", "22.63", "24.07", "25.71", "27.33", "28.92", "16.76", "18.74",
            "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46",
            "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43",
            "18.01", "20.15", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95", "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31",
            "34.4", "36.46", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "43.83", "46.14", "48.43", "50.68", "19.27", "21.56", "23.83",
            "26.07", "28.29", "30.19", "32.31", "34.4", "36.46", "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "26.97", "29.52", "32.05", "34.27",
            "36.7", "39.11", "41.48", "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "58.76", "61.2", "63.61", "65.99",
            "35.82", "38.35", "41.1", "43.82", "46.51", "34.88", "37.33", "40", "42.64", "45.25", "47.83", "50.38", "52.9", "55.39", "57.12", "59.48",
            "61.81", "64.1", "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "45.24", "48.56", "52.09", "55.59",
            "59.07", "62.51", "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83", "45.24", "48.56", "52.09", "55.59", "59.07", "62.51",
            "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83", "54.66", "58.76", "63.08", "67.37", "71.63", "75.85", "80.05", "84.22",
            "88.36", "91.73", "95.74", "99.72", "103.7", "59.37", "63.87", "68.58", "73.26", "77.91", "82.53", "87.12", "91.68", "96.21", "99.98",
            "104.4", "108.7", "113.1", "54.66", "58.76", "63.08", "67.37", "71.63", "88.36", "91.73", "95.74", "99.72", "103.7"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_balka_st, which is why the label text and image are replaced
        // below to fit this tube calculator.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        // Caption for the size picker, naming the dimensions that each spinner entry lists.
        obozn.setText("A x B x s");

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8645);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the initial flag (true) so only the length input row is shown before any radio
        // button is touched.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // The listener is attached after this call; Android normally still delivers onItemSelected
        // for the initial position once the view is laid out, which is what first loads vesMetra.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Looks up the weight by the same index as the label in nomer, so both arrays must
                // stay aligned.
                vesMetra = Float.parseFloat(vesArr[selectedItemPosition]);
                // Recalculates immediately so changing the size updates the shown mass or length
                // without pressing the button.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Assigned in onCreate; declared as a field so the anonymous listener setup shares the
     * activity's reference.
     */
    Spinner spinner;

    /**
     * Handles both mode radio buttons. Only the cost row's visibility depends on isChecked; the
     * row swap, flag change and recalculation run on every call for that id.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                // The cost input only matters for the mass branch of onClick, so it is shown in
                // this mode.
                if (checked) linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // flag must be set before this call, because onClick picks its branch from flag.
                button.performClick();
                break;
            case R.id.poMasse:
                // Cost per kilogram is not used when computing length from mass, so the price row
                // is hidden.
                if (checked) linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;

        }
    }


    /**
     * Sets input row visibility from flag: the length row when true, the mass row when false.
     * Called only from onCreate in this code; the radio handler sets the same visibility itself.
     */
    public void chekButton() {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }

        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs at most one branch, selected by flag. If the needed fields are empty or just ".",
     * nothing is changed and the previous result text stays on screen.
     */
    @Override
    public void onClick(View v) {
        double coastKg;

        // Empty text and a lone "." are rejected here because Float.parseFloat would throw
        // NumberFormatException on them, and a user typing a decimal can pass through "." on the
        // way.
        if (((!TextUtils.isEmpty(dlina.getText().toString())) &&
                (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")) &&
                (!(TextUtils.equals(dlina.getText().toString(), "."))) &&
                (flag))) {

            // Price is optional: an empty or "." field counts as 0, so the mass is still shown and
            // both costs format as "0".
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastKg = Float.parseFloat(coast.getText().toString());
            } else {
                coastKg = 0;
            }
            // Length is taken in metres, since it is multiplied by the per-metre weight. Float
            // parsing is widened to double only after parsing.
            double dlin = Float.parseFloat(dlina.getText().toString());
            float kolv = Float.parseFloat(kolvo.getText().toString());
            kolich = kolv;
            // Mass of one piece. Example: length 6 with vesMetra 2.15 gives about 12.9. With a
            // count of 10, masShtuk is about 129.
            double mas = dlin * vesMetra;
            double masShtuk = mas * kolv;
            // "#.###" keeps up to three decimals and "#.##" up to two, dropping trailing zeros.
            // Separators follow the device locale, so 12.9 may appear as "12,9".
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");
            String masstr = df.format(mas);
            String massShtukstr = df.format(masShtuk);
            // Cost is mass times price per kilogram. Continuing the example with price 50: 12.9 *
            // 50 gives "645" per piece and 129 * 50 gives "6450" in total.
            String strCoast = df1.format(mas * coastKg);
            String strCoastAll = df1.format(coastKg * masShtuk);

            otvet.setText((getResources().getString(R.string.massa) + ":  " + masstr + "  "
                    + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + strCoast));
            // The count is appended as the raw float kolich, not through a DecimalFormat, so it
            // shows as "10.0" while the masses and costs are formatted.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "
                    + getResources().getString(R.string.shtuk) + "  = " + massShtukstr + "  "
                    + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " "
                    + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + strCoastAll);

        }

        // Mirrors the length-mode checks for the mass field, and runs only when flag is false, so
        // at most one branch of onClick writes the results.
        if (((!TextUtils.isEmpty(massa.getText().toString())) &&
                (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")) &&
                (!TextUtils.equals(massa.getText().toString(), "."))) && (!flag)) {

            // Despite the local name kolv, this holds the parsed mass entered by the user.
            double kolv = Float.parseFloat(massa.getText().toString());
            float kolich1 = Float.parseFloat(kolvo.getText().toString());
            kolich = kolich1;
            // Length of one piece is mass divided by per-metre weight. Example: 12.9 / 2.15 gives
            // 6, and with a count of 10 the total below is 60.
            double dlin = kolv / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String dlinstr = df.format(dlin);
            // Total length scales the single-piece length by the count and is formatted to at most
            // three decimals.
            String dlinAll = df.format(dlin * kolich1);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + dlinstr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + dlinAll + "  " + getResources().getString(R.string.metr));
        }

    }

}
