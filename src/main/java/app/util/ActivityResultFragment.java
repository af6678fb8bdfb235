/*
 * getInstance finds the fragment by its tag or adds it. startForResult registers a PublishSubject
 * under the request code and starts the activity. onActivityResult looks the subject up, removes
 * it, emits one ActivityResult and completes it. The subjects live in the fragment instance, so
 * each request code has at most one pending request.
 */
package app.util;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import activityresult.ActivityResult;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A fragment without a view, added once to an activity, that starts activities for a result and
 * hands each result to the Observable returned for its request code.
 */
public class ActivityResultFragment extends Fragment {
    private static final String TAG = "ActivityResultFragment";
    /**
     * Pending requests by request code. A second startForResult with the same code replaces the
     * first subject, and that first subject then never emits.
     */
    private final SparseArray<PublishSubject<ActivityResult>> subjects = new SparseArray<>();

    public static ActivityResultFragment getInstance(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ActivityResultFragment fragment = (ActivityResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            // commitNow attaches the fragment before returning, so startActivityForResult can be
            // called on it right away.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public Observable<ActivityResult> startForResult(Intent intent, int requestCode) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        subjects.put(requestCode, subject);
        startActivityForResult(intent, requestCode);
        // A PublishSubject emits only to subscribers present at that moment, so the caller
        // subscribes before the result arrives.
        return subject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PublishSubject<ActivityResult> subject = subjects.get(requestCode);
        if (subject != null) {
            // Removed before emitting so that the code can be used again; a result with an unknown
            // code is ignored.
            subjects.remove(requestCode);
            subject.onNext(new ActivityResult(requestCode, resultCode, data));
            subject.onComplete();
        }
    }
}
