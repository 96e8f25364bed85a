package com.sydafen.nismequitysales;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.model.UsefulLink;

/**
 * Shows one of the two links of the static usefulLink in a WebView. usefulLink must be set before
 * the Activity starts; a recreated screen takes it back from its saved state.
 */
public class UsefulLinkView extends AppCompatActivity {
    public static UsefulLink usefulLink;
    WebView webView;
    LinearLayout ll_btn;
    Button btn_question_paper, btn_solution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            usefulLink = (UsefulLink) savedInstanceState.getSerializable("usefulLink");
        }
        setContentView(R.layout.activity_useful_link_view);
        webView = (WebView) findViewById(R.id.wv_useful);
        ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
        btn_question_paper = (Button) findViewById(R.id.btn_question_paper);
        btn_solution = (Button) findViewById(R.id.btn_solution);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Type 0 has only one link, so the switch between question paper and solution is hidden.
        if (usefulLink.type == 0) {
            ll_btn.setVisibility(View.GONE);
        }
        setLink1();
        btn_question_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setLink1();
            }
        });
        btn_solution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLink2();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("usefulLink", usefulLink);
    }

    public void setLink1() {
        if (usefulLink.islink1PDF == true) {
            // PDFs are wrapped in the Google Docs viewer URL because a WebView cannot render PDFs
            // itself. The link is appended without URL encoding.
            String text = "http://docs.google.com/gview?embedded=true&url=" + usefulLink.link1;
            webView.loadUrl(text);
        } else {
            webView.loadUrl(usefulLink.link1);
        }

    }

    public void setLink2() {
        if (usefulLink.islink2PDF == true) {
            String text = "http://docs.google.com/gview?embedded=true&url=" + usefulLink.link2;
            webView.loadUrl(text);
        } else {
            webView.loadUrl(usefulLink.link2);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no menu inflated, so the action bar shows no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
