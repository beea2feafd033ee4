/*
 * Computes, for an entry chosen in a spinner, the mass and cost of pieces of a typed length, or
 * the length that a typed mass corresponds to. Choosing an entry parses its per-metre weight into
 * vesMetra and triggers the button. The radio buttons flip flag, swap the visible input row and
 * trigger the button too, so every change goes through onClick. onClick uses flag to choose the
 * direction and fills otvet for one piece and otvetAll for the typed count.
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

public class sveller_upn extends AppCompatActivity implements View.OnClickListener {

		
		
	    /**
	     * nomer and vesArr are index-aligned (21 entries each, including the "40x20" label at
	     * index 1); reordering one without the other pairs a label with the wrong weight.
	     */
	    String[] nomer = {"30","40x20","40","50","65","80","100","120","140","160","180","200","220","240","260","280","300","320","350","380","400"},
	    		vesArr = { "4.27","2.86","4.87","5.59","7.09","8.64","10.6","13.4","16","18.8","22","25.3","29.4","33.2","37.9","41.8","46.2","59.5","60.6","63.1","71.8"};
	   
	    /**
	     * vesMetra holds the weight per metre of the current entry and is 0 until the first
	     * selection arrives; kolich stores the parsed count for the summary line.
	     */
	    float vesMetra,kolich;
	    
	    Spinner spinner;
	    EditText dlina,massa,kolvo,coast;
	    Button button;
	    TextView otvet,otvetAll;
	    LinearLayout lDlina,lMassa,linCoast;
	    ImageView img;
	    final String LOG_TAG = "myLogs";
	    
	    /**
	     * Mode switch: true computes mass from length, false computes length from mass.
	     */
	    boolean flag=true;
	    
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
		img.setImageResource(R.drawable.shveller_upn);
		
	    kolvo=findViewById(R.id.kolvo);
	    otvetAll=findViewById(R.id.otvetAll);
	    
	    coast=findViewById(R.id.coastEditText);
	    linCoast=findViewById(R.id.LinerCoast);
	    // With flag still at its initial true, this leaves the length row shown and the mass row
	    // gone.
	    chekButton();
	    
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
  
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Every selection replaces vesMetra and reruns onClick, keeping the displayed result in
        // step with the chosen entry.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                int position, long id) {
                        
 	     		   // Example: index 0 ("30") sets vesMetra to 4.27.
 	     		   vesMetra=	  Float.parseFloat(vesArr[position]);
 	     		   
 	     		   button.performClick();
                	Log.d(LOG_TAG, "ves "+vesMetra);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
        });
	       
	   
	    
	  }
	  
	  //radeoButton
	    public void onRadioButtonClicked(View view) {
		    // Is the button now checked?
		    boolean checked = ((RadioButton) view).isChecked();
		    
		    
		    // Check which radio button was clicked
		    switch(view.getId()) {
		        // The price row is made visible only when this button reports checked; the row
		        // swap, flag change and recalculation happen either way.
		        case R.id.poDline:
		            if (checked){ 
		            	linCoast.setVisibility(View.VISIBLE);
		            	
		            	}
		            lMassa.setVisibility(View.GONE);
		            lDlina.setVisibility(View.VISIBLE);
		            flag=true;
		            button.performClick();
		            break;
		            
		        // Hides the price row, as the length-from-mass branch of onClick outputs no cost.
		        case R.id.poMasse:
		        	if (checked) linCoast.setVisibility(View.GONE);
		        	lDlina.setVisibility(View.GONE);
		        	lMassa.setVisibility(View.VISIBLE);
		        	flag=false;
		        	button.performClick();
		            break;

		    }
		}
  
	  /**
	   * Derives row visibility purely from flag; the two branches cannot both run, so one row is
	   * shown and the other gone.
	   */
	  public void chekButton(){
		    	
		    	if(flag==true){
		    		lMassa.setVisibility(View.GONE);
		    		lDlina.setVisibility(View.VISIBLE);
		    	}
		    	if(flag==false){
		    		lDlina.setVisibility(View.GONE);
		    		lMassa.setVisibility(View.VISIBLE);
		    		
		    	}
		    	
		    	
		    	
		    }

public void onClick(View v) {
	// Runs only in mass mode with length and count both neither empty nor exactly '.', the two
	// strings screened before Float.parseFloat; failing the guard leaves earlier results
	// untouched.
	if(TextUtils.isEmpty(dlina.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(dlina.getText().toString(), "."))!=true&&flag==true){	
		double dlinaShtuki;
		double stoim;
		
	// A blank or lone '.' price is treated as 0, giving zero costs alongside real masses.
	if((TextUtils.isEmpty(coast.getText().toString())!=true)&&(TextUtils.equals(coast.getText().toString(), "."))!=true)	stoim=Float.parseFloat(coast.getText().toString());
	else stoim=0;
	
	  dlinaShtuki=Float.parseFloat(dlina.getText().toString());
	  double OtvetMassa,OtvetMassaAll;
	  // Example: vesMetra 4.27 and length 2 give 8.54 per piece; count 5 gives 42.7, and price 50
	  // gives 427 and 2135.
	  OtvetMassa=vesMetra*dlinaShtuki;
	  float kolvoF;
	  kolvoF=Float.parseFloat(kolvo.getText().toString());
	  kolich=kolvoF;
	  
	  OtvetMassaAll=OtvetMassa*kolvoF;
	  
	  // Masses keep up to three decimals and costs up to two, without trailing zeros; separators
	  // follow the default locale.
	  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
	  DecimalFormat decimalFormat1 = new DecimalFormat("#.##"); 
	  
	  String otvMass,otvMassAll,otvStoim,otvStoimAll;
	   otvMass=decimalFormat.format(OtvetMassa);
	   otvMassAll=decimalFormat.format(OtvetMassaAll);
	   otvStoim=decimalFormat1.format(OtvetMassa*stoim);
	   otvStoimAll=decimalFormat1.format(OtvetMassaAll*stoim);
	  
	  otvet.setText(getResources().getString(R.string.massa)+":  "+otvMass+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+otvStoim);
	  // The count comes from the float kolich, so 5 appears as "5.0" in the total line.
	  otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvMassAll+"  "+getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" "+kolich+"  "+getResources().getString(R.string.shtuk)+"  = "+otvStoimAll);
 }
	
	// Second branch, taken only when flag is false and the mass and count fields pass the same
	// empty and '.' checks; exactly one of the two flag values holds, so the branches never both
	// run.
	if(TextUtils.isEmpty(massa.getText().toString())==false&&TextUtils.isEmpty(kolvo.getText().toString())==false&&(TextUtils.equals(kolvo.getText().toString(), "."))!=true&&(TextUtils.equals(massa.getText().toString(), "."))!=true&&flag==false){
		
		
		  double  massaShtuki;
		
		  
		  massaShtuki=Float.parseFloat(massa.getText().toString());
		  double OtvetDlina,OtvetDlinaAll;
		  float kolvoF;
		  kolvoF=Float.parseFloat(kolvo.getText().toString());
		  kolich=kolvoF;
		  // Example: mass 42.7 over vesMetra 4.27 gives 10 per piece, and count 5 gives 50 in
		  // total.
		  OtvetDlina=massaShtuki/vesMetra;
		  
		  
		  OtvetDlinaAll=OtvetDlina*kolvoF;
		  
		  DecimalFormat decimalFormat = new DecimalFormat("#.###");  
		  
		  String otvDlin ,otvDlinAll;
		   otvDlin=decimalFormat.format(OtvetDlina);
		   otvDlinAll=decimalFormat.format(OtvetDlinaAll);
		  
		  otvet.setText(getResources().getString(R.string.dlina)+":  "+otvDlin+"  "+getResources().getString(R.string.metr));
		  otvetAll.setText(getResources().getString(R.string.dlina)+" "+kolich+" "+getResources().getString(R.string.shtuk)+" = "+otvDlinAll+"  "+getResources().getString(R.string.metr));
	}
	

}


}
