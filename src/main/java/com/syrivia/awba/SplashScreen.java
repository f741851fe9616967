/*
 * Shows the splash layout, and on the first window focus it fades the image to full opacity over
 * three seconds. At the same time, a background thread waits out the delay, then finishes this
 * screen and starts HomeActivity.
 */
package com.syrivia.awba;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class SplashScreen extends Activity{
	// Set on the first focus gain, so that a later one (a dialog, the notification shade) starts no second timer.
	private boolean timerStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasfocus)
	{
		super.onWindowFocusChanged(hasfocus);
		if(hasfocus==true && !timerStarted)
		{
			timerStarted=true;
			ImageView myImageView=(ImageView)findViewById(R.id.imageview);
			ObjectAnimator imgObjAnimator=ObjectAnimator.ofFloat(myImageView, "alpha",1.0f);
			imgObjAnimator.setDuration(3000);
			imgObjAnimator.start();
			Thread sleepTimer=new Thread()
			{
				public void run()
				{
					try
					{
						int spashTime=0;
						// Sleeps in 100 ms steps while the count is at most 3000, which makes 31
						// sleeps, about 3.1 seconds.
						while(spashTime<=3000)
						{
							sleep(100);
							spashTime+=100;
						}
					}
					catch(InterruptedException e)
					{
						
					}
					finally
					{
						// Being in finally, the switch to the home screen happens even if the wait
						// is interrupted.
						SplashScreen.this.finish();
						Intent in=new Intent();
						in.setClass(SplashScreen.this, HomeActivity.class);
						startActivity(in);
					}
				}
			};
			sleepTimer.start();
		}
	}	
}
