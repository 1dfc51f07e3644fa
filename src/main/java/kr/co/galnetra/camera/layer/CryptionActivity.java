/*
 * Shows the splash layout and runs one round trip through MCrypt on a fixed JSON text. The text is
 * encrypted, hex-encoded with bytesToHex, decrypted from that hex string, and both results are
 * logged at error level under the tag "AAA"; any exception is only printed.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.cryption.MCrypt;

public class CryptionActivity extends Activity
{
	private SessionController session;
	private long splashDelay = 2000;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_main);
		
		MCrypt mcrypt = new MCrypt();
		String text = "{\"res_num\":\"21002132\",\"res_result\":\"200\",\"res_message\":\"Success!!\",\"res_datetime\":\"2014-02-02 04:47:45\","
		+"\"Artist\":[]}";
		try
		{
			 /* Encrypt */
			 String encrypted 		= MCrypt.bytesToHex( mcrypt.encrypt(text) );
			 /* Decrypt */
			 String decrypted 		= new String( mcrypt.decrypt( encrypted ) );
			 Log.e("AAA", "encrypt : "+ encrypted  );
			 Log.e("AAA", "decrypted : "+ decrypted  );

		} catch (Exception e)
		{
			e.printStackTrace();
			
		} 
		
	}
	
}
