/*
 * Runs once on the Timer's thread and hands the ad check to the view's handler, so the check runs
 * on that handler's thread.
 */
package web.adview;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
	final AdWebView adWebView;
	RefreshTimerTask(AdWebView adWebView){
		this.adWebView = adWebView;
	}
	@Override
	public void run() {
		adWebView.handler.post(new AdCheckRunnable(this));
	}

}
