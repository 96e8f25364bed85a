/*
 * Builds the pages of a ViewPager, one scrollable page per QuestionBean, each showing a question,
 * its answer options, and an explanation and solution that stay hidden until the question is
 * answered. instantiateItem reads the question's metadata codes to pick ViewStub layouts, inflates
 * them, then fills them from the question's text, from images decoded out of the app assets and
 * from equation files read from the assets into MathViews. Questions tied to a passage get a
 * button that opens the passage in a dialog, and match-the-column questions get two tables built
 * from tab-separated options. Tapping an option writes the choice back into the static question
 * list, updates PrQuestion's attempt counters and swaps in a new adapter so every page is rebuilt
 * from the updated data.
 */
package com.sydafen.practicetest;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydafen.model.ListViewItem;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.QuestionMetadata;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;

import io.github.kexanie.library.MathView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Page objects are the inflated page roots. Instance fields such as opt_digit, sol_data,
 * stub_explanation and the inflated_* views hold values of the page built most recently, so each
 * instantiateItem call overwrites them.
 */
public class PracticeQuesPagerAdapter extends PagerAdapter{

	
	int q_count;
	String[] q_id,rank,country,population;
	int [] flag;
	 ListView lv;
	LayoutInflater inflater;
	private List<String> data;
	Context context;
	 /**
	  * Set to the pager's current item at the start of every page build. This can differ from the
	  * position being built, because the pager also builds the pages next to the visible one.
	  */
	 public static int questionSelected;
	public PagerAdapter pradapter;
	ViewPager viewPager = null;
	/**
	 * Static, so the list passed to the latest three-argument constructor is the one every
	 * instance reads, including getCount and the answer click handler.
	 */
	public static List<QuestionBean> ques_data;
	HashMap<Boolean, List<ListViewItem>> hashList;
	public List<Object> arrList;
	public PracAnsListAdapter answerOptionAdapter;
	public ListView lvAnswerOptionList;
	int parent_first_digit = 0, parent_sec_digit = 0;
	/**
	 * Static copy of the comprehension parent's question type, written only when the page being
	 * built has comprehension questions. Layout decisions in instantiateItem use a local variable
	 * of the same name instead.
	 */
	public static int questionType;
	public static boolean isReset;
	/**
	 * The list constructor fills it with one zero entry per question index, so five questions give
	 * keys 0 to 4, each mapped to 0.
	 */
	HashMap<Integer, Integer> ans_hash = new HashMap<Integer, Integer>();
	ViewStub stub_explanation = null;
	QuestionMetadata q_meta_parent = null; 
	 String sol_data = "";
	 View inflated_ques = null ,inflated_comp = null ,inflated_ans = null,inflated_mtc_ques = null  ,inflated_expl = null ,inflated_solution = null;
	 /**
	  * Type codes of the current page's seven options, read from metadata option1 to option7. Code
	  * 1, 2 or 3 adds an answer row, and any other code leaves that option out of the list.
	  */
	 int opt_digit[] = new int[7];
	
	 /**
	  * Stores the context, the question list (into the static field) and the pager. The click
	  * handler later reads the pager's current item and replaces the pager's adapter.
	  */
	 public PracticeQuesPagerAdapter(Context context, List<QuestionBean> ques_data,ViewPager viewPager) {
			
			this.context = context;
			this.ques_data = ques_data;
			this.viewPager = viewPager;
			hashList = new HashMap<Boolean, List<ListViewItem>>();
			
			for (int x = 0; x < ques_data.size(); x++) {
			ans_hash.put(x, 0);
		}
			
			
			
		}
	 
	 
	 
	 /**
	  * Leaves the static question list untouched, so getCount and instantiateItem keep using
	  * whatever list the other constructor stored.
	  */
	 public PracticeQuesPagerAdapter(Context context, String[] q_id,
				String[] country, String[] population) {
						this.context = context;
						this.q_id = q_id;
						this.rank=q_id;
						this.country = country;
						this.population = population;
						this.flag = flag;
					}
	 
	@Override
	public int getCount() {
		// The page count follows the static list, so it changes whenever any new instance replaces
		// that list.
		return ques_data.size() ;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// The cast requires each page object to be a ScrollView. instantiateItem returns the
		// inflated page root, so that root is expected to be one.
		return view == ((ScrollView) object);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// Remove the page view from ViewPager
		((ViewPager) container).removeView((ScrollView) object);

	}
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Both fields only record the latest call. Every lookup below uses position directly
		// rather than these fields.
		questionSelected = viewPager.getCurrentItem();
		q_count = position;
		QuestionMetadata q_meta = ques_data.get(position).getMetadata();
		List<QuestionBean> comp = ques_data.get(position)
				.getComprehensionQuestions();

		// A non-null comprehension list marks a question that belongs to a passage. Its first
		// entry carries the passage metadata, so the list must hold at least one entry. Parent
		// type 3 later adds the button that opens the passage dialog, and the description type
		// picks that dialog's layout.
		if (comp != null) {
			q_meta_parent = comp.get(0).getMetadata();
			parent_first_digit = q_meta_parent.getQuestionType();
			PracticeQuesPagerAdapter.questionType = q_meta_parent.getQuestionType();
			parent_sec_digit = q_meta_parent.getQuestionDescType();
		} else {
			q_meta_parent = null;
			parent_first_digit = 0;
		}

		// the page layout follows this question's own type, not the static field
		int questionType = q_meta.getQuestionType();
		// Question description code, 1 to 7, selecting text, image, equation or a mix of them for
		// the question stub. The switches below map each code to a layout.
		int option_digit = q_meta.getQuestionDescType();

		opt_digit[0] = q_meta.getOption1();
		opt_digit[1] = q_meta.getOption2();
		opt_digit[2] = q_meta.getOption3();
		opt_digit[3] = q_meta.getOption4();
		opt_digit[4] = q_meta.getOption5();
		opt_digit[5] = q_meta.getOption6();
		opt_digit[6] = q_meta.getOption7();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without attaching (false) because the page is added to the container explicitly
		// at the end of this method.
		View itemView = inflater.inflate(R.layout.practice_viewpager_item,
				container, false);

		// The type-1 path inflates stub_compre_ques only when parent_first_digit is 3.
		ViewStub stub_compre_ques = (ViewStub) itemView.findViewById(R.id.stub_compre_ques);
		ViewStub stub_ques = (ViewStub) itemView.findViewById(R.id.stub_ques);
		// Uses the same stub id as stub_ques, so both names point at one ViewStub. A ViewStub
		// inflates only once, which is why the branches below inflate either stub_ques or
		// stub_mtc, never both.
		ViewStub stub_mtc = (ViewStub) itemView.findViewById(R.id.stub_ques);
		ViewStub stub_ans = (ViewStub) itemView.findViewById(R.id.stub_ans);
		// The answer area always uses answers_layout, whose ListView with id list receives the
		// option adapter.
		stub_ans.setLayoutResource(R.layout.answers_layout);
		stub_explanation = (ViewStub) itemView
				.findViewById(R.id.stub_explanation);
		ViewStub stub_solution = (ViewStub) itemView
				.findViewById(R.id.stub_solution);
		
		// These three values must be non-null, because their length is read. An empty string means
		// that part of the explanation is absent.
		String exp_text = ques_data.get(position).getExplanationText();
		String exp_image = ques_data.get(position).getExplanationImage();
		String exp_eqn = ques_data.get(position).getExplanationEqn();

		boolean explanation_texts = false, explanation_images = false, explanation_equation = false;
		if (exp_text.length() > 0) {
			explanation_texts = true;
		}
		if (exp_image.length() > 0) {
			explanation_images = true;
		}
		if (exp_eqn.length() > 0) {
			explanation_equation = true;
		}

		int stub_id = -1;
		int ans_id = ques_data.get(position).getCorrectOption();
		int sol_digit = ques_data.get(position).getMetadata().getOption1();
		
		// Combinations are tested from three parts down to one. For example, text plus equation
		// with an empty image fails the first two tests, matches the third and gets stub_id 4 with
		// text_equation. stub_id then decides which views the fill switch after the click listener
		// populates.
		if (explanation_texts == true && explanation_images == true && explanation_equation == true) {
				stub_id = 6;
				stub_explanation.setLayoutResource(R.layout.text_image_equation);
		}
		else if (explanation_images == true && explanation_equation == true) {
				stub_id = 5;
				stub_explanation.setLayoutResource(R.layout.image_equation);
		}
		else if (explanation_texts == true && explanation_equation == true) {
				stub_id = 4;
				stub_explanation.setLayoutResource(R.layout.text_equation);
		}
		else if (explanation_texts == true && explanation_images == true) {
				stub_id = 3;
				stub_explanation.setLayoutResource(R.layout.text_image);
		}
		else if (explanation_equation == true) {
				stub_id = 2;
				stub_explanation.setLayoutResource(R.layout.equation_only);
		}
		else if (explanation_images == true) {
				stub_id = 1;
				stub_explanation.setLayoutResource(R.layout.image_only);
		}
		else if (explanation_texts == true) {
				stub_id = 0;
				stub_explanation.setLayoutResource(R.layout.text_only);
		} else {
			stub_explanation.setLayoutResource(R.layout.text_only);
		}

		// Inflated for every page type. Its visibility is decided at the end of the method from
		// the answer state.
		inflated_expl = stub_explanation.inflate();

		// The correct option is 1-based while getOption is 0-based, so a correct option of 3 reads
		// getOption(2). That option's content (text, an asset image path or an asset equation
		// path) becomes the solution.
		if (questionType != 2) {
			sol_data = ques_data.get(position).getOption(ans_id - 1);
		}

		// The solution layout follows the first option's type code (1 text, 2 image, 3 equation)
		// rather than the correct option's code. Any other code inflates no solution view.
		switch (sol_digit) {
		case 1:
			stub_solution.setLayoutResource(R.layout.text_only);
			inflated_solution = stub_solution.inflate();
			break;
		case 2:
			stub_solution.setLayoutResource(R.layout.image_only);
			inflated_solution = stub_solution.inflate();
			break;
		case 3:
			stub_solution.setLayoutResource(R.layout.equation_only);
			inflated_solution = stub_solution.inflate();
			break;
		}

		// For type 1 pages the question layout comes from option_digit. Codes outside 1 to 7 hide
		// the question stub instead of giving it a layout.
		if (questionType == 1) {
			if (q_meta_parent != null && parent_first_digit == 3) {
				stub_compre_ques.setLayoutResource(R.layout.comp_button_only);
			}

			switch (option_digit) {
			case 1:
				stub_ques.setLayoutResource(R.layout.text_only);
				break;
			case 2:
				stub_ques.setLayoutResource(R.layout.image_only);
				break;
			case 3:
				stub_ques.setLayoutResource(R.layout.equation_only);
				break;
			case 4:
				stub_ques.setLayoutResource(R.layout.text_image);
				break;
			case 5:
				stub_ques.setLayoutResource(R.layout.text_equation);
				break;
			case 6:
				stub_ques.setLayoutResource(R.layout.image_equation);
				break;
			case 7:
				stub_ques.setLayoutResource(R.layout.text_image_equation);
				break;
			default:
				 stub_ques.setVisibility(View.GONE);
				break;
			}
		}

		if (questionType == 2) {
			// Set on the stub shared with stub_ques. This does not clash with the type 1 branch
			// above, because a page has only one question type.
			stub_mtc.setLayoutResource(R.layout.mtc_fragment);
		}

		List<ListViewItem> listItems = new ArrayList<ListViewItem>();

		// Options keep their order, and a skipped code shifts later options up. For example, codes
		// {1,1,2,0,0,0,0} give three rows: options 0 and 1 as type 0, and option 2 as type 1.
		for (int i = 0; i < 7; i++) {

			switch (opt_digit[i]) {
			case 1:
				listItems.add(new ListViewItem(ques_data.get(position)
						.getOption(i), 0));
				break;
			case 2:
				listItems
						.add(new ListViewItem(ques_data.get(position).getOption(i), 1));
				break;
			case 3:
				listItems
						.add(new ListViewItem(ques_data.get(position).getOption(i), 2));
				break;
			}

		}

		// For match-the-column pages the option rows are rebuilt. There is one row of type 3 per
		// tab-separated entry of option 0, each carrying the text of option 4, so an option 0 of
		// "A\tB\tC" yields three rows.
		if (questionType == 2) {

			String[] x = ques_data.get(position).getOption(0).split("\t");
			listItems.clear();

			for (int i = 0; i < x.length; i++) {
				listItems
						.add(new ListViewItem(ques_data.get(position).getOption(4), 3));
			}
		}

		// Inflation waits until every stub has its layout resource, since a ViewStub reads that
		// resource at inflate time. Types other than 1 and 2 inflate the comprehension and
		// question stubs with whatever layouts the page XML gives them.
		if (questionType == 1) {
			if (parent_first_digit == 3) {
				inflated_comp = stub_compre_ques.inflate();

			}
			inflated_ques = stub_ques.inflate();
			inflated_ans = stub_ans.inflate();

		} else if (questionType == 2) {
			inflated_mtc_ques = stub_mtc.inflate();
			inflated_ans = stub_ans.inflate();
		} else {
			inflated_comp = stub_compre_ques.inflate();
			inflated_ques = stub_ques.inflate();
			inflated_ans = stub_ans.inflate();
		}

		// Found only after inflation, because the list lives inside answers_layout and does not
		// exist before stub_ans is inflated.
		lvAnswerOptionList = (ListView) itemView
				.findViewById(R.id.list);

		// The list's height is fixed to the sum of its row heights, so all rows show inside the
		// scrolling page.
		if (listItems.size() > 0) {

			answerOptionAdapter = new PracAnsListAdapter(context, listItems,
					position);
			lvAnswerOptionList.setAdapter(answerOptionAdapter);
			setListViewHeightBasedOnChildren(lvAnswerOptionList);

		}

		// In solution mode the list takes no clicks, so the choice cannot change. The selection
		// restored below still shows.
		if (SydafenApplication.is_solution) {
			lvAnswerOptionList.setEnabled(false);
			lvAnswerOptionList.setClickable(false);
		}

		if (listItems.size() > 0) {

			// Restores the stored choice, an index into listItems, so a rebuilt page shows the row
			// picked earlier. A value of -1 means no choice has been made yet.
			if (ques_data.get(position).getAnswerSelected() != -1) {
				lvAnswerOptionList.setItemChecked(ques_data.get(position)
						.getAnswerSelected(), true);
			} else {
				lvAnswerOptionList.setItemChecked(ques_data.get(position)
						.getAnswerSelected(), false);

			}

			answerOptionAdapter.notifyDataSetChanged();

		}

		if (listItems.size() > 0) {

			// Registered only when there are rows. A click stores the index on the pager's current
			// question, then sets a fresh adapter over the same list so every page, this one
			// included, is rebuilt and can show its explanation and solution. The old list's
			// listener is then cleared.
			lvAnswerOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, View view,
						final int index, long id) {
					QuestionBean ques = ques_data.get(viewPager.getCurrentItem());
					ques_data.get(viewPager.getCurrentItem()).setAnswerSelected(
							index);
					ques_data.get(viewPager.getCurrentItem()).setIsSelected(true);

					pradapter = new PracticeQuesPagerAdapter(context,
							ques_data, viewPager);

					viewPager.setAdapter(pradapter);

					// Returns the pager to the clicked page, since setting an adapter resets the
					// pager to its first item.
					viewPager.setCurrentItem(position);
					parent.setOnItemClickListener(null);
					
					
					
					// Counts each question once: the first answer on a position flips its flag and
					// raises the attempt counter. The map must hold an entry for every position,
					// because a missing entry cannot be unboxed to boolean.
					if(!(PrQuestion.attempt_hash_map.get(position)))
					{
						PrQuestion.counter++;
						PrQuestion.attempt_hash_map.put(position, true);
					}
					
					
					// When the attempt count reaches the number of questions, the purchase prompt
					// is shown. Answering the same question again does not raise the counter, so
					// the prompt depends on distinct questions.
					if(PrQuestion.counter==PrQuestion.no_of_question){
						PrQuestion.PlaceholderFragment.self.showBuyPremiumDialog("To Practice More Question of this module click on Buy.");
					}
					
					// Notifies the drawer fragment's adapter so it redraws from the updated
					// question data.
					PrNavigationDrawerFragment.QLA.notifyDataSetChanged();
					

					itemView.invalidate();

				}

			});
		}

		// One reader variable serves each asset read in this method. Each use opens it, reads the
		// file, and closes it in a finally block.
		BufferedReader reader = null;
		// Fills the explanation layout chosen above: stub_id 0 is text, 1 image, 2 equation, 3
		// text and image, 4 text and equation, 5 image and equation, 6 all three.
		switch (stub_id) {
		case 0:
			TextView qno_exp = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp.setVisibility(View.VISIBLE);
			qno_exp.setText("Explanation : ");

			TextView text_exp = (TextView) inflated_expl
					.findViewById(R.id.tvQuestion);
			// The explanation text is HTML, rendered as styled text by Html.fromHtml.
			text_exp.setText(Html.fromHtml(exp_text));

			break;

		case 1:
			TextView qno_exp2 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp2.setVisibility(View.VISIBLE);
			qno_exp2.setText("Explanation : ");

			ImageView iv_exp = (ImageView) inflated_expl
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					// The zoom dialog is shown only when getBitmapFromAsset returns without
					// throwing. Otherwise the exception is swallowed and nothing appears.
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(ques_data
								.get(position).getExplanationImage()));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});

			try {
				// exp_image is an asset path. A missing asset already yields the launcher icon
				// inside getBitmapFromAsset, so this catch only sees failures from closing the
				// stream.
				iv_exp.setImageBitmap(getBitmapFromAsset(exp_image));
			} catch (IOException ex) {
				iv_exp.setImageResource(R.drawable.ic_launcher);
			}

			break;
		case 2:

			TextView qno_exp4 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp4.setVisibility(View.VISIBLE);
			qno_exp4.setText("Explanation : ");
			String eq_exp4 = "";
			MathView expl_equation4 = (MathView) inflated_expl
					.findViewById(R.id.mathView);

			try {

				// exp_eqn names an asset file holding the equation source, which is read line by
				// line.
				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open(exp_eqn)));
				String mLine;
				// Blank lines are dropped and doubled backslashes become single ones before the
				// lines are joined without separators. For example, "\frac{1}{2}" stays whole.
				while ((mLine = reader.readLine()) != null) {
					if (mLine.trim().length() > 0) {
						mLine = mLine.replace("\\\\", "\\");
						eq_exp4 = eq_exp4 + mLine;
					}
				}

				// The MathView receives the joined string. If reading fails, the view keeps
				// whatever content its layout gave it.
				expl_equation4.setText(eq_exp4);

			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			break;

		case 3:
			TextView qno_exp5 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp5.setVisibility(View.VISIBLE);
			qno_exp5.setText("Explanation : ");
			TextView text_exp5 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestion);
			ImageView iv_exp5 = (ImageView) inflated_expl
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(ques_data
								.get(position).getExplanationImage()));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});

			text_exp5.setText(Html.fromHtml(exp_text));
			try {
				iv_exp5.setImageBitmap(getBitmapFromAsset(exp_image));

			} catch (IOException ex) {

				iv_exp5.setImageResource(R.drawable.ic_launcher);

			}

			break;

		case 4:
			TextView qno_exp6 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp6.setVisibility(View.VISIBLE);
			qno_exp6.setText("Explanation : ");
			TextView text_exp6 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestion);
			ImageView iv_exp6 = (ImageView) inflated_expl
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(ques_data
								.get(position).getExplanationImage()));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});
			text_exp6.setText(Html.fromHtml(exp_text));

			String eq_exp6 = "";
			MathView expl_equation6 = (MathView) inflated_expl
					.findViewById(R.id.mathView);

			try {

				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open(exp_eqn)));
				String mLine;
				while ((mLine = reader.readLine()) != null) {

					if (mLine.trim().length() > 0) {
						mLine = mLine.replace("\\\\", "\\");
						eq_exp6 = eq_exp6 + mLine;
					}
				}

				expl_equation6.setText(eq_exp6);

			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			break;

		// Image and equation without text: the same zoom listener as case 1, then the equation is
		// read and the image is set last.
		case 5:
			TextView qno_exp7 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp7.setVisibility(View.VISIBLE);
			qno_exp7.setText("Explanation : ");
			ImageView iv_exp7 = (ImageView) inflated_expl
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(ques_data
								.get(position).getExplanationImage()));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});

			String eq_exp7 = "";
			MathView expl_equation7 = (MathView) inflated_expl
					.findViewById(R.id.mathView);

			try {

				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open(exp_eqn)));
				String mLine;
				while ((mLine = reader.readLine()) != null) {

					if (mLine.trim().length() > 0) {
						mLine = mLine.replace("\\\\", "\\");
						eq_exp7 = eq_exp7 + mLine;
					}
				}

				expl_equation7.setText(eq_exp7);

			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			try {
				iv_exp7.setImageBitmap(getBitmapFromAsset(exp_image));
			} catch (IOException ex) {
				iv_exp7.setImageResource(R.drawable.ic_launcher);
			}

			break;

		case 6:
			TextView qno_exp8 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestionno);
			qno_exp8.setVisibility(View.VISIBLE);
			qno_exp8.setText("Explanation : ");
			TextView text_exp8 = (TextView) inflated_expl
					.findViewById(R.id.tvQuestion);
			text_exp8.setText(Html.fromHtml(exp_text));

			ImageView iv_exp8 = (ImageView) inflated_expl
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(ques_data
								.get(position).getExplanationImage()));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});

			String eq_exp8 = "";
			MathView expl_equation8 = (MathView) inflated_expl
					.findViewById(R.id.mathView);

			try {

				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open(exp_eqn)));
				String mLine;
				while ((mLine = reader.readLine()) != null) {

					if (mLine.trim().length() > 0) {
						mLine = mLine.replace("\\\\", "\\");
						eq_exp8 = eq_exp8 + mLine;
					}
				}

				expl_equation8.setText(eq_exp8);

			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			try {
				iv_exp8.setImageBitmap(getBitmapFromAsset(exp_image));
			} catch (IOException ex) {
				iv_exp8.setImageResource(R.drawable.ic_launcher);
			}

			break;

		default:
			break;
		}

		// Fills the solution view inflated above from sol_data. It is rendered as HTML for code 1,
		// used as an asset image path for code 2, and opened as an asset equation file for code 3.
		switch (sol_digit) {
		case 1:
			TextView qno_solt = (TextView) inflated_solution
					.findViewById(R.id.tvQuestionno);
			qno_solt.setVisibility(View.VISIBLE);
			qno_solt.setText("Solution : ");

			TextView text_solt = (TextView) inflated_solution
					.findViewById(R.id.tvQuestion);
			text_solt.setText(Html.fromHtml(sol_data));

			break;

		case 2:
			TextView qno_soltt3 = (TextView) inflated_solution
					.findViewById(R.id.tvQuestionno);
			qno_soltt3.setVisibility(View.VISIBLE);
			qno_soltt3.setText("Solution : ");

			ImageView iv_exp20 = (ImageView) inflated_solution
					.findViewById(R.id.imageView);

			/** When user click on the image **/
			iv_exp20.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(view.getRootView()
							.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View dialogView = inflater.inflate(
							R.layout.image_zoom_layout, null);
					dialog.setContentView(dialogView);
					ImageView iv_full = (ImageView) dialogView
							.findViewById(R.id.iv_preview_image);
					try {
						iv_full.setImageBitmap(getBitmapFromAsset(sol_data));
						dialog.show();
					} catch (IOException e) {
					}

				}
			});

			try {
				iv_exp20.setImageBitmap(getBitmapFromAsset(sol_data));
			} catch (IOException ex) {
				iv_exp20.setImageResource(R.drawable.ic_launcher);
			}

			break;

		case 3:
			TextView qno_soltt = (TextView) inflated_solution
					.findViewById(R.id.tvQuestionno);
			qno_soltt.setVisibility(View.VISIBLE);
			qno_soltt.setText("Solution : ");
			String eq_sol = "";
			MathView expl_sol = (MathView) inflated_solution
					.findViewById(R.id.mathView);

			try {

				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open(sol_data)));
				String mLine;
				while ((mLine = reader.readLine()) != null) {

					if (mLine.trim().length() > 0) {
						mLine = mLine.replace("\\\\", "\\");
						eq_sol = eq_sol + mLine;
					}
				}

				expl_sol.setText(eq_sol);

			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			break;

		default:
			break;
		}

		// Fills the question area of a type 1 page. The passage button comes first when the
		// question belongs to a type 3 passage, then the question itself.
		if (questionType == 1) {
			if (q_meta_parent != null && parent_first_digit == 3) {

				TextView qno = (TextView) inflated_comp
						.findViewById(R.id.tvQuestionno);

				Button btn_open = (Button) inflated_comp
						.findViewById(R.id.btnComprehensionOpen);

				// Numbers are 1-based, so position 0 shows "Q 1 ".
				qno.setText("Q "+(position + 1)+" ");
				// The dialog keeps this page's passage type, not the one of the page built last.
				final int comp_desc_type = parent_sec_digit;
				btn_open.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {

						v.setEnabled(false); // helps to disable the button on
												// the first click

						final Dialog dialog = new Dialog(PrQuestion.self,
								R.style.PauseDialog);
						// Window features must be requested before setContentView, which is why
						// they come first. Swipe-to-dismiss exists only from API 20 (KITKAT_WATCH)
						// onward.
						dialog.getWindow().requestFeature(
								Window.FEATURE_NO_TITLE);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
							dialog.getWindow().requestFeature(
									Window.FEATURE_SWIPE_TO_DISMISS);
						}

						// The animation and the right-edge, vertically centred placement are
						// written into the window attributes before the dialog is shown.
						dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
						dialog.getWindow().getAttributes().gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
						dialog.setContentView(R.layout.comprehension);

						// The passage is inflated into this stub inside the dialog. A new dialog
						// is built on every click, so the stub is inflated once per opening.
						ViewStub stub_comp = (ViewStub) dialog
								.findViewById(R.id.vsComprehension);

						// Comprehension layout codes match option_digit: 1 text, 2 image, 3
						// equation, 4 text+image, 5 text+equation, 6 image+equation, 7
						// text+image+equation.
						switch (comp_desc_type) {

						// Every case reads the passage from the first comprehension entry: its
						// question text, image asset and equation asset.
						case 1:
							stub_comp.setLayoutResource(R.layout.text_only);
							View inforated = stub_comp.inflate();
							TextView qno_comp_text = (TextView) inforated
									.findViewById(R.id.tvQuestionno);
							qno_comp_text.setText("Q "+(position + 1)+" ");
							TextView comp_text = (TextView) inforated
									.findViewById(R.id.tvQuestion);
							comp_text.setText(Html.fromHtml(ques_data
									.get(position).getComprehensionQuestions()
									.get(0).getQuestionText()));
							break;

						case 2:
							
							stub_comp.setLayoutResource(R.layout.image_only);
							View inforated2 = stub_comp.inflate();
							TextView qno_comp_image = (TextView) inforated2
									.findViewById(R.id.tvQuestionno);
							qno_comp_image.setText("Q "+(position + 1)+" ");
							ImageView comp_image = (ImageView) inforated2
									.findViewById(R.id.imageView);

							/** When user click on the image **/
							comp_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									final Dialog dialog = new Dialog(view.getRootView()
											.getContext());
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View dialogView = inflater.inflate(
											R.layout.image_zoom_layout, null);
									dialog.setContentView(dialogView);
									ImageView iv_full = (ImageView) dialogView
											.findViewById(R.id.iv_preview_image);
									try {
										iv_full.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position).getComprehensionQuestions()
												.get(0).getQuestionImage()));
										dialog.show();
									} catch (IOException e) {
									}

								}
							});
							
							try {
								comp_image.setImageBitmap(getBitmapFromAsset(ques_data
										.get(position).getComprehensionQuestions()
										.get(0).getQuestionImage()));
							} catch (IOException ex) {
							}

							break;

						case 3:
							stub_comp.setLayoutResource(R.layout.equation_only);
							inforated2 = stub_comp.inflate();
							TextView qno_comp_equation = (TextView) inforated2
									.findViewById(R.id.tvQuestionno);
							qno_comp_equation.setText("Q "+(position + 1)+" ");
							// A fresh reader is declared here because the method's own reader is
							// reassigned and so cannot be captured by this listener.
							BufferedReader reader = null;
							MathView expl_equation_comp = (MathView) inforated2
									.findViewById(R.id.mathView);
							String eq_comp = "";

							try {

								// The equation asset comes from the comprehension entry, like the
								// passage text and image.
								reader = new BufferedReader(
										new InputStreamReader(context
												.getAssets().open(
														ques_data
																.get(position).getComprehensionQuestions()
																.get(0).getQuestionEqn())));
								String mLine;
								while ((mLine = reader.readLine()) != null) {
									if (mLine.trim().length() > 0) {
										mLine = mLine.replace("\\\\", "\\");
										eq_comp = eq_comp + mLine;

									}
								}

								expl_equation_comp.setText(eq_comp);

							} catch (IOException ex) {
								ex.printStackTrace();
							} finally {
								if (reader != null) {
									try {
										reader.close();
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}
							break;

						case 4:
							stub_comp.setLayoutResource(R.layout.text_image);
							inforated2 = stub_comp.inflate();
							TextView qno_comp_text_image = (TextView) inforated2
									.findViewById(R.id.tvQuestionno);
							qno_comp_text_image.setText("Q "+(position + 1)+" ");
							TextView comp_text_image = (TextView) inforated2
									.findViewById(R.id.tvQuestion);
							comp_text_image.setText(Html.fromHtml(ques_data
									.get(position).getComprehensionQuestions()
									.get(0).getQuestionText()));
							ImageView comp_image_image = (ImageView) inforated2
									.findViewById(R.id.imageView);
							
							/** When user click on the image **/
							comp_image_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									final Dialog dialog = new Dialog(view.getRootView()
											.getContext());
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View dialogView = inflater.inflate(
											R.layout.image_zoom_layout, null);
									dialog.setContentView(dialogView);
									ImageView iv_full = (ImageView) dialogView
											.findViewById(R.id.iv_preview_image);
									try {
										iv_full.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position).getComprehensionQuestions()
												.get(0).getQuestionImage()));
										dialog.show();
									} catch (IOException e) {
									}

								}
							});
							
							try {
								comp_image_image
										.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position)
												.getComprehensionQuestions()
												.get(0).getQuestionImage()));

							} catch (IOException ex) {
								ex.printStackTrace();
							}

							break;

						case 5:
							stub_comp.setLayoutResource(R.layout.text_equation);
							inforated2 = stub_comp.inflate();
							TextView qno_comp_text_equation = (TextView) inforated2
									.findViewById(R.id.tvQuestionno);
							qno_comp_text_equation.setText("Q "+(position + 1)+" ");
							TextView comp_text_equation = (TextView) inforated2
									.findViewById(R.id.tvQuestion);
							comp_text_equation.setText(Html.fromHtml(ques_data
									.get(position).getComprehensionQuestions()
									.get(0).getQuestionText()));

							BufferedReader reader2 = null;
							MathView expl_equation_text_equation = (MathView) inforated2
									.findViewById(R.id.mathView);
							String eq_text_equation = "";

							try {

								reader2 = new BufferedReader(
										new InputStreamReader(
												context.getAssets().open(
														ques_data.get(position).getComprehensionQuestions()
																.get(0).getQuestionEqn())));
								String mLine2;
								while ((mLine2 = reader2.readLine()) != null) {
									if (mLine2.trim().length() > 0) {
										mLine2 = mLine2.replace("\\\\", "\\");
										eq_text_equation = eq_text_equation
												+ mLine2;

									}
								}

								expl_equation_text_equation
										.setText(eq_text_equation);

							} catch (IOException ex) {
								ex.printStackTrace();
							} finally {
								if (reader2 != null) {
									try {
										reader2.close();
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}

							break;

						case 7:
							stub_comp
									.setLayoutResource(R.layout.text_image_equation);
							View inforated5 = stub_comp.inflate();
							TextView qno_comp_comp_image_equation = (TextView) inforated5
									.findViewById(R.id.tvQuestionno);
							qno_comp_comp_image_equation.setText("Q "+(position + 1)+" ");
							TextView comp_image_text_equation = (TextView) inforated5
									.findViewById(R.id.tvQuestion);
							comp_image_text_equation
									.setText(Html.fromHtml(ques_data
											.get(position)
											.getComprehensionQuestions().get(0)
											.getQuestionText()));

							ImageView comp_image_image_equation = (ImageView) inforated5
									.findViewById(R.id.imageView);
											
							/** When user click on the image **/
							comp_image_image_equation.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									final Dialog dialog = new Dialog(view.getRootView()
											.getContext());
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View dialogView = inflater.inflate(
											R.layout.image_zoom_layout, null);
									dialog.setContentView(dialogView);
									ImageView iv_full = (ImageView) dialogView
											.findViewById(R.id.iv_preview_image);
									try {
										iv_full.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position).getComprehensionQuestions()
												.get(0).getQuestionImage()));
										dialog.show();
									} catch (IOException e) {
									}

								}
							});
							
							BufferedReader reader3 = null;
							MathView expl_equation_image_equation = (MathView) inforated5
									.findViewById(R.id.mathView);
							String eq_image_equation = "";

							try {

								reader3 = new BufferedReader(
										new InputStreamReader(
												context.getAssets().open(
														ques_data.get(position).getComprehensionQuestions()
																.get(0).getQuestionEqn())));
								String mLine3;
								while ((mLine3 = reader3.readLine()) != null) {
									if (mLine3.trim().length() > 0) {
										mLine3 = mLine3.replace("\\\\", "\\");
										eq_image_equation = eq_image_equation
												+ mLine3;

									}
								}

								expl_equation_image_equation
										.setText(eq_image_equation);

							} catch (IOException ex) {
								ex.printStackTrace();
							} finally {
								if (reader3 != null) {
									try {
										reader3.close();
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}
							try {
								comp_image_image_equation
										.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position)
												.getComprehensionQuestions()
												.get(0).getQuestionImage()));

							} catch (IOException ex) {
							}

							break;

						case 6:
							stub_comp.setLayoutResource(R.layout.image_equation);
							View inforated7 = stub_comp.inflate();
							TextView q_no_comp_image_equation = (TextView) inforated7
									.findViewById(R.id.tvQuestionno);
							q_no_comp_image_equation.setText("Q "+(position + 1)+" ");
							ImageView image_equation_image = (ImageView) inforated7
									.findViewById(R.id.imageView);
							
							/** When user click on the image **/
							image_equation_image.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									final Dialog dialog = new Dialog(view.getRootView()
											.getContext());
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View dialogView = inflater.inflate(
											R.layout.image_zoom_layout, null);
									dialog.setContentView(dialogView);
									ImageView iv_full = (ImageView) dialogView
											.findViewById(R.id.iv_preview_image);
									try {
										iv_full.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position).getComprehensionQuestions()
												.get(0).getQuestionImage()));
										dialog.show();
									} catch (IOException e) {
									}

								}
							});
							
							try {
								image_equation_image
										.setImageBitmap(getBitmapFromAsset(ques_data
												.get(position)
												.getComprehensionQuestions()
												.get(0).getQuestionImage()));
							} catch (IOException ex) {
							}
							MathView expl_equation_image = (MathView) inforated7
									.findViewById(R.id.mathView);

							BufferedReader reader4 = null;
							String eq_image = "";

							try {
								reader4 = new BufferedReader(
										new InputStreamReader(
												context.getAssets().open(
														ques_data.get(position).getComprehensionQuestions()
																.get(0).getQuestionEqn())));
								String mLine4;
								while ((mLine4 = reader4.readLine()) != null) {
									if (mLine4.trim().length() > 0) {
										mLine4 = mLine4.replace("\\\\", "\\");
										eq_image = eq_image + mLine4;
									}
								}

								expl_equation_image.setText(eq_image);

							} catch (IOException ex) {
								ex.printStackTrace();
							} finally {
								if (reader4 != null) {
									try {
										reader4.close();
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}
							break;
						}

						// Closing cancels the dialog, which fires the cancel listener that
						// re-enables the open button. A back press cancels it the same way.
						ImageView iv_close = (ImageView) dialog
								.findViewById(R.id.btnComprehensionClose);

						iv_close.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Close dialog
								dialog.cancel();
							}
						});

						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface arg0) {
								v.setEnabled(true);
							}

						});
						dialog.show();

					}

				});

			}

			// option_digit again picks how to fill the question layout inflated above: 1 text, 2
			// image, 3 equation, 4 text and image, 5 text and equation, 6 image and equation, 7
			// all three.
			switch (option_digit) {
			case 1:

				TextView q_number = (TextView) inflated_ques
						.findViewById(R.id.tvQuestionno);
				TextView ques = (TextView) inflated_ques
						.findViewById(R.id.tvQuestion);
				// Inside a type 3 passage the number is left off here, since the passage header
				// above already shows "Q n ".
				if (parent_first_digit == 3) {
					q_number.setText("Q ");
				} else {
					q_number.setText("Q "+(position + 1)+" ");
				}

				ques.setText(Html.fromHtml(ques_data.get(position)
						.getQuestionText()));

				break;

			case 2:
				// Looked up from the whole page rather than inflated_ques, and findViewById
				// returns the first matching view in the page tree.
				TextView q_no = (TextView) itemView
						.findViewById(R.id.tvQuestionno);
				q_no.setText("Q "+(position + 1)+" ");

				ImageView iv_ques = (ImageView) itemView
						.findViewById(R.id.imageView);

				
				/** When user click on the image **/
				iv_ques.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final Dialog dialog = new Dialog(view.getRootView()
								.getContext());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View dialogView = inflater.inflate(
								R.layout.image_zoom_layout, null);
						dialog.setContentView(dialogView);
						ImageView iv_full = (ImageView) dialogView
								.findViewById(R.id.iv_preview_image);
						try {
							iv_full.setImageBitmap(getBitmapFromAsset(ques_data
									.get(position).getQuestionImage()));
							dialog.show();
						} catch (IOException e) {
						}

					}
				});
				
				
				try {
					iv_ques.setImageBitmap(getBitmapFromAsset(ques_data.get(
							position).getQuestionImage()));
				} catch (IOException ex) {
				}

				break;

			case 3:
				MathView expl_equation = (MathView) itemView
						.findViewById(R.id.mathView);

				// For example, position 4 outside a passage gives the prefix "Q 5 ", followed by
				// the joined equation lines.
				String eq = "";
				if (parent_first_digit == 3) {
					eq = eq + "Q ";
				} else {
					eq = eq + "Q "+(position + 1)+" ";
				}

				try {

					reader = new BufferedReader(
							new InputStreamReader(context.getAssets().open(
									ques_data.get(position).getQuestionEqn())));
					String mLine;
					while ((mLine = reader.readLine()) != null) {

						if (mLine.trim().length() > 0) {
							mLine = mLine.replace("\\\\", "\\");
							eq = eq + mLine;
						}
					}

					expl_equation.setText(eq);

				} catch (IOException ex) {
					ex.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
				break;

			case 4:

				TextView q_no_text_image = (TextView) itemView
						.findViewById(R.id.tvQuestionno);
				TextView ques_text_image = (TextView) itemView
						.findViewById(R.id.tvQuestion);
				ImageView iv_ques_text_image = (ImageView) itemView
						.findViewById(R.id.imageView);

				/** When user click on the image **/
				iv_ques_text_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final Dialog dialog = new Dialog(view.getRootView()
								.getContext());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View dialogView = inflater.inflate(
								R.layout.image_zoom_layout, null);
						dialog.setContentView(dialogView);
						ImageView iv_full = (ImageView) dialogView
								.findViewById(R.id.iv_preview_image);
						try {
							iv_full.setImageBitmap(getBitmapFromAsset(ques_data
									.get(position).getQuestionImage()));
							dialog.show();
						} catch (IOException e) {
						}

					}
				});
				
				// The number is joined by string concatenation, so the question's HTML is reduced
				// to its plain text here.
				ques_text_image.setText("Q "+(position + 1)+" "
						+ Html.fromHtml(ques_data.get(position)
						.getQuestionText()));
				try {
					iv_ques_text_image.setImageBitmap(getBitmapFromAsset(ques_data.get(
							position).getQuestionImage()));
				} catch (IOException ex) {
				}

				break;

			case 5:

				TextView ques_text_eqn5 = (TextView) itemView
						.findViewById(R.id.tvQuestion);
				ques_text_eqn5.setText(Html.fromHtml(ques_data.get(position)
						.getQuestionText()));

				MathView expl_equation5 = (MathView) itemView
						.findViewById(R.id.mathView);

				String eq5 = "";
				try {

					reader = new BufferedReader(
							new InputStreamReader(context.getAssets().open(
									ques_data.get(position).getQuestionEqn())));
					String mLine5;
					while ((mLine5 = reader.readLine()) != null) {

						if (mLine5.trim().length() > 0) {
							mLine5 = mLine5.replace("\\\\", "\\");
							eq5 = eq5 + mLine5;
						}
					}

					// The number prefix goes into the MathView text, ahead of the equation.
					expl_equation5.setText("Q "+(position + 1)+" " + eq5);

				} catch (IOException ex) {
					ex.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}

				break;

			case 6:

				MathView expl_equation6 = (MathView) itemView
						.findViewById(R.id.mathView);
				ImageView iv_ques_image_eqn = (ImageView) itemView
						.findViewById(R.id.imageView);
				try {
					iv_ques_image_eqn.setImageBitmap(getBitmapFromAsset(ques_data.get(
							position).getQuestionImage()));
				} catch (IOException ex) {
				}

				String eq6 = "";
				try {

					reader = new BufferedReader(
							new InputStreamReader(context.getAssets().open(
									ques_data.get(position).getQuestionEqn())));
					String mLine6;
					while ((mLine6 = reader.readLine()) != null) {

						if (mLine6.trim().length() > 0) {
							mLine6 = mLine6.replace("\\\\", "\\");
							eq6 = eq6 + mLine6;
						}
					}
					expl_equation6.setText("Q "+(position + 1)+" " + eq6);

				} catch (IOException ex) {
					ex.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}

				break;

			case 7:

				MathView expl_equation7 = (MathView) itemView
						.findViewById(R.id.mathView);
				TextView ques_text_all = (TextView) itemView
						.findViewById(R.id.tvQuestion);
				ques_text_all.setText(Html.fromHtml(ques_data.get(position)
						.getQuestionText()));
				ImageView iv_ques_all = (ImageView) itemView
						.findViewById(R.id.imageView);
				try {
					iv_ques_all.setImageBitmap(getBitmapFromAsset(ques_data.get(
							position).getQuestionImage()));
				} catch (IOException ex) {
				}

				String eq7 = "";
				try {

					reader = new BufferedReader(
							new InputStreamReader(context.getAssets().open(
									ques_data.get(position).getQuestionEqn())));
					String mLine7;
					while ((mLine7 = reader.readLine()) != null) {

						if (mLine7.trim().length() > 0) {
							mLine7 = mLine7.replace("\\\\", "\\");
							eq7 = eq7 + mLine7;
						}
					}
					expl_equation7.setText("Q "+(position + 1)+" " + eq7);

				} catch (IOException ex) {
					ex.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}

				break;

			default:
				// Codes outside 1 to 7 hide both the comprehension and question stubs.
				stub_compre_ques.setVisibility(View.GONE);
				stub_ques.setVisibility(View.GONE);
				break;
			}
		} else if (questionType == 2) {
			// Match-the-column page: option 0 and option 1 hold the tab-separated entries for the
			// first and second tables.
			TextView q_no_mtc = (TextView) inflated_mtc_ques
					.findViewById(R.id.tvQuestionno);
			TextView ques_mtc = (TextView) inflated_mtc_ques
					.findViewById(R.id.tv_mtc_question);

			TableLayout stk = (TableLayout) inflated_mtc_ques
					.findViewById(R.id.lay_mtc_table1);
			TableLayout stk2 = (TableLayout) inflated_mtc_ques
					.findViewById(R.id.lay_mtc_table2);

			q_no_mtc.setText("Q "+(position + 1)+" ");
			ques_mtc.setText(Html.fromHtml(ques_data.get(position)
					.getQuestionText()));
			String opt1 = ques_data.get(position).getOption(0);
			String opt2 = ques_data.get(position).getOption(1);
			List<String> al1 = Arrays.asList(opt1.split("\t"));
			List<String> al2 = Arrays.asList(opt2.split("\t"));

			// Each entry becomes a row with a number label and up to three lines of HTML text. In
			// j + 1 + ". " the addition happens first, so j = 0 gives "1. ".
			for (int j = 0; j < al1.size(); j++) {

				TableRow tbrow = new TableRow(context);
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				LinearLayout lLayout = new LinearLayout(context);
				lLayout.setLayoutParams(tableRowParams);
				lLayout.setOrientation(LinearLayout.HORIZONTAL);

				tbrow.setLayoutParams(tableRowParams);
				TextView edittext_mtc = new TextView(context);
				TextView tv3 = new TextView(context);
				edittext_mtc.setLayoutParams(tableRowParams);
				edittext_mtc.setTextColor(context.getResources().getColor(
						android.R.color.black));
				tv3.setLayoutParams(tableRowParams);
				tv3.setTextColor(context.getResources().getColor(
						android.R.color.black));
				tv3.setSingleLine(false);
				tv3.setMaxLines(3);

				edittext_mtc.setText(j + 1 + ". ");
				tv3.setText(Html.fromHtml(al1.get(j)));
				lLayout.addView(edittext_mtc);
				lLayout.addView(tv3);

				tbrow.addView(lLayout);
				stk.addView(tbrow, j);

			}
			// second column is labelled a., b., c., ...
			int start_chr = 97;
			for (int k = 0; k < al2.size(); k++) {

				TableRow tbrow = new TableRow(context);
				TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				LinearLayout lLayout = new LinearLayout(context);
				lLayout.setLayoutParams(tableRowParams);
				lLayout.setOrientation(LinearLayout.HORIZONTAL);

				tbrow.setLayoutParams(tableRowParams);
				TextView edittext_mtc = new TextView(context);
				TextView tv3 = new TextView(context);
				edittext_mtc.setLayoutParams(tableRowParams);
				edittext_mtc.setTextColor(context.getResources().getColor(
						android.R.color.black));
				tv3.setLayoutParams(tableRowParams);
				tv3.setSingleLine(false);
				tv3.setTextColor(context.getResources().getColor(
						android.R.color.black));

				tv3.setMaxLines(3);

				// The int is cast to char before concatenation, so 97 prints as "a" and later rows
				// as "b", "c" and so on. A 27th row would continue past "z".
				edittext_mtc.setText((char) start_chr + ". ");
				tv3.setText(Html.fromHtml(al2.get(k)));
				lLayout.addView(edittext_mtc);
				lLayout.addView(tv3);

				tbrow.addView(lLayout);
				stk2.addView(tbrow, k);

				start_chr++;

			}


		}

		// The explanation and solution show only when this page has been answered and has a
		// stored answer (>= 0). A match-the-column page has no solution view and shows its
		// explanation once a row is answered.
		if (questionType != 2) {
			if (ques_data.get(position).isSelected()
					&& ques_data.get(position).getAnswerSelected() >= 0) {

				inflated_expl.setVisibility(View.VISIBLE);
				inflated_solution.setVisibility(View.VISIBLE);

				itemView.invalidate();
			} else {
				inflated_expl.setVisibility(View.GONE);
				inflated_solution.setVisibility(View.GONE);

				itemView.invalidate();
			}
		} else {
			inflated_expl.setVisibility(ques_data.get(position).getAnswerSelected() >= 0
					? View.VISIBLE : View.GONE);
		}
		((ViewPager) container).addView(itemView);
		
		// The page was attached to the pager just above, and the returned view is the object later
		// passed to isViewFromObject and destroyItem.
		return itemView;
	}
	
	 @Override
	    public int getItemPosition(Object object) {
	        // The default keeps every existing page, so notifyDataSetChanged alone does not
	        // rebuild pages. The click handler sets a new adapter instead.
	        return super.getItemPosition(object);
	    }

	/**
	 * Sets the list's height to fit all of its rows, so the list does not need to scroll inside
	 * the scrolling page. Does nothing when no adapter is set.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;

		totalHeight = totalHeight + listView.getPaddingTop()
				+ listView.getPaddingBottom();
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// getView with a null convertView builds a fresh row each time. Rows that are
			// ViewGroups get WRAP_CONTENT params so they can be measured without a parent.
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem instanceof ViewGroup)
				listItem.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			// measure(0, 0) passes UNSPECIFIED for both width and height, so each row reports its
			// natural size, and 50 pixels are added per row on top of that.
			listItem.measure(0, 0);
			totalHeight = totalHeight + listItem.getMeasuredHeight() + 50;

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, so there are count minus one of them. For example,
		// padding 10 + 10, three rows of 100 and a divider of 2 give 20 + 3 × 150 + 2 × 2 = 474.
		// With no rows the result is the padding minus one divider height.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Opens strName from the app assets and decodes it, falling back to the launcher icon when
	 * opening fails. Callers therefore see an IOException only if closing the stream fails. A file
	 * that cannot be decoded as an image yields null.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
			istr = context.getAssets().open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_launcher);
		} finally {
			// The stream is closed here on both paths, and it is still null when opening failed.
			if (istr != null) {
				istr.close();
			}
		}

		return bitmap;
	}


}
