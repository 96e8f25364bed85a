/*
 * Binds the answer rows of one quiz question into a ListView. Each row uses one of four layouts,
 * picked by the item's type: HTML text, an asset image, an equation read from an asset, or a
 * match-the-column letter spinner. Selection state is kept on the shared question record at
 * QuestionPagerAdapter.ques_data.get(questionNo); each bind reads that record, and spinner picks
 * write back to it. When SydafenApplication.is_solution is set, inputs are disabled and rows get
 * right or wrong icons from the stored answers. Otherwise spinner picks are saved in the record,
 * serialized with toString, and NavigationDrawerFragment.QLA is told to refresh the drawer's
 * question list.
 */
package com.sydafen.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ListViewItem;
import com.sydafen.nismequitysales.NavigationDrawerFragment;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;
import com.sydafen.nismequitysales.TestONNavigation;
import com.sydafen.radiobutton.InertCheckBox;

import io.github.kexanie.library.MathView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class SingleListAdapter extends BaseAdapter {

	Context ctx;

	List<ListViewItem> data;
	LayoutInflater lInflater;
	/**
	 * Counts the saved match pairs parsed in the row-0 restore. Nothing shown resets it, so once
	 * it reaches the number of saved pairs, later binds of row 0 parse nothing more.
	 */
	int count = 0;
	/**
	 * Holder of the row being bound. It is replaced on each getView call, so a listener that reads
	 * this field later sees whichever holder was bound most recently.
	 */
	ViewHolder v = null;
	/**
	 * -1 means the question has no recorded answer. Any other value is compared directly with the
	 * zero-based row position.
	 */
	private int answered = -1;
	/**
	 * One-based option number from the question record. It is compared as correctAnswer - 1
	 * against row positions, so option 3 marks row 2.
	 */
	private int correctAnswer = -1;
	/**
	 * Match rows: row position to spinner index. The constructor replaces this map with the
	 * question's own map.
	 */
	HashMap<Integer, Integer> hm_mtc_ans = new HashMap<Integer, Integer>();
	/**
	 * Match rows: row position to chosen letter string, with "`" for a row that has no letter yet.
	 */
	HashMap<Integer, String> hm_mtc_answered = new HashMap<Integer, String>();
	BufferedReader br = null;

	int check = 0;
	public int questionNo;
	String mtcans = "";

	/**
	 * questionno indexes QuestionPagerAdapter.ques_data, and that list must already hold the
	 * question, because both of its maps are fetched here.
	 */
	public SingleListAdapter(Context context, List<ListViewItem> data,
			int questionno) {
		this.ctx = context;
		this.data = data;
		questionNo = questionno;
		lInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Both maps are the question's own map objects as returned by ques_data. Writes through
		// hm_mtc_ans and hm_mtc_answered update that question's state before its setters
		// run.
		hm_mtc_answered = QuestionPagerAdapter.ques_data.get(this.questionNo)
				.getHm_mtc_answered();
		hm_mtc_ans = QuestionPagerAdapter.ques_data.get(this.questionNo)
				.getHm_mtc();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * indexOf compares items with equals. Two equal items therefore both get the first one's
	 * index; with distinct items the id equals the position.
	 */
	public long getItemId(int position) {
		return data.indexOf(getItem(position));
	}

	/**
	 * The item's type picks the layout: 0 text, 1 image, 2 equation, 3 spinner. ListView expects
	 * each type to lie between 0 and getViewTypeCount() - 1.
	 */
	public int getItemViewType(int position) {
		return data.get(position).getType();
	}

	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * These two counters gate spinner callbacks: onItemSelected records a pick only once
	 * mGalleryInitializedCount has reached mGalleryCount. All rows of this adapter share them.
	 */
	private int mGalleryCount = 0;
	private int mGalleryInitializedCount = 0;

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ListViewItem lvi = data.get(position);
		int rowType = getItemViewType(position);

		// A new row is inflated for its type, and only the holder fields that layout has are
		// filled; the others stay null. Spinner rows have no check box, which is why inertCheckBox
		// is null-checked further down.
		if (convertView == null) {
			v = new ViewHolder();
			LayoutInflater vi = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.answered = QuestionPagerAdapter.ques_data.get(questionNo)
					.getAnswerSelected();

			// Both values are loaded only when a row is first inflated. Recycled rows reuse the
			// field values from the last inflation.
			correctAnswer = QuestionPagerAdapter.ques_data.get(questionNo)
					.getCorrectOption();

			if (rowType == 0) {
				convertView = lInflater.inflate(R.layout.single_choice_items,
						parent, false);
				v.textView = (TextView) convertView
						.findViewById(R.id.singleitemId);
				v.inertCheckBox = (InertCheckBox) convertView
						.findViewById(R.id.singleitemCheckBox);
				v.ivSolution = (ImageView) convertView
						.findViewById(R.id.ivSolution);
				// In solution mode a blank marker is shown and inputs are disabled. The marker is
				// swapped for the right or wrong icon further down.
				if (SydafenApplication.is_solution) {
					v.ivSolution.setVisibility(View.VISIBLE);
					v.ivSolution.setImageDrawable(ctx.getResources()
							.getDrawable(R.drawable.solution_blank));
					v.inertCheckBox.setEnabled(false);
					v.textView.setEnabled(false);
				} else {
					v.ivSolution.setVisibility(View.GONE);
				}
			}
			if (rowType == 1) {
				convertView = lInflater.inflate(R.layout.ans_image, parent,
						false);
				v.imageView = (ImageView) convertView
						.findViewById(R.id.ans_img);

				// Tapping the image opens a dialog without a title that shows the same asset at
				// full size. Every bind sets this listener again below, so a recycled view
				// previews its current item.
				v.imageView.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						final Dialog settingsDialog = new Dialog(v
								.getRootView().getContext());
						settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View view = lInflater.inflate(
								R.layout.image_zoom_layout, null);
						settingsDialog.setContentView(view);
						ImageView imgprev = (ImageView) view
								.findViewById(R.id.iv_preview_image);
						try {
							imgprev.setImageBitmap(getBitmapFromAsset(lvi
									.getText()));
							settingsDialog.show();
						} catch (IOException e) {

						}
					}
				});

				v.inertCheckBox = (InertCheckBox) convertView
						.findViewById(R.id.singleitemCheckBox);
				v.ivSolution = (ImageView) convertView
						.findViewById(R.id.ivSolution);
				if (SydafenApplication.is_solution) {
					v.ivSolution.setVisibility(View.VISIBLE);
					v.ivSolution.setImageDrawable(ctx.getResources()
							.getDrawable(R.drawable.solution_blank));
					v.inertCheckBox.setEnabled(false);
					v.imageView.setEnabled(false);
				} else {
					v.ivSolution.setVisibility(View.GONE);
				}
				// getBitmapFromAsset already falls back to the launcher icon when the asset cannot
				// be opened, so this catch is reached only if closing the stream fails.
				try {
					v.imageView.setImageBitmap(getBitmapFromAsset(lvi.getText()));
				} catch (IOException e) {

				}
			}
			if (rowType == 2) {
				convertView = lInflater.inflate(R.layout.ans_equation, parent,
						false);
				v.math_view = (MathView) convertView
						.findViewById(R.id.mathView);
				v.inertCheckBox = (InertCheckBox) convertView
						.findViewById(R.id.singleitemCheckBox);
				v.ivSolution = (ImageView) convertView
						.findViewById(R.id.ivSolution);
				// Haptic feedback is turned off on the equation view; taps on the check box are
				// rerouted as list clicks further down.
				v.math_view.setHapticFeedbackEnabled(false);
				if (SydafenApplication.is_solution) {
					v.ivSolution.setVisibility(View.VISIBLE);
					v.ivSolution.setImageDrawable(ctx.getResources()
							.getDrawable(R.drawable.solution_blank));
					v.inertCheckBox.setEnabled(false);
					v.math_view.setEnabled(false);
				} else {
					v.ivSolution.setVisibility(View.GONE);
				}

			}

			if (rowType == 3) {

				convertView = lInflater.inflate(R.layout.mtc_ans_spinner,
						parent, false);
				v.spn_ansselect = (Spinner) convertView
						.findViewById(R.id.ans_spinner);
				v.mtc_text_index = (TextView) convertView
						.findViewById(R.id.ans_text_index);
				v.ivSolution = (ImageView) convertView
						.findViewById(R.id.ivSolution);

				if (SydafenApplication.is_solution) {
					v.ivSolution.setVisibility(View.VISIBLE);
					v.ivSolution.setImageDrawable(ctx.getResources()
							.getDrawable(R.drawable.solution_blank));
					v.spn_ansselect.setEnabled(false);
				} else {
					v.ivSolution.setVisibility(View.GONE);
				}

			}

			// The holder is stored as the tag so that a recycled view gets its holder back in the
			// else branch.
			convertView.setTag(v);
		} else {
			v = (ViewHolder) convertView.getTag();
		}

		if (SydafenApplication.is_solution) {

			// Marks the correct row. For example, with correctAnswer 2, row 1 gets the right icon.
			if (((correctAnswer - 1) == position)) {

				v.ivSolution.setVisibility(View.VISIBLE);
				v.ivSolution.setImageDrawable(ctx.getResources().getDrawable(
						R.drawable.right));
			}

		}
		// Read again on every bind, so recycled rows show the answer as it is now.
		this.answered = QuestionPagerAdapter.ques_data.get(questionNo).getAnswerSelected();

		// With no recorded answer every check box is cleared, which also resets recycled rows.
		if (this.answered == -1) {
			if (v.inertCheckBox != null)
				v.inertCheckBox.setChecked(false);

		}

		else {
			// Only the row whose position equals answered is checked. For example, answered 0
			// checks row 0 and clears the rest.
			if (v.inertCheckBox != null)
				v.inertCheckBox.setChecked(this.answered == position);

			if (SydafenApplication.is_solution) {

				// A wrong stored answer puts the wrong icon on the chosen row. For example, with
				// correctAnswer 2 and answered 0, row 0 shows wrong and row 1 shows right.
				if (((correctAnswer - 1) != this.answered)) {

					if ((this.answered == position)) {
						v.ivSolution.setVisibility(View.VISIBLE);
						v.ivSolution.setImageDrawable(ctx.getResources()
								.getDrawable(R.drawable.wrong));
					}
				}

			}
		}

		if (rowType == 0) {

			// Option text may hold HTML markup, which Html.fromHtml turns into styled text.
			v.textView.setText(Html.fromHtml(lvi.getText()));
		}
		if (rowType == 1) {
			v.imageView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					final Dialog settingsDialog = new Dialog(v.getRootView()
							.getContext());
					settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View view = lInflater.inflate(R.layout.image_zoom_layout,
							null);
					settingsDialog.setContentView(view);
					ImageView imgprev = (ImageView) view
							.findViewById(R.id.iv_preview_image);
					try {

						imgprev.setImageBitmap(getBitmapFromAsset(lvi.getText()));

						settingsDialog.show();
					} catch (IOException e) {

					}
				}
			});
			// The item text is the asset path of the image. If loading throws, the launcher icon
			// is shown.
			try {
				v.imageView.setImageBitmap(getBitmapFromAsset(lvi.getText()));
			} catch (IOException e) {
				v.imageView.setImageResource(R.drawable.ic_launcher);
			}
		}
		if (rowType == 2) {
			// A touch on the check box is redirected, when the finger lifts, as one item click on
			// the list, passing this row's equation view. The touch is then consumed, so the box
			// never toggles by itself. parent must be a ListView or the cast fails.
			final MathView rowMathView = v.math_view;
			v.inertCheckBox.setOnTouchListener(new OnTouchListener() {

				public boolean onTouch(View view, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP)
						((ListView) parent).performItemClick(
								rowMathView, position, 0);
					return true;
				}
			});
			try {
				StringBuilder stringBuilder = new StringBuilder();
				// br is a field that is reopened for each equation row and closed in the finally
				// block. Blank lines are skipped and doubled backslashes become single ones before
				// the text is handed to MathView.
				br = new BufferedReader(new InputStreamReader(ctx.getAssets()
						.open(lvi.getText())));
				String line = "";
				while ((line = br.readLine()) != null) {

					if (line.trim().length() > 0) {

						stringBuilder.append(line.replace("\\\\", "\\"));
					}

				}

				v.math_view.setText(stringBuilder.toString());

			} catch (IOException ex) {
				ex.printStackTrace();
			}

			finally {
				// br may still be null if opening the asset failed, so it is closed only when it
				// is set; a failure to close is logged.
				try {
					if (br != null) {
						br.close();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}

		// Builds the same blank-plus-letters list as the spinner branch below. Outside solution
		// mode it restores the saved index from hm_mtc_ans and records picks into both maps.
		if (rowType == 4) {

			check = 0;

			final String QuesStmt = lvi.getText();
			// The item text must parse as an integer option count, or Integer.valueOf throws
			// NumberFormatException.
			int NoOfOption = Integer.valueOf(QuesStmt.toString());

			String index = String.valueOf(position + 1);
			v.mtc_text_index.setText(index);

			// Entry 0 is blank, followed by one lowercase letter per option starting at 97, which
			// is 'a'. For example, 3 options give "", a, b, c.
			String[] paData = new String[NoOfOption + 1];
			paData[0] = "";

			String[] data1 = paData;
			int ascii = 97;

			for (int i = 1; i < data1.length; i++) {

				data1[i] = String.valueOf((char) ascii);
				ascii++;

			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					TestONNavigation.self, R.layout.mtc_spinner_item, data1);
			v.spn_ansselect.setAdapter(dataAdapter);

			if (!(SydafenApplication.is_solution)) {
				if (hm_mtc_ans.get(position) != null) {
					v.spn_ansselect.setSelection(hm_mtc_ans.get(position));
				}

				v.spn_ansselect
						.setOnItemSelectedListener(new OnItemSelectedListener() {

							
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int spinner_pos, long arg3) {

								if (mGalleryInitializedCount < mGalleryCount) {
									mGalleryInitializedCount++;
								} else {

									Log.i("TAG",
											"selected item position = "
													+ String.valueOf(position));
									// A spinner index becomes a letter by adding 96: index 1 gives
									// 'a', and index 0 gives '`', the marker for no choice.
									int ascii = 96;

									ascii = ascii + spinner_pos;
									String selected = "" + (char) ascii;

									hm_mtc_ans.put((position), spinner_pos);

									hm_mtc_answered.put((position), selected);

									if (QuestionPagerAdapter.ques_data.get(
											questionNo).getAnswerSelected() != -1) {
										if (!"`"
												.equalsIgnoreCase(QuestionPagerAdapter.ques_data
														.get(questionNo)
														.getHm_mtc_answered()
														.get((position) + 1))) {
											// Reads the next row's letter and turns it back into
											// an index. For example, 'c' - 96 = 3.
											char selPos = QuestionPagerAdapter.ques_data
													.get(questionNo)
													.getHm_mtc_answered()
													.get((position) + 1)
													.charAt(0);
											selPos = (char) (selPos - 96);
											final int selectedSpinVal = selPos;
											v.spn_ansselect
													.setSelection(selectedSpinVal);
										}

									}

								}

							}

							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});

				// Writes the adapter's maps back onto the question record.
				QuestionPagerAdapter.ques_data.get(questionNo)
						.setHm_mtc_answered(hm_mtc_answered);
				QuestionPagerAdapter.ques_data.get(questionNo).setHm_mtc(
						hm_mtc_ans);

			}

		}

		if (rowType == 3) {

			check = 0;

			final String QuesStmt = lvi.getText();
			// As with the other spinner branch, the item text must parse as an integer option
			// count.
			int NoOfOption = Integer.valueOf(QuesStmt.toString());

			String index = String.valueOf(position + 1);
			v.mtc_text_index.setText(index);

			String[] paData = new String[NoOfOption + 1];
			paData[0] = "";

			String[] data1 = paData;
			int ascii = 97;

			for (int i = 1; i < data1.length; i++) {

				data1[i] = String.valueOf((char) ascii);
				ascii++;

			}

			// These three maps are new for each bind; only the map built from the options and the
			// restored answers are stored on the record.
			HashMap<Integer, String> hm_mtc_option = new HashMap<Integer, String>();

			HashMap<Integer, String> hm_saved_answered = new HashMap<Integer, String>();

			HashMap<Integer, Integer> hm_ans_selected = new HashMap<Integer, Integer>();

			/*
			 * set the options
			 */

			String[] options = QuestionPagerAdapter.ques_data.get(questionNo)
					.getOption(2).split(";");

			int optionNo = 0;
			while (optionNo < options.length) {
				String[] keyvalue = options[optionNo].split(":");
				optionNo++;
				/*
				 * key = 1-based position of the pair, value = its matching option
				 */
				hm_mtc_option.put(optionNo, keyvalue[1]);

			}

			QuestionPagerAdapter.ques_data.get(questionNo).setHm_mtc_option(
					hm_mtc_option);

			// Saved answers are restored from the stored string only when row 0 is bound and that
			// string exists.
			if (QuestionPagerAdapter.ques_data.get(questionNo).getmtc_answered() != null
					&& position == 0) {

				String[] answeredkeys = QuestionPagerAdapter.ques_data
						.get(questionNo).getmtc_answered().split(",");
				int length = answeredkeys.length;

				for (int i = 0; i < length; i++) {
					/*
					 * key = row position, value = chosen letter
					 */

					if (count < length) {
						// This parses the toString form. For example, "{0=a, 1=`}" splits on ','
						// into "{0=a" and " 1=`}". Splitting each on '=' and taking substring(1)
						// of the key drops the "{" or the space, giving 0 and 1. substring(0,1) of
						// the value drops the "}", giving "a" and "`".
						String[] answeredkeyval = answeredkeys[i].split("=");
						hm_saved_answered.put(
								Integer.parseInt(answeredkeyval[0].substring(1)),
								answeredkeyval[1].substring(0, 1));
						count++;
						// After this call the record holds hm_saved_answered, which is a different
						// object from the adapter's hm_mtc_answered field. A later spinner pick
						// stores the field's map back.
						QuestionPagerAdapter.ques_data.get(questionNo)
								.setHm_mtc_answered(hm_saved_answered);
					}

				}

			}

			Collection<String> values = hm_mtc_answered.values();
			// Create an array with values from the collection
			String[] array = values.toArray(new String[0]);
			System.out.println("List of array data : " + array.toString());

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					TestONNavigation.self, R.layout.mtc_spinner_item, data1);
			v.spn_ansselect.setAdapter(dataAdapter);

			if (SydafenApplication.is_solution) {

				Log.d("length",
						"length"
								+ QuestionPagerAdapter.ques_data
										.get(questionNo).getmtc_answered());

				v.mtc_text_index.setText(index);

				// A verdict needs three things: an option map, a saved letter for this row, and an
				// expected option for position + 1. If any is missing, the row shows wrong.
				if ((QuestionPagerAdapter.ques_data.get(questionNo)
						.getHm_mtc_option()) != null
						&& QuestionPagerAdapter.ques_data.get(questionNo)
								.getHm_mtc_answered().get(position) != null
						&& QuestionPagerAdapter.ques_data.get(questionNo)
								.getHm_mtc_option().get(position + 1) != null) {

					// The saved letter becomes a spinner index. For example, 'b' - 96 = 2.
					char selPos = QuestionPagerAdapter.ques_data
							.get(questionNo).getHm_mtc_answered()
							.get((position)).charAt(0);
					selPos = (char) (selPos - 96);
					final int selectedSpinVal = selPos;

					v.spn_ansselect.setSelection(selectedSpinVal);

					Log.d("correctoption", "correctoption"
							+ QuestionPagerAdapter.ques_data.get(questionNo)
									.getHm_mtc_answered().get((position))
									.charAt(0));

					// Only the first characters are compared. For example, an expected option "b"
					// and a saved letter "b" for row 0 give the right icon.
					if (((QuestionPagerAdapter.ques_data.get(questionNo))
							.getHm_mtc_option().get((position + 1)))
							.charAt(0) == ((QuestionPagerAdapter.ques_data
							.get(questionNo)).getHm_mtc_answered()
							.get((position))).charAt(0)) {

						v.ivSolution.setVisibility(View.VISIBLE);
						v.ivSolution.setImageDrawable(ctx.getResources()
								.getDrawable(R.drawable.right));

					} else {
						v.ivSolution.setVisibility(View.VISIBLE);
						v.ivSolution.setImageDrawable(ctx.getResources()
								.getDrawable(R.drawable.wrong));
					}

				} else {

					v.ivSolution.setVisibility(View.VISIBLE);
					v.ivSolution.setImageDrawable(ctx.getResources()
							.getDrawable(R.drawable.wrong));

				}

			} else {

				if (hm_mtc_answered.containsKey(position)) {

					System.out.println("Selected item "
							+ hm_mtc_answered.get(position));
					System.out.println("Selected item position"
							+ String.valueOf(hm_mtc_ans.get(position)));

				}

				else {

					// "`" marks a row with no letter chosen yet
					hm_mtc_answered.put((position), "`");
					hm_mtc_ans.put((position), position);

				}

				// When the question is marked answered, the spinner is set back to the index of
				// this row's saved letter, unless that letter is the "`" marker.
				if (QuestionPagerAdapter.ques_data.get(questionNo)
						.getAnswerSelected() != -1) {
					if (!"`".equalsIgnoreCase(QuestionPagerAdapter.ques_data
							.get(questionNo).getHm_mtc_answered()
							.get(position))) {
						char selPos = QuestionPagerAdapter.ques_data
								.get(questionNo).getHm_mtc_answered()
								.get(position).charAt(0);
						selPos = (char) (selPos - 96);
						final int selectedSpinVal = selPos;
						v.spn_ansselect.setSelection(selectedSpinVal);
					}

				}

				v.spn_ansselect
						.setOnItemSelectedListener(new OnItemSelectedListener() {

							
							// Each counted pick records the letter and index for this row and
							// writes both maps back to the question record. It then recomputes
							// whether the question counts as answered and refreshes the drawer
							// list.
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int spinner_pos, long arg3) {

								if (mGalleryInitializedCount < mGalleryCount) {
									mGalleryInitializedCount++;
								} else {

									int ascii = 96;

									ascii = ascii + spinner_pos;
									String selected = "" + (char) ascii;

									hm_mtc_answered.put((position), selected);
									hm_mtc_ans.put((position), spinner_pos);

									DataBaseHelper db = new DataBaseHelper(ctx);

									QuestionPagerAdapter.ques_data
											.get(questionNo)
											.setHm_mtc_answered(
													hm_mtc_answered);
									QuestionPagerAdapter.ques_data
											.get(questionNo).setHm_mtc(
													hm_mtc_ans);
									if (spinner_pos != 0) {
										Log.d("", "CHARAT 0"
												+ QuestionPagerAdapter.ques_data
														.get(questionNo)
														.getHm_mtc_answered()
														.get((position))
														.charAt(0));

										// Every non-blank pick saves the whole row-to-letter map
										// in its toString form, for example "{0=a, 1=`}". The
										// restore of row 0 parses that same format back.
										String mtcans = QuestionPagerAdapter.ques_data
												.get(questionNo)
												.getHm_mtc_answered()
												.toString();
										QuestionPagerAdapter.ques_data.get(
												questionNo).setmtc_answered(
												mtcans);
									}

									// For a non-blank pick, the first non-empty letter found in
									// the map marks the question answered (1). If none is found,
									// it is marked -1. Either way the drawer list is refreshed.
									if (spinner_pos != 0) {

										boolean isANs_Selected = false;

										for (Integer key : hm_mtc_answered
												.keySet()) {

											String value = hm_mtc_answered
													.get(key);
											System.out.println(key + " = "
													+ value);

											if (!(value.equalsIgnoreCase(""))) {
												isANs_Selected = true;
												break;
											}

										}

										if (isANs_Selected) {
											NavigationDrawerFragment.QLA
													.notifyDataSetChanged();
											QuestionPagerAdapter.ques_data
													.get(questionNo)
													.setAnswerSelected(1);

										} else {

											QuestionPagerAdapter.ques_data
													.get(questionNo)
													.setAnswerSelected(-1);

											NavigationDrawerFragment.QLA
													.notifyDataSetChanged();
										}

									} else {

										// Choosing the blank entry stores "`" for this row. The
										// question then counts as answered only if no letter in
										// the record's map is "`".
										if (!QuestionPagerAdapter.ques_data
												.get(questionNo)
												.getHm_mtc_answered()
												.containsValue("`")) {
											QuestionPagerAdapter.ques_data
													.get(questionNo)
													.setAnswerSelected(1);

											NavigationDrawerFragment.QLA
													.notifyDataSetChanged();
										} else {

											QuestionPagerAdapter.ques_data
													.get(questionNo)
													.setAnswerSelected(-1);
											NavigationDrawerFragment.QLA
													.notifyDataSetChanged();
										}

									}

									// isSelected checks whether the next row holds a real letter;
									// it is used only in the log line below.
									boolean isSelected = false;

									if ((QuestionPagerAdapter.ques_data
											.get(questionNo)
											.getAnswerSelected() != -1)) {
										if (!"`"
												.equalsIgnoreCase(QuestionPagerAdapter.ques_data
														.get(questionNo)
														.getHm_mtc_answered()
														.get(position + 1))) {

											isSelected = true;

										}
									}
									Log.d("sell", "sell-->" + isSelected
											+ "---Qno-" + questionNo
											+ "-Ans-pos-" + (position + 1)
											+ "-Spinner_pos-" + spinner_pos
											+ "-HashMap-"
											+ QuestionPagerAdapter.ques_data
													.get(questionNo)
													.getHm_mtc_answered());

								}
							}

							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});

			}
		}
		return convertView;
	}

	/**
	 * Only the fields that the row's layout has are assigned; the rest stay null on that holder.
	 */
	private class ViewHolder {
		TextView textView, mtc_text_index;
		MathView math_view;
		ImageView imageView, ivSolution;
		WebView webView;
		Spinner spn_ansselect;

		InertCheckBox inertCheckBox;

	}

	/**
	 * Opens the named asset and decodes it. If opening fails, the launcher icon is decoded
	 * instead, so only closing the stream can throw to the caller. decodeStream returns null for
	 * data it cannot decode, and that null is passed back to the caller.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
			istr = ctx.getAssets().open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
			e.printStackTrace();

			bitmap = BitmapFactory.decodeResource(ctx.getResources(),
					R.drawable.ic_launcher);

		} finally {
			if (istr != null)
				istr.close();
		}
		return bitmap;
	}

}
