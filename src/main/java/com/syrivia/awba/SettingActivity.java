/*
 * Shows a settings screen whose title and update button use a font bundled in assets. The update
 * button only shows a long toast with a fixed string resource, and the back arrow finishes the
 * activity. customInit looks up views, so onCreate has to call setContentView before it.
 */
package com.syrivia.awba;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends Activity {

	private TextView mTextViewTitle;
	private Button updateButton;
	
	private void customInit() {
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
		mTextViewTitle=(TextView)findViewById(R.id.textview_title);
		mTextViewTitle.setTypeface(tf);
		mTextViewTitle.setText(R.string.setting_title);
		updateButton=(Button)findViewById(R.id.update_button);
		updateButton.setTypeface(tf);
		updateButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// No update check happens here; the message comes entirely from the
				// toast_latestUpdate resource.
				Toast t=Toast.makeText(getApplicationContext(), R.string.toast_latestUpdate, Toast.LENGTH_LONG);
				t.show();
			}
		});
		ImageView backImage=(ImageView)findViewById(R.id.imageviewarrow);
		backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		customInit();
	}

}
