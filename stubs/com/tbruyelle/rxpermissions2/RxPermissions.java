// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2). Permissions already granted
// (ContextCompat.checkSelfPermission) answer at once; the others are asked for through a headless
// fragment's requestPermissions, and the answer (true only when all are granted) comes from its
// onRequestPermissionsResult, as in the real library.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) missing.add(permission);
            }
            if (missing.isEmpty()) return Observable.just(true);
            return requestFragment().request(missing.toArray(new String[0]));
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and hands back the system's answer. */
    public static class RequestFragment extends Fragment {
        private final Map<PublishSubject<Boolean>, List<String>> waiting = new LinkedHashMap<>();

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> answer = PublishSubject.create();
            waiting.put(answer, Arrays.asList(permissions));
            requestPermissions(permissions, REQUEST_CODE);
            return answer;
        }

        /** Answers each waiting request whose permissions are all in this answer. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            List<String> answered = Arrays.asList(permissions);
            for (Iterator<Map.Entry<PublishSubject<Boolean>, List<String>>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<PublishSubject<Boolean>, List<String>> request = it.next();
                if (!answered.containsAll(request.getValue())) continue;
                boolean granted = true;
                for (String permission : request.getValue()) {
                    granted &= grantResults[answered.indexOf(permission)] == PackageManager.PERMISSION_GRANTED;
                }
                it.remove();
                request.getKey().onNext(granted);
                request.getKey().onComplete();
            }
        }
    }
}
