/*
 * Turns a finger lift on a MathView inside a ListView row into a click on that list item, so row
 * clicks still register when the MathView takes the touch.
 */
package com.sydafen.nismequitysales;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import io.github.kexanie.library.MathView;

public class WebViewClickListener implements View.OnTouchListener {
        private ViewGroup vg;
        private int position;
        private MathView mv;
        private WebView wv;
        public WebViewClickListener(MathView webView, ViewGroup viewGroup, int position) {
            this.vg = viewGroup;
            this.position=position;
            this.mv=webView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean clicked = false;

            // Down and move events reach return false and stay with the view's own handling; only
            // a lift fires the click and is consumed.
            switch(event.getAction()){
                case MotionEvent.ACTION_UP:
                    clicked = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // consume the cancel without treating it as a click
                    return true;
            }

            if (clicked){
                sendClick();
                return true;
            }
            return false;
        }

        /**
         * vg must be a ListView or the cast throws, and the item id passed is always 0.
         */
        public void sendClick(){
            ((ListView)vg).performItemClick(mv, position, 0);
        }

    }
