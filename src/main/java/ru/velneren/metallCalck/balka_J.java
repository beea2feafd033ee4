/*
 * Same two-mode beam calculator for J sizes, shown with its own drawing and metre/kilogram labels.
 * A spinner pick copies the matching vesArr value into vesMetra and simulates a button click, and
 * the radio handler flips flag and clicks. onClick then reads length and price (flag true) or mass
 * (flag false) and fills otvet for one piece and otvetAll for the count entered.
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

public class balka_J extends AppCompatActivity implements View.OnClickListener {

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
	 * Parallel to vesArr (13 entries each) and read by spinner position, so the two arrays must
	 * change together in the same order.
	 */
	String[] nomer = {"J 76 x 76 x 13", "J 76 x 76 x 15",
			"J 89 x 89 x 19", "J 102 x 44 x 7",
			"J 102 x 102 x 23", "J 114 x 114 x 27",
			"J 127x 76x 16",
			"J 127 x 114 x 27", "J 127 x 114 x 29",
			"J 152 x 127 x 37", "J 203 x 152 x 52",
			"J 254 x 114 x 37", "J 254 x 203 x 82"

	};

	/**
	 * Multiplier for the selected size; 0 until the spinner listener first runs.
	 */
	double vesMetra;

	double[] vesArr = {12.8, 15.0, 19.5, 7.5, 23.0, 26.9, 16.5,
			26.9, 29.3, 37.3, 52.3, 37.2, 82.0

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
		img.setImageResource(R.drawable.dvutavr_ipn);
		kolvo = findViewById(R.id.kolvo);
		otvetAll = findViewById(R.id.otvetAll);
		coast = findViewById(R.id.coastEditText);
		linCoast = findViewById(R.id.LinerCoast);

		// Matches row visibility to flag's initial true value before the spinner is wired.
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

				// pos indexes both arrays; performClick reruns onClick so the results follow the
				// new size.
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
	 * Casts the view to RadioButton. linCoast follows the checked state, while rows, flag and the
	 * recalculation change on any call with these ids.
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
	 * The two ifs are exclusive, so exactly one input row is left visible.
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


		
		// Runs only in length mode with non-empty length and count that are not a lone "."; when
		// neither block runs, the result views keep their earlier text.
		if (!TextUtils.isEmpty(dlina.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")   && (!TextUtils.equals(dlina.getText().toString(), ".")) && (flag)) {
			double coastAll;

			// An empty or "." price falls back to 0, so the cost lines read 0.
			if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
				coastAll = Float.parseFloat(coast.getText().toString());
			} else {
				coastAll = 0f;
			}


			double dl = Float.parseFloat(dlina.getText().toString());
			kolich = Float.parseFloat(kolvo.getText().toString());


			double dlVes;
			dlVes = vesMetra * dl;
			double dlVesKol;
			// Example: vesMetra 12.8, length 5, count 4 gives dlVes 64 and dlVesKol 256; a price
			// of 3 gives costs 192 and 768.
			dlVesKol = vesMetra * dl * kolich;
			// "#.###" and "#.##" drop trailing zeros and use the default locale's decimal
			// separator.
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
			// kolich is a float, so a count of 4 prints as "4.0".
			otvetAll.setText(getResources().getString(R.string.massa) + " " +kolich  + "  "+ getResources().getString(R.string.shtuk) +"  = "+dlVesKolStr
							+ "  " + getResources().getString(R.string.kilogram)+"\n"+ getResources().getString(R. string.stoimostAll)+  " " +kolich  + "  "+ getResources().getString(R.string.shtuk) +"  = "+coastKolStr
			);


		}




		if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")  && (!TextUtils.equals(massa.getText().toString(), ".")) && (!flag)) {


			double ves = Float.parseFloat(massa.getText().toString());

			kolich = Float.parseFloat(kolvo.getText().toString());

			// Length is mass over the per-metre value: 100 / 7.5 gives 13.333…, shown "13.333";
			// count 3 gives 40, shown "40".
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
							+getResources().getString(R.string. metr)
			);
		}



	}
}
