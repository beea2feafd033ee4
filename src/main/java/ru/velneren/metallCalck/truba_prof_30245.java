/*
 * For the size picked in a spinner, either works out the mass and cost of a number of pieces from
 * a typed dlina, or works out dlina from a typed massa, and writes the results into otvet and
 * otvetAll. Picking a spinner item loads the matching vesArr entry into vesMetra. The radio
 * buttons set flag and swap which input panel is visible. Both of these then call
 * button.performClick(), so onClick recomputes at once with the new factor or mode. Because the
 * spinner position indexes both nomer and vesArr, the two arrays must keep the same length and
 * order.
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
 * Acts as the click listener for its own button, so the same onClick runs for a real tap and for
 * every performClick() from the spinner and radio handlers.
 */
public class truba_prof_30245 extends AppCompatActivity implements View.OnClickListener {

    EditText dlina;
    Button button;
    TextView otvet;
    TextView obozn;
    LinearLayout lDlina;
    LinearLayout lMassa;
    EditText massa;
    ImageView img;
    EditText kolvo;
    TextView otvetAll;
    /**
     * Holds the last parsed kolvo value and is used only to print the piece count in otvetAll; as
     * a float, 10 prints as 10.0.
     */
    float kolich;
    Spinner spinner;

    /**
     * Optional price input; when it is empty or a lone "." it counts as 0, and the cost lines then
     * show 0.
     */
    EditText coast;
    LinearLayout linCoast;

    final String LOG_TAG = "myLogs";

    /**
     * Spinner labels. Entry i here pairs with vesArr[i], so adding or removing a size in one array
     * needs the matching change at the same index in the other.
     */
    String[] nomer = {"40х40х2", "40х40х2.5", "40х40х3", "40х40х3.5", "40х40х4",
            "50х50х2", "50х50х2.5", "50х50х3", "50х50х3.5", "50х50х4", "50х50х4.5", "50х50х5", "50х50х5.5", "50х50х6",
            "60х60х2", "60х60х2.5", "60х60х3", "60х60х3.5", "60х60х4", "60х60х4.5", "60х60х5", "60х60х5.5", "60х60х6",
            "70х70х2", "70х70х2.5", "70х70х3", "70х70х3.5", "70х70х4", "70х70х4.5", "70х70х5", "70х70х5.5", "70х70х6", "70х70х6.5", "70х70х7",
            "80х80х3", "80х80х3.5", "80х80х4", "80х80х4.5", "80х80х5", "80х80х5.5", "80х80х6", "80х80х6.5", "80х80х7", "80х80х7.5", "80х80х8",
            "90х90х3", "90х90х3.5", "90х90х4", "90х90х4.5", "90х90х5", "90х90х5.5", "90х90х6", "90х90х6.5", "90х90х7", "90х90х7.5", "90х90х8",
            "100х100х3", "100х100х3.5", "100х100х4", "100х100х4.5", "100х100х5", "100х100х5.5", "100х100х6", "100х100х6.5", "100х100х7", "100х100х7.5", "100х100х8",
            "120х120х3", "120х120х3.5", "120х120х4", "120х120х4.5", "120х120х5", "120х120х5.5", "120х120х6", "120х120х6.5", "120х120х7", "120х120х7.5", "120х120х8",
            "140х140х4", "140х140х4.5", "140х140х5", "140х140х5.5", "140х140х6", "140х140х6.5", "140х140х7", "140х140х7.5", "140х140х8",
            "150х150х4", "150х150х4.5", "150х150х5", "150х150х5.5", "150х150х6", "150х150х6.5", "150х150х7", "150х150х7.5", "150х150х8",
            "160х160х4", "160х160х4.5", "160х160х5", "160х160х5.5", "160х160х6", "160х160х6.5", "160х160х7", "160х160х7.5", "160х160х8",
            "180х180х5", "180х180х5.5", "180х180х6", "180х180х6.5", "180х180х7", "180х180х7.5", "180х180х8", "180х180х8.5", "180х180х9", "180х180х9.5", "180х180х10",
            "200х200х6", "200х200х6.5", "200х200х7", "200х200х7.5", "200х200х8", "200х200х8.5", "200х200х9", "200х200х9.5", "200х200х10", "200х200х10.5", "200х200х11", "200х200х11.5", "200х200х12",
            "250х250х6", "250х250х6.5", "250х250х7", "250х250х7.5", "250х250х8", "250х250х8.5", "250х250х9", "250х250х9.5", "250х250х10", "250х250х10.5", "250х250х11", "250х250х11.5", "250х250х12",
            "300х300х6", "300х300х6.5", "300х300х7", "300х300х7.5", "300х300х8", "300х300х8.5", "300х300х9", "300х300х9.5", "300х300х10", "300х300х10.5", "300х300х11", "300х300х11.5", "300х300х12"
    };

    /**
     * Per-size factor that is parsed into vesMetra on selection. onClick multiplies it by dlina
     * for the kilogram-labelled result and divides massa by it for the metr-labelled result. Each
     * entry must be a valid Float.parseFloat literal.
     */
    String[] vesArr = {"2.31", "2.82", "3.3", "3.76", "4.2",//40
            "2.93", "3.6", "4.25", "4.86", "5.45", "6.02", "6.56", "7.07", "7.56",//50
            "3.56", "4.39", "5.19", "5.96", "6.71", "7.43", "8.13", "8.8", "9.45",//60
            "4.19", "5.17", "6.13", "7.06", "7.97", "8.85", "9.7", "10.53", "11.33", "11.82", "12.53",//70
            "7.07", "8.16", "9.22", "10.26", "11.27", "12.25", "13.21", "13.86", "14.72", "15.56", "16.36",//80
            "8.01", "9.26", "10.48", "11.67", "12.84", "13.98", "15.1", "15.9", "16.92", "17.91", "18.87",//90
            "8.96", "10.36", "11.73", "13.08", "14.41", "15.71", "16.98", "17.94", "19.12", "20.27", "21.39",//100
            "10.84", "12.56", "14.25", "15.91", "17.55", "19.16", "20.75", "22.03", "23.52", "24.98", "26.41",//120
            "16.76", "18.74", "20.69", "22.62", "24.52", "26.11", "27.91", "29.69", "31.43",//140
            "18.01", "20.15", "22.26", "24.34", "26.4", "28.15", "30.11", "32.04", "33.95",//150
            "19.27", "21.56", "23.83", "26.07", "28.29", "30.19", "32.31", "34.4", "36.46",//160
            "26.97", "29.52", "32.05", "34.27", "36.7", "39.11", "41.48", "43.83", "46.14", "48.43", "50.68",//180
            "35.82", "38.35", "41.1", "43.82", "46.51", "49.16", "51.79", "54.39", "56.96", "58.76", "61.2", "63.61", "65.99",//200
            "45.24", "48.56", "52.09", "55.59", "59.07", "62.51", "65.92", "69.31", "72.66", "75.25", "78.47", "81.67", "84.83",//250
            "54.66", "58.76", "63.08", "67.37", "71.63", "75.85", "80.05", "84.22", "88.36", "91.73", "95.74", "99.72", "103.7"//300
    };

    /**
     * Factor for the current spinner item; it stays 0 until the first onItemSelected call sets it.
     */
    float vesMetra;
    /**
     * true selects the dlina branch of onClick and the dlina panel; false selects the massa branch
     * and panel.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button =  findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("A x A x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8639);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Shows the panel that matches the starting flag value (true, so dlina) before any radio
        // button is touched.
        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View itemView, int position, long id) {

                // The spinner position indexes vesArr directly; for example, position 0
                // ("40х40х2") gives vesMetra 2.31.
                vesMetra = Float.parseFloat(vesArr[position]);
                // Recomputes at once with the new factor; if a required field is empty, onClick
                // leaves the old results on screen.
                button.performClick();

                Log.d(LOG_TAG, "ves " + vesMetra);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poMasse:
                // Only the linCoast line depends on checked. The panel swap, the flag change and
                // the recompute run on every call. The price panel is hidden because the massa
                // branch computes no cost.
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
            case R.id.poDline:
                // Shows the price panel again and sends onClick back to the dlina branch.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
        }
    }

    /**
     * Sets panel visibility from flag alone; it neither touches linCoast nor recomputes.
     */
    public void chekButton() {
        if (flag == true) {

            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Runs only when flag is true and both dlina and kolvo are neither empty nor a lone ".".
        // Any other text that Float.parseFloat cannot read throws NumberFormatException.
        if (!TextUtils.isEmpty(dlina.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") &&
                !TextUtils.equals(dlina.getText().toString(), ".")&& (flag == true)) {

            double coastDouble;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                // Parsed as a float and then widened, so the price keeps only float precision.
                coastDouble = Float.parseFloat(coast.getText().toString());
            } else {
                coastDouble = 0;
            }
            double dlinaDouble = Float.parseFloat(dlina.getText().toString());
            float kolvoMetr = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvoMetr;
            // vMetr is the result for one piece and result the result for all kolvo pieces. For
            // example, vesMetra 2.31, dlina 6 and kolvo 10 give vMetr 13.86 and result 138.6.
            double vMetr = dlinaDouble * vesMetra;
            double result = vMetr * kolvoMetr;

            // Masses are rounded to at most three decimals and costs to at most two, with trailing
            // zeros dropped.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String one = df.format(vMetr);
            String all = df.format(result);
            // Cost is the price times each mass. With coast 50 and the numbers above, onestoim is
            // 693 and allstoim is 6930.
            String onestoim = df2.format(vMetr * coastDouble);
            String allstoim = df2.format(result * coastDouble);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + one + "  " + getResources().getString(R.string.kilogram) +"\n"+ getResources().getString(R.string.stoimost)+ onestoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + all + "  " + getResources().getString(R.string.kilogram)+"\n" +getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + allstoim);

        }
        // Tests the opposite flag value from the first branch, so at most one branch writes the
        // outputs on a given call.
        if (!TextUtils.isEmpty(massa.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")&&
                !TextUtils.equals(massa.getText().toString(), ".")&& (flag == false)){

            double massaKg = Float.parseFloat(massa.getText().toString());
            float kolvoMetr = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvoMetr;
            // Divides the typed massa by vesMetra. For example, massa 100 with vesMetra 2.31 gives
            // 43.29, and kolvo 2 gives a total of 86.58. If vesMetra is still 0, the division
            // yields Infinity or NaN instead of throwing.
            double dlnOneData = massaKg/vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");

            String one = df.format(dlnOneData);
            String all = df.format(kolvoMetr * dlnOneData);

            // The price field is ignored here, and both lines use the dlina and metr resource
            // strings.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + one + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + all + "  " + getResources().getString(R.string.metr));
        }
    }
}
