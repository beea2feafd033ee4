/*
 * Works out, for a chosen H-beam size, either the mass and cost of a given length or the length a
 * given mass gives, for one piece and for a count of pieces. The spinner position picks a
 * per-metre value from vesArr into vesMetra and then simulates a button click, so onClick
 * recalculates on every size change. The radio handler does the same after flipping flag, the
 * shared mode switch: true reads length and price, false reads mass. Results for one piece go to
 * otvet and for all pieces to otvetAll.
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

public class balka_H extends AppCompatActivity implements View.OnClickListener{

	Button button;
	TextView otvet;
	TextView otvetAll;
	EditText dlina, massa, coast;
	LinearLayout lDlina, lMassa, linCoast;
	ImageView img;
	float kolich;
	EditText kolvo;

	Spinner spinner;
	/**
	 * Parallel to vesArr: the spinner shows entry i and the listener reads vesArr[i], so both
	 * arrays must keep the same length (42 each) and order. Inserting a size in only one array
	 * shifts every later weight onto the wrong label.
	 */
	String[] nomer = { "H 100 x 100 x 6 x 8", "H 125 x 1 25 x 6.5 x 9",
			 "H 150 x 75 x 5 x 7", "H 150 x 150 x 7 x 10",
			"H 175 x 175 x 7.5 x 11", "H 200 x 100 x 4.5 x 7",
			"H 200 x 100 x 5.5 x 8","H 200 x 150 x 6 x 9", "H 200 x 200 x 8 x 12",
			"H 250 x 125 x 5 x 8",  "H 250 x 125 x 6 x 9",  "H 250 x 250 x 9 x 14",
			 "H 300 x 150 x 5.5 x 8", "H 300 x 150 x 6.5 x 9","H 300 x 200 x 8 x 12",
			 "H 300 x 300 x 10 x 15", "H 350 x 175 x 6 x 9", "H 350 x 175 x 7 x 11",
			 "H 350 x 350 x 10 x 16", "H 350 x 350 x 12 x 19", "H 400 x 200 x 7 x 11",
			"H 400 x 200 x 8 x 13",   "H 400 x 300 x 10 x 16","H 400 x 400 x 13 x 21",
			"H 400 x 400 x 21 x 21" ,"H 400 x 400 x 18 x 28","H 400 x 400 x 20 x 35",
			"H 400 x 400 x 30 x 50", "H 500 x 200 x 9 x 14","H 500 x 200 x 10 x 16",
			 "H 500 x 300 x 11 x 15", "H 500 x 300 x 11 x 18", "H 600 x 300 x 12 x 17",
			 "H 600 x 300 x 12 x 20", "H 600 x 300 x 14 x 23", "H 700 x 300 x 13 x 20",
			"H 700 x 300 x 13 x 24", "H 800 x 300 x 14 x 22", "H 800 x 300 x 14 x 26",
			 "H 900 x 300 x 15 x 23", "H 900 x 300 x 16 x 28","H 900 x 300 x 18 x 34"
			

	};

	/**
	 * Multiplier for the selected size, copied from vesArr on each spinner selection; it holds 0
	 * until the listener first runs.
	 */
	double vesMetra;

	double[] vesArr = { 16.9, 23.6,  14.0, 31.1, 40.4, 17.8, 20.9, 29.9, 49.9,
		25.1, 29.0, 71.8, 32.00,36.7, 55.8,
		93.0, 41.20, 49.40, 113.00,135.0,56.00, 65.00,105.0, 172.00, 197.00, 232.0,
		283.00, 415.0,77.9, 88.20,111.0,  125.00,  133.0,147.0, 170.0,  163.00,182.00,
		188.0, 207.00, 210.00,240.0, 283.0  

	};
		final String LOG_TAG = "myLogs";

	/**
	 * Mode read by chekButton and onClick: true is length-in mode, false is mass-in mode; only
	 * onRadioButtonClicked changes it.
	 */
	boolean flag = true;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_balka_st);

		// найдем View-элементы
		dlina = findViewById(R.id.dlina);
		massa = findViewById(R.id.ves);

		// кнопка
		button = findViewById(R.id.button1);
		button.setOnClickListener(this);
		otvet = findViewById(R.id.otvet);

		lDlina = findViewById(R.id.LinerDlina);
		lMassa = findViewById(R.id.LinerMassa);
		img = findViewById(R.id.imageView1);
		img.setImageResource(R.drawable.dvutavr_ipe);
		kolvo = findViewById(R.id.kolvo);
		otvetAll = findViewById(R.id.otvetAll);
		coast = findViewById(R.id.coastEditText);
		linCoast = findViewById(R.id.LinerCoast);

		// Matches the input rows to flag's initial true value (length row shown, mass row hidden)
		// before the spinner is wired.
		chekButton();
		// адаптер
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, nomer);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinner = findViewById(R.id.oboznach);

		spinner.setAdapter(adapter);
		spinner.setSelection(0);
		spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
									   long id) {

				// pos indexes both arrays; performClick then reruns onClick so the shown results
				// follow the new size without a tap.
				vesMetra = vesArr[pos];
				button.performClick();
				

				Log.d(LOG_TAG, "ves " + vesMetra);

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Casts the view to RadioButton, so it must only be given radio buttons. linCoast follows the
	 * checked state, while rows, flag and the recalculation change on any call with these ids.
	 */
	public void onRadioButtonClicked(View view) {

		boolean checked = ((RadioButton) view).isChecked();

		// проверяем нажатую радиокнопку
		switch (view.getId()) {
			case R.id.poDline:
				if (checked) {
					linCoast.setVisibility(View.VISIBLE);

				}
				lMassa.setVisibility(View.GONE);
				lDlina.setVisibility(View.VISIBLE);
				flag = true;
				// Recalculates at once in the new mode; if that mode's fields are empty or ".",
				// onClick leaves the old text in place.
				button.performClick();
				break;
			case R.id.poMasse:
				if (checked) {
					linCoast.setVisibility(View.GONE);

				}
				lDlina.setVisibility(View.GONE);
				lMassa.setVisibility(View.VISIBLE);
				flag = false;
				button.performClick();
				break;
			default:
				break;
		}
	}

	/**
	 * The two ifs are exclusive, so exactly one of lDlina and lMassa ends up visible.
	 */
	public void chekButton() {
		if (flag) {
			lMassa.setVisibility(View.GONE);
			lDlina.setVisibility(View.VISIBLE);

		}

		if (!flag) {
			lDlina.setVisibility(View.GONE);
			lMassa.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onClick(View view) {



		// Length mode needs length and count to be non-empty and not a lone "." (other text goes
		// straight to Float.parseFloat). flag makes the two blocks exclusive; when neither runs,
		// the result views keep their earlier text.
		if (!TextUtils.isEmpty(dlina.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")   && (!TextUtils.equals(dlina.getText().toString(), ".")) && (flag)) {
			
			double coastAll;

			// An empty or "." price counts as 0, so the mass result still shows and both cost
			// lines read 0.
			if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
				coastAll = Float.parseFloat(coast.getText().toString());
					} else {
				coastAll = 0f;
			}

			
			// Inputs are parsed as float and widened to double, so "0.1" carries float rounding;
			// the formatters below hide it.
			double dl = Float.parseFloat(dlina.getText().toString());
			kolich = Float.parseFloat(kolvo.getText().toString());

			
			double dlVes;
			dlVes = vesMetra * dl;
			double dlVesKol;
			// Example: vesMetra 16.9, length 6, count 2 gives dlVes 101.4 and dlVesKol 202.8; a
			// price of 50 gives costs 5070 and 10140.
			dlVesKol = vesMetra * dl * kolich;
			// "#.###" keeps up to three decimals and drops trailing zeros, "#.##" up to two;
			// DecimalFormat uses the default locale's decimal separator.
			DecimalFormat df = new DecimalFormat("#.###");
			DecimalFormat dfpr = new DecimalFormat("#.##");
			String dlVesStr = df.format(dlVes);
			String dlVesKolStr = df.format(dlVesKol);
			String coastStr = dfpr.format(coastAll*dlVes);
			String coastKolStr = dfpr.format(coastAll*dlVesKol);



			otvet.setText(getResources().getString(R.string.massa) + ":  "
							+dlVesStr
							+ "  " + getResources().getString(R.string.kilogram) +"\n"+ getResources().getString(R. string.stoimost)+coastStr
						 );
			// kolich is a float joined straight into the text, so a count of 2 prints as "2.0".
			otvetAll.setText(getResources().getString(R.string.massa) + " " +kolich  + "  "+ getResources().getString(R.string.shtuk) +"  = "+dlVesKolStr
							+ "  " + getResources().getString(R.string.kilogram)+"\n"+ getResources().getString(R. string.stoimostAll)+  " " +kolich  + "  "+ getResources().getString(R.string.shtuk) +"  = "+coastKolStr);


		}

		if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")  && (!TextUtils.equals(massa.getText().toString(), ".")) && (!flag)) {

			
			double ves = Float.parseFloat(massa.getText().toString());

			kolich = Float.parseFloat(kolvo.getText().toString());

			// Length is mass over the per-metre value: mass 100 with vesMetra 16.9 gives 5.9171…,
			// shown "5.917"; count 3 gives 17.7514…, shown "17.751".
			double dl= ves / vesMetra;
			double dlKol = dl * kolich;

			DecimalFormat df = new DecimalFormat("#.###");
			String dlStr = df.format(dl);
			String dlKolStr= df.format(dlKol);

			// Mass mode prints no cost; its price row is hidden by onRadioButtonClicked.
			otvet.setText(getResources().getString(R.string.dlina) + ":  "
							+ dlStr
							+ "  "
							+ getResources().getString(R.string.metr)
						);
		otvetAll.setText(getResources().getString(R.string.dlina)+" "+kolich+" "+getResources().getString(R.string.shtuk)
						+" = "+dlKolStr
						+"  "
						+getResources().getString(R.string.metr)
						);
		}

	}
}
