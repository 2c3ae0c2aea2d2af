/*
 * Form screen that collects a line, station, motif, message, date and minutes of delay, turns the
 * chosen names into ids with GetId and sends them as a retard action through API. The three
 * spinners are filled from string arrays, and one listener class keeps the current choices in
 * static fields; a new line also reloads the station spinner. The send callback runs on the UI
 * thread once the request ends and toasts either success or the server's error text. The options
 * menu opens the other screens, and only the preferences screen reports back.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Form that reports a delay to the server.
 */
public class Add extends Activity {

	/**
	 * Passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	/** Station lists, in the order of the lines in R.array.lignes */
	static final int[] GARES = {R.array.ligneA, R.array.ligneB, R.array.ligneC, R.array.ligneD, R.array.ligneE};
	/**
	 * Calendar fields: mMonth is 0-based, so every text built from it adds one.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Set by the spinner listener and read when "send" is clicked.
	 */
	public static String mligne = "";
	public static String mgare = "";
	public static String mmotif = "";

	/** Listener Date */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				TextView date = findViewById(R.id.dateRes);
				// Picking month 11 shows 12, in the unpadded day/month/year form the server
				// parses.
				date.setText(mDay+"/"+(mMonth+1)+"/"+mYear);
			}
		};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		fill(R.id.ligne, R.array.lignes);
		fill(R.id.gare, R.array.garedef);
		fill(R.id.motif, R.array.motifs);

		// The delay is dated today unless another date is picked.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		Button mPickDate = findViewById(R.id.date);
		mPickDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				showDialog(DATE_DIALOG_ID);
			}
		});

		Button send = findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				add();
			}
		});
	}

	private void fill(int spinnerId, int array) {
		Spinner spinner = findViewById(spinnerId);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(
				this, array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// Each spinner gets its own listener instance, which tells them apart by view id.
		spinner.setOnItemSelectedListener(new SpinnerListener());
	}

	private void add()
	{
		TextView msg = findViewById(R.id.motifmsg);
		TextView time = findViewById(R.id.time);
		GetId select = new GetId();
		API connect = new API();
		connect.addParam("action", "retard");
		// The static choices are displayed names; GetId turns them into ids, and RulesTest shows
		// that unknown text becomes an empty string, which the server refuses as an unknown id.
		connect.addParam("ligne", select.getLigne(mligne));
		connect.addParam("gare", select.getGare(mligne, mgare));
		connect.addParam("motif", select.getMotif(mmotif));
		connect.addParam("msg", msg.getText().toString());
		// Today's date unless the picker changed it, with no zero padding.
		connect.addParam("date", mDay+"/"+(mMonth+1)+"/"+mYear);
		connect.addParam("time", time.getText().toString());
		// The callback must check isFail itself, since it runs whether or not the request worked.
		connect.start(this, new Runnable() {
			public void run()
			{
				if (!connect.isFail())
					writeToast("Votre retard est enregistré", true);
				else
					writeToast("Le retard n'est pas enregistré : "+connect.getError(), false);
			}
		});
	}

	/**
	 * Handles the three spinners: a new line refills the station spinner, as in Prefs.
	 */
	public class SpinnerListener implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View v, int pos, long row)
		{
			String item = parent.getItemAtPosition(pos).toString();
			switch (parent.getId()) {
				case R.id.ligne:
					mligne = item;
					// pos indexes R.array.lignes, so the second line loads GARES[1]; mgare changes
					// only when the refilled station spinner reports its own selection.
					fill(R.id.gare, GARES[pos]);
					break;
				case R.id.gare:
					mgare = item;
					break;
				case R.id.motif:
					mmotif = item;
					break;
			}
		}
		public void onNothingSelected(AdapterView parent)
		{
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.last:
				startActivity(new Intent(this, Last.class));
				break;
			case R.id.search:
				startActivity(new Intent(this, Search.class));
				break;
			case R.id.pref:
				// Only Prefs is started for a result, so only its return shows the confirmation.
				startActivityForResult(new Intent(this, Prefs.class), RetardsRER.PREFS);
				break;
		}
		return true;
	}

	protected Dialog onCreateDialog(int id) {
		if (id == DATE_DIALOG_ID)
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		// Any other id gets no dialog.
		return null;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// A null result intent gets no toast even with RESULT_OK.
		if (result != null && requestCode == RetardsRER.PREFS && resultCode == RESULT_OK)
			writeToast("Vos préférences sont enregistrées", true);
	}

	/**
	 * Passing true gives LENGTH_SHORT and anything else gives LENGTH_LONG.
	 */
	public void writeToast(String msg, Boolean shortb)
	{
		if (shortb)
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
