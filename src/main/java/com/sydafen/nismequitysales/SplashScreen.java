/*
 * Startup screen that creates and opens the bundled database, then waits for a tap anywhere on the
 * top layout to open HomeActivity. createDataBase runs before openDataBase so there is a database
 * to open; a failure in either is only printed. The tap does not finish this activity, so pressing
 * Back from HomeActivity returns here. showCustomAlert shows the inflated toast layout as a
 * long-duration toast.
 */
package com.sydafen.nismequitysales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.database.DataBaseHelper;

public class SplashScreen extends AppCompatActivity {

    Context ctx;
    DataBaseHelper help;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ctx = this;
        setContentView(R.layout.splash_activity);

		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setDisplayUseLogoEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setLogo(R.drawable.icon);
        help = new DataBaseHelper(ctx);
        try {
            help.createDataBase();
            help.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

		RelativeLayout ll = (RelativeLayout) findViewById(R.id.ll_top);

        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				Intent intHome = new Intent(SplashScreen.this, HomeActivity.class);
				startActivity(intHome);

            }
        });


    }

		public void showCustomAlert() {
			Context context = getApplicationContext();
			LayoutInflater inflater = getLayoutInflater();
			View customAlert = inflater.inflate(R.layout.toast, null);
			Toast toast = new Toast(context);
			toast.setView(customAlert);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}


    @Override
    protected void onResume() {
        super.onResume();


    }



}
