/*
 * Computes, for the American C channel picked in a spinner, either the weight of one piece from
 * its length or the length from a given weight, plus totals for a quantity and an optional price.
 * Picking an item sets vesMetra from vesArr, and the radio buttons set flag and swap the length
 * and mass input panels. Both paths, and the button itself, end in onClick, which reads the fields
 * and writes otvet and otvetAll. Results carry pound and foot labels from string resources.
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

public class sveller_americanC extends AppCompatActivity implements View.OnClickListener {

    /**
     * Spinner labels. vesArr[i] holds the weight for nomer[i], so both arrays must keep the same
     * length and order; for example "C 3x4.1" at index 0 pairs with "4.1".
     */
    String[] nomer = {
            "C 3x4.1",
            "C 3x5",
            "C 3x6",
            "C 4x5.4",
            "C 4x7.25",
            "C 5x6.7",
            "C 5x9",
            "C 6x8.2",
            "C 6x10.5",
            "C 6x13",
            "C 7x9.8",
            "C 7x12.25",
            "C 7x14.75",
            "C 8x11.5",
            "C 8x13.75",
            "C 8x18.75",
            "C 9x13.41",
            "C 9x15",
            "C 9x20",
            "C 10x15.3",
            "C 10x20",
            "C 10x25",
            "C 10x30",
            "C 12x20.7",
            "C 12x25",
            "C 12x30",
            "C 15x33.9",
            "C 15x40",
            "C 15x50",

    };
    String[] vesArr = {
            "4.1",
            "5",
            "6",
            "5.4",
            "7.25",
            "6.7",
            "9",
            "8.2",
            "10.5",
            "13",
            "9.8",
            "12.25",
            "14.75",
            "11.5",
            "13.75",
            "18.75",
            "13.41",
            "15",
            "20",
            "15.3",
            "20",
            "25",
            "30",
            "20.7",
            "25",
            "30",
            "33.9",
            "40",
            "50"
    };
    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll, ft, lbs;
    Button button;
    Spinner spinner;
    ImageView img;
    LinearLayout linCoast, lDlina, lMassa;
    /**
     * Weight per unit length of the chosen size; it stays 0 until the spinner listener first runs.
     */
    float vesMetra;
    /**
     * Quantity kept as a float, so it prints as, for example, "3.0" inside the totals line.
     */
    float kolich;
    final String LOG_TAG = "myLogs";

    /**
     * true means length in and mass out; false means mass in and length out. chekButton,
     * onRadioButtonClicked and onClick all rely on it.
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
        img.setImageResource(R.drawable.shveller_upn);
        ft= findViewById(R.id.textView2);
        // This family reuses the layout and relabels its unit captions to feet and pounds.
        ft.setText(R.string.ft);
        lbs= findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);
        kolvo= findViewById(R.id.kolvo);
        otvetAll= findViewById(R.id.otvetAll);
        coast= findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        // flag is still true here, so the length panel shows and the mass panel hides; the price
        // panel keeps whatever state the layout gives it.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);

        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                vesMetra= Float.parseFloat(vesArr[position]);

                // Recalculates straight away for the new size with whatever the inputs hold.
                button.performClick();




                Log.d(LOG_TAG, "ves "+ vesMetra);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * The cast expects a RadioButton. Only the price panel depends on checked; the panel swap,
     * flag change and recalculation run regardless.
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

                // Refreshes in the new mode; if the newly shown input is empty, onClick leaves the
                // old result text in place.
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
        // Length mode guard: length and quantity must be non-empty and not a lone "."; any other
        // text goes to Float.parseFloat as it is.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(dlina.getText().toString(),".")
                && flag) {


            double coastMetr;
            // An empty or "." price counts as 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                coastMetr = Float.parseFloat(coast.getText().toString());
            }else {
                coastMetr =0;
            }




            double vhodnoyDlina = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            double ckolvo = kolich;
            // For example, length 10 with C 3x4.1 gives 10 × 4.1 = 41 per piece, and 3 pieces give
            // 123.
            double massaCh = vhodnoyDlina * vesMetra;
            double massaObsh = ckolvo * massaCh;
            // Up to three decimals for mass and two for money, with trailing zeros dropped: 41.0
            // prints "41" and 12.3456 prints "12.346".
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat ds = new DecimalFormat("#.##");//для стоимости

            String dd = df.format(massaCh);
            String dd1 = df.format(massaObsh);
            // Price is applied per unit of mass: price 2 gives 2 × 41 = 82 per piece and 2 × 123 =
            // 246 in total.
            String s1 = ds.format(coastMetr * massaCh);
            String s2 = ds.format(coastMetr * massaObsh);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + dd + "  " +
                    getResources().getString(R.string.lbs) +"\n"+
                    getResources().getString(R.string.stoimost)+s1);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "+
                    getResources().getString(R.string.shtuk) + "  = " + dd1 + "  " +
                    getResources().getString(R.string.lbs)+
                    "\n"+getResources().getString(R.string.stoimostAll)+
                    " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + s2);
        }
        // Mass mode uses the same guard on mass and quantity and ignores the price field.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&!TextUtils.equals(massa.getText().toString(),".")
                && !flag){
            double massaObch = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // This local shadows the dlina EditText for the rest of the block. For example, 41 /
            // 4.1 = 10 per piece and 3 pieces give 30, labelled in feet.
            double dlina = massaObch/vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String df2 = df.format(dlina);

            double dl2 = kolich*dlina;
            String dl3= df.format(dl2);
            otvet.setText(getResources().getString(R.string.dlina) +":  " +df2+"  "+
                    getResources().getString(R.string.ft));
            otvetAll.setText(getResources().getString(R.string.dlina)+
                    " "+kolich+" "+getResources().getString(R.string.shtuk)+" = "+dl3+"  "+
                    getResources().getString(R.string.ft));
        }
    }
}
