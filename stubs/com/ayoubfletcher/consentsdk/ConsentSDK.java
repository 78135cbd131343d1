/*
 * Builder ignores the log tag and the publisher id in this stub, while the library uses the
 * publisher id to look up the consent status.
 */
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad consent library (part of an outside ad service that is not rebuilt here).
 * The location is never looked up, so it answers as for an unknown one; checkConsent shows a
 * plain dialog that asks for consent and names the privacy policy, and reports the answer.
 */
public class ConsentSDK {

	public interface ConsentCallback {
		void onResult(boolean isRequestLocationInEeaOrUnknown);
	}

	private final Builder builder;

	ConsentSDK(Builder builder) {
		this.builder = builder;
	}

	public static AdRequest getAdRequest(Context context) {
		return new AdRequest();
	}

	public static boolean isUserLocationWithinEea(Context context) {
		return true;
	}

	public void checkConsent(final ConsentCallback callback) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.onResult(true);
			}
		};
		Builder.dialog = new AlertDialog.Builder(builder.context)
				.setMessage("May ads use your data to be personalised? Privacy policy: "
						+ builder.privacyPolicy)
				.setPositiveButton("Yes", answer)
				.setNegativeButton("No", answer)
				.setCancelable(false)
				.create();
		Builder.dialog.show();
	}

	public static class Builder {
		public static Dialog dialog;
		final Context context;
		String privacyPolicy;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addCustomLogTag(String tag) {
			return this;
		}

		public Builder addPrivacyPolicy(String privacyPolicy) {
			this.privacyPolicy = privacyPolicy;
			return this;
		}

		public Builder addPublisherId(String publisherId) {
			return this;
		}

		public ConsentSDK build() {
			return new ConsentSDK(this);
		}
	}
}
