/*
 * Finds the "Glam_AFID" meta-data value, looking first in the current activity's manifest entry
 * and then in the application's. getActivityInfo casts the stored Context to Activity, so an
 * activity context is needed for the first lookup. If neither entry has the value, or both lookups
 * fail, the result is null.
 */
package jp.ralvidex.AndroidSDK;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AfidReader {

private Context context = null;

public AfidReader(Context context) {
setContext(context);
}

public Context getContext() {
return context;
}

public void setContext(Context context) {
this.context = context;
}

public ActivityInfo getActivityInfo() throws PackageManager.NameNotFoundException {
ActivityInfo ai =
getContext().getPackageManager().getActivityInfo(
((Activity) getContext()).getComponentName(), PackageManager.GET_META_DATA);
return ai;
}

public ApplicationInfo getApplicationInfo() throws PackageManager.NameNotFoundException {
return getContext().getPackageManager().getApplicationInfo(
getContext().getPackageName(), PackageManager.GET_META_DATA);
}

public String readAfid() {
String afid = null;
try {
ActivityInfo ai = getActivityInfo();
if (ai.metaData != null) {
afid = ai.metaData.getString("Glam_AFID");
}
} catch (PackageManager.NameNotFoundException e) {
e.printStackTrace();
}
// The application-level meta-data is consulted only when the activity gave no value, so an
// activity entry wins.
if (afid == null) {
try {
ApplicationInfo ai = getApplicationInfo();
if (ai.metaData != null) {
afid = ai.metaData.getString("Glam_AFID");
}
} catch (PackageManager.NameNotFoundException e) {
e.printStackTrace();
}
}
return afid;
}

}
