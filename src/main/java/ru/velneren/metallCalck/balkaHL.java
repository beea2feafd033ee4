/*
 * Converts between length and mass for HL beams, optionally pricing the mass, using the same
 * layout and flow as the other beam screens. The spinner picks a section whose per-metre weight is
 * copied from vesArr into vesMetra, after which the button is clicked to refresh the output. The
 * radio buttons set flag to choose which input is read, and onClick computes from that input and
 * vesMetra, writing a per-piece line to otvet and a total for kolvo pieces to otvetAll.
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
 * Implements the click listener directly so every trigger — the button, a new spinner selection or
 * a mode change — ends in the same onClick.
 */
public class balkaHL extends AppCompatActivity implements View.OnClickListener{
    Spinner spinner;
    EditText dlina,massa, kolvo, coast;
    TextView otvet, obozn, otvetAll;
    Button button;
    ImageView img;
    /**
     * Kilograms per metre for the current spinner position, read by both calculation branches in
     * onClick.
     */
    double vesMetra;
    float kolich;
    LinearLayout lDlina, lMassa, linCoast;
    /**
     * Labels map to vesArr strictly by index, e.g. position 16, "HL1000 AA", takes 296; inserting
     * a label without a matching weight shifts every later pairing.
     */
    String[] nomer={"HL 920 x 344","HL 920 x 368","HL 920 x 390","HL 920 x 420","HL 920 x 449","HL 920 x 491","HL 920 x 537","HL 920 x 588","HL 920 x 656","HL 920 x 725","HL 920 x 787","HL 920 x 970","HL 920 x 1077","HL 920 x 1194","HL 920 x 1269","HL 920 x 1377","HL1000 AA","HL1000 A","HL1000B","HL1000M","HL 1000 x 443","HL 1000 x 483","HL 1000 x 539","HL 1000 x 554","HL 1000 x 591","HL 1000 x 642","HL 1000 x 748","HL 1000 x 883","HL 1000 x 976","HL1100 A","HL1100B","HL1100M","HL1100R"};
    double[] vesArr={344,368,390,420,449,491,537,588,656,725,787,970,1077,1194,1269,1377,296,321,371,412,443,483,539,554,591,642,748,883,976,343,390,433,499};
    final String LOG_TAG = "myLogs";

    /**
     * Mode switch shared by chekButton, onRadioButtonClicked and onClick: true reads length, false
     * reads mass.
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
        otvet=findViewById(R.id.otvet);
        lDlina=findViewById(R.id.LinerDlina);
        lMassa=findViewById(R.id.LinerMassa);
        img=findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr1);
        kolvo=findViewById(R.id.kolvo);
        otvetAll=findViewById(R.id.otvetAll);
        coast=findViewById(R.id.coastEditText);
        linCoast=findViewById(R.id.LinerCoast) ;

        // Applies the default length mode to the input rows before the spinner is set up.
        chekButton();

        //создаём адаптер

        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,nomer);

        //подключаем адаптер к  активити
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner=findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // The initial selection normally reaches onItemSelected after layout, setting vesMetra to
        // 344 for the first section.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Copies the weight for the chosen position, then recalculates so a shown result
                // matches the new section.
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
     * Mode switch for the radio group: hides or shows the matching input row and the price row,
     * stores the mode in flag and reruns the calculation.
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
        if (flag == true)
        {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false)
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Length mode runs only when the length and count fields are non-empty and not just "." —
        // the two inputs screened before Float.parseFloat.
        if (!TextUtils.isEmpty(dlina.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && TextUtils.equals(dlina.getText().toString(), ".")==false && flag == true)
        {

            double ves = 0;
            // An empty or lone-dot price counts as 0, so the cost lines print 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
            {
                ves = Float.parseFloat(coast.getText().toString());
            }

            double n = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Worked example: 344 kg/m × 2 m = 688 kg per piece, × 3 pieces = 2064 kg; at a price
            // of 1.5 the costs are 1032 and 3096.
            double vesItogo = vesMetra * n;
            double vesItogo2 = vesItogo * kolich;

            // Masses are shown with up to three decimals and costs with up to two, trailing zeros
            // removed.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");

            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);

            String coastWes = df2.format(vesItogo * ves);
            String coastWesAll = df2.format(ves*vesItogo2);

            // Both outputs come from localized string resources; otvetAll repeats the float count,
            // e.g. 3.0, before the mass and again before the price.
            otvet.setText(getResources().getString(R.string.massa)+": " + " " + vesStr + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+coastWes);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + " " + " = " + vesStrAll + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" " + kolich+"  "+ getResources().getString(R.string.shtuk) + " " + " = " + coastWesAll);

        }


        // Mass mode mirrors the length guard on the mass field and only reports lengths; the price
        // field is not read here.
        if (!TextUtils.isEmpty(massa.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && TextUtils.equals(massa.getText().toString(),".")==false && flag == false)
        {
            double n = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length per piece is mass over weight per metre: 1032 kg / 344 kg/m = 3 m, so 2
            // pieces give 6 m.
            double vesItogo = n/vesMetra;
            double vesItogo2 = vesItogo*kolich;
            DecimalFormat df = new DecimalFormat("#.###");
            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);
            otvet.setText(getResources().getString(R.string.dlina)+": " + " " + vesStr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + vesStrAll + "  " + getResources().getString(R.string.metr));

        }

    }
}
