/*
 * Checks once per calendar day for a newer app build and can download it. attach reads the last
 * check time from private preferences and, unless it falls on today, requests UpdateInfo.
 * handleUpdateInfo then switches the application's base URL to the one reported, compares the
 * installed version name with the offered one, shows the update when the installed one is older,
 * and records the check time. downloadUpdate uses the stored UpdateInfo, so it works only after
 * such a response has arrived, and hands the APK link to the system DownloadManager.
 */
package mobi.renneria.ui.presenter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;
import rx.Subscription;
import mobi.renneria.ZonaApplication;
import mobi.renneria.network.ZonaApi;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.ui.callbacks.UpdateView;

public class UpdatePresenterImpl implements UpdatePresenter {
    /**
     * Key of the last check time, stored as formatted text in the update_preferences file.
     */
    private final static String LAST_CHECK_PREFERENCE = "last_update_check";

    private final ZonaApi api;
    private final Context context;
    private final SharedPreferences preferences;

    /**
     * Set by the latest update response; it is null until one arrives, and downloadUpdate needs
     * it.
     */
    private UpdateInfo info;
    private UpdateView view;
    private Subscription subscription;

    public UpdatePresenterImpl(Context context, ZonaApi api) {
        this.context = context;
        this.api = api;

        this.preferences = context.getSharedPreferences("update_preferences", Context.MODE_PRIVATE);
    }

    private void handleUpdateInfo(UpdateInfo info) {
        this.info = info;

        try {
            // The response also carries the API host, and the application's base URL is replaced
            // whenever it differs, even if no update is offered.
            String host = info.getBaseUrl();
            Log.d("Zona.UpdatePres", "host=" + host);
            ZonaApplication app = (ZonaApplication)context.getApplicationContext();
            if (!app.getBaseUrl().equals(host)) {
                app.setBaseUrl(host);
            }

            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            // A negative result means the installed version is older. For example, installed 1.2
            // against offered 1.2.1 compares the missing third part as 0 against 1.
            if (compareVersions(packageInfo.versionName, info.getLastVersion()) < 0) {
                if (view != null) {
                    view.showUpdate(info);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("UpdatePresenterImpl", "Can't get package info: " + e.toString());
        }

        // Recorded after the try block, so the day counts as checked even when package info could
        // not be read.
        saveLastCheck(new Date());
    }

    @Override
    public void onStart() {

    }

    // Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9".
    private static int compareVersions(String installed, String offered) {
        String[] a = installed.split("\\.");
        String[] b = offered.split("\\.");
        // Runs to the length of the longer version; missing parts count as 0, so "2.0" and "2" are
        // equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int result = Integer.compare(versionPart(a, i), versionPart(b, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        // Non-digits are dropped from each part, so "2.0-beta" equals "2.0". A part with no digits
        // counts as 0, and one with more digits than an int holds makes parseInt throw
        // NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static void logError(Throwable throwable) {
        Log.d("UpdatePresenterImpl", "Can't get update info: " + throwable.toString());
    }

    /**
     * Compares day, month and year in the default time zone, so checks at 23:59 and at 00:01 fall
     * on different days.
     */
    private boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar lastCheck = Calendar.getInstance();
        lastCheck.setTime(date);

        return now.get(Calendar.DAY_OF_MONTH) == lastCheck.get(Calendar.DAY_OF_MONTH) &&
                now.get(Calendar.MONTH) == lastCheck.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == lastCheck.get(Calendar.YEAR);
    }

    @Override
    public void detach() {
        // Stops a check still in flight so its result is not delivered after the view is released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        view = null;
    }

    /**
     * Stores the time with milliseconds and time-zone offset, the same pattern getLastCheck
     * parses.
     */
    public void saveLastCheck(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String lastCheck = dateFormat.format(date);

        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString(LAST_CHECK_PREFERENCE, lastCheck);
        // apply writes in the background and reports no failure.
        preferencesEditor.apply();
    }

    @Override
    public void attach(UpdateView view) {
        this.view = view;

        Date lastCheck = getLastCheck();
        // A missing or unreadable last check also triggers a request.
        if (lastCheck == null || !isToday(lastCheck)) {
            subscription = api.getUpdateInfo()
                   .subscribe(new Action1() {
                       @Override
                       public void call(Object o) {
                           handleUpdateInfo((UpdateInfo) o);
                       }
                   }, new Action1() {
                       @Override
                       public void call(Object o) {
                           logError((Throwable) o);
                       }
                   });
        }
    }

    @Override
    public void downloadUpdate() {
        // The APK goes to the public Downloads folder, which needs write permission to external
        // storage; without it the view is asked to request that permission and nothing is
        // downloaded.
        int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest
                .permission.WRITE_EXTERNAL_STORAGE);

        if (hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            DownloadManager downloadManager = (DownloadManager)context
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            // Reads info, so this expects a prior update response. The file name is the URL's last
            // path segment, so a URL ending in /app.apk is saved as app.apk.
            Uri downloadUri = Uri.parse(info.getApkUrl());

            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, downloadUri.getLastPathSegment());

            downloadManager.enqueue(request);
        } else {
            view.askForStoragePermission();
        }
    }

    /**
     * Returns null when no check was stored or the text cannot be parsed, which attach treats as
     * never checked.
     */
    public Date getLastCheck() {
        Date result = null;
        String lastCheck = preferences.getString(LAST_CHECK_PREFERENCE, null);

        if (lastCheck != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

            try {
                result = dateFormat.parse(lastCheck);
            } catch (ParseException ignored) {
                result = null;
            }
        }

        return result;
    }
}
