/*
 * Builds one scrollable page per question for a ViewPager, picking page parts through ViewStubs
 * from the type and description codes in each question's metadata. instantiateItem fills the
 * question, the answer-option list, the match-the-case tables, a comprehension passage dialog and
 * the explanation, reading images and TeX equations from the app's assets. Answer choices and
 * mark-for-review flags are written into the static question list, and the navigation drawer's
 * list adapter is then refreshed. Several instance and static fields are overwritten by every page
 * built, so they hold the most recently built page's values. Callbacks that must stay tied to
 * their own page capture position or comp_desc_type; the others read the ViewPager's current item
 * when they fire.
 */
package com.sydafen.adapter;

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
import android.widget.CompoundButton;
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
import com.sydafen.nismequitysales.NavigationDrawerFragment;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;
import com.sydafen.nismequitysales.TestONNavigation;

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
 * Each page object handed to the ViewPager is the inflated page view itself, so isViewFromObject
 * can compare by identity.
 */
public class QuestionPagerAdapter extends PagerAdapter {
	Context context;
	/**
	 * Static, so every instance and any outside reader share the list from the last three-argument
	 * constructor; getCount and all page building index into it by page position.
	 */
	public static List<QuestionBean> ques_data;
	LayoutInflater inflater;
	private List<String> data;
	ListView lv;
	/**
	 * Holds the position of the most recently built page. The ViewPager also builds neighbouring
	 * pages, so this can differ from the page on screen.
	 */
	int q_count;
	public static boolean isReset;
	ViewPager viewPager = null;
	/**
	 * parent_first_digit is reset to 0 for pages without a comprehension parent, but
	 * parent_sec_digit is not reset. It can keep an earlier page's value, and it is read only when
	 * parent_first_digit is 3.
	 */
	int parent_first_digit = 0,parent_sec_digit = 0;
	/**
	 * Reassigned by each instantiateItem call that has options, so this refers to the adapter of
	 * the newest page rather than the visible one; lvAnswerOptionList below is reassigned on every
	 * call.
	 */
	public SingleListAdapter answerOptionAdapter;
	public List<Object> arrList;
	public ListView lvAnswerOptionList;
	//creating objects for handling Comprehension types
	QuestionMetadata q_meta_parent = null;
	/**
	 * Set to the ViewPager's current item at the start of each page build, not to the position
	 * being built.
	 */
	public static int questionSelected;
	HashMap<Boolean,List<ListViewItem>> hashList;
	
	/**
	 * Keyed by page index; the constructor seeds one 0 entry per question, for example three
	 * questions give {0=0, 1=0, 2=0}.
	 */
	HashMap<Integer, Integer> ans_hash = new HashMap<Integer, Integer>();
	
	/**
	 * Written only when a page has a comprehension parent, so while other pages are built it keeps
	 * the last comprehension parent's type.
	 */
	public static int questionType;
	String[] rank;
    String[] country;
    String[] population;
    String[] q_id;
    int[] flag;
    

	/**
	 * Leaves viewPager null, and instantiateItem dereferences viewPager, so only an instance made
	 * by the three-argument constructor can build pages.
	 */
	public QuestionPagerAdapter() {
	}
	
	/**
	 * Stores the given arrays without copying them; rank and q_id end up referring to the same
	 * array. No ViewPager is set here.
	 */
	public QuestionPagerAdapter(Context context,String[] q_id, String[] country,
            String[] population) {
		
        this.context = context;
        this.q_id = q_id;
        this.rank = q_id;
        this.country = country;
        this.population = population;
        this.flag = flag;
    }
	


	/**
	 * Assigning the static ques_data replaces the question list for every instance, not just this
	 * one.
	 */
	public QuestionPagerAdapter(Context context, List<QuestionBean> ques_data,ViewPager viewPager) {
		this.context = context;
		this.ques_data = ques_data;
		this.viewPager = viewPager;
		hashList =new HashMap<Boolean, List<ListViewItem>>();
		
		// One entry per question index, each starting at 0.
		for (int i = 0; i < ques_data.size(); i++){
			ans_hash.put(i, 0);
		}
		
		
	}
	
	@Override
	public int getCount() {
		// One page per question in the shared static list.
		return ques_data.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast requires that the root of viewpager_item is a ScrollView, since instantiateItem
		// returns that root as the page key; any other root type would throw a ClassCastException
		// here and in destroyItem.
		return view == ((ScrollView) object);
	}

	/**
	 * Removes the same view that instantiateItem added, because the key object and the page view
	 * are one object.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ScrollView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		
		// Read from the ViewPager rather than from position; the mark-for-review and answer
		// callbacks below also use the current item.
		questionSelected = viewPager.getCurrentItem();
		
		q_count = position;

		View itemView;
		
		String explanation_text,explanation_eqn,explanation_img;
		
		int question_type = 0, question_desc_type = 0,explanation_desc_type = -1;
		// Seven slots, one per getOption1 to getOption7 code; the option loop reads them by index
		// 0 to 6.
		int[] cls_opt_type = new int[7]; 
		
		// metadata for the question
		QuestionMetadata q_meta = ques_data.get(position).getMetadata();
		
		//metadata for comprehension [ONLY] questions
		List<QuestionBean> list = ques_data.get(position).getComprehensionQuestions();
		
		// A non-null list marks this page as a comprehension child. The parent codes come from its
		// first element, so the list needs at least one entry because get(0) throws on an empty
		// list.
		if(list != null){
			q_meta_parent = list.get(0).getMetadata();
			// These are instance fields, not locals, so every page shares them. The comprehension
			// dialog keeps its own page's parent_sec_digit, taken when the page is built.
			parent_first_digit = q_meta_parent.getQuestionType();
			questionType = q_meta_parent.getQuestionType();
			parent_sec_digit = q_meta_parent.getQuestionDescType();
		}
		else{
			// Clearing both fields keeps a previous comprehension page's parent from leaking into
			// this page's layout choice.
			q_meta_parent = null;
			parent_first_digit = 0;
		}
		
		// Question Type for the question
		question_type = q_meta.getQuestionType();
		
		// Question Description Type for the question
		question_desc_type = q_meta.getQuestionDescType();
		
		//String contain the Explanation Text.
		explanation_text = ques_data.get(position).getExplanationText();
		
		//String contain the Explanation image path.
		explanation_img = ques_data.get(position).getExplanationImage();
		
		//String contain the Explanation equation path.
		explanation_eqn = ques_data.get(position).getExplanationEqn();
		
		//this option type array use for multiple choice.
		cls_opt_type[0] = q_meta.getOption1();
		cls_opt_type[1] = q_meta.getOption2();
		cls_opt_type[2] = q_meta.getOption3();
		cls_opt_type[3] = q_meta.getOption4();
		cls_opt_type[4] = q_meta.getOption5();
		cls_opt_type[5] = q_meta.getOption6();
		cls_opt_type[6] = q_meta.getOption7();
		
		// Layout Inflater
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		/***************************Creating Views for ViewPager**************************/
		//inflating the viewpager for all View for Question
		itemView = inflater.inflate(R.layout.viewpager_item, container, false);
		
		//creating view for Single or multiple choice questions.
		ViewStub stub_question_sc_mc = (ViewStub) itemView.findViewById(R.id.stub_ques);
		
		//creating view for Match the case questions
		ViewStub stub_question_match_the_case = (ViewStub) itemView.findViewById(R.id.stub_ques);
		
		//creating view for Comprehensional questions
		ViewStub stub_question_comprehension = (ViewStub) itemView.findViewById(R.id.stub_compre_ques);
		
		//answer options layout for the question
		ViewStub stubansoptions = (ViewStub) itemView.findViewById(R.id.stub_ans);
		//answers_layout contains the list view which displays the answer options
		stubansoptions.setLayoutResource(R.layout.answers_layout);
		
		//layout for the explanation section
		ViewStub stub_explanation = (ViewStub) itemView.findViewById(R.id.stub_explanation);
		
		/***************************End of Creating Views for ViewPager**************************/
		
		
		
		/***************************Logic to display Explanation**************************/
		
		boolean is_text = explanation_text.length()>0?true:false,is_img = explanation_img.length()>0?true:false,is_eqn = explanation_eqn.length()>0?true:false;
		        
		// Chooses a layout from which explanation parts are non-empty, with the fullest
		// combination checked first. For example, text and image with no equation fail the first
		// three tests and give code 3 with text_image. All three getters must return non-null
		// strings because length() is called on each.
		if(is_text && is_img && is_eqn){
			explanation_desc_type = 6;
			stub_explanation.setLayoutResource(R.layout.text_image_equation);
		}
		else if(is_img && is_eqn){
			explanation_desc_type = 5;
			stub_explanation.setLayoutResource(R.layout.image_equation);
		}
		else if(is_text && is_eqn){
			explanation_desc_type = 4;
			stub_explanation.setLayoutResource(R.layout.text_equation);
		}
		else if(is_text && is_img){
			explanation_desc_type = 3;
			stub_explanation.setLayoutResource(R.layout.text_image);
		}
		else if(is_eqn){
			explanation_desc_type = 2;
			stub_explanation.setLayoutResource(R.layout.equation_only);
		}
		else if(is_img){
			explanation_desc_type = 1;
			stub_explanation.setLayoutResource(R.layout.image_only);
		}
		else if(is_text){
			explanation_desc_type = 0;
			stub_explanation.setLayoutResource(R.layout.text_only);
		}
		else{
			// if no explanation was present
			stub_explanation.setLayoutResource(R.layout.text_only);
		}
		// With no explanation parts, text_only is inflated but explanation_desc_type stays -1, so
		// the switch below fills nothing.
		final View explanation_view = stub_explanation.inflate();
		
		//the explanation is only shown on the solution screen, never during a test
		if(SydafenApplication.is_solution || SydafenApplication.isTest){
			
			// isTest is checked first, so when both flags are set the explanation stays hidden.
			if(SydafenApplication.isTest){
				stub_explanation.setVisibility(View.GONE);
				explanation_view.setVisibility(View.GONE);
			}
			else{
				stub_explanation.setVisibility(View.VISIBLE);
				explanation_view.setVisibility(View.VISIBLE);
			}
			
		}else{
			// Hidden whenever neither the solution flag nor the test flag is set.
			stub_explanation.setVisibility(View.GONE);
			explanation_view.setVisibility(View.GONE);
		}
		
		// The explanation codes run from 0 to 6, while the question description codes further down
		// run from 1 to 7, so the same number means a different layout in each switch.
		switch(explanation_desc_type){
		case 0:
			// The layout's question-number TextView is reused as the "Explanation : " label.
			TextView tvexp = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp.setVisibility(View.VISIBLE);
			tvexp.setText("Explanation : ");
			
			TextView tvQues=(TextView)explanation_view.findViewById(R.id.tvQuestion);
			tvQues.setText(Html.fromHtml(explanation_text));
			
			break;
		case 1:
			TextView tvexp1 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp1.setVisibility(View.VISIBLE);
			tvexp1.setText("Explanation : ");
			
			ImageView iv = (ImageView) explanation_view.findViewById(R.id.imageView);
			// Tapping the image opens an untitled dialog that shows the same asset at preview
			// size. position is the final parameter, so the listener stays tied to its own page
			// even after other pages are built.
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Dialog builder = new Dialog(v.getRootView().getContext());
					builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View view = inflater.inflate(R.layout.image_zoom_layout, null);
					builder.setContentView(view);
					ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
					// getBitmapFromAsset already catches a failed open and returns the launcher
					// icon, so this catch runs only if closing the asset stream throws, and then
					// the dialog is not shown.
					try {
						img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getExplanationImage()));
						builder.show();
					} catch (IOException e) {
					}
					
				}
			});
			
			try {
				// A missing asset still yields a bitmap through the fallback inside
				// getBitmapFromAsset; the catch here sets the icon resource only when closing the
				// stream fails.
				iv.setImageBitmap(getBitmapFromAsset(explanation_img));
			} catch (IOException e) {
				iv.setImageResource(R.drawable.ic_launcher);
			}
			
			break;
		case 2:
			TextView tvexp2 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp2.setVisibility(View.VISIBLE);
			tvexp2.setText("Explanation : ");
			
			MathView mathView = (MathView) explanation_view.findViewById(R.id.mathView);
			// Haptics are turned off and long presses are consumed by the listener, so a long
			// press on the equation does nothing further.
			mathView.setHapticFeedbackEnabled(false);
			mathView.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					return true;
				}
			});
			
			// The equation is kept as a text asset whose path comes from the question; it is read
			// line by line and passed to the MathView as one string.
			BufferedReader bis = null;
		    String question_eqn = "";
	        String line;
	        try {
	            bis = new BufferedReader(new InputStreamReader(context.getAssets().open(explanation_eqn)));
	            while ((line = bis.readLine()) != null) {
	            	if(line.trim().length() > 0){
		            	// Doubled backslashes become single ones, so TeX commands such as
		            	// \frac{a}{b} stay whole. Lines are joined with no separator, and blank
		            	// lines are skipped.
		            	line = line.replace("\\\\", "\\");
		            	question_eqn += line;
	            	}
	            }
	            mathView.setText(question_eqn);
	        } catch (IOException ex) {
	            // If the asset cannot be opened, the MathView text is never set and the equation
	            // area stays empty.
	            ex.printStackTrace();
	        } finally {
	            // Closing in finally releases the asset stream whether the read succeeded or
	            // failed; close errors are only logged.
	            try {
                    if (bis != null) bis.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	        }
			
			break;
		case 3:
			TextView tvexp3 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp3.setVisibility(View.VISIBLE);
			tvexp3.setText("Explanation : ");
			
			// Same as case 1 plus an image: the text is rendered through Html.fromHtml and the
			// image is loaded from the explanation_img asset path.
			TextView tvques3 = (TextView) explanation_view.findViewById(R.id.tvQuestion);
			ImageView imageView3 = (ImageView) explanation_view.findViewById(R.id.imageView);
			imageView3.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Dialog builder = new Dialog(v.getRootView().getContext());
					builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View view = inflater.inflate(R.layout.image_zoom_layout, null);
					builder.setContentView(view);
					ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
					try {
						img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getExplanationImage()));
						builder.show();
					} catch (IOException e) {
					}
					
				}
			});
			tvques3.setText(Html.fromHtml(explanation_text));
			try {
				imageView3.setImageBitmap(getBitmapFromAsset(explanation_img));
			} catch (IOException e) {
				imageView3.setImageResource(R.drawable.ic_launcher);
			}
			
			break;
		case 4:
			TextView tvexp4 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp4.setVisibility(View.VISIBLE);
			tvexp4.setText("Explanation : ");
			
			TextView textView = (TextView) explanation_view.findViewById(R.id.tvQuestion);
			ImageView imgView = (ImageView) explanation_view.findViewById(R.id.imageView);
			// Case 4 is text plus equation, yet the image is still loaded below into whatever
			// R.id.imageView the text_equation layout holds; findViewById returns null if that
			// layout has no such view.
			textView.setText(Html.fromHtml(explanation_text));
			
			MathView mathView1 = (MathView) explanation_view.findViewById(R.id.mathView);
			mathView1.setHapticFeedbackEnabled(false);
			mathView1.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					return true;
				}
			});
			
			BufferedReader bis2 = null;
		    String question_eqn2 = "";
	        String line2;
	        try {
	            bis2 = new BufferedReader(new InputStreamReader(context.getAssets().open(explanation_eqn)));
	            while ((line2 = bis2.readLine()) != null) {
	            	if(line2.trim().length() > 0){
		            	// Same rule as case 2: a doubled backslash becomes a single one and blank
		            	// lines are skipped, so a file holding "\\frac{1}{2}" and an empty line
		            	// yields "\frac{1}{2}".
		            	line2 = line2.replace("\\\\", "\\");
		            	question_eqn2 += line2;
	            	}
	            }
	            mathView1.setText(question_eqn2);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        } finally {
	            try {
                    if (bis2 != null) bis2.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	        }
			
			try {
				
				imgView.setImageBitmap(getBitmapFromAsset(explanation_img));
			} catch (IOException e) {
				imgView.setImageResource(R.drawable.ic_launcher);
			}
			
			break;
		case 5:
			TextView tvexp5 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp5.setVisibility(View.VISIBLE);
			tvexp5.setText("Explanation : ");
			
			ImageView imgView5 = (ImageView) explanation_view.findViewById(R.id.imageView);
			// Unlike cases 2 and 4, the equation view in this case gets no long-click listener and
			// keeps haptic feedback.
			imgView5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Dialog builder = new Dialog(v.getRootView().getContext());
					builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View view = inflater.inflate(R.layout.image_zoom_layout, null);
					builder.setContentView(view);
					ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
					try {
						img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getExplanationImage()));
						builder.show();
					} catch (IOException e) {
					}
				}
			});
			
			MathView mathView5 = (MathView) explanation_view.findViewById(R.id.mathView);
			
			BufferedReader bis5 = null;
			
		    String question_eqn5 = "";
	        String line5;
	        
	        try {
	            bis5 = new BufferedReader(new InputStreamReader(context.getAssets().open(explanation_eqn)));
	            while ((line5 = bis5.readLine()) != null) {
	            	// This loop has no blank-line test, so lines made only of whitespace are
	            	// appended as they are; empty lines add nothing to the string either way.
	            	line5 = line5.replace("\\\\", "\\");
	            	question_eqn5 += line5;
	            }
	            mathView5.setText(question_eqn5);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        } finally {
	            try {
                    if (bis5 != null) bis5.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	        }
			
			try {
				imgView5.setImageBitmap(getBitmapFromAsset(explanation_img));
			} catch (IOException e) {
				imgView5.setImageResource(R.drawable.ic_launcher);
			}
			
			break;
		case 6:
			TextView tvexp6 = (TextView) explanation_view.findViewById(R.id.tvQuestionno);
			tvexp6.setVisibility(View.VISIBLE);
			tvexp6.setText("Explanation : ");
			
			TextView tvques6 = (TextView) explanation_view.findViewById(R.id.tvQuestion);
			// Case 6 shows all three parts: HTML text, a zoomable image and the equation read from
			// its asset.
			tvques6.setText(Html.fromHtml(explanation_text));
			
			ImageView iview6 = (ImageView) explanation_view.findViewById(R.id.imageView);
			iview6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Dialog builder = new Dialog(v.getRootView().getContext());
					builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
					View view = inflater.inflate(R.layout.image_zoom_layout, null);
					builder.setContentView(view);
					ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
					try {
						img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getExplanationImage()));
						builder.show();
					} catch (IOException e) {
					}
					
				}
			});
			
			// As in case 5, this MathView keeps its default long-click and haptic behaviour, but
			// blank lines are skipped here.
			MathView mathview6 = (MathView) explanation_view.findViewById(R.id.mathView);
			
			BufferedReader bis6 = null;
		    String question_eqn6 = "";
	        String line6;
	        
	        try {
	            bis6 = new BufferedReader(new InputStreamReader(context.getAssets().open(explanation_eqn)));
	            while ((line6 = bis6.readLine()) != null) {
	            	if(line6.trim().length() > 0){
		            	line6 = line6.replace("\\\\", "\\");
		            	question_eqn6 += line6;
	            	}
	            }
	            mathview6.setText(question_eqn6);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        } finally {
	            try {
                    if (bis6 != null) bis6.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
	            
	        }
	        
			
			try {
				iview6.setImageBitmap(getBitmapFromAsset(explanation_img));
			} catch (IOException e) {
				iview6.setImageResource(R.drawable.ic_launcher);
			} 
			
			break;
		// Reached for -1 when the explanation has no parts, leaving the inflated text_only layout
		// with its default content.
		default:
		}
		
		/***************************End of Logic to display Explanation**************************/
		
		
		
		/***************************Logic to display Question**************************/
		
		//comprehension view, single or multiple choice view and match the case view
		View c_view = null;
		// Which of these three views is non-null tells the later code which layouts were inflated;
		// each branch below sets only some of them.
		View sc_mc_view = null;
		View mtc_view = null;
		
		// Type 1 is single or multiple choice, type 2 is match the case, and any other type falls
		// to the last branch, which inflates the comprehension and question stubs with their XML
		// layouts.
		if (question_type == 1){ //Single or Multiple Choice
			
			//use to inflate the comprehension view for only comprehension question
			if(q_meta_parent != null && parent_first_digit == 3){
				//Comprehension Question Case
				switch(parent_sec_digit) {
				// Every description code from 1 to 7 picks comp_button_only, which holds only a
				// number and a button; the passage itself is built inside the dialog from
				// comp_desc_type.
				case 1:// Text Only
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 2: // Image Only
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 3: // Equation Only
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 4: //Text – Image
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 5: //Text – Equation
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 6: // Image – Equation
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
					
				case 7: // Text – Image - Equation 
					stub_question_comprehension.setLayoutResource(R.layout.comp_button_only);
					break;
				default:
					stub_question_comprehension.setVisibility(View.VISIBLE);
					stub_question_sc_mc.setVisibility(View.VISIBLE);
				}
			}
			
			//View for Single or multiple Choice Questions [Case for only Single or multiple Choice Question]
			switch (question_desc_type) {	
			// The child question's own description code picks its layout, whether or not a
			// comprehension header is shown above it.
			case 1: //Text Only
				stub_question_sc_mc.setLayoutResource(R.layout.text_only);
				break;
				
			case 2: //Image Only
				stub_question_sc_mc.setLayoutResource(R.layout.image_only);
				break;
				
			case 3: //Equation Only
				stub_question_sc_mc.setLayoutResource(R.layout.equation_only);
				break;
				
			case 4: //Text – Image
				stub_question_sc_mc.setLayoutResource(R.layout.text_image);
				break;
				
			case 5: //Text – Equation
				stub_question_sc_mc.setLayoutResource(R.layout.text_equation);
				break;
				
			case 6: // Image – Equation
				stub_question_sc_mc.setLayoutResource(R.layout.image_equation);
				break;
				
			case 7: // Text – Image - Equation 
				stub_question_sc_mc.setLayoutResource(R.layout.text_image_equation);
				break;
			default:
				// The stub is hidden but still inflated below with the layout named in its XML,
				// since setLayoutResource was not called.
				stub_question_sc_mc.setVisibility(View.GONE);
				break;
			}
			
			if(q_meta_parent != null && parent_first_digit == 3){
				// Inflated only on comprehension pages; c_view stays null otherwise, and the
				// button wiring below runs under the same condition, so it always finds this view.
				c_view = stub_question_comprehension.inflate();
			}
			
			sc_mc_view = stub_question_sc_mc.inflate();
			// All three branches inflate the answers stub, so the lookup of R.id.list below always
			// runs after answers_layout is in the page.
			stubansoptions.inflate();
			
		}
		else if(question_type==2){
			//Match the case Questions Only
			stub_question_match_the_case.setLayoutResource(R.layout.mtc_fragment);
			
			// Uses the same stub object as sc_mc_view, so on a match-the-case page sc_mc_view
			// stays null and the question text goes into the MTC layout.
			mtc_view = stub_question_match_the_case.inflate();
			stubansoptions.inflate();
			
		}
		else{
			//other question types: inflating both the layouts for single or multiple choice.
			c_view = stub_question_comprehension.inflate();
			// For any other question type both stubs are inflated with their XML layouts; nothing
			// further in this method fills them.
			sc_mc_view = stub_question_sc_mc.inflate();
			stubansoptions.inflate();
			
		}
		
		/***************************Answer options**************************/
		
		lvAnswerOptionList = (ListView) itemView.findViewById(R.id.list);
		
		// Taking Arraylist<Listviewitem> for displaying the question options into listview for each of the question.
		List<ListViewItem> optionItems = new ArrayList<ListViewItem>();
		
		//----for displaying the option have image or text or both----
		//int f_type are the flags the determines that the option is text or image or both
		int f_type;
		
		// Maps metadata codes 1, 2 and 3 to list flags 0, 1 and 2; any other code skips that
		// option. For example, codes {1,1,2,0,0,0,0} give three items with flags 0, 0 and 1.
		for(int i=0;i<7;i++){
			switch (cls_opt_type[i]) {
			case 1:
				f_type=0;
				optionItems.add(new ListViewItem(ques_data.get(position).getOption(i), f_type));
				break;
				
			case 2:
				f_type=1;
				optionItems.add(new ListViewItem(ques_data.get(position).getOption(i), f_type));
				break;
				
			case 3:
				f_type=2;
				optionItems.add(new ListViewItem(ques_data.get(position).getOption(i), f_type));
				break;
			default:
			}
		}			
		// For match the case the list is rebuilt: it gets one row per tab-separated entry of
		// option 0, each holding option index 4 with flag 3. For example, option 0 equal to
		// "A\tB\tC" gives three rows.
		if (question_type == 2){
			String str=ques_data.get(position).getOption(0);
			String []arr=str.split("\t");
			int max = arr.length;
			optionItems.clear();
			for (int i =0;i<max;i++){
				f_type=3;
				optionItems.add(new ListViewItem(ques_data.get(position).getOption(4), f_type));
			}
			
		}
		
		// displaying the answer option adapter
		if(optionItems.size() > 0){
			// The adapter gets the page position so it can relate its rows to this page's
			// question.
			answerOptionAdapter = new SingleListAdapter(context, optionItems, position);
			lvAnswerOptionList.setAdapter(answerOptionAdapter);
			// Sizes the ListView to its full content height so every option shows inside the
			// scrolling page.
			setListViewHeightBasedOnChildren(lvAnswerOptionList);
		}
		
		// In solution mode answers are read-only, so the list ignores touches.
		if (SydafenApplication.is_solution){
			lvAnswerOptionList.setEnabled(false);
			lvAnswerOptionList.setClickable(false);
		}
					
		// TestONNavigation.cbMarkForReview is one static checkbox shared by all pages, so each
		// page build replaces its listener. The listener writes to the current item when it fires,
		// not to this page's question.
		TestONNavigation.cbMarkForReview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ques_data.get(viewPager.getCurrentItem()).setMarkedForReview(isChecked);
				
				NavigationDrawerFragment.QLA.notifyDataSetChanged();
			}
		});
			
		// The listener is attached first, so if setChecked changes the state it fires the
		// listener, which writes the same flag back to the current question and refreshes the
		// drawer list.
		if(ques_data.get(viewPager.getCurrentItem()).getMarkedForReview()){
			
			TestONNavigation.cbMarkForReview.setChecked(true);
		}
		else{
			TestONNavigation.cbMarkForReview.setChecked(false);
		}
		/*set the answer option selected using check box in the question*/
		if ( optionItems.size() > 0){
			// Restores the stored choice, where -1 means nothing chosen; a stored index n checks
			// list row n.
			if(ques_data.get(position).getAnswerSelected() != -1){
				lvAnswerOptionList.setItemChecked(ques_data.get(position).getAnswerSelected(), true);
			}
			else{
				lvAnswerOptionList.setItemChecked(ques_data.get(position).getAnswerSelected(), false);
			}
			// Refreshes the option rows so they redraw against the restored checked state.
			answerOptionAdapter.notifyDataSetChanged();
		}
		/*Short click for checking the options*/
		if ( optionItems.size() > 0){
			// Inside this listener, position is the clicked row index and shadows the page
			// position of instantiateItem.
			lvAnswerOptionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
                    
					// This branch uses the lvAnswerOptionList field, which by the time of a click
					// may belong to a later-built page.
					if (SydafenApplication.is_solution){
						lvAnswerOptionList.setEnabled(false);
						lvAnswerOptionList.setClickable(false);
					}
					else{
						// Stores the clicked row index on the question at the ViewPager's current
						// item and refreshes the drawer so its list shows that the question has an
						// answer.
						ques_data.get(viewPager.getCurrentItem()).setAnswerSelected(position);
						NavigationDrawerFragment.QLA.notifyDataSetChanged();
					}
					
				}
			});
		}
		
		/*------------code for display mtc table view-------------*/
		
		/*Table layout for the lay_mtc_table1 & lay_mtc_table2 for match the case questions*/
		TableLayout mtcTable1 = null, mtcTable2 = null;
		
		/*textview for displaying the question for match the case question*/
		TextView tvMtcQuestion = null;
		TextView tvMtcQuestionno = null;
		
		// mtc_view is inflated only on the type 2 branch, so these lookups and the table code
		// under question_type == 2 run together.
		if(null != mtc_view){
			tvMtcQuestionno = (TextView) mtc_view.findViewById(R.id.tvQuestionno);
			tvMtcQuestion = (TextView) mtc_view.findViewById(R.id.tv_mtc_question);
			mtcTable1 = (TableLayout) mtc_view.findViewById(R.id.lay_mtc_table1);
			mtcTable2 = (TableLayout) mtc_view.findViewById(R.id.lay_mtc_table2);
		}
		
		if(question_type == 2){
			/*Code for question list*/
			tvMtcQuestionno.setText("Q "+(position+1)+" ");
			
			tvMtcQuestion.setText(Html.fromHtml(ques_data.get(position).getQuestionText()));
			
			
			/*Populating first option column with list of mtc answer options*/
			String optionInCol1 = ques_data.get(position).getOption(0);
			// Option 0 holds the left column and option 1 the right column; each is a
			// tab-separated list of HTML fragments.
			String optionInCol2 = ques_data.get(position).getOption(1);
			
			/*Splitting the options
			 * according to "\t" */
			
			List<String> column1list = Arrays.asList(optionInCol1.split("\t"));
			List<String> column2list = Arrays.asList(optionInCol2.split("\t"));
			
			/*for column1list*/
			/*Now loop through every sub question*/
			for(int k=0;k < column1list.size();k++){
				// Left column rows are numbered from 1: entries "x\ty" give rows "1. x" and "2.
				// y".
				TableRow row = new TableRow(context);
				TableRow.LayoutParams rowParams = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout rowLinearLayoutMain = new LinearLayout(context);
				rowLinearLayoutMain.setLayoutParams(rowParams);
				rowLinearLayoutMain.setOrientation(LinearLayout.HORIZONTAL);
				
				row.setLayoutParams(rowParams);
				
				TextView tvThecolumn = new TextView(context);
				TextView textView = new TextView(context);
				tvThecolumn.setLayoutParams(rowParams);
				tvThecolumn.setTextColor(context.getResources().getColor(android.R.color.black));
				
				textView.setLayoutParams(rowParams);
				textView.setTextColor(context.getResources().getColor(android.R.color.black));
				textView.setSingleLine(false);
				// Wrapping is allowed, but each cell shows at most three lines.
				textView.setMaxLines(3);
				
				tvThecolumn.setText((k+1)+". ");
				textView.setText(Html.fromHtml(column1list.get(k)));
				
				rowLinearLayoutMain.addView(tvThecolumn);
				rowLinearLayoutMain.addView(textView);
				row.addView(rowLinearLayoutMain);
				// Inserting at index k places the generated rows, in order, ahead of any rows the
				// table already has in its layout.
				mtcTable1.addView(row,k);
			}
			// Right column rows are lettered from 'a' by adding one to the character code per row,
			// so three entries give a., b., c.; a 27th entry would be labelled with '{'.
			int ab = 'a';
			/*for column2list*/
			/*Now loop through every sub question*/
			for(int k=0;k < column2list.size();k++){
				TableRow row = new TableRow(context);
				TableRow.LayoutParams rowParams = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout rowLinearLayoutMain = new LinearLayout(context);
				rowLinearLayoutMain.setLayoutParams(rowParams);
				rowLinearLayoutMain.setOrientation(LinearLayout.HORIZONTAL);
				
				row.setLayoutParams(rowParams);
				
				TextView tvThecolumn = new TextView(context);
				TextView textView = new TextView(context);
				tvThecolumn.setLayoutParams(rowParams);
				tvThecolumn.setTextColor(context.getResources().getColor(android.R.color.black));
				
				textView.setLayoutParams(rowParams);
				textView.setSingleLine(false);
				textView.setTextColor(context.getResources().getColor(android.R.color.black));
				textView.setMaxLines(3);
				
				tvThecolumn.setText(((char)ab)+". ");
				textView.setText(Html.fromHtml(column2list.get(k)));
				
				rowLinearLayoutMain.addView(tvThecolumn);
				rowLinearLayoutMain.addView(textView);
				row.addView(rowLinearLayoutMain);
				mtcTable2.addView(row,k);
				ab=ab+1;
			}
		}
		/*End of choices for displaying the mtc questions*/
		
		
		
		/***************************Logic to display Question**************************/
		BufferedReader bis = null;
		String line;
		
		/*if question contains only text message an image message*/
		if(question_type == 1){
			
			// Comprehension children get a numbered header with a button that opens the passage
			// dialog; the child's own question follows in the switch below.
			if(q_meta_parent != null && parent_first_digit == 3){
				//Comprehension Question Case
				TextView tvComprehensionQuestionno = (TextView) c_view.findViewById(R.id.tvQuestionno);
				Button btnComprehensionOpen = (Button) c_view.findViewById(R.id.btnComprehensionOpen);
				// The page number goes on the comprehension header, which is why the text-only and
				// equation-only child layouts below show "Q " without it.
				tvComprehensionQuestionno.setText("Q "+(position+1)+" ");
				
				/**************************LISTENER FOR COMPREHENTION BUTTON START ************************/
				
				//creating dialog listener for the comprehension button.
				final int comp_desc_type = parent_sec_digit;
				View.OnClickListener c_listener = new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// The button stays disabled while the dialog is open, so repeated taps
						// cannot stack dialogs; onCancel turns it back on.
						v.setEnabled(false);
						// The dialog uses the static activity reference TestONNavigation.self as
						// its context rather than the adapter's context.
						Dialog dialog = new Dialog(TestONNavigation.self,R.style.PauseDialog);
						// Window features must be requested before content is set, so both
						// requestFeature calls come before setContentView; Android throws if a
						// feature is requested after content is added.
						dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						// FEATURE_SWIPE_TO_DISMISS exists only from API 20, hence the version
						// check.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
							dialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);
						}
						dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
						dialog.getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.CENTER;
						// comprehension supplies the vsComprehension stub and the close image; the
						// switch then fills the stub from the parent's description code.
						dialog.setContentView(R.layout.comprehension);
						
						//finding the view stub for the comprehension content
						ViewStub stubComprehension = (ViewStub) dialog.findViewById(R.id.vsComprehension);
						
						//close button of the dialog
						ImageView popCard = (ImageView) dialog.findViewById(R.id.btnComprehensionClose);
						
						//case statement to select the viewstub
						switch (comp_desc_type) {
							
						// All passage content is read from the first comprehension question,
						// matching the metadata used for comp_desc_type.
						case 1: // Text Only
							stubComprehension.setLayoutResource(R.layout.text_only);
							View textOnly = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno = (TextView) textOnly.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno.setText("Q "+(position+1)+" ");
							TextView tvComprehensionQuestion = (TextView) textOnly.findViewById(R.id.tvQuestion);
							// The passage text, image and equation come from the first
							// comprehension question.
							tvComprehensionQuestion.setText(Html.fromHtml(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionText()));
							
							break;
							
						// Image-only passage: a zoomable image loaded from the first comprehension
						// question's image asset.
						case 2: 
							stubComprehension.setLayoutResource(R.layout.image_only);
							
							View imageOnly = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno1 = (TextView) imageOnly.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno1.setText("Q "+(position+1)+" ");
							
							
							ImageView imageView = (ImageView)imageOnly.findViewById(R.id.imageView);
							imageView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Dialog builder = new Dialog(v.getRootView().getContext());
									builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View view = inflater.inflate(R.layout.image_zoom_layout, null);
									builder.setContentView(view);
									ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
									try {
										img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
										builder.show();
									} catch (IOException e) {
									}
									
								}
							});
							
							try {
								
								imageView.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
							} catch (IOException e) {
							}
							
							break;
							
						// Equation-only passage, built by the same line-joining rule as the other
						// equation readers.
						case 3: 
							stubComprehension.setLayoutResource(R.layout.equation_only);
							
							View equationOnly = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno3 = (TextView) equationOnly.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno3.setText("Q "+(position+1)+" ");
							
							MathView mathViewEquation = (MathView) equationOnly.findViewById(R.id.mathView);
							
							BufferedReader bis3 = null;
							String question_eqn3 = "";
							String line3;
							
						       try {
						            bis3 = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionEqn())));
						            while ((line3 = bis3.readLine()) != null) {
						            	if(line3.trim().length() > 0){
							            	line3 = line3.replace("\\\\", "\\");
							            	question_eqn3 += line3;
						            	}
						            }
						            mathViewEquation.setText(question_eqn3);
						        } catch (IOException ex) {
						            ex.printStackTrace();
						        } finally {
						            try {
						                if (bis3 != null) bis3.close();
						            } catch (Exception ex) {
						                ex.printStackTrace();
						            }
						        }
							
							break;
							
						// Text and image passage: HTML text plus a zoomable image.
						case 4: 
							stubComprehension.setLayoutResource(R.layout.text_image);
							
							View textImage = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno4 = (TextView) textImage.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno4.setText("Q "+(position+1)+" ");
							
							TextView tvQuestionText4 = (TextView) textImage.findViewById(R.id.tvQuestion);
							tvQuestionText4.setText(Html.fromHtml(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionText()));
							
							
							
							ImageView imageViewTextImage = (ImageView) textImage.findViewById(R.id.imageView);
							imageViewTextImage.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Dialog builder = new Dialog(v.getRootView().getContext());
									builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View view = inflater.inflate(R.layout.image_zoom_layout, null);
									builder.setContentView(view);
									ImageView imgTextImage = (ImageView) view.findViewById(R.id.iv_preview_image);
									try {
										imgTextImage.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
										builder.show();
									} catch (IOException e) {
									}
									
								}
							});
							
							try {
								imageViewTextImage.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
							} catch (IOException e) {
								e.printStackTrace();
							}
							
							break;
							
						// Text and equation passage; the equation asset path comes from the first
						// comprehension question.
						case 5: 
							stubComprehension.setLayoutResource(R.layout.text_equation);
							
							View textEquation = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno5 = (TextView) textEquation.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno5.setText("Q "+(position+1)+" ");
							
							TextView tvQuestionText5 = (TextView) textEquation.findViewById(R.id.tvQuestion);
							tvQuestionText5.setText(Html.fromHtml(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionText()));
							
							MathView mathViewTextEqn = (MathView) textEquation.findViewById(R.id.mathView);
							
							BufferedReader bis4 = null;
						    String question_eqn4 = "";
							String line4;
							
						       try {
						            bis4 = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionEqn())));
						            while ((line4 = bis4.readLine()) != null) {
						            	if(line4.trim().length() > 0){
							            	line4 = line4.replace("\\\\", "\\");
							            	question_eqn4 += line4;
						            	}
						            }
						            mathViewTextEqn.setText(question_eqn4);
						        } catch (IOException ex) {
						            ex.printStackTrace();
						        } finally {
						            try {
						                if (bis4 != null) bis4.close();
						            } catch (Exception ex) {
						                ex.printStackTrace();
						            }
						        }
							
							break;
							
						// Code 7 combines text, zoomable image and equation; the order of the
						// cases in the switch does not affect which one runs.
						case 7: 
							stubComprehension.setLayoutResource(R.layout.text_image_equation);
						
							View textImageEquation = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno6 = (TextView) textImageEquation.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno6.setText("Q "+(position+1)+" ");
							
							TextView tvQuestionText6 = (TextView) textImageEquation.findViewById(R.id.tvQuestion);
							tvQuestionText6.setText(Html.fromHtml(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionText()));
							
							ImageView imageViewtextImageEquation = (ImageView) textImageEquation.findViewById(R.id.imageView);
							imageViewtextImageEquation.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									Dialog builder = new Dialog(v.getRootView().getContext());
									builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View view = inflater.inflate(R.layout.image_zoom_layout, null);
									builder.setContentView(view);
									ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
									try {
										img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
										builder.show();
									} catch (IOException e) {
									}
								}
							});
							
							MathView mathViewtextImageEquation = (MathView) textImageEquation.findViewById(R.id.mathView);
							
							BufferedReader bis6 = null;
							String question_eqn6 = "";
							String line6;
							try {
				                bis6 = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionEqn())));
				                while ((line6 = bis6.readLine()) != null) {
				                	if(line6.trim().length() > 0){
				                		line6 = line6.replace("\\\\", "\\");
		    	                    	question_eqn6 += line6;
				                	}
				                }
				                mathViewtextImageEquation.setText(question_eqn6);
			                } catch (IOException ex) {
			                    ex.printStackTrace();
			                } finally {
			                    try {
			                        if (bis6 != null) bis6.close();
			                    } catch (Exception ex) {
			                        ex.printStackTrace();
			                    }
			                }
							
							try {
							
								imageViewtextImageEquation.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
							} catch (IOException e) {
							}
							
							break;
						// Image and equation passage; the image is set before the equation file is
						// read.
						case 6:
							stubComprehension.setLayoutResource(R.layout.image_equation);
							
							View imageEquation = stubComprehension.inflate();
							
							TextView tvComprehensionQuestionno7 = (TextView) imageEquation.findViewById(R.id.tvQuestionno);
							tvComprehensionQuestionno7.setText("Q "+(position+1)+" ");
							
							ImageView imageViewimageEquation = (ImageView) imageEquation.findViewById(R.id.imageView);
							imageViewimageEquation.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Dialog builder = new Dialog(v.getRootView().getContext());
									builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
									View view = inflater.inflate(R.layout.image_zoom_layout, null);
									builder.setContentView(view);
									ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
									try {
										img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
										builder.show();
									} catch (IOException e) {
									}
									
								}
							});
							
							try {
								imageViewimageEquation.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionImage()));
							} catch (IOException e) {
							}
							
							MathView mathViewimageEquation = (MathView) imageEquation.findViewById(R.id.mathView);
							
							BufferedReader bis7 = null;
							String question_eqn7 = "";
							String line7; 
							try {
					            bis7 = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getComprehensionQuestions().get(0).getQuestionEqn())));
					            while ((line7 = bis7.readLine()) != null) {
					            	if(line7.trim().length() > 0){
					            		line7 = line7.replace("\\\\", "\\");
					            		question_eqn7 += line7;
					            	}
					            }
					            mathViewimageEquation.setText(question_eqn7);
					        } catch (IOException ex) {
					            ex.printStackTrace();
					        } finally {
					            try {
					                if (bis7 != null) bis7.close();
					            } catch (Exception ex) {
					                ex.printStackTrace();
					            }
					        }
							
							break;
						
						// Any other code inflates nothing, so the dialog shows only its frame and
						// close button.
						default:
							

						}
						
						// Closing goes through cancel so that onCancel runs and re-enables the
						// comprehension button.
						popCard.setOnClickListener(new android.view.View.OnClickListener() {
					        @Override
					        public void onClick(View view) {
					        	dialog.cancel();
					        } 
						});
						// The enclosing onClick's v is effectively final, so this callback
						// re-enables the same button that opened the dialog.
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
							
							@Override
							public void onCancel(DialogInterface dialog) {
								v.setEnabled(true);
							}
						});
						dialog.show();
						
						}
					
				};
				// Attached once per page build; the listener keeps this page's position and
				// comp_desc_type.
				btnComprehensionOpen.setOnClickListener(c_listener);
				
				/**************************LISTENER FOR COMPREHENTION BUTTON FINISH ************************/
			}
			
			switch (question_desc_type) {
			case 1:
				//for the case of only text
				
				TextView tvQuestionno = null, tvQuestion= null;
				
				//initializing the widgets
				tvQuestionno=(TextView)sc_mc_view.findViewById(R.id.tvQuestionno);
				tvQuestion=(TextView)sc_mc_view.findViewById(R.id.tvQuestion);
				
				// A comprehension child shows "Q " alone because the header above already carries
				// the number.
				if(parent_first_digit == 3){
					tvQuestionno.setText("Q ");
				}
				else{
					tvQuestionno.setText("Q "+(position+1)+" ");
				}
				
				tvQuestion.setText(Html.fromHtml(ques_data.get(position).getQuestionText()));
				
				break;
				
			case 2:
				//for only Image
				tvQuestionno = (TextView) itemView.findViewById(R.id.tvQuestionno);
				tvQuestionno.setText("Q "+(position+1)+" ");
				
				ImageView iv = (ImageView) itemView.findViewById(R.id.imageView);
				iv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Dialog builder = new Dialog(v.getRootView().getContext());
						builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View view = inflater.inflate(R.layout.image_zoom_layout, null);
						builder.setContentView(view);
						ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
						try {
							img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
							builder.show();
						} catch (IOException e) {
						}
						
					}
				});
				
				try {
					iv.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
					
				} catch (IOException e) {
				}
				
				break;
				
			case 3:
				//for only equation
				MathView mathView2 = (MathView) itemView.findViewById(R.id.mathView);
				
				BufferedReader bis2 = null;
				String line2;
				String question_eqn2 = "";
				String question_no2;
				// Same numbering rule as case 1: no number for comprehension children.
				if(parent_first_digit == 3){
					question_no2 = "Q ";
				}
				else{
					question_no2 = "Q "+(position+1)+" ";
				}
				
				try {
					//Creates a stream reading characters
		            bis2 = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getQuestionEqn())));
		            
		            //Reading each line of a file
		            while ((line2 = bis2.readLine()) != null) {
		            	if(line2.trim().length() > 0){
		                	line2 = line2.replace("\\\\", "\\");
		                	// The number prefix is joined to the equation with an extra space; for
		                	// position 3 the MathView gets "Q 4  " followed by the equation.
		                	question_eqn2 += line2;
		            	}
		            }
		            
		            //Adding equation to the Widget MathView
		            mathView2.setText(question_no2 + " " + question_eqn2);
		        } catch (IOException ex) {
		            ex.printStackTrace();
		        } finally {
		            try {
		                if(bis2 != null) bis2.close();
		            } catch (Exception ex) {
		                ex.printStackTrace();
		            }
		        }

				break;
				
			case 4:
				//for text and image 
				TextView tvq = (TextView) itemView.findViewById(R.id.tvQuestionno);
				// The number is always shown here, even for comprehension children.
				tvq.setText("Q "+(position+1)+" ");
				
				TextView question_text = (TextView) itemView.findViewById(R.id.tvQuestion);
				
				ImageView iq = (ImageView) itemView.findViewById(R.id.imageView);
				// set an Onclick listener for ImageView and open an dialog for zoom in and zoom out
				iq.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Dialog builder = new Dialog(v.getRootView().getContext());
						builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
						View view = inflater.inflate(R.layout.image_zoom_layout, null);
						builder.setContentView(view);
						ImageView img = (ImageView) view.findViewById(R.id.iv_preview_image);
						try {
							img.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
							builder.show();
						} catch (IOException e) {
						}
						
					}
				});
				
				String textquestion = ques_data.get(position).getQuestionText();
				question_text.setText(Html.fromHtml(textquestion));
				
				try {
					iq.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
				} catch (IOException e) {
				}
				
				break;
			case 5:
				//for equation and text
				TextView tv4 = (TextView) itemView.findViewById(R.id.tvQuestion);
				// The text goes into tvQuestion, and "Q n" is put in front of the equation inside
				// the MathView.
				tv4.setText(Html.fromHtml(ques_data.get(position).getQuestionText()));
				
				MathView mv = (MathView) itemView.findViewById(R.id.mathView);
				String lineEquations;
				String equation = "" ;
				
				// bis is declared once outside the switch and shared by cases 5, 6 and 7; only one
				// case runs per call, and each closes it in its own finally block.
				try {
					//Creates a stream reading characters
		            bis = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getQuestionEqn())));
		            
		            //Reading each line of a file
		            while ((lineEquations = bis.readLine()) != null) {
		            	if(lineEquations.trim().length() > 0){
		                	lineEquations = lineEquations.replace("\\\\", "\\");
		                	equation += lineEquations;
		            	}
		            }
		            
		            //Adding equation to the Widget MathView
		            mv.setText("Q "+(position+1)+" "+equation);
		        } catch (IOException ex) {
		            ex.printStackTrace();
		        } finally {
		            try {
		                if (bis != null) bis.close();
		            } catch (Exception ex) {
		                ex.printStackTrace();
		            }
		        }
				
				break;
			case 6:
				//for equation and image
				MathView mathViewImage = (MathView) itemView.findViewById(R.id.mathView);
				// Image and equation question; the number prefix goes into the equation text, as
				// in case 5.
				ImageView ivImage = (ImageView) itemView.findViewById(R.id.imageView);
				try {
					ivImage.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
				} catch (IOException e) {
				}
				
				String image_equation_text = "";
				
				try {
					//Creates a stream reading characters
		            bis = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getQuestionEqn())));
		            
		            //Reading each line of a file
		            while ((line = bis.readLine()) != null) {
		            	if(line.trim().length() > 0){
		                	line = line.replace("\\\\", "\\");
		                	image_equation_text += line;
		            	}
		            }
		            
		            //Adding equation to the Widget MathView
		            mathViewImage.setText("Q "+(position+1)+" "+image_equation_text);
		        } catch (IOException ex) {
		            ex.printStackTrace();
		        } finally {
		            try {
		                if (bis != null) bis.close();
		            } catch (Exception ex) {
		                ex.printStackTrace();
		            }
		        }
				
				break;
			case 7:
				//for equation and text and image
				MathView mathViewTexti = (MathView) itemView.findViewById(R.id.mathView);
				TextView tvTexti = (TextView) itemView.findViewById(R.id.tvQuestion);
				tvTexti.setText(Html.fromHtml(ques_data.get(position).getQuestionText()));
				ImageView ivTexti = (ImageView) itemView.findViewById(R.id.imageView);
				try {
					ivTexti.setImageBitmap(getBitmapFromAsset(ques_data.get(position).getQuestionImage()));
				} catch (IOException e) {
				}
				String img_eqn = "";
				// Reset before use so the finally block never closes a stream left from an earlier
				// read.
				bis = null;
				
				try {
					//Creates a stream reading characters
		            bis = new BufferedReader(new InputStreamReader(context.getAssets().open(ques_data.get(position).getQuestionEqn())));
		            
		            //Reading each line of a file
		            while ((line = bis.readLine()) != null) {
		            	if(line.trim().length() > 0){
		                	line = line.replace("\\\\", "\\");
		                	img_eqn += line;
		            	}
		            }
		            
		            //Adding equation to the Widget MathView
		            mathViewTexti.setText("Q "+(position+1)+" "+img_eqn);
		        } catch (IOException ex) {
		            ex.printStackTrace();
		        } finally {
		            try {
		                if (bis != null) bis.close();
		            } catch (Exception ex) {
		                ex.printStackTrace();
		            }
		        }
				
				break;
				
			default:
				// Unknown description codes hide both question stubs, leaving only the answers and
				// explanation parts.
				stub_question_comprehension.setVisibility(View.GONE);
				stub_question_sc_mc.setVisibility(View.GONE);
				break;
			}
			
		}
		
		/***************************End of Logic to display Question**************************/
		
		((ViewPager) container).addView(itemView);
		
		// The view is both the page content and the key object, which isViewFromObject relies on.
		return itemView;
	}
	
	/**
	 * Method for Setting the Height of the ListView dynamically.
	 * */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// With no adapter there is nothing to measure, so the height is left unchanged.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		// Starts from the vertical padding, then adds each row's measured height plus 50 pixels.
		int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
		for (int index = 0; index < listAdapter.getCount(); index++) {
			// Each row view is created fresh with no convertView, so measuring does not reuse the
			// list's own rows.
			View listItem = listAdapter.getView(index, null, listView);
			if (listItem instanceof ViewGroup) {
				listItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			}
			// measure(0, 0) passes unspecified specs, so each row reports its natural size without
			// width limits.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight() + 50;
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows. For example, padding 10+10, four rows of 60
		// and a divider of 2 give 20 + 4*(60+50) + 2*3 = 466.
		params.height = (totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)))  ;
		listView.setLayoutParams(params);
	}

	/**
	 * Reads a bitmap from the assets folder, falling back to the launcher icon.
	 * @param strName asset path of the image
	 * @return Bitmap
	 * @throws IOException
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		
		Bitmap bitmap;
		InputStream istr = null;
		try {
			// An open failure, such as a missing asset, is caught below and replaced by the
			// launcher icon, so it never reaches the caller.
			istr = context.getAssets().open(strName);
			// decodeStream returns null rather than throwing when the data is not a decodable
			// image, and that null is returned as is.
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
			e.printStackTrace();
			// The icon is decoded from app resources, so this path needs no asset stream.
			bitmap =BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
		} finally {
			// close can throw IOException; that is the only way the declared exception leaves this
			// method, and it then replaces any bitmap already decoded.
			if (istr != null)
				istr.close();
		}
		return bitmap;
	}
}
