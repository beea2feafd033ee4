/*
 * Computes the mass and cost of one sheet and of a batch from two side lengths, a quantity and an
 * optional unit price, using a weight taken from a fixed list. Choosing a list entry stores its
 * weight in vesMetra and then presses the calculate button in code, so results refresh both on
 * selection and on a tap. onClick reads vesMetra together with the text fields and writes two
 * result lines, one for a single sheet and one for the batch.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Activity_lictPv extends AppCompatActivity implements View.OnClickListener{

    final String LOG_TAG = "myLogs";

    EditText a,
            b,
            kolvo,
            coast;

    LinearLayout linCoast;

    Button button;

    Spinner spinner;
    TextView otvet,
            otvetAll;

    float vesMetra,
            kolich;

    /**
     * Spinner labels. The array is index-aligned with vesArr, so both arrays must keep the same
     * length and order.
     */
    String[] nomer = new String[] {"406", "506", "508", "510", "606", "608", "610"};//весь ассортимент листа-ПВ
    /**
     * Weight for each entry of nomer, kept as text and parsed on selection. onClick multiplies it
     * by the millimetre sides times 0.000001, which gives square metres, so each value acts as a
     * weight per square metre.
     */
    String[] vesArr = new String[] {"15.7", "16.4", "20.9", "24.7", "17.3", "21.9", "26"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lictpv);
        a = findViewById(R.id.storona_a);
        b = findViewById(R.id.storona_b);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // The listener below fills vesMetra, not this call. Until that listener first runs,
        // vesMetra keeps its default of 0 and any result would be 0.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes vesArr directly; for example, position 3 ("510") gives 24.7.
                vesMetra = Float.parseFloat(vesArr[position]);
                // Recalculates at once with the new weight. onClick does nothing until both sides
                // and the quantity are filled in.
                button.performClick();
                Log.d(LOG_TAG,"ves " + vesMetra);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both sides and the quantity must be non-empty and not a lone ".", which Float.parseFloat
        // rejects. The price is checked separately because it may be left blank.
        if (!TextUtils.isEmpty(a.getText().toString()) && !TextUtils.isEmpty(b.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(a.getText().toString(),".")
                && !TextUtils.equals(b.getText().toString(),".")) {
            // A blank or "." price leaves coast2 at 0, so both cost figures show 0 while the
            // masses still appear.
            double coast2 = 0;
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
            {
                coast2 = Float.parseFloat(coast.getText().toString());
            }
            // Values are parsed at float precision and then widened to double.
            double a2 = Float.parseFloat(a.getText().toString());
            double b2 = Float.parseFloat(b.getText().toString());
            double c2 = Float.parseFloat(kolvo.getText().toString());
            kolich = (float) c2;
            double ves = this.vesMetra;
            // For example, a weight of 15.7 with sides of 1000 and 2000 mm gives 15.7 x 2 = 31.4.
            double sum = ves * a2 * b2 * 0.000001;//в мм
            // Batch mass: 31.4 times a quantity of 3 gives 94.2.
            double itogo = sum * c2;

            // Masses show at most three decimals and costs at most two, with no trailing zeros, so
            // 31.4 prints as "31.4".
            DecimalFormat df1 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String one = df1.format(sum);
            String all = df1.format(itogo);
            String one2 = df2.format(sum * coast2);
            String all2 = df2.format(itogo * coast2);
            otvet.setText(getResources().getString(R.string.massa) + ":  "+one+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+one2);
            // kolich is a float, so a quantity typed as 3 appears as "3.0". With a price of 10,
            // the batch cost is 942.
            otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = " + all + "  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = " + all2);
        }
    }

}
