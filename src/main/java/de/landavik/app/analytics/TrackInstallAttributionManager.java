/*
 * Reports the device's advertising id to the server's install attribution endpoint, retrying
 * across app starts until it succeeds or ten replies have reported failure. trackInstall starts
 * the AsyncTask, which fetches the id off the main thread. onPostExecute then schedules run 35
 * seconds later on a handler, and run enqueues the request. Static fields shared by all instances
 * carry the done flag, the attempt count and the running flag, and are loaded from preferences on
 * construction. mRunning blocks overlapping attempts until a reply or failure clears it.
 */
package de.landavik.app.analytics;

import android.os.AsyncTask;
import android.os.Handler;

import com.google.common.base.Strings;

import de.landavik.app.CardApplication;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.SharedPreferencesMgr;
import de.landavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackInstallAttributionManager extends AsyncTask<Void, Void, String> implements Runnable {

	private static int mTrackInstallCount = 0;
	private static boolean mTrackInstallDone = false;
	private static boolean mRunning = false;

	private static final int EXEC_DELAY = 35000;

	private Handler mHandler = new Handler();
	private String mAaid;
	
	public TrackInstallAttributionManager() {
		// Preferences are read only while nothing is cached; once the run is done or the count is
		// non-zero, later instances reuse the static values.
		if(mTrackInstallDone || mTrackInstallCount != 0) return;

		mTrackInstallDone = SharedPreferencesMgr.getTrackInstallSuccess();
		mTrackInstallCount = SharedPreferencesMgr.getTrackInstallCount();
	}
	
	/**
	 * Looks up the advertising id and, after a delay, sends it to the install attribution endpoint of the server
	 */
	public void trackInstall() {
		if(mRunning) return;
		if(!mTrackInstallDone) {
			// Counts 0 to 9 allow another attempt. At 10 the manager gives up and stores success,
			// so no attempt is made again.
			if(mTrackInstallCount <= 9) {
				// An AsyncTask instance can be executed only once, so each attempt needs a new
				// manager.
				this.execute();
			} else {
				mTrackInstallDone = true;
				SharedPreferencesMgr.setTrackInstallSuccess(true);
			}
		}
	}
	
	@Override
	protected void onPreExecute() { mRunning = true; }

	@Override
	protected String doInBackground(Void... params) {
		return Utils.getGoogleAdvertisingId(CardApplication.getInstance().getApplicationContext());
	}

	@Override
	protected void onPostExecute(String aAaid) {
		// Without an id nothing is sent, and mRunning is cleared so a later call can try again;
		// the count is not raised.
		if(Strings.isNullOrEmpty(aAaid)) {
			mRunning = false;
			return;
		}

		if(mHandler != null) {
			mAaid = aAaid;
			mHandler.postDelayed(this, EXEC_DELAY);
		}
	}

	@Override
	public void run() {
		Call<MpcApi.MPCBranchAttribution> call = MpcApi.getAnalyticService().getBranchInstallAttribution("add_device_id", mAaid);

		call.enqueue(new Callback<MpcApi.MPCBranchAttribution>() {
			@Override
			public void onResponse(Call<MpcApi.MPCBranchAttribution> call, Response<MpcApi.MPCBranchAttribution> response) {
				MpcApi.MPCBranchAttribution resp = response.body();
				if(resp == null) {
					mRunning = false;
					return;
				}

				if(resp.success) {
					mTrackInstallDone = true;
					SharedPreferencesMgr.setTrackInstallSuccess(true);

					AmplitudeWrapper.trackInstallAttribution(resp.attribution);
					LeanplumWrapper.trackInstallAttribution(resp.attribution);
				} else {
					// Only an explicit success=false reply raises the stored count; null bodies
					// and network failures leave it unchanged.
					SharedPreferencesMgr.setTrackInstallCount(++mTrackInstallCount);
				}

				mRunning = false;
			}

			@Override
			public void onFailure(Call<MpcApi.MPCBranchAttribution> call, Throwable t) {
				mRunning = false;
			}
		});
	}
}
