/*
 * Calculator screen for the U sections in the spinner. It turns a length into mass and price, or a
 * mass into length, and scales each by a piece count. The spinner position selects the per-length
 * weight in vesMetra. flag, set by the radio buttons, chooses the shown input row and the onClick
 * branch. Spinner changes and mode switches trigger button.performClick, so onClick recomputes
 * right away. Results are labelled with the kilogram and metr string resources.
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

public class svellerU extends AppCompatActivity implements View.OnClickListener {
    EditText dlina, coast, massa, kolvo;
    TextView otvet, otvetAll;
    /**
     * Index i here goes with vesArr[i]; both arrays have five entries.
     */
    String[] nomer={"U 40x20x4", "U 40x20x5", "U 50x25x5", "U 60x30x6", "U 65x42x5.5"};
    /**
     * Stays 0 until the spinner listener assigns the selected section's weight.
     */
    double vesMetra;
    double[] vesArr={2.65,2.87,3.86,5.07,7.09};                                                 //вес м. погонного
    Button button;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    final String LOG_TAG = "myLogs";
    /**
     * true means compute from length (cost row visible), false means compute from mass.
     */
    boolean flag = true;
    /**
     * Refilled from the count field on each click and printed as a float, e.g. 4.0.
     */
    float kolich;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {                            //криейт
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.shveller_upn);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Sets the row visibility for the starting flag value before the spinner is set up.
        chekButton();
        ArrayAdapter<String> spinerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        spinerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(spinerAdapter);
        // Starts on the first entry; its weight arrives through the listener below.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                vesMetra=vesArr[pos];
                // Recomputes for the new section; onClick shows nothing new while a required field
                // is empty or only ".".
                button.performClick();
                Log.d(LOG_TAG, "ves "+ vesMetra);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * view is cast to RadioButton, so it must be one. checked controls only the cost row; the
     * other steps run for either id.
     */
    public void onRadioButtonClicked(View view) {
        // Chek if radio button a checked
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.poDline:
                if (checked) linCoast.setVisibility(View.VISIBLE); 
                lMassa.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.VISIBLE);
                flag=true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked) linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(LinearLayout.GONE);
                lMassa.setVisibility(LinearLayout.VISIBLE);
                flag=false;
                button.performClick();
                break;
            default:
                break;
        }

    }
    /**
     * The two ifs test opposite values of flag, so exactly one of them applies.
     */
    public void chekButton(){
        if(flag){
            lMassa.setVisibility(LinearLayout.GONE);
            lDlina.setVisibility(LinearLayout.VISIBLE);
        }
        if(!flag){
            lDlina.setVisibility(LinearLayout.GONE);
            lMassa.setVisibility(LinearLayout.VISIBLE);
        }
    }               //функция установки доступности полей ввода
    @Override
    public void onClick(View v) {
        double coast1;
        if ((!TextUtils.isEmpty(dlina.getText().toString()))&&(!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), "."))
                &&(!TextUtils.equals(dlina.getText().toString(),".")&&flag))//чтобы не был пустым и не равен точке
        {
            // Without a usable cost the price lines show 0 while the masses are still computed.
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) coast1=Float.parseFloat(coast.getText().toString());//Присвоим данные
            else coast1=0;
            double l, m;
            l = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            m = l*vesMetra;
            double mat = kolich*m;
            // Masses keep up to three decimals and prices up to two; trailing zeros are dropped,
            // so 53.00 prints as 53.
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String m1 = df3.format(m);
            String mat1 =df3.format(mat);
            String stoim =df2.format(m*coast1);
            String stoimAll =df2.format(coast1*mat);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + m1 + "  " + getResources().getString(R.string.kilogram)+
                    "\n"+getResources().getString(R.string.stoimost)+stoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "
                    + getResources().getString(R.string.shtuk) + "  = " + mat1+ "  "+getResources().getString(R.string.kilogram)+"\n"
                    +getResources().getString(R.string.stoimostAll)+ " "+kolich+ "  "+ getResources().getString(R.string.shtuk)+"  = "+stoimAll);
        }
        // The single & evaluates both boolean sides, which gives the same result as &&. Only this
        // branch runs when flag is false.
        if(!TextUtils.isEmpty(massa.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                &&(!TextUtils.equals(massa.getText().toString(),".")&!flag)){
            double l;
            double m = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: mass 10, weight 5.07, count 3 gives 1.972 per piece and 5.917 in total.
            l = m/vesMetra;
            double mat = kolich*l;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String l1 = df3.format(l);
            String mat1 = df3.format(mat);
            otvet.setText(getResources().getString(R.string.dlina)+ ":  "+l1 +"  "+getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " "+kolich +" " +getResources().getString(R.string.shtuk)
                    +" = "+mat1 +"  " +getResources().getString(R.string.metr) );
        }
    }
}
