/*
 * Shows the delays matching the criteria that Search passes as Intent extras. onCreate turns the
 * extras into request parameters through GetId, then hands a callback to API's start method; the
 * callback either fills the list from the returned ObjRetard objects or shows a toast. retards and
 * retardsNames must both be filled before RetardAdapter is attached, because the adapter takes its
 * row count from retardsNames and draws each row from retards at the same position.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Results extends Activity {
	
    /**
     * Stays null until the request succeeds; RetardAdapter indexes it by row position.
     */
    private List<ObjRetard> retards = null;
    /**
     * One entry per delay; it gives the adapter its row count.
     */
    private List<String> retardsNames = new ArrayList<String>();
	private SharedPreferences settings;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		
		 Bundle extras = getIntent().getExtras(); 
		    GetId select = new GetId();
		    API connect = new API();
		    // add params
			connect.addParam("action", "list");
			// The line name is passed to both getLigne and getGare, because the station lookup
			// depends on the line.
			connect.addParam("ligne", select.getLigne(extras.getString("ligne")));
			connect.addParam("gare", select.getGare(extras.getString("ligne"), extras.getString("gare")));
			connect.addParam("motif", select.getMotif(extras.getString("motif")));
			connect.addParam("time", extras.getString("time"));
			connect.addParam("date", extras.getString("date"));
			connect.addParam("when", select.getQuand(extras.getString("when")));
			
			Log.e("ligne",select.getLigne(extras.getString("ligne")));
			Log.e("gare",select.getGare(extras.getString("ligne"), extras.getString("gare")));
			Log.e("motif",select.getMotif(extras.getString("motif")));
			Log.e("time",extras.getString("time"));
			Log.e("date",extras.getString("date"));
			Log.e("when",select.getQuand(extras.getString("when")));
			
			// execute, then show the answer
			connect.start(this, new Runnable() { public void run() {
			

			// On success the motif of each delay is appended in order, keeping retardsNames
			// aligned with retards.
			if (!connect.isFail())
			{
				retards = connect.getRetards();
				for (ObjRetard r:retards){
					retardsNames.add(r.getMotif());	
				}
				ListView list = findViewById(R.id.list);
				list.setAdapter(new RetardAdapter(Results.this));
				TextView nb = findViewById(R.id.nb);
				nb.setText("Résultats : "+retards.size());
				
			}
			else
				writeToast("Aucun retard ne correspond à cette recherche", true);
			}});
			
							        		
	}
	
	/**
	 * shortb picks LENGTH_SHORT when true and LENGTH_LONG otherwise; a null Boolean would throw on
	 * unboxing.
	 */
	public void writeToast(String msg, Boolean shortb)
	{
		if (shortb)
			 Toast.makeText(getApplicationContext(), 
					 msg, 	 
					 Toast.LENGTH_SHORT).show();
		else
			 Toast.makeText(getApplicationContext(), 
					 msg, 	 
						Toast.LENGTH_LONG).show();
		
	}
	
    class RetardAdapter extends ArrayAdapter {
    	  RetardAdapter(Activity context) {
    	    super(context, R.layout.retard, retardsNames);
    	  }

    	  /**
    	   * Inflates a fresh row on every call rather than reusing convertView, then fills four
    	   * text views from the delay at position.
    	   */
    	  public View getView(int position, View convertView, ViewGroup parent) {
    	    View row = getLayoutInflater().inflate(R.layout.retard, parent, false);
    	    TextView ligne_gare = row.findViewById(R.id.lignegare);
    	    TextView motif = row.findViewById(R.id.motif);
    	    TextView date = row.findViewById(R.id.dateretard);
    	    TextView time = row.findViewById(R.id.timeretard);
    	    
    	    ligne_gare.setText("Ligne : "+retards.get(position).getLigne()+" - Gare : "+retards.get(position).getGare());
    	    motif.setText("Motif : "+retards.get(position).getMotif());
    	    date.setText("Le "+retards.get(position).getDate());
    	    time.setText("Retard : "+retards.get(position).getTime()+" minutes");
    	    			
    	    return(row);
    	  }
    	}

}
