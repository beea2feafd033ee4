/*
 * An Android screen for UB beams that computes weight and cost from a length, or a length from a
 * weight, for one piece and for a count of pieces. The spinner lists nomer, and its selected index
 * picks the per-unit weight from the parallel vesArr into vesMetra. The radio handler sets flag
 * and swaps the visible input rows. Both the spinner and the radio handler call
 * button.performClick(), so onClick reruns its calculation with the current field values whenever
 * the section or mode changes. onClick computes in only one branch, chosen by flag, and writes
 * per-piece text to otvet and totals to otvetAll.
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

public class balka_UB extends AppCompatActivity implements View.OnClickListener {
    EditText dlina,massa,kolvo,coast;
    Button button;
    TextView otvet,otvetAll;
    LinearLayout lDlina,lMassa,linCoast;
    ImageView img;
    Spinner spinner;
    /**
     * Held as a double because vesArr stores numbers directly. No parsing happens on selection,
     * unlike a table kept as strings.
     */
    double vesMetra;
    float kolich;
    String nomer[] = { "UB 127 x 76 x 13", "UB 152 x 89 x 16", "UB 178 x 102 x 19", "UB 203 x 102 x 23",
            "UB 203 x 133 x 25", "UB 203 x 133 x 30", "UB 254 x 102 x 22", "UB 254 x 102 x 25", "UB 254 x 102 x 28", "UB 254 x 146 x 31",
            "UB 254 x 146 x 37", "UB 254 x 146 x 43", "UB 305 x 102 x 25", "UB 305 x 102 x 28", "UB 305 x 102 x 33", "UB 305 x 127 x 37",
            "UB 305 x 127 x 42", "UB 305 x 127 x 48", "UB 305 x 165 x 40", "UB 305 x 165 x 46", "UB 305 x 165 x 54", "UB 356 x 127 x 33",
            "UB 356 x 127 x 39", "UB 356 x 171 x 45", "UB 356 x 171 x 51", "UB 356 x 171 x 57", "UB 356 x 171 x 67", "UB 406 x 140 x 39",
            "UB 406 x 140 x 46", "UB 406 x 178 x 54", "UB 406 x 178 x 60", "UB 406 x 178 x 67", "UB 406 x 178 x 74", "UB 457 x 152 x 52",
            "UB 457 x 152 x 60", "UB 457 x 152 x 67", "UB 457 x 152 x 74", "UB 457 x 152 x 82", "UB 457 x 191 x 67", "UB 457 x 191 x 74",
            "UB 457 x 191 x 82", "UB 457 x 191 x 89", "UB 457 x 191 x 98", "UB 533 x 210 x 82", "UB 533 x 210 x 92", "UB 533 x 210 x 101",
            "UB 533 x 210 x 109", "UB 533 x 210 x 122", "UB 610 x 229 x 101", "UB 610 x 229 x 113", "UB 610 x 229 x 125", "UB 610 x 229 x 140",
            "UB 610 x 305 x 149", "UB 610 x 305 x 179", "UB 610 x 305 x 238", "UB 686 x 254 x 125", "UB 686 x 254 x 140", "UB 686 x 254 x 152",
            "UB 686 x 254 x 170", "UB 762 x 267 x 134", "UB 762 x 267 x 147", "UB 762 x 267 x 173", "UB 762 x 267 x 197", "UB 838 x 292 x 176",
            "UB 838 x 292 x 194", "UB 838 x 292 x 226", "UB 914 x 305 x 201", "UB 914 x 305 x 224", "UB 914 x 305 x 238", "UB 914 x 305 x 253",
            "UB 914 x 305 x 271", "UB 914 x 305 x 289", "UB 914 x 305 x 313", "UB 914 x 305 x 345", "UB 914 x 305 x 381", "UB 914 x 305 x 425",
            "UB 914 x 305 x 474", "UB 914 x 305 x 521", "UB 914 x 305 x 576", "UB 914 x 419 x 343", "UB 914 x 419 x 388", "UB 1016 x 305 x 222",
            "UB 1016 x 305 x 249", "UB 1016 x 305 x 272", "UB 1016 x 305 x 314", "UB 1016 x 305 x 350", "UB 1016 x 305 x 393",
            "UB 1016 x 305 x 415", "UB 1016 x 305 x 438", "UB 1016 x 305 x 494", "UB 1016 x 305 x 584"};

    /**
     * Each value sits at the same index as its label in nomer. Inserting a section into only one
     * array would shift every weight after it onto the wrong label.
     */
    double vesArr[] = {13.0,16.0,19.0,23.1,25.1,30.0,22.0,25.2,28.3,31.1,37.0,43.0,
                       24.8,28.2,32.8,37.0,41.9,48.1,40.3,46.1,54.0,33.1,39.1,45.0,
                       51.0,57.0,67.1,39.0,46.0,54.1,60.1,67.1,74.2,52.3,59.8,67.2,
                       74.2,82.1,67.1,74.3,82.0,89.3,98.3,82.2,92.1,101.0,109.0,122.0,
                       101.2,113.0,125.1,139.9,149.1,179.0,238.1,125.2,140.1,152.4,170.2,
                       133.9,146.9,173.0,196.8,175.9,193.8,226.5,200.9,224.2,
                       238.0,253.4,271.0,289.1,313.0,345.0,381.0,425.0,474.0,521.0,576.0,
                       343.3,388.0,222.0,249.0,272.0,314.0,350.0,393.0,415.0,438.0,494.0,584.0};
    final String LOG_TAG = "myLogs";
    boolean flag = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_balka_st layout, so all the view ids looked up below come from that
        // one layout. The ft and lbs text views are left as the layout defines them.
        setContentView(R.layout.activity_balka_st);

        dlina = this.findViewById(R.id.dlina);
        massa = this.findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr1);

        kolvo = this.findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the default flag, true, so the length row starts visible before any radio button
        // is touched.
        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Selecting position 0 makes vesMetra 13.0 once the listener reports the selection. Until
        // then it is 0.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View view,
                    int position, long id) {
                vesMetra = vesArr[position];
                // Recomputes with the new weight. If the required fields are empty, onClick leaves
                // the previous result text unchanged.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            public void onNothingSelected(AdapterView<?> arg0){
            }
        });

    }

    /**
     * Shared handler for the two mode radio buttons, told apart by view id. Each case sets flag
     * before calling performClick, because onClick picks its branch from flag.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                // The if covers only the cost row. Hiding or showing the length and mass rows and
                // the recompute happen even when checked is false.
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
     * Matches row visibility to flag. Exactly one of the two rows ends up visible.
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
        // The empty and "." checks stop Float.parseFloat from throwing on unfinished input such as
        // a field holding just a dot. The check for flag == true confines this branch to length
        // mode.
        if(!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(),".") && flag == true ){
            double ves,vsego;
            float coastF;
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                coastF = Float.parseFloat(coast.getText().toString());
            }else coastF = 0;
            // dl is a float, and dl * vesMetra is widened to double because vesMetra is a double.
            float dl = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: length 2.5 on "UB 127 x 76 x 13" gives ves 32.5. With kolvo 4, vsego is
            // 130.
            ves = dl * vesMetra;
            vsego = ves * kolich;


            // Weights use up to three decimals and costs up to two. Trailing zeros are dropped, so
            // 130.0 prints as "130".
            DecimalFormat df2 = new DecimalFormat("#.###");
            DecimalFormat df3 = new DecimalFormat("#.##");

            String vesStr = df2.format(ves);
            String vsegoStr = df2.format(vsego);

            // Price is per unit of ves, so cost scales with weight. A price of 1.2 gives 39 per
            // piece and 156 for four pieces in the example above.
            String coastMetrStr = df3.format(ves * coastF);
            String coastAllStr = df3.format(vsego * coastF);

            otvet.setText((getResources().getString(R.string.massa))+":  "+vesStr+"  "+(getResources().getString(R.string.kilogram))+"\n"+(getResources().getString(R.string.stoimost))+coastMetrStr);
            otvetAll.setText((getResources().getString(R.string.massa))+" "+kolich+"  "+(getResources().getString(R.string.shtuk))+"  = "+vsegoStr+"  "+(getResources().getString(R.string.kilogram))+"\n"+
                    (getResources().getString(R.string.stoimostAll))+" "+kolich+"  "+(getResources().getString(R.string.shtuk))+"  = "+coastAllStr);
        }

        // Length mode's counterpart. It needs massa and kolvo filled and flag false, and it
        // ignores the price field entirely.
        if(!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(),".") && flag == false){
            double dlina;
            float m = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // A float divided by a double gives a double. For example, 130 / 13.0 gives a length
            // of 10, and with kolvo 4 the total is 40.
            dlina =m / vesMetra;

            DecimalFormat df = new DecimalFormat("#.###");

            String dlinaStr = df.format(dlina);
            String dlinaAllStr = df.format(dlina * kolich);

            // kolich is shown with Java's float-to-string conversion, so a count of 4 appears as
            // "4.0" while the lengths use the "#.###" format.
            otvet.setText((getResources().getString(R.string.dlina))+":  "+dlinaStr+"  "+(getResources().getString(R.string.metr)));
            otvetAll.setText((getResources().getString(R.string.dlina))+" "+kolich+" "+(getResources().getString(R.string.shtuk))+" = "+dlinaAllStr+"  "+(getResources().getString(R.string.metr)));
        }
    }
}
