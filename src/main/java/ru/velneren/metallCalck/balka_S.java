/*
 * An Android screen that works out the weight of S-section beams from their length, or their
 * length from a weight, for one piece and for a given count. Choosing a spinner entry loads the
 * per-unit weight from vesArr at the same index, and the mode radio buttons set flag and switch
 * which input row is visible. Both of these call button.performClick(), so onClick recomputes both
 * result views whenever the section or mode changes, not only when the button is pressed. The
 * results are labelled with the ft and lbs string resources.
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

public class balka_S extends AppCompatActivity implements View.OnClickListener {
    EditText dlina,massa,kolvo,coast;
    Button button;
    TextView otvet,otvetAll,ft,lbs;
    LinearLayout lDlina,lMassa,linCoast;
    ImageView img;
    Spinner spinner;
    float vesMetra,kolich;
    /**
     * nomer and vesArr are parallel arrays: the spinner shows nomer, and the selected position
     * indexes vesArr, so entries must be added or reordered in both together.
     */
    String nomer[] = {"S 3 x 5.7","S 3 x 7.5","S 4 x 7.7","S 4 x 9.5","S 5 x 10","S 6 x 12.5","S 6 x 17.25","S 8 x 18.4","S 8 x 23",
    "S 10 x 25.4","S 10 x 35","S 12 x 31.8","S 12 x 35 ","S 12 x 40.8","S 12 x 50","S 15 x 42.9","S 15 x 50","S 18 x 54.7","S 18 x 70",
    "S 20 x 66","S 20 x 75","S 20 x 86","S 20 x 96","S 24 x 80","S 24 x 90","S 24 x 100","S 24 x 106","S 24 x 121"};
    /**
     * Weights are parsed with Float.parseFloat on selection. That call trims surrounding
     * whitespace, so the "35 " entry parses as 35.
     */
    String vesArr[] = {"5.7","7.5","7.7","9.5","10","12.5","17.25","18.4","23","25.4","35","31.8","35 ","40.8",
            "50","42.9","50","54.7","70","66","75","86","96","80","90","100","106","121"};
    final String LOG_TAG = "myLogs";
    /**
     * Mode switch read by onClick and chekButton: true means length is entered and weight is
     * computed, false means weight is entered and length is computed.
     */
    boolean flag = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = this.findViewById(R.id.dlina);
        massa = this.findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_ipn);

        ft = findViewById(R.id.textView2);
        ft.setText(R.string.ft);
        lbs = findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);
        kolvo = this.findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Sets the initial row visibility from flag before the spinner listener is attached, so
        // with the default true the length row is shown and the mass row is hidden.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view,
                    int position, long id) {
                // vesMetra stays 0 until the spinner reports a selection. The click that follows
                // refreshes the results for the new section with whatever the fields already hold.
                vesMetra = Float.parseFloat(vesArr[position]);
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            public void onNothingSelected(AdapterView<?> arg0){
            }
        });
    }

    /**
     * Handles both mode radio buttons by view id. It updates flag and the visible rows, then
     * triggers onClick so the results match the new mode at once.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                // Only the cost row's visibility depends on checked. The remaining lines of each
                // case run on every call.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(android.view.View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;

            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(android.view.View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }

    }

    /**
     * Shows the length row or the mass row to match flag. The two ifs are exclusive because flag
     * is a boolean.
     */
    public void chekButton(){
        if (flag == true){
            lMassa.setVisibility(android.view.View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false){
            lDlina.setVisibility(android.view.View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // Rejects empty or lone "." input, which would make Float.parseFloat throw
        // NumberFormatException. The flag test keeps this branch and the mass branch below from
        // both running.
        if(!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(),".") && flag == true ){
            double ves,vsego;
            float coastF;
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                coastF = Float.parseFloat(coast.getText().toString());
            }else coastF = 0;
            double dl = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: length 10 with "S 3 x 5.7" gives ves 57. With kolvo 3, vsego is 171, and a
            // price of 2 gives 114 per piece and 342 in total.
            ves = dl * vesMetra;
            vsego = ves * kolich;


            // "#.###" keeps up to three decimals and drops trailing zeros. This hides float error:
            // 5.7f times 10 evaluates to about 56.9999981, which prints as "57".
            DecimalFormat df2 = new DecimalFormat("#.###");
            DecimalFormat df3 = new DecimalFormat("#.##");

            String vesStr = df2.format(ves);
            String vsegoStr = df2.format(vsego);

            String coastMetrStr = df3.format(ves * coastF);
            String coastAllStr = df3.format(vsego * coastF);

            otvet.setText((getResources().getString(R.string.massa))+":  "+vesStr+"  "+(getResources().getString(R.string.lbs))+"\n"+(getResources().getString(R.string.stoimost))+coastMetrStr);
            otvetAll.setText((getResources().getString(R.string.massa))+" "+kolich+"  "+(getResources().getString(R.string.shtuk))+"  = "+vsegoStr+"  "+(getResources().getString(R.string.lbs))+"\n"+
                    (getResources().getString(R.string.stoimostAll))+" "+kolich+"  "+(getResources().getString(R.string.shtuk))+"  = "+coastAllStr);
        }

        // Weight-to-length mode. It is guarded the same way as above, but against the massa field
        // instead of dlina.
        if(!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(),".") && flag == false){
            double dlina;
            float m = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: weight 114 over vesMetra 5.7 gives a length of 20 per piece. With kolvo 3,
            // the total shown is 60.
            dlina =(double) m / vesMetra;

            DecimalFormat df = new DecimalFormat("#.###");

            String dlinaStr = df.format(dlina);
            String dlinaAllStr = df.format(dlina * kolich);

            otvet.setText((getResources().getString(R.string.dlina))+":  "+dlinaStr+"  "+(getResources().getString(R.string.ft)));
            otvetAll.setText((getResources().getString(R.string.dlina))+" "+kolich+" "+(getResources().getString(R.string.shtuk))+" = "+dlinaAllStr+"  "+(getResources().getString(R.string.ft)));
        }
    }
}
