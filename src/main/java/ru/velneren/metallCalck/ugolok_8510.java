/*
 * Computes mass and cost from length, or length from mass, for the profile chosen in a spinner,
 * using the same layout and flow as the other calculator activity. The chosen spinner position
 * selects a value from vesArr, which is stored in vesMetra and then used by onClick. The radio
 * buttons toggle flag between length mode and mass mode and show the matching input panel. Spinner
 * changes and radio clicks both trigger button.performClick(), so the displayed result follows
 * every selection once the inputs are filled.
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
 * Registered as its own button's listener, so performClick() on the button ends up in onClick.
 */
public class ugolok_8510 extends AppCompatActivity implements View.OnClickListener {

    TextView obozn, otvet, otvetAll;
    EditText dlina, massa, kolvo, coast;
    Button button;
    /**
     * Assigned only in onItemSelected. It is the multiplier for length mode and the divisor for
     * mass mode.
     */
    float vesMetra;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;

    /**
     * Spinner labels. Entry i pairs with vesArr[i], so both arrays must stay aligned in length and
     * order.
     */
    String[] nomer = {"2.5/1.6x3", "3/2x3", "3/2x4", "3.2/2x3", "3.2/2x4", "4/2.5x3", "4/2.5x4", "4/2.5x5",
            "4/3x4", "4/3x5", "4.5/2.8x3", "4.5/2.8x4", "5/3.2x3", "5/3.2x4", "5.6/3.6x4", "5.6/3.6x5",
            "6.3/4x4", "6.3/4x5", "6.3/4x6", "6.3/4x8", "6.5/5x5", "6.5/5x6", "6.5/5x7", "6.5/5x8", "7/4.5x5",
            "7.5/5x5", "7.5/5x6", "7.5/5x7", "7.5/5x8", "8/5x5", "8/5x6", "8/6x6", "8/6x7", "8/6x8",
            "9/5.6x5.5", "9/5.6x6", "9/5.6x8", "10/6.3x6", "10/6.3x7", "10/6.3x8", "10/6.3x10", "10/6.5x7",
            "10/6.5x8", "10/6.5x10", "11/7x6.5", "11/7x8", "12.5/8x7", "12.5/8x8", "12.5/8x10", "12.5/8x12",
            "14/9x8", "14/9x10", "16/10x9", "16/10x10", "16/10x12", "16/10x14", "18/11x10", "18/11x12",
            "20/12.5x11", "20/12.5x12", "20/12.5x14", "20/12.5x16",};

    /**
     * Entries are parsed with Float.parseFloat when their item is selected, so each one must be a
     * dot-decimal number. The trailing comma adds no element.
     */
    String[] vesArr = {"0.91", "1.12", "1.46", "1.17", "1.52", "1.48", "1.94", "2.37", "2.26", "2.46", "1.68", "2.2",
            "1.9", "2.4", "2.81", "3.46", "3.17", "3.91", "4.63", "6.03", "4.36", "5.18", "5.98", "6.77",
            "4.39", "4.79", "5.69", "6.57", "7.43", "4.99", "5.92", "6.39", "7.39", "8.37", "6.17", "6.7",
            "8.77", "7.53", "8.7", "9.87", "12.14", "8.81", "9.99", "12.3", "8.98", "10.93", "11.04", "12.58",
            "15.47", "18.34", "14.13", "17.46", "17.96", "19.85", "23.58", "27.26", "22.2", "26.4", "27.37",
            "29.74", "34.43", "39.07",};

    /**
     * Count from the most recent onClick. It is printed as a float, so 2 appears as "2.0".
     */
    float kolich;
    boolean flag = true; // если тру то расчет по длине
    final String LOG_TAG = "myLogs";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText(R.string.obozn);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_8510);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Applies the initial flag (true) so that only the length panel is visible at start.
        chekButton();


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);

        spinner.setSelection(0);

        AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The spinner position indexes vesArr directly. For example, position 0 yields
                // 0.91.
                vesMetra = Float.parseFloat(vesArr[position]);
                // Recalculates immediately for the newly chosen profile with the current inputs.
                ugolok_8510.this.button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        };

        spinner.setOnItemSelectedListener(selectListener);

    }

    /**
     * The view is cast to RadioButton. poDline selects length mode and poMasse selects mass mode,
     * and both recompute via performClick().
     */
    public void onRadioButtonClicked(View view) {

        // Является ли переключатель нажатой кнопкой
        boolean checked = ((RadioButton) view).isChecked();

        // Проверяем какая кнопка нажата
        switch (view.getId()) {
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();

                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // Set before performClick() so that onClick takes the mass branch.
                flag = false;
                button.performClick();

                break;

        }

    }


    /**
     * Chooses which input panel is visible from flag. The two checks cover true and false.
     */
    public void chekButton() {

        if (flag) {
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

        // The length branch needs non-empty length and count, neither being a lone ".", because
        // Float.parseFloat throws on a lone dot.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double costM = 0;
            // An empty or "." cost field keeps costM at 0, so both cost results print as "0".
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                costM = Float.parseFloat(coast.getText().toString());


            }

            double d = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: vesMetra 0.91, length 2 and count 3 give ves 1.82 and per 5.46. With a cost
            // of 10, these give 18.2 and 54.6.
            double ves = vesMetra * d;
            double per = ves * kolich;
            // Mass is shown with up to three decimals and cost with up to two. Trailing zeros are
            // dropped by the "#" pattern.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat dfv = new DecimalFormat("#.##");
            String res = df.format(ves);
            String resAll = df.format(per);
            String cost = dfv.format(costM * ves);
            String allCoast = dfv.format(costM * per);

            otvet.setText(getResources().getString(R.string.massa) + ":  "
                    + res + "  " + getResources().getString(R.string.kilogram)
                    + "\n" + getResources().getString(R.string.stoimost) + cost);
            otvetAll.setText(getResources().getString(R.string.massa) + " "
                    + kolich + "  " + getResources().getString(R.string.shtuk)
                    + "  = " + resAll + "  "
                    + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimostAll) + " "
                    + kolich + "  " + getResources().getString(R.string.shtuk)
                    + "  = " + allCoast);


        }

        // The mass branch applies the same guards to mass and count and ignores the cost field.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")
                && !flag) {
            double ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: mass 5 with vesMetra 1.12 (position 1) gives about 4.464 per piece. A count
            // of 2 gives 8.929 in total.
            double d = ves / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String res = df.format(d);
            String resAll = df.format(d * kolich);

            otvet.setText(getResources().getString(R.string.dlina) + ":  "
                    + res + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " "
                    + kolich + " " + getResources().getString(R.string.shtuk)
                    + " = " + resAll + "  "
                    + getResources().getString(R.string.metr));
        }

    }

}
