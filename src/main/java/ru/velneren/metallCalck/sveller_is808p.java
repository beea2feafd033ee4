/*
 * Runs the same weight and length calculator for the MCP channel sizes, labelling results in
 * kilograms and metres. A spinner picks a size and loads its weight per metre from vesArr into
 * vesMetra, while radio buttons flip flag and show either the length or the mass input. Spinner
 * picks, radio clicks and the button all lead to onClick. It derives one piece's mass and price,
 * or its length, multiplies by the quantity and writes the two result views.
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

public class sveller_is808p extends AppCompatActivity implements View.OnClickListener {

    /**
     * Labels for the spinner; entry i takes its weight from vesArr[i], so the two arrays must stay
     * aligned. Repeated labels are still separate positions with their own weights.
     */
    String[] nomer = {
            "MCP 75",
            "MCP 100",
            "MCP 125",
            "MCP 125*",
            "MCP 150",
            "MCP 150*",
            "MCP 175",
            "MCP 175*",
            "MCP 200",
            "MCP 200*",
            "MCP 225",
            "MCP 225*",
            "MCP 250",
            "MCP 250*",
            "MCP 250*",
            "MCP 300",
            "MCP 300*",
            "MCP 300*",
            "MCP 350",
            "MCP 400",

    };
    /**
     * Weight per metre as text, one per label in the same order; each must parse as a float.
     */
    String[] vesArr = {
            "7.14",
            "9.56",
            "13.1",
            "13.7",
            "16.8",
            "17.7",
            "19.6",
            "21.7",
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
            "50.1"
    };


    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    Button button;
    Spinner spinner;
    ImageView img;
    LinearLayout linCoast, lDlina, lMassa;
    /**
     * Stays 0 until the spinner reports its first selection.
     */
    float vesMetra;
    float kolich;
    final String LOG_TAG = "myLogs";

    /**
     * Chooses the mode: true computes mass from length, false computes length from mass.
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
        // Only the picture changes; the unit captions stay as the layout sets them.
        img.setImageResource(R.drawable.shveller_upe);


        kolvo= findViewById(R.id.kolvo);
        otvetAll= findViewById(R.id.otvetAll);
        coast= findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        // Applies the initial length mode to the input panels before any calculation runs.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);

        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // Position 1 ("MCP 100") gives vesMetra = 9.56.
                vesMetra= Float.parseFloat(vesArr[position]);

                // Triggers onClick so the results follow the new size.
                button.performClick();




                Log.d(LOG_TAG, "ves "+ vesMetra);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Mode switch. The checked state gates only the price panel, while the panels, flag and
     * recalculation change for either button id.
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
     * Hides the panel for the other mode, then shows the one for the current flag.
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
        // Runs only in length mode with usable length and quantity text; when the check fails, the
        // previous result stays.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(dlina.getText().toString(),".")
                && flag) {


            double coastMetr;
            // Without a price, the cost lines show 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                coastMetr = Float.parseFloat(coast.getText().toString());
            }else {
                coastMetr =0;
            }




            double vhodnoyDlina = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            double ckolvo = kolich;
            // For example, 2.5 m of MCP 100 gives 2.5 × 9.56 = 23.9 kg per piece, and 4 pieces
            // give 95.6 kg.
            double massaCh = vhodnoyDlina * vesMetra;
            double massaObsh = ckolvo * massaCh;
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat ds = new DecimalFormat("#.##");//для стоимости

            String dd = df.format(massaCh);
            String dd1 = df.format(massaObsh);
            // With price 3 these give 3 × 23.9 = 71.7 and 3 × 95.6 = 286.8, rounded to two
            // decimals.
            String s1 = ds.format(coastMetr * massaCh);
            String s2 = ds.format(coastMetr * massaObsh);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + dd + "  " +
                    getResources().getString(R.string.kilogram)+"\n"+
                    getResources().getString(R.string.stoimost)+s1);
            // The quantity is printed as a float, as in "4.0 ... = 95.6".
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "+
                    getResources().getString(R.string.shtuk) + "  = " + dd1 + "  " +
                    getResources().getString(R.string.kilogram)+
                    "\n"+getResources().getString(R.string.stoimostAll)+
                    " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + s2);
        }
        // Mass mode needs mass and quantity text; the price is not read.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(massa.getText().toString(),".")
                && !flag){
            double massaObch = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // This local name hides the EditText field below. For example, 47.8 kg / 9.56 = 5 m,
            // and 4 pieces need 20 m.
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
