/*
 * Shows one of two layouts depending on whether either of two camera zoom packages is installed.
 * onCreate calls CheckCZInstalled, which stores the first package found in m_czInstalled, checking
 * the free package first. If a package was found, the start button launches that package's
 * CameraZoomActivity; otherwise the install button opens the market page for the free package.
 */
package slide.cameraZoom.pictureframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class SkinPackActivity extends Activity {
		
		/**
		 * Stays null when neither package is installed, and onCreate uses that null to pick the
		 * not-installed layout.
		 */
		private String m_czInstalled = null;
		
		private View.OnClickListener onClickStart = new View.OnClickListener() {			
			public void onClick(View v) {
				try
				{
					Intent MyIntent = new Intent();
					MyIntent.setClassName(m_czInstalled, "slide.cameraZoom.CameraZoomActivity");
					MyIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(MyIntent);
				}
				catch (Exception e)
				{
					// Fallback if the fixed class name fails: builds the class name from the
					// installed package, e.g. "slide.camZoomFree.CameraZoomActivity".
					Intent MyIntent = new Intent();
					MyIntent.setClassName(m_czInstalled, m_czInstalled + ".CameraZoomActivity" );
					MyIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(MyIntent);
				}
			}
		};
		
		private View.OnClickListener onClickInstall = new View.OnClickListener() {			
			public void onClick(View v) {
				Intent intent = new Intent (Intent.ACTION_VIEW , Uri.parse("market://details?id=slide.camZoomFree"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    CheckCZInstalled();
	    
	    if (m_czInstalled != null)
	    {
	    	setContentView(R.layout.main_free_installed);	
	    	findViewById(R.id.m_btnStart).setOnClickListener(onClickStart);
	    }
	    else
	    {
	    	setContentView(R.layout.main_free_not_installed);	
	    	findViewById(R.id.m_btnInstall).setOnClickListener(onClickInstall);
	    }
	}

	
	public void CheckCZInstalled() {
		
		if (CheckAppInstalled("slide.camZoomFree"))
			m_czInstalled = "slide.camZoomFree";
		else if (CheckAppInstalled("slide.cameraZoom"))
			m_czInstalled = "slide.cameraZoom";    		
	}
	
	
	  public boolean CheckAppInstalled(String app) 
	  {
		  boolean res = false;
		  
	      PackageManager pm = getPackageManager();
	      try 
	      {
	        // A missing package throws NameNotFoundException, which is caught and leaves res
	        // false.
	        PackageInfo pi = pm.getPackageInfo(app,0);
	        if (pi != null)
	        	res = true;
	      } 
	      catch (PackageManager.NameNotFoundException e) 
	      { }
    	
	      return res;
	  }
	}
