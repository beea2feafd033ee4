/*
 * Works out HP beam mass and cost from a length, or length from a mass, for the section chosen in
 * a spinner. The chosen position selects a per-metre weight from vesArr into vesMetra and triggers
 * the button so the result updates. The radio buttons set flag, which decides both which input row
 * is visible and which branch of onClick runs. onClick parses the fields, applies vesMetra, and
 * fills otvet with one piece and otvetAll with the total for kolvo pieces.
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
 * Acting as its own OnClickListener lets the spinner and radio handlers recompute through
 * button.performClick().
 */
public class balkaHPp extends AppCompatActivity implements View.OnClickListener{
    Spinner spinner;
    EditText dlina,massa, kolvo, coast;
    TextView otvet,  otvetAll;
    Button button;
    ImageView img;
    /**
     * Per-metre weight of the selected section in kilograms; 0 until the first spinner selection
     * arrives.
     */
    double vesMetra;
    float kolich;
    LinearLayout lDlina, lMassa, linCoast;
    /**
     * Paired by position with vesArr; labels and weights differ in places, e.g. "HP 200 x 43" maps
     * to 42.5, so the weight used is the vesArr value.
     */
    String[] nomer={"HP 200 x 43","HP 200 x 53","HP 220 x 57","HP 260 x 75","HP 260 x 87","HP 305 x 79","HP 305 x 88","HP 305 x 95","HP 305 x 110","HP 305 x 126","HP 305 x 149","HP 305 x 180","HP 305 x 186","HP 305 x 223","HP 320 x 88","HP 320 x 103","HP 320 x 117","HP 320 x 147","HP 320 x 184","HP 360 x 109","HP 360 x 133","HP 360 x 152","HP 360 x 174","HP 360 x 180","HP 400 x 122","HP 400 x 140","HP 400 x 158","HP 400 x 176","HP 400 x 194","HP 400 x 213","HP 400 x 231"};
    double[] vesArr={42.5,53.5,57.2,75,87.3,78.9,88,94.9,110,126,149,180,186,223,88.5,103,117,147,184,109,133,152,174,180,122,140,158,176,194,213,231};
    final String LOG_TAG = "myLogs";
    /**
     * true selects length input with mass and price output, false selects mass input with length
     * output.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina=findViewById(R.id.dlina);
        massa=findViewById(R.id.ves);
        button=findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet= findViewById(R.id.otvet);
        lDlina=findViewById(R.id.LinerDlina);
        lMassa=findViewById(R.id.LinerMassa);
        img=findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr1);
        kolvo=findViewById(R.id.kolvo);
        otvetAll=findViewById(R.id.otvetAll);
        coast= findViewById(R.id.coastEditText);
        linCoast=findViewById(R.id.LinerCoast) ;

        // Shows the length row and hides the mass row for the default mode before the spinner
        // exists.
        chekButton();

        //создаём адаптер
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,nomer);
        //подключаем адаптер к активити
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner= findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Position 0 is normally reported to the listener after layout, giving vesMetra its first
        // value, 42.5.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Stores the chosen section's weight and recalculates so any visible result
                // follows the new section.
                vesMetra = vesArr[position];
                button.performClick();
                Log.d(LOG_TAG,"ves " + vesMetra);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Radio handler: adjusts the visible rows for the chosen mode, sets flag and recalculates
     * immediately.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
        }
    }

    public void chekButton()
    {
        // Each check sets a complete state, so the mass and length rows are shown one at a time.
        if (flag)
        {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag)
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Length mode requires non-empty length and count fields that are not a lone "."; these
        // are the cases kept from Float.parseFloat.
        if (!TextUtils.isEmpty(dlina.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(), ".") && flag)
        {
            double ves = 0;
            // Price is optional and defaults to 0 when empty or just a dot.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
            {
                ves = Float.parseFloat(coast.getText().toString());
            }
            // Inputs are parsed as float and widened to double, so "0.1" becomes about
            // 0.10000000149; the rounding in the formats below hides that excess.
            double n = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Worked example: 42.5 kg/m × 4 m = 170 kg per piece, × 5 pieces = 850 kg; at a price
            // of 2 the costs are 340 and 1700.
            double vesItogo = vesMetra * n;
            double vesItogo2 = vesItogo * kolich;

            // df gives up to three decimals for masses and df2 up to two for costs, with trailing
            // zeros removed.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");

            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);

            String coastWes = df2.format(vesItogo * ves);
            String coastWesAll = df2.format(ves*vesItogo2);

            otvet.setText(getResources().getString(R.string.massa)+": " + " " + vesStr + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+coastWes);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + " " + " = " + vesStrAll + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" " + kolich+"  "+ getResources().getString(R.string.shtuk) + " " + " = " + coastWesAll);

        }
        // Mass mode applies the same guard to the mass field and produces lengths only.
        if (!TextUtils.isEmpty(massa.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(),".") && !flag)
        {
            double n = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length per piece is mass divided by weight per metre: 212.5 kg / 42.5 kg/m = 5 m,
            // and 2 pieces give 10 m.
            double vesItogo = n/vesMetra;
            double vesItogo2 = vesItogo*kolich;
            DecimalFormat df = new DecimalFormat("#.###");
            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);
            // Output uses localized length and metre strings; the total line shows the float
            // count, e.g. 2.0, before the combined length.
            otvet.setText(getResources().getString(R.string.dlina)+": " + " " + vesStr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + vesStrAll + "  " + getResources().getString(R.string.metr));
        }
    }
}
