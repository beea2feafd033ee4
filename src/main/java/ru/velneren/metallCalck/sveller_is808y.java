/*
 * Calculates channel weight or length for MC, JC and LC sizes, in kilograms and metres. The
 * spinner position selects a weight per metre from vesArr into vesMetra, and radio buttons set
 * flag and swap the length and mass inputs. Spinner picks and the two radio buttons call
 * button.performClick, so onClick recomputes. In length mode it multiplies length by vesMetra and
 * the quantity and prices the mass; in mass mode it divides by vesMetra. All views are bound in
 * onCreate before chekButton and the spinner listener touch them.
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

public class sveller_is808y extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three groups in one list: MC from index 0, JC from 20 and LC from 25. vesArr follows the
     * same order, so inserting a label means inserting its weight at the same index.
     */
    String[] nomer = {
            "MC 75",
            "MC 100",
            "MC 125",
            "MC 125*",
            "MC 150",
            "MC 150*",
            "MC 175",
            "MC 175*",
            "MC 200",
            "MC 200*",
            "MC 225",
            "MC 225*",
            "MC 250",
            "MC 250*",
            "MC 250*",
            "MC 300",
            "MC 300*",
            "MC 300*",
            "MC 350",
            "MC 400",
            "JC 100",
            "JC 125",
            "JC 150",
            "JC 175",
            "JC 200",
            "LC 75",
            "LC 100",
            "LC 125",
            "LC(P) 125",
            "LC 150",
            "LC(P) 150",
            "LC 175",
            "LC 200",
            "LC(P) 200",
            "LC 225",
            "LC 250",
            "LC 300",
            "LC(P) 300",
            "LC 350",
            "LC 400"

    };
    /**
     * Weights per metre, 40 entries matching nomer position by position; the //JC and //LC marks
     * line up with indexes 20 and 25.
     */
    String[] vesArr = {
            "7.14",
            "9.56",
            "13.1",
            "13.7",
            "16.8",
            "17.7",
            "19.6",
            "22.7",
            "22.3",
            "24.3",
            "26.1",
            "30.7",
            "30.6",
            "34.2",
            "38.1",
            "36.3",
            "41.5",
            "46.2",
            "42.7",
            "50.1",
            //JC
            "5.8",
            "7.9",
            "9.9",
            "11.2",
            "14",
           //LC
            "5.7",
            "7.9",
            "10.7",
            "11.3",
            "14.4",
            "15.6",
            "17.6",
            "20.6",
            "21.5",
            "24",
            "28",
            "33.1",
            "33.1",
            "38.9",
            "45.8"



    };


    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    Button button;
    Spinner spinner;
    ImageView img;
    LinearLayout linCoast, lDlina, lMassa;
    /**
     * Set only by the spinner listener; it is 0 before the listener's first call.
     */
    float vesMetra;
    /**
     * Quantity kept as a float, shown as, for example, "2.0" in the totals.
     */
    float kolich;
    final String LOG_TAG = "myLogs";

    /**
     * Mode flag: true for length input, false for mass input; the screen starts in length mode.
     */
    boolean flag = true; //флаг радиобатонов

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina= findViewById(R.id.dlina);
        massa= findViewById(R.id.ves);
        button= findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet= findViewById(R.id.otvet);
        lDlina= findViewById(R.id.LinerDlina);
        lMassa= findViewById(R.id.LinerMassa);
        img= findViewById(R.id.imageView1);
        // Picture for this channel family; the layout is shared with the other channel screens.
        img.setImageResource(R.drawable.shveller_upn);


        kolvo= findViewById(R.id.kolvo);
        otvetAll= findViewById(R.id.otvetAll);
        coast= findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        // Runs before the spinner listener, with flag true, so the mass panel starts hidden.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);

        // Starts at "MC 75"; the listener sets vesMetra to 7.14 once the spinner reports the
        // selection.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // Position 20 ("JC 100") gives 5.8.
                vesMetra= Float.parseFloat(vesArr[position]);

                // Re-runs the calculation for the new weight before the log line is written.
                button.performClick();




                Log.d(LOG_TAG, "ves "+ vesMetra);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Flips between the two modes. The price panel changes only when the button reports checked,
     * while the panel swap, flag and recalculation happen for either matched id. Other ids match
     * no case and do nothing.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poDline:
                if (checked){
                    linCoast.setVisibility(View.VISIBLE);
                }


                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);

                flag = true;

                button.performClick();

                break;
            case R.id.poMasse:
                if (checked){
                    linCoast.setVisibility(View.GONE);
                }

                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);

                flag = false;

                button.performClick();
                break;
        }
    }

    /**
     * Sets panel visibility from flag alone; the price panel is left untouched.
     */
    public void chekButton(){

        if (flag){
            lMassa.setVisibility(View.GONE);
        }else{
            lDlina.setVisibility(View.GONE);
        }

        if (flag){lDlina.setVisibility(View.VISIBLE);}
        if (!flag){lMassa.setVisibility(View.VISIBLE);}
    }

    @Override
    public void onClick(View v) {
        // Length mode proceeds only with non-empty length and quantity, neither of them just ".";
        // otherwise the old result stays.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(dlina.getText().toString(),".")
                && flag) {


            double coastMetr;
            // A blank or "." price is treated as 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                coastMetr = Float.parseFloat(coast.getText().toString());
            }else {
                coastMetr =0;
            }




            double vhodnoyDlina = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            double ckolvo = kolich;
            // For example, JC 100 at 3 m gives 3 × 5.8 = 17.4 kg, and with quantity 2 the total is
            // 34.8 kg.
            double massaCh = vhodnoyDlina * vesMetra;
            double massaObsh = ckolvo * massaCh;
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat ds = new DecimalFormat("#.##");//для стоимости

            String dd = df.format(massaCh);
            String dd1 = df.format(massaObsh);
            // Cost scales with mass: price 10 gives 174 per piece and 348 in total.
            String s1 = ds.format(coastMetr * massaCh);
            String s2 = ds.format(coastMetr * massaObsh);

            // The first line shows mass in kilograms, the second line the price of one piece.
            otvet.setText(getResources().getString(R.string.massa) + ":  " + dd + "  " +
                    getResources().getString(R.string.kilogram)+"\n"+
                    getResources().getString(R.string.stoimost)+s1);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "+
                    getResources().getString(R.string.shtuk) + "  = " + dd1 + "  " +
                    getResources().getString(R.string.kilogram)+
                    "\n"+getResources().getString(R.string.stoimostAll)+
                    " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + s2);
        }
        // Mass mode reads mass and quantity only; the cost field is not used.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(massa.getText().toString(),".")
                && !flag){
            double massaObch = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // The local dlina hides the EditText field in this block. For example, 29 kg of JC 100
            // gives 29 / 5.8 = 5 m, and 2 pieces need 10 m.
            double dlina = massaObch/vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String df2 = df.format(dlina);

            double dl2 = kolich*dlina;
            String dl3= df.format(dl2);
            otvet.setText(getResources().getString(R.string.dlina) +":  " +df2+"  "+
                    getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina)+
                    " "+kolich+" "+getResources().getString(R.string.shtuk)+" = "+dl3+"  "+
                    getResources().getString(R.string.metr));
        }
    }
}
