/*
 * Shows a fixed FAQ page. onCreate loads the faq_activity layout and sets the HTML string faqText
 * on the textfaq TextView through Html.fromHtml, which renders it as styled text.
 */
package com.sydafen.nismequitysales;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class FaqScreen extends FragmentActivity {
	TextView faq;
	/**
	 * Uses only font, b and br tags, which Html.fromHtml turns into spans and line breaks. Each
	 * question and its "A." label are bold and drawn in color #BE482C, and br pairs leave a blank
	 * line between entries.
	 */
	String faqText = "<font color=\"#BE482C\"><b>1. What does this app do? </b></font><br>"
			+ "<font color=\"#BE482C\"><b>A.</b></font>"
			+ "This app is to help you prepare for various current affairs topics that would be helpful to you in various exams like SSC, IAS, Bank and Railway recruitment etc. You can take chapter-wise time based tests or simply practice to test your knowledge. Answers are available with detailed explanation. <br><br> "
			+ "<font color=\"#BE482C\"><b>2. Procedure for activation of unlimited test account?</b></font><br>"
			+ "<font color=\"#BE482C\"><b>A.</b></font>If you like the free trial you can opt for unlimited practice package available on google play. If you do not have a credit card you can buy google play card that is available on various websites online and also available at certain stores."
			+ "<br><br>"
			+ "<font color=\"#BE482C\"><b>3. Where do I contact if I need technical support?</b></font>"
			+ "<br> "
			+ "<font color=\"#BE482C\"><b>A.</b></font> "
			+ "You can also give us a call on +00-0000000000 between 10.00am - 6.30pm (Monday - Friday) and we can guide you to get registered and start taking tests."
			+ "<br><br>"
			+ "<font color=\"#BE482C\"><b>4. Some equations are taking time to load?</b></font><br>"
			+ "<font color=\"#BE482C\"><b>A.</b></font> This is a known issues and we working to resolve this as soon as possible.<br><br>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq_activity);
		// Locate the TextView in faq_activity.xml
		faq = (TextView) findViewById(R.id.textfaq);
		// Set the text from the String variable as Html
		faq.setText(Html.fromHtml(faqText), TextView.BufferType.SPANNABLE);
	}

}
