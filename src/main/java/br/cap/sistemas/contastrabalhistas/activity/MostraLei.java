/*
 * Shows the text of a law stored as an asset file, whose name arrives in the "documento_lei"
 * extra, together with a store button and a banner ad. onCreate reads the extra, opens the asset
 * and passes the stream to readTextFile, which gathers all of its bytes into one string for the
 * TextView.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MostraLei extends ActivityBase {

	private String documento_lei;
	private TextView mostralei;
	private Button MostraApp;

	private AdRequest adRequest;

	private AdView adView;
	
	private final String TAG = this.getClass().getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mostralei);
		Log.w(TAG, "Iniciando Modulo Mostra Lei!");

		// MainActivity puts a plain asset file name here, such as the ones set for ids 351 and
		// 352.
		documento_lei = (String) super.getIntent().getSerializableExtra("documento_lei");
		MostraApp = (Button) findViewById(R.id.MostraApp);
		adView = (AdView) this.findViewById(R.id.adView);
		
		MostraApp.setOnClickListener(new View.OnClickListener()	{

			@Override
			public void onClick(View view) {
				// link do googleplay
				try {
					// Opens the store app first, falling back to the web listing when no activity
					// handles the market scheme.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=br.cap.sistemas.leistrabalhistas")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id=br.cap.sistemas.leistrabalhistas")));
				}		
			}});  
		/* Pega do txt em assets a informação desejada*/
		AssetManager am = getAssets();
		mostralei = (TextView) findViewById(R.id.txtMostraLei);

		InputStream inputStream = null;
		try {
			// The name is resolved relative to the assets root. An IOException is only logged.
			inputStream = am.open(documento_lei);
		} catch (IOException e) {
			Log.e(TAG,e.getMessage());
		}
		mostralei.setText(readTextFile(inputStream));
		
		// Builds the ad request and loads it into the layout's AdView.
		adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
	}

	/***
	 * Para formatar o retorno da LEI
	 */
	private String readTextFile(InputStream inputStream) {

		// Copies the stream in 1024-byte chunks until read returns -1. toString decodes the bytes
		// with the platform default charset. If an IOException occurs, it returns whatever was
		// read before the error.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		byte buf[] = new byte[1024];

		int len;

		try {

			while ((len = inputStream.read(buf)) != -1) {

				outputStream.write(buf, 0, len);

			}

			outputStream.close();

			inputStream.close();

		} catch (IOException e) {

		}
		
		return outputStream.toString();

	}
}
